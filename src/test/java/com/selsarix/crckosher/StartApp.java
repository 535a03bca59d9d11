package com.selsarix.crckosher;

import com.firebase.jobdispatcher.JobParameters;
import com.selsarix.crckosher.activities.MainActivity;
import com.selsarix.crckosher.sync.CrCSyncFirebaseJobService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.robolectric.Shadows.shadowOf;

/**
 * The README's start: does the host's part (fires the sync job, then opens MainActivity) and
 * prints what the screen lists. Run only by name, against the server that the settings name.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

    /**
     * No seeding happens here, because this class does not extend TestData. The listed rows are
     * only what the server sent.
     */
    @Test
    public void start() throws Exception {
        final CrCSyncFirebaseJobService job = Robolectric.buildService(CrCSyncFirebaseJobService.class).create().get();
        // Fires the job as its scheduler would, then waits up to ten seconds for jobFinished to
        // stop the service.
        job.onStartJob(new JobParameters() {
        });
        TestData.waitFor(() -> shadowOf(job).isStoppedBySelf());

        // Opened after the sync so that the list reads the fresh rows.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        System.out.println(main.getTitle() + " - " + main.getActionBar().getSubtitle());
        for (String category : TestData.rows(main, R.id.category_field)) {
            System.out.println("  " + category);
        }
    }
}
