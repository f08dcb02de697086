/*
 * Drives the settings' PIN switch through the PIN request screen and checks the lock manager after
 * each step. The lock screen's result is handed back to settings with receiveResult, using the
 * intent that started it. Cancelling leaves the switch off. Entering the same PIN twice sets the
 * passcode and brings up a list of timeouts. Switching again and entering the PIN once removes it.
 */
package com.valtenia.cashorganizer;

import android.app.Activity;
import android.content.Intent;
import android.preference.PreferenceFragment;
import android.preference.TwoStatePreference;
import android.support.v7.app.AlertDialog;
import android.widget.ListView;

import com.github.orangegangsters.lollipin.lib.managers.AppLock;
import com.github.orangegangsters.lollipin.lib.managers.LockManager;
import com.valtenia.cashorganizer.activity.PinRequestActivity;
import com.valtenia.cashorganizer.activity.SettingsActivity;
import com.valtenia.cashorganizer.infrastructure.Localization;
import com.valtenia.cashorganizer.infrastructure.store.AppSettingsStore;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class PinSettingTest {
    @After
    public void removePin() {
        // Runs after every test, so a set PIN does not carry over to later tests.
        LockManager.getInstance().getAppLock().disableAndRemoveConfiguration();
    }

    /** Taps the settings' PIN switch, enters the PIN on the screen it opens and hands its result back. */
    private static void switchPin(Activity settings, String... pins) throws Exception {
        // The general preference fragment's list holds the switch as a list item.
        ListView list = (ListView) settings.getFragmentManager().findFragmentByTag("GENERAL_FRAGMENT_TAG").getView().findViewById(android.R.id.list);
        assertTrue(Launcher.clickItem(list, Localization.getString2(2131297160)));
        Intent intent = Launcher.next(settings);
        assertEquals(PinRequestActivity.class.getName(), intent.getComponent().getClassName());
        Activity lock = Launcher.start(intent);
        for (String pin : pins)
            PinLockTest.type(lock, pin);
        // Both PIN entries must have been accepted by now, or the lock screen would still be open.
        assertTrue(lock.isFinishing());
        // Passes the lock screen's result code and data to settings as if it had returned them for
        // that same intent.
        shadowOf(settings).receiveResult(intent, shadowOf(lock).getResultCode(), shadowOf(lock).getResultIntent());
    }

    @Test
    public void settingsSwitchSetsAndRemovesThePinWithItsTimeout() throws Exception {
        AppSettingsStore.setNoFirstRun(RuntimeEnvironment.getApplication());
        Activity main = Launcher.launch();
        assertTrue(Launcher.clickItem((ListView) main.findViewById(R.id.drawer_list), Localization.getString2(R.string.CO_SETTINGS)));
        Intent intent = Launcher.next(main);
        assertEquals(SettingsActivity.class.getName(), intent.getComponent().getClassName());
        Activity settings = Launcher.start(intent);
        // The same lock object is read after each change below.
        AppLock lock = LockManager.getInstance().getAppLock();

        // leaving the PIN screen without a PIN leaves the switch off
        PreferenceFragment general = (PreferenceFragment) settings.getFragmentManager().findFragmentByTag("GENERAL_FRAGMENT_TAG");
        assertTrue(Launcher.clickItem((ListView) general.getView().findViewById(android.R.id.list), Localization.getString2(2131297160)));
        // A cancelled result with no data, as when the PIN screen is left with the back key.
        shadowOf(settings).receiveResult(Launcher.next(settings), Activity.RESULT_CANCELED, null);
        // The preference is looked up by the key in the string resource, not by its title.
        assertFalse(((TwoStatePreference) general.findPreference(settings.getString(2131297282))).isChecked());

        // The PIN is typed twice: once to enter it and once to confirm it.
        switchPin(settings, "2580", "2580");
        assertTrue(lock.isPasscodeSet());
        assertTrue(lock.checkPasscode("2580"));
        AlertDialog timeouts = (AlertDialog) ShadowDialog.getLatestDialog();
        // The item text must match exactly: "30 " followed by the unit string.
        assertTrue(Launcher.clickItem(timeouts.getListView(), "30 " + Localization.getString2(2131297487)));
        // 30 seconds are stored as 30 × 1000 = 30000 ms, both in the app settings and in the lock.
        assertEquals(30000, AppSettingsStore.getLockTimeout(settings));
        assertEquals(30000, lock.getTimeout());

        // A single entry of the current PIN turns the lock off.
        switchPin(settings, "2580");
        assertFalse(lock.isPasscodeSet());
    }
}
