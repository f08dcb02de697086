/*
 * Checks the reminder path for plans: a launch schedules one alarm for each plan due soon, each
 * alarm's intent makes NotificationPublisher post a notification, and tapping a notification
 * starts the app from its splash screen. Two plans due in two days are seeded, and the test then
 * acts in place of the system, passing each alarm's saved intent to the receiver and building the
 * activity named by a notification's content intent.
 */
package com.valtenia.cashorganizer.plans;

import android.app.AlarmManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;

import com.valtenia.cashorganizer.Launcher;
import com.valtenia.cashorganizer.activity.NotificationReceiverActivity;
import com.valtenia.cashorganizer.activity.SplashScreenActivity;
import com.valtenia.cashorganizer.core.UtilDate;
import com.valtenia.cashorganizer.infrastructure.NotificationPublisher;
import com.valtenia.cashorganizer.infrastructure.store.AppSettingsStore;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlarmManager;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h2000dp")
public class ReminderTest {
    @Test
    public void eachDuePlanGetsItsReminderAndATapOpensTheApp() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        AppSettingsStore.setNoFirstRun(context);
        Launcher.launch();
        long wallet = PlanEditTest.addAccount("Wallet");
        // Two days after the start of today, close enough that the launch sets a reminder for each
        // plan.
        long inTwoDays = UtilDate.CalcDate(UtilDate.GetDateStart(UtilDate.GetLocalDate()), 0, 0, 2);
        PlanEditTest.addPlan(wallet, "Rent", -50000, inTwoDays, 5);
        PlanEditTest.addPlan(wallet, "Gym", -3000, inTwoDays, 5);

        // the start sets the reminders of the plans due soon
        Launcher.launch();
        AlarmManager alarms = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        List<ShadowAlarmManager.ScheduledAlarm> scheduled = shadowOf(alarms).getScheduledAlarms();
        // One alarm per plan, and no other alarm at this point.
        assertEquals(2, scheduled.size());

        // the alarms go off
        for (ShadowAlarmManager.ScheduledAlarm alarm : scheduled)
            new NotificationPublisher().onReceive(context, shadowOf(alarm.operation).getSavedIntent());
        // Each delivered alarm posted one notification, two in all.
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        List<Notification> shown = shadowOf(manager).getAllNotifications();
        assertEquals(2, shown.size());

        // a tap opens the app from its start
        Intent tap = shadowOf(shown.get(0).contentIntent).getSavedIntent();
        NotificationReceiverActivity receiver = Robolectric.buildActivity(NotificationReceiverActivity.class, tap).setup().get();
        // The receiver activity starts the splash screen rather than any screen of its own.
        assertEquals(SplashScreenActivity.class.getName(), shadowOf(receiver).getNextStartedActivity().getComponent().getClassName());
    }
}
