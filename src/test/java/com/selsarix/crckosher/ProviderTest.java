/*
 * Queries every content path the screens use through the application's ContentResolver and
 * compares single columns against the expected rows. Two helpers keep the tests short: column
 * drains and closes a cursor into a list of one column's strings, and query asks an item path for
 * the id plus one named column. The tests also cover search suggestions, bulk insert and an
 * unknown path.
 */
package com.selsarix.crckosher;

import android.app.SearchManager;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.database.Cursor;
import android.net.Uri;

import com.selsarix.crckosher.data.ItemsContract;
import com.selsarix.crckosher.data.ItemsContract.ItemsEntry;
import com.selsarix.crckosher.data.ShiursContract.ShiursEntry;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

/** The provider's paths, through getContentResolver() as the screens use them. */
public class ProviderTest extends TestData {

    private final ContentResolver resolver = RuntimeEnvironment.getApplication().getContentResolver();

    /**
     * getColumnIndexOrThrow makes a missing column fail the test instead of reading index -1. A
     * null cursor throws before anything is read.
     */
    private static List<String> column(Cursor cursor, String name) {
        List<String> values = new ArrayList<>();
        while (cursor.moveToNext()) values.add(cursor.getString(cursor.getColumnIndexOrThrow(name)));
        cursor.close();
        return values;
    }

    private List<String> query(Uri uri, String column) {
        return column(resolver.query(uri, new String[]{ItemsEntry.COLUMN_ID, column}, null, null, null), column);
    }

    @Test
    public void itemPaths() {
        // The expected list is in ascending character order, and the leading space puts " Passover
        // 2019" first.
        assertEquals(Arrays.asList(" Passover 2019", "Bakeries", "Beverages", "Food", "Recommended Kosher Symbols"),
                column(resolver.query(ItemsEntry.CATEGORIES_URI, new String[]{"category"}, null, null, null), "category"));
        assertEquals(Arrays.asList("Cereal", "Snacks"), column(resolver.query(ItemsEntry.SUBCATEGORIES_PER_CATEGORY_URI,
                null, "category = ?", new String[]{"Food"}, null), "subcategory"));
        assertEquals(Arrays.asList("Corn Flakes", "Oat Rings", "Pretzels"),
                query(ItemsEntry.buildItemsListWithCategory("Food"), "name"));
        assertEquals(Arrays.asList("Corn Flakes", "Oat Rings"),
                query(ItemsEntry.buildItemsListWithSubCategory("Food", "Cereal"), "name"));
        assertEquals(Arrays.asList("Kosher for Passover"), query(ItemsEntry.buildItemDetails("7"), "status"));
        // "citrus" appears only in Orange Juice's keywords, not in its name, so the search must
        // read keywords.
        assertEquals(Arrays.asList("Orange Juice"), query(ItemsEntry.buildItemsListWithSearchTerms("citrus"), "name"));
    }

    @Test
    public void suggestionsTakeThreeLettersAndALimit() {
        // The typed "MAT" matches the stored "matzah", so the suggestion match ignores case.
        Uri suggest = ItemsContract.BASE_CONTENT_URI.buildUpon().appendPath(SearchManager.SUGGEST_URI_PATH_QUERY)
                .appendPath("MAT").appendQueryParameter("limit", "50").build();
        Cursor cursor = resolver.query(suggest, null, null, null, null);
        assertEquals(Arrays.asList("matzah"), column(cursor, SearchManager.SUGGEST_COLUMN_TEXT_1));
        Uri twoLetters = ItemsContract.BASE_CONTENT_URI.buildUpon().appendPath(SearchManager.SUGGEST_URI_PATH_QUERY)
                .appendPath("ma").appendQueryParameter("limit", "50").build();
        // Two letters give no cursor at all rather than an empty one.
        assertNull(resolver.query(twoLetters, null, null, null, null));
    }

    @Test
    public void shiurPaths() {
        assertEquals(Arrays.asList("Berachos", "Shabbos"),
                column(resolver.query(ShiursEntry.CATEGORIES_URI, new String[]{"category"}, null, null, null), "category"));
        assertEquals(Arrays.asList("Hilchos Shabbos 253", "Hilchos Shabbos 302"),
                column(resolver.query(ShiursEntry.buildShiursListWithCategory("Shabbos"), null, null, null, null), "halacha"));
        assertEquals(Arrays.asList("Fruit and vegetables"),
                column(resolver.query(ShiursEntry.buildShiurDetails("3"), null, null, null, null), "topics"));
    }

    @Test
    public void bulkInsertCountsTheItemsRows() {
        ContentValues first = new ContentValues();
        first.put(ItemsEntry.COLUMN_NAME, "Apple Sauce");
        ContentValues second = new ContentValues();
        second.put(ItemsEntry.COLUMN_NAME, "Grape Juice");
        // The rows carry no ids, and the call returns the number of values given, here 2.
        assertEquals(2, resolver.bulkInsert(ItemsEntry.CONTENT_URI, new ContentValues[]{first, second}));
    }

    @Test(expected = UnsupportedOperationException.class)
    public void unknownUriThrows() {
        // A path the provider does not match must throw rather than return null.
        resolver.query(ItemsContract.BASE_CONTENT_URI.buildUpon().appendPath("nothing").build(), null, null, null, null);
    }
}
