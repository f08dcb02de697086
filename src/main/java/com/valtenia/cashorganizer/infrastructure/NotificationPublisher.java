/*
 * Reads the notification and its id from the two extras named by these constants, so whatever
 * sends the broadcast must store them under the same keys.
 */
package com.valtenia.cashorganizer.infrastructure;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * Alarm target: posts the notification that NotifyHelper put in the intent.
 */
public class NotificationPublisher extends BroadcastReceiver {
    public static final String notificationIdExtra = "notification_id";
    public static final String notificationExtra = "notification";

    @Override
    public void onReceive(Context context, Intent intent) {
        NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        Notification notification = intent.getParcelableExtra(notificationExtra);
        // With no id extra the id is 0. Posting again under an id already in use replaces the
        // notification shown under it.
        notificationManager.notify(intent.getIntExtra(notificationIdExtra, 0), notification);
    }
}
