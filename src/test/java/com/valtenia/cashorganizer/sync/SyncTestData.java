package com.valtenia.cashorganizer.sync;

import android.content.Intent;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;

import com.valtenia.cashorganizer.core.SyncHelper;
import com.valtenia.cashorganizer.services.SyncService;

import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.Map;
import java.util.Scanner;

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

    /** Runs the statements in one transaction. */
    static void exec(String... sqls) {
        SQLiteDatabase db = db();
        db.beginTransaction();
        for (String sql : sqls)
            db.execSQL(sql);
        db.setTransactionSuccessful();
        db.endTransaction();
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

    /** A form POST to the sync server, as another device of the user sends it; the answer's fields. */
    static Map<String, String> post(String url, String... fields) throws Exception {
        StringBuilder body = new StringBuilder();
        for (int i = 0; i < fields.length; i += 2)
            body.append(i > 0 ? "&" : "").append(fields[i]).append('=').append(URLEncoder.encode(fields[i + 1], "UTF-8"));
        HttpURLConnection http = (HttpURLConnection) new URL(url).openConnection();
        http.setDoOutput(true);
        http.getOutputStream().write(body.toString().getBytes("UTF-8"));
        Map<String, String> answer = new HashMap<String, String>();
        Scanner in = new Scanner(http.getInputStream(), "UTF-8").useDelimiter("&");
        while (in.hasNext()) {
            String[] kv = in.next().split("=", 2);
            answer.put(kv[0], URLDecoder.decode(kv[1], "UTF-8"));
        }
        return answer;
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

    /** Stops the service and waits for a sync it runs to end. */
    void stop() throws InterruptedException {
        if (service != null)
            service.destroy();
        service = null;
        do
            Thread.sleep(100);
        while (SyncHelper.isSync());
    }
}
