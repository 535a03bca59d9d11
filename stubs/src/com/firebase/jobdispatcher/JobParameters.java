// Stand-in for Firebase JobDispatcher's JobParameters: what the host hands to onStartJob.
package com.firebase.jobdispatcher;

/**
 * Declares nothing, unlike the library's, which has getTag and other getters.
 */
public interface JobParameters {
}
