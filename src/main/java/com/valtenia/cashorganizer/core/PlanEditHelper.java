/*
 * Wraps a native plan editor that is reached through JNI: each instance holds a native handle and
 * forwards every call to a static method of COEngine_WrapperJNI, passing the handle together with
 * this wrapper. Callers open work with one of the start methods, read and change fields through
 * getters and setters, and finish with save, while delete and canDelete work by id without an
 * instance. Two families of accessors exist: the Edit-named ones call the native Ctl entry points,
 * and the plain ones call the Get and Set entry points. The native object is freed by release, or
 * by finalize as a fallback.
 */
package com.valtenia.cashorganizer.core;

public class PlanEditHelper {
  /**
   * When true, release deletes the native object; it is cleared before the delete so that no later
   * call can delete the same object again.
   */
  protected transient boolean ownsNative;
  /**
   * Address of the native object; release sets it to 0, and every forwarding call after that
   * passes 0.
   */
  private transient long nativeHandle;
  
 
  /**
   * Wraps an existing native pointer; ownsReference decides whether this wrapper must free it. The
   * public constructor below passes true for an object it created itself.
   */
  protected PlanEditHelper(long handle, boolean ownsReference) {
    ownsNative = ownsReference;
    nativeHandle = handle;
  }
  
  /**
   * Runs release when the garbage collector reclaims the wrapper, so an owned native object that
   * was never released explicitly is still freed.
   */
  @Override
  protected void finalize() {
    release();
  }
  
  /**
   * Synchronized so that two threads cannot both see a nonzero handle and delete the native object
   * twice. A wrapper that does not own its object only drops the pointer, and calling release a
   * second time does nothing because the handle is already 0.
   */
  public synchronized void release() {
    if (nativeHandle != 0) {
      if (ownsNative) {
        ownsNative = false;
        COEngine_WrapperJNI.delete_PlanEditHelper(nativeHandle);
      }
      nativeHandle = 0;
    }
  }
  
  /**
   * Error codes are read from the native library once, when the class is initialized, so their
   * values are whatever the native side reports. Nothing in this class compares against them.
   */
  public final static long errorNone = COEngine_WrapperJNI.PlanEditHelper_ERROR_NONE_get();
  public final static long errorUnknown = COEngine_WrapperJNI.PlanEditHelper_ERROR_UNKNOWN_get();
  public final static long errorLoadDatabase = COEngine_WrapperJNI.PlanEditHelper_ERROR_LOAD_DATABASE_get();
  public final static long errorLoadSharePermission = COEngine_WrapperJNI.PlanEditHelper_ERROR_LOAD_SHARE_PERMISSION_get();
  public final static long errorNewAccEmpty = COEngine_WrapperJNI.PlanEditHelper_ERROR_NEW_ACC_EMPTY_get();
  public final static long errorSaveAccEmpty = COEngine_WrapperJNI.PlanEditHelper_ERROR_SAVE_ACC_EMPTY_get();
  public final static long errorSaveDateEmpty = COEngine_WrapperJNI.PlanEditHelper_ERROR_SAVE_DATE_EMPTY_get();
  public final static long errorSaveDatabase = COEngine_WrapperJNI.PlanEditHelper_ERROR_SAVE_DATABASE_get();
  public final static long errorDeleteSaltedge = COEngine_WrapperJNI.PlanEditHelper_ERROR_DELETE_SALTEDGE_get();
  public final static long errorDeleteDatabase = COEngine_WrapperJNI.PlanEditHelper_ERROR_DELETE_DATABASE_get();
  public final static long errorDeleteIdEmpty = COEngine_WrapperJNI.PlanEditHelper_ERROR_DELETE_ID_EMPTY_get();
  public final static long errorDeleteSharePermission = COEngine_WrapperJNI.PlanEditHelper_ERROR_DELETE_SHARE_PERMISSION_get();
  public final static long errorSaveCategoryRestricted = COEngine_WrapperJNI.PlanEditHelper_ERROR_SAVE_CATEGORY_RESTRICTED_get();
  public final static long errorSaveProjectRestricted = COEngine_WrapperJNI.PlanEditHelper_ERROR_SAVE_PROJECT_RESTRICTED_get();
  public final static long errorSaveShareAccRestricted = COEngine_WrapperJNI.PlanEditHelper_ERROR_SAVE_SHAREACC_RESTRICTED_get();

  /**
   * Hand-written enum pattern: there are exactly three instances, each pairing a name with an int
   * value supplied by the native library.
   */
  public final static class PlanType {
    public final static PlanType incomeType = new PlanType("TYPE_INCOME", COEngine_WrapperJNI.PlanEditHelper_TYPE_INCOME_get());
    public final static PlanType expenseType = new PlanType("TYPE_EXPENSE", COEngine_WrapperJNI.PlanEditHelper_TYPE_EXPENSE_get());
    public final static PlanType transferType = new PlanType("TYPE_TRANSFER", COEngine_WrapperJNI.PlanEditHelper_TYPE_TRANSFER_get());
    
    public final int getValue() { return value; }
    public String toString() { return name; }
    /**
     * Maps a native int back to its instance. When the values happen to equal the array positions,
     * the lookup is a direct index; otherwise it falls back to a linear scan. For example, if the
     * values were 5, 6 and 7, fromValue(6) fails the bounds test (6 >= 3), and the scan returns
     * expenseType.
     */
    public static PlanType fromValue(int value) {
      // The bounds checks come before allValues[value] and short-circuit it, so a negative or
      // too-large value never indexes the array and instead reaches the scan or the exception.
      if (value >= allValues.length || value < 0 || allValues[value].value != value) {
        for (int i = 0; i < allValues.length; i++)
          if (allValues[i].value == value)
            return allValues[i];
        // Reached when no instance carries the value, for example when the native side returns a
        // type this class does not list.
        throw new IllegalArgumentException("No enum " + PlanType.class + " with value " + value);
      }
      return allValues[value];
    }
    private PlanType(String name, int value) { this.name = name; this.value = value; nextValue = value+1; }
    private final String name;
    private final int value;
    /**
     * Static initializers run in text order, so this array is built only after the three constants
     * above exist. Moving it above them would fill it with nulls.
     */
    private static PlanType[] allValues = { 
      incomeType, expenseType, transferType,  };
    private static int nextValue = 0;
  }
  
  /**
   * View ids are longs, but startView takes an int, so callers must narrow them with a cast.
   */
  public final static long viewAccount = COEngine_WrapperJNI.PlanEditHelper_VIEW_ACCOUNT_get();
  public final static long viewDate = COEngine_WrapperJNI.PlanEditHelper_VIEW_DATE_get();
  public final static long viewPayee = COEngine_WrapperJNI.PlanEditHelper_VIEW_PAYEE_get();
  public final static long viewAmount = COEngine_WrapperJNI.PlanEditHelper_VIEW_AMOUNT_get();
  public final static long viewNote = COEngine_WrapperJNI.PlanEditHelper_VIEW_NOTE_get();
  public final static long viewCategory = COEngine_WrapperJNI.PlanEditHelper_VIEW_CATEGORY_get();
  public final static long viewTransfer = COEngine_WrapperJNI.PlanEditHelper_VIEW_TRANSFER_get();
  public final static long viewProject = COEngine_WrapperJNI.PlanEditHelper_VIEW_PROJECT_get();
  public final static long viewCleared = COEngine_WrapperJNI.PlanEditHelper_VIEW_CLEARED_get();
  public final static long viewNumber = COEngine_WrapperJNI.PlanEditHelper_VIEW_NUMBER_get();
  public final static long viewSplit = COEngine_WrapperJNI.PlanEditHelper_VIEW_SPLIT_get();
  public final static long viewTag = COEngine_WrapperJNI.PlanEditHelper_VIEW_TAG_get();
  public final static long viewStopped = COEngine_WrapperJNI.PlanEditHelper_VIEW_STOPPED_get();
  public final static long viewRepeatType = COEngine_WrapperJNI.PlanEditHelper_VIEW_REPEAT_TYPE_get();
  public final static long viewRepeatCount = COEngine_WrapperJNI.PlanEditHelper_VIEW_REPEAT_COUNT_get();
  public final static long viewDateEnd = COEngine_WrapperJNI.PlanEditHelper_VIEW_DATE_END_get();
  public final static long viewAutosave = COEngine_WrapperJNI.PlanEditHelper_VIEW_AUTOSAVE_get();
  public final static long viewRemind = COEngine_WrapperJNI.PlanEditHelper_VIEW_REMIND_get();
  public final static long viewGroup = COEngine_WrapperJNI.PlanEditHelper_VIEW_GROUP_get();
  public final static long viewShared = COEngine_WrapperJNI.PlanEditHelper_VIEW_SHARED_get();

  /**
   * Creates a new native editor and owns it, so release or finalize will delete it.
   */
  public PlanEditHelper() {
    this(COEngine_WrapperJNI.new_PlanEditHelper(), true);
  }

  /**
   * Forwards the view id unchanged and returns the native boolean result.
   */
  public boolean startView(int viewId) {
    return COEngine_WrapperJNI.PlanEditHelper_StartView(nativeHandle, this, viewId);
  }

  /**
   * Passes both the native handle of the ErrorInfo and the ErrorInfo object itself, so the caller
   * reads any failure details from ei after a false result.
   */
  public boolean startEdit(int txId, ErrorInfo ei) {
    return COEngine_WrapperJNI.PlanEditHelper_StartEdit(nativeHandle, this, txId, ErrorInfo.handleOf(ei), ei);
  }

  /**
   * This overload supplies both an account and a date; the two shorter overloads below leave out
   * the date, then the account, and each one calls its own separate native entry point.
   */
  public boolean startNew(ErrorInfo ei, int accId, long date) {
    return COEngine_WrapperJNI.PlanEditHelper_StartNew__SWIG_0(nativeHandle, this, ErrorInfo.handleOf(ei), ei, accId, date);
  }

  public boolean startNew(ErrorInfo ei, int accId) {
    return COEngine_WrapperJNI.PlanEditHelper_StartNew__SWIG_1(nativeHandle, this, ErrorInfo.handleOf(ei), ei, accId);
  }

  public boolean startNew(ErrorInfo ei) {
    return COEngine_WrapperJNI.PlanEditHelper_StartNew__SWIG_2(nativeHandle, this, ErrorInfo.handleOf(ei), ei);
  }

  /**
   * Takes the id of an existing plan, unlike startNew; error reporting works through ei as in
   * startEdit.
   */
  public boolean startClone(int planId, ErrorInfo ei) {
    return COEngine_WrapperJNI.PlanEditHelper_StartClone(nativeHandle, this, planId, ErrorInfo.handleOf(ei), ei);
  }

  public boolean isReadOnly() {
    return COEngine_WrapperJNI.PlanEditHelper_IsReadOnly(nativeHandle, this);
  }

  public boolean save(ErrorInfo ei) {
    return COEngine_WrapperJNI.PlanEditHelper_Save(nativeHandle, this, ErrorInfo.handleOf(ei), ei);
  }

  /**
   * Static: it needs only the id and no editor instance, and it returns an int rather than a
   * boolean.
   */
  public static int canDelete(int txId) {
    return COEngine_WrapperJNI.PlanEditHelper_CanDelete(txId);
  }

  /**
   * Static like canDelete, so a plan can be deleted without creating or starting an editor.
   */
  public static boolean delete(int txId, ErrorInfo ei) {
    return COEngine_WrapperJNI.PlanEditHelper_Delete(txId, ErrorInfo.handleOf(ei), ei);
  }

  /**
   * Converts the native int through PlanType.fromValue, so an unknown value from the native side
   * surfaces here as an IllegalArgumentException.
   */
  public PlanType getEditActiveType() {
    return PlanType.fromValue(COEngine_WrapperJNI.PlanEditHelper_CtlGetActiveType(nativeHandle, this));
  }

  /**
   * Sends type.getValue(); passing a null type throws a NullPointerException before any native
   * call is made.
   */
  public void setEditActiveType(PlanType type) {
    COEngine_WrapperJNI.PlanEditHelper_CtlSetActiveType(nativeHandle, this, type.getValue());
  }

  /**
   * Ctl-backed amount; a separate Get-backed getAmount further down reads through a different
   * native entry point.
   */
  public long getEditAmount() {
    return COEngine_WrapperJNI.PlanEditHelper_CtlGetAmount(nativeHandle, this);
  }

  public int getEditAmountCurr() {
    return COEngine_WrapperJNI.PlanEditHelper_CtlGetAmountCurr(nativeHandle, this);
  }

  public boolean isEditAmountNegative() {
    return COEngine_WrapperJNI.PlanEditHelper_CtlIsAmountNegative(nativeHandle, this);
  }

  public void setEditAmount(long amount) {
    COEngine_WrapperJNI.PlanEditHelper_CtlSetAmount(nativeHandle, this, amount);
  }

  /**
   * The transfer flag selects which of the two account fields is queried; the other account
   * methods in this group take the same flag.
   */
  public boolean isEditAccountVisible(boolean transfer) {
    return COEngine_WrapperJNI.PlanEditHelper_CtlIsAccountVisible(nativeHandle, this, transfer);
  }

  public int getEditAccountId(boolean transfer) {
    return COEngine_WrapperJNI.PlanEditHelper_CtlGetAccountId(nativeHandle, this, transfer);
  }

  /**
   * Every call wraps the returned pointer in a new Str with the flag true, so each caller gets a
   * fresh wrapper. The other Str getters in this class follow the same pattern.
   */
  public Str getEditAccountStr(boolean transfer) {
    return new Str(COEngine_WrapperJNI.PlanEditHelper_CtlGetAccountStr(nativeHandle, this, transfer), true);
  }

  public void setEditAccount(int accId, boolean transfer) {
    COEngine_WrapperJNI.PlanEditHelper_CtlSetAccount(nativeHandle, this, accId, transfer);
  }

  /**
   * Returns nothing, so the result can only come back through the IntVector passed in; the
   * vector's pointer and the object itself are both handed to native code.
   */
  public void getEditAccGroupList(IntVector list, boolean favoritesOnly) {
    COEngine_WrapperJNI.PlanEditHelper_CtlGetAccGroupList(nativeHandle, this, IntVector.getPointer(list), list, favoritesOnly);
  }

  /**
   * Also takes a Str title, which is passed by pointer alongside the list, as are the titles of
   * the other list methods below.
   */
  public void getEditAccList(IntVector list, int accGroupId, boolean favoritesOnly, Str title) {
    COEngine_WrapperJNI.PlanEditHelper_CtlGetAccList__SWIG_0(nativeHandle, this, IntVector.getPointer(list), list, accGroupId, favoritesOnly, Str.getCPtr(title), title);
  }

  /**
   * Looks up a single entry by account id into the caller's item and returns a boolean from native
   * code; the list methods supply the ids to ask for.
   */
  public boolean getAccListItem(AccListItem item, int accId) {
    return COEngine_WrapperJNI.PlanEditHelper_GetAccListItem(nativeHandle, this, AccListItem.getCPtr(item), item, accId);
  }

  public void getTransferList(IntVector list, Str title, boolean withGroupTitles) {
    COEngine_WrapperJNI.PlanEditHelper_GetTransferList__SWIG_0(nativeHandle, this, IntVector.getPointer(list), list, Str.getCPtr(title), title, withGroupTitles);
  }

  /**
   * Same lookup pattern as getAccListItem, except that the pointer comes from
   * TransferItem.getHandle rather than getCPtr.
   */
  public boolean getTransferListItem(TransferItem item, int accId) {
    return COEngine_WrapperJNI.PlanEditHelper_GetTransferListItem(nativeHandle, this, TransferItem.getHandle(item), item, accId);
  }

  public void getCatList(IntVector list, int incomeCategory, Str title) {
    COEngine_WrapperJNI.PlanEditHelper_GetCatList__SWIG_0(nativeHandle, this, IntVector.getPointer(list), list, incomeCategory, Str.getCPtr(title), title);
  }

  /**
   * Takes a long category id plus an int incomeCategory selector, matching the selector that
   * getCatList takes.
   */
  public boolean getCatListItem(CatListItem item, long categoryId, int incomeCategory) {
    return COEngine_WrapperJNI.PlanEditHelper_GetCatListItem(nativeHandle, this, CatListItem.getCPtr(item), item, categoryId, incomeCategory);
  }

  public void getProjList(IntVector list, Str title) {
    COEngine_WrapperJNI.PlanEditHelper_GetProjList__SWIG_0(nativeHandle, this, IntVector.getPointer(list), list, Str.getCPtr(title), title);
  }

  /**
   * Unlike the other item lookups, this one and getPayeeListItem also take a groupId.
   */
  public boolean getProjListItem(ProjListItem item, long projId, int groupId) {
    return COEngine_WrapperJNI.PlanEditHelper_GetProjListItem(nativeHandle, this, ProjListItem.getCPtr(item), item, projId, groupId);
  }

  public void getPayeeList(IntVector list, Str title) {
    COEngine_WrapperJNI.PlanEditHelper_GetPayeeList__SWIG_0(nativeHandle, this, IntVector.getPointer(list), list, Str.getCPtr(title), title);
  }

  public boolean getPayeeListItem(PayeeListItem item, long payeeId, int groupId) {
    return COEngine_WrapperJNI.PlanEditHelper_GetPayeeListItem(nativeHandle, this, PayeeListItem.getCPtr(item), item, payeeId, groupId);
  }

  public void getTagList(IntVector list, Str title) {
    COEngine_WrapperJNI.PlanEditHelper_GetTagList__SWIG_0(nativeHandle, this, IntVector.getPointer(list), list, Str.getCPtr(title), title);
  }

  public boolean getTagListItem(TagListItem item, int tagId) {
    return COEngine_WrapperJNI.PlanEditHelper_GetTagListItem(nativeHandle, this, TagListItem.getHandle(item), item, tagId);
  }

  public void getRepeatTypeList(IntVector list) {
    COEngine_WrapperJNI.PlanEditHelper_GetRepeatTypeList__SWIG_1(nativeHandle, this, IntVector.getPointer(list), list);
  }

  /**
   * Sends type.getOrdinal(); getRepeatType below turns a native int back into a RepeatType through
   * Plan.RepeatType.fromValue.
   */
  public Str getRepeatTypeListItem(Plan.RepeatType type) {
    return new Str(COEngine_WrapperJNI.PlanEditHelper_GetRepeatTypeListItem(nativeHandle, this, type.getOrdinal()), true);
  }

  /**
   * Returns an int computed entirely on the native side; this class does not interpret it.
   */
  public int detectEditedFields() {
    return COEngine_WrapperJNI.PlanEditHelper_DetectEditedFields(nativeHandle, this);
  }

  /**
   * Each plain setter from here on returns an int from native code, unlike the void setEdit
   * methods above.
   */
  public int setAccId(int accId) {
    return COEngine_WrapperJNI.PlanEditHelper_SetAccId(nativeHandle, this, accId);
  }

  public int setTransferAccId(int accId) {
    return COEngine_WrapperJNI.PlanEditHelper_SetTransferAccId(nativeHandle, this, accId);
  }

  /**
   * replaceWithPayee is passed straight through with the payee id.
   */
  public int setPayeeId(int payeeId, boolean replaceWithPayee) {
    return COEngine_WrapperJNI.PlanEditHelper_SetPayeeId(nativeHandle, this, payeeId, replaceWithPayee);
  }

  public int setAmount(long amount) {
    return COEngine_WrapperJNI.PlanEditHelper_SetAmount(nativeHandle, this, amount);
  }

  public int setCatId(int catId) {
    return COEngine_WrapperJNI.PlanEditHelper_SetCatId(nativeHandle, this, catId);
  }

  public int setProjId(int projId) {
    return COEngine_WrapperJNI.PlanEditHelper_SetProjId(nativeHandle, this, projId);
  }

  public int setNote(Str note) {
    return COEngine_WrapperJNI.PlanEditHelper_SetNote(nativeHandle, this, Str.getCPtr(note), note);
  }

  public int setNumber(Str number) {
    return COEngine_WrapperJNI.PlanEditHelper_SetNumber(nativeHandle, this, Str.getCPtr(number), number);
  }

  /**
   * Hands over the caller's IntVector by pointer; getTagIds below returns a new IntVector instead
   * of filling one.
   */
  public int setTagIds(IntVector tagIds) {
    return COEngine_WrapperJNI.PlanEditHelper_SetTagArr(nativeHandle, this, IntVector.getPointer(tagIds), tagIds);
  }

  public int setAutoSave(boolean en) {
    return COEngine_WrapperJNI.PlanEditHelper_SetAutoSave(nativeHandle, this, en);
  }

  /**
   * Sends the ordinal of the repeat type, the same encoding that getRepeatTypeListItem uses.
   */
  public int setRepeatType(Plan.RepeatType repeatType) {
    return COEngine_WrapperJNI.PlanEditHelper_SetRepeatType(nativeHandle, this, repeatType.getOrdinal());
  }

  public int setRepeatCount(int repeatCount) {
    return COEngine_WrapperJNI.PlanEditHelper_SetRepeatCount(nativeHandle, this, repeatCount);
  }

  /**
   * Dates travel as longs in both directions; getDateStr and getDateEndStr return the native
   * formatted text.
   */
  public int setDate(long date) {
    return COEngine_WrapperJNI.PlanEditHelper_SetDate(nativeHandle, this, date);
  }

  public int setDateEnd(long dateEnd) {
    return COEngine_WrapperJNI.PlanEditHelper_SetDateEnd(nativeHandle, this, dateEnd);
  }

  public int setShared(boolean shared) {
    return COEngine_WrapperJNI.PlanEditHelper_SetShared(nativeHandle, this, shared);
  }

  /**
   * Read through the editor, so the result depends on which start method was used on the native
   * side.
   */
  public int getId() {
    return COEngine_WrapperJNI.PlanEditHelper_GetId(nativeHandle, this);
  }

  public int getAccId() {
    return COEngine_WrapperJNI.PlanEditHelper_GetAccId(nativeHandle, this);
  }

  public Str getAccStr() {
    return new Str(COEngine_WrapperJNI.PlanEditHelper_GetAccStr(nativeHandle, this), true);
  }

  public int getPayeeId() {
    return COEngine_WrapperJNI.PlanEditHelper_GetPayeeId(nativeHandle, this);
  }

  public Str getPayeeStr() {
    return new Str(COEngine_WrapperJNI.PlanEditHelper_GetPayeeStr(nativeHandle, this), true);
  }

  public long getAmount() {
    return COEngine_WrapperJNI.PlanEditHelper_GetAmount(nativeHandle, this);
  }

  public boolean isAmountNegative() {
    return COEngine_WrapperJNI.PlanEditHelper_IsAmountNegative(nativeHandle, this);
  }

  /**
   * The overload without arguments calls a separate native entry point instead of passing a
   * default for withoutSymb.
   */
  public Str getAmountStr(boolean withoutSymb) {
    return new Str(COEngine_WrapperJNI.PlanEditHelper_GetAmountStr__SWIG_0(nativeHandle, this, withoutSymb), true);
  }

  public Str getAmountStr() {
    return new Str(COEngine_WrapperJNI.PlanEditHelper_GetAmountStr__SWIG_1(nativeHandle, this), true);
  }

  public int getCurrId() {
    return COEngine_WrapperJNI.PlanEditHelper_GetCurrId(nativeHandle, this);
  }

  public int getCatId() {
    return COEngine_WrapperJNI.PlanEditHelper_GetCatId(nativeHandle, this);
  }

  public Str getCatStr() {
    return new Str(COEngine_WrapperJNI.PlanEditHelper_GetCatStr(nativeHandle, this), true);
  }

  public int getProjId() {
    return COEngine_WrapperJNI.PlanEditHelper_GetProjId(nativeHandle, this);
  }

  public Str getProjStr() {
    return new Str(COEngine_WrapperJNI.PlanEditHelper_GetProjStr(nativeHandle, this), true);
  }

  public Str getNote() {
    return new Str(COEngine_WrapperJNI.PlanEditHelper_GetNote(nativeHandle, this), true);
  }

  public Str getNumber() {
    return new Str(COEngine_WrapperJNI.PlanEditHelper_GetNumber(nativeHandle, this), true);
  }

  public int getTransferAccId() {
    return COEngine_WrapperJNI.PlanEditHelper_GetTransferAccId(nativeHandle, this);
  }

  /**
   * Wraps the native result in a new IntVector with the flag true, creating a fresh wrapper on
   * each call.
   */
  public IntVector getTagIds() {
    return new IntVector(COEngine_WrapperJNI.PlanEditHelper_GetTagArr(nativeHandle, this), true);
  }

  public Str getTagStr() {
    return new Str(COEngine_WrapperJNI.PlanEditHelper_GetTagStr(nativeHandle, this), true);
  }

  /**
   * Backed by GetShared, while isEditShareShow and isEditShareDisabled read the Ctl-side state of
   * the same field.
   */
  public boolean isShared() {
    return COEngine_WrapperJNI.PlanEditHelper_GetShared(nativeHandle, this);
  }

  public boolean isEditShareShow() {
    return COEngine_WrapperJNI.PlanEditHelper_CtlShareShow(nativeHandle, this);
  }

  public boolean isEditShareDisabled() {
    return COEngine_WrapperJNI.PlanEditHelper_CtlShareDisabled(nativeHandle, this);
  }

  public boolean isAutoSave() {
    return COEngine_WrapperJNI.PlanEditHelper_GetAutoSave(nativeHandle, this);
  }

  /**
   * Throws if the native int has no matching RepeatType, since the conversion goes through
   * fromValue.
   */
  public Plan.RepeatType getRepeatType() {
    return Plan.RepeatType.fromValue(COEngine_WrapperJNI.PlanEditHelper_GetRepeatType(nativeHandle, this));
  }

  public Str getRepeatTypeStr() {
    return new Str(COEngine_WrapperJNI.PlanEditHelper_GetRepeatTypeStr(nativeHandle, this), true);
  }

  public int getRepeatCount() {
    return COEngine_WrapperJNI.PlanEditHelper_GetRepeatCount(nativeHandle, this);
  }

  public long getDate() {
    return COEngine_WrapperJNI.PlanEditHelper_GetDate(nativeHandle, this);
  }

  public Str getDateStr() {
    return new Str(COEngine_WrapperJNI.PlanEditHelper_GetDateStr(nativeHandle, this), true);
  }

  public long getDateEnd() {
    return COEngine_WrapperJNI.PlanEditHelper_GetDateEnd(nativeHandle, this);
  }

  public Str getDateEndStr() {
    return new Str(COEngine_WrapperJNI.PlanEditHelper_GetDateEndStr(nativeHandle, this), true);
  }

  public boolean isTransfer() {
    return COEngine_WrapperJNI.PlanEditHelper_IsTransfer(nativeHandle, this);
  }

  public boolean isSplit() {
    return COEngine_WrapperJNI.PlanEditHelper_IsSplit(nativeHandle, this);
  }

  public boolean isNew() {
    return COEngine_WrapperJNI.PlanEditHelper_IsNew(nativeHandle, this);
  }

  /**
   * Returns an int from native code; the split methods below address entries by splitIndex.
   */
  public int setSplitMode(boolean flag) {
    return COEngine_WrapperJNI.PlanEditHelper_SetSplitMode(nativeHandle, this, flag);
  }

  /**
   * Gives the number of split entries; the index-based split methods pass splitIndex to native
   * code with no range check on the Java side.
   */
  public int getSplitCount() {
    return COEngine_WrapperJNI.PlanEditHelper_GetSplitCount(nativeHandle, this);
  }

  /**
   * Calls the native AddSplit overload with no arguments and returns its int.
   */
  public int addSplit() {
    return COEngine_WrapperJNI.PlanEditHelper_AddSplit__SWIG_1(nativeHandle, this);
  }

  public int deleteSplit(int splitIndex) {
    return COEngine_WrapperJNI.PlanEditHelper_DeleteSplit(nativeHandle, this, splitIndex);
  }

  /**
   * Text for the part of the total that no split covers, formatted on the native side.
   */
  public Str getSplitUnassignedAmountStr() {
    return new Str(COEngine_WrapperJNI.PlanEditHelper_GetSplitUnassignedAmountStr(nativeHandle, this), true);
  }

  public int setSplitNote(int splitIndex, Str note) {
    return COEngine_WrapperJNI.PlanEditHelper_SetSplitNote(nativeHandle, this, splitIndex, Str.getCPtr(note), note);
  }

  /**
   * Amounts are longs, as with setAmount on the whole plan.
   */
  public int setSplitAmount(int splitIndex, long amount) {
    return COEngine_WrapperJNI.PlanEditHelper_SetSplitAmount(nativeHandle, this, splitIndex, amount);
  }

  public int setSplitCatId(int splitIndex, int catId) {
    return COEngine_WrapperJNI.PlanEditHelper_SetSplitCatId(nativeHandle, this, splitIndex, catId);
  }

  public int setSplitProjId(int splitIndex, int projId) {
    return COEngine_WrapperJNI.PlanEditHelper_SetSplitProjId(nativeHandle, this, splitIndex, projId);
  }

  public int setSplitTransferAccId(int splitIndex, int accId) {
    return COEngine_WrapperJNI.PlanEditHelper_SetSplitTransferAccId(nativeHandle, this, splitIndex, accId);
  }

  public long getSplitAmount(int splitIndex) {
    return COEngine_WrapperJNI.PlanEditHelper_GetSplitAmount(nativeHandle, this, splitIndex);
  }

  public boolean isSplitAmountNegative(int splitIndex) {
    return COEngine_WrapperJNI.PlanEditHelper_IsSplitAmountNegative(nativeHandle, this, splitIndex);
  }

  public Str getSplitAmountStr(int splitIndex) {
    return new Str(COEngine_WrapperJNI.PlanEditHelper_GetSplitAmountStr(nativeHandle, this, splitIndex), true);
  }

  public int getSplitCatId(int splitIndex) {
    return COEngine_WrapperJNI.PlanEditHelper_GetSplitCatId(nativeHandle, this, splitIndex);
  }

  public Str getSplitCatStr(int splitIndex) {
    return new Str(COEngine_WrapperJNI.PlanEditHelper_GetSplitCatStr(nativeHandle, this, splitIndex), true);
  }

  public Str getSplitProjStr(int splitIndex) {
    return new Str(COEngine_WrapperJNI.PlanEditHelper_GetSplitProjStr(nativeHandle, this, splitIndex), true);
  }

  public Str getSplitNote(int splitIndex) {
    return new Str(COEngine_WrapperJNI.PlanEditHelper_GetSplitNote(nativeHandle, this, splitIndex), true);
  }

  public int getSplitTransferAccId(int splitIndex) {
    return COEngine_WrapperJNI.PlanEditHelper_GetSplitTransferAccId(nativeHandle, this, splitIndex);
  }

  public Str getSplitTransferAccStr(int splitIndex) {
    return new Str(COEngine_WrapperJNI.PlanEditHelper_GetSplitTransferAccStr(nativeHandle, this, splitIndex), true);
  }

  /**
   * Reports per split whether it is a transfer, matching setSplitTransferAccId and
   * getSplitTransferAccId.
   */
  public boolean isSplitTransfer(int splitIndex) {
    return COEngine_WrapperJNI.PlanEditHelper_IsSplitTransfer(nativeHandle, this, splitIndex);
  }

  /**
   * Message text that goes with correctSplitAmount below; both read the same editor state.
   */
  public Str getMsgCorrectAmount() {
    return new Str(COEngine_WrapperJNI.PlanEditHelper_GetMsgCorrectAmount(nativeHandle, this), true);
  }

  /**
   * Calls the native CorrectPlanSplitAmount and returns its int result unchanged.
   */
  public int correctSplitAmount() {
    return COEngine_WrapperJNI.PlanEditHelper_CorrectPlanSplitAmount(nativeHandle, this);
  }

}
