package com.valtenia.cashorganizer.core;

/**
 * Every method here is a native entry point resolved by JNI name mangling, so renaming a method,
 * the class or the package breaks linkage at call time with UnsatisfiedLinkError. Because the
 * class name contains an underscore, JNI escapes it as "_1": ReportTag_ResetFilter binds to the
 * symbol Java_com_valtenia_cashorganizer_core_COEngine_1WrapperJNI_ReportTag_1ResetFilter. The
 * native library has to be loaded before the first call here, or the same error is thrown.
 */
public class COEngine_WrapperJNI {
  /**
   * Methods ending in "_get" with no arguments return constants owned by the native side. Read
   * them at runtime rather than copying their numbers into Java, so the two sides cannot drift
   * apart.
   */
  public final static native long ReportSetting_TYPE_PAYEE_get();
  public final static native long ReportSetting_TYPE_PROJECT_get();
  public final static native long ReportSetting_TYPE_SAVEDESC_get();
  public final static native long ReportSetting_TYPE_SAVEINTERNAL_get();
  public final static native long ReportSetting_TYPE_SAVENOTE_get();
  public final static native long ReportSetting_TYPE_SAVEORDER_get();
  public final static native long ReportSetting_TYPE_SAVETYPE_get();
  public final static native long ReportSetting_TYPE_TAG_get();
  public final static native long ReportSetting_TYPE_TRAN_get();
  /**
   * Upcasts turn a derived-class address into its base-class address. In C++ the two can differ,
   * for example under multiple inheritance, so a derived pointer must go through this before being
   * used where the base type is expected.
   */
  public final static native long ReportTagItem_SWIGUpcast(long jarg1);
  /**
   * In each (long, proxy) pair the long is the raw native address and the proxy is the Java object
   * that owns it. The proxy is passed alongside so it stays reachable for the whole call, and its
   * native memory cannot be released while native code is still using the address.
   */
  public final static native long ReportTagItem_amount_get(long jarg1, ReportTagItem jarg1_);
  public final static native boolean ReportTagItem_amount_negative_get(long jarg1, ReportTagItem jarg1_);
  /**
   * The second pair is an item the native side fills in, and the int selects which entry to read.
   * Check the boolean result before reading the item.
   */
  public final static native boolean ReportTag_GetItem(long jarg1, ReportTag jarg1_, long jarg2, ReportTagItem jarg2_, int jarg3);
  /**
   * Native overloads share one name, so each gets its own entry point with a numbered suffix.
   * Calling a different suffix means choosing a different native overload, with its own parameter
   * list.
   */
  public final static native void ReportTag_GetList__SWIG_0(long jarg1, ReportTag jarg1_, long jarg2, IntVector jarg2_, boolean jarg3, boolean jarg4);
  public final static native long ReportTag_GetReportFilterForTranReport__SWIG_0(long jarg1, ReportTag jarg1_);
  public final static native long ReportTag_GetReportFilterForTranReport__SWIG_1(long jarg1, ReportTag jarg1_, int jarg2);
  /**
   * The boolean[] is an out parameter, because Java cannot pass a primitive by reference. Pass an
   * array with at least one element and read element 0 after the call.
   */
  public final static native void ReportTag_GetTotalAmount(long jarg1, ReportTag jarg1_, long jarg2, IntVector jarg2_, long jarg3, Str jarg3_, boolean[] jarg4);
  public final static native void ReportTag_ResetFilter(long jarg1, ReportTag jarg1_);
  public final static native long ReportTag_SWIGUpcast(long jarg1);
  public final static native int Report_ACCOUNT_GROUP_get();
  public final static native int Report_ACCOUNT_get();
  public final static native void Report_AddFilterArrayItem__SWIG_1(long jarg1, Report jarg1_, int jarg2, int jarg3);
  public final static native int Report_CATEGORY_get();
  public final static native int Report_CLEARED_get();
  public final static native long Report_FilterDateToStr(long jarg1, Report jarg1_);
  /**
   * Both long[] arguments are out parameters for two date values. Each needs at least one element,
   * and element 0 is read back.
   */
  public final static native void Report_GetFilterDateReal(long jarg1, Report jarg1_, long[] jarg2, long[] jarg3);
  public final static native boolean Report_GetFilterIncludeScheduled(long jarg1, Report jarg1_);
  public final static native long Report_GetReportFilter(long jarg1, Report jarg1_);
  public final static native boolean Report_IsFilterIncludeAllCatExceptTransfer(long jarg1, Report jarg1_);
  public final static native void Report_MoveFilterDate(long jarg1, Report jarg1_, boolean jarg2);
  public final static native int Report_PAYEE_get();
  public final static native int Report_PROJECT_get();
  public final static native void Report_ResetFilter(long jarg1, Report jarg1_);
  public final static native void Report_SetFilter(long jarg1, Report jarg1_, long jarg2, ReportFilter jarg2_);
  public final static native void Report_SetFilterDate__SWIG_0(long jarg1, Report jarg1_, int jarg2);
  /**
   * The int form and the two-long form select different native overloads. One takes a single int
   * and the other takes two long values, so they cannot be merged by changing argument types.
   */
  public final static native void Report_SetFilterDate__SWIG_1(long jarg1, Report jarg1_, long jarg2, long jarg3);
  public final static native void Report_SetFilterIncludeScheduled(long jarg1, Report jarg1_, boolean jarg2);
  public final static native void Report_SetFilterText(long jarg1, Report jarg1_, long jarg2, Str jarg2_);
  public final static native int Report_TAG_get();
  public final static native int Report_TEXT_get();
  public final static native int Report_TRANSFER_get();
  public final static native int Report_TRAN_TYPE_get();
  public final static native boolean SEAutorizeData_ask_user_store_credent_get(long jarg1, SEAutorizeData jarg1_);
  public final static native long SEAutorizeData_field_arr_get(long jarg1, SEAutorizeData jarg1_);
  /**
   * A long returned from a getter of a string-like field is the address of a native Str, not text.
   * It has to be wrapped in its proxy and converted, for example through Str_ToStdStr, before it
   * can be used as a Java string.
   */
  public final static native long SEAutorizeData_html_get(long jarg1, SEAutorizeData jarg1_);
  public final static native boolean SEAutorizeData_need_oauth_get(long jarg1, SEAutorizeData jarg1_);
  public final static native boolean SEAutorizeData_need_user_input_get(long jarg1, SEAutorizeData jarg1_);
  public final static native long SEAutorizeData_oauth_return_url_get(long jarg1, SEAutorizeData jarg1_);
  /**
   * Setters taking a Str pair pass the proxy to keep the source value reachable while the native
   * side reads from its address.
   */
  public final static native void SEAutorizeData_oauth_return_url_set(long jarg1, SEAutorizeData jarg1_, long jarg2, Str jarg2_);
  public final static native long SEAutorizeData_oauth_url_get(long jarg1, SEAutorizeData jarg1_);
  public final static native boolean SEAutorizeData_store_credent_value_get(long jarg1, SEAutorizeData jarg1_);
  public final static native void SEAutorizeData_store_credent_value_set(long jarg1, SEAutorizeData jarg1_, boolean jarg2);
  public final static native long SEAutorizeField_GetCredential(long jarg1, SEAutorizeField jarg1_);
  /**
   * The Str and StrVector pairs after the field are out containers that the native side fills. The
   * caller supplies them already constructed.
   */
  public final static native void SEAutorizeField_GetSelectData(long jarg1, SEAutorizeField jarg1_, long jarg2, Str jarg2_, long jarg3, Str jarg3_, long jarg4, StrVector jarg4_, long jarg5, StrVector jarg5_);
  /**
   * The trailing boolean[] returns one extra flag through element 0, so it needs at least one
   * element.
   */
  public final static native void SEAutorizeField_GetTextData(long jarg1, SEAutorizeField jarg1_, long jarg2, Str jarg2_, long jarg3, Str jarg3_, long jarg4, Str jarg4_, boolean[] jarg5);
  public final static native int SEAutorizeField_GetType(long jarg1, SEAutorizeField jarg1_);
  public final static native int SEAutorizeField_SELECT_get();
  public final static native void SEAutorizeField_SetSelectAnswer(long jarg1, SEAutorizeField jarg1_, int jarg2);
  /**
   * Java Strings are converted to native strings at the boundary. The caller keeps no native
   * object alive for this argument.
   */
  public final static native void SEAutorizeField_SetTextAnswer(long jarg1, SEAutorizeField jarg1_, String jarg2);
  public final static native int SEAutorizeField_TEXT_get();
  public final static native int SECallbackInfo_MsgNone_get();
  public final static native long SEData_mAutorize_get(long jarg1, SEData jarg1_);
  public final static native int SEData_mCallbackParam2_get(long jarg1, SEData jarg1_);
  public final static native void SEData_mCallbackParam2_set(long jarg1, SEData jarg1_, int jarg2);
  public final static native long SEData_mInternal_get(long jarg1, SEData jarg1_);
  /**
   * The int is passed by value, and the SEData pair carries state the native side reads and may
   * update during the call.
   */
  public final static native int SEHelper_AddLogin(int jarg1, long jarg2, SEData jarg2_);
  public final static native int SEHelper_Authorize(long jarg1, SEData jarg1_);
  public final static native void SEHelper_AuthorizeCancel(long jarg1, SEData jarg1_);
  public final static native int SEHelper_CreateSeCustomerId();
  public final static native boolean SEHelper_CustomerExist();
  public final static native int SEHelper_DeleteLogin(int jarg1);
  public final static native void SEHelper_GetCountryCodeList__SWIG_0(long jarg1, StrVector jarg1_, long jarg2, Str jarg2_);
  public final static native long SEHelper_GetCountryName(String jarg1);
  public final static native void SEHelper_GetLoginItem(int jarg1, long jarg2, SELoginItem jarg2_);
  public final static native void SEHelper_GetLoginList(long jarg1, IntVector jarg1_);
  public final static native void SEHelper_GetMobProviderList__SWIG_0(long jarg1, IntVector jarg1_, long jarg2, Str jarg2_, long jarg3, Str jarg3_);
  public final static native void SEHelper_GetSeProviderList__SWIG_0(long jarg1, IntVector jarg1_, long jarg2, Str jarg2_, long jarg3, Str jarg3_);
  public final static native int SEHelper_GetSyncLoginCount();
  public final static native boolean SEHelper_LoginIdToSyncNow(int jarg1);
  public final static native long SEHelper_ProviderIdToCode(int jarg1);
  public final static native long SEHelper_ProviderIdToInfo(int jarg1);
  public final static native long SEHelper_ProviderIdToName__SWIG_1(int jarg1);
  public final static native int SEHelper_ReconnectLogin(int jarg1, long jarg2, SEData jarg2_);
  public final static native int SEHelper_SetAccountClosed(int jarg1, boolean jarg2);
  public final static native int SEHelper_UpdateAuto(int jarg1, long jarg2, SEData jarg2_, boolean jarg3);
  public final static native int SEHelper_UpdateManual(int jarg1, long jarg2, SEData jarg2_);
  public final static native int SEHelper_UpdateManualAccount(int jarg1, long jarg2, SEData jarg2_);
  public final static native int SEHelper_UpdateProviders();
  public final static native int SEInternalData_mLoginId_get(long jarg1, SEInternalData jarg1_);
  public final static native int SELoginItem_account_count_get(long jarg1, SELoginItem jarg1_);
  public final static native boolean SELoginItem_has_problem_get(long jarg1, SELoginItem jarg1_);
  public final static native int SELoginItem_id_get(long jarg1, SELoginItem jarg1_);
  public final static native long SELoginItem_last_error_msg_get(long jarg1, SELoginItem jarg1_);
  public final static native int SELoginItem_provider_id_get(long jarg1, SELoginItem jarg1_);
  public final static native long SELoginItem_provider_name_get(long jarg1, SELoginItem jarg1_);
  public final static native long SELoginItem_provider_phone_get(long jarg1, SELoginItem jarg1_);
  public final static native long SELoginItem_provider_url_get(long jarg1, SELoginItem jarg1_);
  public final static native int SELoginItem_state_get(long jarg1, SELoginItem jarg1_);
  public final static native boolean SELoginItem_update_auto_get(long jarg1, SELoginItem jarg1_);
  public final static native long SELoginItem_update_date_str_get(long jarg1, SELoginItem jarg1_);
  public final static native boolean SELogin_IdToAutoDisabled(int jarg1);
  public final static native boolean SELogin_IdToAutoFetch(int jarg1);
  public final static native long SELogin_IdToUpdateDate(int jarg1);
  public final static native int SELogin_StateComplete_get();
  public final static native long SE_Credential_name_get(long jarg1, SE_Credential jarg1_);
  public final static native long SE_Credential_val_get(long jarg1, SE_Credential jarg1_);
  /**
   * These three constants come back as Java Strings rather than Str addresses, so no wrapping is
   * needed before comparing them.
   */
  public final static native String SE_ERRCLASS_CREDENTIALSNOTMATCH_get();
  public final static native String SE_ERRCLASS_LOGINDUPLICATE_get();
  public final static native String SE_ERRCLASS_LOGINNOTFOUND_get();
  /**
   * A Java char is a single UTF-16 unit, so this value can only hold a character that fits in one
   * unit.
   */
  public final static native char SQL_ESCAPE_CHAR_get();
  public final static native String SQL_ESCAPE_STR_get();
  public final static native int SYNC_DEFAULT_RETRY_COUNT_get();
  public final static native int SYNC_ERROR_ASK_USER_get();
  public final static native int SYNC_ERROR_BLOCKED_get();
  public final static native int SYNC_ERROR_CODE_EXPIRED_get();
  public final static native int SYNC_ERROR_CODE_WRONG_get();
  public final static native int SYNC_ERROR_CREDENTIALS_get();
  public final static native int SYNC_ERROR_NETWORK_get();
  public final static native int SYNC_ERROR_NONE_get();
  public final static native int SYNC_ERROR_NOT_AUTORIZED_get();
  public final static native int SYNC_ERROR_SERVER_get();
  public final static native int SYNC_ERROR_SHARE_PACKAGE_MODE_get();
  public final static native int SYNC_ERROR_SHARE_PERMISSION_get();
  public final static native int SYNC_ERROR_UNKNOWN_get();
  public final static native int SYNC_ERROR_USER_EXISTS_get();
  public final static native int SYNC_ERROR_WRONG_EMAIL_get();
  public final static native int SYNC_FROM_SERVER_get();
  public final static native int SYNC_TO_SERVER_get();
  public final static native long ScheduledItem_GENERIC_get();
  public final static native long ScheduledItem_OVERDUE_get();
  public final static native long ScheduledItem_REPEAT_ONCE_get();
  public final static native long ScheduledItem_SALTEDGE_get();
  public final static native long ScheduledItem_TRANSFER_get();
  public final static native long ScheduledItem_amount_get(long jarg1, ScheduledItem jarg1_);
  public final static native long ScheduledItem_desc1_get(long jarg1, ScheduledItem jarg1_);
  public final static native long ScheduledItem_desc2_get(long jarg1, ScheduledItem jarg1_);
  public final static native long ScheduledItem_id_get(long jarg1, ScheduledItem jarg1_);
  public final static native long ScheduledItem_info_get(long jarg1, ScheduledItem jarg1_);
  public final static native long ScheduledItem_tag_arr_get(long jarg1, ScheduledItem jarg1_);
  public final static native int ScheduledItem_type_get(long jarg1, ScheduledItem jarg1_);
  public final static native boolean ScheduledListHelper_DeleteItem(long jarg1, ScheduledListHelper jarg1_, int jarg2);
  public final static native boolean ScheduledListHelper_DeletePlan(long jarg1, ScheduledListHelper jarg1_, int jarg2);
  public final static native long ScheduledListHelper_F_ALL_get();
  public final static native long ScheduledListHelper_F_AMOUNT_get();
  public final static native long ScheduledListHelper_F_DESC1_get();
  public final static native long ScheduledListHelper_F_DESC2_get();
  public final static native long ScheduledListHelper_F_DESC3_get();
  public final static native long ScheduledListHelper_F_INFO_get();
  public final static native long ScheduledListHelper_F_TAGS_get();
  public final static native long ScheduledListHelper_F_TYPE_get();
  public final static native long ScheduledListHelper_GetDate(long jarg1, ScheduledListHelper jarg1_, int jarg2);
  public final static native int ScheduledListHelper_GetIndexByDate(long jarg1, ScheduledListHelper jarg1_, long jarg2);
  /**
   * The item pair is filled in place and the int picks the entry. Act on the item only when the
   * call returns true.
   */
  public final static native boolean ScheduledListHelper_GetItem__SWIG_1(long jarg1, ScheduledListHelper jarg1_, long jarg2, ScheduledItem jarg2_, int jarg3);
  /**
   * The two GetList overloads differ only by the trailing boolean. Numbered suffixes keep them as
   * separate native entry points.
   */
  public final static native void ScheduledListHelper_GetList__SWIG_0(long jarg1, ScheduledListHelper jarg1_, long jarg2, IntVector jarg2_, boolean jarg3);
  public final static native void ScheduledListHelper_GetList__SWIG_1(long jarg1, ScheduledListHelper jarg1_, long jarg2, IntVector jarg2_);
  public final static native void ScheduledListHelper_ResetFilter(long jarg1, ScheduledListHelper jarg1_);
  public final static native void ScheduledListHelper_SetFilterDateFrom(long jarg1, ScheduledListHelper jarg1_, long jarg2);
  public final static native void ScheduledListHelper_SetFilterDateTo(long jarg1, ScheduledListHelper jarg1_, long jarg2);
  public final static native void ScheduledListHelper_SetFilterText(long jarg1, ScheduledListHelper jarg1_, long jarg2, Str jarg2_);
  public final static native long ScheduledTranId_amount_get(long jarg1, ScheduledTranId jarg1_);
  public final static native void ScheduledTranId_amount_set(long jarg1, ScheduledTranId jarg1_, long jarg2);
  public final static native boolean ScheduledTranId_auto_save_get(long jarg1, ScheduledTranId jarg1_);
  public final static native void ScheduledTranId_auto_save_set(long jarg1, ScheduledTranId jarg1_, boolean jarg2);
  public final static native long ScheduledTranId_date_get(long jarg1, ScheduledTranId jarg1_);
  public final static native void ScheduledTranId_date_set(long jarg1, ScheduledTranId jarg1_, long jarg2);
  public final static native int ScheduledTranId_mirror_index_get(long jarg1, ScheduledTranId jarg1_);
  public final static native void ScheduledTranId_mirror_index_set(long jarg1, ScheduledTranId jarg1_, int jarg2);
  public final static native int ScheduledTranId_plan_id_get(long jarg1, ScheduledTranId jarg1_);
  public final static native void ScheduledTranId_plan_id_set(long jarg1, ScheduledTranId jarg1_, int jarg2);
  public final static native long SearchAccItem_CLOSED_get();
  public final static native long SearchAccItem_GENERIC_get();
  public final static native long SearchAccItem_SALTEDGE_get();
  public final static native long SearchAccItem_UNBALANCED_get();
  public final static native long SearchAccItem_balance_get(long jarg1, SearchAccItem jarg1_);
  public final static native long SearchAccItem_desc_get(long jarg1, SearchAccItem jarg1_);
  public final static native long SearchAccItem_info_get(long jarg1, SearchAccItem jarg1_);
  public final static native int SearchAccItem_type_get(long jarg1, SearchAccItem jarg1_);
  /**
   * These take no helper instance, unlike ScheduledListHelper or ReportTag. Only the item pair to
   * fill and an int selecting the entry are passed.
   */
  public final static native boolean SearchHelper_GetAccItem(long jarg1, SearchAccItem jarg1_, int jarg2);
  public final static native void SearchHelper_GetAccListId__SWIG_2(long jarg1, IntVector jarg1_, long jarg2, Str jarg2_);
  public final static native boolean SearchHelper_GetTranItem(long jarg1, SearchTranItem jarg1_, int jarg2);
  public final static native void SearchHelper_GetTranListId__SWIG_2(long jarg1, IntVector jarg1_, long jarg2, Str jarg2_);
  public final static native long SearchTranItem_amount_get(long jarg1, SearchTranItem jarg1_);
  public final static native int SearchTranItem_cleared_get(long jarg1, SearchTranItem jarg1_);
  public final static native long SearchTranItem_date_str_get(long jarg1, SearchTranItem jarg1_);
  public final static native long SearchTranItem_desc1_get(long jarg1, SearchTranItem jarg1_);
  public final static native long SearchTranItem_desc2_get(long jarg1, SearchTranItem jarg1_);
  public final static native long SearchTranItem_tag_arr_get(long jarg1, SearchTranItem jarg1_);
  public final static native void SetAutoUpdateRates(boolean jarg1);
  /**
   * Two overloads set the default currency, one from an int and one from a Java String. The
   * numbered suffix picks the native overload.
   */
  public final static native void SetDefaultCurr__SWIG_0(int jarg1);
  public final static native void SetDefaultCurr__SWIG_1(String jarg1);
  public final static native void SetScheduledDate(long jarg1);
  public final static native void ShareAccUserInfoVector_add(long jarg1, ShareAccUserInfoVector jarg1_, long jarg2, ShareAccUserInfo jarg2_);
  /**
   * The index is an int while size returns a long, so compare against the size before narrowing.
   * Indexes must be in the range from 0 to size minus 1.
   */
  public final static native long ShareAccUserInfoVector_get(long jarg1, ShareAccUserInfoVector jarg1_, int jarg2);
  public final static native long ShareAccUserInfoVector_size(long jarg1, ShareAccUserInfoVector jarg1_);
  /**
   * The Str holding the password is passed as an address plus proxy, so it must stay valid until
   * the call returns.
   */
  public final static native boolean ShareAccUserInfo_CheckPassword(long jarg1, ShareAccUserInfo jarg1_, long jarg2, Str jarg2_);
  public final static native boolean ShareAccUserInfo_NeedPassword(long jarg1, ShareAccUserInfo jarg1_);
  public final static native long ShareAccUserInfo_body_get(long jarg1, ShareAccUserInfo jarg1_);
  public final static native void ShareAccUserInfo_body_set(long jarg1, ShareAccUserInfo jarg1_, long jarg2, Str jarg2_);
  public final static native long ShareAccUserInfo_desc_get(long jarg1, ShareAccUserInfo jarg1_);
  public final static native void ShareAccUserInfo_desc_set(long jarg1, ShareAccUserInfo jarg1_, long jarg2, Str jarg2_);
  public final static native long ShareAccUserInfo_message_get(long jarg1, ShareAccUserInfo jarg1_);
  public final static native void ShareAccUserInfo_message_set(long jarg1, ShareAccUserInfo jarg1_, long jarg2, Str jarg2_);
  public final static native boolean ShareAccUserInfo_new_acc_get(long jarg1, ShareAccUserInfo jarg1_);
  public final static native void ShareAccUserInfo_new_acc_set(long jarg1, ShareAccUserInfo jarg1_, boolean jarg2);
  public final static native boolean ShareAccUserInfo_out_dont_connect_get(long jarg1, ShareAccUserInfo jarg1_);
  public final static native void ShareAccUserInfo_out_dont_connect_set(long jarg1, ShareAccUserInfo jarg1_, boolean jarg2);
  public final static native boolean ShareAccUserInfo_out_process_later_get(long jarg1, ShareAccUserInfo jarg1_);
  public final static native void ShareAccUserInfo_out_process_later_set(long jarg1, ShareAccUserInfo jarg1_, boolean jarg2);
  public final static native long ShareAccUserInfo_owner_email_get(long jarg1, ShareAccUserInfo jarg1_);
  public final static native void ShareAccUserInfo_owner_email_set(long jarg1, ShareAccUserInfo jarg1_, long jarg2, Str jarg2_);
  public final static native long ShareAccUserInfo_owner_name_get(long jarg1, ShareAccUserInfo jarg1_);
  public final static native void ShareAccUserInfo_owner_name_set(long jarg1, ShareAccUserInfo jarg1_, long jarg2, Str jarg2_);
  public final static native long ShareAccUserInfo_password_hash_get(long jarg1, ShareAccUserInfo jarg1_);
  public final static native void ShareAccUserInfo_password_hash_set(long jarg1, ShareAccUserInfo jarg1_, long jarg2, Str jarg2_);
  public final static native long ShareAccUserInfo_permission_get(long jarg1, ShareAccUserInfo jarg1_);
  public final static native void ShareAccUserInfo_permission_set(long jarg1, ShareAccUserInfo jarg1_, long jarg2, Str jarg2_);
  public final static native long ShareAccUserInfo_share_guid_get(long jarg1, ShareAccUserInfo jarg1_);
  public final static native void ShareAccUserInfo_share_guid_set(long jarg1, ShareAccUserInfo jarg1_, long jarg2, Str jarg2_);
  /**
   * Entries come back as Str addresses, to be wrapped before reading. Valid indexes run from 0 to
   * size minus 1, and size is a long.
   */
  public final static native long StrVector_get(long jarg1, StrVector jarg1_, int jarg2);
  public final static native long StrVector_size(long jarg1, StrVector jarg1_);
  public final static native boolean Str_IsEmpty(long jarg1, Str jarg1_);
  /**
   * This is where native string data becomes a Java String. The other string-valued getters hand
   * back addresses that end up here.
   */
  public final static native String Str_ToStdStr(long jarg1, Str jarg1_);
  public final static native int SyncCallbackInfo_None_get();
  public final static native int SyncCallbackInfo_SyncStarted_get();
  public final static native long SyncData_acc_info_get(long jarg1, SyncData jarg1_);
  public final static native void SyncData_acc_info_set(long jarg1, SyncData jarg1_, long jarg2, ShareAccUserInfoVector jarg2_);
  public final static native boolean SyncData_resync_storage_get(long jarg1, SyncData jarg1_);
  public final static native void SyncData_resync_storage_set(long jarg1, SyncData jarg1_, boolean jarg2);
  /**
   * Helper calls that take Str pairs directly, without an instance pair, act on shared native
   * state. Only the argument objects need to stay reachable during the call.
   */
  public final static native int SyncHelper_AskCodeForRestorePassword(long jarg1, Str jarg1_);
  public final static native int SyncHelper_ChangePassword(long jarg1, Str jarg1_, long jarg2, Str jarg2_);
  public final static native int SyncHelper_ChangeUserData(long jarg1, SyncUserData jarg1_);
  public final static native boolean SyncHelper_CheckNeedSync__SWIG_0(int jarg1);
  public final static native long SyncHelper_ErrorToMsg(int jarg1);
  public final static native long SyncHelper_GetLastSyncTimeStr();
  public final static native int SyncHelper_GetRefreshTime();
  public final static native long SyncHelper_GetSyncStateStr();
  public final static native int SyncHelper_GetUserData(long jarg1, SyncUserData jarg1_);
  public final static native long SyncHelper_GetUserLogin();
  public final static native boolean SyncHelper_IsSync();
}
