/*
 * Builds dated names for backup files of three kinds and resolves each name to a File through
 * Enviropment.getBackupFile. The date comes from the current time in the calendar that
 * DateUtils.createCalendar supplies.
 */
package com.valtenia.cashorganizer.infrastructure.helpers;

import com.valtenia.cashorganizer.infrastructure.utils.DateUtils;
import com.valtenia.cashorganizer.infrastructure.utils.Enviropment;
import com.valtenia.cashorganizer.infrastructure.utils.Strings;

import java.io.File;
import java.util.Calendar;
import java.util.Date;

public class BackupRestoreHelper {

    /**
     * Chooses the naming scheme: User takes a caller-given name, Auto uses a fixed suffix, and
     * Sync adds the time of day.
     */
    public enum BackupType {
        User,
        Auto,
        Sync
    }

    public static File getUserBackupFile(String fileName) {
        return buildBackupFile(fileName, BackupType.User);
    }
    public static File getAutoBackupFile() {
        return buildBackupFile(null, BackupType.Auto);
    }
    public static File getSyncBackupFile() {
        return buildBackupFile(null, BackupType.Sync);
    }

    private static File buildBackupFile(String fileName, BackupType type) {
        Calendar calendar = DateUtils.createCalendar();
        Date nowDate = new Date();
        calendar.setTime(nowDate);
        String name = "";
        // Calendar.MONTH is zero-based, hence the +1. Month index 2 and day 5 format as "03" and
        // "05", zero-padded to two digits.
        String datePart = String.format("%d_%02d_%02d",
            calendar.get(Calendar.YEAR),
            calendar.get(Calendar.MONTH) + 1,
            calendar.get(Calendar.DAY_OF_MONTH)
        );
        switch (type) {
            case User:
                // An empty or missing user name falls back to the fixed "user" suffix after the
                // date.
                if (Strings.isEmpty(fileName)) {
                    name = String.format("%s_%s.tsb", datePart, "user");
                }else {
                    // A trailing ".tsb" in any letter case is removed before the date prefix is
                    // added. So "savings.TSB" becomes "<date>_savings.tsb", while "savings.bak"
                    // keeps its extension and becomes "<date>_savings.bak.tsb".
                    int index = fileName.lastIndexOf(".");
                    String ext = "";
                    if (index != -1 && ".tsb".equalsIgnoreCase(fileName.substring(index))) {
                        ext = fileName.substring(0, index);
                    }else {
                        ext = fileName;
                    }
                    name = String.format("%s_%s.tsb", datePart, ext);
                }
                break;
            case Auto:
                // Auto backups made on the same day get the same name.
                name = String.format("%s_%s.tsb", datePart, "auto");
                break;
            case Sync:
                // Adds the 24-hour time down to the second, so sync backups on the same day get
                // distinct names unless they fall within the same second.
                String timePart = String.format("%02d_%02d_%02d",
                    calendar.get(Calendar.HOUR_OF_DAY),
                    calendar.get(Calendar.MINUTE),
                    calendar.get(Calendar.SECOND)
                );
                name = String.format("%s_%s_%s.tsb", datePart, "sync", timePart);
                break;
        }
        return Enviropment.getBackupFile(name);
    }
}
