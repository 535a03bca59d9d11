/*
 * Reads the item id from the intent, queries that one row's name, status, details and image name,
 * fills the layout's views and closes the cursor. The image is decoded from the app's private
 * "images" directory, the same one TestFetchImages checks.
 */
package com.selsarix.crckosher.activities;

import android.app.Activity;
import android.database.Cursor;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.selsarix.crckosher.R;
import com.selsarix.crckosher.data.ItemsContract.ItemsEntry;
import com.selsarix.crckosher.utils.ImageSaver;

/**
 * Shows one item's name, status and details, and its saved image when it has one.
 */
public class ItemDetailsActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_item_details);
        // A missing extra gives 0, which is then queried like any other id.
        int itemId = getIntent().getIntExtra(MainActivity.EXTRA_ITEM_ID, 0);
        Cursor cursor = getContentResolver().query(ItemsEntry.buildItemDetails(String.valueOf(itemId)),
                new String[]{ItemsEntry.COLUMN_NAME, ItemsEntry.COLUMN_STATUS, ItemsEntry.COLUMN_DETAILS, ItemsEntry.COLUMN_IMAGE},
                null, null, null);
        // An id with no row leaves the views as the layout defines them. The column indexes 0 to 3
        // follow the projection order above, so reorder both together.
        if (cursor.moveToFirst()) {
            ((TextView) findViewById(R.id.item_name)).setText(cursor.getString(0));
            ((TextView) findViewById(R.id.item_status)).setText(cursor.getString(1));
            ((TextView) findViewById(R.id.item_details)).setText(cursor.getString(2));
            String image = cursor.getString(3);
            // Null and empty names both mean no image, and the view then stays as the layout sets
            // it, which AppTest finds GONE.
            if (image != null && image.length() > 0) {
                ImageView imageView = findViewById(R.id.item_image);
                // load gives null when no file of that name exists in the directory.
                imageView.setImageBitmap(new ImageSaver(this).setFileName(image).setDirectoryName("images").load());
                imageView.setVisibility(View.VISIBLE);
            }
        }
        cursor.close();
    }
}
