/*
 * Seeds the database before each subclass test by parsing the stub items and shiurs feeds with the
 * app's own parser and insert code, and shuts the content provider after each test. Its static
 * helpers are also used by other tests: reading a feed, counting a query's rows, reading the texts
 * a RecyclerView lists, and polling a condition while running the main looper.
 */
package com.selsarix.crckosher;

import android.app.Activity;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.selsarix.crckosher.api.JsonParsing;
import com.selsarix.crckosher.data.DbHelpler;
import com.selsarix.crckosher.data.ItemsContract;
import com.selsarix.crckosher.fetch.InsertImportedData;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Fills the database from the stand-in server's feeds, and reads what a screen lists. Its
 * subclasses run over those rows.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class TestData {

    @Before
    public void seedDatabase() throws Exception {
        seed();
    }

    @After
    public void closeDatabase() {
        closeProvider();
    }

    public static final String FEEDS = "stubs/server/www/api/";

    public static void seed() throws Exception {
        // Writes straight through a new DbHelpler, bypassing the provider. The helper is closed
        // after both inserts.
        DbHelpler helper = new DbHelpler(RuntimeEnvironment.getApplication());
        InsertImportedData.insertItems(helper.getWritableDatabase(), JsonParsing.parseItems(read("items")));
        InsertImportedData.insertShiurs(helper.getWritableDatabase(), JsonParsing.parseShiurs(read("shiurs")));
        helper.close();
    }

    public static String read(String feed) throws Exception {
        // The path is relative to the working directory, so tests must run from the folder that
        // holds stubs/.
        return new String(Files.readAllBytes(Paths.get(FEEDS + feed)), "UTF-8");
    }

    public static int rowCount(android.content.Context context, android.net.Uri uri) {
        // Counts every row the provider returns for the URI, with no projection or selection.
        android.database.Cursor cursor = context.getContentResolver().query(uri, null, null, null, null);
        int count = cursor.getCount();
        cursor.close();
        return count;
    }

    public static void closeProvider() {
        // Shuts the app's provider instance through its client, so its database is closed between
        // tests.
        RuntimeEnvironment.getApplication().getContentResolver()
                .acquireContentProviderClient(ItemsContract.CONTENT_AUTHORITY).getLocalContentProvider().shutdown();
    }

    /** The rows a list screen shows, each as the text of the given view. */
    public static List<String> rows(Activity activity, int textId) {
        RecyclerView list = activity.findViewById(R.id.recyclerview);
        List<String> rows = new ArrayList<>();
        // Reads every child, not only those on screen. The stub RecyclerView adds one view per
        // item, so the result is the whole list in adapter order.
        for (int i = 0; i < list.getChildCount(); i++) {
            rows.add(((TextView) list.getChildAt(i).findViewById(textId)).getText().toString());
        }
        return rows;
    }

    public static View row(Activity activity, int position) {
        // Returns null for a position past the last child.
        return ((RecyclerView) activity.findViewById(R.id.recyclerview)).getChildAt(position);
    }

    /** Runs the main looper until the condition holds, for ten seconds at most. */
    public static void waitFor(Callable<Boolean> condition) throws Exception {
        // 500 rounds with a 20 ms sleep make the ten-second limit. Each round runs the main
        // looper's pending tasks, so callbacks posted there can change the condition.
        for (int i = 0; i < 500 && !condition.call(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        // Checks once more after the loop, so a condition that is still false after 500 rounds
        // fails the test.
        assertTrue(condition.call());
    }
}
