/*
 * Shows rocks as cards in a RecyclerView. Each card from cards_rocks has a holder with three
 * TextViews found once. Binding sets the name, type and description of the rock at that position,
 * each parsed as HTML. The count is the size of the constructor's list, which is kept by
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
 * One card per rock. Values go through Html.fromHtml so the &nbsp; prefixes render as spaces.
 */
public class CustomAdapterRocks extends RecyclerView.Adapter<CustomAdapterRocks.MyViewHolder> {

    /**
     * The caller's list, not a copy.
     */
    private ArrayList<DictRocksObjectModel> dataSet;

    public static class MyViewHolder extends RecyclerView.ViewHolder {

        TextView textViewRockName, textViewRockType, textViewRockDescription;

        /**
         * The three lookups run once per inflated card, so binding a reused card only sets text.
         */
        public MyViewHolder(View itemView) {
            super(itemView);
            textViewRockName = itemView.findViewById(R.id.textViewRockName);
            textViewRockType = itemView.findViewById(R.id.textViewRockType);
            textViewRockDescription = itemView.findViewById(R.id.textViewRockDescription);
        }
    }

    public CustomAdapterRocks(ArrayList<DictRocksObjectModel> data) {
        this.dataSet = data;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the card itself.
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.cards_rocks, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, final int listPosition) {
        // listPosition is always below getItemCount(), so it indexes an existing rock.
        DictRocksObjectModel rock = dataSet.get(listPosition);
        holder.textViewRockName.setText(Html.fromHtml(rock.getRockName()));
        holder.textViewRockType.setText(Html.fromHtml(rock.getRockType()));
        holder.textViewRockDescription.setText(Html.fromHtml(rock.getRockDescription()));
    }

    @Override
    public int getItemCount() {
        return dataSet.size();
    }
}
