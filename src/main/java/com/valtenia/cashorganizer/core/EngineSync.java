package com.valtenia.cashorganizer.core;

/**
 * Sync with the user's account on the sync server: the user signed in (setting sync_login), the
 * pull interval the server gave (setting sync_refresh_time, in seconds) and whether a sync runs.
 */
final class EngineSync {
  private static volatile boolean syncing;

  private EngineSync() {
  }

  static boolean isUserConnected() {
    return EngineDb.setting("sync_login") != null;
  }

  /** The signed-in user's login (e-mail), "" with none. */
  static String userLogin() {
    String login = EngineDb.setting("sync_login");
    return login == null ? "" : login;
  }

  static boolean isSync() {
    return syncing;
  }

  /** Seconds between pulls, 0 when the server gave none. */
  static int refreshTime() {
    String time = EngineDb.setting("sync_refresh_time");
    return time == null ? 0 : Integer.parseInt(time);
  }
}
