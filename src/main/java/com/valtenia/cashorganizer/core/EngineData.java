package com.valtenia.cashorganizer.core;

import com.valtenia.cashorganizer.infrastructure.PlatformHelper;

import java.io.File;

/** The engine's data chores beside the database: the date of the last backup, removing a file. */
final class EngineData {
  private EngineData() {
  }

  /** Notes now as the date of the last backup (setting backup_date, read by the backup advice). */
  static void updateBackupDate() {
    EngineDb.setSetting("backup_date", String.valueOf(PlatformHelper.getLocalTime()));
  }

  static boolean removeFile(String path) {
    return new File(path).delete();
  }
}
