/*
 * Lists backup files, writes new backups, and imports, restores, deletes or shares existing ones.
 * onCreate builds the adapter with two callbacks: one to create a backup and one to pick a file.
 * It loads the list only once both storage permissions are held, and otherwise asks for them. A
 * new backup takes a name from a text prompt, is written on a worker thread, and reports back on
 * the UI thread. A restore, whether from a picked file or from a list entry, goes through
 * confirmImport. It ends in importDatabase, which stores restore settings and finishes the
 * activity instead of restoring in place.
 */
package com.valtenia.cashorganizer.activity;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.Toolbar;
import android.view.ContextMenu;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.valtenia.cashorganizer.R;
import com.valtenia.cashorganizer.adapters.BackupsRecycleViewAdapter;
import com.valtenia.cashorganizer.controls.ContextMenuRecyclerView;
import com.valtenia.cashorganizer.core.COEngine_Wrapper;
import com.valtenia.cashorganizer.core.UtilFile;
import com.valtenia.cashorganizer.infrastructure.Localization;
import com.valtenia.cashorganizer.infrastructure.MyApplication;
import com.valtenia.cashorganizer.infrastructure.helpers.BackupRestoreHelper;
import com.valtenia.cashorganizer.infrastructure.helpers.IntentHelper;
import com.valtenia.cashorganizer.infrastructure.helpers.UserRequestHelper;
import com.valtenia.cashorganizer.infrastructure.helpers.UserResponseHelper;
import com.valtenia.cashorganizer.infrastructure.store.AppSettingsStore;
import com.valtenia.cashorganizer.infrastructure.store.IconStore;
import com.valtenia.cashorganizer.infrastructure.types.Action;
import com.valtenia.cashorganizer.infrastructure.types.Action1;
import com.valtenia.cashorganizer.infrastructure.utils.Enviropment;
import com.valtenia.cashorganizer.infrastructure.utils.MiscUtils;

import java.io.File;

public class BackupManagerActivity extends MyPinActivity {
    
    @Bind(R.id.listView)
    ContextMenuRecyclerView _recyclerView;

    @Bind(R.id.toolbar)
    Toolbar _toolbar;
    
    private BackupsRecycleViewAdapter adapter;

    @Override protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_backup_manager);
        ButterKnife.bind(this);

        setupToolbar();

        // The first Action is the adapter's create-backup callback and the second opens the file
        // picker.
        adapter= new BackupsRecycleViewAdapter(new Action(){ @Override public void run() {
            createBackup(); }}, new Action(){ @Override public void run() { openFilePicker(); } });

        _recyclerView.setHasFixedSize(true);
        _recyclerView.setAdapter(adapter);
        _recyclerView.setLayoutManager(new LinearLayoutManager(this));
        _recyclerView.setOnCreateContextMenuListener(new View.OnCreateContextMenuListener() { @Override
        public void onCreateContextMenu(ContextMenu menu, View v, ContextMenu.ContextMenuInfo menuInfo) {
            populateContextMenu(menu, v, menuInfo);
        } });
    
        // Both READ and WRITE external storage must be granted before loadItems. If either is
        // missing, the list stays empty until onRequestPermissionsResult.
        int writePermissionCheck = ContextCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE);
        int storagePermissionCheck = ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        if (writePermissionCheck == PackageManager.PERMISSION_GRANTED &&
            storagePermissionCheck== PackageManager.PERMISSION_GRANTED) {
            adapter.loadItems();
        }
        else {
            final String[] permissions = new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE};
            // Request code 0 is the only case onRequestPermissionsResult handles.
            ActivityCompat.requestPermissions(this, permissions, 0);
        }
    }

    final void createBackup() {
        // The entered name is cast to String and handed to importBackup, which writes a backup
        // under that name.
        UserRequestHelper.TextRequestHelper.showTextRequest(this, "", Localization.getString2(R.string.BackupManagerActivity_NewBackupName_Label), "", "", new Action1(){ @Override
        public void accept(final Object enteredName) {
            importBackup((String) enteredName);
        } });
    }
    private void importBackup(String name) {
        final File file = BackupRestoreHelper.getUserBackupFile(name);
        // This is checked before the write so that reusing a name does not add a second row. If
        // the file "a" already exists, addAfter is false and the file is overwritten while the
        // list stays as it was.
        final boolean addAfter = !file.exists();
        // compressDbToFile runs off the UI thread. openBackupFile posts its list change or error
        // back with runOnUiThread.
        new Thread(new Runnable() { @Override public void run() { openBackupFile(file, addAfter); } }).start();
    }
    final void openBackupFile(final File file, boolean addAfter) {
        // On success the backup date is updated, and a row is added only when the file is new. On
        // failure only the error message is shown.
        if (COEngine_Wrapper.compressDbToFile(file.getAbsolutePath())) { COEngine_Wrapper.updateBackupDate();
            if (addAfter) { runOnUiThread(new Runnable() { @Override public void run() { addBackupItem(file); } }); } }
        else {
            runOnUiThread(new Runnable() { @Override public void run() { showInvalidBackupMessage();  } });
        }
    }
    final void addBackupItem(File file) {
        // Builds the row from formatBackupName of the file name together with the plain file name.
        adapter.addItem(BackupsRecycleViewAdapter.BackupRecycleViewItem.createEntry(BackupsRecycleViewAdapter.formatBackupName(file.getName()), file.getName()));
    }
    final void showInvalidBackupMessage()
    {
        UserResponseHelper.showMessage(this, Localization.getString2(R.string.BackupManagerActivity_NewBackupFailed));
    }
    final void openFilePicker()
    {
        // onActivityResult does not check this request code; it reacts to any RESULT_OK result.
        IntentHelper.startFilePicker(this, 0);
    } 

    /**
     * Only rows with type TYPE_ENTRY get a menu. Ids 0 to 3 match the cases in onContextItemSelected. Id 3
     * has no case, so choosing it just closes the menu.
     */
    final void populateContextMenu(ContextMenu menu, View v, ContextMenu.ContextMenuInfo menuInfo) {
        // Position comes from the RecyclerContextMenuInfo supplied for the long-pressed row and
        // indexes straight into the adapter.
        final BackupsRecycleViewAdapter.BackupRecycleViewItem item = adapter.getItem(((ContextMenuRecyclerView.RecyclerContextMenuInfo)menuInfo).position);
        if (item.type == BackupsRecycleViewAdapter.TYPE_ENTRY) {
            final LayoutInflater factory = (LayoutInflater)getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            // Inflated without a parent because it is only used as the menu's header view.
            final View itemView = factory.inflate(R.layout.activity_backup_manager_context_item_header, null); 
            final TextView title = (TextView)itemView.findViewById(R.id.txtItemName);
            final TextView desc = (TextView)itemView.findViewById(R.id.txtItemDesc);
            title.setText(item.key);
            desc.setText(Localization.getString2(R.string.BackupManagerActivity_CtxMenu_Desc));
            menu.setHeaderView(itemView);
            menu.add(Menu.NONE, 0, Menu.NONE, Localization.getString2(R.string.BackupManagerActivity_Menu_Delete));
            menu.add(Menu.NONE, 1, 1, Localization.getString2(R.string.BackupManagerActivity_Menu_Restore));
            menu.add(Menu.NONE, 2, 2, Localization.getString2(R.string.BackupManagerActivity_Menu_Share));
            menu.add(Menu.NONE, 3, 3, Localization.getString2(R.string.Commons_MenuText_Cancel));
        }
    }

    /**
     * With an empty grantResults, wereGranted starts false, so the activity finishes. For
     * [GRANTED, DENIED] the loop breaks at the denial and the activity also finishes.
     */
    @Override public void onRequestPermissionsResult(int requestCode, final String[] permissions, final int[] grantResults) {
        switch (requestCode) {
            case 0: { boolean wereGranted = grantResults.length > 0;
                for (int grantResult : grantResults) {
                    if (grantResult != PackageManager.PERMISSION_GRANTED) { wereGranted = false; break; }
                }
                // Loading items here covers the case that onCreate skipped while permissions were
                // missing.
                if (wereGranted) { adapter.loadItems(); }
                else { finish(); }
            } return; }
    }

    @Override protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (resultCode == Activity.RESULT_OK) {
            // saveUriToFile turns the picked result into a File. A null return means nothing is
            // imported.
            final File backupFile = IntentHelper.saveUriToFile(this, data, null, false);
            if (backupFile != null) {
                confirmImport(backupFile);
            }
        }
    }

    private void confirmImport(final File backupFile) {
        // The file name is the dialog title, and confirming calls importDatabase.
        UserRequestHelper.ActionConfirmHelper.showConfirm(this, backupFile.getName(), Localization.getString2(R.string.BackupRestore_ImportBackup_Confirm),
            Localization.getString2(R.string.BackupManagerActivity_Menu_Restore), new Action(){ @Override public void run() {
            importDatabase(backupFile);
        } });
    }

    private void importDatabase(File backupFile) {
        // Nothing is restored here. It stores the restore flag set, the clear flag unset, and the
        // backup's absolute path in AppSettingsStore, then marks the application stopping and
        // finishes.
        AppSettingsStore.setNeedRestoreDbOnStart(this, true); AppSettingsStore.setNeedClearDbOnStart(this, false); AppSettingsStore.setRestoreDbFileName(this, backupFile.getAbsolutePath());
        MiscUtils.writeLog("x BackupManagerActivity - import db, so init restart and finish activity"); MyApplication.markStopping(); finish();
    }

    @Override public boolean onContextItemSelected(MenuItem menuItem) {
        // The row position comes from the info the recycler view stored when the menu opened, not
        // from menuItem.
        final ContextMenuRecyclerView.RecyclerContextMenuInfo menuInfo = _recyclerView.getStoredContextMenuInfo();
        final BackupsRecycleViewAdapter.BackupRecycleViewItem viewItem = adapter.getItem(menuInfo.position);
        switch (menuItem.getItemId()) {
            // The row is removed only if the file existed and removeFile reported success, so a
            // failed delete leaves the row in place.
            case 0: { final File backupFile = Enviropment.getBackupFile(viewItem.key); if (backupFile.exists() 
                && UtilFile.removeFile(backupFile.getAbsolutePath())) { adapter.removeItem(menuInfo.position); } }
                break;
            // Restoring an entry goes through the same confirmation as importing a picked file.
            case 1: confirmImport(Enviropment.getBackupFile(viewItem.key)); break;
            case 2: IntentHelper.shareFile(this, Enviropment.getBackupFile(viewItem.key)); break;
        } return true;
    }

    private void setupToolbar() {
        // A missing toolbar leaves the default action bar and no navigation handling.
        if (_toolbar != null) {
            setSupportActionBar(_toolbar);
            _toolbar.setNavigationIcon(IconStore.getBackIcon(this));
            getSupportActionBar().setTitle(Localization.getString2(R.string.BackupManagerActivity_Title));
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            _toolbar.setNavigationOnClickListener(new View.OnClickListener() { @Override public void onClick(View v) { onNavigationClicked(v); } });
        }
    }
    private void onNavigationClicked(View v) {
        finish();
    }
}
