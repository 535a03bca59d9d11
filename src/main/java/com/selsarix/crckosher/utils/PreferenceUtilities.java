/*
 * Keeps a readable last-sync label in the default shared preferences under one key.
 * incrementSyncDate stamps the current time through setSyncDate, which stores it with a "Synced: "
 * prefix; getSyncDate returns that label, or "Synced Today" if none was ever stored.
 */
package com.selsarix.crckosher.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import java.text.SimpleDateFormat;
import java.util.Date;

public class PreferenceUtilities {

    public static final String SYNC_DATE = "sync-date";
    public static final String DEFAULT = "Synced Today";

    synchronized private static void setSyncDate(Context context, Date date) {
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
        SharedPreferences.Editor editor = prefs.edit();
        // Only month, day and 24-hour time are kept, with no year, in the device's default time
        // zone.
        SimpleDateFormat ft = new SimpleDateFormat ("MM-dd HH:mm:ss");
        editor.putString(SYNC_DATE, "Synced: " + ft.format(date));
        // apply updates the in-memory preferences at once, so a following getSyncDate sees the new
        // label, while the write to disk happens later.
        editor.apply();
    }

    public static String getSyncDate(Context context) {
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
        return prefs.getString(SYNC_DATE, DEFAULT);
    }

    synchronized public static void incrementSyncDate(Context context) {
        Date date = new Date();
        setSyncDate(context, date);
    }
}
