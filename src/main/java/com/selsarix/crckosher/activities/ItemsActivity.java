/*
 * Builds one items query from the starting intent and shows its id and name columns in the shared
 * list, and a tap opens that item's details. A search intent wins over any category extras, a
 * subcategory extra narrows the category, and otherwise the whole category is listed.
 */
package com.selsarix.crckosher.activities;

import android.app.Activity;
import android.app.SearchManager;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import com.selsarix.crckosher.adapters.ItemsListAdapter;
import com.selsarix.crckosher.data.ItemsContract.ItemsEntry;
import com.selsarix.crckosher.models.Item;

/**
 * Lists the items of a category, of a category's subcategory, or, as the searchable activity,
 * those whose name or keywords hold the searched words.
 */
public class ItemsActivity extends Activity implements ItemsListAdapter.ItemsAdapterOnClickHandler {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ItemsListAdapter adapter = new ItemsListAdapter(this, this);
        MainActivity.showList(this, adapter);
        Intent intent = getIntent();
        String category = intent.getStringExtra(MainActivity.EXTRA_CATEGORY);
        String subcategory = intent.getStringExtra(MainActivity.EXTRA_SUBCATEGORY);
        Uri uri;
        // MainActivity's search view names this activity as its searchable target, so submitted
        // searches arrive here with ACTION_SEARCH and the typed text under SearchManager.QUERY.
        if (Intent.ACTION_SEARCH.equals(intent.getAction())) {
            uri = ItemsEntry.buildItemsListWithSearchTerms(intent.getStringExtra(SearchManager.QUERY));
        } else if (subcategory != null) {
            // The category extra must be set as well, and SubCategoriesActivity sends both.
            uri = ItemsEntry.buildItemsListWithSubCategory(category, subcategory);
        } else {
            uri = ItemsEntry.buildItemsListWithCategory(category);
        }
        adapter.swapCursor(getContentResolver().query(uri,
                new String[]{ItemsEntry.COLUMN_ID, ItemsEntry.COLUMN_NAME}, null, null, null));
    }

    @Override
    public void onClick(Item item) {
        MainActivity.showItemDetails(this, item.get_id());
    }
}
