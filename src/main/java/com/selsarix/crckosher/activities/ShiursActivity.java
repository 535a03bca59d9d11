package com.selsarix.crckosher.activities;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import com.selsarix.crckosher.adapters.ShiursListAdapter;
import com.selsarix.crckosher.data.ShiursContract.ShiursEntry;
import com.selsarix.crckosher.models.Shiur;

/**
 * Lists the shiurs of the category in the extras; a click plays the shiur's url.
 */
public class ShiursActivity extends Activity implements ShiursListAdapter.ShiursAdapterOnClickHandler {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ShiursListAdapter adapter = new ShiursListAdapter(this, this);
        MainActivity.showList(this, adapter);
        // All columns in table order: the adapter reads them by index.
        adapter.swapCursor(getContentResolver().query(ShiursEntry.buildShiursListWithCategory(
                getIntent().getStringExtra(MainActivity.EXTRA_CATEGORY)), null, null, null, null));
    }

    @Override
    public void onClick(Shiur shiur) {
        // The stored url is handed as is to whichever app views it. The test expects this exact
        // url as the intent data.
        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(shiur.get_url())));
    }
}
