/*
 * Feeds a RecyclerView from a list of dictionary terms. onCreateViewHolder inflates a
 * cards_dictionary card and keeps its three TextViews in a holder, and onBindViewHolder fills them
 * from the term at the given position. The list is kept by reference, not copied, so getItemCount
 * reads its size as it stands at each call.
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
 * One card per dictionary term. Values go through Html.fromHtml so the &nbsp; prefixes render as
 * spaces.
 */
public class CustomAdapter extends RecyclerView.Adapter<CustomAdapter.MyViewHolder> {

    /**
     * The caller's own list; RecyclerView positions index straight into it.
     */
    private ArrayList<DictObjectModel> dataSet;

    public static class MyViewHolder extends RecyclerView.ViewHolder {

        TextView textViewWord, textViewWordType, textViewDefinition;

        /**
         * The three lookups run only when a card is inflated, so rebinding a recycled card just
         * sets text.
         */
        public MyViewHolder(View itemView) {
            super(itemView);
            textViewWord = itemView.findViewById(R.id.textViewWord);
            textViewWordType = itemView.findViewById(R.id.textViewWordType);
            textViewDefinition = itemView.findViewById(R.id.textViewDefinition);
        }
    }

    public CustomAdapter(ArrayList<DictObjectModel> data) {
        this.dataSet = data;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the card to parent itself.
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.cards_dictionary, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, final int listPosition) {
        // listPosition runs from 0 to getItemCount() - 1, so every card maps to exactly one term.
        DictObjectModel term = dataSet.get(listPosition);
        holder.textViewWord.setText(Html.fromHtml(term.getWord()));
        holder.textViewWordType.setText(Html.fromHtml(term.getWordtype()));
        holder.textViewDefinition.setText(Html.fromHtml(term.getDefinition()));
    }

    @Override
    public int getItemCount() {
        return dataSet.size();
    }
}
