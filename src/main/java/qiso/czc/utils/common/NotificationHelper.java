/*
 * Cancels the notification with id R.id.notification_ecchat through the system NotificationManager
 * of the given context.
 */
package qiso.czc.utils.common;

import android.app.NotificationManager;
import android.content.Context;

import qiso.czc.activity.czc_version10.R;

public class NotificationHelper {
    public static void cancelChatNotification(Context context) {
        NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        notificationManager.cancel(R.id.notification_ecchat);
    }
}
