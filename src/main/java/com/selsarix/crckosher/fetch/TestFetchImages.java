/*
 * Queries the items table for id, name and image where the image name is not empty, and keeps the
 * rows whose file is absent from the private "images" directory. The returned Items carry only
 * those three fields, and the database helper is opened and closed within the call.
 */
package com.selsarix.crckosher.fetch;

import android.content.Context;
import android.database.Cursor;

import com.selsarix.crckosher.data.DbHelpler;
import com.selsarix.crckosher.data.ItemsContract.ItemsEntry;
import com.selsarix.crckosher.models.Item;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * Finds the stored items whose image is named but not yet saved in the "images" directory.
 */
public class TestFetchImages {

    private final Context mContext;

    public TestFetchImages(Context context) {
        mContext = context;
    }

    public List<Item> ItemsToDownload() {
        List<Item> items = new ArrayList<Item>();
        File directory = mContext.getDir("images", Context.MODE_PRIVATE);
        DbHelpler dbHelpler = new DbHelpler(mContext);
        // In SQL a NULL image also fails the != comparison, so rows without any image name are
        // skipped along with the empty ones.
        Cursor cursor = dbHelpler.getReadableDatabase().query(ItemsEntry.ITEMS_TABLE_NAME,
                new String[]{ItemsEntry.COLUMN_ID, ItemsEntry.COLUMN_NAME, ItemsEntry.COLUMN_IMAGE},
                ItemsEntry.COLUMN_IMAGE + " != ?", new String[]{""}, null, null, null);
        while (cursor.moveToNext()) {
            if (new File(directory, cursor.getString(2)).exists()) continue;
            Item item = new Item();
            item.set_id(cursor.getInt(0));
            item.set_name(cursor.getString(1));
            item.set_image(cursor.getString(2));
            items.add(item);
        }
        cursor.close();
        dbHelpler.close();
        return items;
    }
}
