/*
 * Goes from the main screen's drawer into settings, opens the main-currency dialog, adds a euro
 * exchange rate through the currency and rate editors, and then makes the euro the main currency.
 * currencyAction clicks a currency row in that dialog and then one entry of the action list it
 * opens. The assertions show that entry 1 opens the currency editor for that currency and entry 0
 * makes it the main currency. Database state is checked with DictData queries.
 */
package com.valtenia.cashorganizer.dictionaries;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.DialogFragment;
import android.support.v7.app.AlertDialog;
import android.widget.ListView;

import com.valtenia.cashorganizer.Launcher;
import com.valtenia.cashorganizer.R;
import com.valtenia.cashorganizer.activity.SettingsActivity;
import com.valtenia.cashorganizer.activity.currency.CurrencyEditActivity;
import com.valtenia.cashorganizer.activity.currency.RateEditActivity;
import com.valtenia.cashorganizer.core.COEngine_Wrapper;
import com.valtenia.cashorganizer.dialogs.CalculatorDialogFragment;
import com.valtenia.cashorganizer.infrastructure.Localization;
import com.valtenia.cashorganizer.infrastructure.store.AppSettingsStore;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h2000dp")
public class CurrenciesTest {
    /** Picks action which of the action list the main currency dialog shows for the currency shown as text. */
    static void currencyAction(DialogFragment dialog, String text, int which) {
        // The row is found by its visible text. The dialog that this opens then becomes the latest
        // dialog, which the next line reads.
        assertTrue(Launcher.clickItem((ListView) dialog.getView().findViewById(R.id.lvCurrency), text));
        AlertDialog actions = (AlertDialog) ShadowDialog.getLatestDialog();
        // Position and row id are both passed as which.
        actions.getListView().performItemClick(null, which, which);
    }

    @Test
    public void rateForTheEuroThenMakeItTheMainCurrency() throws Exception {
        AppSettingsStore.setNoFirstRun(RuntimeEnvironment.getApplication());
        Activity main = Launcher.launch();
        assertTrue(Launcher.clickItem((ListView) main.findViewById(R.id.drawer_list), Localization.getString2(R.string.CO_SETTINGS)));
        SettingsActivity settings = (SettingsActivity) Launcher.start(Launcher.next(main));
        ListView prefs = (ListView) settings.getFragmentManager().findFragmentByTag("GENERAL_FRAGMENT_TAG").getView().findViewById(android.R.id.list);
        assertTrue(Launcher.clickItem(prefs, Localization.getString2(2131296817)));
        // Running the main looper lets the dialog fragment be committed before it is looked up by
        // its tag.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        DialogFragment dialog = (DialogFragment) settings.getSupportFragmentManager().findFragmentByTag("SELECT_MAIN_CURRENCY_DIALOG");
        int eur = (int) DictData.query("SELECT id FROM currency WHERE iso = 'EUR'");

        currencyAction(dialog, "EUR - Euro", 1);
        Intent intent = shadowOf(settings).getNextStartedActivity();
        // The currency editor receives the euro's id under ITEM_ID_KEY.
        assertEquals(eur, intent.getIntExtra("ITEM_ID_KEY", 0));
        CurrencyEditActivity currency = Robolectric.buildActivity(CurrencyEditActivity.class, intent).setup().get();
        ListView rates = (ListView) currency.findViewById(R.id.list);
        assertTrue(Launcher.clickItem(rates, Localization.getString2(R.string.str_add_rate)));
        RateEditActivity rate = Robolectric.buildActivity(RateEditActivity.class, shadowOf(currency).getNextStartedActivity()).setup().get();
        // Delivers 1.1 as the rate entered in the calculator, with request code 2. The query below
        // expects 1 EUR to be stored as 1.1 of the current main currency.
        rate.onCalculatorResult(CalculatorDialogFragment.CalculatorResult.forCalculation("1.1", 110, 1.1, false, null), 2, null);
        DictData.menu(rate, R.id.menu_done);
        assertEquals(1, DictData.query("SELECT count(*) FROM exchange_rate WHERE curr_from = ? AND curr_to = ? AND amount_from = 1 AND amount_to = 1.1",
                String.valueOf(eur), String.valueOf(COEngine_Wrapper.getDefaultCurr())));
        // The rate editor ran outside a real parent-child link, so its result is delivered by
        // hand. The currency editor is then expected to reload its rates.
        currency.onActivityResult(2, Activity.RESULT_OK, null);
        // Waits for the reloaded rate row, e.g. "1 EUR = 1.1 USD", instead of reading the list at
        // once.
        assertTrue(Launcher.runUntil(() -> Launcher.texts(rates).contains("1 EUR = 1.1 USD")));

        currencyAction(dialog, "EUR - Euro", 0);
        // After action 0 the default currency is the euro.
        assertEquals(eur, COEngine_Wrapper.getDefaultCurr());
    }
}
