/*
 * Lists item names from a cursor and turns a clicked row into an Item holding that row's id and
 * name, which goes to the click handler. Column 0 holds the id and column 1 the name. Binding
 * reads only the name, while a click reads both after moving the one shared cursor to the clicked
 * position. swapCursor replaces the data and redraws the list, and a null cursor gives an empty
 * list.
 */
package com.selsarix.crckosher.adapters;

import android.content.Context;
import android.database.Cursor;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.selsarix.crckosher.R;
import com.selsarix.crckosher.activities.MainActivity;
import com.selsarix.crckosher.models.Item;

public class ItemsListAdapter extends RecyclerView.Adapter<ItemsListAdapter.ItemsAdapterViewHolder> {

    private final String TAG = MainActivity.class.getSimpleName();

    private Cursor mCursor;
    private final Context mContext;
    /**
     * Receives an Item with only the id and name set; this adapter never sets its image.
     */
    private final ItemsAdapterOnClickHandler mClickHandler;

    public interface ItemsAdapterOnClickHandler {
        void onClick(Item item);
    }

    public ItemsListAdapter(@NonNull Context context, ItemsAdapterOnClickHandler clickHandler) {
        mContext = context;
        mClickHandler = clickHandler;
    }

    @Override
    public ItemsAdapterViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        int layoutIdForListItem = R.layout.item_list_item_layout;

        LayoutInflater inflater = LayoutInflater.from(mContext);

        boolean shouldAttachToParentImmediately = false;

        // The parent is passed so the row's layout parameters come from it, while false leaves
        // attaching the view to RecyclerView.
        View view = inflater.inflate(layoutIdForListItem, parent, shouldAttachToParentImmediately);

        view.setFocusable(true);

        return new ItemsAdapterViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ItemsAdapterViewHolder holder, int position) {
        mCursor.moveToPosition(position);

        // Columns: 0 = id, 1 = name
        String item = mCursor.getString(1);

        holder.itemsTextView.setText(item);
    }

    @Override
    public int getItemCount() {
        // A null cursor counts as zero rows, so binding is not reached without data.
        return mCursor == null ? 0 : mCursor.getCount();
    }

    public void swapCursor(Cursor newCursor) {
        mCursor = newCursor;
        // Redraws every row; the previous cursor is not closed here.
        notifyDataSetChanged();

    }

    class ItemsAdapterViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        final TextView itemsTextView;

        ItemsAdapterViewHolder(View view) {
            super(view);
            itemsTextView = view.findViewById(R.id.item_title_field);
            view.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            int adapterPosition = getAdapterPosition();
            // getAdapterPosition gives -1 for a holder no longer bound to a row. moveToPosition
            // then returns false, and no Item is built.
            if (!mCursor.moveToPosition(adapterPosition)) return;
            int _id = mCursor.getInt(0);
            String item = mCursor.getString(1);
            // A new Item is built on each click, so the handler gets values that do not change
            // when the cursor later moves.
            Item clickedItem = new Item();
            clickedItem.set_id(_id);
            clickedItem.set_name(item);
            mClickHandler.onClick(clickedItem);
        }
    }

}
