/*
 * Checks that web exchange rates arrive once the rate update setting is clicked on and the main
 * screen starts again. A local RateServer serves a tab-separated table of rates per euro, and the
 * app's setting table is pointed at its URL. The rate-update row is then clicked in the settings
 * screen reached from the drawer. A fresh MainActivity start leads the engine to fill in the
 * currencies' rate texts, which the test polls for and then compares.
 */
package com.valtenia.cashorganizer.rates;

import android.app.Activity;
import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.widget.ListView;

import com.valtenia.cashorganizer.Launcher;
import com.valtenia.cashorganizer.R;
import com.valtenia.cashorganizer.activity.MainActivity;
import com.valtenia.cashorganizer.infrastructure.EngineHelper;
import com.valtenia.cashorganizer.infrastructure.Localization;
import com.valtenia.cashorganizer.infrastructure.store.AppSettingsStore;
import com.valtenia.cashorganizer.infrastructure.utils.Strings;
import com.valtenia.stubs.RateServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class WebRatesTest {
    @Test
    public void switchOnThenMainScreenStartStoresWebRates() throws Exception {
        // the rate source holds values against the euro; the engine asks them against the dollar
        RateServer server = new RateServer(0);
        server.put("EUR\t1\nUSD\t1.1\nGBP\t0.88");
        try {
            AppSettingsStore.setNoFirstRun(RuntimeEnvironment.getApplication());
            Activity main = Launcher.launch();
            SQLiteDatabase db = SQLiteDatabase.openDatabase(RuntimeEnvironment.getApplication().getApplicationInfo().dataDir + "/cashorg.db", null, 0);
            // The setting starts as '0', so the rates checked at the end follow from the settings
            // click below and not from the value written here.
            db.execSQL("INSERT OR REPLACE INTO setting (key, value) VALUES ('auto_update_rates', '0')");
            db.execSQL("INSERT OR REPLACE INTO setting (key, value) VALUES ('rate_url', ?)", new Object[] { server.url() });
            int eur = (int) android.database.DatabaseUtils.longForQuery(db, "SELECT id FROM currency WHERE iso = 'EUR'", null);
            int gbp = (int) android.database.DatabaseUtils.longForQuery(db, "SELECT id FROM currency WHERE iso = 'GBP'", null);
            db.close();

            ListView drawer = (ListView) main.findViewById(R.id.drawer_list);
            assertTrue(Launcher.clickItem(drawer, Strings.capitalize(Localization.getString2(R.string.CO_SETTINGS))));
            Activity settings = Launcher.start(Launcher.next(main));
            ListView general = (ListView) settings.getFragmentManager().findFragmentByTag("GENERAL_FRAGMENT_TAG").getView().findViewById(android.R.id.list);
            // The click is polled through Launcher.runUntil because the general fragment's list
            // rows may not be there on the first try.
            assertTrue(Launcher.runUntil(() -> Launcher.clickItem(general, "Update exchange rates")));

            Intent start = new Intent(RuntimeEnvironment.getApplication(), MainActivity.class).putExtra("init_error", 0);
            Launcher.start(start);
            assertTrue(Launcher.runUntil(() -> !EngineHelper.CurrencyHelper.getCurrency(gbp).getInverseRateText().isEmpty()));
            // Both rates come from the euro-based table, so the pound in dollars is 1.1 / 0.88 =
            // 1.25. The euro in dollars is its 1.1 entry, shown as $1.10.
            assertEquals("$1.25", EngineHelper.CurrencyHelper.getCurrency(gbp).getInverseRateText());
            assertEquals("$1.10", EngineHelper.CurrencyHelper.getCurrency(eur).getInverseRateText());
            assertEquals("€1.00", EngineHelper.CurrencyHelper.getCurrency(eur).getRateText());
        } finally {
            // Stopping the server in finally frees it even when an assertion above fails.
            server.stop();
        }
    }
}
