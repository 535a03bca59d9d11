/*
 * Sizes a list by the row count of a cursor and inflates the category row layout for each holder.
 * Binding only moves the cursor to the row's position and sets no view content. A row click
 * reaches the holder's listener, which calls nothing, and the click handler given at construction
 * is only stored. swapCursor replaces the cursor and redraws the list, and a null cursor gives an
 * empty list.
 */
package com.selsarix.crckosher.adapters;

import android.content.Context;
import android.database.Cursor;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.selsarix.crckosher.R;
import com.selsarix.crckosher.activities.MainActivity;

public class ItemDetailsAdapter extends RecyclerView.Adapter<ItemDetailsAdapter.ItemDetailsAdapterViewHolder> {

    private final String TAG = MainActivity.class.getSimpleName();

    private Cursor mCursor;
    private final Context mContext;
    private final ItemDetailsAdapterOnClickHandler mClickHandler;

    public interface ItemDetailsAdapterOnClickHandler {
        void onClick(String category);
    }

    public ItemDetailsAdapter(@NonNull Context context, ItemDetailsAdapterOnClickHandler clickHandler) {
        mContext = context;
        mClickHandler = clickHandler;
    }

    @Override
    public ItemDetailsAdapterViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        int layoutIdForListItem = R.layout.category_list_item_layout;

        LayoutInflater inflater = LayoutInflater.from(mContext);

        boolean shouldAttachToParentImmediately = false;

        // The parent is passed so the row's layout parameters come from it, while false leaves
        // attaching the view to RecyclerView.
        View view = inflater.inflate(layoutIdForListItem, parent, shouldAttachToParentImmediately);

        view.setFocusable(true);

        return new ItemDetailsAdapterViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ItemDetailsAdapterViewHolder holder, int position) {
        mCursor.moveToPosition(position);
    }

    @Override
    public int getItemCount() {
        // A null cursor counts as zero rows, so binding is not reached before swapCursor supplies
        // one.
        return mCursor == null ? 0 : mCursor.getCount();
    }

    public void swapCursor(Cursor newCursor) {
        mCursor = newCursor;
        // Redraws every row; the previous cursor is not closed here.
        notifyDataSetChanged();

    }

    class ItemDetailsAdapterViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        ItemDetailsAdapterViewHolder(View view) {
            super(view);
            view.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
        }
    }

}
