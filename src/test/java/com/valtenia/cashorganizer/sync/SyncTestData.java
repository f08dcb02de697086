package com.valtenia.cashorganizer.sync;

import android.content.Intent;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;

import com.valtenia.cashorganizer.services.SyncService;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;

import static org.robolectric.Shadows.shadowOf;

/** The database and the sync service for the sync tests. */
class SyncTestData {
    private ServiceController<SyncService> service;

    /** The sign-in screen's Facebook button looks for Google's ad id service, which Robolectric would bind with no binder. */
    SyncTestData() {
        shadowOf(RuntimeEnvironment.getApplication()).declareActionUnbindable("com.google.android.gms.ads.identifier.service.START");
    }

    static SQLiteDatabase db() {
        return SQLiteDatabase.openDatabase(RuntimeEnvironment.getApplication().getApplicationInfo().dataDir + "/cashorg.db", null, 0);
    }

    static void setSetting(String key, String value) {
        SQLiteDatabase db = db();
        db.execSQL("INSERT OR REPLACE INTO setting (key, value) VALUES (?, ?)", new Object[] { key, value });
        db.close();
    }

    static void exec(String sql) {
        SQLiteDatabase db = db();
        db.execSQL(sql);
        db.close();
    }

    static String setting(String key) {
        SQLiteDatabase db = db();
        try {
            return DatabaseUtils.stringForQuery(db, "SELECT IFNULL((SELECT value FROM setting WHERE key = ?), '')", new String[] { key });
        } finally {
            db.close();
        }
    }

    static long count(String sql) {
        SQLiteDatabase db = db();
        try {
            return DatabaseUtils.longForQuery(db, sql, null);
        } finally {
            db.close();
        }
    }

    /** Hands the start and stop commands the app sent to the sync service, as the system would; true when it started. */
    boolean serve() {
        boolean served = false;
        if (shadowOf(RuntimeEnvironment.getApplication()).getNextStoppedService() != null && service != null) {
            service.destroy();
            service = null;
        }
        for (Intent intent; (intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService()) != null; ) {
            if (intent.getComponent() == null || !intent.getComponent().getClassName().equals(SyncService.class.getName()))
                continue;
            if (service == null)
                service = Robolectric.buildService(SyncService.class, intent).create();
            service.withIntent(intent).startCommand(0, 1);
            served = true;
        }
        return served;
    }

    void stop() {
        if (service != null)
            service.destroy();
    }
}
