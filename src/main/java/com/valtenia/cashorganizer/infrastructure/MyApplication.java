package com.valtenia.cashorganizer.infrastructure;

import android.app.Activity;
import android.app.AlarmManager;
import android.app.Application;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.os.Process;

import com.facebook.FacebookSdk;
import com.github.orangegangsters.lollipin.lib.managers.LockManager;
import com.google.android.gms.analytics.GoogleAnalytics;
import com.google.android.gms.analytics.Tracker;
import com.valtenia.cashorganizer.activity.PinRequestActivity;
import com.valtenia.cashorganizer.activity.SplashScreenActivity;
import com.valtenia.cashorganizer.components.AppComponent;
import com.valtenia.cashorganizer.components.DaggerAppComponent;
import com.valtenia.cashorganizer.core.COEngine_Wrapper;
import com.valtenia.cashorganizer.infrastructure.store.AppSettingsStore;
import com.valtenia.cashorganizer.modules.AppModule;

import java.util.Locale;

/**
 * The application: starts the engine, the object graph, the PIN lock and analytics once, and keeps
 * the app-wide flags (stopping/restart, sync) that screens and services read.
 */
public class MyApplication extends Application {
    public static final String TAG = "CashOrganizer";
    public static String packageName;

    private static MyApplication instance;
    private static AppComponent component;
    private static Tracker tracker;
    private static boolean initialized = false;
    private static boolean stopping = false;
    private static boolean syncEnabled = true;
    private static long startTicks;
    private static int startedActivities = 0;
    private static long backgroundTicks;

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        // a new application is a new start: the engine is set up again by initialize
        initialized = false;
        packageName = getPackageName();
        startTicks = PlatformHelper.getTickCount();
        backgroundTicks = startTicks;

        // counts visible activities, so isLockRequired knows when the app went to background
        registerActivityLifecycleCallbacks(new ActivityLifecycleCallbacks() {
            @Override
            public void onActivityStarted(Activity activity) {
                startedActivities++;
            }

            @Override
            public void onActivityStopped(Activity activity) {
                if (--startedActivities == 0) {
                    backgroundTicks = PlatformHelper.getTickCount();
                }
            }

            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) { }

            @Override
            public void onActivityResumed(Activity activity) { }

            @Override
            public void onActivityPaused(Activity activity) { }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) { }

            @Override
            public void onActivityDestroyed(Activity activity) { }
        });
    }

    /**
     * Runs once per process. A full initialization also opens the database, for screens that can
     * be entered without the splash screen.
     */
    public void initialize(boolean full) {
        if (!initialized) {
            String local = AppSettingsStore.getUserLocal(this);
            // a first start has no stored language: the device's where the app has it, else English
            if (local.isEmpty()) {
                local = PlatformHelper.Local.codeOfLanguage(Locale.getDefault().getLanguage());
                AppSettingsStore.setUserLocal(this, local);
            }
            COEngine_Wrapper.initEngine(PlatformHelper.getDatabasePath(), local);
            COEngine_Wrapper.setupNotifyChangedCallback();

            component = DaggerAppComponent.builder().setAppModule(new AppModule(this)).build();

            LockManager.getInstance().enableAppLock(this, PinRequestActivity.class);

            FacebookSdk.sdkInitialize(this);

            tracker = GoogleAnalytics.getInstance(this).newTracker("YOUR_GA_TRACKING_ID");

            initialized = true;
        }

        if (full && !COEngine_Wrapper.isDbOpen()) {
            COEngine_Wrapper.openDb();
        }
    }

    public static AppComponent getComponent() {
        return component;
    }

    public static Context getAppContext() {
        return instance.getApplicationContext();
    }

    public static boolean isInitialized() {
        return initialized;
    }

    public static Tracker getTracker() {
        return tracker;
    }

    public static long getStartTicks() {
        return startTicks;
    }

    public static boolean isTestMode() {
        return false;
    }

    public static boolean isTabletLayout() {
        return (instance.getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK)
                >= Configuration.SCREENLAYOUT_SIZE_LARGE;
    }

    /**
     * Marks the app as stopping after a pending database restore or clear was set up: open screens
     * close, and the main screen restarts the app so that the splash screen carries it out.
     */
    public static void markStopping() {
        stopping = true;
    }

    public static boolean isStopping() {
        return stopping;
    }

    public static boolean isRestartRequired() {
        return stopping;
    }

    /**
     * Starts the app again from the splash screen in a new task, in the same process.
     */
    public static void restart() {
        stopping = false;

        Intent intent = new Intent(getAppContext(), SplashScreenActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        getAppContext().startActivity(intent);
    }

    public static void exitApp() {
        Process.killProcess(Process.myPid());
    }

    /**
     * Ends the process and has the alarm manager start the splash screen in a new one.
     */
    public static void exitAppRestart() {
        Intent intent = new Intent(getAppContext(), SplashScreenActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        PendingIntent pendingIntent = PendingIntent.getActivity(getAppContext(), 0, intent, PendingIntent.FLAG_CANCEL_CURRENT);

        AlarmManager alarmManager = (AlarmManager) getAppContext().getSystemService(Context.ALARM_SERVICE);
        alarmManager.set(AlarmManager.RTC, System.currentTimeMillis() + 100, pendingIntent);

        exitApp();
    }

    /**
     * Whether the service may start a sync: the sync service turns this off while it runs and on
     * again when it stops for the user's answer.
     */
    public static boolean canStartSync() {
        return syncEnabled;
    }

    public static void setSyncEnabled(boolean enabled) {
        syncEnabled = enabled;
    }

    /**
     * True once the app has been in the background longer than the PIN lock timeout, so the lock
     * screen will be asked for on return.
     */
    public static boolean isLockRequired() {
        return startedActivities == 0
                && PlatformHelper.getTickCount() - backgroundTicks > LockManager.getInstance().getAppLock().getTimeout();
    }
}
