/*
 * Adapts a list of element rows to a RecyclerView. Each card comes from
 * cards_mineralogy_of_elements and has two TextViews, looked up once in the holder.
 * onBindViewHolder sets them from the element at that position, parsed as HTML. The count is the
 * size of the list given to the constructor, read at each call.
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
 * One card per element with the minerals it forms. Values go through Html.fromHtml, like the
 * other cards.
 */
public class CustomAdapterMineralogyOfElements extends RecyclerView.Adapter<CustomAdapterMineralogyOfElements.MyViewHolder> {

    /**
     * The caller's list, not a copy.
     */
    private ArrayList<DictMineralogyOfElementsObjectModel> dataSet;

    public static class MyViewHolder extends RecyclerView.ViewHolder {

        TextView textViewElementName, textViewElementMinerals;

        /**
         * Both views are found once per inflated card and then reused when the card is rebound.
         */
        public MyViewHolder(View itemView) {
            super(itemView);
            textViewElementName = itemView.findViewById(R.id.textViewElementName);
            textViewElementMinerals = itemView.findViewById(R.id.textViewElementMinerals);
        }
    }

    public CustomAdapterMineralogyOfElements(ArrayList<DictMineralogyOfElementsObjectModel> data) {
        this.dataSet = data;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the view itself.
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.cards_mineralogy_of_elements, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, final int listPosition) {
        DictMineralogyOfElementsObjectModel element = dataSet.get(listPosition);
        holder.textViewElementName.setText(Html.fromHtml(element.getElementName()));
        // The element's whole getMineral value goes into a single TextView.
        holder.textViewElementMinerals.setText(Html.fromHtml(element.getMineral()));
    }

    @Override
    public int getItemCount() {
        return dataSet.size();
    }
}
