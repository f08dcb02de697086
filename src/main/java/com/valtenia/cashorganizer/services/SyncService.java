/*
 * Runs periodic background sync as an Android service. Each start command replaces any previous
 * timer with a SyncTimerTask that ticks every 3 seconds and hands the real work to a single-thread
 * executor. performSync decides whether to sync from a forced flag, pending data, outgoing changes
 * or the refresh interval. It then calls SyncHelper.sync and records the result and time in static
 * fields that static getters expose. The volatile busy flag stops ticks from queuing a second sync
 * while one is running.
 */
package com.valtenia.cashorganizer.services;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;
import android.util.Log;

import com.valtenia.cashorganizer.core.COEngine_Wrapper;
import com.valtenia.cashorganizer.core.SEHelper;
import com.valtenia.cashorganizer.core.SyncData;
import com.valtenia.cashorganizer.core.SyncHelper;
import com.valtenia.cashorganizer.infrastructure.MyApplication;
import com.valtenia.cashorganizer.infrastructure.PlatformHelper;
import com.valtenia.cashorganizer.infrastructure.navigation.INavigator;
import com.valtenia.cashorganizer.models.SyncDataWrapper;

import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.RejectedExecutionException;

import javax.inject.Inject;

public class SyncService extends Service {
    private ExecutorService executor = null;

    @Inject
    INavigator navigator;

    private Timer timer = null;

    /**
     * Static so the values outlive one service instance and can be read without binding.
     */
    private static boolean running = false;
    private static boolean timerFired = false;
    private static long lastSyncTime = 0;
    private static int lastSyncResult = COEngine_Wrapper.SYNC_ERROR_NONE;

    /**
     * Shared across ticks and restarts: set from an incoming wrapper, created empty when a sync
     * starts without one, and cleared after the user is asked.
     */
    private static SyncData syncData = null;

    private SyncTimerTask syncTask = null;

    public static boolean isRunning() {
        return running;
    }
    public static long getLastSyncTime() { return lastSyncTime; }

    class SyncTimerTask extends TimerTask {
        private long intervalMillis = 10000;
        private boolean forceNext;
        /**
         * Volatile because the timer thread sets it and the executor thread clears it.
         */
        private volatile boolean busy;

        public void setIntervalMillis(long intervalMillis) {
            this.intervalMillis = intervalMillis;
        }

        public void setForceNext(boolean forceNext) {
            this.forceNext = forceNext;
        }

        @Override
        public void run() {
            // Testing and setting busy under the lock keeps two ticks from both seeing it false;
            // timerFired is set even on skipped ticks.
            synchronized (this) {
                timerFired = true;

                if (busy) {
                    return;
                }

                busy = true;
            }

            // When a lock is required, the service stops and busy is cleared so a later start is
            // not blocked.
            if (MyApplication.isLockRequired()) {
                Log.i(MyApplication.packageName, "[SyncService::SyncTimerTask::run] app in background, stop service");
                stopSync();
                MyApplication.setSyncEnabled(false);
                busy = false;
                return;
            }

            try {
                // Running on the executor keeps long syncs off the Timer thread; ticks keep firing
                // and return early while busy.
                executor.execute(this::performSync);
            } catch (RejectedExecutionException e) {
                // onDestroy shut the executor down during this tick.
                busy = false;
            }
        }

        final void performSync() {
            boolean doSync;

            if (!MyApplication.isInitialized() || MyApplication.isStopping()) {
                return;
            }

            // Each of these early exits clears busy so the next tick can try again.
            if (!SyncHelper.isUserConnected()) {
                busy = false;
                return;
            }

            if (SyncHelper.isSync()) {
                busy = false;
                return;
            }

            // A forced request syncs once without the checks below, and later ticks use the normal
            // rules.
            if (forceNext) {
                doSync = true;
                forceNext = false;
            } else {
                doSync = false;

                // pending logins block the sync
                if (SEHelper.getSyncLoginCount() == 0) {
                    // Leftover data syncs first. Otherwise outgoing changes trigger a push, and a
                    // pull is checked only once intervalMillis has passed since lastSyncTime; with
                    // 60000 and a last sync 45000 ago, the pull check is skipped.
                    if (syncData != null && syncData.getAccInfo().size() > 0) {
                        doSync = true;
                    } else {
                        doSync = SyncHelper.checkNeedSync(COEngine_Wrapper.SYNC_TO_SERVER);

                        if (!doSync) {
                            if (PlatformHelper.getTickCount() - lastSyncTime > intervalMillis) {
                                doSync = SyncHelper.checkNeedSync(COEngine_Wrapper.SYNC_FROM_SERVER);
                            }
                        }
                    }
                }
            }

            if (doSync) {
                Log.i(MyApplication.packageName, "[SyncService::SyncTimerTask::run::execute] aaaaaa start sync");

                if (syncData == null) {
                    syncData = new SyncData();
                }

                // The result and time are recorded on failures too, so a failed attempt also
                // delays the next pull.
                int result = SyncHelper.sync(syncData);
                lastSyncResult = result;
                lastSyncTime = PlatformHelper.getTickCount();

                // Stopping the service keeps the timer from retrying while the prompt is open.
                if (result == COEngine_Wrapper.SYNC_ERROR_ASK_USER) {
                    stopSync();
                    busy = false;
                    MyApplication.setSyncEnabled(true);
                    navigator.openSyncData(SyncService.this, new SyncDataWrapper(syncData));
                    // the answers come back through requestSyncWithData; offers left unanswered wait on the server
                    syncData = null;
                    return;
                } else if (result == COEngine_Wrapper.SYNC_ERROR_CREDENTIALS) {
                    stopSync();
                    busy = false;
                    navigator.openSyncError();
                    MyApplication.setSyncEnabled(true);
                    return;
                }
            }

            busy = false;
        }
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    public static void requestSync(boolean forceSync) {
        Intent intent = new Intent(MyApplication.getAppContext(), SyncService.class);
        intent.putExtra("SYNC_FORCE_KEY", forceSync);

        MyApplication.getAppContext().startService(intent);
    }

    /**
     * onStartCommand stores the wrapped data in syncData, so the next tick syncs it ahead of the
     * other checks.
     */
    public static void requestSyncWithData(SyncDataWrapper syncData) {
        Intent intent = new Intent(MyApplication.getAppContext(), SyncService.class);
        intent.putExtra("SYNC_FORCE_KEY", false);
        intent.putExtra("SYNC_DATA_KEY", syncData);

        MyApplication.getAppContext().startService(intent);
    }

    public static void stopSync() {
        Intent intent = new Intent(MyApplication.getAppContext(), SyncService.class);

        MyApplication.getAppContext().stopService(intent);
    }

    // whether the sync timer has run since the last start command
    public static boolean hasTimerFired() {
        return timerFired;
    }

    public static int getLastSyncResult() {
        return lastSyncResult;
    }

    @Override
    public void onCreate() {
        running = true;

        MyApplication.getComponent().inject(this);

        executor = Executors.newFixedThreadPool(1);
    }

    @Override
    public void onDestroy() {
        // A tick that races with this shutdown is handled by the RejectedExecutionException catch
        // in run.
        if (syncTask != null) {
            syncTask.cancel();
        }
        if (timer != null) {
            timer.cancel();
        }

        syncTask = null;
        timer = null;

        if (executor != null) {
            executor.shutdown();
        }

        running = false;

        super.onDestroy();
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        if (!MyApplication.isInitialized()) {
            super.onStartCommand(intent, flags, startId);
            stopSelf(startId);
        } else {
            // Reset on each start so hasTimerFired and getLastSyncResult describe only this run.
            timerFired = false;

            lastSyncResult = COEngine_Wrapper.SYNC_ERROR_NONE;

            boolean forceSync = false;

            if (intent != null) {
                if (intent.hasExtra("SYNC_FORCE_KEY")) {
                    forceSync = intent.getBooleanExtra("SYNC_FORCE_KEY", false);
                }

                if (intent.hasExtra("SYNC_DATA_KEY")) {
                    SyncDataWrapper sdw = (SyncDataWrapper) intent.getParcelableExtra("SYNC_DATA_KEY");
                    syncData = sdw.getSyncData();
                }
            }

            // The refresh time is multiplied by 1000, so 60 gives 60000; zero or negative falls
            // back to 10000.
            long intervalMillis = SyncHelper.getRefreshTime() * 1000;

            if (intervalMillis <= 0) {
                intervalMillis = 10000;
            }

            // Cancelling the old task and timer leaves one task ticking after repeated start
            // commands.
            if (syncTask != null) {
                syncTask.cancel();
            }

            if (timer != null) {
                timer.cancel();
            }

            timer = new Timer();
            syncTask = new SyncTimerTask();
            syncTask.setIntervalMillis(intervalMillis);
            syncTask.setForceNext(forceSync);

            // The first tick runs at once, then one every 3000 ms; intervalMillis only gates pull
            // syncs.
            timer.schedule(syncTask, 0, 3000);

            // Stays false while the service runs; the ask-user and credential paths set it back to
            // true.
            MyApplication.setSyncEnabled(false);

            super.onStartCommand(intent, flags, startId);
        }

        // Not sticky, so the system does not restart a killed service; sync must be requested
        // again.
        return START_NOT_STICKY;
    }
}
