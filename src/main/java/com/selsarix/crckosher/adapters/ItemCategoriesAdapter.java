/*
 * Shows a list of category names from column 0 of a cursor, each with an icon picked by the exact
 * category text, and reports the clicked category to a click handler. Rows are inflated from the
 * category row layout. Binding moves the one shared cursor to the row's position, and a click
 * moves the same cursor to the clicked position before reading. swapCursor replaces the data and
 * redraws everything, and a null cursor yields an empty list. The label on screen is trimmed, but
 * the icon choice and the value passed on click both use the untrimmed text.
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

public class ItemCategoriesAdapter extends RecyclerView.Adapter<ItemCategoriesAdapter.CategoriesAdapterViewHolder> {

    private final String TAG = MainActivity.class.getSimpleName();

    private Cursor mCursor;
    private final Context mContext;
    /**
     * Receives the untrimmed column 0 value, so entries stored with a leading space arrive with
     * it.
     */
    private final CategoriesAdapterOnClickHandler mClickHandler;

    public interface CategoriesAdapterOnClickHandler {
        void onClick(String category);
    }

    public ItemCategoriesAdapter(@NonNull Context context, CategoriesAdapterOnClickHandler clickHandler) {
        mContext = context;
        mClickHandler = clickHandler;
    }

    @Override
    public CategoriesAdapterViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        int layoutIdForListItem = R.layout.category_list_item_layout;

        // Inflates with the adapter's own context. The parent is still passed so the row's layout
        // parameters are resolved against it, while false leaves attaching the view to
        // RecyclerView.
        LayoutInflater inflater = LayoutInflater.from(mContext);

        boolean shouldAttachToParentImmediately = false;

        View view = inflater.inflate(layoutIdForListItem, parent, shouldAttachToParentImmediately);

        // Lets the row take focus from keyboard or directional navigation.
        view.setFocusable(true);

        return new CategoriesAdapterViewHolder(view);
    }

    @Override
    public void onBindViewHolder(CategoriesAdapterViewHolder holder, int position) {
        mCursor.moveToPosition(position);

        // Column 0 must be non-null, since both trim and the string switch below fail on null.
        String category = mCursor.getString(0);

        // Trimming affects only the displayed label; a value with a leading space is shown without
        // it.
        holder.categoryView.setText(category.trim());

        // Matched against the untrimmed value; the Passover entries carry a leading space
        switch (category){
            // Each case sets VISIBLE as well as the image because a recycled holder may have been
            // hidden by the default branch for an earlier row. For example, a holder first bound
            // to an unlisted name and then reused for "Food" would otherwise keep its icon
            // invisible.
            case "OTC Medicine List":
                holder.categoryIconImageView.setVisibility(View.VISIBLE);
                holder.categoryIconImageView.setImageResource(R.mipmap.ic_medicine_icon);
                break;
            case "Slurpees":
                holder.categoryIconImageView.setVisibility(View.VISIBLE);
                holder.categoryIconImageView.setImageResource(R.mipmap.ic_cup_icon);
                break;
            case "Recommended Kosher Symbols":
                holder.categoryIconImageView.setVisibility(View.VISIBLE);
                holder.categoryIconImageView.setImageResource(R.mipmap.ic_torah_icon);
                break;
            case "Ingredients":
                holder.categoryIconImageView.setVisibility(View.VISIBLE);
                holder.categoryIconImageView.setImageResource(R.mipmap.ic_ingredients_list_icon);
                break;
            case "Food":
                holder.categoryIconImageView.setVisibility(View.VISIBLE);
                holder.categoryIconImageView.setImageResource(R.mipmap.ic_fork_knife_icon);
                break;
            case "Beverages":
                holder.categoryIconImageView.setVisibility(View.VISIBLE);
                holder.categoryIconImageView.setImageResource(R.mipmap.ic_bottle_icon);
                break;
            case "Liquor":
                holder.categoryIconImageView.setVisibility(View.VISIBLE);
                holder.categoryIconImageView.setImageResource(R.mipmap.ic_beer_icon);
                break;
            case "Non-Food":
                holder.categoryIconImageView.setVisibility(View.VISIBLE);
                holder.categoryIconImageView.setImageResource(R.mipmap.ic_closet_icon);
                break;
            case "Chicago Area Restaurants":
                holder.categoryIconImageView.setVisibility(View.VISIBLE);
                holder.categoryIconImageView.setImageResource(R.mipmap.ic_resturant_pickup_icon);
                break;
            // These four cases share one icon. Each must match the leading space exactly, so the
            // same name stored without it falls through to the default branch and shows no icon.
            case " Passover 2016":
            case " Passover 2017":
            case " Passover 2018":
            case " Passover 2019":
                holder.categoryIconImageView.setVisibility(View.VISIBLE);
                holder.categoryIconImageView.setImageResource(R.mipmap.ic_wine_glass_icon);
                break;
            case "Kashering":
                holder.categoryIconImageView.setVisibility(View.VISIBLE);
                holder.categoryIconImageView.setImageResource(R.mipmap.ic_gas_icon);
                break;
            case "Fruits And Vegetable":
                holder.categoryIconImageView.setVisibility(View.VISIBLE);
                holder.categoryIconImageView.setImageResource(R.mipmap.ic_ingrediants_icon);
                break;
            case "Berachos":
                holder.categoryIconImageView.setVisibility(View.VISIBLE);
                holder.categoryIconImageView.setImageResource(R.mipmap.ic_berachos_icon);
                break;
            case "Tevillas Keilim":
                holder.categoryIconImageView.setVisibility(View.VISIBLE);
                holder.categoryIconImageView.setImageResource(R.mipmap.ic_pot_icon);
                break;
            // Any category not listed exactly, including ones that differ only in case or
            // surrounding whitespace, hides the icon. INVISIBLE keeps the icon's space in the row.
            default:
                holder.categoryIconImageView.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public int getItemCount() {
        // A null cursor counts as zero rows, so nothing is bound before swapCursor supplies data.
        return mCursor == null ? 0 : mCursor.getCount();
    }

    public void swapCursor(Cursor newCursor) {
        mCursor = newCursor;
        // Redraws every row; the previous cursor is not closed here.
        notifyDataSetChanged();

    }

    class CategoriesAdapterViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        final TextView categoryView;
        final ImageView categoryIconImageView;

        CategoriesAdapterViewHolder(View view) {
            super(view);
            categoryView = view.findViewById(R.id.category_field);
            categoryIconImageView = view.findViewById(R.id.category_icon);
            view.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            int adapterPosition = getAdapterPosition();
            // getAdapterPosition gives -1 for a holder no longer bound to a row. moveToPosition
            // then returns false, and the click is dropped.
            if (!mCursor.moveToPosition(adapterPosition)) return;
            // The raw column value is read again at click time, untrimmed, so it matches what the
            // switch above compared against.
            String category = mCursor.getString(0);
            mClickHandler.onClick(category);
        }
    }

}
