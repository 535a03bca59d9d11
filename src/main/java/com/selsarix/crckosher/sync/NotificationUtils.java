package com.selsarix.crckosher.sync;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Build;
import android.support.v4.app.NotificationCompat;
import android.support.v4.content.ContextCompat;

import com.selsarix.crckosher.R;

public class NotificationUtils {

    /**
     * Reusing one fixed id means each new sync notification replaces the previous one instead of
     * stacking.
     */
    private static final int SYNC_REMINDER_NOTIFICATION_ID = 1139;

    /**
     * Cancels every notification this app has posted, not only the sync one.
     */
    public static void clearAllNotifications(Context context) {
        NotificationManager notificationManager =
                (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        notificationManager.cancelAll();
    }

    /**
     * @param context Used to display notification
     */
    public static void sendSyncNotification(Context context) {

        /**
         * NotificationCompat Builder is a very convenient way to build backward-compatible
         * notifications. In order to use it, invoke setContentTitle and setContentText to set the
         * title and text for the notification. Then, you can call Builder's build method to create
         * a notification.
         */
        NotificationCompat.Builder notificationBuilder = new NotificationCompat.Builder(context)
                .setColor(ContextCompat.getColor(context, R.color.colorPrimary))
                .setSmallIcon(R.drawable.ic_crc_logo_icon)
                .setContentTitle("Sync")
                .setContentText("Database Just Synced")
                .setDefaults(Notification.DEFAULT_VIBRATE)
                .setAutoCancel(true);

        /*
         * Since the notification is high priority, we set PRIORITY_HIGH here on devices
         * running Android 4.1 (API level 16) and above
         */
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            // Priority only takes effect from API 16 up; older devices keep the default priority.
            notificationBuilder.setPriority(Notification.PRIORITY_HIGH);
        }

        /* Retrieves a notification manager for showing the notification */
        NotificationManager notificationManager =
                (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);


        /**
         * This notification ID can be used to access our newly created notification, in case we
         * need to cancel or update it later. We use the ID that was declared in this class
         * as a private static final int.
         */
        notificationManager.notify(SYNC_REMINDER_NOTIFICATION_ID, notificationBuilder.build());
    }
}
