/*
 * Serves read access to the items and shiurs tables through content URIs. buildUriMatcher maps
 * each path from ItemsContract and ShiursContract to an int code, and query switches on that code
 * to build the SQL against one table. Most branches tie the resulting cursor to the request URI,
 * so bulkInsert's change notification can refresh it. The DbHelpler is created in onCreate and
 * shared by every call, and bulkInsert writes rows into the items table inside one transaction.
 */
package com.selsarix.crckosher.data;

import android.annotation.TargetApi;
import android.app.SearchManager;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.UriMatcher;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteQueryBuilder;
import android.net.Uri;
import android.os.Build;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.selsarix.crckosher.data.ItemsContract.ItemsEntry;

import java.util.ArrayList;
import java.util.List;

public class ItemsProvider extends ContentProvider {

    /**
     * These are the match codes: 100s for item queries, 200s for shiur queries and 2 for search
     * suggestions. Each value must differ from the others, since query switches on them.
     */
    static final int ITEMS = 100;
    static final int DISTINCT_CATEGORIES = 101;
    static final int SUB_CATEGORIES = 102;
    static final int ITEMS_PER_CATEGORY = 103;
    static final int ITEMS_DETAILS = 104;
    static final int ITEMS_SEARCH = 105;
    static final int ITEMS_PER_SUBCATEGORY = 106;
    static final int SEARCH_SUGGEST = 2;

    static final int SHIURS_DISTINCT_CATEGORIES = 201;
    static final int SHIURS_PER_CATEGORY = 203;
    static final int SHIURS_DETAILS = 204;
    /**
     * The matcher is built once at class load. match returns UriMatcher.NO_MATCH for unknown
     * paths, which falls into query's default branch.
     */
    private static final UriMatcher sUriMatcher = buildUriMatcher();
    private static final SQLiteQueryBuilder sItemsDistinctCategoriesQueryBuilder;

    static {
        sItemsDistinctCategoriesQueryBuilder = new SQLiteQueryBuilder();

        sItemsDistinctCategoriesQueryBuilder.setTables(ItemsContract.ItemsEntry.ITEMS_TABLE_NAME);
        sItemsDistinctCategoriesQueryBuilder.setTables(ShiursContract.ShiursEntry.SHIURS_TABLE_NAME);
    }

    private DbHelpler mOpenHelper;
    ArrayList<String> itemNames;
    ArrayList<String> shiurNames;

    static UriMatcher buildUriMatcher() {
        // All paths added to the UriMatcher have a corresponding code to return when a match is
        // found.  The code passed into the constructor represents the code to return for the root
        // URI.
        final UriMatcher matcher = new UriMatcher(UriMatcher.NO_MATCH);
        final String authority = ItemsContract.CONTENT_AUTHORITY;

        // For each type of URI you want to add, create a corresponding code.
        matcher.addURI(authority, ItemsContract.PATH_ITEMS, ITEMS);
        matcher.addURI(authority, ItemsContract.PATH_CATEGORIES, DISTINCT_CATEGORIES);
        // Paths with and without a trailing category segment both map to SUB_CATEGORIES. query
        // ignores that segment and filters only by the caller's selection.
        matcher.addURI(authority, ItemsContract.PATH_SUBCATEGORIES + "/*", SUB_CATEGORIES);
        matcher.addURI(authority, ItemsContract.PATH_SUBCATEGORIES, SUB_CATEGORIES);
        // This needs exactly two more segments: .../items_per_subcategory/Dairy/Cheese matches,
        // while a URI carrying only the category does not.
        matcher.addURI(authority, ItemsContract.PATH_ITEMS_PER_SUBCATEGORY + "/*/*", ITEMS_PER_SUBCATEGORY);
        matcher.addURI(authority, ItemsContract.PATH_ITEMS_PER_CATEGORY + "/*", ITEMS_PER_CATEGORY);
        matcher.addURI(authority, ItemsContract.PATH_ITEMS_PER_SEARCH_TERMS + "/*", ITEMS_SEARCH);
        matcher.addURI(authority, ItemsContract.PATH_ITEMS_DETAILS + "/*", ITEMS_DETAILS);

        // Search suggestions arrive on the framework's suggestion path, with or without the typed
        // text as a final segment.
        matcher.addURI(authority, SearchManager.SUGGEST_URI_PATH_QUERY, SEARCH_SUGGEST);
        matcher.addURI(authority, SearchManager.SUGGEST_URI_PATH_QUERY + "/*", SEARCH_SUGGEST);

        matcher.addURI(authority, ShiursContract.PATH_SHIUR_CATEGORIES, SHIURS_DISTINCT_CATEGORIES);
        matcher.addURI(authority, ShiursContract.PATH_SHIUR_PER_CATEGORY + "/*", SHIURS_PER_CATEGORY);
        matcher.addURI(authority, ShiursContract.PATH_SHIUR_DETAILS + "/*", SHIURS_DETAILS);
        return matcher;
    }

    @Override
    public boolean onCreate() {
        // This only constructs the helper. The database is opened on the first getReadableDatabase
        // or getWritableDatabase call.
        mOpenHelper = new DbHelpler(getContext());
        return true;
    }

    @Override
    public String getType(@NonNull Uri uri) {

        // Any resolver call asking for the MIME type of these URIs gets this RuntimeException.
        throw new RuntimeException("We are not implementing getType in crc kosher.");
    }

    @Override
    public Cursor query(@NonNull Uri uri, String[] projection, String selection, String[] selectionArgs,
                        String sortOrder) {

        Cursor retCursor;
        switch (sUriMatcher.match(uri)) {
            case SUB_CATEGORIES: {
                SQLiteQueryBuilder subcategoriesQueryBuilder = new SQLiteQueryBuilder();
                subcategoriesQueryBuilder.setTables(ItemsEntry.ITEMS_TABLE_NAME);
                subcategoriesQueryBuilder.setDistinct(true);
                subcategoriesQueryBuilder.setStrict(true);
                // Empty subcategories are left out, and with DISTINCT each remaining subcategory
                // comes back once, sorted ascending. The caller's selection is ANDed onto this
                // WHERE, so a category filter must come from the caller.
                subcategoriesQueryBuilder.appendWhere(ItemsEntry.COLUMN_SUBCATEGORY + " != ''");
                retCursor = subcategoriesQueryBuilder.query(mOpenHelper.getReadableDatabase(),
                        new String[]{ItemsEntry.COLUMN_SUBCATEGORY}, selection, selectionArgs,
                        null, null, ItemsEntry.COLUMN_SUBCATEGORY + " asc");
                break;
            }
            case ITEMS_PER_SUBCATEGORY: {
                // The segments are [items_per_subcategory, category, subcategory]. For
                // .../items_per_subcategory/Dairy/Cheese the bound arguments are Dairy and Cheese,
                // passed as arguments rather than pasted into the SQL.
                List<String> path = uri.getPathSegments();
                String category = path.get(1);
                String subcategory = path.get(2);
                String locationSelection = "category = ? AND subcategory = ?";
                retCursor = mOpenHelper.getReadableDatabase().query(
                        false,
                        ItemsEntry.ITEMS_TABLE_NAME, projection, locationSelection, new String[]{category, subcategory}, null, null, "name ASC", null);
                break;
            }
            case ITEMS_PER_CATEGORY: {
                String category = uri.getLastPathSegment();
                // The caller's selection and selectionArgs are replaced, not combined, here and in
                // the per-category and details cases below.
                selection = "category = ?";
                retCursor = mOpenHelper.getReadableDatabase().query(true,
                        ItemsEntry.ITEMS_TABLE_NAME, projection, selection, new String[]{category}, null, null, "name ASC", null);
                break;
            }
            case ITEMS_DETAILS: {
                String item_id = uri.getLastPathSegment();
                selection = ItemsEntry.COLUMN_ID + " = ?";
                retCursor = mOpenHelper.getReadableDatabase().query(true,
                        ItemsEntry.ITEMS_TABLE_NAME, projection, selection, new String[]{item_id}, null, null, null, null);
                break;
            }
            case ITEMS_SEARCH: {
                String search_terms = uri.getLastPathSegment();
                String sqlString = "Select * from ";
                sqlString += ItemsEntry.ITEMS_TABLE_NAME;
                sqlString += " where ";
                sqlString += ItemsEntry.COLUMN_NAME + " like ? OR ";
                sqlString += ItemsEntry.COLUMN_KEYWORDS + " like ?";
                sqlString += " order by name asc";
                // Wrapping the terms in % makes LIKE a substring match on name or keywords. "milk"
                // matches "Chocolate Milk", since SQLite's LIKE ignores ASCII case. Projection and
                // selection are ignored, and all columns are returned.
                String pattern = "%" + search_terms + "%";
                retCursor = mOpenHelper.getReadableDatabase().rawQuery(sqlString, new String[]{pattern, pattern});
                break;
            }
            case DISTINCT_CATEGORIES: {
                // Grouping by category yields one row per distinct category value. With a null
                // projection, the other columns come from one row of each group.
                retCursor = mOpenHelper.getReadableDatabase().query(true,
                        ItemsEntry.ITEMS_TABLE_NAME, projection, null, null, ItemsEntry.COLUMN_CATEGORY, null, null, null);
                break;
            }
            //Shiur Cases below
            case SHIURS_PER_CATEGORY: {
                String shiur_category = uri.getLastPathSegment();
                selection = "category = ?";
                retCursor = mOpenHelper.getReadableDatabase().query(true,
                        ShiursContract.ShiursEntry.SHIURS_TABLE_NAME, projection, selection, new String[]{shiur_category}, null, null, "halacha ASC", null);
                break;
            }
            case SHIURS_DETAILS: {
                String item_id = uri.getLastPathSegment();
                selection = ShiursContract.ShiursEntry.COLUMN_ID + " = ?";
                retCursor = mOpenHelper.getReadableDatabase().query(true,
                        ShiursContract.ShiursEntry.SHIURS_TABLE_NAME, projection, selection, new String[]{item_id}, null, null, null, null);
                break;
            }
            case SHIURS_DISTINCT_CATEGORIES: {
                retCursor = mOpenHelper.getReadableDatabase().query(true,
                        ShiursContract.ShiursEntry.SHIURS_TABLE_NAME, projection, null, null, ShiursContract.ShiursEntry.COLUMN_CATEGORY, null, null, null);
                break;
            }
            case SEARCH_SUGGEST:


                // A suggestion request must carry a numeric limit query parameter. Without one,
                // parseInt receives null and throws NumberFormatException.
                int limit = Integer.parseInt(uri.getQueryParameter("limit"));
                selection = uri.getLastPathSegment();
                // Fewer than three characters, such as "ab", returns null; "kos" goes on to
                // getSuggestions. This branch returns before setNotificationUri is reached.
                if (selection.length() > 2)
                    return getSuggestions(selection, limit);
                return null;
            default:
                throw new UnsupportedOperationException("Unknown uri: " + uri);
        }
        // Links the cursor to the request URI, so a notifyChange on it, such as the one in
        // bulkInsert, tells observers to requery.
        retCursor.setNotificationUri(getContext().getContentResolver(), uri);
        return retCursor;
    }

    /**
     * Returns every items column for rows whose suggestion text starts with the lowercased query.
     * For example, "Kos" becomes the pattern "kos%".
     */
    private Cursor getSuggestions(String query, int Limit) {
        query = query.toLowerCase();

        String sqlString = "Select * from ";
        sqlString += ItemsContract.ItemsEntry.ITEMS_TABLE_NAME;
        sqlString += " where ";
        sqlString += ItemsContract.ItemsEntry.COLUMN_SUGGESTIONS_1 + " like ?";
        return mOpenHelper.getReadableDatabase().rawQuery(sqlString, new String[]{query + "%"});
    }

    @Nullable
    @Override
    public Uri insert(Uri uri, ContentValues values) {


        return null;
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        return 0;
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        return 0;
    }

    @Override
    public int bulkInsert(Uri uri, ContentValues[] values) {
        final SQLiteDatabase db = mOpenHelper.getWritableDatabase();
        int returnCount = 0;
        sUriMatcher.match(uri);

        // Every bulk insert goes into the items table, whatever the uri.
        switch (ITEMS) {
            case ITEMS:
                // One transaction wraps all inserts, so the rows commit together. If an exception
                // escapes the loop, endTransaction in finally rolls back every row inserted so
                // far.
                db.beginTransaction();

                try {
                    for (ContentValues value : values) {

                        // insert returns -1 when a row fails, for example on a duplicate _id.
                        // returnCount therefore counts only stored rows, and a failed row does not
                        // stop the rest.
                        if (db.insert(ItemsEntry.ITEMS_TABLE_NAME, null, value) != -1)
                            returnCount++;
                    }
                    db.setTransactionSuccessful();
                } finally {
                    db.endTransaction();
                }
                // The notification is sent after the commit, so observers that requery see the new
                // rows.
                getContext().getContentResolver().notifyChange(uri, null);
                break;
            default:
                return super.bulkInsert(uri, values);
        }
        return returnCount;
    }


    @Override
    @TargetApi(Build.VERSION_CODES.HONEYCOMB)
    public void shutdown() {
        // Closes the database held by the shared helper before the base shutdown runs.
        mOpenHelper.close();
        super.shutdown();
    }
}
