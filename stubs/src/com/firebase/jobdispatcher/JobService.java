// Stand-in for Firebase JobDispatcher's JobService. The host starts the service and calls
// onStartJob; jobFinished stops the service.
package com.firebase.jobdispatcher;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public abstract class JobService extends Service {

    public abstract boolean onStartJob(JobParameters job);

    /**
     * needsReschedule is ignored here, whereas the library passes it on to retry the job.
     */
    public final void jobFinished(JobParameters job, boolean needsReschedule) {
        stopSelf();
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
