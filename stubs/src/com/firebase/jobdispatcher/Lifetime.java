// Stand-in for Firebase JobDispatcher's Lifetime values.
package com.firebase.jobdispatcher;

public final class Lifetime {

    public static final int FOREVER = 2;
}
