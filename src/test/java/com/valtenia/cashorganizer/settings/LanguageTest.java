/*
 * Checks, under Robolectric, two ways the app's language gets set: picking an item in a list
 * dialog opened from a settings preference, and the device locale on first launch. The first test
 * expects the choice to be stored as "de_de" through AppSettingsStore and the engine's lookup of
 * "Backup" to return the German word. It also expects going back to start MainActivity with an
 * "init_error" extra of 0. The second test runs under the de-rDE qualifier and expects the same
 * stored locale and German text on the main screen, with no user action.
 */
package com.valtenia.cashorganizer.settings;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentActivity;
import android.widget.ListView;

import com.valtenia.cashorganizer.Launcher;
import com.valtenia.cashorganizer.R;
import com.valtenia.cashorganizer.activity.MainActivity;
import com.valtenia.cashorganizer.core.COEngine_Wrapper;
import com.valtenia.cashorganizer.infrastructure.Localization;
import com.valtenia.cashorganizer.infrastructure.store.AppSettingsStore;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class LanguageTest {
    @Test
    public void pickedLanguageIsStoredAndUsedAndBackRestartsTheMainScreen() throws Exception {
        FragmentActivity settings = (FragmentActivity) BackupTest.openSettings();
        BackupTest.clickPreference(settings, "GENERAL_FRAGMENT_TAG", Localization.getString2(2131297528));
        // Idling the main looper runs the posted click handling, so the dialog fragment is
        // attached before it is looked up by tag; without this, findFragmentByTag can return null.
        shadowOf(Looper.getMainLooper()).idle();
        DialogFragment dialog = (DialogFragment) settings.getSupportFragmentManager().findFragmentByTag("SELECT_ITEM_DIALOG");
        assertTrue(Launcher.clickItem((ListView) dialog.getView().findViewById(R.id.itemsListView), "Deutsch"));
        // A second of looper time lets the work queued by the item click finish before the stored
        // locale and the engine string are read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));

        assertEquals("de_de", AppSettingsStore.getUserLocal(settings));
        assertEquals("Sicherung", COEngine_Wrapper.getLocalStr("Backup"));
        settings.onBackPressed();
        Intent main = Launcher.next(settings);
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
        // The default of -1 makes a missing extra fail, so this passes only when "init_error" is
        // present and equal to 0.
        assertEquals(0, main.getIntExtra("init_error", -1));
    }

    @Test
    @Config(qualifiers = "de-rDE")
    public void firstStartOnAGermanDeviceIsInGerman() throws Exception {
        Activity main = Launcher.launch();
        assertEquals("de_de", AppSettingsStore.getUserLocal(main));
        assertTrue(Launcher.texts(main.getWindow().getDecorView()).contains("Meine Konten"));
    }
}
