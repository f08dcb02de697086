/*
 * Sets up the shared fixture for the bank tests: server() loads DATA into a SaltEdgeServer,
 * launch() starts the app and stores that server's url as the se_url setting, and connect() drives
 * the engine to create a login for user john. Tests call them in that order, because connect reads
 * the se_provider row that SEHelper.updateProviders fills from the server. exec and query reach
 * the app's cashorg.db directly, each with its own connection. service and waitActivity run work
 * the app has queued: the next AuthenticationService request and the next started screen.
 */
package com.valtenia.cashorganizer.banks;

import android.app.Activity;
import android.content.Intent;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;

import com.valtenia.cashorganizer.Launcher;
import com.valtenia.cashorganizer.core.RegType;
import com.valtenia.cashorganizer.core.SEData;
import com.valtenia.cashorganizer.core.SEHelper;
import com.valtenia.cashorganizer.infrastructure.EngineHelper;
import com.valtenia.cashorganizer.models.SeData;
import com.valtenia.cashorganizer.infrastructure.PlatformHelper;
import com.valtenia.cashorganizer.infrastructure.store.AppSettingsStore;
import com.valtenia.cashorganizer.services.AuthenticationService;
import com.valtenia.stubs.SaltEdgeServer;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** A bank at the Salt Edge stand-in and an app pointed at it. */
class BankData {
    /**
     * Tab-separated records: one provider with its two login fields in order, one user with
     * credentials, one account with its balance, and two transactions for account 11. Amounts are
     * written in units while the app stores cents, so a -30 put later reads back as -3000.
     */
    static final String DATA = "provider\tfakebank\tFake Bank\tUS\tlogin,password\n"
            + "user\tfakebank\tjohn,secret\n"
            + "account\tfakebank\tjohn\t11\tChecking\tUSD\t150.25\n"
            + "tran\t11\t101\t2026-12-01\t-12.5\tCoffee\n"
            + "tran\t11\t102\t2026-12-02\t100\tSalary\n";

    static SaltEdgeServer server() throws Exception {
        SaltEdgeServer server = new SaltEdgeServer(0);
        server.put(DATA);
        return server;
    }

    /** The main screen of an app whose engine talks to server; premium: a premium subscription is recorded. */
    static Activity launch(SaltEdgeServer server, boolean premium) throws Exception {
        AppSettingsStore.setNoFirstRun(RuntimeEnvironment.getApplication());
        Activity main = Launcher.launch();
        exec("INSERT OR REPLACE INTO setting (key, value) VALUES ('se_url', ?)", server.url());
        // The premium record ends 30 days ahead: 86400000 ms a day × 30 = 2,592,000,000 ms, past
        // the int range, hence the long literal.
        if (premium)
            exec("INSERT INTO reg_record (type, date_end, token) VALUES (?, ?, 't')", RegType.PREMIUM.getValue(), PlatformHelper.getLocalTime() + 86400000L * 30);
        return main;
    }

    /** Connects the bank user john through the engine as the add-bank job does; gives the login id. */
    static int connect() {
        return connect("secret");
    }

    /** As connect, with that password. */
    static int connect(String password) {
        SEHelper.createSeCustomerId();
        SEHelper.updateProviders();
        SEData engine = new SEData();
        // The provider id comes from the row updateProviders wrote for the fakebank code;
        // stringForQuery throws if no such row exists.
        EngineHelper.SaltEdge.addLogin(Integer.parseInt(query("SELECT id FROM se_provider WHERE code = 'fakebank'")), engine);
        SeData data = new SeData();
        EngineHelper.SaltEdge.convertFromEngine(engine, data);
        // Field 0 is the login and field 1 the password, the order the provider record in DATA
        // lists them.
        data.get_autorizeFieldList().get(0).set_credVal("john");
        data.get_autorizeFieldList().get(1).set_credVal(password);
        // The edited fields must go back into the engine before createLogin, which uses them.
        EngineHelper.SaltEdge.putToEngine(data, engine);
        EngineHelper.SaltEdge.createLogin(engine);
        return engine.getInternal().getLoginId();
    }

    static void exec(String sql, Object... args) {
        SQLiteDatabase db = open();
        db.execSQL(sql, args);
        db.close();
    }

    /**
     * Returns the first column of the first row as text, which is why tests compare counts with
     * strings such as "0".
     */
    static String query(String sql, String... args) {
        SQLiteDatabase db = open();
        try {
            return DatabaseUtils.stringForQuery(db, sql, args);
        } finally {
            db.close();
        }
    }

    private static SQLiteDatabase open() {
        return SQLiteDatabase.openDatabase(RuntimeEnvironment.getApplication().getApplicationInfo().dataDir + "/cashorg.db", null, 0);
    }

    /** Runs the authentication service on the request the app last sent it. */
    static void service() {
        // Started services are taken from the queue in order; requests for other services are
        // skipped here and lost to later callers.
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        while (intent.getComponent() == null || !intent.getComponent().getClassName().equals(AuthenticationService.class.getName()))
            intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        // handleIntent runs the service's work on the calling thread instead of a worker thread.
        Robolectric.buildIntentService(AuthenticationService.class, intent).create().handleIntent();
    }

    static Intent waitActivity() throws InterruptedException {
        // A one-element array lets the lambda keep the intent it polled; each poll removes one
        // intent from the queue, so the first non-null one is returned.
        Intent[] next = new Intent[1];
        assertTrue(Launcher.runUntil(() -> (next[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null));
        return next[0];
    }
}
