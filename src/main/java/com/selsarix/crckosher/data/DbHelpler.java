/*
 * Creates and versions the local SQLite database that holds the items and shiurs tables.
 * SQLiteOpenHelper calls onCreate when the database is first opened, and calls onUpgrade when the
 * stored version is below DATABASE_VERSION. The table definitions are built from the column
 * constants in ItemsContract and ShiursContract, so a column change there reaches existing
 * installs only after a version bump.
 */
package com.selsarix.crckosher.data;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class DbHelpler extends SQLiteOpenHelper {

    public static final String DATABASE_NAME = "crckosher.db";
    // If you change the database schema, you must increment the database version.
    public static final int DATABASE_VERSION = 7;

    public DbHelpler(Context context) {
        // A null cursor factory means queries return the default SQLite cursor.
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
    }

    @Override
    public void onCreate(SQLiteDatabase sqLiteDatabase) {
        // The two tables have no keys referring to each other, so they can be created in either
        // order.
        sqLiteDatabase.execSQL(SQL_ITEMS_TABLE_CREATE);
        sqLiteDatabase.execSQL(SQL_SHIURS_TABLE_CREATE);
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // On upgrade the data is discarded and the tables are created again.
        // Note that this only fires if you change the version number for your database.
        db.execSQL("DROP TABLE IF EXISTS " + ItemsContract.ItemsEntry.ITEMS_TABLE_NAME);
        db.execSQL("DROP TABLE IF EXISTS " + ShiursContract.ShiursEntry.SHIURS_TABLE_NAME);

        // Recreating through onCreate keeps the schema in one place. Going from version 6 to 7,
        // for example, drops both tables and rebuilds them empty, so all rows must be loaded
        // again.
        onCreate(db);
    }

    /**
     * The _id column autoincrements. The suggestion column takes the search framework's standard
     * text column name, so a select-all cursor over this table already carries the column that
     * suggestion lists read.
     */
    private static final String SQL_ITEMS_TABLE_CREATE =
            "CREATE TABLE " + ItemsContract.ItemsEntry.ITEMS_TABLE_NAME + " ("
                    + ItemsContract.ItemsEntry.COLUMN_ID + " INTEGER PRIMARY KEY AUTOINCREMENT,"
                    + ItemsContract.ItemsEntry.COLUMN_NAME + " TEXT,"
                    + ItemsContract.ItemsEntry.COLUMN_CATEGORY + " TEXT,"
                    + ItemsContract.ItemsEntry.COLUMN_SUBCATEGORY + " TEXT,"
                    + ItemsContract.ItemsEntry.COLUMN_IMAGE + " TEXT,"
                    + ItemsContract.ItemsEntry.COLUMN_DETAILS + " TEXT,"
                    + ItemsContract.ItemsEntry.COLUMN_STATUS + " TEXT,"
                    + ItemsContract.ItemsEntry.COLUMN_KEYWORDS + " TEXT,"
                    + ItemsContract.ItemsEntry.COLUMN_SUGGESTIONS_1 + " TEXT,"
                    + ItemsContract.ItemsEntry.COLUMN_SOURCEID + " INTEGER);";

    private static final String SQL_SHIURS_TABLE_CREATE =
            "CREATE TABLE " + ShiursContract.ShiursEntry.SHIURS_TABLE_NAME + " ("
                    + ShiursContract.ShiursEntry.COLUMN_ID + " INTEGER PRIMARY KEY AUTOINCREMENT,"
                    + ShiursContract.ShiursEntry.COLUMN_CATEGORY + " TEXT,"
                    + ShiursContract.ShiursEntry.COLUMN_NUMBER + " INTEGER,"
                    + ShiursContract.ShiursEntry.COLUMN_HALACHA + " TEXT,"
                    + ShiursContract.ShiursEntry.COLUMN_DATE_DISPLAY + " TEXT,"
                    + ShiursContract.ShiursEntry.COLUMN_TOPICS + " TEXT,"
                    + ShiursContract.ShiursEntry.COLUMN_URL + " TEXT);";


}
