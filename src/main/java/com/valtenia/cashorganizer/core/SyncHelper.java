/*
 * Static front end to the engine's native sync and user-account routines. It covers state queries,
 * the sync run, account create, connect and disconnect, password changes and user data. Most
 * actions return an int, and errorToMsg turns an int into text. Each Str returned here wraps an
 * owned native string, unlike the non-owning views that the field getters in this package return,
 * so delete or finalization frees it.
 */
package com.valtenia.cashorganizer.core;

public class SyncHelper {
  protected transient boolean swigCMemOwn;
  private transient long swigCPtr;

  protected SyncHelper(long cPtr, boolean cMemoryOwn)
  {
    this.swigCMemOwn = cMemoryOwn;
    this.swigCPtr = cPtr;
  }
  
  protected void finalize()
  {
    delete();
  }
  
  public synchronized void delete()
  {
    if (this.swigCPtr != 0L)
    {
      if (this.swigCMemOwn)
      {
        this.swigCMemOwn = false;
        COEngine_WrapperJNI.delete_SyncHelper(this.swigCPtr);
      }
      this.swigCPtr = 0L;
    }
  }
  
  /**
   * An instance holds only its own native object; every other member of this class is static and
   * needs no instance.
   */
  public SyncHelper()
  {
    this(COEngine_WrapperJNI.new_SyncHelper(), true);
  }
  
  public static Str getSyncStateStr()
  {
    // The result owns its native string, and that string is freed when the Str is deleted or
    // finalized.
    return new Str(COEngine_WrapperJNI.SyncHelper_GetSyncStateStr(), true);
  }
  
  public static boolean isSync()
  {
    return COEngine_WrapperJNI.SyncHelper_IsSync();
  }
  
  public static boolean isWaitInfo()
  {
    return COEngine_WrapperJNI.SyncHelper_IsWaitInfo();
  }
  
  public static boolean checkNeedSync(int hours) {
    // hours reaches native code unchanged, and the decision is made there.
    return COEngine_WrapperJNI.SyncHelper_CheckNeedSync__SWIG_0(hours);
  }
  
  public static int getRefreshTime() {
    return COEngine_WrapperJNI.SyncHelper_GetRefreshTime();
  }
  
  public static int sync(SyncData sync_data) {
    // Passes the SyncData address and object; a null argument becomes address 0 through getCPtr.
    return COEngine_WrapperJNI.SyncHelper_Sync__SWIG_1(SyncData.getCPtr(sync_data), sync_data);
  }
  
  public static int userCreate(Str email, Str pswd, Str name)
  {
    return COEngine_WrapperJNI.SyncHelper_UserCreate__SWIG_0(Str.getCPtr(email), email, Str.getCPtr(pswd), pswd, Str.getCPtr(name), name);
  }
  
  public static int userConnect(Str email, Str pswd, boolean connect_only)
  {
    // connect_only is passed through unchanged beside the email and password addresses.
    return COEngine_WrapperJNI.SyncHelper_UserConnect__SWIG_0(Str.getCPtr(email), email, Str.getCPtr(pswd), pswd, connect_only);
  }
  
  public static int userDisconnect() {
    return COEngine_WrapperJNI.SyncHelper_UserDisconnect();
  }
  
  public static int setLocalPassword(Str pswd) {
    return COEngine_WrapperJNI.SyncHelper_SetLocalPassword(Str.getCPtr(pswd), pswd);
  }
  
  public static int changePassword(Str old_pswd, Str new_pswd) {
    return COEngine_WrapperJNI.SyncHelper_ChangePassword(Str.getCPtr(old_pswd), old_pswd, Str.getCPtr(new_pswd), new_pswd);
  }
  
  public static int askCodeForRestorePassword(Str email) {
    return COEngine_WrapperJNI.SyncHelper_AskCodeForRestorePassword(Str.getCPtr(email), email);
  }
  
  public static int restorePassword(Str email, Str code, Str pswd) {
    return COEngine_WrapperJNI.SyncHelper_RestorePassword(Str.getCPtr(email), email, Str.getCPtr(code), code, Str.getCPtr(pswd), pswd);
  }
  
  public static int changeUserData(SyncUserData sync_data) {
    return COEngine_WrapperJNI.SyncHelper_ChangeUserData(SyncUserData.getCPtr(sync_data), sync_data);
  }
  
  public static boolean isUserConnected() {
    return COEngine_WrapperJNI.SyncHelper_IsUserConnected();
  }
  
  public static Str getUserLogin() {
    // Each call returns a separate owned Str, so repeated calls do not share one native string.
    return new Str(COEngine_WrapperJNI.SyncHelper_GetUserLogin(), true);
  }
  
  public static Str getLastSyncTimeStr() {
    return new Str(COEngine_WrapperJNI.SyncHelper_GetLastSyncTimeStr(), true);
  }
  
  public static int getUserData(SyncUserData sync_data) {
    // Passes the caller's SyncUserData by address, so any data comes back through that object
    // rather than as a new one.
    return COEngine_WrapperJNI.SyncHelper_GetUserData(SyncUserData.getCPtr(sync_data), sync_data);
  }
  
  public static Str errorToMsg(int error) {
    // Maps an int returned by the calls above to text in native code, and returns it as an owned
    // Str.
    return new Str(COEngine_WrapperJNI.SyncHelper_ErrorToMsg(error), true);
  }
}
