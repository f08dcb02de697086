package com.valtenia.cashorganizer.core;

// This file holds a middle section of the COEngine_WrapperJNI class. It declares the
// native bridge methods for currency editing, currency lists, database control, error
// information, exchange editing, goal editing, goal lists, notifications and the expense
// overview, plus the related constant getters and vector accessors.
public class COEngine_WrapperJNI {
  /**
   * Every instance method takes the native object address as a long followed by its Java proxy.
   * The proxy argument is passed so the Java object stays reachable, and cannot be finalized and
   * free the native object, while the native call is running. Passing a zero address with a null
   * proxy reaches native code with no object behind it.
   */
  public final static native long CurrEditHelper_GetRateToCurrArr(long jarg1, CurrEditHelper jarg1_);
  public final static native boolean CurrEditHelper_GetShowRates(long jarg1, CurrEditHelper jarg1_);
  public final static native int CurrEditHelper_GetRateToCurr(long jarg1, CurrEditHelper jarg1_);
  /**
   * A long return for a string or object result is a native address. Callers wrap it in the
   * matching proxy class instead of using it as a number.
   */
  public final static native long CurrEditHelper_GetSuffix(long jarg1, CurrEditHelper jarg1_);
  public final static native int CurrEditHelper_SetSuffix(long jarg1, CurrEditHelper jarg1_, String jarg2);
  public final static native long CurrEditHelper_GetIso(long jarg1, CurrEditHelper jarg1_);
  public final static native long CurrEditHelper_GetRateToCurrItem(long jarg1, CurrEditHelper jarg1_, int jarg2);
  public final static native long CurrEditHelper_GetRateHeader(long jarg1, CurrEditHelper jarg1_);
  public final static native int CurrEditHelper_SetRateToCurr(long jarg1, CurrEditHelper jarg1_, int jarg2);
  /**
   * The result is written into the IntVector passed in rather than returned, so the caller owns
   * that vector and must keep it alive until it has been read.
   */
  public final static native void CurrEditHelper_GetRateArr(long jarg1, CurrEditHelper jarg1_, long jarg2, IntVector jarg2_);
  /**
   * The int selects the rate entry, and the three Str arguments are filled by the native side. All
   * three must be live Str objects, even if the caller only needs one of them.
   */
  public final static native void CurrEditHelper_GetRateItem(long jarg1, CurrEditHelper jarg1_, int jarg2, long jarg3, Str jarg3_, long jarg4, Str jarg4_, long jarg5, Str jarg5_);
  /**
   * The boolean is the outcome. The ErrorInfo passed in is where the native side leaves the title,
   * message and code that ErrorInfo_title_get, ErrorInfo_msg_get and ErrorInfo_err_get read back.
   */
  public final static native boolean CurrEditHelper_Save(long jarg1, CurrEditHelper jarg1_, long jarg2, ErrorInfo jarg2_);
  public final static native boolean CurrEditHelper_StartEdit(long jarg1, CurrEditHelper jarg1_, int jarg2, long jarg3, ErrorInfo jarg3_);
  /**
   * Methods ending in _get with no arguments read a native constant or static member. Each call
   * crosses into native code, and the numeric values are defined only on the native side.
   */
  public final static native long CurrEditHelper_VIEW_DESC_get();
  public final static native long CurrEditHelper_VIEW_ISO_get();
  public final static native long CurrEditHelper_VIEW_RATE_get();
  public final static native long CurrEditHelper_VIEW_SHOW_DECIMAL_get();
  public final static native long CurrEditHelper_VIEW_SUFFIX_get();
  public final static native long CurrListHelper_F_DEFAULT_get();
  public final static native long CurrListHelper_F_DESC_get();
  public final static native long CurrListHelper_F_RATE_get();
  public final static native long CurrListHelper_F_ALL_get();
  /**
   * The __SWIG_n suffix separates overloads of one native name. Only the variants with the suffix
   * shown here are bound, so an overload with other parameters has no entry in this section.
   */
  public final static native void CurrListHelper_GetListShort__SWIG_0(long jarg1, IntVector jarg1_, long jarg2, Str jarg2_);
  public final static native void CurrListHelper_GetListFull__SWIG_0(long jarg1, IntVector jarg1_, long jarg2, Str jarg2_);
  /**
   * The int is the position to read and the long after the CurrListItem proxy is the list address.
   * The boolean result reports whether the item was filled, so the item's fields mean nothing
   * after a false return.
   */
  public final static native boolean CurrListHelper_GetListItem(long jarg1, CurrListItem jarg1_, long jarg2, int jarg3);
  public final static native void CurrListHelper_GetListActive__SWIG_1(long jarg1, IntVector jarg1_);
  public final static native boolean CurrListItem_is_default_get(long jarg1, CurrListItem jarg1_);
  public final static native int CurrListItem_id_get(long jarg1, CurrListItem jarg1_);
  public final static native long CurrListItem_desc_get(long jarg1, CurrListItem jarg1_);
  public final static native double CurrListItem_rate_get(long jarg1, CurrListItem jarg1_);
  public final static native long CurrListItem_rate1_get(long jarg1, CurrListItem jarg1_);
  public final static native long CurrListItem_rate2_get(long jarg1, CurrListItem jarg1_);
  /**
   * Methods with no pointer argument act on engine-wide native state rather than on a helper
   * object.
   */
  public final static native boolean DB_IsOpen();
  public final static native long ErrorInfo_title_get(long jarg1, ErrorInfo jarg1_);
  public final static native long ErrorInfo_msg_get(long jarg1, ErrorInfo jarg1_);
  public final static native int ErrorInfo_err_get(long jarg1, ErrorInfo jarg1_);
  public final static native long ExchangeEditHelper_VIEW_CURR_TO_get();
  public final static native long ExchangeEditHelper_VIEW_DATE_get();
  public final static native long ExchangeEditHelper_ERROR_SAVE_RATE_get();
  public final static native long ExchangeEditHelper_VIEW_RATE_get();
  public final static native long ExchangeEditHelper_ERROR_UNKNOWN_get();
  public final static native long ExchangeEditHelper_ERROR_SAVE_CURR_get();
  public final static native long ExchangeEditHelper_VIEW_AMOUNT_TO_get();
  public final static native long ExchangeEditHelper_VIEW_AMOUNT_FROM_get();
  /**
   * Currency ids come back as plain ints. The matching ...Str getters return native string
   * addresses for display.
   */
  public final static native int ExchangeEditHelper_GetCurrFrom(long jarg1, ExchangeEditHelper jarg1_);
  public final static native long ExchangeEditHelper_GetCurrFromStr(long jarg1, ExchangeEditHelper jarg1_);
  public final static native int ExchangeEditHelper_GetCurrTo(long jarg1, ExchangeEditHelper jarg1_);
  public final static native long ExchangeEditHelper_GetCurrToStr(long jarg1, ExchangeEditHelper jarg1_);
  public final static native double ExchangeEditHelper_GetAmountFrom(long jarg1, ExchangeEditHelper jarg1_);
  public final static native long ExchangeEditHelper_GetAmountFromStr(long jarg1, ExchangeEditHelper jarg1_);
  public final static native double ExchangeEditHelper_GetAmountTo(long jarg1, ExchangeEditHelper jarg1_);
  public final static native long ExchangeEditHelper_GetAmountToStr(long jarg1, ExchangeEditHelper jarg1_);
  public final static native long ExchangeEditHelper_VIEW_CURR_FROM_get();
  /**
   * Dates travel as a single long in both directions, in whatever unit the native side uses.
   */
  public final static native int ExchangeEditHelper_SetDate(long jarg1, ExchangeEditHelper jarg1_, long jarg2);
  public final static native int ExchangeEditHelper_SetAmountFrom(long jarg1, ExchangeEditHelper jarg1_, double jarg2);
  public final static native int ExchangeEditHelper_SetAmountTo(long jarg1, ExchangeEditHelper jarg1_, double jarg2);
  public final static native long ExchangeEditHelper_GetDate(long jarg1, ExchangeEditHelper jarg1_);
  public final static native long ExchangeEditHelper_ERROR_LOAD_DATABASE_get();
  /**
   * Delete takes only an id and an ErrorInfo, with no helper pointer. It can be called without
   * first creating or starting an ExchangeEditHelper.
   */
  public final static native boolean ExchangeEditHelper_Delete(int jarg1, long jarg2, ErrorInfo jarg2_);
  public final static native long ExchangeEditHelper_ERROR_NONE_get();
  public final static native boolean ExchangeEditHelper_Save(long jarg1, ExchangeEditHelper jarg1_, long jarg2, ErrorInfo jarg2_);
  public final static native long ExchangeEditHelper_GetDateStr(long jarg1, ExchangeEditHelper jarg1_);
  /**
   * StartNew and StartEdit take two ints ahead of the ErrorInfo. Their meaning is fixed by the
   * native side, and the boolean reports whether editing could start.
   */
  public final static native boolean ExchangeEditHelper_StartNew(long jarg1, ExchangeEditHelper jarg1_, int jarg2, int jarg3, long jarg4, ErrorInfo jarg4_);
  public final static native int ExchangeEditHelper_GetId(long jarg1, ExchangeEditHelper jarg1_);
  public final static native boolean ExchangeEditHelper_StartEdit(long jarg1, ExchangeEditHelper jarg1_, int jarg2, int jarg3, long jarg4, ErrorInfo jarg4_);
  public final static native long FormatStr__SWIG_3(long jarg1, Str jarg1_, String jarg2, String jarg3);
  public final static native long FormatStr__SWIG_4(long jarg1, Str jarg1_, String jarg2);
  public final static native boolean GetAutoUpdateRates();
  public final static native int GetDefaultCurr();
  public final static native long GetLocalDefaultId(long jarg1, Str jarg1_);
  public final static native long GetLocalDesc(long jarg1, Str jarg1_);
  public final static native long GetLocalIdArr();
  public final static native long GetLogErrors(String jarg1);
  public final static native long GetWebRateUpdateDate();
  /**
   * Unlike the exchange version, the goal delete returns an int status and takes no ErrorInfo.
   * Callers compare the result against the GoalEditHelper_ERROR_* constants.
   */
  public final static native int GoalEditHelper_Delete(int jarg1);
  public final static native long GoalEditHelper_GetMonthCountStr(long jarg1, GoalEditHelper jarg1_);
  public final static native long GoalEditHelper_GetAccStr(long jarg1, GoalEditHelper jarg1_);
  public final static native long GoalEditHelper_GetMonthlyAmount(long jarg1, GoalEditHelper jarg1_);
  public final static native long GoalEditHelper_GetDateStartStr(long jarg1, GoalEditHelper jarg1_);
  public final static native long GoalEditHelper_GetDateEndStr(long jarg1, GoalEditHelper jarg1_);
  public final static native int GoalEditHelper_GetAccountForTransaction(long jarg1, GoalEditHelper jarg1_);
  public final static native int GoalEditHelper_GetPicIndex(long jarg1, GoalEditHelper jarg1_);
  public final static native long GoalEditHelper_GetAmountForEditStr(long jarg1, GoalEditHelper jarg1_);
  public final static native int GoalEditHelper_GetPercentDone(long jarg1, GoalEditHelper jarg1_);
  public final static native int GoalEditHelper_SetDateEnd(long jarg1, GoalEditHelper jarg1_, long jarg2);
  public final static native int GoalEditHelper_SetMonthCount(long jarg1, GoalEditHelper jarg1_, int jarg2);
  public final static native int GoalEditHelper_GetState(long jarg1, GoalEditHelper jarg1_);
  public final static native long GoalEditHelper_VIEW_AMOUNT_get();
  public final static native long GoalEditHelper_VIEW_DATE_START_get();
  public final static native long GoalEditHelper_VIEW_NOTE_get();
  public final static native long GoalEditHelper_VIEW_DESC_get();
  public final static native long GoalEditHelper_VIEW_MONTH_COUNT_get();
  public final static native int GoalEditHelper_GetCurrId(long jarg1, GoalEditHelper jarg1_);
  public final static native long GoalEditHelper_GetAmount(long jarg1, GoalEditHelper jarg1_);
  /**
   * Goal setters, Save and the Start methods return int codes rather than booleans. The codes are
   * compared with the ERROR_* getters below, never with literal numbers.
   */
  public final static native int GoalEditHelper_Save(long jarg1, GoalEditHelper jarg1_);
  public final static native long GoalEditHelper_VIEW_CURR_get();
  public final static native int GoalEditHelper_GetMonthCount(long jarg1, GoalEditHelper jarg1_);
  public final static native int GoalEditHelper_GetType(long jarg1, GoalEditHelper jarg1_);
  public final static native int GoalEditHelper_GetAccCount(long jarg1, GoalEditHelper jarg1_);
  public final static native long GoalEditHelper_GetDateStart(long jarg1, GoalEditHelper jarg1_);
  public final static native long GoalEditHelper_GetDateProjectedStr(long jarg1, GoalEditHelper jarg1_);
  public final static native long GoalEditHelper_GetDesc(long jarg1, GoalEditHelper jarg1_);
  public final static native int GoalEditHelper_SetCurr(long jarg1, GoalEditHelper jarg1_, int jarg2);
  public final static native int GoalEditHelper_SetDateStart(long jarg1, GoalEditHelper jarg1_, long jarg2);
  public final static native long GoalEditHelper_GetDateEnd(long jarg1, GoalEditHelper jarg1_);
  public final static native long GoalEditHelper_GetAmountForTransaction(long jarg1, GoalEditHelper jarg1_);
  public final static native int GoalEditHelper_SetPicIndex(long jarg1, GoalEditHelper jarg1_, int jarg2);
  public final static native long GoalEditHelper_GetAccArr(long jarg1, GoalEditHelper jarg1_);
  public final static native int GoalEditHelper_GetPercentTime(long jarg1, GoalEditHelper jarg1_);
  public final static native long GoalEditHelper_GetCurrIso(long jarg1, GoalEditHelper jarg1_);
  public final static native int GoalEditHelper_SetAccArr(long jarg1, GoalEditHelper jarg1_, long jarg2, IntVector jarg2_);
  public final static native long GoalEditHelper_GetNote(long jarg1, GoalEditHelper jarg1_);
  public final static native int GoalEditHelper_SetMonthlyAmount(long jarg1, GoalEditHelper jarg1_, long jarg2);
  public final static native long GoalEditHelper_VIEW_DATE_END_get();
  public final static native int GoalEditHelper_StartNew(long jarg1, GoalEditHelper jarg1_);
  public final static native int GoalEditHelper_StartClone(long jarg1, GoalEditHelper jarg1_, int jarg2);
  public final static native long GoalEditHelper_GetMonthlyAmountStr(long jarg1, GoalEditHelper jarg1_);
  public final static native long GoalEditHelper_VIEW_MONTHLY_AMOUNT_get();
  public final static native int GoalEditHelper_SetDesc(long jarg1, GoalEditHelper jarg1_, long jarg2, Str jarg2_);
  public final static native long GoalEditHelper_VIEW_TYPE_get();
  public final static native long GoalEditHelper_VIEW_DATE_PROJECTED_get();
  public final static native long GoalEditHelper_GetButtonNewTransStr(long jarg1, GoalEditHelper jarg1_);
  public final static native int GoalEditHelper_SetNote(long jarg1, GoalEditHelper jarg1_, long jarg2, Str jarg2_);
  public final static native int GoalEditHelper_GetId(long jarg1, GoalEditHelper jarg1_);
  /**
   * Picture bytes move through an UnsignedCharVector supplied by the caller. The getter fills it
   * and reports success as a boolean, and the setter reads from it.
   */
  public final static native boolean GoalEditHelper_GetPicData(long jarg1, GoalEditHelper jarg1_, long jarg2, UnsignedCharVector jarg2_);
  public final static native long GoalEditHelper_VIEW_ACC_ARR_get();
  public final static native int GoalEditHelper_SetPicData(long jarg1, GoalEditHelper jarg1_, long jarg2, UnsignedCharVector jarg2_);
  public final static native int GoalEditHelper_SetAmount(long jarg1, GoalEditHelper jarg1_, long jarg2);
  public final static native int GoalEditHelper_SetState(long jarg1, GoalEditHelper jarg1_, int jarg2);
  public final static native long GoalEditHelper_VIEW_STATE_get();
  public final static native long GoalEditHelper_ERROR_SAVE_DESC_EMPTY_get();
  public final static native int GoalEditHelper_SetType(long jarg1, GoalEditHelper jarg1_, int jarg2);
  public final static native long GoalEditHelper_VIEW_PICTURE_get();
  public final static native int GoalEditHelper_StartEdit(long jarg1, GoalEditHelper jarg1_, int jarg2);
  public final static native long GoalEditHelper_ERROR_SAVE_ACCOUNT_EMPTY_get();
  public final static native long GoalEditHelper_ERROR_UNKNOWN_get();
  public final static native long GoalEditHelper_ERROR_LOAD_DATABASE_get();
  public final static native long GoalEditHelper_ERROR_SAVE_DATE_END_EMPTY_get();
  public final static native long GoalEditHelper_ERROR_SAVE_DATABASE_get();
  public final static native long GoalEditHelper_ERROR_NONE_get();
  public final static native long GoalEditHelper_ERROR_SAVE_AMOUNT_EMPTY_get();
  public final static native long GoalEditHelper_ERROR_DELETE_DATABASE_get();
  public final static native long GoalEditHelper_ERROR_DELETE_ID_EMPTY_get();
  public final static native boolean GoalListHelper_GetItem(long jarg1, GoalListHelper jarg1_, int jarg2, long jarg3, GoalListItem jarg3_);
  public final static native void GoalListHelper_GetList__SWIG_1(long jarg1, GoalListHelper jarg1_, long jarg2, IntVector jarg2_);
  /**
   * Each int[] parameter is an output slot. Native code writes the result into element 0, so the
   * caller must pass an array of at least length one.
   */
  public final static native void GoalListHelper_GetOverviewTotalInfo(long jarg1, GoalListHelper jarg1_, int[] jarg2, long jarg3, Amount jarg3_, int[] jarg4, long jarg5, Str jarg5_);
  /**
   * The trailing int[] follows the same rule: element 0 receives the value. The Str and Amount
   * proxies in between are filled in place.
   */
  public final static native void GoalListHelper_GetTotalInfo(long jarg1, GoalListHelper jarg1_, long jarg2, Str jarg2_, long jarg3, Amount jarg3_, long jarg4, Str jarg4_, long jarg5, Amount jarg5_, long jarg6, Str jarg6_, long jarg7, Amount jarg7_, int[] jarg8);
  /**
   * The upcast turns a GoalListHelper address into the address of its native base class. The base
   * proxy must be built from this result, not from the original address, because the two can
   * differ.
   */
  public final static native long GoalListHelper_SWIGUpcast(long jarg1);
  public final static native long GoalListHelper_F_ALL_get();
  public final static native long GoalListHelper_F_DATE_END_get();
  public final static native int GoalListItem_time_percent_get(long jarg1, GoalListItem jarg1_);
  public final static native long GoalListItem_desc_get(long jarg1, GoalListItem jarg1_);
  public final static native long GoalListHelper_F_DESC_get();
  public final static native long GoalListHelper_F_STATE_get();
  public final static native long GoalListItem_right1_get(long jarg1, GoalListItem jarg1_);
  public final static native int GoalListItem_id_get(long jarg1, GoalListItem jarg1_);
  public final static native long GoalListItem_right2_get(long jarg1, GoalListItem jarg1_);
  public final static native long GoalListHelper_F_TIME_PERCENT_get();
  public final static native long GoalListItem_pic_data_get(long jarg1, GoalListItem jarg1_);
  public final static native int GoalListItem_done_percent_get(long jarg1, GoalListItem jarg1_);
  public final static native long GoalListItem_desc2_get(long jarg1, GoalListItem jarg1_);
  public final static native int GoalListItem_type_get(long jarg1, GoalListItem jarg1_);
  public final static native int GoalListItem_state_get(long jarg1, GoalListItem jarg1_);
  public final static native long GoalListHelper_F_AMOUNT_get();
  public final static native long GoalListHelper_F_DATE_PROJECTED_get();
  public final static native long GoalListHelper_F_PICTURE_get();
  public final static native int GoalListItem_pic_index_get(long jarg1, GoalListItem jarg1_);
  public final static native long Goal_F_CURR_get();
  public final static native long Goal_F_PIC_BIG_get();
  public final static native long Goal_F_NOTE_get();
  public final static native long Goal_F_DESC_get();
  public final static native int Goal_CREDIT_CARD_get();
  public final static native int Goal_UNDEFINED_get();
  public final static native long Goal_F_DATE_START_get();
  public final static native long Goal_F_TYPE_get();
  public final static native long Goal_F_GUID_get();
  public final static native long Goal_F_DATE_END_get();
  public final static native long Goal_F_PIC_INDEX_get();
  public final static native long Goal_F_AMOUNT_get();
  public final static native int Goal_INACTIVE_get();
  public final static native int Goal_ACTIVE_get();
  public final static native long Goal_F_STATE_get();
  public final static native long Goal_F_ACC_ARR_get();
  public final static native long Goal_F_ID_get();
  public final static native long Goal_F_ALL_get();
  public final static native long Goal_F_SORT_INDEX_get();
  public final static native boolean ImportFileICA__SWIG_1(String jarg1, long jarg2, Str jarg2_);
  public final static native void InitEngine(String jarg1, String jarg2);
  /**
   * The index is an int while size returns a long. Callers convert the size before looping and
   * must keep the index below it.
   */
  public final static native int IntVector_get(long jarg1, IntVector jarg1_, int jarg2);
  public final static native void IntVector_add(long jarg1, IntVector jarg1_, int jarg2);
  public final static native boolean IntVector_isEmpty(long jarg1, IntVector jarg1_);
  public final static native long IntVector_size(long jarg1, IntVector jarg1_);
  public final static native boolean IsAnyTransaction();
  /**
   * These two constants are returned as Java strings directly, not as Str addresses, so no proxy
   * wrapping is needed.
   */
  public final static native String LIKE_ANY_get();
  public final static native String LIKE_ESCAPE_get();
  public final static native boolean LocalSet(String jarg1);
  /**
   * The single-argument overload returns a Java String. The overload with an extra int returns a
   * native Str address instead.
   */
  public final static native String LocalStr__SWIG_0(String arg1);
  public final static native long LocalStr__SWIG_1(String arg1, int arg2);
  public final static native void DB_Close();
  public final static native boolean DB_Delete__SWIG_1();
  public final static native String DEF_CAT_TRANSFER_CODE_get();
  public final static native int DB_Open__SWIG_2();
  public final static native boolean DecompressDBFromFile(String jarg1);
  public final static native void LongVector_add(long jarg1, LongVector jarg1_, long jarg2);
  public final static native long LongVector_get(long jarg1, LongVector jarg1_, int jarg2);
  public final static native long LongVector_size(long jarg1, LongVector jarg1_);
  /**
   * The native side appends notifications to the NotifyInfoVector passed in. Its size afterwards,
   * read through NotifyInfoVector_size, tells how many to fetch.
   */
  public final static native void NotifyHelper_GetNotify(long jarg1, NotifyInfoVector jarg1_);
  public final static native long NotifyInfo_msg_get(long jarg1, NotifyInfo jarg1_);
  public final static native long NotifyInfo_time_get(long jarg1, NotifyInfo jarg1_);
  /**
   * This returns the address of the element, which the caller wraps as a NotifyInfo proxy.
   */
  public final static native long NotifyInfoVector_get(long jarg1, NotifyInfoVector jarg1_, int jarg2);
  public final static native long NotifyInfoVector_size(long jarg1, NotifyInfoVector jarg1_);
  public final static native long OverviewExpenseItem_amount_get(long jarg1, OverviewExpenseItem jarg1_);
  public final static native boolean OverviewExpenseItem_amount_negative_get(long jarg1, OverviewExpenseItem jarg1_);
  public final static native boolean OverviewExpenseHelper_GetSubreportFilter(long jarg1, OverviewExpenseHelper jarg1_, int jarg2, long jarg3, ReportFilter jarg3_);
  public final static native void OverviewExpenseHelper_GetSubreportGroupList__SWIG_1(long jarg1, OverviewExpenseHelper jarg1_, int jarg2, long jarg3, IntVector jarg3_, long jarg4, IntVector jarg4_);
  /**
   * Same base-class conversion as for GoalListHelper. Use the returned address when viewing this
   * helper as its base type.
   */
  public final static native long OverviewExpenseHelper_SWIGUpcast(long jarg1);
  /**
   * Element 0 of the boolean array receives a flag from the native side, so the array must have at
   * least one slot. The Str is filled with the total.
   */
  public final static native void OverviewExpenseHelper_GetTotalAmount(long jarg1, OverviewExpenseHelper jarg1_, long jarg2, IntVector jarg2_, long jarg3, Str jarg3_, boolean[] jarg4);
  public final static native long OverviewExpenseHelper_GetReportFilterForTranReport__SWIG_0(long jarg1, OverviewExpenseHelper jarg1_);
  public final static native void OverviewExpenseHelper_SetFilter(long jarg1, OverviewExpenseHelper jarg1_, long jarg2, ReportFilter jarg2_);
  public final static native void OverviewExpenseHelper_GetExpenseGroupList__SWIG_2(long jarg1, OverviewExpenseHelper jarg1_, long jarg2, IntVector jarg2_, long jarg3, IntVector jarg3_);
  public final static native long OverviewExpenseHelper_GetReportFilterForTranReport__SWIG_1(long jarg1, OverviewExpenseHelper jarg1_, int jarg2);
  public final static native void OverviewExpenseHelper_ResetFilter(long jarg1, OverviewExpenseHelper jarg1_);
  public final static native long OverviewExpenseHelper_GetHeaderStatic();
  /**
   * The int after the item proxy selects which entry to load, and a false return leaves the item
   * unfilled.
   */
  public final static native boolean OverviewExpenseHelper_GetItem(long jarg1, OverviewExpenseHelper jarg1_, long jarg2, OverviewExpenseItem jarg2_, int jarg3);
  public final static native int DEBUG_STR_get();
  public final static native int DB_ERROR_NONE_get();
  public final static native int DB_ERROR_CREATE_get();
  public final static native int DB_ERROR_UPGRADE_get();
  public final static native int DB_ERROR_CUSTFUNC_get();
  public final static native int DB_ERROR_OPEN_get();
  public final static native int DB_ERROR_STRUCTURE_get();
  public final static native int DB_ERROR_VERSION_get();
  public final static native int DB_ERROR_DELETE_FILE_get();
  public final static native int NOTIFY_SCHEDULED_PERIOD_get();
  public final static native int NOTIFY_TIME_DEFAULT_get();
  public final static native int NOTIFY_TIME_SCHEDULED_TOMORROW_get();
  public final static native int NOTIFY_TIME_REMIND_APP_CASH_get();
}
