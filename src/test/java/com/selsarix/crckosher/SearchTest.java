/*
 * Runs ItemsActivity as a search intent starts it and checks which item titles it lists, then
 * picks the first search suggestion in MainActivity and checks which details screen it opens. The
 * rows come from the database that TestData seeds before each test.
 */
package com.selsarix.crckosher;

import android.app.SearchManager;
import android.content.Intent;
import android.net.Uri;
import android.widget.SearchView;
import android.widget.SimpleCursorAdapter;

import com.selsarix.crckosher.activities.ItemDetailsActivity;
import com.selsarix.crckosher.activities.ItemsActivity;
import com.selsarix.crckosher.activities.MainActivity;
import com.selsarix.crckosher.data.ItemsContract;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.fakes.RoboMenu;

import java.util.Arrays;
import java.util.Collections;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** Search as the framework starts it, and a picked suggestion. */
public class SearchTest extends TestData {

    /**
     * Builds and sets up the activity with an ACTION_SEARCH intent that carries the query in
     * SearchManager.QUERY, the same extra the framework sends for a search.
     */
    private static ItemsActivity search(String query) {
        return Robolectric.buildActivity(ItemsActivity.class,
                new Intent(Intent.ACTION_SEARCH).putExtra(SearchManager.QUERY, query)).setup().get();
    }

    @Test
    public void searchListsTheItemsWhoseKeywordsHoldTheWord() {
        // With the seeded feed, "citrus" gives exactly one title and "lemonade" gives an empty
        // list rather than an error.
        assertEquals(Arrays.asList("Orange Juice"), TestData.rows(search("citrus"), R.id.item_title_field));
        assertEquals(Collections.emptyList(), TestData.rows(search("lemonade"), R.id.item_title_field));
    }

    @Test
    public void pickedSuggestionOpensItsItemDetails() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        RoboMenu menu = new RoboMenu(main);
        // Fills a RoboMenu through the activity's own onCreateOptionsMenu so that the SearchView
        // action view can be fetched and given an adapter.
        main.onCreateOptionsMenu(menu);
        SearchView searchView = (SearchView) menu.findItem(R.id.action_search).getActionView();
        // What the framework queries for "pre" with the searchable config's authority.
        Uri suggest = ItemsContract.BASE_CONTENT_URI.buildUpon().appendPath(SearchManager.SUGGEST_URI_PATH_QUERY)
                .appendPath("pre").appendQueryParameter("limit", "50").build();
        // The adapter's cursor is the provider's suggestion result for "pre". onSuggestionClick(0)
        // reads the first row of that cursor, so the order the provider returns decides which item
        // opens.
        searchView.setSuggestionsAdapter(new SimpleCursorAdapter(main, android.R.layout.simple_list_item_1,
                main.getContentResolver().query(suggest, null, null, null, null),
                new String[]{SearchManager.SUGGEST_COLUMN_TEXT_1}, new int[]{android.R.id.text1}, 0));

        main.onSuggestionClick(0);
        Intent details = shadowOf(main).getNextStartedActivity();
        assertEquals(ItemDetailsActivity.class.getName(), details.getComponent().getClassName());
        // Id 5 is what the first "pre" suggestion row carries in the seeded data. A missing extra
        // would read back as the default 0 and fail here.
        assertEquals(5, details.getIntExtra(MainActivity.EXTRA_ITEM_ID, 0));
    }
}
