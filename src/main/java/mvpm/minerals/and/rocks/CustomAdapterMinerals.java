/*
 * Turns a list of handbook mineral rows into cards for a RecyclerView. Each card inflated from
 * cards_minerals gets a holder that finds its twelve TextViews once. onBindViewHolder copies the
 * twelve values of the row at that position into them, one getter per view, each parsed as HTML.
 * getItemCount returns the current size of the list handed to the constructor, which is kept by
 * reference.
 */
package mvpm.minerals.and.rocks;

import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

/**
 * One card per mineral. Every value goes through Html.fromHtml, since the table cells may carry
 * markup such as sub- and superscripts in formulas.
 */
public class CustomAdapterMinerals extends RecyclerView.Adapter<CustomAdapterMinerals.MyViewHolder> {

    /**
     * Positions from RecyclerView index straight into this list.
     */
    private ArrayList<DictMineralsObjectModel> dataSet;

    public static class MyViewHolder extends RecyclerView.ViewHolder {

        /**
         * Twelve views, one for each field of DictMineralsObjectModel; a new field needs a view
         * here, a lookup below and a line in onBindViewHolder.
         */
        TextView textViewMineralName, textViewChemical, textViewElements, textViewSystem,
                textViewAge, textViewImaStatus, textViewImaNumber, textViewCountry,
                textViewYear, textViewStructural, textViewFleischers, textViewNotes;

        /**
         * findViewById runs only when a card is created, not on each bind, so scrolling only sets
         * text.
         */
        public MyViewHolder(View itemView) {
            super(itemView);
            textViewMineralName = itemView.findViewById(R.id.textViewMineralName);
            textViewChemical = itemView.findViewById(R.id.textViewChemical);
            textViewElements = itemView.findViewById(R.id.textViewElements);
            textViewSystem = itemView.findViewById(R.id.textViewSystem);
            textViewAge = itemView.findViewById(R.id.textViewAge);
            textViewImaStatus = itemView.findViewById(R.id.textViewImaStatus);
            textViewImaNumber = itemView.findViewById(R.id.textViewImaNumber);
            textViewCountry = itemView.findViewById(R.id.textViewCountry);
            textViewYear = itemView.findViewById(R.id.textViewYear);
            textViewStructural = itemView.findViewById(R.id.textViewStructural);
            textViewFleischers = itemView.findViewById(R.id.textViewFleischers);
            textViewNotes = itemView.findViewById(R.id.textViewNotes);
        }
    }

    public CustomAdapterMinerals(ArrayList<DictMineralsObjectModel> data) {
        this.dataSet = data;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the card to parent itself.
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.cards_minerals, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, final int listPosition) {
        // listPosition lies in 0..getItemCount()-1.
        DictMineralsObjectModel mineral = dataSet.get(listPosition);
        holder.textViewMineralName.setText(Html.fromHtml(mineral.getMineralName()));
        holder.textViewChemical.setText(Html.fromHtml(mineral.getChemical()));
        holder.textViewElements.setText(Html.fromHtml(mineral.getElements()));
        holder.textViewSystem.setText(Html.fromHtml(mineral.getSystem()));
        holder.textViewAge.setText(Html.fromHtml(mineral.getAge()));
        holder.textViewImaStatus.setText(Html.fromHtml(mineral.getImaStatus()));
        // The IMA number is a String and is parsed as HTML like the other values.
        holder.textViewImaNumber.setText(Html.fromHtml(mineral.getImaNumber()));
        holder.textViewCountry.setText(Html.fromHtml(mineral.getCountry()));
        // The view id says Year; the value is getYearPublished.
        holder.textViewYear.setText(Html.fromHtml(mineral.getYearPublished()));
        holder.textViewStructural.setText(Html.fromHtml(mineral.getStructural()));
        // getFleischers fills textViewFleischers, and getStructural the view above it.
        holder.textViewFleischers.setText(Html.fromHtml(mineral.getFleischers()));
        holder.textViewNotes.setText(Html.fromHtml(mineral.getNotes()));
    }

    @Override
    public int getItemCount() {
        return dataSet.size();
    }
}
