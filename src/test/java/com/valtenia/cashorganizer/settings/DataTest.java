/*
 * Robolectric tests of the settings actions that replace or clear the app's data: restoring a
 * backup, importing a picked file and clearing the database. A confirmed action finishes the
 * screen, and the change takes effect on the next Launcher.launch. So each test checks the pending
 * state, relaunches, and counts account rows. Helpers add and count accounts straight in
 * cashorg.db and confirm the latest dialog.
 */
package com.valtenia.cashorganizer.settings;

import android.app.Activity;
import android.app.AlarmManager;
import android.content.Context;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.valtenia.cashorganizer.Launcher;
import com.valtenia.cashorganizer.R;
import com.valtenia.cashorganizer.activity.BackupManagerActivity;
import com.valtenia.cashorganizer.activity.MainActivity;
import com.valtenia.cashorganizer.activity.SplashScreenActivity;
import com.valtenia.cashorganizer.core.COEngine_Wrapper;
import com.valtenia.cashorganizer.infrastructure.Localization;
import com.valtenia.cashorganizer.infrastructure.MyApplication;
import com.valtenia.cashorganizer.infrastructure.helpers.BackupRestoreHelper;
import com.valtenia.cashorganizer.infrastructure.store.AppSettingsStore;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.nio.file.Files;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class DataTest {
    /**
     * Flags 0 open the file read-write without creating it, so the app must already have started
     * once.
     */
    private static SQLiteDatabase db() {
        return SQLiteDatabase.openDatabase(RuntimeEnvironment.getApplication().getApplicationInfo().dataDir + "/cashorg.db", null, 0);
    }

    private static void addAccount(String name) {
        SQLiteDatabase db = db();
        ContentValues account = new ContentValues();
        account.put("descr", name);
        account.put("type", 2);
        account.put("curr_id", COEngine_Wrapper.getDefaultCurr());
        account.put("closed", 0);
        db.insert("account", null, account);
        db.close();
    }

    /**
     * Counts every account row, closed or not.
     */
    private static int accounts() {
        SQLiteDatabase db = db();
        Cursor c = db.rawQuery("SELECT count(*) FROM account", null);
        c.moveToFirst();
        int count = c.getInt(0);
        c.close();
        db.close();
        return count;
    }

    /**
     * Presses the positive button of the most recently shown dialog, which confirms each step that
     * replaces or clears data.
     */
    private static void confirm() {
        ((MaterialDialog) ShadowDialog.getLatestDialog()).getActionButton(DialogAction.POSITIVE).performClick();
    }

    @Test
    public void restoredBackupReplacesTheDataOnTheNextStart() throws Exception {
        BackupManagerActivity backups = BackupTest.openBackups();
        addAccount("Wallet");
        RecyclerView list = (RecyclerView) backups.findViewById(R.id.recyclerview);
        // The backup holds only Wallet; Savings is added afterwards, so a restore shows as the
        // count dropping from 2 to 1.
        String entry = BackupTest.createBackup(list, "Wallet only");
        addAccount("Savings");
        assertEquals(2, accounts());

        assertTrue(BackupTest.row(list, entry).performClick());
        // Menu id 1 restores the selected backup.
        backups.onContextItemSelected(new RoboMenuItem(1));
        confirm();
        assertTrue(backups.isFinishing());
        // Nothing is replaced yet: the app marks itself as stopping and sets a restore flag for
        // its next start.
        assertTrue(MyApplication.isStopping());
        assertTrue(AppSettingsStore.isNeedRestoreDbOnStart(backups));

        Launcher.launch();
        // The start performs the restore and clears the flag, leaving only Wallet.
        assertFalse(AppSettingsStore.isNeedRestoreDbOnStart(backups));
        assertEquals(1, accounts());
    }

    @Test
    public void fileImportedFromThePickerReplacesTheDataOnTheNextStart() throws Exception {
        BackupManagerActivity backups = BackupTest.openBackups();
        addAccount("Wallet");
        RecyclerView list = (RecyclerView) backups.findViewById(R.id.recyclerview);
        BackupTest.createBackup(list, "Wallet only");
        // the backup as a file that was sent elsewhere and is now picked with the file picker
        File picked = new File(backups.getCacheDir(), "download.tsb");
        Files.copy(BackupRestoreHelper.getUserBackupFile("Wallet only").toPath(), picked.toPath());
        addAccount("Savings");

        // a picked file that can't be read offers nothing to restore
        int shown = ShadowDialog.getShownDialogs().size();
        assertTrue(BackupTest.row(list, Localization.getString2(2131296940)).performClick());
        // receiveResult hands the picker's result to the activity; the URI names a file that was
        // never written.
        shadowOf(backups).receiveResult(Launcher.next(backups), Activity.RESULT_OK, new Intent().setData(Uri.fromFile(new File(backups.getCacheDir(), "gone.tsb"))));
        assertEquals(shown, ShadowDialog.getShownDialogs().size());

        assertTrue(BackupTest.row(list, Localization.getString2(2131296940)).performClick());
        Intent picker = Launcher.next(backups);
        // The picker is a chooser around an ACTION_GET_CONTENT intent.
        assertEquals(Intent.ACTION_GET_CONTENT, ((Intent) picker.getParcelableExtra(Intent.EXTRA_INTENT)).getAction());
        shadowOf(backups).receiveResult(picker, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picked)));
        confirm();
        // Confirming the import finishes the screen too; the next start replaces the data with the
        // picked file's single account.
        assertTrue(backups.isFinishing());

        Launcher.launch();
        assertEquals(1, accounts());
    }

    @Test
    public void pickedIcaFileEndsInTheEngineMessageAndKeepsTheData() throws Exception {
        BackupManagerActivity backups = BackupTest.openBackups();
        addAccount("Wallet");
        File picked = new File(backups.getCacheDir(), "finances.ica");
        // The .ica file holds text the engine can't read, so the import is expected to end in the
        // engine's message.
        Files.write(picked.toPath(), "ica data".getBytes("UTF-8"));
        RecyclerView list = (RecyclerView) backups.findViewById(R.id.recyclerview);
        assertTrue(BackupTest.row(list, Localization.getString2(2131296940)).performClick());
        Intent picker = Launcher.next(backups);
        shadowOf(backups).receiveResult(picker, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picked)));
        confirm();

        // the next start shows the import screen, which ends in the engine's message and Close
        Activity splash = Robolectric.buildActivity(SplashScreenActivity.class).setup().get();
        View close = splash.findViewById(R.id._imgClose);
        assertTrue(Launcher.runUntil(() -> Launcher.texts(splash.findViewById(R.id.ica_holder))
                .contains("The format of this file can't be read, so nothing was imported.")));
        assertEquals(View.VISIBLE, close.getVisibility());
        assertTrue(close.performClick());
        // Close schedules an alarm, the restart the test then simulates.
        assertNotNull(shadowOf((AlarmManager) splash.getSystemService(Context.ALARM_SERVICE)).getNextScheduledAlarm());

        // the restart is a new process: the app goes on with its data
        SplashScreenActivity.needsIcaImport = false;
        // With no import pending, the launch reaches MainActivity and the one account is still
        // there.
        assertEquals(MainActivity.class, Launcher.launch().getClass());
        assertEquals(1, accounts());
    }

    @Test
    public void clearedDataLeavesAnEmptyDatabaseOnTheNextStart() throws Exception {
        Activity settings = BackupTest.openSettings();
        addAccount("Wallet");
        // The clear-data entry sits in the data section.
        BackupTest.clickPreference(settings, "DATA_FRAGMENT_TAG", Localization.getString2(2131297522));
        confirm();
        assertTrue(settings.isFinishing());
        // Like a restore, clearing only sets a flag and finishes the screen; the next start
        // empties the database.
        assertTrue(AppSettingsStore.isNeedClearDbOnStart(settings));

        Launcher.launch();
        assertFalse(AppSettingsStore.isNeedClearDbOnStart(settings));
        // No account survives, neither the one added here nor any other.
        assertEquals(0, accounts());
    }
}
