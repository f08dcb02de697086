/*
 * Gives Java code a handle on one native account editor in COEngine_WrapperJNI. Each instance
 * method passes nativeHandle and the instance itself, so startEdit or startNew, the getters, the
 * setters and save all read and change the same native object. The static members take no handle
 * and need no instance: delete, swapPosition, correctBalance, and the permission and time-limit
 * tables. Results come back as booleans, ints, longs, or new Str, IntVector and AccUserObjVector
 * wrappers, and the load, save and delete calls also take a caller-supplied ErrorInfo. The native
 * object is freed by release, or by finalize if release was never called.
 */
package com.valtenia.cashorganizer.core;

public class AccEditHelper {
  /**
   * True only while this wrapper must delete the native object; release clears it before deleting,
   * so the delete runs at most once.
   */
  protected transient boolean owned;
  /**
   * Address of the native object, or 0 once released; every instance method passes it to the
   * native side.
   */
  private transient long nativeHandle;

  /**
   * Wraps an existing native pointer; with ownObject false, release only forgets the pointer and
   * leaves the native object in place.
   */
  protected AccEditHelper(long handle, boolean ownObject) {
    this.owned = ownObject;
    this.nativeHandle = handle;
  }

  @Override
  protected void finalize() {
    release();
  }

  /**
   * Synchronized so that two threads cannot both see a nonzero handle and delete twice. The handle
   * is zeroed whether or not the object was owned, so a second call does nothing.
   */
  public synchronized void release() {
    if (this.nativeHandle != 0) {
      if (this.owned) {
        this.owned = false;
        COEngine_WrapperJNI.delete_AccEditHelper(this.nativeHandle);
      }
      this.nativeHandle = 0;
    }
  }
  /**
   * Each code is read from the native library when the class is initialized, so these are static
   * finals but not compile-time constants: compare them with == and do not use them as switch case
   * labels.
   */
  public final static long errorNone = COEngine_WrapperJNI.AccEditHelper_ERROR_NONE_get();
  public final static long errorUnknown = COEngine_WrapperJNI.AccEditHelper_ERROR_UNKNOWN_get();
  public final static long errorLoadDatabase = COEngine_WrapperJNI.AccEditHelper_ERROR_LOAD_DATABASE_get();
  public final static long errorLoadSharePermission = COEngine_WrapperJNI.AccEditHelper_ERROR_LOAD_SHARE_PERMISSION_get();
  public final static long errorSaveCurrEmpty = COEngine_WrapperJNI.AccEditHelper_ERROR_SAVE_CURR_EMPTY_get();
  public final static long errorSaveDescEmpty = COEngine_WrapperJNI.AccEditHelper_ERROR_SAVE_DESC_EMPTY_get();
  public final static long errorSaveDatabase = COEngine_WrapperJNI.AccEditHelper_ERROR_SAVE_DATABASE_get();
  public final static long errorSaveSharedToServer = COEngine_WrapperJNI.AccEditHelper_ERROR_SAVE_SHARED_TO_SERVER_get();
  public final static long errorSaveSharedBeginBalance = COEngine_WrapperJNI.AccEditHelper_ERROR_SAVE_SHARED_BEGIN_BALANCE_get();
  public final static long errorSaveSaltedgeBeginBalance = COEngine_WrapperJNI.AccEditHelper_ERROR_SAVE_SALTEDGE_BEGIN_BALANCE_get();
  public final static long errorDeleteSaltedge = COEngine_WrapperJNI.AccEditHelper_ERROR_DELETE_SALTEDGE_get();
  public final static long errorDeleteDatabase = COEngine_WrapperJNI.AccEditHelper_ERROR_DELETE_DATABASE_get();
  public final static long errorDeleteSharedToServer = COEngine_WrapperJNI.AccEditHelper_ERROR_DELETE_SHARED_TO_SERVER_get();
  public final static long errorEditSharePermission = COEngine_WrapperJNI.AccEditHelper_ERROR_EDIT_SHARE_PERMISSION_get();
  /**
   * View identifiers, fetched the same way as the error codes above and with the same switch
   * restriction.
   */
  public final static long viewDesc = COEngine_WrapperJNI.AccEditHelper_VIEW_DESC_get();
  public final static long viewType = COEngine_WrapperJNI.AccEditHelper_VIEW_TYPE_get();
  public final static long viewCurr = COEngine_WrapperJNI.AccEditHelper_VIEW_CURR_get();
  public final static long viewNote = COEngine_WrapperJNI.AccEditHelper_VIEW_NOTE_get();
  public final static long viewCreditLimit = COEngine_WrapperJNI.AccEditHelper_VIEW_CREDITLIMIT_get();
  public final static long viewClosed = COEngine_WrapperJNI.AccEditHelper_VIEW_CLOSED_get();
  public final static long viewSeLogin = COEngine_WrapperJNI.AccEditHelper_VIEW_SELOGIN_get();
  public final static long viewUnbalance = COEngine_WrapperJNI.AccEditHelper_VIEW_UNBALANCE_get();
  public final static long viewBalanceBegin = COEngine_WrapperJNI.AccEditHelper_VIEW_BALANCE_BEGIN_get();
  public final static long viewGraceInfo = COEngine_WrapperJNI.AccEditHelper_VIEW_GRACE_INFO_get();
  public final static long viewShareUsers = COEngine_WrapperJNI.AccEditHelper_VIEW_SHARE_USERS_get();
  public final static long viewShareCat = COEngine_WrapperJNI.AccEditHelper_VIEW_SHARE_CAT_get();
  public final static long viewShareProj = COEngine_WrapperJNI.AccEditHelper_VIEW_SHARE_PROJ_get();
  public final static long viewSharePayee = COEngine_WrapperJNI.AccEditHelper_VIEW_SHARE_PAYEE_get();
  public final static long viewSharePassword = COEngine_WrapperJNI.AccEditHelper_VIEW_SHARE_PASSWORD_get();

  /**
   * Creates a fresh native editor and owns it, so release or finalize will delete it.
   */
  public AccEditHelper() {
    this(COEngine_WrapperJNI.new_AccEditHelper(), true);
  }

  /**
   * Works on the account with this id. err travels both as a pointer and as the Java object, which
   * keeps it reachable for the length of the native call.
   */
  public boolean startEdit(int accountId, ErrorInfo err) {
    return COEngine_WrapperJNI.AccEditHelper_StartEdit(nativeHandle, this, accountId, ErrorInfo.handleOf(err), err);
  }

  /**
   * Takes no account id, unlike startEdit; err is passed in the same two forms.
   */
  public boolean startNew(ErrorInfo err) {
    return COEngine_WrapperJNI.AccEditHelper_StartNew__SWIG_1(nativeHandle, this, ErrorInfo.handleOf(err), err);
  }

  /**
   * Uses the same native editor as the setters, so it acts on whatever this instance's setter
   * calls changed there.
   */
  public boolean save(ErrorInfo err) {
    return COEngine_WrapperJNI.AccEditHelper_Save(nativeHandle, this, ErrorInfo.handleOf(err), err);
  }

  /**
   * Static: takes only the account id and err, with no editor handle, so it can be called without
   * startEdit or an instance.
   */
  public static boolean delete(int accountId, ErrorInfo err) {
    return COEngine_WrapperJNI.AccEditHelper_Delete__SWIG_1(accountId, ErrorInfo.handleOf(err), err);
  }

  /**
   * Static and handle-free: takes two account ids and returns the native boolean, with no
   * ErrorInfo to explain a false result.
   */
  public static boolean swapPosition(int accountId1, int accountId2) {
    return COEngine_WrapperJNI.AccEditHelper_SwapPosition(accountId1, accountId2);
  }

  /**
   * value is a long, like getBalanceBegin; a false result comes back with no ErrorInfo.
   */
  public static boolean correctBalance(int accountId, long value) {
    return COEngine_WrapperJNI.AccEditHelper_CorrectBalance__SWIG_0(accountId, value);
  }

  public int getId() {
    return COEngine_WrapperJNI.AccEditHelper_GetId(nativeHandle, this);
  }

  /**
   * Builds a new Str around the native result, passing true as its second argument as every Str
   * getter in this class does; AccGroupItem.getDesc is the one place that passes false.
   */
  public Str getDesc() {
    return new Str(COEngine_WrapperJNI.AccEditHelper_GetDesc(nativeHandle, this), true);
  }

  /**
   * Converts the native int with Account.Type.fromValue; setType sends type.getValue() back, so
   * both directions use the same int code.
   */
  public Account.Type getType() {
    return Account.Type.fromValue(COEngine_WrapperJNI.AccEditHelper_GetType(nativeHandle, this));
  }

  public Str getTypeStr() {
    return new Str(COEngine_WrapperJNI.AccEditHelper_GetTypeStr(nativeHandle, this), true);
  }

  public int getCurrId() {
    return COEngine_WrapperJNI.AccEditHelper_GetCurrId(nativeHandle, this);
  }

  public Str getCurrStr() {
    return new Str(COEngine_WrapperJNI.AccEditHelper_GetCurrStr(nativeHandle, this), true);
  }

  public Str getNote() {
    return new Str(COEngine_WrapperJNI.AccEditHelper_GetNote(nativeHandle, this), true);
  }

  public boolean isClosed() {
    return COEngine_WrapperJNI.AccEditHelper_GetClosed(nativeHandle, this);
  }

  public boolean isUnbalance() {
    return COEngine_WrapperJNI.AccEditHelper_GetUnbalance(nativeHandle, this);
  }

  /**
   * Raw long value; getCreditLimitStr below fetches a separate text form from the native side.
   */
  public long getCreditLimit() {
    return COEngine_WrapperJNI.AccEditHelper_GetCreditLimit(nativeHandle, this);
  }

  public Str getCreditLimitStr() {
    return new Str(COEngine_WrapperJNI.AccEditHelper_GetCreditLimitStr(nativeHandle, this), true);
  }

  public long getBalanceBegin() {
    return COEngine_WrapperJNI.AccEditHelper_GetBalanceBegin(nativeHandle, this);
  }

  public Str getBalanceBeginStr() {
    return new Str(COEngine_WrapperJNI.AccEditHelper_GetBalanceBeginStr(nativeHandle, this), true);
  }

  public Str getSeLoginStr() {
    return new Str(COEngine_WrapperJNI.AccEditHelper_GetSELoginStr(nativeHandle, this), true);
  }

  public int getGraceDayStart() {
    return COEngine_WrapperJNI.AccEditHelper_GetGraceDayStart(nativeHandle, this);
  }

  public int getGracePeriod() {
    return COEngine_WrapperJNI.AccEditHelper_GetGracePeriod(nativeHandle, this);
  }

  public boolean isSaltEdge() {
    return COEngine_WrapperJNI.AccEditHelper_IsSaltEdge(nativeHandle, this);
  }

  public boolean isNew() {
    return COEngine_WrapperJNI.AccEditHelper_IsNew(nativeHandle, this);
  }

  /**
   * The setters pass the value straight to the native editor and return its int result unchanged.
   * The Java side runs no checks, so any test for empty text or bad values happens outside this
   * class.
   */
  public int setDesc(Str desc) {
    return COEngine_WrapperJNI.AccEditHelper_SetDesc(nativeHandle, this, Str.getCPtr(desc), desc);
  }

  /**
   * A null type throws NullPointerException at type.getValue() before the native call is made.
   */
  public int setType(Account.Type type) {
    return COEngine_WrapperJNI.AccEditHelper_SetType(nativeHandle, this, type.getValue());
  }

  public int setCurrId(int value) {
    return COEngine_WrapperJNI.AccEditHelper_SetCurrId(nativeHandle, this, value);
  }

  public int setNote(Str note) {
    return COEngine_WrapperJNI.AccEditHelper_SetNote(nativeHandle, this, Str.getCPtr(note), note);
  }

  public int setClosed(boolean value) {
    return COEngine_WrapperJNI.AccEditHelper_SetClosed(nativeHandle, this, value);
  }

  public int setUnbalance(boolean value) {
    return COEngine_WrapperJNI.AccEditHelper_SetUnbalance(nativeHandle, this, value);
  }

  /**
   * The native function is spelled SetCreditlimit with a lower-case l, unlike GetCreditLimit,
   * which matters when searching for it.
   */
  public int setCreditLimit(long value) {
    return COEngine_WrapperJNI.AccEditHelper_SetCreditlimit(nativeHandle, this, value);
  }

  public int setBalanceBegin(long value) {
    return COEngine_WrapperJNI.AccEditHelper_SetBalanceBegin(nativeHandle, this, value);
  }

  public int setGraceDayStart(int value) {
    return COEngine_WrapperJNI.AccEditHelper_SetGraceDayStart(nativeHandle, this, value);
  }

  public int setGracePeriod(int value) {
    return COEngine_WrapperJNI.AccEditHelper_SetGracePeriod(nativeHandle, this, value);
  }

  public boolean isShareUserAvailable() {
    return COEngine_WrapperJNI.AccEditHelper_IsShareUserAvailable(nativeHandle, this);
  }

  /**
   * Returns a new vector wrapper built with true around the native result.
   */
  public AccUserObjVector getShareUsers() {
    return new AccUserObjVector(COEngine_WrapperJNI.AccEditHelper_GetShareUsers(nativeHandle, this), true);
  }

  /**
   * Static out-parameter form: the caller supplies out and the native call writes into it; nothing
   * is returned.
   */
  public static void getPermissionArr(IntVector out) {
    COEngine_WrapperJNI.AccEditHelper_GetPermissionArr__SWIG_1(IntVector.getPointer(out), out);
  }

  public static void getTimeLimitArr(IntVector out) {
    COEngine_WrapperJNI.AccEditHelper_GetTimeLimitArr(IntVector.getPointer(out), out);
  }

  /**
   * Static; turns one int time-limit value into a new Str, for example an entry from
   * getTimeLimitArr.
   */
  public static Str timeLimitToStr(int value) {
    return new Str(COEngine_WrapperJNI.AccEditHelper_TimeLimitToStr(value), true);
  }

  /**
   * A null permission throws NullPointerException at value.getValue().
   */
  public static Str permissionToStr(Account.Permission value) {
    return new Str(COEngine_WrapperJNI.AccEditHelper_PermissionToStr(value.getValue()), true);
  }

  /**
   * The three share-user checks on an instance read this editor's native state, while
   * canEditTimeLimit below is static and depends only on the user passed in.
   */
  public boolean canAddShareUser() {
    return COEngine_WrapperJNI.AccEditHelper_CanAddShareUser(nativeHandle, this);
  }

  public boolean canEditShareUser(AccUserObj user) {
    return COEngine_WrapperJNI.AccEditHelper_CanEditShareUser(nativeHandle, this, AccUserObj.getCPtr(user), user);
  }

  public boolean canDeleteShareUser(AccUserObj user) {
    return COEngine_WrapperJNI.AccEditHelper_CanDeleteShareUser(nativeHandle, this, AccUserObj.getCPtr(user), user);
  }

  public static boolean canEditTimeLimit(AccUserObj user) {
    return COEngine_WrapperJNI.AccEditHelper_CanEditTimeLimit(AccUserObj.getCPtr(user), user);
  }

  /**
   * Add, set and delete pass the AccUserObj both by pointer and as the object, and return the
   * native int result unchanged.
   */
  public int addShareUser(AccUserObj user) {
    return COEngine_WrapperJNI.AccEditHelper_AddShareUser(nativeHandle, this, AccUserObj.getCPtr(user), user);
  }

  public int setShareUser(AccUserObj user) {
    return COEngine_WrapperJNI.AccEditHelper_SetShareUser(nativeHandle, this, AccUserObj.getCPtr(user), user);
  }

  public int deleteShareUser(AccUserObj user) {
    return COEngine_WrapperJNI.AccEditHelper_DeleteShareUser(nativeHandle, this, AccUserObj.getCPtr(user), user);
  }

  public int setSharePassword(Str value) {
    return COEngine_WrapperJNI.AccEditHelper_SetSharePassword(nativeHandle, this, Str.getCPtr(value), value);
  }

  public boolean isSharePassword() {
    return COEngine_WrapperJNI.AccEditHelper_IsSharePassword(nativeHandle, this);
  }

  /**
   * Each share-list setter forwards a list of ids plus a boolean unchanged. The getShare*Arr
   * methods below return such lists, and the isShare*Only methods read native flags.
   */
  public int setSharePayee(IntVector payeeIds, boolean condition) {
    return COEngine_WrapperJNI.AccEditHelper_SetSharePayee(nativeHandle, this, IntVector.getPointer(payeeIds), payeeIds, condition);
  }

  public int setShareCat(IntVector catIds, boolean condition) {
    return COEngine_WrapperJNI.AccEditHelper_SetShareCat(nativeHandle, this, IntVector.getPointer(catIds), catIds, condition);
  }

  public int setShareProj(IntVector projIds, boolean condition) {
    return COEngine_WrapperJNI.AccEditHelper_SetShareProj(nativeHandle, this, IntVector.getPointer(projIds), projIds, condition);
  }

  public IntVector getSharePayeeArr() {
    return new IntVector(COEngine_WrapperJNI.AccEditHelper_GetSharePayeeArr(nativeHandle, this), true);
  }

  public IntVector getShareCatArr() {
    return new IntVector(COEngine_WrapperJNI.AccEditHelper_GetShareCatArr(nativeHandle, this), true);
  }

  public IntVector getShareProjArr() {
    return new IntVector(COEngine_WrapperJNI.AccEditHelper_GetShareProjArr(nativeHandle, this), true);
  }

  public boolean isShareCatOnly() {
    return COEngine_WrapperJNI.AccEditHelper_GetShareCatOnly(nativeHandle, this);
  }

  public boolean isShareProjOnly() {
    return COEngine_WrapperJNI.AccEditHelper_GetShareProjOnly(nativeHandle, this);
  }

  public boolean isSharePayeeOnly() {
    return COEngine_WrapperJNI.AccEditHelper_GetSharePayeeOnly(nativeHandle, this);
  }

  /**
   * Unlike the static table getters above, this is an instance method and passes nativeHandle, so
   * its output comes from this editor's native object.
   */
  public void getTypeArr(IntVector out) {
    COEngine_WrapperJNI.AccEditHelper_GetTypeArr__SWIG_1(nativeHandle, this, IntVector.getPointer(out), out);
  }

  /**
   * Also an instance method; a null type throws NullPointerException at type.getValue().
   */
  public Str typeToStr(Account.Type type) {
    return new Str(COEngine_WrapperJNI.AccEditHelper_TypeToStr(nativeHandle, this, type.getValue()), true);
  }

}
