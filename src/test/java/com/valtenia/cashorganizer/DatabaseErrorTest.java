/*
 * Plants a plain text file as cashorg.db in the app's data directory, starts the splash screen on
 * it, and drives the error dialog that follows through its reset button.
 */
package com.valtenia.cashorganizer;

import android.app.AlarmManager;
import android.app.Dialog;
import android.content.Context;

import com.valtenia.cashorganizer.activity.SplashScreenActivity;
import com.valtenia.cashorganizer.infrastructure.Localization;
import com.valtenia.cashorganizer.infrastructure.utils.Enviropment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class DatabaseErrorTest {
    @Test
    public void databaseThatWontOpenBringsErrorDialog() throws Exception {
        File db = new File(RuntimeEnvironment.getApplication().getApplicationInfo().dataDir, "cashorg.db");
        // The file is closed before the activity is built, so its whole text is on disk when the
        // app reads it.
        FileOutputStream out = new FileOutputStream(db);
        out.write("not a database: the pages of this file hold plain text only.\n".getBytes("UTF-8"));
        out.close();

        Robolectric.buildActivity(SplashScreenActivity.class).setup();
        // The dialog can appear after setup returns, so the test polls until one exists and fails
        // if the polling gives up.
        assertTrue(Launcher.runUntil(() -> ShadowDialog.getLatestDialog() != null));
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        // The dialog is recognised by the localized Common_PwdError text it shows, and its button
        // by the Common_PwdErrorReset text, not by view ids.
        assertTrue(Launcher.texts(dialog.getWindow().getDecorView()).contains(Localization.getString2(R.string.Common_PwdError)));

        // reset: the bad database is archived, deleted, and the app set to start again
        assertTrue(Launcher.click(dialog.getWindow().getDecorView(), Localization.getString2(R.string.Common_PwdErrorReset)));
        assertFalse(db.exists());
        // Only names ending in _bad.tsb are counted, so other backups in that directory do not
        // disturb the expected count of one.
        assertEquals(1, Enviropment.getBackupDir().list((dir, name) -> name.endsWith("_bad.tsb")).length);
        assertNotNull(shadowOf((AlarmManager) RuntimeEnvironment.getApplication().getSystemService(Context.ALARM_SERVICE)).getNextScheduledAlarm());
    }
}
