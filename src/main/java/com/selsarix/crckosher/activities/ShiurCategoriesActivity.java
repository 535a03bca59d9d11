/*
 * Lists the shiur categories from the shiurs provider and opens ShiursActivity for the tapped one.
 * The category is passed under MainActivity.EXTRA_CATEGORY, the same key ShiursActivity reads.
 */
package com.selsarix.crckosher.activities;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.selsarix.crckosher.adapters.ShiurCategoriesAdapter;
import com.selsarix.crckosher.data.ShiursContract.ShiursEntry;

/**
 * Lists the shiur categories.
 */
public class ShiurCategoriesActivity extends Activity implements ShiurCategoriesAdapter.ShiurCategoriesAdapterOnClickHandler {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ShiurCategoriesAdapter adapter = new ShiurCategoriesAdapter(this, this);
        MainActivity.showList(this, adapter);
        adapter.swapCursor(getContentResolver().query(ShiursEntry.CATEGORIES_URI,
                new String[]{ShiursEntry.COLUMN_CATEGORY}, null, null, null));
    }

    @Override
    public void onClick(String category) {
        // The category string goes unchanged into the extra, and ShiursActivity builds its list
        // query from it.
        startActivity(new Intent(this, ShiursActivity.class).putExtra(MainActivity.EXTRA_CATEGORY, category));
    }
}
