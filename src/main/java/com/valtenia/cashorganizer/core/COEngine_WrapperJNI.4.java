package com.valtenia.cashorganizer.core;

// Native JNI bindings for overview, payee, period and plan editing operations.
public class COEngine_WrapperJNI {
  /**
   * Every method here is static native and binds to a function in the native library. A call made
   * before that library is loaded throws UnsatisfiedLinkError. A long followed by a proxy object
   * of the same argument number is that object's native address. The proxy is passed alongside so
   * it stays reachable, and cannot be finalized and release its native memory, while the call
   * runs.
   */
  public final static native int PayeeEditHelper_SetDesc(long jarg1, PayeeEditHelper jarg1_, long jarg2, Str jarg2_);
  /**
   * This one is static on the native side: it takes a Str and a flag but no PayeeEditHelper
   * instance. The __SWIG_n suffix selects one overload of a native function, so it must match the
   * native signature exactly.
   */
  public final static native int PayeeEditHelper_DescToId__SWIG_0(long jarg1, Str jarg1_, boolean jarg2);
  public final static native void PayeeEditHelper_SetCatId(long jarg1, PayeeEditHelper jarg1_, int jarg2);
  public final static native int PayeeEditHelper_Save(long jarg1, PayeeEditHelper jarg1_);
  public final static native int PayeeEditHelper_GetId(long jarg1, PayeeEditHelper jarg1_);
  public final static native int PayeeEditHelper_StartNew(long jarg1, PayeeEditHelper jarg1_);
  public final static native long PayeeEditHelper_VIEW_DESC_get();
  /**
   * Constants are fetched from native code on every call instead of being stored here, so Java
   * always sees the values the library was built with. They come back as long while Save and the
   * setters return int; Java widens the int in a comparison, so no cast is needed.
   */
  public final static native long PayeeEditHelper_ERROR_NONE_get();
  public final static native long PayeeEditHelper_ERROR_UNKNOWN_get();
  public final static native long PayeeEditHelper_ERROR_LOAD_DATABASE_get();
  public final static native long PayeeEditHelper_ERROR_SAVE_DATABASE_get();
  public final static native long PayeeEditHelper_ERROR_DELETE_DATABASE_get();
  public final static native long PayeeEditHelper_ERROR_SAVE_DESC_EMPTY_get();
  public final static native long PayeeEditHelper_ERROR_DELETE_ID_EMPTY_get();
  public final static native long PayeeEditHelper_ERROR_SAVE_DESC_EXIST_get();
  public final static native int Period_ALL_get();
  public final static native long Period_GetValueFrom(long jarg1, Period jarg1_);
  public final static native long Period_GetValueTo(long jarg1, Period jarg1_);
  public final static native long Period_GetRealDateFrom(long jarg1, Period jarg1_);
  public final static native long Period_GetRealDateTo(long jarg1, Period jarg1_);
  public final static native long Period_PeriodToStr__SWIG_1(long jarg1, long jarg2);
  public final static native int OverviewGroup_id_get(long jarg1, OverviewGroup jarg1_);
  public final static native long OverviewGroup_desc_get(long jarg1, OverviewGroup jarg1_);
  public final static native int OverviewGroup_icon_get(long jarg1, OverviewGroup jarg1_);
  public final static native long OverviewGroup_balance_get(long jarg1, OverviewGroup jarg1_);
  public final static native int OverviewExpenseItem_id_get(long jarg1, OverviewExpenseItem jarg1_);
  public final static native long OverviewExpenseItem_desc_get(long jarg1, OverviewExpenseItem jarg1_);
  public final static native int OverviewExpenseItem_level_get(long jarg1, OverviewExpenseItem jarg1_);
  public final static native long OverviewExpenseItem_amount_val_get(long jarg1, OverviewExpenseItem jarg1_);
  /**
   * The Amount is an output parameter filled by native code. Pass an Amount whose native object is
   * still alive.
   */
  public final static native void OverviewHelper_GetTotalBalance(long jarg1, Amount jarg1_);
  /**
   * Three output Amounts are filled in one call. All have the same type, so swapping two arguments
   * still compiles but silently mixes up the figures.
   */
  public final static native void OverviewHelper_GetCurrMonthAmount(long jarg1, Amount jarg1_, long jarg2, Amount jarg2_, long jarg3, Amount jarg3_);
  public final static native long OverviewHelper_GetCashflowHeader();
  public final static native int OverviewHelper_GetBudgetProgress();
  public final static native int OverviewHelper_GetBudgetOverrunCount();
  public final static native long OverviewHelper_GetBudgetHeader();
  public final static native void OverviewHelper_GetBudgetItem(long jarg1, BudgetListItem jarg1_);
  public final static native void OverviewHelper_GetGroupItem(long jarg1, OverviewGroup jarg1_, int jarg2);
  /**
   * Here the long is the IntVector's own address, and the vector receives the result list. There
   * is no helper instance because the native function is static.
   */
  public final static native void OverviewHelper_GetGroupList(long jarg1, IntVector jarg2);
  public final static native void OverviewHelper_GetBudgetGroupList(long jarg1, IntVector jarg2);
  public final static native long OverviewHelper_GetBudgetGroupDesc(int jarg1);
  public final static native int OverviewHelper_GetBudgetDefaultGroup();
  public final static native void OverviewHelper_SetBudgetDefaultGroup(int jarg1);
  /**
   * Two overloads of the same native function take different arguments. The suffix picks which one
   * runs.
   */
  public final static native int OverviewHelper_GetScheduledCount__SWIG_0(long jarg1, Str jarg1_, long jarg2, long jarg3);
  public final static native int OverviewHelper_GetScheduledCount__SWIG_2(long jarg1, Str jarg1_);
  public final static native boolean PayeeListHelper_GetItem(long jarg1, PayeeListItem jarg1_, long jarg2, int jarg3);
  public final static native void PayeeListHelper_GetList__SWIG_0(long jarg1, IntVector jarg2, long jarg3, Str jarg3_);
  public final static native long PayeeListHelper_F_DESC1_get();
  public final static native long PayeeListHelper_F_DESC2_get();
  public final static native long PayeeListHelper_F_ALL_get();
  public final static native int PayeeListItem_id_get(long jarg1, PayeeListItem jarg1_);
  public final static native long PayeeListItem_desc1_get(long jarg1, PayeeListItem jarg1_);
  public final static native long PayeeListItem_desc2_get(long jarg1, PayeeListItem jarg1_);
  public final static native long PayeeListItem_amount_get(long jarg1, PayeeListItem jarg1_);
  public final static native boolean PayeeListItem_amount_negative_get(long jarg1, PayeeListItem jarg1_);
  public final static native long Plan_F_ALL_get();
  public final static native long Plan_F_ID_get();
  public final static native long Plan_F_GUID_get();
  public final static native long Plan_F_DATE_get();
  public final static native long Plan_F_DATE_END_get();
  public final static native long Plan_F_DATE_BASE_get();
  public final static native long Plan_F_AMOUNT_get();
  public final static native long Plan_F_COST_get();
  public final static native long Plan_F_GROUP_ID_get();
  public final static native long Plan_F_CURR_ID_get();
  public final static native long Plan_F_ACC_ID_get();
  public final static native long Plan_F_CAT_ID_get();
  public final static native long Plan_F_COUNT_get();
  public final static native long Plan_F_CLEARED_get();
  public final static native long Plan_F_AUTOSAVE_get();
  public final static native int PlanEditHelper_GetId(long jarg1, PlanEditHelper jarg1_);
  public final static native long PlanEditHelper_GetDateStr(long jarg1, PlanEditHelper jarg1_);
  public final static native long PlanEditHelper_GetDate(long jarg1, PlanEditHelper jarg1_);
  public final static native long PlanEditHelper_GetDateEndStr(long jarg1, PlanEditHelper jarg1_);
  public final static native long PlanEditHelper_GetDateEnd(long jarg1, PlanEditHelper jarg1_);
  public final static native long PlanEditHelper_GetAmountStr__SWIG_0(long jarg1, PlanEditHelper jarg1_, boolean jarg2);
  public final static native long PlanEditHelper_GetAmountStr__SWIG_1(long jarg1, PlanEditHelper jarg1_);
  public final static native long PlanEditHelper_GetAmount(long jarg1, PlanEditHelper jarg1_);
  public final static native long PlanEditHelper_GetNote(long jarg1, PlanEditHelper jarg1_);
  public final static native long PlanEditHelper_GetPayeeStr(long jarg1, PlanEditHelper jarg1_);
  public final static native int PlanEditHelper_GetPayeeId(long jarg1, PlanEditHelper jarg1_);
  public final static native long PlanEditHelper_GetNumber(long jarg1, PlanEditHelper jarg1_);
  public final static native long PlanEditHelper_GetTagStr(long jarg1, PlanEditHelper jarg1_);
  public final static native long PlanEditHelper_GetCatStr(long jarg1, PlanEditHelper jarg1_);
  public final static native int PlanEditHelper_GetCatId(long jarg1, PlanEditHelper jarg1_);
  public final static native int PlanEditHelper_GetProjId(long jarg1, PlanEditHelper jarg1_);
  public final static native long PlanEditHelper_GetProjStr(long jarg1, PlanEditHelper jarg1_);
  public final static native long PlanEditHelper_GetAccStr(long jarg1, PlanEditHelper jarg1_);
  public final static native int PlanEditHelper_GetAccId(long jarg1, PlanEditHelper jarg1_);
  public final static native int PlanEditHelper_GetRepeatCount(long jarg1, PlanEditHelper jarg1_);
  public final static native long PlanEditHelper_GetRepeatTypeStr(long jarg1, PlanEditHelper jarg1_);
  public final static native int PlanEditHelper_GetRepeatType(long jarg1, PlanEditHelper jarg1_);
  /**
   * Unlike SetCatId or SetProjId further down, this setter's result is returned as int alongside
   * its account-related Ctl methods. Check the returned value rather than assuming success.
   */
  public final static native int PlanEditHelper_SetAccId(long jarg1, PlanEditHelper jarg1_, int jarg2);
  public final static native long PlanEditHelper_GetMsgCorrectAmount(long jarg1, PlanEditHelper jarg1_);
  public final static native int PlanEditHelper_CorrectPlanSplitAmount(long jarg1, PlanEditHelper jarg1_);
  public final static native int PlanEditHelper_CtlGetActiveType(long jarg1, PlanEditHelper jarg1_);
  public final static native void PlanEditHelper_CtlSetActiveType(long jarg1, PlanEditHelper jarg1_, int jarg2);
  public final static native boolean PlanEditHelper_CtlIsAccountVisible(long jarg1, PlanEditHelper jarg1_, boolean jarg2);
  public final static native int PlanEditHelper_CtlGetAccountId(long jarg1, PlanEditHelper jarg1_, boolean jarg2);
  public final static native long PlanEditHelper_CtlGetAccountStr(long jarg1, PlanEditHelper jarg1_, boolean jarg2);
  public final static native boolean PlanEditHelper_CtlIsAmountNegative(long jarg1, PlanEditHelper jarg1_);
  public final static native long PlanEditHelper_CtlGetAmount(long jarg1, PlanEditHelper jarg1_);
  public final static native void PlanEditHelper_CtlSetAmount(long jarg1, PlanEditHelper jarg1_, long jarg2);
  public final static native void PlanEditHelper_CtlSetAccount(long jarg1, PlanEditHelper jarg1_, int jarg2, boolean jarg3);
  /**
   * The IntVector is passed both as address and proxy and is filled by the call. The trailing
   * boolean is forwarded unchanged to the native side.
   */
  public final static native void PlanEditHelper_CtlGetAccGroupList(long jarg1, PlanEditHelper jarg1_, long jarg2, IntVector jarg2_, boolean jarg3);
  /**
   * The Str filter is passed as address plus proxy. Both must refer to the same live object.
   */
  public final static native void PlanEditHelper_CtlGetAccList__SWIG_0(long jarg1, PlanEditHelper jarg1_, long jarg2, IntVector jarg2_, int jarg3, boolean jarg4, long jarg5, Str jarg5_);
  public final static native int PlanEditHelper_CtlGetAmountCurr(long jarg1, PlanEditHelper jarg1_);
  public final static native boolean PlanEditHelper_CtlShareShow(long jarg1, PlanEditHelper jarg1_);
  public final static native boolean PlanEditHelper_CtlShareDisabled(long jarg1, PlanEditHelper jarg1_);
  public final static native boolean PlanEditHelper_GetAccListItem(long jarg1, PlanEditHelper jarg1_, long jarg2, AccListItem jarg2_, int jarg3);
  public final static native boolean PlanEditHelper_GetCatListItem(long jarg1, PlanEditHelper jarg1_, long jarg2, CatListItem jarg2_, long jarg3, int jarg4);
  public final static native boolean PlanEditHelper_GetPayeeListItem(long jarg1, PlanEditHelper jarg1_, long jarg2, PayeeListItem jarg2_, long jarg3, int jarg4);
  public final static native boolean PlanEditHelper_GetProjListItem(long jarg1, PlanEditHelper jarg1_, long jarg2, ProjListItem jarg2_, long jarg3, int jarg4);
  public final static native boolean PlanEditHelper_GetTagListItem(long jarg1, PlanEditHelper jarg1_, long jarg2, TagListItem jarg2_, int jarg3);
  public final static native boolean PlanEditHelper_GetTransferListItem(long jarg1, PlanEditHelper jarg1_, long jarg2, TransferItem jarg2_, int jarg3);
  public final static native long PlanEditHelper_GetTagArr(long jarg1, PlanEditHelper jarg1_);
  public final static native boolean PlanEditHelper_GetAutoSave(long jarg1, PlanEditHelper jarg1_);
  public final static native boolean PlanEditHelper_GetShared(long jarg1, PlanEditHelper jarg1_);
  public final static native int PlanEditHelper_GetTransferAccId(long jarg1, PlanEditHelper jarg1_);
  public final static native void PlanEditHelper_GetTransferList__SWIG_0(long jarg1, PlanEditHelper jarg1_, long jarg2, IntVector jarg2_, long jarg3, Str jarg3_, boolean jarg4);
  public final static native int PlanEditHelper_GetSplitCount(long jarg1, PlanEditHelper jarg1_);
  /**
   * The split accessors take an int split position after the helper. GetSplitCount reports how
   * many splits the current plan holds.
   */
  public final static native int PlanEditHelper_GetSplitCatId(long jarg1, PlanEditHelper jarg1_, int jarg2);
  public final static native int PlanEditHelper_GetSplitTransferAccId(long jarg1, PlanEditHelper jarg1_, int jarg2);
  public final static native long PlanEditHelper_GetSplitTransferAccStr(long jarg1, PlanEditHelper jarg1_, int jarg2);
  public final static native long PlanEditHelper_GetSplitAmount(long jarg1, PlanEditHelper jarg1_, int jarg2);
  public final static native long PlanEditHelper_GetSplitProjStr(long jarg1, PlanEditHelper jarg1_, int jarg2);
  public final static native long PlanEditHelper_GetSplitNote(long jarg1, PlanEditHelper jarg1_, int jarg2);
  public final static native long PlanEditHelper_GetSplitAmountStr(long jarg1, PlanEditHelper jarg1_, int jarg2);
  public final static native long PlanEditHelper_GetSplitUnassignedAmountStr(long jarg1, PlanEditHelper jarg1_);
  public final static native long PlanEditHelper_GetSplitCatStr(long jarg1, PlanEditHelper jarg1_, int jarg2);
  public final static native boolean PlanEditHelper_IsSplit(long jarg1, PlanEditHelper jarg1_);
  public final static native boolean PlanEditHelper_IsTransfer(long jarg1, PlanEditHelper jarg1_);
  public final static native boolean PlanEditHelper_IsAmountNegative(long jarg1, PlanEditHelper jarg1_);
  public final static native boolean PlanEditHelper_IsSplitTransfer(long jarg1, PlanEditHelper jarg1_, int jarg2);
  public final static native boolean PlanEditHelper_IsSplitAmountNegative(long jarg1, PlanEditHelper jarg1_, int jarg2);
  public final static native int PlanEditHelper_GetCurrId(long jarg1, PlanEditHelper jarg1_);
  public final static native boolean PlanEditHelper_IsReadOnly(long jarg1, PlanEditHelper jarg1_);
  public final static native boolean PlanEditHelper_IsNew(long jarg1, PlanEditHelper jarg1_);
  public final static native void PlanEditHelper_GetPayeeList__SWIG_0(long jarg1, PlanEditHelper jarg1_, long jarg2, IntVector jarg2_, long jarg3, Str jarg3_);
  public final static native void PlanEditHelper_GetProjList__SWIG_0(long jarg1, PlanEditHelper jarg1_, long jarg2, IntVector jarg2_, long jarg3, Str jarg3_);
  public final static native void PlanEditHelper_GetTagList__SWIG_0(long jarg1, PlanEditHelper jarg1_, long jarg2, IntVector jarg2_, long jarg3, Str jarg3_);
  public final static native void PlanEditHelper_GetRepeatTypeList__SWIG_1(long jarg1, PlanEditHelper jarg1_, long jarg2, IntVector jarg2_);
  public final static native long PlanEditHelper_GetRepeatTypeListItem(long jarg1, PlanEditHelper jarg1_, int jarg2);
  public final static native void PlanEditHelper_GetCatList__SWIG_0(long jarg1, PlanEditHelper jarg1_, long jarg2, IntVector jarg2_, int jarg3, long jarg4, Str jarg4_);
  /**
   * The split setters take the split position first and the new value second. Both are int here,
   * so swapping them compiles without error.
   */
  public final static native int PlanEditHelper_SetSplitProjId(long jarg1, PlanEditHelper jarg1_, int jarg2, int jarg3);
  public final static native int PlanEditHelper_SetSplitNote(long jarg1, PlanEditHelper jarg1_, int jarg2, long jarg3, Str jarg3_);
  public final static native int PlanEditHelper_SetSplitAmount(long jarg1, PlanEditHelper jarg1_, int jarg2, long jarg3);
  public final static native int PlanEditHelper_SetSplitCatId(long jarg1, PlanEditHelper jarg1_, int jarg2, int jarg3);
  public final static native int PlanEditHelper_SetSplitTransferAccId(long jarg1, PlanEditHelper jarg1_, int jarg2, int jarg3);
  public final static native int PlanEditHelper_SetSplitMode(long jarg1, PlanEditHelper jarg1_, boolean jarg2);
  public final static native int PlanEditHelper_AddSplit__SWIG_1(long jarg1, PlanEditHelper jarg1_);
  public final static native int PlanEditHelper_DeleteSplit(long jarg1, PlanEditHelper jarg1_, int jarg2);
  public final static native int PlanEditHelper_DetectEditedFields(long jarg1, PlanEditHelper jarg1_);
  public final static native int PlanEditHelper_SetCatId(long jarg1, PlanEditHelper jarg1_, int jarg2);
  public final static native int PlanEditHelper_SetProjId(long jarg1, PlanEditHelper jarg1_, int jarg2);
  public final static native int PlanEditHelper_SetTagArr(long jarg1, PlanEditHelper jarg1_, long jarg2, IntVector jarg2_);
  public final static native int PlanEditHelper_SetTransferAccId(long jarg1, PlanEditHelper jarg1_, int jarg2);
  public final static native int PlanEditHelper_SetAutoSave(long jarg1, PlanEditHelper jarg1_, boolean jarg2);
  public final static native int PlanEditHelper_SetShared(long jarg1, PlanEditHelper jarg1_, boolean jarg2);
  public final static native int PlanEditHelper_SetDate(long jarg1, PlanEditHelper jarg1_, long jarg2);
  public final static native int PlanEditHelper_SetDateEnd(long jarg1, PlanEditHelper jarg1_, long jarg2);
  public final static native int PlanEditHelper_SetAmount(long jarg1, PlanEditHelper jarg1_, long jarg2);
  public final static native int PlanEditHelper_SetNote(long jarg1, PlanEditHelper jarg1_, long jarg2, Str jarg2_);
  public final static native int PlanEditHelper_SetPayeeId(long jarg1, PlanEditHelper jarg1_, int jarg2, boolean jarg3);
  public final static native int PlanEditHelper_SetNumber(long jarg1, PlanEditHelper jarg1_, long jarg2, Str jarg2_);
  public final static native int PlanEditHelper_SetRepeatCount(long jarg1, PlanEditHelper jarg1_, int jarg2);
  public final static native int PlanEditHelper_SetRepeatType(long jarg1, PlanEditHelper jarg1_, int jarg2);
  /**
   * The Start and Save calls return a boolean outcome and report details through the ErrorInfo.
   * That object must be allocated and alive for the whole call.
   */
  public final static native boolean PlanEditHelper_StartEdit(long jarg1, PlanEditHelper jarg1_, int jarg2, long jarg3, ErrorInfo jarg3_);
  public final static native boolean PlanEditHelper_StartClone(long jarg1, PlanEditHelper jarg1_, int jarg2, long jarg3, ErrorInfo jarg3_);
  /**
   * StartNew has three native overloads taking three, two and one extra arguments after the
   * helper. Each suffix is bound to one of them.
   */
  public final static native boolean PlanEditHelper_StartNew__SWIG_0(long jarg1, PlanEditHelper jarg1_, long jarg2, ErrorInfo jarg2_, int jarg3, long jarg4);
  public final static native boolean PlanEditHelper_StartNew__SWIG_1(long jarg1, PlanEditHelper jarg1_, long jarg2, ErrorInfo jarg2_, int jarg3);
  public final static native boolean PlanEditHelper_StartNew__SWIG_2(long jarg1, PlanEditHelper jarg1_, long jarg2, ErrorInfo jarg2_);
  public final static native boolean PlanEditHelper_Save(long jarg1, PlanEditHelper jarg1_, long jarg2, ErrorInfo jarg2_);
  /**
   * Delete is static on the native side. It takes an int id and an ErrorInfo but no
   * PlanEditHelper, so it can run without any edit being started.
   */
  public final static native boolean PlanEditHelper_Delete(int jarg1, long jarg2, ErrorInfo jarg2_);
  public final static native boolean PlanEditHelper_StartView(long jarg1, PlanEditHelper jarg1_, int jarg2);
  /**
   * CanDelete is also static and needs only the int id. It returns an int result rather than a
   * boolean.
   */
  public final static native int PlanEditHelper_CanDelete(int jarg1);
  public final static native long PlanEditHelper_VIEW_CATEGORY_get();
  public final static native long PlanEditHelper_VIEW_DATE_get();
  public final static native long PlanEditHelper_VIEW_DATE_END_get();
  public final static native long PlanEditHelper_VIEW_PAYEE_get();
  public final static native long PlanEditHelper_VIEW_GROUP_get();
  public final static native long PlanEditHelper_VIEW_NUMBER_get();
  public final static native long PlanEditHelper_VIEW_AMOUNT_get();
  public final static native long PlanEditHelper_VIEW_NOTE_get();
  public final static native long PlanEditHelper_VIEW_TAG_get();
  public final static native long PlanEditHelper_VIEW_SPLIT_get();
  public final static native long PlanEditHelper_VIEW_ACCOUNT_get();
  public final static native long PlanEditHelper_VIEW_PROJECT_get();
  public final static native long PlanEditHelper_VIEW_TRANSFER_get();
  public final static native long PlanEditHelper_VIEW_REPEAT_TYPE_get();
  public final static native long PlanEditHelper_VIEW_REPEAT_COUNT_get();
  public final static native long PlanEditHelper_VIEW_CLEARED_get();
  public final static native long PlanEditHelper_VIEW_AUTOSAVE_get();
  public final static native long PlanEditHelper_VIEW_SHARED_get();
  public final static native long PlanEditHelper_VIEW_REMIND_get();
  public final static native long PlanEditHelper_VIEW_STOPPED_get();
  /**
   * These error constants are separate from the PayeeEditHelper ones above. Compare a plan result
   * only against the PlanEditHelper_ERROR_ set, since the two sets are read from different native
   * members.
   */
  public final static native long PlanEditHelper_ERROR_NONE_get();
  public final static native long PlanEditHelper_ERROR_UNKNOWN_get();
  public final static native long PlanEditHelper_ERROR_LOAD_DATABASE_get();
  public final static native long PlanEditHelper_ERROR_SAVE_DATE_EMPTY_get();
  public final static native long PlanEditHelper_ERROR_SAVE_ACC_EMPTY_get();
  public final static native long PlanEditHelper_ERROR_NEW_ACC_EMPTY_get();
  public final static native long PlanEditHelper_ERROR_SAVE_SHAREACC_RESTRICTED_get();
  public final static native long PlanEditHelper_ERROR_SAVE_DATABASE_get();
  public final static native long PlanEditHelper_ERROR_SAVE_CATEGORY_RESTRICTED_get();
  public final static native long PlanEditHelper_ERROR_SAVE_PROJECT_RESTRICTED_get();
  public final static native long PlanEditHelper_ERROR_DELETE_DATABASE_get();
  public final static native long PlanEditHelper_ERROR_LOAD_SHARE_PERMISSION_get();
  public final static native long PlanEditHelper_ERROR_DELETE_SHARE_PERMISSION_get();
  public final static native long PlanEditHelper_ERROR_DELETE_ID_EMPTY_get();
  public final static native long PlanEditHelper_ERROR_DELETE_SALTEDGE_get();
  /**
   * The TYPE_ constants are int, matching the return of CtlGetActiveType and the argument of
   * CtlSetActiveType. The VIEW_ and ERROR_ constants come back as long.
   */
  public final static native int PlanEditHelper_TYPE_EXPENSE_get();
  public final static native int PlanEditHelper_TYPE_INCOME_get();
  public final static native int PlanEditHelper_TYPE_TRANSFER_get();
}
