/*
 * Shows the recommended kosher symbols in the shared list layout and opens an item's details on a
 * tap. The query asks only for id, name and image, so the adapter has just those columns, and a
 * tap passes only the item's id to MainActivity.showItemDetails.
 */
package com.selsarix.crckosher.activities;

import android.app.Activity;
import android.os.Bundle;

import com.selsarix.crckosher.adapters.HechshersAdapter;
import com.selsarix.crckosher.data.ItemsContract.ItemsEntry;
import com.selsarix.crckosher.models.Categories;
import com.selsarix.crckosher.models.Item;

/**
 * Lists the recommended kosher symbols, each with its saved image.
 */
public class HechshersActivity extends Activity implements HechshersAdapter.HechshersAdapterOnClickHandler {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        HechshersAdapter adapter = new HechshersAdapter(this, this);
        MainActivity.showList(this, adapter);
        adapter.swapCursor(getContentResolver().query(ItemsEntry.buildItemsListWithCategory(Categories.HECHSHER),
                new String[]{ItemsEntry.COLUMN_ID, ItemsEntry.COLUMN_NAME, ItemsEntry.COLUMN_IMAGE}, null, null, null));
    }

    @Override
    public void onClick(Item item) {
        // Only the id is passed, and the details screen queries everything else itself.
        MainActivity.showItemDetails(this, item.get_id());
    }
}
