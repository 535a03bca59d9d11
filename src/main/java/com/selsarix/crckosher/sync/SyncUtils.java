package com.selsarix.crckosher.sync;

import android.content.Context;
import android.support.annotation.NonNull;
import android.util.Log;

import com.firebase.jobdispatcher.Constraint;
import com.firebase.jobdispatcher.Driver;
import com.firebase.jobdispatcher.FirebaseJobDispatcher;
import com.firebase.jobdispatcher.GooglePlayDriver;
import com.firebase.jobdispatcher.Job;
import com.firebase.jobdispatcher.Lifetime;
import com.firebase.jobdispatcher.Trigger;

public class SyncUtils {

    /* Interval at which to sync with the Database, in seconds.*/
    private static final int SYNC_INTERVAL_SECONDS = 72000; // 20 HOUR;
    /** The window below closes this much after the interval, at 72300 seconds. */
    private static final int SYNC_FLEXTIME_SECONDS = 300;
    /**
     * Changing this tag schedules a separate job, and any job under the old tag is not replaced.
     */
    private static final String SYNC_JOB_TAG = "hydration_Sync_3";

    /**
     * Scheduling happens at most once per process; the flag is cleared only when the process
     * restarts.
     */
    private static boolean sInitialized;

    synchronized public static void scheduleSync(@NonNull final Context context) {
        // Repeated calls return here, so later calls cannot change the schedule within the same
        // process.
        if (sInitialized) return;

        Driver driver = new GooglePlayDriver(context);
        FirebaseJobDispatcher dispatcher = new FirebaseJobDispatcher(driver);

        Job constraintSyncJob = dispatcher.newJobBuilder()
                /* The Service that will be used to sync the Database. */
                .setService(CrCSyncFirebaseJobService.class)
                /*
                 * Set the UNIQUE tag used to identify this Job.
                 */
                .setTag(SYNC_JOB_TAG)
                /*
                 * Network constraints on which this Job should run. We choose to run on any
                 * network, but you can also choose to run only on un-metered networks or when the
                 * device is charging. It might be a good idea to include a preference for this,
                 * as some users may not want to download any data on their mobile plan. ($$$)
                 */
                .setConstraints(Constraint.ON_ANY_NETWORK)
                /*
                 * setLifetime sets how long this job should persist. The options are to keep the
                 * Job "forever" or to have it die the next time the device boots up.
                 */
                .setLifetime(Lifetime.FOREVER)
                /*
                 * We want Database syncs to happen indefinitely. It should be rare that Database syncs
                 * do not happen, so we don't use RetryStrategy here.
                 */
                .setRecurring(true)
                /*
                 * We want the Database sync to happen every {@link SYNC_INTERVAL_SECONDS} seconds. Because
                 * syncing might not happen exactly when the trigger is set to run (for example, if
                 * no network is available) we set the execution window a little larger than the sync
                 * interval. As long as the execution window opens before the sync interval elapses,
                 * we should be fine.
                 */
                .setTrigger(Trigger.executionWindow(
                        SYNC_INTERVAL_SECONDS,
                        SYNC_INTERVAL_SECONDS + SYNC_FLEXTIME_SECONDS))
                /*
                 * If a Job with the tag with provided already exists, this new job will replace
                 * the old one.
                 */
                .setReplaceCurrent(true)
                /* Once the Job is ready, call the builder's build method to return the Job */
                .build();

        /* Schedule the Job with the dispatcher */
        dispatcher.schedule(constraintSyncJob);
        // The flag is set only after schedule returns, so an exception while building or
        // scheduling leaves it false for a retry.
        sInitialized = true;
        Log.d("Firebase Sync Job", "Job Initialized Succesfully");
    }

}
