/*
 * Runs the app's sync against a local HTTP server that serves copies of the stub feeds and images
 * from a temporary folder. It checks the rows, sync date, notification and image files the sync
 * leaves behind. Each test gets its own server on a free port, and system properties point the app
 * at that server; the properties and the content provider are cleared after each test. One test
 * edits the served items feed between two job runs, one points at a closed port, one resets the
 * scheduling flag to count log lines, and one starts MainActivity on an unseeded database.
 */
package com.selsarix.crckosher;

import android.app.Application;
import android.app.NotificationManager;
import android.content.Context;

import com.firebase.jobdispatcher.JobParameters;
import com.selsarix.crckosher.activities.MainActivity;
import com.selsarix.crckosher.data.ItemsContract.ItemsEntry;
import com.selsarix.crckosher.sync.CrCSyncFirebaseJobService;
import com.selsarix.crckosher.sync.NotificationUtils;
import com.selsarix.crckosher.sync.SyncTasks;
import com.selsarix.crckosher.sync.SyncUtils;
import com.selsarix.crckosher.utils.PreferenceUtilities;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import java.io.File;
import java.lang.reflect.Field;
import java.net.ServerSocket;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.Arrays;

import standin.StandInServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.robolectric.Shadows.shadowOf;

/** The sync against the stand-in server, started as its host starts it. */
@RunWith(RobolectricTestRunner.class)
public class SyncTest {

    private final Application app = RuntimeEnvironment.getApplication();
    private final NotificationManager notifications =
            (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
    private Path www;
    private HttpServer server;

    @Before
    public void startServer() throws Exception {
        www = Files.createTempDirectory("www");
        // Only these four files are copied. Any other path the app requests gets a 404 from the
        // server.
        for (String file : new String[]{"api/items", "api/shiurs", "Item_Images/blue square.png", "Item_Images/red_diamond.png"}) {
            Files.createDirectories(www.resolve(file).getParent());
            Files.copy(Paths.get("stubs/server/www", file), www.resolve(file));
        }
        // Port 0 takes a free port, which is read back on the next line, so runs never clash over
        // a fixed port.
        server = StandInServer.start(0, www);
        pointAt(server.getAddress().getPort());
    }

    private static void pointAt(int port) {
        // These are set for each test. A later pointAt, as in serverDownKeepsTheStoredRows,
        // replaces both values.
        System.setProperty("crckosher.server", "http://127.0.0.1:" + port + "/");
        System.setProperty("crckosher.images", "http://127.0.0.1:" + port + "/Item_Images/");
    }

    @After
    public void stopServer() {
        // Clears the addresses and shuts the provider so the next test starts without this
        // server's address or this test's open database.
        server.stop(0);
        System.clearProperty("crckosher.server");
        System.clearProperty("crckosher.images");
        TestData.closeProvider();
    }

    /**
     * Queries the item details URI for one id and returns its name column. Returns null when no
     * row has that id.
     */
    private String itemName(int id) {
        android.database.Cursor cursor = app.getContentResolver().query(ItemsEntry.buildItemDetails(String.valueOf(id)),
                new String[]{ItemsEntry.COLUMN_NAME}, null, null, null);
        String name = cursor.moveToFirst() ? cursor.getString(0) : null;
        cursor.close();
        return name;
    }

    /**
     * Calls onStartJob as a scheduler would. The stub JobService's jobFinished calls stopSelf,
     * which waitFor polls for while running the main looper.
     */
    private void runJob() throws Exception {
        final CrCSyncFirebaseJobService service = Robolectric.buildService(CrCSyncFirebaseJobService.class).create().get();
        service.onStartJob(new JobParameters() {
        });
        TestData.waitFor(() -> shadowOf(service).isStoppedBySelf());
    }

    @Test
    public void jobFillsTheTablesSavesImagesAndNotifies() throws Exception {
        runJob();

        assertEquals("Matzah", itemName(7));
        // The sync date has moved off PreferenceUtilities.DEFAULT, so the job recorded a sync.
        assertNotEquals(PreferenceUtilities.DEFAULT, PreferenceUtilities.getSyncDate(app));
        // "android.text" is the extras key in which Notification.Builder keeps the content text.
        assertEquals("Database Just Synced",
                shadowOf(notifications).getAllNotifications().get(0).extras.getString("android.text"));
        File images = app.getDir("images", Context.MODE_PRIVATE);
        // The images are polled for separately after the job has stopped, since writing them may
        // finish later than the job does.
        TestData.waitFor(() -> new File(images, "blue square.png").length() > 0 && new File(images, "red_diamond.png").length() > 0);

        Path items = www.resolve("api/items");
        // Renames item 7 in the served feed only, so the second run has to replace the stored
        // name.
        Files.write(items, new String(Files.readAllBytes(items), "UTF-8").replace("\"Matzah\"", "\"Shmurah Matzah\"").getBytes("UTF-8"));
        runJob();
        assertEquals("Shmurah Matzah", itemName(7));
        // Checks that the Food category still lists 3 rows after the second sync; a duplicate of
        // any food row would raise the count.
        assertEquals(3, TestData.rowCount(app, ItemsEntry.buildItemsListWithCategory("Food")));
    }

    @Test
    public void serverDownKeepsTheStoredRows() throws Exception {
        // Seeds the database directly from the stub feeds, since this test never reaches a server.
        TestData.seed();
        // Binds a free port and closes it at once, leaving the app pointed at a port where nothing
        // listens.
        try (ServerSocket closed = new ServerSocket(0)) {
            pointAt(closed.getLocalPort());
        }
        // Calls the sync task directly rather than through the job service.
        SyncTasks.executeTask(app);
        assertEquals("Matzah", itemName(7));
    }

    @Test
    public void scheduleSyncHandsTheJobOverOncePerProcess() throws Exception {
        // sInitialized is static and can stay true from an earlier test in the same process. It is
        // reset by reflection so that the first scheduleSync here acts.
        Field initialized = SyncUtils.class.getDeclaredField("sInitialized");
        initialized.setAccessible(true);
        initialized.setBoolean(null, false);

        SyncUtils.scheduleSync(app);
        SyncUtils.scheduleSync(app);
        // One line per tag means the second call handed nothing on. The GooglePlayDriver line is
        // logged by the stub driver's schedule.
        assertEquals(1, ShadowLog.getLogsForTag("Firebase Sync Job").size());
        assertEquals(1, ShadowLog.getLogsForTag("GooglePlayDriver").size());
    }

    @Test
    public void freshInstallSyncsOnceThenListsTheCategories() throws Exception {
        // Whatever this call posts must be gone once MainActivity is set up, because the count
        // checked below is 0.
        NotificationUtils.sendSyncNotification(app);
        final MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();

        assertEquals(0, shadowOf(notifications).size());
        // Nothing seeds this database, so the five categories appear only after a sync fills it;
        // the test polls until they are listed.
        TestData.waitFor(() -> TestData.rows(main, R.id.category_field).size() == 5);
        assertEquals(Arrays.asList("Passover 2019", "Bakeries", "Beverages", "Food", "Recommended Kosher Symbols"),
                TestData.rows(main, R.id.category_field));
        // The action bar subtitle differs from PreferenceUtilities.DEFAULT once the sync has run.
        assertNotEquals(PreferenceUtilities.DEFAULT, main.getActionBar().getSubtitle());
    }
}
