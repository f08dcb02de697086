package com.valtenia.cashorganizer.core;

import java.math.BigInteger;

// This file is an excerpt of the COEngine_WrapperJNI class. It holds the native JNI declarations for
// the transfer, transaction and transaction-list wrappers, the date and formatting helpers, and the
// delete and constructor entry points for the engine's classes.
public class COEngine_WrapperJNI {
  /**
   * Every method here is a static native, so the shared library that implements them must be
   * loaded before any of them is called. Otherwise the first call throws UnsatisfiedLinkError. A
   * long returned by a new_ method is the address of a native object, not a number. Only a
   * matching delete_ method releases it.
   */
  public final static native long new_TranListHelper();
  /**
   * Call this once per address returned by new_TranListHelper. The Java side cannot tell whether
   * the address was already released, so a second call passes the same address in again.
   */
  public final static native void delete_TranListHelper(long jarg1);
  /**
   * Each _get with no arguments reads a value held on the native side at call time. The type is
   * long, so values above Integer.MAX_VALUE come through without wrapping.
   */
  public final static native long TranListHelper_L_ALL_get();
  public final static native long TranListHelper_L_TRANSACTION_get();
  public final static native long TranListHelper_L_SCHEDULED_get();
  public final static native long TranListHelper_L_DATE_get();
  public final static native long TranListHelper_L_TOTAL_get();
  public final static native long TranListHelper_SORT_DATE_get();
  public final static native long TranListHelper_SORT_ACCOUNT_get();
  public final static native long TranListHelper_SORT_NOTE_get();
  public final static native long TranListHelper_SORT_PAYEE_get();
  public final static native long TranListHelper_SORT_NUMBER_get();
  public final static native long TranListHelper_SORT_CATEGORY_get();
  public final static native long TranListHelper_SORT_PROJECT_get();
  public final static native long TranListHelper_F_TYPE_get();
  public final static native long TranListHelper_F_CLEARED_get();
  public final static native long TranListHelper_F_AMOUNT_get();
  public final static native long TranListHelper_F_TAGS_get();
  public final static native long TranListHelper_F_DESC1_get();
  public final static native long TranListHelper_F_DESC2_get();
  public final static native long TranListHelper_F_INFO_get();
  public final static native long TranListHelper_F_ALL_get();
  public final static native long TranListHelper_S_TODAY_get();
  public final static native long TranListHelper_S_MONTH_get();
  /**
   * Methods taking a long followed by the owning Java object pass the native address for the work.
   * They pass the object as well so it stays reachable, and cannot be finalized, while the call
   * runs. Keep both arguments in this order and pass the object that owns that address.
   */
  public final static native void TranListHelper_GetList__SWIG_0(long jarg1, TranListHelper jarg1_, long jarg2, TranListData jarg2_, long jarg3, long jarg4, boolean jarg5);
  public final static native boolean TranListHelper_GetItem__SWIG_0(long jarg1, TranListHelper jarg1_, long jarg2, TranItem jarg2_, int jarg3, int jarg4);
  public final static native void TranListHelper_GetDateAmount(long jarg1, TranListHelper jarg1_, long jarg2, Amount jarg2_, long jarg3);
  public final static native boolean TranListHelper_GetScheduledItem__SWIG_1(long jarg1, TranListHelper jarg1_, long jarg2, ScheduledItem jarg2_, int jarg3);
  public final static native boolean TranListHelper_DeleteScheduled(long jarg1, TranListHelper jarg1_, int jarg2);
  public final static native boolean TranListHelper_DeletePlan(long jarg1, TranListHelper jarg1_, int jarg2);
  public final static native long TranListHelper_ExportToCSV__SWIG_0(long jarg1, TranListHelper jarg1_, long jarg2, TranListData jarg2_, String jarg3, String jarg4);
  /**
   * This takes a TranListHelper address and returns its base-class address. The result can differ
   * from the input, so always use the returned value where the base type is expected.
   */
  public final static native long TranListHelper_SWIGUpcast(long jarg1);
  public final static native long new_TranListData();
  public final static native void delete_TranListData(long jarg1);
  /**
   * The element is passed as a short because Java's byte is signed. An unsigned value such as 200
   * fits in a short as 200, but would come back as -56 in a byte.
   */
  public final static native void UnsignedCharVector_add(long jarg1, UnsignedCharVector jarg1_, short jarg2);
  /**
   * The size comes back as a long, so a count above Integer.MAX_VALUE is not cut short. Narrowing
   * it to an int index for get needs a range check first.
   */
  public final static native long UnsignedCharVector_size(long jarg1, UnsignedCharVector jarg1_);
  /**
   * The index is an int and the element comes back as a short in the range of an unsigned byte, 0
   * to 255.
   */
  public final static native short UnsignedCharVector_get(long jarg1, UnsignedCharVector jarg1_, int jarg2);
  public final static native long new_UnsignedCharVector__SWIG_0();
  public final static native void delete_UnsignedCharVector(long jarg1);
  public final static native boolean TranListData_show_balance_available_get(long jarg1, TranListData jarg1_);
  public final static native long TranListData_total_get(long jarg1, TranListData jarg1_);
  public final static native long TranListData_total_available_get(long jarg1, TranListData jarg1_);
  public final static native long TranListData_total_income_get(long jarg1, TranListData jarg1_);
  public final static native long TranListData_total_expense_get(long jarg1, TranListData jarg1_);
  public final static native long TranListData_total_scheduled_get(long jarg1, TranListData jarg1_);
  public final static native long TranListData_scheduled_title_get(long jarg1, TranListData jarg1_);
  public final static native long TranListData_scheduled_id_arr_get(long jarg1, TranListData jarg1_);
  public final static native long TranListData_tran_id_arr_get(long jarg1, TranListData jarg1_);
  public final static native long TranListData_tran_date_arr_get(long jarg1, TranListData jarg1_);
  public final static native long new_IntVector__SWIG_0();
  public final static native void delete_IntVector(long jarg1);
  public final static native long new_LongVector__SWIG_0();
  public final static native void delete_LongVector(long jarg1);
  public final static native int TranItem_id_get(long jarg1, TranItem jarg1_);
  public final static native long TranItem_amount_get(long jarg1, TranItem jarg1_);
  public final static native long TranItem_desc1_get(long jarg1, TranItem jarg1_);
  public final static native long TranItem_desc2_get(long jarg1, TranItem jarg1_);
  public final static native int TranItem_type_get(long jarg1, TranItem jarg1_);
  public final static native int TranItem_cleared_get(long jarg1, TranItem jarg1_);
  public final static native long TranItem_info_get(long jarg1, TranItem jarg1_);
  public final static native long TranItem_tag_arr_get(long jarg1, TranItem jarg1_);
  public final static native long TranItem_GENERIC_get();
  public final static native long TranItem_TRANSFER_get();
  public final static native long TranItem_SERVICE_PAYMENT_get();
  public final static native long TranItem_SALTEDGE_get();
  public final static native long TranItem_PENDING_get();
  public final static native long TranItem_PENDING_MANUAL_get();
  public final static native void delete_TranFilter(long jarg1);
  /**
   * The filter text is passed as a native Str address together with its Java wrapper, not as a
   * Java String. Build it with a Str constructor first.
   */
  public final static native void TranFilter_mText_set(long jarg1, TranFilter jarg1_, long jarg2, Str jarg2_);
  public final static native long TranFilter_mText_get(long jarg1, TranFilter jarg1_);
  public final static native void TranFilter_mTypeFlag_set(long jarg1, TranFilter jarg1_, int jarg2);
  public final static native int TranFilter_mTypeFlag_get(long jarg1, TranFilter jarg1_);
  /**
   * The transfer list is passed as an IntVector address plus its wrapper, following the same
   * keep-alive rule as the other paired arguments.
   */
  public final static native void TranFilter_mTransferArr_set(long jarg1, TranFilter jarg1_, long jarg2, IntVector jarg2_);
  public final static native long TranFilter_mTransferArr_get(long jarg1, TranFilter jarg1_);
  public final static native long new_TranItem();
  public final static native void delete_TranItem(long jarg1);
  /**
   * The boolean result reports whether the item was filled. Read the TransferItem fields only when
   * it is true.
   */
  public final static native boolean TransferHelper_GetItem(long jarg1, TransferItem jarg1_, int jarg2);
  /**
   * The IntVector and Str pair are the inputs. The int is the only value returned.
   */
  public final static native int TransferHelper_GetList__SWIG_1(long jarg1, IntVector jarg1_, long jarg2, Str jarg2_);
  public final static native void delete_TransferHelper(long jarg1);
  public final static native int TransferItem_id_get(long jarg1, TransferItem jarg1_);
  public final static native long TransferItem_desc_get(long jarg1, TransferItem jarg1_);
  public final static native long new_TransferItem();
  public final static native void delete_TransferItem(long jarg1);
  public final static native void UpdateBackupDate();
  public final static native boolean UpdateWebRates(boolean jarg1);
  public final static native void setupNotifyChangedCallback();
  /**
   * These Transaction constants come back as int, while the TranItem and TranListHelper constants
   * come back as long. Compare each against the type its own getter returns.
   */
  public final static native int Transaction_T_NOTCOMMIT_get();
  public final static native int Transaction_T_NORMAL_get();
  public final static native int Transaction_T_VOID_get();
  public final static native int Transaction_T_DUPLICATE_get();
  public final static native int Transaction_T_PENDING_get();
  public final static native int Transaction_T_PENDING_MANUAL_get();
  public final static native int Transaction_RECONCILED_get();
  public final static native int Transaction_CLEARED_get();
  public final static native int Transaction_UNRECONCILED_get();
  public final static native int Transaction_CAT_ID_NOCATEGORY_get();
  public final static native int Transaction_CAT_ID_TRANSFER_get();
  public final static native int Transaction_CAT_ID_SPLIT_get();
  public final static native long Transaction_SORT_DATE_get();
  public final static native long Transaction_SORT_ACCOUNT_get();
  public final static native long Transaction_SORT_NOTE_get();
  public final static native long Transaction_SORT_PAYEE_get();
  public final static native long Transaction_SORT_NUMBER_get();
  public final static native long Transaction_SORT_CATEGORY_get();
  public final static native long Transaction_SORT_PROJECT_get();
  /**
   * The F_ field constants come back as BigInteger, so a value beyond Long.MAX_VALUE is kept
   * whole. Combine and test them with BigInteger or, and and testBit, not by narrowing to long,
   * which can drop high bits.
   */
  public final static native BigInteger Transaction_F_ID_get();
  public final static native BigInteger Transaction_F_ACC_ID_get();
  public final static native BigInteger Transaction_F_AMOUNT_get();
  public final static native BigInteger Transaction_F_COST_get();
  public final static native BigInteger Transaction_F_DATE_get();
  public final static native BigInteger Transaction_F_CLEARED_get();
  public final static native BigInteger Transaction_F_CURR_ID_get();
  public final static native BigInteger Transaction_F_ALT_CURR_ID_get();
  public final static native BigInteger Transaction_F_ALT_AMOUNT_get();
  public final static native BigInteger Transaction_F_TYPE_get();
  public final static native BigInteger Transaction_F_TRANSFER_ACC_get();
  public final static native BigInteger Transaction_F_BALANCE_get();
  public final static native BigInteger Transaction_F_CAT_ID_get();
  public final static native BigInteger Transaction_F_PAYEE_ID_get();
  public final static native BigInteger Transaction_F_AUTOPAYEE_get();
  public final static native BigInteger Transaction_F_NUMBER_get();
  public final static native BigInteger Transaction_F_NOTE_get();
  public final static native BigInteger Transaction_F_PROJ_ID_get();
  public final static native BigInteger Transaction_F_COUNT_get();
  public final static native BigInteger Transaction_F_GUID_get();
  public final static native BigInteger Transaction_F_TRANSFER_GUID_get();
  public final static native BigInteger Transaction_F_OFX_ID_get();
  public final static native BigInteger Transaction_F_OFX_INFO_get();
  public final static native BigInteger Transaction_F_SHARED_NEW_get();
  public final static native BigInteger Transaction_F_SPLIT_ARR_get();
  public final static native BigInteger Transaction_F_CHANGED_FIELDS_get();
  public final static native BigInteger Transaction_F_DATE_CHANGED_get();
  public final static native BigInteger Transaction_F_SHARE_EDITOR_get();
  public final static native BigInteger Transaction_F_TAG_get();
  public final static native BigInteger Transaction_F_SHARE_VERSION_get();
  public final static native BigInteger Transaction_F_VERSION_get();
  /**
   * F_ALL is read from the native side like the other masks, not assembled here from the
   * individual F_ values.
   */
  public final static native BigInteger Transaction_F_ALL_get();
  public final static native BigInteger Transaction_F_MEASURE_GUID_get();
  public final static native void delete_Transaction(long jarg1);
  /**
   * Both arguments are Java Strings handed across as they are, with no Str wrapper.
   */
  public final static native void pl_send_trace(String jarg1, String jarg2);
  public final static native String pl_get_db_folder();
  /**
   * Returns the first day of the week as the native layer reports it. No range is enforced here.
   */
  public final static native int pl_get_first_day_week();
  public final static native long new_Amount();
  public final static native void delete_Amount(long jarg1);
  public final static native void delete_UtilDate(long jarg1);
  public final static native long UtilDate_GetDateStart(long jarg1);
  public final static native long UtilDate_GetDateEnd(long jarg1);
  public final static native long UtilDate_GetMonthStart(long jarg1);
  public final static native long UtilDate_GetMonthEnd(long jarg1);
  public final static native int UtilDate_GetMonth(long jarg1);
  public final static native int UtilDate_GetYear(long jarg1);
  public final static native int UtilDate_GetWeekOfYear(long jarg1);
  /**
   * Java has no out-parameters, so the two computed values come back through the long arrays
   * passed in. Each array must have at least one element, and callers read element 0 after the
   * call.
   */
  public final static native void UtilDate_CalcMonthPeriod(long jarg1, int jarg2, long[] jarg3, long[] jarg4);
  /**
   * The date goes in as a long and a new long date comes back. The three ints are passed through
   * without checks on this side.
   */
  public final static native long UtilDate_CalcDate(long jarg1, int jarg2, int jarg3, int jarg4);
  /**
   * Takes no argument and returns a long date. UtcToLocal below takes and returns the same long
   * form.
   */
  public final static native long UtilDate_GetLocalDate();
  public final static native long UtilDate_UtcToLocal(long jarg1);
  /**
   * These are read from the native side, not defined in Java. For reference, one day is 24 × 60 ×
   * 60 × 1000 = 86,400,000 milliseconds, and a week is seven times that, 604,800,000.
   */
  public final static native long UtilDate_MILLISECONDS_IN_DAY_get();
  public final static native long UtilDate_MILLISECONDS_IN_WEEK_get();
  public final static native long UtilDate_MILLISECONDS_IN_HOUR_get();
  public final static native long UtilDate_MILLISECONDS_IN_SECOND_get();
  public final static native long UtilDate_MILLISECONDS_IN_MINUTE_get();
  /**
   * The long result is an address, not the formatted text. Wrap it in its proxy type before use,
   * and release it through that proxy.
   */
  public final static native long UtilFormat_FormatCurrency__SWIG_5(long jarg1, int jarg2, boolean jarg3, boolean jarg4, boolean jarg5);
  public final static native long UtilFormat_FormatDateShort__SWIG_4(long jarg1);
  public final static native long UtilFormat_FormatDateLong__SWIG_0(long jarg1, boolean jarg2, boolean jarg3);
  public final static native long UtilFormat_FormatDateLong__SWIG_1(long jarg1, boolean jarg2);
  public final static native long UtilFormat_FormatDateMYLong__SWIG_0(long jarg1, boolean jarg2);
  public final static native long UtilFormat_FormatTimeAgoFromNow(long jarg1);
  /**
   * The index is an int passed as it is. Whether it counts from zero is decided on the native
   * side.
   */
  public final static native long UtilFormat_GetMonthLongByIndex(int jarg1);
  public final static native long UtilFormat_GetWeekDayShortByIndex(int jarg1);
  public final static native void delete_UtilFormat(long jarg1);
  public final static native long new_ScheduledItem();
  public final static native void delete_ScheduledItem(long jarg1);
  /**
   * Period has several native constructors, told apart by the numeric suffix: one with no
   * arguments, one with an int, and one with two longs.
   */
  public final static native long new_Period__SWIG_0();
  public final static native long new_Period__SWIG_1(int jarg1);
  public final static native long new_Period__SWIG_3(long jarg1, long jarg2);
  public final static native void delete_Period(long jarg1);
  public final static native long new_Str__SWIG_0();
  public final static native void delete_Str(long jarg1);
  public final static native void delete_UtilFile(long jarg1);
  /**
   * Takes a path as a Java String and returns a boolean result.
   */
  public final static native boolean UtilFile_RemoveFile(String jarg1);
  /**
   * Builds a native Str from a Java String. new_Str__SWIG_0 builds one with no argument. Both
   * return an address that delete_Str must release.
   */
  public final static native long new_Str__SWIG_4(String jarg1);
  public final static native int advNone_get();
  /**
   * Vector types such as AutorizeFieldVector, StrVector and the Info vectors follow the same rule:
   * each new_ address is released by the delete_ of the same name.
   */
  public final static native long new_AutorizeFieldVector__SWIG_0();
  public final static native void delete_AutorizeFieldVector(long jarg1);
  public final static native long new_SyncHelper();
  public final static native void delete_SyncHelper(long jarg1);
  public final static native long new_SyncUserData();
  public final static native void delete_SyncUserData(long jarg1);
  public final static native long new_SE_Credential__SWIG_0();
  public final static native void delete_SE_Credential(long jarg1);
  /**
   * A few types here, such as SEAutorizeData, RegInfo and SearchTranItem, list delete before new.
   * Pairing is by name, not by position.
   */
  public final static native void delete_SEAutorizeData(long jarg1);
  public final static native long new_SEAutorizeData();
  public final static native long new_StrVector__SWIG_0();
  public final static native void delete_StrVector(long jarg1);
  public final static native void delete_SEAutorizeField(long jarg1);
  public final static native long new_BankItem();
  public final static native void delete_BankItem(long jarg1);
  public final static native void delete_SECallbackInfo(long jarg1);
  public final static native long new_SEData();
  public final static native void delete_SEData(long jarg1);
  public final static native void delete_SEHelper(long jarg1);
  public final static native long new_SyncData();
  public final static native void delete_SyncData(long jarg1);
  public final static native void delete_SyncCallbackInfo(long jarg1);
  public final static native long new_SEInternalData();
  public final static native void delete_SEInternalData(long jarg1);
  public final static native long new_SELoginItem();
  public final static native void delete_SELoginItem(long jarg1);
  public final static native long new_BankAccountItem();
  public final static native void delete_BankAccountItem(long jarg1);
  public final static native void delete_SELogin(long jarg1);
  public final static native long new_AdviceHelper();
  public final static native void delete_AdviceHelper(long jarg1);
  public final static native long new_AdviceInfoVector__SWIG_0();
  public final static native void delete_AdviceInfoVector(long jarg1);
  public final static native long new_AdviceInfo();
  public final static native void delete_AdviceInfo(long jarg1);
  public final static native long new_ErrorInfo();
  public final static native void delete_ErrorInfo(long jarg1);
  public final static native void delete_NotifyHelper(long jarg1);
  public final static native long new_NotifyInfoVector__SWIG_0();
  public final static native void delete_NotifyInfoVector(long jarg1);
  public final static native long new_NotifyInfo__SWIG_0();
  public final static native void delete_NotifyInfo(long jarg1);
  public final static native long new_AccUserObj();
  public final static native void delete_AccUserObj(long jarg1);
  public final static native long new_AccUserObjVector__SWIG_0();
  public final static native void delete_AccUserObjVector(long jarg1);
  public final static native long new_CurrEditHelper();
  public final static native void delete_CurrEditHelper(long jarg1);
  public final static native void delete_CurrListHelper(long jarg1);
  public final static native long new_CurrListItem();
  public final static native void delete_CurrListItem(long jarg1);
  /**
   * CalcHelper has two constructors, one taking an int and one with none. Both return addresses
   * that delete_CalcHelper releases.
   */
  public final static native long new_CalcHelper__SWIG_0(int jarg1);
  public final static native long new_CalcHelper__SWIG_1();
  public final static native void delete_CalcHelper(long jarg1);
  public final static native void delete_Report(long jarg1);
  public final static native long new_ReportFilter();
  public final static native void delete_ReportFilter(long jarg1);
  public final static native void delete_ReportSetting(long jarg1);
  public final static native long new_ReportMonthly();
  public final static native void delete_ReportMonthly(long jarg1);
  public final static native long new_ReportMonthlyItem();
  public final static native void delete_ReportMonthlyItem(long jarg1);
  public final static native long new_ReportCat();
  public final static native void delete_ReportCat(long jarg1);
  public final static native long new_ReportCatItem();
  public final static native void delete_ReportCatItem(long jarg1);
  public final static native long new_ReportPayee();
  public final static native void delete_ReportPayee(long jarg1);
  public final static native long new_ReportPayeeItem();
  public final static native void delete_ReportPayeeItem(long jarg1);
  public final static native long new_ReportProj();
  public final static native void delete_ReportProj(long jarg1);
  public final static native long new_ReportProjItem();
  public final static native void delete_ReportProjItem(long jarg1);
  public final static native long new_ReportTag();
  public final static native void delete_ReportTag(long jarg1);
  public final static native long new_ReportTagItem();
  public final static native void delete_ReportTagItem(long jarg1);
  public final static native long new_PlanEditHelper();
  public final static native void delete_PlanEditHelper(long jarg1);
  public final static native void delete_Plan(long jarg1);
  public final static native long new_OverviewExpenseHelper();
  public final static native void delete_OverviewExpenseHelper(long jarg1);
  public final static native long new_OverviewExpenseItem();
  public final static native void delete_OverviewExpenseItem(long jarg1);
  public final static native long new_OverviewGroup();
  public final static native void delete_OverviewGroup(long jarg1);
  /**
   * Some types, such as OverviewHelper, Category, Account, Report and Plan, have a delete_ entry
   * but no new_ entry in this class. Their addresses reach Java from other calls, and whoever owns
   * such an address must still release it exactly once.
   */
  public final static native void delete_OverviewHelper(long jarg1);
  public final static native long new_TranEditHelper();
  public final static native void delete_TranEditHelper(long jarg1);
  public final static native void delete_Category(long jarg1);
  public final static native void delete_Account(long jarg1);
  public final static native long new_ProjEditHelper();
  public final static native void delete_ProjEditHelper(long jarg1);
  public final static native void delete_ProjListHelper(long jarg1);
  public final static native long new_ProjListItem();
  public final static native void delete_ProjListItem(long jarg1);
  public final static native void delete_Project(long jarg1);
  public final static native long new_BudgetListHelper();
  public final static native void delete_BudgetListHelper(long jarg1);
  public final static native long new_BudgetListItem();
  public final static native void delete_BudgetListItem(long jarg1);
  public final static native long new_BudgetCatListItem();
  public final static native void delete_BudgetCatListItem(long jarg1);
  public final static native void delete_Budget(long jarg1);
  public final static native long new_BudgetEditHelper();
  public final static native void delete_BudgetEditHelper(long jarg1);
  public final static native void delete_BudgetGroup(long jarg1);
  public final static native long new_BudgetGroupEditHelper();
  public final static native void delete_BudgetGroupEditHelper(long jarg1);
  public final static native long new_AccGroupItem();
  public final static native void delete_AccGroupItem(long jarg1);
  public final static native long new_AccGroupEditHelper();
  public final static native void delete_AccGroupEditHelper(long jarg1);
  public final static native void delete_AccGroupListHelper(long jarg1);
  public final static native long new_AccListItem();
  public final static native void delete_AccListItem(long jarg1);
  public final static native long new_AccListHelper();
  public final static native void delete_AccListHelper(long jarg1);
  public final static native long new_AccEditHelper();
  public final static native void delete_AccEditHelper(long jarg1);
  public final static native long new_ShareAccUserInfo();
  public final static native void delete_ShareAccUserInfo(long jarg1);
  public final static native long new_ShareAccUserInfoVector__SWIG_0();
  public final static native void delete_ShareAccUserInfoVector(long jarg1);
  public final static native long new_ExchangeEditHelper();
  public final static native void delete_ExchangeEditHelper(long jarg1);
  public final static native long new_ScheduledListHelper();
  public final static native void delete_ScheduledListHelper(long jarg1);
  public final static native long new_ScheduledTranId();
  public final static native void delete_ScheduledTranId(long jarg1);
  public final static native void delete_RegInfo(long jarg1);
  public final static native long new_RegInfo();
  public final static native void delete_RegHelper(long jarg1);
  public final static native void delete_RegData(long jarg1);
  public final static native long new_RegData();
  public final static native void delete_RegRecord(long jarg1);
  public final static native long new_RegRecord();
  public final static native void delete_SearchHelper(long jarg1);
  public final static native void delete_SearchTranItem(long jarg1);
  public final static native long new_SearchTranItem();
  public final static native void delete_SearchAccItem(long jarg1);
  public final static native long new_SearchAccItem();
  public final static native long new_CatListItem();
  public final static native void delete_CatListHelper(long jarg1);
  public final static native void delete_CatEditHelper(long jarg1);
  public final static native long new_CatEditHelper();
  public final static native void delete_CatListItem(long jarg1);
  public final static native long new_PayeeListItem();
  public final static native void delete_PayeeListItem(long jarg1);
  public final static native void delete_PayeeListHelper(long jarg1);
  public final static native void delete_PayeeEditHelper(long jarg1);
  public final static native long new_PayeeEditHelper();
  public final static native void delete_GoalListItem(long jarg1);
  public final static native long new_GoalListItem();
  public final static native void delete_GoalListHelper(long jarg1);
  public final static native long new_GoalListHelper();
  public final static native void delete_GoalEditHelper(long jarg1);
  public final static native long new_GoalEditHelper();
  public final static native void delete_Goal(long jarg1);
  public final static native long new_TagListItem();
  public final static native void delete_TagListItem(long jarg1);
  public final static native void delete_TagListHelper(long jarg1);
  public final static native void delete_TagEditHelper(long jarg1);
  public final static native long new_TagEditHelper();
}
