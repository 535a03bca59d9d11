/*
 * Holds the URIs, MIME strings and column names for shiur data. It uses the same authority as
 * ItemsContract, so ItemsProvider answers these URIs as well, through the shiur paths registered
 * in its UriMatcher. The column constants also define the shiurs table that DbHelpler creates.
 */
package com.selsarix.crckosher.data;

import android.content.ContentResolver;
import android.net.Uri;
import android.provider.BaseColumns;

public class ShiursContract {

    public static final String CONTENT_AUTHORITY = "com.selsarix.crckosher";

    // Use CONTENT_AUTHORITY to create the base of all URI's which apps will use to contact
    // the content provider.
    public static final Uri BASE_CONTENT_URI = Uri.parse("content://" + CONTENT_AUTHORITY);
    public static final String PATH_SHIURS = "shiurs";
    /**
     * ItemsProvider matches the categories, per-category and details paths. The last two expect
     * one more segment after the path.
     */
    public static final String PATH_SHIUR_CATEGORIES = "shiur_categories";
    public static final String PATH_SHIUR_PER_CATEGORY = "shiurs_per_category";
    public static final String PATH_SHIUR_DETAILS = "shiur_details";

    public static final class ShiursEntry implements BaseColumns {

        public static final Uri CONTENT_URI = BASE_CONTENT_URI.buildUpon().appendPath(PATH_SHIURS).build();
        public static final Uri CATEGORIES_URI = BASE_CONTENT_URI.buildUpon().appendPath(PATH_SHIUR_CATEGORIES).build();
        private static final Uri SHIURS_PER_CATEGORY_URI = BASE_CONTENT_URI.buildUpon().appendPath(PATH_SHIUR_PER_CATEGORY).build();
        private static final Uri SHIUR_DETAILS_URI = BASE_CONTENT_URI.buildUpon().appendPath(PATH_SHIUR_DETAILS).build();

        /**
         * These are cursor MIME strings of the form vnd.android.cursor.dir/... for a list of
         * shiurs and vnd.android.cursor.item/... for one shiur.
         */
        public static final String CONTENT_TYPE =
                ContentResolver.CURSOR_DIR_BASE_TYPE + "/" + CONTENT_AUTHORITY + "/" + PATH_SHIURS;
        public static final String CONTENT_SHIUR_TYPE =
                ContentResolver.CURSOR_ITEM_BASE_TYPE + "/" + CONTENT_AUTHORITY + "/" + PATH_SHIURS;

        // Table name
        public static final String SHIURS_TABLE_NAME = "shiurs";

        // Shiurs table column names
        public static final String COLUMN_ID = "_id";
        public static final String COLUMN_CATEGORY = "category";
        public static final String COLUMN_NUMBER = "number";
        public static final String COLUMN_HALACHA = "halacha";
        public static final String COLUMN_DATE_DISPLAY = "datedisplay";
        public static final String COLUMN_TOPICS = "topics";
        public static final String COLUMN_URL = "url";

        /**
         * Returns segment 1. For example, Shabbos from .../shiurs_per_category/Shabbos. A
         * single-segment URI makes get(1) throw IndexOutOfBoundsException.
         */
        public static String getLocationSettingFromUri(Uri uri) {

            return uri.getPathSegments().get(1);
        }


        /**
         * Produces .../shiurs_per_category/{category}. The provider reads it back with
         * getLastPathSegment and filters the category column by it.
         */
        public static Uri buildShiursListWithCategory(String category) {
            return SHIURS_PER_CATEGORY_URI.buildUpon().appendPath(category).build();
        }

        /**
         * For example, buildShiurDetails("12") yields .../shiur_details/12, which selects the
         * shiur row whose _id is 12.
         */
        public static Uri buildShiurDetails(String shiur_id) {
            return SHIUR_DETAILS_URI.buildUpon().appendPath(shiur_id).build();
        }

    }
}
