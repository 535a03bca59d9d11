/*
 * Acts as the start screen: it lists item categories from the provider, schedules the periodic
 * sync, and routes category taps to the symbols list, a subcategory list or an items list. It also
 * hosts the search view, whose suggestions open item details directly, and a menu action for
 * shiurs. The two static helpers, showList and showItemDetails, are shared by the other screens,
 * so every list uses one layout and every details request uses one extra.
 */
package com.selsarix.crckosher.activities;

import android.app.Activity;
import android.app.SearchManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.provider.BaseColumns;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.SearchView;

import com.selsarix.crckosher.R;
import com.selsarix.crckosher.adapters.ItemCategoriesAdapter;
import com.selsarix.crckosher.data.ItemsContract.ItemsEntry;
import com.selsarix.crckosher.models.Categories;
import com.selsarix.crckosher.sync.NotificationUtils;
import com.selsarix.crckosher.sync.SyncTasks;
import com.selsarix.crckosher.sync.SyncUtils;
import com.selsarix.crckosher.utils.PreferenceUtilities;

/**
 * Lists the item categories, with the last sync date under the title.
 */
public class MainActivity extends Activity implements ItemCategoriesAdapter.CategoriesAdapterOnClickHandler,
        SearchView.OnSuggestionListener {

    /**
     * These are the extra keys the other screens read. The category value is passed exactly as
     * stored, leading spaces included.
     */
    public static final String EXTRA_CATEGORY = "category";
    public static final String EXTRA_SUBCATEGORY = "subcategory";
    public static final String EXTRA_ITEM_ID = "item_id";

    /**
     * The adapter is kept so showCategories can refill the list after the first sync. mSearchView
     * is kept so onSuggestionClick can reach the suggestions cursor.
     */
    private ItemCategoriesAdapter mAdapter;
    private SearchView mSearchView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mAdapter = new ItemCategoriesAdapter(this, this);
        showList(this, mAdapter);
        SyncUtils.scheduleSync(this);
        NotificationUtils.clearAllNotifications(this);
        // A fresh install holds no items yet; the scheduled job would first run 20 hours later.
        if (showCategories() == 0) {
            // The sync runs off the main thread, and the list is refilled on the UI thread only
            // after the sync returns.
            new Thread(new Runnable() {
                @Override
                public void run() {
                    SyncTasks.executeTask(MainActivity.this);
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            showCategories();
                        }
                    });
                }
            }).start();
        }
    }

    /**
     * Swaps a new categories cursor into the adapter, refreshes the sync-date subtitle and returns
     * the row count, where 0 means nothing is stored yet.
     */
    private int showCategories() {
        Cursor cursor = getContentResolver().query(ItemsEntry.CATEGORIES_URI,
                new String[]{ItemsEntry.COLUMN_CATEGORY}, null, null, null);
        mAdapter.swapCursor(cursor);
        getActionBar().setSubtitle(PreferenceUtilities.getSyncDate(this));
        return cursor.getCount();
    }

    @Override
    public void onClick(String category) {
        Class<?> screen = ItemsActivity.class;
        // Symbol rows go to the image list. Any other category goes to SubCategoriesActivity when
        // it has at least one subcategory row, and otherwise straight to ItemsActivity.
        if (Categories.HECHSHER.equals(category)) {
            screen = HechshersActivity.class;
        } else {
            Cursor subcategories = getContentResolver().query(ItemsEntry.SUBCATEGORIES_PER_CATEGORY_URI,
                    null, "category = ?", new String[]{category}, null);
            if (subcategories.getCount() > 0) screen = SubCategoriesActivity.class;
            subcategories.close();
        }
        startActivity(new Intent(this, screen).putExtra(EXTRA_CATEGORY, category));
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.main, menu);
        SearchManager searchManager = (SearchManager) getSystemService(Context.SEARCH_SERVICE);
        mSearchView = (SearchView) menu.findItem(R.id.action_search).getActionView();
        // Pointing the searchable info at ItemsActivity sends submitted searches there, not to
        // this screen.
        mSearchView.setSearchableInfo(searchManager.getSearchableInfo(new ComponentName(this, ItemsActivity.class)));
        mSearchView.setOnSuggestionListener(this);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.action_shiurs) {
            startActivity(new Intent(this, ShiurCategoriesActivity.class));
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public boolean onSuggestionSelect(int position) {
        // Returning false leaves selection handling to the search view.
        return false;
    }

    /**
     * The suggestion rows carry no intent columns, so the picked row's item is opened by its _id.
     */
    @Override
    public boolean onSuggestionClick(int position) {
        Cursor cursor = mSearchView.getSuggestionsAdapter().getCursor();
        cursor.moveToPosition(position);
        showItemDetails(this, cursor.getInt(cursor.getColumnIndex(BaseColumns._ID)));
        return true;
    }

    /**
     * Sets the shared list layout and attaches the adapter with a vertical linear layout manager.
     * Callers swap in their cursor afterwards.
     */
    static void showList(Activity activity, RecyclerView.Adapter<?> adapter) {
        activity.setContentView(R.layout.activity_list);
        RecyclerView recyclerView = activity.findViewById(R.id.recyclerview);
        recyclerView.setLayoutManager(new LinearLayoutManager(activity));
        recyclerView.setAdapter(adapter);
    }

    static void showItemDetails(Context context, int itemId) {
        context.startActivity(new Intent(context, ItemDetailsActivity.class).putExtra(EXTRA_ITEM_ID, itemId));
    }
}
