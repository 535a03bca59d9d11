// Stand-in for Firebase JobDispatcher's Job and its builder: holds what the job was built with.
package com.firebase.jobdispatcher;

public class Job {

    Class<? extends JobService> service;
    String tag;
    int[] constraints;
    int lifetime;
    boolean recurring;
    Trigger trigger;
    boolean replaceCurrent;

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
            mJob.constraints = constraints;
            return this;
        }

        public Builder setLifetime(int lifetime) {
            mJob.lifetime = lifetime;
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
            mJob.replaceCurrent = replaceCurrent;
            return this;
        }

        public Job build() {
            return mJob;
        }
    }
}
