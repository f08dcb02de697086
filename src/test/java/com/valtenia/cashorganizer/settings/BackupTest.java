/*
 * Robolectric tests of the backup manager, plus static helpers shared by the other settings tests.
 * openSettings and openBackups walk from the main drawer to those screens, and clickPreference and
 * row find list entries by visible text. createBackup fills in the name dialog. Each screen is
 * reached by taking the intent a click fired with Launcher.next and starting it with
 * Launcher.start. Backups are files at BackupRestoreHelper's locations, so the tests check both
 * the files and the list entries.
 */
package com.valtenia.cashorganizer.settings;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.support.v4.content.FileProvider;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ListView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.valtenia.cashorganizer.Launcher;
import com.valtenia.cashorganizer.R;
import com.valtenia.cashorganizer.activity.BackupManagerActivity;
import com.valtenia.cashorganizer.activity.SettingsActivity;
import com.valtenia.cashorganizer.adapters.BackupsRecycleViewAdapter;
import com.valtenia.cashorganizer.core.UtilDate;
import com.valtenia.cashorganizer.infrastructure.Localization;
import com.valtenia.cashorganizer.infrastructure.helpers.BackupRestoreHelper;
import com.valtenia.cashorganizer.infrastructure.store.AppSettingsStore;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.util.HashMap;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class BackupTest {
    /** The settings screen as the drawer opens it, storage permissions granted. */
    static Activity openSettings() throws Exception {
        // FileProvider keeps the folders it resolved in a static cache, which outlives each test's own storage
        ReflectionHelpers.setStaticField(FileProvider.class, "sCache", new HashMap<String, Object>());
        // Storage permissions are granted up front, before any screen that writes external files
        // is opened.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        AppSettingsStore.setNoFirstRun(RuntimeEnvironment.getApplication());
        Activity main = Launcher.launch();
        assertTrue(Launcher.clickItem((ListView) main.findViewById(R.id.drawer_list), Localization.getString2(R.string.CO_SETTINGS)));
        Intent intent = Launcher.next(main);
        assertEquals(SettingsActivity.class.getName(), intent.getComponent().getClassName());
        return Launcher.start(intent);
    }

    /** Clicks the preference titled title in the settings section of fragmentTag. */
    static void clickPreference(Activity settings, String fragmentTag, String title) {
        // Each settings section is a framework fragment found through getFragmentManager, not the
        // support one, and its preferences sit in the standard android list.
        ListView list = (ListView) settings.getFragmentManager().findFragmentByTag(fragmentTag).getView().findViewById(android.R.id.list);
        assertTrue(Launcher.clickItem(list, title));
    }

    static BackupManagerActivity openBackups() throws Exception {
        Activity settings = openSettings();
        // The backup manager is reached through an entry in the general section.
        clickPreference(settings, "GENERAL_FRAGMENT_TAG", Localization.getString2(2131296930));
        Intent intent = Launcher.next(settings);
        assertEquals(BackupManagerActivity.class.getName(), intent.getComponent().getClassName());
        return (BackupManagerActivity) Launcher.start(intent);
    }

    /** The row of the backup list that shows text. */
    static View row(RecyclerView list, String text) {
        // Only attached children are searched, and a row matches when one of its texts equals text
        // exactly; the first such child is returned.
        for (int i = 0; i < list.getChildCount(); i++)
            if (Launcher.texts(list.getChildAt(i)).contains(text))
                return list.getChildAt(i);
        return null;
    }

    /** Creates a backup named name with the list's action; the text of its entry. */
    static String createBackup(RecyclerView list, String name) throws Exception {
        // The create action is itself a row of the list, found by its localized title.
        assertTrue(row(list, Localization.getString2(2131296938)).performClick());
        MaterialDialog dialog = (MaterialDialog) ShadowDialog.getLatestDialog();
        dialog.getInputEditText().setText(name);
        dialog.getActionButton(DialogAction.POSITIVE).performClick();
        // The expected entry is built with the adapter's own name formatting from the file the
        // helper would use for that name.
        String entry = BackupsRecycleViewAdapter.formatBackupName(BackupRestoreHelper.getUserBackupFile(name).getName());
        // The list shows the entry only after the save, so the test waits for it.
        assertTrue(Launcher.runUntil(() -> row(list, entry) != null));
        return entry;
    }

    @Test
    public void backupManagerCreatesSharesAndDeletesABackup() throws Exception {
        BackupManagerActivity backups = openBackups();
        RecyclerView list = (RecyclerView) backups.findViewById(R.id.recyclerview);
        String entry = createBackup(list, "March");
        File file = BackupRestoreHelper.getUserBackupFile("March");
        assertTrue(file.length() > 0);
        SQLiteDatabase db = SQLiteDatabase.openDatabase(RuntimeEnvironment.getApplication().getApplicationInfo().dataDir + "/cashorg.db", null, 0);
        // Creating a backup stores a backup_date setting; the query's row count shows it is there.
        assertEquals(1, db.rawQuery("SELECT value FROM setting WHERE key = 'backup_date'", null).getCount());
        db.close();

        // a tap on the entry opens its menu: share, then delete
        assertTrue(row(list, entry).performClick());
        // Context menu items are chosen by id: 2 shares and 0 deletes here, and DataTest uses 1 to
        // restore.
        backups.onContextItemSelected(new RoboMenuItem(2));
        // Sharing goes through a chooser whose EXTRA_INTENT is an ACTION_SEND carrying the file's
        // FileProvider URI.
        Intent chooser = shadowOf(backups).getNextStartedActivity();
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals(FileProvider.getUriForFile(backups, "com.valtenia.cashorganizer.fileprovider", file), share.getParcelableExtra(Intent.EXTRA_STREAM));

        assertTrue(row(list, entry).performClick());
        backups.onContextItemSelected(new RoboMenuItem(0));
        // The file is gone right after the menu call, while the list entry only leaves later.
        assertFalse(file.exists());
        assertTrue(Launcher.runUntil(() -> row(list, entry) == null));
    }

    @Test
    public void everyDayWritesAnAutomaticBackupOnceADay() throws Exception {
        BackupManagerActivity backups = openBackups();
        // Chooses the daily automatic backup option from the list.
        assertTrue(row((RecyclerView) backups.findViewById(R.id.recyclerview), Localization.getString2(2131296925)).performClick());
        // the first start after the choice writes one, and keeps its day
        Launcher.launch();
        File file = BackupRestoreHelper.getAutoBackupFile();
        assertTrue(file.length() > 0);
        // Start of today, which the automatic backup stores as its last date.
        long today = UtilDate.GetDateStart(UtilDate.GetLocalDate());
        assertEquals(today, AppSettingsStore.getAutoBackupLastDate(backups));

        // another start that day writes none; a start a day later writes it again
        assertTrue(file.delete());
        Launcher.launch();
        assertFalse(file.exists());
        // Moving the last date back one day, CalcDate with -1 days, makes the next start count as
        // a new day.
        AppSettingsStore.setAutoBackupLastDate(backups, UtilDate.CalcDate(today, 0, 0, -1));
        // openBackups starts the app again, and this start writes the backup once more.
        backups = openBackups();
        assertTrue(file.length() > 0);
        RecyclerView list = (RecyclerView) backups.findViewById(R.id.recyclerview);
        // The automatic backup also shows in the list under its formatted file name.
        assertTrue(Launcher.runUntil(() -> row(list, BackupsRecycleViewAdapter.formatBackupName(file.getName())) != null));
    }
}
