package com.selsarix.crckosher.sync;

import com.firebase.jobdispatcher.JobParameters;
import com.firebase.jobdispatcher.JobService;

/**
 * The job that SyncUtils schedules: syncs off the main thread, then notifies and finishes.
 */
public class CrCSyncFirebaseJobService extends JobService {

    @Override
    public boolean onStartJob(final JobParameters job) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                SyncTasks.executeTask(CrCSyncFirebaseJobService.this);
                // Sent after the sync whether or not anything was fetched.
                NotificationUtils.sendSyncNotification(CrCSyncFirebaseJobService.this);
                // false asks for no retry, even when the fetch came back empty.
                jobFinished(job, false);
            }
        }).start();
        // The work goes on in the background thread.
        return true;
    }
}
