// Stand-in for Firebase JobDispatcher's GooglePlayDriver. Play services' scheduler is not on
// these machines, so the job is only logged; the host fires it by starting its service.
package com.firebase.jobdispatcher;

import android.content.Context;
import android.util.Log;

public class GooglePlayDriver implements Driver {

    public GooglePlayDriver(Context context) {
    }

    @Override
    public int schedule(Job job) {
        Log.i("GooglePlayDriver", "Job " + job.tag + " for " + job.service.getName() + ", window "
                + job.trigger.windowStart + "-" + job.trigger.windowEnd + " s, recurring " + job.recurring);
        return FirebaseJobDispatcher.SCHEDULE_RESULT_SUCCESS;
    }
}
