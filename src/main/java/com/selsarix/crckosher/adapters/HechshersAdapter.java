/*
 * Binds each row of a cursor to a list row that shows a title and, when the row names an image
 * file, a bitmap loaded from local storage. The cursor is supplied and replaced through
 * swapCursor, which redraws the whole list. While the cursor is null the list has no rows, so
 * binding never reads it. Binding and clicking both move the one shared cursor, so each reads its
 * columns right after moving. A click rebuilds an Item from columns 0, 1 and 2 of the clicked row
 * and hands it to the click handler given at construction.
 */
package com.selsarix.crckosher.adapters;

import android.content.Context;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.selsarix.crckosher.R;
import com.selsarix.crckosher.activities.MainActivity;
import com.selsarix.crckosher.models.Item;
import com.selsarix.crckosher.utils.ImageSaver;

public class HechshersAdapter extends RecyclerView.Adapter<HechshersAdapter.HechshersAdapterViewHolder> {

    private final String TAG = MainActivity.class.getSimpleName();

    private Cursor mCursor;
    private final Context mContext;
    /**
     * Receives the Item built from a clicked row; the view holder's click listener calls it.
     */
    private final HechshersAdapterOnClickHandler mClickHandler;

    public interface HechshersAdapterOnClickHandler {
        void onClick(Item item);
    }

    public HechshersAdapter(@NonNull Context context, HechshersAdapterOnClickHandler clickHandler) {
        mContext = context;
        mClickHandler = clickHandler;
    }

    @Override
    public HechshersAdapterViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        Context context = viewGroup.getContext();
        int layout = R.layout.hechser_list_item_layout;
        LayoutInflater inflater = LayoutInflater.from(context);
        View view = inflater.inflate(layout, viewGroup, false);
        view.setFocusable(true);
        return new HechshersAdapterViewHolder(view);
    }

    @Override
    public void onBindViewHolder(HechshersAdapterViewHolder hechshersAdapterViewHolder, int position) {
        // The cursor must be moved first, since a click or an earlier bind may have left it on
        // another row.
        mCursor.moveToPosition(position);
        // Columns: 0 = id, 1 = name, 2 = image file name
        String title = mCursor.getString(1);
        String image = mCursor.getString(2);

        hechshersAdapterViewHolder.title.setText(title);
        // This is set on every bind because recycled holders reuse the same ImageView.
        hechshersAdapterViewHolder.img.setScaleType(ImageView.ScaleType.CENTER_CROP);

        // A null or empty file name hides the image. INVISIBLE rather than GONE keeps its space in
        // the row.
        if (image!= null && image.length()>0) {
            ImageSaver imageSaver = new ImageSaver(mContext);
            // Opens the named file in the "images" directory each time a row with an image is
            // bound; nothing is cached here.
            Bitmap bitmap = imageSaver.setFileName(image).setDirectoryName("images").load();
            hechshersAdapterViewHolder.img.setImageBitmap(bitmap);
            hechshersAdapterViewHolder.img.setVisibility(View.VISIBLE);
        }else{
            // This also hides any image that a recycled holder showed for an earlier row.
            hechshersAdapterViewHolder.img.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public int getItemCount() {
        // A null cursor counts as zero rows, so onBindViewHolder is not called until swapCursor
        // supplies data.
        return mCursor == null ? 0 : mCursor.getCount();
    }

    public void swapCursor(Cursor newCursor) {
        mCursor = newCursor;
        // Redraws every row; the previous cursor is not closed here.
        notifyDataSetChanged();

    }

    class HechshersAdapterViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        private TextView title;
        private ImageView img;

        HechshersAdapterViewHolder(View view) {
            super(view);
            title = view.findViewById(R.id.title);
            img = view.findViewById(R.id.img);

            view.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            int adapterPosition = getAdapterPosition();
            // getAdapterPosition gives -1 for a holder no longer bound to a row. moveToPosition
            // then returns false, and the click is ignored.
            if (!mCursor.moveToPosition(adapterPosition)) return;
            int _id = mCursor.getInt(0);
            String item_name = mCursor.getString(1);
            String image = mCursor.getString(2);
            Item item = new Item();
            item.set_id(_id);
            item.set_name(item_name);
            item.set_image(image);

            mClickHandler.onClick(item);
        }
    }

}
