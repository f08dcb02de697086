/*
 * On an empty database the main screen shows the first-start fragment. Its instruction link starts
 * a view intent, and its license label opens a web view dialog fragment that is added later, so
 * the test waits for it.
 */
package com.valtenia.cashorganizer;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.app.AppCompatActivity;

import com.valtenia.cashorganizer.fragments.MainFirstStartFragment;
import com.valtenia.cashorganizer.infrastructure.Localization;
import com.valtenia.cashorganizer.infrastructure.store.AppSettingsStore;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class WelcomeTest {
    @Test
    public void emptyDatabaseShowsWelcomeWithItsLinks() throws Exception {
        AppSettingsStore.setNoFirstRun(RuntimeEnvironment.getApplication());
        Activity main = Launcher.launch();
        assertTrue(main.getFragmentManager().findFragmentByTag("FIRST_START_MAIN_FRAGMENT_TAG") instanceof MainFirstStartFragment);
        assertTrue(Launcher.texts(main.getWindow().getDecorView()).contains(Localization.getString2(R.string.mainFirstStart_txtHint)));

        // Launcher.click matches only a shown text view whose text is exactly this string.
        assertTrue(Launcher.click(main.getWindow().getDecorView(), Localization.getString2(R.string.mainFirstStart_txtOpenInstruction)));
        assertEquals(Intent.ACTION_VIEW, Launcher.next(main).getAction());
        assertTrue(Launcher.click(main.getWindow().getDecorView(), Localization.getString2(R.string.licenseAgreement_label)));
        // The dialog fragment is added after the click, so the test waits for its tag.
        assertTrue(Launcher.runUntil(() -> ((AppCompatActivity) main).getSupportFragmentManager().findFragmentByTag("WEB_VIEW_DIALOG") != null));
    }
}
