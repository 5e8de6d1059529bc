/*
 * Shows common minerals as cards. Each card is inflated from cards_common_minerals, and its holder
 * looks up six TextViews once. Binding copies the name, formula, class, crystal system, hardness
 * and occurrence of the mineral at that position into them, each parsed as HTML. getItemCount
 * returns the size of the list passed to the constructor, read at each call because the list is
 * not copied.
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
 * One card per common mineral. Values go through Html.fromHtml so the &nbsp; prefixes render as
 * spaces.
 */
public class CustomAdapterCommonMinerals extends RecyclerView.Adapter<CustomAdapterCommonMinerals.MyViewHolder> {

    /**
     * Held by reference, so the card count follows this list's size.
     */
    private ArrayList<DictCommonMineralsObjectModel> dataSet;

    public static class MyViewHolder extends RecyclerView.ViewHolder {

        /**
         * Six views, one for each shown value; their order here has no effect, since each is
         * matched by its own id.
         */
        TextView textViewCommonMineralName, textViewChemicalFormula, textViewClassName,
                textViewCrystalSystem, textViewHardness, textViewOccurrence;

        public MyViewHolder(View itemView) {
            super(itemView);
            // These lookups run once per inflated card; RecyclerView then reuses the holder for
            // other positions.
            textViewCommonMineralName = itemView.findViewById(R.id.textViewCommonMineralName);
            textViewChemicalFormula = itemView.findViewById(R.id.textViewChemicalFormula);
            textViewClassName = itemView.findViewById(R.id.textViewClassName);
            textViewCrystalSystem = itemView.findViewById(R.id.textViewCrystalSystem);
            textViewHardness = itemView.findViewById(R.id.textViewHardness);
            textViewOccurrence = itemView.findViewById(R.id.textViewOccurrence);
        }
    }

    public CustomAdapterCommonMinerals(ArrayList<DictCommonMineralsObjectModel> data) {
        this.dataSet = data;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the card to parent itself.
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.cards_common_minerals, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, final int listPosition) {
        // listPosition is always below getItemCount(), so get() cannot run past the list.
        DictCommonMineralsObjectModel mineral = dataSet.get(listPosition);
        holder.textViewCommonMineralName.setText(Html.fromHtml(mineral.getMineralName()));
        holder.textViewChemicalFormula.setText(Html.fromHtml(mineral.getChemicalFormula()));
        holder.textViewClassName.setText(Html.fromHtml(mineral.getClassName()));
        // The crystal system value comes from getCsystemCrystal.
        holder.textViewCrystalSystem.setText(Html.fromHtml(mineral.getCsystemCrystal()));
        holder.textViewHardness.setText(Html.fromHtml(mineral.getHardness()));
        holder.textViewOccurrence.setText(Html.fromHtml(mineral.getOccurrence()));
    }

    @Override
    public int getItemCount() {
        return dataSet.size();
    }
}
