/*
 * Resolves the app's working folders and builds File paths inside them. Export, import and temp
 * folders live under the internal files directory, and the backup folder lives on external
 * storage. Each folder is created on first request.
 */
package com.valtenia.cashorganizer.infrastructure.utils;

import android.os.Environment;

import com.valtenia.cashorganizer.infrastructure.MyApplication;

import java.io.File;

public class Enviropment {

    public static String getLineSeparator() {
        return System.getProperty("line.separator");
    }

    public static File getExportDir() {
        File internalFilesDir = MyApplication.getAppContext().getFilesDir();
        File dir = new File(internalFilesDir, "export");
        if (!dir.exists()) {
            // mkdirs creates any missing parents as well. Its boolean result is not checked, so
            // the path is returned either way.
            dir.mkdirs();
        }
        return dir;
    }

    public static File getImportDir() {
        File internalFilesDir = MyApplication.getAppContext().getFilesDir();
        File dir = new File(internalFilesDir, "import");
        if (!dir.exists()) {
            dir.mkdirs();
        }
        return dir;
    }

    public static File getTempDir() {
        File internalFilesDir = MyApplication.getAppContext().getFilesDir();
        File dir = new File(internalFilesDir, "temp");
        if (!dir.exists()) {
            dir.mkdirs();
        }
        return dir;
    }

    public static File getBackupDir() {
        // Backups go under CashOrganizer/Backups at the external storage root, so both levels may
        // be created here.
        File sdCard = Environment.getExternalStorageDirectory();
        File backupDir = new File(sdCard, "CashOrganizer/Backups");
        if (!backupDir.exists()) {
            backupDir.mkdirs();
        }
        return backupDir;
    }

    public static File getExportFile(String fileName) {
        // Calling getExportDir first ensures the folder is created. The file itself is only named,
        // never created.
        return new File(getExportDir(), fileName);
    }

    public static File getImportFile(String fileName) {
        return new File(getImportDir(), fileName);
    }

    public static File getTempFile(String fileName) {
        return new File(getTempDir(), fileName);
    }

    public static File getBackupFile(String fileName) {
        return new File(getBackupDir(), fileName);
    }
}
