/*
 * Schedules notifications as broadcasts to NotificationPublisher, set off by AlarmManager at a
 * wall-clock time, and cancels all of them at once. nextCode is state shared by both paths.
 * scheduleNotification uses it as both the notification id extra and the PendingIntent request
 * code, then increments it. cancelNotification counts request codes up from 0 until no matching
 * PendingIntent exists, then resets it. buildNotification only builds the Notification that
 * scheduleNotification carries as an extra.
 */
package com.valtenia.cashorganizer.infrastructure.helpers;

import android.app.AlarmManager;
import android.app.Notification;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.support.v7.app.NotificationCompat;

import com.github.paolorotolo.appintro.R;
import com.valtenia.cashorganizer.infrastructure.MyApplication;
import com.valtenia.cashorganizer.infrastructure.NotificationPublisher;

import java.util.Date;

public class NotifyHelper {
    // Each alarm gets its own request code, 0, 1, 2 ..., so that one does not replace another.
    private static int nextCode;

    /**
     * Stops at the first code with no PendingIntent, so it reaches only codes that run without
     * gaps from 0. After codes 0, 1 and 2 it cancels those three, stops at 3, and sets nextCode
     * back to 0.
     */
    public static void cancelNotification() {
        AlarmManager alarmManager = (AlarmManager) MyApplication.getAppContext().getSystemService(Context.ALARM_SERVICE);
        // getBroadcast matches the scheduled intents by component, and extras don't take part in
        // that match.
        Intent intent = new Intent(MyApplication.getAppContext(), NotificationPublisher.class);
        PendingIntent pendingIntent;
        for (nextCode = 0; (pendingIntent = PendingIntent.getBroadcast(MyApplication.getAppContext(), nextCode, intent, PendingIntent.FLAG_NO_CREATE)) != null; nextCode++) {
            alarmManager.cancel(pendingIntent); //cancel alarm
            // Removing the PendingIntent makes a later FLAG_NO_CREATE lookup for this code return
            // null.
            pendingIntent.cancel(); //remove pending intent
        }
        nextCode = 0;
    }

    public static void scheduleNotification(Context context, Notification notification, Date at) {
        Intent notificationIntent = new Intent(context, NotificationPublisher.class);
        notificationIntent.putExtra(NotificationPublisher.notificationIdExtra, nextCode);
        notificationIntent.putExtra(NotificationPublisher.notificationExtra, notification);
        // FLAG_UPDATE_CURRENT puts these extras on any PendingIntent that already has this code.
        PendingIntent pendingIntent = PendingIntent.getBroadcast(context, nextCode++, notificationIntent, PendingIntent.FLAG_UPDATE_CURRENT);

        long futureInMillis = at.getTime();
        AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        // RTC_WAKEUP takes milliseconds since the epoch, as Date.getTime returns, and wakes the
        // device.
        alarmManager.set(AlarmManager.RTC_WAKEUP, futureInMillis, pendingIntent);
    }

    public static Notification buildNotification(Context context,
                                                 PendingIntent pendingIntent, String title, String details) {
        NotificationCompat.Builder builder = new NotificationCompat.Builder(context);
        builder.setStyle(new android.support.v4.app.NotificationCompat.BigTextStyle().bigText(details));
        builder.setContentTitle(title);
        builder.setContentText(details);
        builder.setSmallIcon(R.drawable.ic_launcher);
        Bitmap icon = BitmapFactory.decodeResource(MyApplication.getAppContext().getResources(),
                R.drawable.ic_launcher);
        builder.setLargeIcon(icon);
        builder.setContentIntent(pendingIntent);
        builder.setAutoCancel(true);

        return builder.build();
    }
}
