package com.valtenia.cashorganizer.core;

// Native declarations for plan constants, project editing and listing, registration, and report and report setting calls.
public class COEngine_WrapperJNI {

  /**
   * Each method binds to its native function by name, so the package, class and method names must
   * not change. JNI writes an underscore as "_1", so Plan_F_NOTE_get links to
   * Java_com_valtenia_cashorganizer_core_COEngine_1WrapperJNI_Plan_1F_1NOTE_1get. Renaming either
   * side gives UnsatisfiedLinkError at the first call. So does calling any method before the
   * library that implements it is loaded.
   */
  public final static native long Plan_F_MEASURE_GUID_get();
  public final static native long Plan_F_NOTE_get();
  public final static native long Plan_F_NUMBER_get();
  public final static native long Plan_F_PAYEE_ID_get();
  public final static native long Plan_F_PROJ_ID_get();
  public final static native long Plan_F_REMIND_get();
  public final static native long Plan_F_REPEAT_COUNT_get();
  public final static native long Plan_F_REPEAT_TYPE_get();
  public final static native long Plan_F_SHARED_get();
  public final static native long Plan_F_SHARE_EDITOR_get();
  public final static native long Plan_F_SHARE_VERSION_get();
  public final static native long Plan_F_SPLIT_ARR_get();
  public final static native long Plan_F_STOPPED_get();
  public final static native long Plan_F_TAG_get();
  public final static native long Plan_F_TRANSFER_ACC_get();
  /**
   * These REPEAT values come back as int, unlike the long F_ and SORT_ constants. Keep each
   * caller's type matching its own getter rather than assuming one width for every constant.
   */
  public final static native int Plan_REPEAT_DAY_get();
  public final static native int Plan_REPEAT_FOUR_WEEKS_get();
  public final static native int Plan_REPEAT_HALF_MONTH_get();
  public final static native int Plan_REPEAT_HALF_YEAR_get();
  public final static native int Plan_REPEAT_LAST_DAY_MONTH_get();
  public final static native int Plan_REPEAT_MONTH_get();
  public final static native int Plan_REPEAT_N_DAYS_get();
  public final static native int Plan_REPEAT_ONCE_get();
  public final static native int Plan_REPEAT_QUARTER_get();
  public final static native int Plan_REPEAT_TWO_MONTHS_get();
  public final static native int Plan_REPEAT_TWO_WEEKS_get();
  public final static native int Plan_REPEAT_TWO_YEAR_get();
  public final static native int Plan_REPEAT_WEEK_get();
  public final static native int Plan_REPEAT_YEAR_get();
  public final static native long Plan_SORT_DATE_get();
  /**
   * The int array is an output slot that the native side writes through element 0. Pass an array
   * of at least one element and read element 0 after the call returns.
   */
  public final static native boolean ProjEditHelper_CanDelete(int jarg1, int[] jarg2);
  public final static native boolean ProjEditHelper_Delete(int jarg1, int jarg2, long jarg3, ErrorInfo jarg3_);
  public final static native long ProjEditHelper_ERROR_DELETE_DATABASE_get();
  public final static native long ProjEditHelper_ERROR_DELETE_ID_EMPTY_get();
  public final static native long ProjEditHelper_ERROR_LOAD_DATABASE_get();
  public final static native long ProjEditHelper_ERROR_NONE_get();
  public final static native long ProjEditHelper_ERROR_SAVE_DATABASE_get();
  public final static native long ProjEditHelper_ERROR_SAVE_DESC_EMPTY_get();
  public final static native long ProjEditHelper_ERROR_SAVE_DESC_EXIST_get();
  public final static native long ProjEditHelper_ERROR_SAVE_WRONG_PARENT_get();
  public final static native long ProjEditHelper_ERROR_UNKNOWN_get();
  /**
   * Instance calls pass the native pointer as a long, followed by the Java proxy that holds it.
   * Passing the proxy keeps it reachable for the whole call, so its cleanup cannot free the native
   * object while native code still uses the pointer. A long return value from a method like this
   * one is a raw native address. Wrap it in a proxy before use.
   */
  public final static native long ProjEditHelper_GetDesc(long jarg1, ProjEditHelper jarg1_);
  public final static native long ProjEditHelper_GetFullDesc(long jarg1, ProjEditHelper jarg1_);
  public final static native int ProjEditHelper_GetId(long jarg1, ProjEditHelper jarg1_);
  public final static native int ProjEditHelper_GetParent(long jarg1, ProjEditHelper jarg1_);
  public final static native long ProjEditHelper_GetParentDesc(long jarg1, ProjEditHelper jarg1_);
  /**
   * The second pointer and proxy name the ProjListItem to fill. The long jarg3 has no proxy beside
   * it, so it is passed as a plain value, not as an object pointer. The boolean result tells
   * whether the item was filled, so check it before reading the item.
   */
  public final static native boolean ProjEditHelper_GetProjListItem(long jarg1, ProjEditHelper jarg1_, long jarg2, ProjListItem jarg2_, long jarg3, int jarg4);
  /**
   * The __SWIG_n suffix tells apart native overloads of one method and is part of the linked
   * symbol. Only the numbered variants declared here can be called from this class.
   */
  public final static native void ProjEditHelper_GetProjList__SWIG_0(long jarg1, ProjEditHelper jarg1_, long jarg2, IntVector jarg2_, long jarg3, Str jarg3_);
  public final static native boolean ProjEditHelper_IsParentCorrect(long jarg1, ProjEditHelper jarg1_, int jarg2);
  public final static native boolean ProjEditHelper_Save(long jarg1, ProjEditHelper jarg1_, long jarg2, ErrorInfo jarg2_);
  public final static native int ProjEditHelper_SetDesc(long jarg1, ProjEditHelper jarg1_, long jarg2, Str jarg2_);
  public final static native int ProjEditHelper_SetParent(long jarg1, ProjEditHelper jarg1_, int jarg2);
  public final static native boolean ProjEditHelper_StartEdit(long jarg1, ProjEditHelper jarg1_, int jarg2, long jarg3, ErrorInfo jarg3_);
  public final static native boolean ProjEditHelper_StartNew(long jarg1, ProjEditHelper jarg1_, long jarg2, ErrorInfo jarg2_);
  public final static native long ProjEditHelper_VIEW_DESC_get();
  public final static native long ProjEditHelper_VIEW_PARENT_get();
  public final static native long ProjListHelper_F_ALL_get();
  public final static native long ProjListHelper_F_DESC_get();
  public final static native long ProjListHelper_F_LEVEL_get();
  public final static native long ProjListHelper_F_PARENT_ID_get();
  public final static native boolean ProjListHelper_GetItem(long jarg1, ProjListItem jarg1_, long jarg2, int jarg3);
  public final static native void ProjListHelper_GetList__SWIG_0(long jarg1, IntVector jarg1_, long jarg2, Str jarg2_);
  public final static native long ProjListItem_desc_get(long jarg1, ProjListItem jarg1_);
  public final static native int ProjListItem_id_get(long jarg1, ProjListItem jarg1_);
  public final static native int ProjListItem_level_get(long jarg1, ProjListItem jarg1_);
  public final static native int ProjListItem_parent_id_get(long jarg1, ProjListItem jarg1_);
  public final static native boolean ProjListItem_trial_restricted_get(long jarg1, ProjListItem jarg1_);
  /**
   * JNI char is a 16-bit unsigned value. A separator outside that range cannot come through this
   * getter unchanged.
   */
  public final static native char Project_FULL_DESC_SEPARATOR_get();
  public final static native long Project_F_ALL_get();
  public final static native long Project_F_DESC_get();
  public final static native long Project_F_FULL_DESC_get();
  public final static native long Project_F_GUID_get();
  public final static native long Project_F_ID_get();
  public final static native long Project_F_LEVEL_get();
  public final static native long Project_F_PARENT_ID_get();
  public final static native long Project_REASON_DONT_EXIST_get();
  public final static native long Project_REASON_HAS_CHILDS_get();
  public final static native long Project_REASON_SHARE_PERMISSION_get();
  public final static native long Project_SORT_FULL_DESC_get();
  public final static native long Project_SORT_LEVEL_get();
  public final static native int REG_BANK_get();
  public final static native int REG_PERSONAL_get();
  public final static native int REG_PREMIUM_get();
  public final static native int REG_PRO_get();
  public final static native int REG_TRIAL_get();
  /**
   * Each setter passes the RegRecord pointer together with its proxy. That keeps the record
   * reachable until the native call returns.
   */
  public final static native void RegData_rec_bank_set(long jarg1, RegData jarg1_, long jarg2, RegRecord jarg2_);
  public final static native void RegData_rec_personal_set(long jarg1, RegData jarg1_, long jarg2, RegRecord jarg2_);
  public final static native void RegData_rec_premium_set(long jarg1, RegData jarg1_, long jarg2, RegRecord jarg2_);
  public final static native void RegData_rec_pro_set(long jarg1, RegData jarg1_, long jarg2, RegRecord jarg2_);
  public final static native void RegHelper_AppInit(long jarg1, Str jarg1_, long jarg2, Str jarg2_);
  public final static native void RegHelper_AppPurchase(int jarg1, long jarg2, long jarg3, Str jarg3_, long jarg4, Str jarg4_);
  public final static native void RegHelper_AppSetData(long jarg1, RegData jarg1_, long jarg2, Str jarg2_);
  public final static native void RegHelper_AppUpdateToServer(long jarg1, Str jarg1_);
  public final static native void RegHelper_GetRegInfo(long jarg1, RegInfo jarg1_);
  public final static native boolean RegHelper_IsCurrTrialRestricted(int jarg1);
  public final static native boolean RegHelper_IsSyncEnabled();
  public final static native boolean RegHelper_IsSyncLoginEnabled(int jarg1);
  public final static native boolean RegHelper_IsTrial();
  public final static native long RegInfo_date_end_bank_get(long jarg1, RegInfo jarg1_);
  public final static native long RegInfo_date_end_premium_get(long jarg1, RegInfo jarg1_);
  public final static native long RegInfo_date_end_pro_get(long jarg1, RegInfo jarg1_);
  public final static native boolean RegInfo_reg_personal_get(long jarg1, RegInfo jarg1_);
  public final static native long RegRecord_date_end_get(long jarg1, RegRecord jarg1_);
  /**
   * The date is passed as a plain long with no proxy, so it is a value, not an object pointer.
   */
  public final static native void RegRecord_date_end_set(long jarg1, RegRecord jarg1_, long jarg2);
  public final static native long RegRecord_token_get(long jarg1, RegRecord jarg1_);
  public final static native void RegRecord_token_set(long jarg1, RegRecord jarg1_, long jarg2, Str jarg2_);
  public final static native int RegRecord_type_get(long jarg1, RegRecord jarg1_);
  public final static native void RegRecord_type_set(long jarg1, RegRecord jarg1_, int jarg2);
  /**
   * SWIGUpcast turns a derived-class pointer into its base-class pointer. Under multiple
   * inheritance the address can shift, so build a base proxy from this result, never from the
   * derived pointer.
   */
  public final static native long ReportCatItem_SWIGUpcast(long jarg1);
  public final static native int ReportCatItem_TYPE_CATEGORY_EXPENSE_get();
  public final static native int ReportCatItem_TYPE_CATEGORY_INCOME_get();
  public final static native int ReportCatItem_TYPE_WITHOUT_CATEGORY_get();
  public final static native long ReportCatItem_amount_get(long jarg1, ReportCatItem jarg1_);
  public final static native boolean ReportCatItem_amount_negative_get(long jarg1, ReportCatItem jarg1_);
  public final static native long ReportCatItem_amount_val_get(long jarg1, ReportCatItem jarg1_);
  public final static native long ReportCat_F_ALL_get();
  public final static native long ReportCat_F_AMOUNT_get();
  public final static native long ReportCat_F_DESC_get();
  public final static native long ReportCat_F_LEVEL_get();
  public final static native long ReportCat_F_PARENT_ID_get();
  public final static native long ReportCat_F_TYPE_STR_get();
  public final static native long ReportCat_F_TYPE_get();
  public final static native boolean ReportCat_GetItem(long jarg1, ReportCat jarg1_, long jarg2, ReportCatItem jarg2_, long jarg3, int jarg4);
  public final static native void ReportCat_GetList__SWIG_1(long jarg1, ReportCat jarg1_, long jarg2, IntVector jarg2_, int jarg3, boolean jarg4, boolean jarg5);
  public final static native long ReportCat_GetReportFilterForTranReport__SWIG_0(long jarg1, ReportCat jarg1_);
  public final static native long ReportCat_GetReportFilterForTranReport__SWIG_1(long jarg1, ReportCat jarg1_, int jarg2);
  public final static native boolean ReportCat_GetSubreportFilter(long jarg1, ReportCat jarg1_, int jarg2, long jarg3, ReportFilter jarg3_);
  public final static native void ReportCat_GetSubreportList__SWIG_0(long jarg1, ReportCat jarg1_, int jarg2, long jarg3, IntVector jarg3_, boolean jarg4);
  /**
   * Besides filling the Str, this writes a flag back through element 0 of the boolean array. Give
   * it an array of at least one element and read the flag only after the call.
   */
  public final static native void ReportCat_GetTotalAmount(long jarg1, ReportCat jarg1_, long jarg2, IntVector jarg2_, long jarg3, Str jarg3_, boolean[] jarg4);
  public final static native void ReportCat_ResetFilter(long jarg1, ReportCat jarg1_);
  public final static native long ReportCat_SORT_TYPE_get();
  public final static native long ReportCat_SWIGUpcast(long jarg1);
  public final static native void ReportCat_SetFilter(long jarg1, ReportCat jarg1_, long jarg2, ReportFilter jarg2_);
  public final static native long ReportFilter_REPORT_BUDGET_get();
  public final static native long ReportFilter_REPORT_CAT_get();
  public final static native long ReportFilter_REPORT_EXPENSE_get();
  public final static native long ReportFilter_REPORT_MONTHBALANCE_get();
  public final static native long ReportFilter_REPORT_MONTHLY_CAT_get();
  public final static native long ReportFilter_REPORT_PAYEE_get();
  public final static native long ReportFilter_REPORT_PROJ_get();
  public final static native long ReportFilter_REPORT_TAG_get();
  public final static native long ReportFilter_REPORT_TRANSACTION_get();
  public final static native long ReportFilter_SWIGUpcast(long jarg1);
  /**
   * Field accessors come in get/set pairs that work on the native struct at the given pointer. No
   * Java copy of the field exists, so a set shows through every proxy that wraps the same pointer.
   */
  public final static native int ReportFilter_mCurrID_get(long jarg1, ReportFilter jarg1_);
  public final static native void ReportFilter_mCurrID_set(long jarg1, ReportFilter jarg1_, int jarg2);
  public final static native boolean ReportFilter_mIncludeNormal_get(long jarg1, ReportFilter jarg1_);
  public final static native void ReportFilter_mIncludeNormal_set(long jarg1, ReportFilter jarg1_, boolean jarg2);
  public final static native boolean ReportFilter_mIncludeScheduled_get(long jarg1, ReportFilter jarg1_);
  public final static native void ReportFilter_mIncludeScheduled_set(long jarg1, ReportFilter jarg1_, boolean jarg2);
  public final static native long ReportFilter_mScheduledDateFrom_get(long jarg1, ReportFilter jarg1_);
  public final static native void ReportFilter_mScheduledDateFrom_set(long jarg1, ReportFilter jarg1_, long jarg2);
  public final static native long ReportFilter_mScheduledDateTo_get(long jarg1, ReportFilter jarg1_);
  public final static native void ReportFilter_mScheduledDateTo_set(long jarg1, ReportFilter jarg1_, long jarg2);
  public final static native boolean ReportFilter_mScheduledOriginal_get(long jarg1, ReportFilter jarg1_);
  public final static native void ReportFilter_mScheduledOriginal_set(long jarg1, ReportFilter jarg1_, boolean jarg2);
  public final static native boolean ReportFilter_mScheduledRemind_get(long jarg1, ReportFilter jarg1_);
  public final static native void ReportFilter_mScheduledRemind_set(long jarg1, ReportFilter jarg1_, boolean jarg2);
  public final static native long ReportMonthlyItem_date_from_get(long jarg1, ReportMonthlyItem jarg1_);
  public final static native long ReportMonthlyItem_date_to_get(long jarg1, ReportMonthlyItem jarg1_);
  public final static native long ReportMonthlyItem_desc_get(long jarg1, ReportMonthlyItem jarg1_);
  public final static native long ReportMonthlyItem_expense_amount_get(long jarg1, ReportMonthlyItem jarg1_);
  public final static native long ReportMonthlyItem_total_amount_get(long jarg1, ReportMonthlyItem jarg1_);
  public final static native boolean ReportMonthly_GetItem(long jarg1, ReportMonthly jarg1_, long jarg2, ReportMonthlyItem jarg2_, int jarg3);
  public final static native void ReportMonthly_GetList(long jarg1, ReportMonthly jarg1_, long jarg2, IntVector jarg2_);
  public final static native void ReportMonthly_ResetFilter(long jarg1, ReportMonthly jarg1_);
  public final static native long ReportMonthly_SWIGUpcast(long jarg1);
  public final static native void ReportMonthly_SetFilter(long jarg1, ReportMonthly jarg1_, long jarg2, ReportFilter jarg2_);
  public final static native long ReportPayeeItem_SWIGUpcast(long jarg1);
  public final static native long ReportPayeeItem_amount_get(long jarg1, ReportPayeeItem jarg1_);
  public final static native boolean ReportPayeeItem_amount_negative_get(long jarg1, ReportPayeeItem jarg1_);
  public final static native long ReportPayee_F_ALL_get();
  public final static native long ReportPayee_F_AMOUNT_get();
  public final static native long ReportPayee_F_DESC1_get();
  public final static native long ReportPayee_F_DESC2_get();
  public final static native boolean ReportPayee_GetItem(long jarg1, ReportPayee jarg1_, long jarg2, ReportPayeeItem jarg2_, long jarg3, int jarg4);
  public final static native void ReportPayee_GetList__SWIG_0(long jarg1, ReportPayee jarg1_, long jarg2, IntVector jarg2_, boolean jarg3, boolean jarg4);
  public final static native long ReportPayee_GetReportFilterForTranReport__SWIG_0(long jarg1, ReportPayee jarg1_);
  public final static native long ReportPayee_GetReportFilterForTranReport__SWIG_1(long jarg1, ReportPayee jarg1_, int jarg2);
  public final static native void ReportPayee_GetTotalAmount(long jarg1, ReportPayee jarg1_, long jarg2, IntVector jarg2_, long jarg3, Str jarg3_, boolean[] jarg4);
  public final static native void ReportPayee_ResetFilter(long jarg1, ReportPayee jarg1_);
  public final static native long ReportPayee_SWIGUpcast(long jarg1);
  public final static native long ReportProjItem_SWIGUpcast(long jarg1);
  public final static native long ReportProjItem_amount_get(long jarg1, ReportProjItem jarg1_);
  public final static native boolean ReportProjItem_amount_negative_get(long jarg1, ReportProjItem jarg1_);
  public final static native long ReportProj_F_ALL_get();
  public final static native long ReportProj_F_AMOUNT_get();
  public final static native long ReportProj_F_DESC_get();
  public final static native long ReportProj_F_LEVEL_get();
  public final static native long ReportProj_F_PARENT_ID_get();
  public final static native boolean ReportProj_GetItem(long jarg1, ReportProj jarg1_, long jarg2, ReportProjItem jarg2_, long jarg3, int jarg4);
  public final static native void ReportProj_GetList__SWIG_1(long jarg1, ReportProj jarg1_, long jarg2, IntVector jarg2_, int jarg3, boolean jarg4, boolean jarg5);
  public final static native long ReportProj_GetReportFilterForTranReport__SWIG_0(long jarg1, ReportProj jarg1_);
  public final static native long ReportProj_GetReportFilterForTranReport__SWIG_1(long jarg1, ReportProj jarg1_, int jarg2);
  public final static native boolean ReportProj_GetSubreportFilter(long jarg1, ReportProj jarg1_, int jarg2, long jarg3, ReportFilter jarg3_);
  public final static native void ReportProj_GetSubreportList__SWIG_0(long jarg1, ReportProj jarg1_, int jarg2, long jarg3, IntVector jarg3_, boolean jarg4);
  public final static native void ReportProj_GetTotalAmount(long jarg1, ReportProj jarg1_, long jarg2, IntVector jarg2_, long jarg3, Str jarg3_, boolean[] jarg4);
  public final static native void ReportProj_ResetFilter(long jarg1, ReportProj jarg1_);
  public final static native long ReportProj_SWIGUpcast(long jarg1);
  /**
   * Static ReportSetting calls carry no instance pointer. They act on state held inside the native
   * library, not on any Java object, so two callers share what these calls read and write.
   */
  public final static native void ReportSetting_AddAccArr__SWIG_1(long jarg1, IntVector jarg1_);
  public final static native void ReportSetting_AddCatArr__SWIG_1(long jarg1, IntVector jarg1_, long jarg2, IntVector jarg2_);
  public final static native void ReportSetting_AddDate__SWIG_1(long jarg1, long jarg2);
  public final static native void ReportSetting_AddPayeeArr__SWIG_1(long jarg1, IntVector jarg1_);
  public final static native void ReportSetting_AddProjArr__SWIG_1(long jarg1, IntVector jarg1_);
  public final static native void ReportSetting_AddTagArr__SWIG_1(long jarg1, IntVector jarg1_);
  public final static native boolean ReportSetting_GetAccArr__SWIG_2(int jarg1, long jarg2, IntVector jarg2_);
  public final static native void ReportSetting_GetAccGroupList(long jarg1, IntVector jarg1_);
  public final static native void ReportSetting_GetAccList__SWIG_2(long jarg1, IntVector jarg1_, int jarg2, long jarg3, Str jarg3_);
  public final static native void ReportSetting_GetAccList__SWIG_4(long jarg1, IntVector jarg1_);
  public final static native boolean ReportSetting_GetCatArr__SWIG_2(int jarg1, long jarg2, IntVector jarg2_);
  public final static native void ReportSetting_GetCatList__SWIG_0(long jarg1, IntVector jarg1_, int jarg2, long jarg3, Str jarg3_);
  /**
   * Two results come back, one in element 0 of each long array. Both arrays need at least one
   * element, and their contents before the call are not relied on as output.
   */
  public final static native boolean ReportSetting_GetDate__SWIG_0(int jarg1, long[] jarg2, long[] jarg3, boolean jarg4);
  public final static native int ReportSetting_GetDefaultSetting(int jarg1);
  public final static native boolean ReportSetting_GetPayeeArr__SWIG_1(int jarg1, long jarg2, IntVector jarg2_);
  public final static native void ReportSetting_GetPayeeList__SWIG_0(long jarg1, IntVector jarg1_, long jarg2, Str jarg2_);
  public final static native void ReportSetting_GetPayeeList__SWIG_1(long jarg1, IntVector jarg1_);
  public final static native boolean ReportSetting_GetProjArr__SWIG_1(int jarg1, long jarg2, IntVector jarg2_);
  public final static native void ReportSetting_GetProjList__SWIG_0(long jarg1, IntVector jarg1_, long jarg2, Str jarg2_);
  public final static native void ReportSetting_GetProjList__SWIG_1(long jarg1, IntVector jarg1_);
  public final static native void ReportSetting_GetSettingArr__SWIG_2(int jarg1, long jarg2, IntVector jarg2_);
  public final static native long ReportSetting_GetSettingName(int jarg1);
  public final static native boolean ReportSetting_GetTagArr__SWIG_1(int jarg1, long jarg2, IntVector jarg2_);
  public final static native void ReportSetting_GetTagList__SWIG_0(long jarg1, IntVector jarg1_, long jarg2, Str jarg2_);
  public final static native void ReportSetting_GetTagList__SWIG_1(long jarg1, IntVector jarg1_);
  public final static native boolean ReportSetting_GetTranInclude__SWIG_1(int jarg1);
  public final static native boolean ReportSetting_GetTranMark__SWIG_1(int jarg1);
  public final static native boolean ReportSetting_GetTransferArr__SWIG_1(int jarg1, long jarg2, IntVector jarg2_);
  public final static native void ReportSetting_GetTransferList__SWIG_0(long jarg1, IntVector jarg1_, long jarg2, Str jarg2_);
  public final static native void ReportSetting_GetTypeArr(long jarg1, IntVector jarg1_);
  public final static native long ReportSetting_GetTypeName(int jarg1);
  public final static native boolean ReportSetting_IsSettingDefault(int jarg1);
  public final static native void ReportSetting_ReadReportFilter__SWIG_1(long jarg1, ReportFilter jarg1_);
  public final static native void ReportSetting_SaveReportFilter__SWIG_1(long jarg1, ReportFilter jarg1_);
  public final static native void ReportSetting_SetDefault(int jarg1);
  public final static native void ReportSetting_SetTranInclude__SWIG_1(int jarg1, boolean jarg2);
  public final static native void ReportSetting_SetTranMark__SWIG_1(int jarg1, boolean jarg2);
  public final static native long ReportSetting_TYPE_ACCOUNT_get();
  public final static native long ReportSetting_TYPE_CATEGORY_get();
  public final static native long ReportSetting_TYPE_CURRENCY_get();
  public final static native long ReportSetting_TYPE_DATE_get();
  public final static native long ReportSetting_TYPE_MARK_get();

}
