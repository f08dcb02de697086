/*
 * Names the engine's constants as interface fields whose values are read from the native library,
 * each through its own COEngine_WrapperJNI getter, when the interface is initialised. Each value
 * comes from a method call rather than a literal, so none is a compile-time constant. Callers
 * therefore read the field at run time, the values cannot serve as switch case labels, and the
 * native library has to be loaded before any field is touched. The groups cover notification
 * timing, sync error codes and direction, database error codes, SQL and LIKE escape values, server
 * error classes and a default transfer category code.
 */
package com.valtenia.cashorganizer.core;

public interface COEngine_WrapperConstants {
  public final static int NOTIFY_TIME_DEFAULT = COEngine_WrapperJNI.NOTIFY_TIME_DEFAULT_get();
  public final static int NOTIFY_TIME_SCHEDULED_TOMORROW = COEngine_WrapperJNI.NOTIFY_TIME_SCHEDULED_TOMORROW_get();
  public final static int NOTIFY_TIME_REMIND_APP_CASH = COEngine_WrapperJNI.NOTIFY_TIME_REMIND_APP_CASH_get();
  public final static int NOTIFY_SCHEDULED_PERIOD = COEngine_WrapperJNI.NOTIFY_SCHEDULED_PERIOD_get();
  /**
   * The SYNC_ERROR_* codes are plain ints, so compare results against these fields rather than
   * against numbers, which only native code defines.
   */
  public final static int SYNC_ERROR_NONE = COEngine_WrapperJNI.SYNC_ERROR_NONE_get();
  public final static int SYNC_ERROR_ASK_USER = COEngine_WrapperJNI.SYNC_ERROR_ASK_USER_get();
  public final static int SYNC_ERROR_NETWORK = COEngine_WrapperJNI.SYNC_ERROR_NETWORK_get();
  public final static int SYNC_ERROR_SERVER = COEngine_WrapperJNI.SYNC_ERROR_SERVER_get();
  public final static int SYNC_ERROR_WRONG_EMAIL = COEngine_WrapperJNI.SYNC_ERROR_WRONG_EMAIL_get();
  public final static int SYNC_ERROR_USER_EXISTS = COEngine_WrapperJNI.SYNC_ERROR_USER_EXISTS_get();
  public final static int SYNC_ERROR_CREDENTIALS = COEngine_WrapperJNI.SYNC_ERROR_CREDENTIALS_get();
  public final static int SYNC_ERROR_CODE_EXPIRED = COEngine_WrapperJNI.SYNC_ERROR_CODE_EXPIRED_get();
  public final static int SYNC_ERROR_CODE_WRONG = COEngine_WrapperJNI.SYNC_ERROR_CODE_WRONG_get();
  public final static int SYNC_ERROR_BLOCKED = COEngine_WrapperJNI.SYNC_ERROR_BLOCKED_get();
  /**
   * The getter's name differs from the field's and must stay as written, since it has to match the
   * native export.
   */
  public final static int SYNC_ERROR_NOT_AUTHORIZED = COEngine_WrapperJNI.SYNC_ERROR_NOT_AUTORIZED_get();
  public final static int SYNC_ERROR_SHARE_PERMISSION = COEngine_WrapperJNI.SYNC_ERROR_SHARE_PERMISSION_get();
  public final static int SYNC_ERROR_SHARE_PACKAGE_MODE = COEngine_WrapperJNI.SYNC_ERROR_SHARE_PACKAGE_MODE_get();
  public final static int SYNC_ERROR_UNKNOWN = COEngine_WrapperJNI.SYNC_ERROR_UNKNOWN_get();
  /**
   * The retry count and the two direction values share the int type with the error codes, so the
   * compiler cannot catch one passed where another is meant.
   */
  public final static int SYNC_DEFAULT_RETRY_COUNT = COEngine_WrapperJNI.SYNC_DEFAULT_RETRY_COUNT_get();
  public final static int SYNC_TO_SERVER = COEngine_WrapperJNI.SYNC_TO_SERVER_get();
  public final static int SYNC_FROM_SERVER = COEngine_WrapperJNI.SYNC_FROM_SERVER_get();
  public final static int DB_ERROR_NONE = COEngine_WrapperJNI.DB_ERROR_NONE_get();
  public final static int DB_ERROR_OPEN = COEngine_WrapperJNI.DB_ERROR_OPEN_get();
  public final static int DB_ERROR_CREATE = COEngine_WrapperJNI.DB_ERROR_CREATE_get();
  public final static int DB_ERROR_UPGRADE = COEngine_WrapperJNI.DB_ERROR_UPGRADE_get();
  public final static int DB_ERROR_VERSION = COEngine_WrapperJNI.DB_ERROR_VERSION_get();
  public final static int DB_ERROR_STRUCTURE = COEngine_WrapperJNI.DB_ERROR_STRUCTURE_get();
  public final static int DB_ERROR_DELETE_FILE = COEngine_WrapperJNI.DB_ERROR_DELETE_FILE_get();
  public final static int DB_ERROR_CUSTFUNC = COEngine_WrapperJNI.DB_ERROR_CUSTFUNC_get();
  public final static String AMOUNT_STR_FUNC = COEngine_WrapperJNI.AMOUNT_STR_FUNC_get();
  public final static char SQL_ESCAPE_CHAR = COEngine_WrapperJNI.SQL_ESCAPE_CHAR_get();
  public final static String SQL_ESCAPE_STR = COEngine_WrapperJNI.SQL_ESCAPE_STR_get();
  public final static String LIKE_ESCAPE = COEngine_WrapperJNI.LIKE_ESCAPE_get();
  public final static String LIKE_ANY = COEngine_WrapperJNI.LIKE_ANY_get();
  /**
   * The SE_ERRCLASS_* values are Strings, so match them with equals, not ==.
   */
  public final static String SE_ERRCLASS_LOGINNOTFOUND = COEngine_WrapperJNI.SE_ERRCLASS_LOGINNOTFOUND_get();
  public final static String SE_ERRCLASS_LOGINDUPLICATE = COEngine_WrapperJNI.SE_ERRCLASS_LOGINDUPLICATE_get();
  public final static String SE_ERRCLASS_CREDENTIALSNOTMATCH = COEngine_WrapperJNI.SE_ERRCLASS_CREDENTIALSNOTMATCH_get();
  public final static int DEBUG_STR = COEngine_WrapperJNI.DEBUG_STR_get();
  public final static String DEF_CAT_TRANSFER_CODE = COEngine_WrapperJNI.DEF_CAT_TRANSFER_CODE_get();
}
