/*
 * Wraps a native goal editor: nativePtr holds the address of a native object, and each instance
 * method forwards that address and the wrapper itself to a matching COEngine_WrapperJNI function.
 * The start methods, save, each setter and the static deleteById return the int from the native
 * call. Getters for text, the account list and pictures either return new owning wrappers or fill
 * an object the caller supplies. Goal.Type and Goal.State values cross the boundary as ints, and
 * the ERROR_ and VIEW_ constants are read from native code when the class initializes.
 */
package com.valtenia.cashorganizer.core;

public class GoalEditHelper {
  /**
   * Native object address; delete sets it to 0, and every method passes it on as it stands.
   */
  private transient long nativePtr;
  /**
   * True only when this wrapper must free the native object; the public constructor sets it, while
   * the protected one takes it from the caller.
   */
  protected transient boolean ownsMemory;
  /**
   * Adopts an existing native address; isMemOwner decides whether delete will free it or only drop
   * it.
   */
  protected GoalEditHelper(long ptr, boolean isMemOwner) {
    this.ownsMemory = isMemOwner;
    this.nativePtr = ptr;
  }

  /**
   * Runs on garbage collection; after an explicit delete the zeroed address makes this call do
   * nothing.
   */
  @Override
  protected void finalize() {
    delete();
  }

  /**
   * Synchronized so two threads can't both see a nonzero address and free it twice. The flag is
   * cleared before the native delete, and the address is zeroed even when not owned, so a borrowed
   * object is dropped without being freed.
   */
  public synchronized void delete() {
    if (this.nativePtr != 0L) {
      if (this.ownsMemory) {
        this.ownsMemory = false;
        COEngine_WrapperJNI.delete_GoalEditHelper(this.nativePtr);
      }
      this.nativePtr = 0L;
    }
  }

  /**
   * Creates a fresh native object and takes ownership, so delete or finalize will free it.
   */
  public GoalEditHelper() {
    this(COEngine_WrapperJNI.new_GoalEditHelper(), true);
  }

  /**
   * Forwards the id unchanged; the int result comes straight from native code.
   */
  public int startEdit(int id) {
    return COEngine_WrapperJNI.GoalEditHelper_StartEdit(this.nativePtr, this, id);
  }

  public int startNew() {
    return COEngine_WrapperJNI.GoalEditHelper_StartNew(this.nativePtr, this);
  }

  /**
   * Like startEdit, the id goes to native code unchanged and its int result is returned as is.
   */
  public int startClone(int id) {
    return COEngine_WrapperJNI.GoalEditHelper_StartClone(this.nativePtr, this, id);
  }

  public int save() {
    return COEngine_WrapperJNI.GoalEditHelper_Save(this.nativePtr, this);
  }

  /**
   * Static, so it passes only the id and needs no instance or native address.
   */
  public static int deleteById(int id) {
    return COEngine_WrapperJNI.GoalEditHelper_Delete(id);
  }

  public int getId() {
    return COEngine_WrapperJNI.GoalEditHelper_GetId(this.nativePtr, this);
  }

  /**
   * Each Str getter of this kind wraps a newly returned native string with ownership true, so
   * every call gives a separate Str that its own delete or finalize frees.
   */
  public Str getDesc() {
    return new Str(COEngine_WrapperJNI.GoalEditHelper_GetDesc(this.nativePtr, this), true);
  }

  public Str getNote() {
    return new Str(COEngine_WrapperJNI.GoalEditHelper_GetNote(this.nativePtr, this), true);
  }

  /**
   * The native int is mapped through Goal.Type.fromValue; the result for an int it doesn't know
   * depends on that method.
   */
  public Goal.Type getType() {
    return Goal.Type.fromValue(COEngine_WrapperJNI.GoalEditHelper_GetType(this.nativePtr, this));
  }

  public long getAmount() {
    return COEngine_WrapperJNI.GoalEditHelper_GetAmount(this.nativePtr, this);
  }

  public long getMonthlyAmount() {
    return COEngine_WrapperJNI.GoalEditHelper_GetMonthlyAmount(this.nativePtr, this);
  }

  public Str getMonthlyAmountStr() {
    return new Str(COEngine_WrapperJNI.GoalEditHelper_GetMonthlyAmountStr(this.nativePtr, this), true);
  }

  public Str getAmountForEditStr() {
    return new Str(COEngine_WrapperJNI.GoalEditHelper_GetAmountForEditStr(this.nativePtr, this), true);
  }

  public int getCurrId() {
    return COEngine_WrapperJNI.GoalEditHelper_GetCurrId(this.nativePtr, this);
  }

  public Str getCurrIso() {
    return new Str(COEngine_WrapperJNI.GoalEditHelper_GetCurrIso(this.nativePtr, this), true);
  }

  public long getDateStart() {
    return COEngine_WrapperJNI.GoalEditHelper_GetDateStart(this.nativePtr, this);
  }

  public Str getDateStartStr() {
    return new Str(COEngine_WrapperJNI.GoalEditHelper_GetDateStartStr(this.nativePtr, this), true);
  }

  public long getDateEnd() {
    return COEngine_WrapperJNI.GoalEditHelper_GetDateEnd(this.nativePtr, this);
  }

  public Str getDateEndStr() {
    return new Str(COEngine_WrapperJNI.GoalEditHelper_GetDateEndStr(this.nativePtr, this), true);
  }

  public Str getDateProjectedStr() {
    return new Str(COEngine_WrapperJNI.GoalEditHelper_GetDateProjectedStr(this.nativePtr, this), true);
  }

  public int getMonthCount() {
    return COEngine_WrapperJNI.GoalEditHelper_GetMonthCount(this.nativePtr, this);
  }

  public Str getMonthCountStr() {
    return new Str(COEngine_WrapperJNI.GoalEditHelper_GetMonthCountStr(this.nativePtr, this), true);
  }

  /**
   * Same int-to-enum mapping as getType, through Goal.State.fromValue.
   */
  public Goal.State getState() {
    return Goal.State.fromValue(COEngine_WrapperJNI.GoalEditHelper_GetState(this.nativePtr, this));
  }

  public int getPicIndex() {
    return COEngine_WrapperJNI.GoalEditHelper_GetPicIndex(this.nativePtr, this);
  }

  /**
   * Writes into the caller's vector instead of returning one; UnsignedCharVector.getHandle
   * supplies its address, and the vector object is passed too, so it stays reachable for the whole
   * native call.
   */
  public boolean getPicData(UnsignedCharVector picOut) {
    return COEngine_WrapperJNI.GoalEditHelper_GetPicData(this.nativePtr, this, UnsignedCharVector.getHandle(picOut), picOut);
  }

  /**
   * Returns a new owning IntVector, unlike getPicData, which uses one the caller supplies.
   */
  public IntVector getAccArr() {
    return new IntVector(COEngine_WrapperJNI.GoalEditHelper_GetAccArr(this.nativePtr, this), true);
  }

  public Str getAccStr() {
    return new Str(COEngine_WrapperJNI.GoalEditHelper_GetAccStr(this.nativePtr, this), true);
  }

  public int getAccCount() {
    return COEngine_WrapperJNI.GoalEditHelper_GetAccCount(this.nativePtr, this);
  }

  public int getPercentDone() {
    return COEngine_WrapperJNI.GoalEditHelper_GetPercentDone(this.nativePtr, this);
  }

  public int getPercentTime() {
    return COEngine_WrapperJNI.GoalEditHelper_GetPercentTime(this.nativePtr, this);
  }

  public Str getButtonNewTransStr() {
    return new Str(COEngine_WrapperJNI.GoalEditHelper_GetButtonNewTransStr(this.nativePtr, this), true);
  }

  public long getAmountForTransaction() {
    return COEngine_WrapperJNI.GoalEditHelper_GetAmountForTransaction(this.nativePtr, this);
  }

  public int getAccountForTransaction() {
    return COEngine_WrapperJNI.GoalEditHelper_GetAccountForTransaction(this.nativePtr, this);
  }

  /**
   * Passes the Str's address from Str.getCPtr along with the Str itself; the native call gets the
   * address, and the int result is returned unchanged.
   */
  public int setDesc(Str newValue) {
    return COEngine_WrapperJNI.GoalEditHelper_SetDesc(this.nativePtr, this, Str.getCPtr(newValue), newValue);
  }

  public int setNote(Str newValue) {
    return COEngine_WrapperJNI.GoalEditHelper_SetNote(this.nativePtr, this, Str.getCPtr(newValue), newValue);
  }

  /**
   * newValue.getValue() is called in Java, so a null type throws NullPointerException before any
   * native call.
   */
  public int setType(Goal.Type newValue) {
    return COEngine_WrapperJNI.GoalEditHelper_SetType(this.nativePtr, this, newValue.getValue());
  }

  public int setAmount(long newValue) {
    return COEngine_WrapperJNI.GoalEditHelper_SetAmount(this.nativePtr, this, newValue);
  }

  public int setMonthlyAmount(long newValue) {
    return COEngine_WrapperJNI.GoalEditHelper_SetMonthlyAmount(this.nativePtr, this, newValue);
  }

  public int setCurr(int newValue) {
    return COEngine_WrapperJNI.GoalEditHelper_SetCurr(this.nativePtr, this, newValue);
  }

  public int setDateStart(long newValue) {
    return COEngine_WrapperJNI.GoalEditHelper_SetDateStart(this.nativePtr, this, newValue);
  }

  public int setDateEnd(long newValue) {
    return COEngine_WrapperJNI.GoalEditHelper_SetDateEnd(this.nativePtr, this, newValue);
  }

  public int setMonthCount(int newValue) {
    return COEngine_WrapperJNI.GoalEditHelper_SetMonthCount(this.nativePtr, this, newValue);
  }

  /**
   * As with setType, a null state fails with NullPointerException in Java, before native code is
   * reached.
   */
  public int setState(Goal.State newValue) {
    return COEngine_WrapperJNI.GoalEditHelper_SetState(this.nativePtr, this, newValue.getValue());
  }

  public int setPicIndex(int newValue) {
    return COEngine_WrapperJNI.GoalEditHelper_SetPicIndex(this.nativePtr, this, newValue);
  }

  /**
   * Uses UnsignedCharVector.getHandle for the address, the same path getPicData uses.
   */
  public int setPicData(UnsignedCharVector newValue) {
    return COEngine_WrapperJNI.GoalEditHelper_SetPicData(this.nativePtr, this, UnsignedCharVector.getHandle(newValue), newValue);
  }

  /**
   * IntVector.getPointer turns a null vector into address 0, so null is forwarded rather than
   * rejected in Java.
   */
  public int setAccArr(IntVector newValue) {
    return COEngine_WrapperJNI.GoalEditHelper_SetAccArr(this.nativePtr, this, IntVector.getPointer(newValue), newValue);
  }

  /**
   * Each constant is fetched by a native call during class initialization, so the first use of
   * GoalEditHelper already calls into native code. They are long while the status methods return
   * int, so comparing a status with one widens the int.
   */
  public static final long ERROR_NONE = COEngine_WrapperJNI.GoalEditHelper_ERROR_NONE_get();
  public static final long ERROR_UNKNOWN = COEngine_WrapperJNI.GoalEditHelper_ERROR_UNKNOWN_get();
  public static final long ERROR_LOAD_DATABASE = COEngine_WrapperJNI.GoalEditHelper_ERROR_LOAD_DATABASE_get();
  public static final long ERROR_SAVE_DATABASE = COEngine_WrapperJNI.GoalEditHelper_ERROR_SAVE_DATABASE_get();
  public static final long ERROR_SAVE_DATE_END_EMPTY = COEngine_WrapperJNI.GoalEditHelper_ERROR_SAVE_DATE_END_EMPTY_get();
  public static final long ERROR_SAVE_DESC_EMPTY = COEngine_WrapperJNI.GoalEditHelper_ERROR_SAVE_DESC_EMPTY_get();
  public static final long ERROR_SAVE_AMOUNT_EMPTY = COEngine_WrapperJNI.GoalEditHelper_ERROR_SAVE_AMOUNT_EMPTY_get();
  public static final long ERROR_SAVE_ACCOUNT_EMPTY = COEngine_WrapperJNI.GoalEditHelper_ERROR_SAVE_ACCOUNT_EMPTY_get();
  public static final long ERROR_DELETE_DATABASE = COEngine_WrapperJNI.GoalEditHelper_ERROR_DELETE_DATABASE_get();
  public static final long ERROR_DELETE_ID_EMPTY = COEngine_WrapperJNI.GoalEditHelper_ERROR_DELETE_ID_EMPTY_get();
  /**
   * VIEW_ constants are read the same way at class initialization; their values come only from
   * native code.
   */
  public static final long VIEW_DESC = COEngine_WrapperJNI.GoalEditHelper_VIEW_DESC_get();
  public static final long VIEW_NOTE = COEngine_WrapperJNI.GoalEditHelper_VIEW_NOTE_get();
  public static final long VIEW_TYPE = COEngine_WrapperJNI.GoalEditHelper_VIEW_TYPE_get();
  public static final long VIEW_AMOUNT = COEngine_WrapperJNI.GoalEditHelper_VIEW_AMOUNT_get();
  public static final long VIEW_CURR = COEngine_WrapperJNI.GoalEditHelper_VIEW_CURR_get();
  public static final long VIEW_DATE_START = COEngine_WrapperJNI.GoalEditHelper_VIEW_DATE_START_get();
  public static final long VIEW_DATE_END = COEngine_WrapperJNI.GoalEditHelper_VIEW_DATE_END_get();
  public static final long VIEW_STATE = COEngine_WrapperJNI.GoalEditHelper_VIEW_STATE_get();
  public static final long VIEW_PICTURE = COEngine_WrapperJNI.GoalEditHelper_VIEW_PICTURE_get();
  public static final long VIEW_ACC_ARR = COEngine_WrapperJNI.GoalEditHelper_VIEW_ACC_ARR_get();
  public static final long VIEW_MONTH_COUNT = COEngine_WrapperJNI.GoalEditHelper_VIEW_MONTH_COUNT_get();
  public static final long VIEW_MONTHLY_AMOUNT = COEngine_WrapperJNI.GoalEditHelper_VIEW_MONTHLY_AMOUNT_get();
  public static final long VIEW_DATE_PROJECTED = COEngine_WrapperJNI.GoalEditHelper_VIEW_DATE_PROJECTED_get();
}
