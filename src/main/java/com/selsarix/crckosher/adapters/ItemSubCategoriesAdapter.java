/*
 * Lists sub-category names from column 0 of a cursor, using the same row layout as the category
 * list, and passes the clicked name to a click handler. Binding and clicking each move the one
 * shared cursor to their own position before reading, so neither depends on where the other left
 * it. swapCursor replaces the data and redraws every row, and a null cursor gives an empty list.
 * Names are shown exactly as stored, with no trimming.
 */
package com.selsarix.crckosher.adapters;

import android.content.Context;
import android.database.Cursor;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.selsarix.crckosher.R;
import com.selsarix.crckosher.activities.MainActivity;

public class ItemSubCategoriesAdapter extends RecyclerView.Adapter<ItemSubCategoriesAdapter.SubCategoriesAdapterViewHolder> {

    private final String TAG = MainActivity.class.getSimpleName();

    private Cursor mCursor;
    private final Context mContext;
    private final CategoriesAdapterOnClickHandler mClickHandler;

    public interface CategoriesAdapterOnClickHandler {
        void onClick(String category);
    }

    public ItemSubCategoriesAdapter(@NonNull Context context, CategoriesAdapterOnClickHandler clickHandler) {
        mContext = context;
        mClickHandler = clickHandler;
    }

    @Override
    public SubCategoriesAdapterViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        int layoutIdForListItem = R.layout.category_list_item_layout;

        LayoutInflater inflater = LayoutInflater.from(mContext);

        boolean shouldAttachToParentImmediately = false;

        // The parent is passed so the row's layout parameters come from it, while false leaves
        // adding the view to RecyclerView.
        View view = inflater.inflate(layoutIdForListItem, parent, shouldAttachToParentImmediately);

        view.setFocusable(true);

        return new SubCategoriesAdapterViewHolder(view);
    }

    @Override
    public void onBindViewHolder(SubCategoriesAdapterViewHolder holder, int position) {
        mCursor.moveToPosition(position);

        String category = mCursor.getString(0);

        // The label is shown untrimmed, the same value a click passes on.
        holder.categoryView.setText(category);
    }

    @Override
    public int getItemCount() {
        // A null cursor counts as zero rows, so onBindViewHolder never reads a missing cursor.
        return mCursor == null ? 0 : mCursor.getCount();
    }

    public void swapCursor(Cursor newCursor) {
        mCursor = newCursor;
        // Redraws every row; the previous cursor is not closed here.
        notifyDataSetChanged();

    }

    class SubCategoriesAdapterViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        final TextView categoryView;
        final ImageView categoryIconImageView;

        SubCategoriesAdapterViewHolder(View view) {
            super(view);
            categoryView = view.findViewById(R.id.category_field);
            categoryIconImageView = view.findViewById(R.id.category_icon);
            view.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            int adapterPosition = getAdapterPosition();
            // getAdapterPosition gives -1 for a holder no longer bound to a row. moveToPosition
            // then returns false, and the click is ignored.
            if (!mCursor.moveToPosition(adapterPosition)) return;
            String category = mCursor.getString(0);
            mClickHandler.onClick(category);
        }
    }

}
