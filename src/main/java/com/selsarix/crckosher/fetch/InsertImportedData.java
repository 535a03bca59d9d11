/*
 * Writes the item and shiur lists produced by a fetch into their tables, using one transaction per
 * list. Each record's fields are copied into ContentValues column by column and inserted with
 * conflict replacement. The items path also fills the lower-cased suggestions column that search
 * suggestions read.
 */
package com.selsarix.crckosher.fetch;

import android.content.ContentValues;
import android.database.sqlite.SQLiteDatabase;

import com.selsarix.crckosher.data.ItemsContract.ItemsEntry;
import com.selsarix.crckosher.data.ShiursContract.ShiursEntry;
import com.selsarix.crckosher.models.Item;
import com.selsarix.crckosher.models.Shiur;

import java.util.List;

/**
 * Stores fetched records under their server id, replacing the row with that id, so a second sync
 * updates rather than fails.
 */
public class InsertImportedData {

    public static void insertItems(SQLiteDatabase db, List<Item> items) {
        // Every row in the call commits together. Any exception skips setTransactionSuccessful, so
        // endTransaction rolls all of them back.
        db.beginTransaction();
        try {
            // An empty list commits an empty transaction and leaves the table as it was. A null
            // list throws before any row is written.
            for (Item item : items) {
                ContentValues values = new ContentValues();
                values.put(ItemsEntry.COLUMN_ID, item.get_id());
                values.put(ItemsEntry.COLUMN_NAME, item.get_name());
                values.put(ItemsEntry.COLUMN_CATEGORY, item.get_category());
                values.put(ItemsEntry.COLUMN_SUBCATEGORY, item.get_subcategory());
                values.put(ItemsEntry.COLUMN_IMAGE, item.get_image());
                values.put(ItemsEntry.COLUMN_DETAILS, item.get_details());
                values.put(ItemsEntry.COLUMN_STATUS, item.get_status());
                values.put(ItemsEntry.COLUMN_KEYWORDS, item.get_keywords());
                // The provider's suggestions match a lower-cased prefix against this column.
                values.put(ItemsEntry.COLUMN_SUGGESTIONS_1, item.get_name().toLowerCase());
                values.put(ItemsEntry.COLUMN_SOURCEID, item.get_sourceid());
                // With CONFLICT_REPLACE, a repeated id deletes the old row and inserts the new
                // one. A null name has already thrown on the toLowerCase line above, which rolls
                // back the whole list.
                db.insertWithOnConflict(ItemsEntry.ITEMS_TABLE_NAME, null, values, SQLiteDatabase.CONFLICT_REPLACE);
            }
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
    }

    /**
     * Uses the same transaction and replace rules as insertItems, for the shiur columns. Shiurs
     * get no suggestions column.
     */
    public static void insertShiurs(SQLiteDatabase db, List<Shiur> shiurs) {
        db.beginTransaction();
        try {
            for (Shiur shiur : shiurs) {
                ContentValues values = new ContentValues();
                values.put(ShiursEntry.COLUMN_ID, shiur.get_id());
                values.put(ShiursEntry.COLUMN_CATEGORY, shiur.get_category());
                values.put(ShiursEntry.COLUMN_NUMBER, shiur.get_number());
                values.put(ShiursEntry.COLUMN_HALACHA, shiur.get_halacha());
                values.put(ShiursEntry.COLUMN_DATE_DISPLAY, shiur.get_datedisplay());
                values.put(ShiursEntry.COLUMN_TOPICS, shiur.get_topics());
                values.put(ShiursEntry.COLUMN_URL, shiur.get_url());
                db.insertWithOnConflict(ShiursEntry.SHIURS_TABLE_NAME, null, values, SQLiteDatabase.CONFLICT_REPLACE);
            }
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
    }
}
