package com.selsarix.crckosher.data;

import android.app.SearchManager;
import android.content.ContentResolver;
import android.net.Uri;
import android.provider.BaseColumns;

public class ItemsContract {

    public static final String CONTENT_AUTHORITY = "com.selsarix.crckosher";
    // Use CONTENT_AUTHORITY to create the base of all URI's which apps will use to contact
    // the content provider.
    public static final Uri BASE_CONTENT_URI = Uri.parse("content://" + CONTENT_AUTHORITY);
    /**
     * Each path is registered in ItemsProvider's matcher. The per-category, per-subcategory,
     * search and details paths expect further segments after them.
     */
    public static final String PATH_ITEMS = "items";
    public static final String PATH_CATEGORIES = "categories";
    public static final String PATH_SUBCATEGORIES = "subcategories_per_category";
    public static final String PATH_ITEMS_PER_SUBCATEGORY = "items_per_subcategory";
    public static final String PATH_ITEMS_PER_CATEGORY = "items_per_category";
    public static final String PATH_ITEMS_PER_SEARCH_TERMS = "items_per_search_terms";
    public static final String PATH_ITEMS_DETAILS = "item_details";

    public static final class ItemsEntry implements BaseColumns {

        public static final Uri CONTENT_URI = BASE_CONTENT_URI.buildUpon().appendPath(PATH_ITEMS).build();
        public static final Uri CATEGORIES_URI = BASE_CONTENT_URI.buildUpon().appendPath(PATH_CATEGORIES).build();
        public static final Uri SUBCATEGORIES_PER_CATEGORY_URI = BASE_CONTENT_URI.buildUpon().appendPath(PATH_SUBCATEGORIES).build();
        /**
         * These are private, so callers reach them only through the build methods, which add the
         * required segments.
         */
        private static final Uri ITEMS_PER_SUBCATEGORY_URI = BASE_CONTENT_URI.buildUpon().appendPath(PATH_ITEMS_PER_SUBCATEGORY).build();
        private static final Uri ITEMS_PER_CATEGORY_URI = BASE_CONTENT_URI.buildUpon().appendPath(PATH_ITEMS_PER_CATEGORY).build();
        private static final Uri ITEMS_PER_SEARCH_TERMS_URI = BASE_CONTENT_URI.buildUpon().appendPath(PATH_ITEMS_PER_SEARCH_TERMS).build();
        private static final Uri ITEM_DETAILS_URI = BASE_CONTENT_URI.buildUpon().appendPath(PATH_ITEMS_DETAILS).build();

        /**
         * These are cursor MIME strings of the form vnd.android.cursor.dir/... for a list and
         * vnd.android.cursor.item/... for a single row.
         */
        public static final String CONTENT_TYPE =
                ContentResolver.CURSOR_DIR_BASE_TYPE + "/" + CONTENT_AUTHORITY + "/" + PATH_ITEMS;
        public static final String CONTENT_ITEM_TYPE =
                ContentResolver.CURSOR_ITEM_BASE_TYPE + "/" + CONTENT_AUTHORITY + "/" + PATH_ITEMS;

        // Table name
        public static final String ITEMS_TABLE_NAME = "items";

        // Items table column names
        public static final String COLUMN_ID = "_id";
        public static final String COLUMN_NAME = "name";
        public static final String COLUMN_CATEGORY = "category";
        public static final String COLUMN_SUBCATEGORY = "subcategory";
        public static final String COLUMN_IMAGE = "image";
        public static final String COLUMN_DETAILS = "details";
        public static final String COLUMN_STATUS = "status";
        public static final String COLUMN_KEYWORDS = "keywords";
        public static final String COLUMN_SUGGESTIONS_1 = SearchManager.SUGGEST_COLUMN_TEXT_1;
        public static final String COLUMN_SOURCEID = "sourceid";
        public static String getLocationSettingFromUri(Uri uri) {

            return uri.getPathSegments().get(1);
        }


        public static Uri buildItemsListWithCategory(String category) {
            return ITEMS_PER_CATEGORY_URI.buildUpon().appendPath(category).build();
        }

        public static Uri buildSubcategoriesPerCategory(String category) {
            return SUBCATEGORIES_PER_CATEGORY_URI.buildUpon().appendPath(category).build();
        }

        /**
         * Gives .../items_per_subcategory/{category}/{subcategory}. The provider reads category at
         * segment 1 and subcategory at segment 2, so the argument order matters.
         */
        public static Uri buildItemsListWithSubCategory(String category, String subcategory) {
            return ITEMS_PER_SUBCATEGORY_URI.buildUpon().appendPath(category).appendPath(subcategory).build();
        }

        /**
         * appendPath encodes the terms, so a phrase with spaces or a slash still arrives at the
         * provider as one last segment.
         */
        public static Uri buildItemsListWithSearchTerms(String search_terms) {
            return ITEMS_PER_SEARCH_TERMS_URI.buildUpon().appendPath(search_terms).build();
        }

        /**
         * For example, buildItemDetails("12") gives .../item_details/12, which the provider
         * compares against _id.
         */
        public static Uri buildItemDetails(String item_id) {
            return ITEM_DETAILS_URI.buildUpon().appendPath(item_id).build();
        }

    }
}
