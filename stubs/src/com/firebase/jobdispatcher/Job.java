// Stand-in for Firebase JobDispatcher's Job and its builder: holds what the driver reports of it;
// constraints, lifetime and replacement are taken and not kept, as no scheduler is here to use them.
package com.firebase.jobdispatcher;

public class Job {

    Class<? extends JobService> service;
    String tag;
    boolean recurring;
    Trigger trigger;

    public static class Builder {

        private final Job mJob = new Job();

        public Builder setService(Class<? extends JobService> service) {
            mJob.service = service;
            return this;
        }

        public Builder setTag(String tag) {
            mJob.tag = tag;
            return this;
        }

        public Builder setConstraints(int... constraints) {
            return this;
        }

        public Builder setLifetime(int lifetime) {
            return this;
        }

        public Builder setRecurring(boolean recurring) {
            mJob.recurring = recurring;
            return this;
        }

        public Builder setTrigger(Trigger trigger) {
            mJob.trigger = trigger;
            return this;
        }

        public Builder setReplaceCurrent(boolean replaceCurrent) {
            return this;
        }

        /**
         * Builds unchecked, whereas the library rejects a job without a service or tag.
         */
        public Job build() {
            return mJob;
        }
    }
}
