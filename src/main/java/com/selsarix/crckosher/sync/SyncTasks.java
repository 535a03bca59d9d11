package com.selsarix.crckosher.sync;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.os.Handler;

import com.selsarix.crckosher.data.DbHelpler;
import com.selsarix.crckosher.fetch.FetchItems;
import com.selsarix.crckosher.fetch.InsertImportedData;
import com.selsarix.crckosher.fetch.TestFetchImages;
import com.selsarix.crckosher.models.Item;
import com.selsarix.crckosher.models.Shiur;
import com.selsarix.crckosher.utils.LongThread;
import com.selsarix.crckosher.utils.PreferenceUtilities;
import com.selsarix.crckosher.utils.Text;

import java.util.List;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public class SyncTasks {

    /**
     * Never assigned here, so it stays null and LongThread skips sending its completion message.
     */
    private static Handler handler;

    /**
     * Syncs the database, downloads missing item images and records the sync date.
     */
    public static void executeTask(Context context) {
        // Items and shiurs are inserted before images are fetched, because the image list is read
        // from what was just stored.
        syncDatabase(context);
        importImages(context);
        // The sync date is recorded as soon as downloads are queued, not when they finish, and
        // also when some of them fail.
        PreferenceUtilities.incrementSyncDate(context);
    }

    /**
     * Fetches items and shiurs and inserts them into the local database.
     */
    private static void syncDatabase(Context context){
        FetchItems fetchItems = new FetchItems();
        List<Item> imported_items = fetchItems.RetrieveItems();
        List<Shiur> imported_shiurs = fetchItems.RetrieveShiurs();
        DbHelpler dbHelpler = new DbHelpler(context);
        SQLiteDatabase db = dbHelpler.getWritableDatabase();
        InsertImportedData.insertItems(db,imported_items);
        InsertImportedData.insertShiurs(db,imported_shiurs);
        dbHelpler.close();
    }

    /**
     * Downloads the images of items that need them on a thread pool.
     */
    private static void importImages(Context context) {

        TestFetchImages tfi = new TestFetchImages(context);
        List<Item> ItemsToDownload = tfi.ItemsToDownload();

        // The pool is sized at twice the core count, for example 8 threads on a 4-core device;
        // extra tasks wait in the unbounded queue.
        int NUMBER_OF_CORES = Runtime.getRuntime().availableProcessors();
        // Instantiates the queue of Runnables as a LinkedBlockingQueue
        final BlockingQueue<Runnable> workQueue = new LinkedBlockingQueue<Runnable>();
        // Sets the amount of time an idle thread waits before terminating
        final int KEEP_ALIVE_TIME = 60;
        // Sets the Time Unit to seconds
        final TimeUnit KEEP_ALIVE_TIME_UNIT = TimeUnit.SECONDS;
        // Creates a thread pool manager
        ThreadPoolExecutor pool = new ThreadPoolExecutor(
                NUMBER_OF_CORES*2,       // Initial pool size
                NUMBER_OF_CORES*2,       // Max pool size
                KEEP_ALIVE_TIME,
                KEEP_ALIVE_TIME_UNIT,
                workQueue);

        // Task numbers start at 1 and go up by one per queued image; they become the message
        // "what" code.
        int tc = 1;

        for (Item i : ItemsToDownload) {

            String full_image_path = System.getProperty("crckosher.images", "https://images.kosher-directory.example/Item_Images/") + i.get_image();
            // The image name is joined to the URL unencoded, so illegal characters are escaped
            // only after joining.
            full_image_path = Text.convertToURLEscapingIllegalCharacters(full_image_path);
            pool.execute(new LongThread(tc, full_image_path, i.get_image(), context, handler));

            tc++;
        }
        pool.shutdown();
    }

}
