package com.valtenia.cashorganizer.core;

// This file holds one section of the JNI wrapper class. It declares native bindings for
// sync helpers, tag editing and listing, transaction editing, and transaction filter fields.
public class COEngine_WrapperJNI {

  /**
   * Each method binds by name to a function in the loaded native library. JNI builds that symbol
   * from the package, class and method name, and writes each underscore as "_1". Renaming a
   * method, this class or its package therefore compiles fine but fails with UnsatisfiedLinkError
   * on the first call. Native objects cross as a pair: a long holding the native address and the
   * matching proxy object. The proxy is a JNI argument, so it stays reachable until the call
   * returns.
   */
  public final static native boolean SyncHelper_IsWaitInfo();
  public final static native boolean SyncHelper_IsUserConnected();
  /**
   * The "__SWIG_n" suffix keeps apart C++ overloads that share a name. It is part of the native
   * symbol, so it has to stay exactly as written.
   */
  public final static native int SyncHelper_Sync__SWIG_1(long jarg1, SyncData jarg1_);
  /**
   * Every Str argument is an address plus its proxy. The proxy must refer to a live native object
   * for the whole call.
   */
  public final static native int SyncHelper_SetLocalPassword(long jarg1, Str jarg1_);
  public final static native int SyncHelper_RestorePassword(long jarg1, Str jarg1_, long jarg2, Str jarg2_, long jarg3, Str jarg3_);
  public final static native int SyncHelper_UserCreate__SWIG_0(long jarg1, Str jarg1_, long jarg2, Str jarg2_, long jarg3, Str jarg3_);
  public final static native int SyncHelper_UserConnect__SWIG_0(long jarg1, Str jarg1_, long jarg2, Str jarg2_, boolean jarg3);
  /**
   * Takes no arguments and acts without any instance, like IsWaitInfo and IsUserConnected.
   */
  public final static native int SyncHelper_UserDisconnect();


  /**
   * Name fields are read and written as native Str objects: the setter takes the Str's address and
   * proxy, and the getter returns an address.
   */
  public final static native long SyncUserData_first_name_get(long jarg1, SyncUserData jarg1_);
  public final static native void SyncUserData_first_name_set(long jarg1, SyncUserData jarg1_, long jarg2, Str jarg2_);
  public final static native long SyncUserData_last_name_get(long jarg1, SyncUserData jarg1_);
  public final static native void SyncUserData_last_name_set(long jarg1, SyncUserData jarg1_, long jarg2, Str jarg2_);

  /**
   * Error codes are read from the native side at run time, not copied as Java literals, so they
   * always match the native values. They come back as long while TagEditHelper operations return
   * int; an int result widens to long when compared with ==, so a direct comparison works.
   */
  public final static native long TagEditHelper_ERROR_NONE_get();
  public final static native long TagEditHelper_ERROR_UNKNOWN_get();
  public final static native long TagEditHelper_ERROR_LOAD_DATABASE_get();
  public final static native long TagEditHelper_ERROR_DELETE_DATABASE_get();
  public final static native long TagEditHelper_ERROR_DELETE_ID_EMPTY_get();
  public final static native long TagEditHelper_ERROR_SAVE_DATABASE_get();
  public final static native long TagEditHelper_ERROR_SAVE_DESC_EMPTY_get();
  public final static native long TagEditHelper_ERROR_SAVE_DESC_EXIST_get();
  /**
   * Takes only an id and no helper address, so it runs without a TagEditHelper instance.
   */
  public final static native int TagEditHelper_Delete(int jarg1);
  public final static native int TagEditHelper_SetDesc(long jarg1, TagEditHelper jarg1_, long jarg2, Str jarg2_);
  public final static native int TagEditHelper_SetColor(long jarg1, TagEditHelper jarg1_, int jarg2);
  public final static native long TagEditHelper_GetDesc(long jarg1, TagEditHelper jarg1_);
  public final static native int TagEditHelper_GetColor(long jarg1, TagEditHelper jarg1_);
  public final static native int TagEditHelper_GetId(long jarg1, TagEditHelper jarg1_);
  public final static native int TagEditHelper_StartNew(long jarg1, TagEditHelper jarg1_);
  public final static native int TagEditHelper_StartEdit(long jarg1, TagEditHelper jarg1_, int jarg2);
  public final static native int TagEditHelper_Save(long jarg1, TagEditHelper jarg1_);
  public final static native long TagEditHelper_VIEW_DESC_get();
  public final static native long TagEditHelper_VIEW_COLOR_get();

  /**
   * No helper address is passed, so this runs without an instance. The TagListItem goes in by
   * address for the native side to fill, and the boolean is the only other result.
   */
  public final static native boolean TagListHelper_GetItem(long jarg1, TagListItem jarg1_, int jarg2);
  /**
   * The list bindings return void. Their result can only reach the caller through the IntVector
   * passed by address, so the caller owns that vector and must keep it alive across the call.
   */
  public final static native void TagListHelper_GetList__SWIG_0(long jarg1, IntVector jarg1_, long jarg2, Str jarg2_, boolean jarg3);
  public final static native int TagListItem_id_get(long jarg1, TagListItem jarg1_);
  public final static native long TagListItem_desc_get(long jarg1, TagListItem jarg1_);
  public final static native int TagListItem_color_get(long jarg1, TagListItem jarg1_);

  public final static native long TranEditHelper_ERROR_NONE_get();
  public final static native long TranEditHelper_ERROR_UNKNOWN_get();
  public final static native long TranEditHelper_ERROR_LOAD_DATABASE_get();
  public final static native long TranEditHelper_ERROR_LOAD_SHARE_PERMISSION_get();
  public final static native long TranEditHelper_ERROR_NEW_ACC_EMPTY_get();
  public final static native long TranEditHelper_ERROR_DELETE_DATABASE_get();
  public final static native long TranEditHelper_ERROR_DELETE_ID_EMPTY_get();
  public final static native long TranEditHelper_ERROR_DELETE_SHARE_PERMISSION_get();
  public final static native long TranEditHelper_ERROR_DELETE_SALTEDGE_get();
  public final static native long TranEditHelper_ERROR_SAVE_DATABASE_get();
  public final static native long TranEditHelper_ERROR_SAVE_DATE_EMPTY_get();
  public final static native long TranEditHelper_ERROR_SAVE_ACC_EMPTY_get();
  public final static native long TranEditHelper_ERROR_SAVE_SHAREACC_RESTRICTED_get();
  public final static native long TranEditHelper_ERROR_SAVE_CATEGORY_RESTRICTED_get();
  public final static native long TranEditHelper_ERROR_SAVE_PROJECT_RESTRICTED_get();
  public final static native boolean TranEditHelper_IsNew(long jarg1, TranEditHelper jarg1_);
  public final static native boolean TranEditHelper_IsSaltEdge(long jarg1, TranEditHelper jarg1_);
  public final static native int TranEditHelper_GetId(long jarg1, TranEditHelper jarg1_);
  public final static native int TranEditHelper_SetDate(long jarg1, TranEditHelper jarg1_, long jarg2);
  public final static native long TranEditHelper_GetDate(long jarg1, TranEditHelper jarg1_);
  public final static native int TranEditHelper_SetAccId(long jarg1, TranEditHelper jarg1_, int jarg2);
  public final static native long TranEditHelper_GetAccStr(long jarg1, TranEditHelper jarg1_);
  public final static native int TranEditHelper_GetAccId(long jarg1, TranEditHelper jarg1_);
  public final static native long TranEditHelper_GetAmount(long jarg1, TranEditHelper jarg1_);
  /**
   * Results come back through the two arrays, following SWIG's OUTPUT convention. Each array needs
   * at least one element, and the value lands in element 0.
   */
  public final static native void TranEditHelper_GetTransferRateAmount(long jarg1, TranEditHelper jarg1_, double[] jarg2, double[] jarg3);
  public final static native int TranEditHelper_SetTransferRateAmount1(long jarg1, TranEditHelper jarg1_, double jarg2);
  public final static native int TranEditHelper_SetTransferRateAmount2(long jarg1, TranEditHelper jarg1_, double jarg2);
  public final static native long TranEditHelper_GetAmountStr__SWIG_1(long jarg1, TranEditHelper jarg1_);
  public final static native int TranEditHelper_SetAmount__SWIG_1(long jarg1, TranEditHelper jarg1_, long jarg2);
  public final static native long TranEditHelper_GetSplitAmountStr(long jarg1, TranEditHelper jarg1_, int jarg2);
  public final static native long TranEditHelper_GetSplitAmount(long jarg1, TranEditHelper jarg1_, int jarg2);
  public final static native long TranEditHelper_GetSplitUnassignedAmountStr(long jarg1, TranEditHelper jarg1_);
  public final static native long TranEditHelper_GetMsgCorrectAmount(long jarg1, TranEditHelper jarg1_);
  public final static native long TranEditHelper_GetTagArr(long jarg1, TranEditHelper jarg1_);
  public final static native int TranEditHelper_SetTagArr(long jarg1, TranEditHelper jarg1_, long jarg2, IntVector jarg2_);
  public final static native long TranEditHelper_GetTagStr(long jarg1, TranEditHelper jarg1_);
  public final static native int TranEditHelper_SetCatId(long jarg1, TranEditHelper jarg1_, int jarg2);
  public final static native long TranEditHelper_GetCatStr(long jarg1, TranEditHelper jarg1_);
  public final static native int TranEditHelper_GetCatId(long jarg1, TranEditHelper jarg1_);
  public final static native long TranEditHelper_GetSplitCatStr(long jarg1, TranEditHelper jarg1_, int jarg2);
  public final static native int TranEditHelper_GetSplitCatId(long jarg1, TranEditHelper jarg1_, int jarg2);
  public final static native int TranEditHelper_GetSplitTransferAccId(long jarg1, TranEditHelper jarg1_, int jarg2);
  public final static native long TranEditHelper_GetSplitTransferAccStr(long jarg1, TranEditHelper jarg1_, int jarg2);
  public final static native int TranEditHelper_SetProjId(long jarg1, TranEditHelper jarg1_, int jarg2);
  public final static native long TranEditHelper_GetProjStr(long jarg1, TranEditHelper jarg1_);
  public final static native int TranEditHelper_GetProjId(long jarg1, TranEditHelper jarg1_);
  /**
   * The first int is the split index and the second is the project id. The other SetSplit bindings
   * also put the index first.
   */
  public final static native int TranEditHelper_SetSplitProjId(long jarg1, TranEditHelper jarg1_, int jarg2, int jarg3);
  public final static native long TranEditHelper_GetSplitProjStr(long jarg1, TranEditHelper jarg1_, int jarg2);
  public final static native boolean TranEditHelper_CtlIsAccountVisible(long jarg1, TranEditHelper jarg1_, boolean jarg2);
  public final static native boolean TranEditHelper_CtlIsAccountEditable(long jarg1, TranEditHelper jarg1_, boolean jarg2);
  public final static native void TranEditHelper_CtlSetActiveType(long jarg1, TranEditHelper jarg1_, int jarg2);
  public final static native int TranEditHelper_CtlGetActiveType(long jarg1, TranEditHelper jarg1_);
  public final static native long TranEditHelper_CtlGetVisibleTypeArr(long jarg1, TranEditHelper jarg1_);
  public final static native void TranEditHelper_CtlSetAccount(long jarg1, TranEditHelper jarg1_, int jarg2, boolean jarg3);
  public final static native int TranEditHelper_CtlGetAccountId(long jarg1, TranEditHelper jarg1_, boolean jarg2);
  public final static native long TranEditHelper_CtlGetAccountStr(long jarg1, TranEditHelper jarg1_, boolean jarg2);
  public final static native void TranEditHelper_CtlSetAccTran(long jarg1, TranEditHelper jarg1_, int jarg2, int jarg3, boolean jarg4);
  /**
   * The ReportFilter is passed by address so the native side can fill it. The boolean result is
   * the only other output.
   */
  public final static native boolean TranEditHelper_CtlGetAccTranFilter(long jarg1, TranEditHelper jarg1_, long jarg2, ReportFilter jarg2_, int jarg3, boolean jarg4);
  public final static native boolean TranEditHelper_CtlIsAmountVisible(long jarg1, TranEditHelper jarg1_, boolean jarg2);
  public final static native boolean TranEditHelper_CtlIsAmountEditable(long jarg1, TranEditHelper jarg1_, boolean jarg2);
  public final static native boolean TranEditHelper_CtlIsAmountNegative(long jarg1, TranEditHelper jarg1_, boolean jarg2);
  public final static native void TranEditHelper_CtlSetAmount(long jarg1, TranEditHelper jarg1_, long jarg2, boolean jarg3);
  public final static native long TranEditHelper_CtlGetAmountStr(long jarg1, TranEditHelper jarg1_, boolean jarg2);
  public final static native long TranEditHelper_CtlGetAmount(long jarg1, TranEditHelper jarg1_, boolean jarg2);
  public final static native int TranEditHelper_CtlGetAmountCurr(long jarg1, TranEditHelper jarg1_, boolean jarg2);
  public final static native boolean TranEditHelper_CtlIsRatesEditable(long jarg1, TranEditHelper jarg1_);
  public final static native boolean TranEditHelper_CtlIsRatesVisible(long jarg1, TranEditHelper jarg1_);
  public final static native double TranEditHelper_CtlGetRate(long jarg1, TranEditHelper jarg1_, boolean jarg2);
  public final static native void TranEditHelper_CtlSetRate(long jarg1, TranEditHelper jarg1_, double jarg2, boolean jarg3);
  public final static native long TranEditHelper_CtlGetRateStr(long jarg1, TranEditHelper jarg1_, boolean jarg2);
  public final static native int TranEditHelper_SetNumber(long jarg1, TranEditHelper jarg1_, long jarg2, Str jarg2_);
  public final static native long TranEditHelper_GetNumber(long jarg1, TranEditHelper jarg1_);
  public final static native int TranEditHelper_SetPayeeId(long jarg1, TranEditHelper jarg1_, int jarg2, boolean jarg3);
  public final static native long TranEditHelper_GetPayeeStr(long jarg1, TranEditHelper jarg1_);
  public final static native int TranEditHelper_GetPayeeId(long jarg1, TranEditHelper jarg1_);
  public final static native int TranEditHelper_SetNote(long jarg1, TranEditHelper jarg1_, long jarg2, Str jarg2_);
  public final static native long TranEditHelper_GetNote(long jarg1, TranEditHelper jarg1_);
  public final static native long TranEditHelper_GetSplitNote(long jarg1, TranEditHelper jarg1_, int jarg2);
  public final static native int TranEditHelper_SetSplitNote(long jarg1, TranEditHelper jarg1_, int jarg2, long jarg3, Str jarg3_);
  public final static native int TranEditHelper_GetCurrId(long jarg1, TranEditHelper jarg1_);
  public final static native int TranEditHelper_GetCleared(long jarg1, TranEditHelper jarg1_);
  public final static native int TranEditHelper_SetCleared(long jarg1, TranEditHelper jarg1_, int jarg2);
  public final static native int TranEditHelper_SetTransferAccId__SWIG_1(long jarg1, TranEditHelper jarg1_, int jarg2);
  public final static native long TranEditHelper_GetTransferAmount(long jarg1, TranEditHelper jarg1_);
  public final static native int TranEditHelper_SetTransferAmount__SWIG_1(long jarg1, TranEditHelper jarg1_, long jarg2);
  public final static native int TranEditHelper_GetTransferAccId(long jarg1, TranEditHelper jarg1_);
  public final static native boolean TranEditHelper_IsAmountNegative(long jarg1, TranEditHelper jarg1_);
  public final static native boolean TranEditHelper_IsSplitAmountNegative(long jarg1, TranEditHelper jarg1_, int jarg2);
  /**
   * The three StartNew bindings differ only in their trailing arguments: _0 takes an int and a
   * long, _1 only the int, and _2 neither. Each one links to its own native symbol.
   */
  public final static native boolean TranEditHelper_StartNew__SWIG_0(long jarg1, TranEditHelper jarg1_, long jarg2, ErrorInfo jarg2_, int jarg3, long jarg4);
  public final static native boolean TranEditHelper_StartNew__SWIG_1(long jarg1, TranEditHelper jarg1_, long jarg2, ErrorInfo jarg2_, int jarg3);
  public final static native boolean TranEditHelper_StartNew__SWIG_2(long jarg1, TranEditHelper jarg1_, long jarg2, ErrorInfo jarg2_);
  public final static native boolean TranEditHelper_StartView(long jarg1, TranEditHelper jarg1_, int jarg2);
  public final static native boolean TranEditHelper_StartEdit(long jarg1, TranEditHelper jarg1_, int jarg2, long jarg3, ErrorInfo jarg3_);
  public final static native boolean TranEditHelper_StartClone(long jarg1, TranEditHelper jarg1_, int jarg2, long jarg3, ErrorInfo jarg3_);
  public final static native boolean TranEditHelper_StartScheduled(long jarg1, TranEditHelper jarg1_, long jarg2, ScheduledTranId jarg2_, long jarg3, ErrorInfo jarg3_);
  public final static native boolean TranEditHelper_IsReadOnly(long jarg1, TranEditHelper jarg1_);
  /**
   * Success comes back as the boolean. The ErrorInfo is passed by address, so the native side can
   * write into it; the same holds for the other Start and Delete calls that take one.
   */
  public final static native boolean TranEditHelper_Save(long jarg1, TranEditHelper jarg1_, long jarg2, ErrorInfo jarg2_);
  public final static native int TranEditHelper_DetectEditedFields(long jarg1, TranEditHelper jarg1_);
  /**
   * No helper address is passed, so this Delete and CanDelete act on an id alone and need no
   * TranEditHelper instance.
   */
  public final static native boolean TranEditHelper_Delete(int jarg1, long jarg2, ErrorInfo jarg2_);
  /**
   * Like the other list getters, this yields nothing except what the native side writes into the
   * IntVector passed by address.
   */
  public final static native void TranEditHelper_CtlGetAccList__SWIG_0(long jarg1, TranEditHelper jarg1_, long jarg2, IntVector jarg2_, int jarg3, boolean jarg4, long jarg5, Str jarg5_);
  /**
   * The item getters pair with the list getters: an id taken from the returned IntVector selects
   * the entry to copy into the item object passed by address.
   */
  public final static native boolean TranEditHelper_GetAccListItem(long jarg1, TranEditHelper jarg1_, long jarg2, AccListItem jarg2_, int jarg3);

  public final static native void TranEditHelper_GetCatList__SWIG_0(long jarg1, TranEditHelper jarg1_, long jarg2, IntVector jarg2_, int jarg3, long jarg4, Str jarg4_);
  public final static native boolean TranEditHelper_GetCatListItem(long jarg1, TranEditHelper jarg1_, long jarg2, CatListItem jarg2_, long jarg3, int jarg4);

  public final static native void TranEditHelper_CtlGetAccGroupList(long jarg1, TranEditHelper jarg1_, long jarg2, IntVector jarg2_, boolean jarg3);

  public final static native void TranEditHelper_GetTagList__SWIG_0(long jarg1, TranEditHelper jarg1_, long jarg2, IntVector jarg2_, long jarg3, Str jarg3_);
  public final static native boolean TranEditHelper_GetTagListItem(long jarg1, TranEditHelper jarg1_, long jarg2, TagListItem jarg2_, int jarg3);

  public final static native void TranEditHelper_GetPayeeList__SWIG_0(long jarg1, TranEditHelper jarg1_, long jarg2, IntVector jarg2_, long jarg3, Str jarg3_);
  public final static native boolean TranEditHelper_GetPayeeListItem(long jarg1, TranEditHelper jarg1_, long jarg2, PayeeListItem jarg2_, long jarg3, int jarg4);

  public final static native void TranEditHelper_GetProjList__SWIG_0(long jarg1, TranEditHelper jarg1_, long jarg2, IntVector jarg2_, long jarg3, Str jarg3_);
  public final static native boolean TranEditHelper_GetProjListItem(long jarg1, TranEditHelper jarg1_, long jarg2, ProjListItem jarg2_, long jarg3, int jarg4);

  public final static native void TranEditHelper_GetTransferList__SWIG_1(long jarg1, TranEditHelper jarg1_, long jarg2, IntVector jarg2_, int jarg3, long jarg4, Str jarg4_);
  public final static native boolean TranEditHelper_GetTransferListItem(long jarg1, TranEditHelper jarg1_, long jarg2, TransferItem jarg2_, int jarg3);
  public final static native int TranEditHelper_SetSplitTransferAccId(long jarg1, TranEditHelper jarg1_, int jarg2, int jarg3);
  public final static native int TranEditHelper_SetSplitAmount(long jarg1, TranEditHelper jarg1_, int jarg2, long jarg3);
  public final static native int TranEditHelper_SetSplitCatId(long jarg1, TranEditHelper jarg1_, int jarg2, int jarg3);
  public final static native int TranEditHelper_SetSplitMode(long jarg1, TranEditHelper jarg1_, boolean jarg2);
  public final static native int TranEditHelper_AddSplit__SWIG_1(long jarg1, TranEditHelper jarg1_);
  /**
   * Splits are addressed by int index in this binding and in the GetSplit and SetSplit bindings,
   * so indexes taken before a DeleteSplit or AddSplit may point at a different split afterwards.
   */
  public final static native int TranEditHelper_DeleteSplit(long jarg1, TranEditHelper jarg1_, int jarg2);
  public final static native boolean TranEditHelper_IsSplit(long jarg1, TranEditHelper jarg1_);
  public final static native boolean TranEditHelper_IsSplitTransfer(long jarg1, TranEditHelper jarg1_, int jarg2);
  public final static native int TranEditHelper_GetAutoReplaceType(long jarg1, TranEditHelper jarg1_, long jarg2, Str jarg2_);
  public final static native void TranEditHelper_AutoReplace(long jarg1, TranEditHelper jarg1_, int jarg2);
  public final static native boolean TranEditHelper_IsTransfer(long jarg1, TranEditHelper jarg1_);
  public final static native int TranEditHelper_GetSplitCount(long jarg1, TranEditHelper jarg1_);
  public final static native boolean TranEditHelper_ShowCatTrialMsg(long jarg1, TranEditHelper jarg1_);
  /**
   * TYPE_ values are int, matching the int parameter of CtlSetActiveType and the int result of
   * CtlGetActiveType.
   */
  public final static native int TranEditHelper_TYPE_EXPENSE_get();
  public final static native int TranEditHelper_TYPE_INCOME_get();
  public final static native int TranEditHelper_TYPE_TRANSFER_get();
  /**
   * VIEW_ values are read as long, unlike the int TYPE_ and AUTOREPLACE_ constants, so keep their
   * Java type when storing them.
   */
  public final static native long TranEditHelper_VIEW_PAYEE_get();
  public final static native long TranEditHelper_VIEW_NOTE_get();
  public final static native long TranEditHelper_VIEW_NUMBER_get();
  public final static native long TranEditHelper_VIEW_TAG_get();
  public final static native long TranEditHelper_VIEW_DATE_get();
  public final static native long TranEditHelper_VIEW_ACCOUNT_get();
  public final static native long TranEditHelper_VIEW_AMOUNT_get();
  public final static native long TranEditHelper_VIEW_TYPE_get();
  public final static native long TranEditHelper_VIEW_TRANSFER_get();
  public final static native long TranEditHelper_VIEW_CATEGORY_get();
  public final static native long TranEditHelper_VIEW_PROJECT_get();
  public final static native long TranEditHelper_VIEW_SPLIT_get();
  public final static native long TranEditHelper_VIEW_CLEARED_get();
  /**
   * AUTOREPLACE_ values are int, matching the int result of GetAutoReplaceType and the int
   * parameter of AutoReplace.
   */
  public final static native int TranEditHelper_AUTOREPLACE_NONE_get();
  public final static native int TranEditHelper_AUTOREPLACE_PAYEE_get();
  public final static native int TranEditHelper_AUTOREPLACE_PAYEE_CAT_get();
  public final static native int TranEditHelper_AUTOREPLACE_CAT_get();
  public final static native long TranEditHelper_GetSaltedgePayee(long jarg1, TranEditHelper jarg1_);
  public final static native int TranEditHelper_CanDelete(int jarg1);
  public final static native int TranEditHelper_CorrectTranSplitAmount(long jarg1, TranEditHelper jarg1_);

  /**
   * Every TranFilter field has a _get and _set binding. Setters take the new value's native
   * address together with its proxy. The long returned by the Period and IntVector getters is a
   * native address, not a value.
   */
  public final static native long TranFilter_mPeriod_get(long jarg1, TranFilter jarg1_);
  public final static native void TranFilter_mPeriod_set(long jarg1, TranFilter jarg1_, long jarg2, Period jarg2_);
  /**
   * The array fields cross as IntVector in both directions, so a filter list is replaced as a
   * whole, not element by element.
   */
  public final static native void TranFilter_mAccArr_set(long jarg1, TranFilter jarg1_, long jarg2, IntVector jarg2_);
  public final static native long TranFilter_mAccArr_get(long jarg1, TranFilter jarg1_);
  public final static native void TranFilter_mCatArr_set(long jarg1, TranFilter jarg1_, long jarg2, IntVector jarg2_);
  public final static native long TranFilter_mCatArr_get(long jarg1, TranFilter jarg1_);
  public final static native void TranFilter_mPayeeArr_set(long jarg1, TranFilter jarg1_, long jarg2, IntVector jarg2_);
  public final static native long TranFilter_mPayeeArr_get(long jarg1, TranFilter jarg1_);
  public final static native void TranFilter_mTagArr_set(long jarg1, TranFilter jarg1_, long jarg2, IntVector jarg2_);
  public final static native long TranFilter_mTagArr_get(long jarg1, TranFilter jarg1_);
  public final static native void TranFilter_mProjArr_set(long jarg1, TranFilter jarg1_, long jarg2, IntVector jarg2_);
  public final static native long TranFilter_mProjArr_get(long jarg1, TranFilter jarg1_);

  public final static native void TranFilter_mClearedArr_set(long jarg1, TranFilter jarg1_, long jarg2, IntVector jarg2_);
  public final static native long TranFilter_mClearedArr_get(long jarg1, TranFilter jarg1_);
  /**
   * The exclude flags are plain booleans, so they are passed by value with no address pair.
   */
  public final static native void TranFilter_mExcludeSplits_set(long jarg1, TranFilter jarg1_, boolean jarg2);
  public final static native boolean TranFilter_mExcludeSplits_get(long jarg1, TranFilter jarg1_);
  public final static native void TranFilter_mExcludeTransfers_set(long jarg1, TranFilter jarg1_, boolean jarg2);
  public final static native boolean TranFilter_mExcludeTransfers_get(long jarg1, TranFilter jarg1_);
  public final static native void TranFilter_mExcludeUnbalanced_set(long jarg1, TranFilter jarg1_, boolean jarg2);
  public final static native boolean TranFilter_mExcludeUnbalanced_get(long jarg1, TranFilter jarg1_);
}
