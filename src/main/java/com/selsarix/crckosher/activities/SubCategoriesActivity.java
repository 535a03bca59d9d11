/*
 * Lists the subcategories of the category it was started with and, on a tap, opens ItemsActivity
 * with both the category and the subcategory. The category is held in mCategory because the click
 * handler receives only the subcategory.
 */
package com.selsarix.crckosher.activities;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.selsarix.crckosher.adapters.ItemSubCategoriesAdapter;
import com.selsarix.crckosher.data.ItemsContract.ItemsEntry;

/**
 * Lists the subcategories of the category in the extras.
 */
public class SubCategoriesActivity extends Activity implements ItemSubCategoriesAdapter.CategoriesAdapterOnClickHandler {

    private String mCategory;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mCategory = getIntent().getStringExtra(MainActivity.EXTRA_CATEGORY);
        ItemSubCategoriesAdapter adapter = new ItemSubCategoriesAdapter(this, this);
        MainActivity.showList(this, adapter);
        // A null projection asks for every column the provider returns for this path.
        adapter.swapCursor(getContentResolver().query(ItemsEntry.SUBCATEGORIES_PER_CATEGORY_URI,
                null, "category = ?", new String[]{mCategory}, null));
    }

    @Override
    public void onClick(String subcategory) {
        // Both extras are needed, because ItemsActivity lists by subcategory only when the
        // subcategory extra is present.
        startActivity(new Intent(this, ItemsActivity.class)
                .putExtra(MainActivity.EXTRA_CATEGORY, mCategory)
                .putExtra(MainActivity.EXTRA_SUBCATEGORY, subcategory));
    }
}
