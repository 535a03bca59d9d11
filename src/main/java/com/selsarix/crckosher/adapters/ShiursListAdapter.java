/*
 * Lists lessons from a cursor. Each row shows a title made of a fixed prefix plus the halacha
 * column, and a details line from the topics column. A click moves the shared cursor to the
 * clicked row and packs its category, halacha and url columns into a new Shiur for the click
 * handler. Binding reads only columns 3 and 5, while a click reads 1, 3 and 6. swapCursor replaces
 * the data and redraws the list, and a null cursor gives an empty list.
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
import com.selsarix.crckosher.models.Shiur;

public class ShiursListAdapter extends RecyclerView.Adapter<ShiursListAdapter.ShiursAdapterViewHolder> {

    private final String TAG = MainActivity.class.getSimpleName();

    private Cursor mCursor;
    private final Context mContext;
    /**
     * Receives a Shiur with only its category, halacha and url set.
     */
    private final ShiursAdapterOnClickHandler mClickHandler;

    public interface ShiursAdapterOnClickHandler {
        void onClick(Shiur shiur);
    }

    public ShiursListAdapter(@NonNull Context context, ShiursAdapterOnClickHandler clickHandler) {
        mContext = context;
        mClickHandler = clickHandler;
    }

    @Override
    public ShiursAdapterViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        int layoutIdForListItem = R.layout.shiur_list_item_layout;

        LayoutInflater inflater = LayoutInflater.from(mContext);

        boolean shouldAttachToParentImmediately = false;

        // The parent is passed so the row's layout parameters come from it, while false leaves
        // attaching the view to RecyclerView.
        View view = inflater.inflate(layoutIdForListItem, parent, shouldAttachToParentImmediately);

        view.setFocusable(true);

        return new ShiursAdapterViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ShiursAdapterViewHolder holder, int position) {
        // This must come first, since a click may have moved the shared cursor to another row.
        mCursor.moveToPosition(position);

        // Columns: 0 = id, 1 = category, 3 = halacha, 5 = topics, 6 = url
        String halacha = mCursor.getString(3);
        String topics = mCursor.getString(5);

        // The title is the fixed prefix joined to the halacha value; through string concatenation,
        // a null halacha shows as the text "null".
        holder.ShiursTextView.setText("Rabbi Tamir - " + halacha);
        holder.ShiursDetailsView.setText(topics);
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

    class ShiursAdapterViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        final TextView ShiursTextView;
        final TextView ShiursDetailsView;

        ShiursAdapterViewHolder(View view) {
            super(view);
            ShiursTextView = view.findViewById(R.id.shiur_title_field);
            ShiursDetailsView = view.findViewById(R.id.shiur_details_field);
            view.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            int adapterPosition = getAdapterPosition();
            // getAdapterPosition gives -1 for a holder no longer bound to a row. moveToPosition
            // then returns false, and no Shiur is built.
            if (!mCursor.moveToPosition(adapterPosition)) return;
            mCursor.getInt(0);
            String category = mCursor.getString(1);
            String halacha = mCursor.getString(3);
            String URL = mCursor.getString(6);

            // A new Shiur is built on each click, so the handler's value does not change when the
            // cursor later moves.
            Shiur shiur = new Shiur();
            shiur.set_category(category);
            shiur.set_halacha(halacha);
            shiur.set_url(URL);
            mClickHandler.onClick(shiur);
        }
    }

}
