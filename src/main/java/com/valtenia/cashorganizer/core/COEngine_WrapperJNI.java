package com.valtenia.cashorganizer.core;

import java.math.BigInteger;

// Native JNI bindings for account editing, account and group lists, account users, and advice.
public class COEngine_WrapperJNI {
  /**
   * Each method here links to a native symbol built from the package, class and method name, with
   * every underscore in a name escaped as "_1". Renaming a method, the class or the package breaks
   * that link, and the first call then throws UnsatisfiedLinkError. Calling any method before the
   * native library is loaded throws the same error.
   */
  public static final native long AccEditHelper_VIEW_DESC_get();
  public static final native long AccEditHelper_VIEW_TYPE_get();
  public static final native long AccEditHelper_VIEW_NOTE_get();
  public static final native long AccEditHelper_VIEW_CURR_get();
  public static final native long AccEditHelper_VIEW_GRACE_INFO_get();
  public static final native long AccEditHelper_VIEW_BALANCE_BEGIN_get();
  public static final native long AccEditHelper_VIEW_CREDITLIMIT_get();
  public static final native long AccEditHelper_VIEW_CLOSED_get();
  public static final native long AccEditHelper_VIEW_UNBALANCE_get();
  public static final native long AccEditHelper_VIEW_SELOGIN_get();
  public static final native long AccEditHelper_VIEW_SHARE_PASSWORD_get();
  public static final native long AccEditHelper_VIEW_SHARE_CAT_get();
  public static final native long AccEditHelper_VIEW_SHARE_PROJ_get();
  public static final native long AccEditHelper_VIEW_SHARE_PAYEE_get();
  public static final native long AccEditHelper_VIEW_SHARE_USERS_get();
  /**
   * In instance calls the long argument is the native address of the object, and the proxy after
   * it is passed so the Java object stays reachable until the call returns. Without that proxy the
   * collector could finalize it and free the native object in the middle of the call. Both
   * arguments must refer to the same object.
   */
  public static final native int AccEditHelper_GetId(long jarg1, AccEditHelper jarg1_);
  public static final native long AccEditHelper_GetDesc(long jarg1, AccEditHelper jarg1_);
  public static final native long AccEditHelper_GetNote(long jarg1, AccEditHelper jarg1_);
  public static final native int AccEditHelper_GetType(long jarg1, AccEditHelper jarg1_);
  public static final native long AccEditHelper_GetTypeStr(long jarg1, AccEditHelper jarg1_);
  public static final native int AccEditHelper_GetCurrId(long jarg1, AccEditHelper jarg1_);
  public static final native long AccEditHelper_GetCurrStr(long jarg1, AccEditHelper jarg1_);
  public static final native int AccEditHelper_GetGraceDayStart(long jarg1, AccEditHelper jarg1_);
  public static final native int AccEditHelper_GetGracePeriod(long jarg1, AccEditHelper jarg1_);
  public static final native long AccEditHelper_GetBalanceBegin(long jarg1, AccEditHelper jarg1_);
  public static final native long AccEditHelper_GetBalanceBeginStr(long jarg1, AccEditHelper jarg1_);
  public static final native long AccEditHelper_GetCreditLimit(long jarg1, AccEditHelper jarg1_);
  public static final native long AccEditHelper_GetCreditLimitStr(long jarg1, AccEditHelper jarg1_);
  public static final native boolean AccEditHelper_GetClosed(long jarg1, AccEditHelper jarg1_);
  public static final native boolean AccEditHelper_GetUnbalance(long jarg1, AccEditHelper jarg1_);
  public static final native long AccEditHelper_GetSELoginStr(long jarg1, AccEditHelper jarg1_);
  /**
   * Array getters return nothing. They write into the IntVector the caller passes in, so the
   * caller creates that vector and must keep it alive while reading it.
   */
  public static final native void AccEditHelper_GetTypeArr__SWIG_1(long jarg1, AccEditHelper jarg1_, long jarg2, IntVector jarg2_);
  public static final native void AccEditHelper_GetPermissionArr__SWIG_1(long jarg1, IntVector jarg1_);
  public static final native long AccEditHelper_GetShareUsers(long jarg1, AccEditHelper jarg1_);
  public static final native boolean AccEditHelper_IsNew(long jarg1, AccEditHelper jarg1_);
  public static final native boolean AccEditHelper_IsSaltEdge(long jarg1, AccEditHelper jarg1_);
  public static final native boolean AccEditHelper_IsSharePassword(long jarg1, AccEditHelper jarg1_);
  /**
   * Static entries that take only plain ints, such as this one, work without a helper instance.
   * The first argument here is a permission value, not an object address.
   */
  public static final native long AccEditHelper_PermissionToStr(int jarg1);
  public static final native long AccEditHelper_TypeToStr(long jarg1, AccEditHelper jarg1_, int jarg2);
  public static final native void AccEditHelper_GetTimeLimitArr(long jarg1, IntVector jarg1_);
  public static final native long AccEditHelper_TimeLimitToStr(int jarg1);
  /**
   * Start, save and delete calls return success as a boolean and take an ErrorInfo argument
   * supplied by the caller. That argument is an object reference and must not be null.
   */
  public static final native boolean AccEditHelper_StartNew__SWIG_1(long jarg1, AccEditHelper jarg1_, long jarg2, ErrorInfo jarg2_);
  public static final native boolean AccEditHelper_StartEdit(long jarg1, AccEditHelper jarg1_, int jarg2, long jarg3, ErrorInfo jarg3_);
  public static final native boolean AccEditHelper_IsShareUserAvailable(long jarg1, AccEditHelper jarg1_);
  public static final native boolean AccEditHelper_CanAddShareUser(long jarg1, AccEditHelper jarg1_);
  public static final native boolean AccEditHelper_CanDeleteShareUser(long jarg1, AccEditHelper jarg1_, long jarg2, AccUserObj jarg2_);
  public static final native boolean AccEditHelper_CanEditShareUser(long jarg1, AccEditHelper jarg1_, long jarg2, AccUserObj jarg2_);
  public static final native boolean AccEditHelper_CanEditTimeLimit(long jarg1, AccUserObj jarg1_);
  public static final native boolean AccEditHelper_Save(long jarg1, AccEditHelper jarg1_, long jarg2, ErrorInfo jarg2_);
  /**
   * Setters return an int status from native code instead of void. The value is passed back
   * unchanged.
   */
  public static final native int AccEditHelper_SetType(long jarg1, AccEditHelper jarg1_, int jarg2);
  public static final native int AccEditHelper_SetCurrId(long jarg1, AccEditHelper jarg1_, int jarg2);
  public static final native int AccEditHelper_SetDesc(long jarg1, AccEditHelper jarg1_, long jarg2, Str jarg2_);
  public static final native int AccEditHelper_SetNote(long jarg1, AccEditHelper jarg1_, long jarg2, Str jarg2_);
  public static final native int AccEditHelper_SetGraceDayStart(long jarg1, AccEditHelper jarg1_, int jarg2);
  public static final native int AccEditHelper_SetGracePeriod(long jarg1, AccEditHelper jarg1_, int jarg2);
  public static final native int AccEditHelper_SetBalanceBegin(long jarg1, AccEditHelper jarg1_, long jarg2);
  public static final native int AccEditHelper_SetCreditlimit(long jarg1, AccEditHelper jarg1_, long jarg2);
  public static final native int AccEditHelper_SetClosed(long jarg1, AccEditHelper jarg1_, boolean jarg2);
  public static final native int AccEditHelper_SetUnbalance(long jarg1, AccEditHelper jarg1_, boolean jarg2);
  public static final native int AccEditHelper_SetSharePassword(long jarg1, AccEditHelper jarg1_, long jarg2, Str jarg2_);
  public static final native int AccEditHelper_SetShareCat(long jarg1, AccEditHelper jarg1_, long jarg2, IntVector jarg2_, boolean jarg3);
  public static final native int AccEditHelper_SetShareProj(long jarg1, AccEditHelper jarg1_, long jarg2, IntVector jarg2_, boolean jarg3);
  public static final native int AccEditHelper_SetSharePayee(long jarg1, AccEditHelper jarg1_, long jarg2, IntVector jarg2_, boolean jarg3);
  public static final native int AccEditHelper_SetShareUser(long jarg1, AccEditHelper jarg1_, long jarg2, AccUserObj jarg2_);
  public static final native int AccEditHelper_AddShareUser(long jarg1, AccEditHelper jarg1_, long jarg2, AccUserObj jarg2_);
  public static final native int AccEditHelper_DeleteShareUser(long jarg1, AccEditHelper jarg1_, long jarg2, AccUserObj jarg2_);
  /**
   * SwapPosition, CorrectBalance and Delete work on accounts named by int ids and need no open
   * editing session. A caller that also holds an editing helper for the same account should reload
   * it after these calls, because the helper is not passed in.
   */
  public static final native boolean AccEditHelper_SwapPosition(int jarg1, int jarg2);
  public static final native boolean AccEditHelper_CorrectBalance__SWIG_0(int jarg1, long jarg2);
  public static final native boolean AccEditHelper_Delete__SWIG_1(int jarg1, long jarg2, ErrorInfo jarg2_);
  public static final native long AccEditHelper_GetShareCatArr(long jarg1, AccEditHelper jarg1_);
  public static final native boolean AccEditHelper_GetShareCatOnly(long jarg1, AccEditHelper jarg1_);
  public static final native long AccEditHelper_GetShareProjArr(long jarg1, AccEditHelper jarg1_);
  public static final native boolean AccEditHelper_GetShareProjOnly(long jarg1, AccEditHelper jarg1_);
  public static final native long AccEditHelper_GetSharePayeeArr(long jarg1, AccEditHelper jarg1_);
  public static final native boolean AccEditHelper_GetSharePayeeOnly(long jarg1, AccEditHelper jarg1_);
  /**
   * These constant getters cross into native code on every call. Their results are not
   * compile-time constants, so they cannot be case labels in a switch. Read each once and keep it
   * if it is compared often.
   */
  public static final native long AccEditHelper_ERROR_SAVE_DESC_EMPTY_get();
  public static final native long AccEditHelper_ERROR_SAVE_CURR_EMPTY_get();
  public static final native long AccEditHelper_ERROR_SAVE_SHARED_BEGIN_BALANCE_get();
  public static final native long AccEditHelper_ERROR_SAVE_SHARED_TO_SERVER_get();
  public static final native long AccEditHelper_ERROR_DELETE_SHARED_TO_SERVER_get();
  public static final native long AccEditHelper_ERROR_SAVE_DATABASE_get();
  public static final native long AccEditHelper_ERROR_SAVE_SALTEDGE_BEGIN_BALANCE_get();
  public static final native long AccEditHelper_ERROR_LOAD_DATABASE_get();
  public static final native long AccEditHelper_ERROR_LOAD_SHARE_PERMISSION_get();
  public static final native long AccEditHelper_ERROR_EDIT_SHARE_PERMISSION_get();
  public static final native long AccEditHelper_ERROR_DELETE_DATABASE_get();
  public static final native long AccEditHelper_ERROR_DELETE_SALTEDGE_get();
  public static final native long AccEditHelper_ERROR_UNKNOWN_get();
  public static final native long AccEditHelper_ERROR_NONE_get();
  /**
   * Fields of list items are read through per-field getters. Each read is a separate native call
   * against the item's current native state.
   */
  public static final native int AccGroupItem_id_get(long jarg1, AccGroupItem jarg1_);
  public static final native long AccGroupItem_desc_get(long jarg1, AccGroupItem jarg1_);
  public static final native int AccGroupItem_icon_get(long jarg1, AccGroupItem jarg1_);
  public static final native long AccGroupEditHelper_VIEW_ICON_get();
  public static final native long AccGroupEditHelper_VIEW_DESC_get();
  public static final native long AccGroupEditHelper_VIEW_ACC_ARR_get();
  public static final native boolean AccGroupEditHelper_StartNew(long jarg1, AccGroupEditHelper jarg1_, long jarg2, ErrorInfo jarg2_);
  public static final native boolean AccGroupEditHelper_StartEdit(long jarg1, AccGroupEditHelper jarg1_, int jarg2, long jarg3, ErrorInfo jarg3_);
  public static final native boolean AccGroupEditHelper_Save(long jarg1, AccGroupEditHelper jarg1_, long jarg2, ErrorInfo jarg2_);
  public static final native boolean AccGroupEditHelper_Delete(int jarg1, long jarg2, ErrorInfo jarg2_);
  public static final native int AccGroupEditHelper_GetId(long jarg1, AccGroupEditHelper jarg1_);
  public static final native long AccGroupEditHelper_GetDesc(long jarg1, AccGroupEditHelper jarg1_);
  public static final native void AccGroupEditHelper_GetAccountArr__SWIG_1(long jarg1, AccGroupEditHelper jarg1_, long jarg2, IntVector jarg2_);
  public static final native int AccGroupEditHelper_SetDesc(long jarg1, AccGroupEditHelper jarg1_, long jarg2, Str jarg2_);
  public static final native int AccGroupEditHelper_SetAccountArr(long jarg1, AccGroupEditHelper jarg1_, long jarg2, IntVector jarg2_);
  public static final native long AccGroupEditHelper_ERROR_DESC_EXIST_get();
  public static final native long AccGroupEditHelper_ERROR_DESC_EMPTY_get();
  public static final native long AccGroupEditHelper_ERROR_SAVE_DATABASE_get();
  public static final native long AccGroupEditHelper_ERROR_LOAD_DATABASE_get();
  public static final native long AccGroupEditHelper_ERROR_DELETE_DATABASE_get();
  public static final native long AccGroupEditHelper_ERROR_UNKNOWN_get();
  public static final native long AccGroupEditHelper_ERROR_NONE_get();
  public static final native long AccGroupListHelper_GROUP_ID_BANK_get();
  public static final native long AccGroupListHelper_GROUP_ID_CASH_get();
  public static final native long AccGroupListHelper_GROUP_ID_CREDIT_CARD_get();
  public static final native long AccGroupListHelper_ICON_USER1_get();
  public static final native long AccGroupListHelper_ICON_USER2_get();
  public static final native long AccGroupListHelper_ICON_USER3_get();
  public static final native long AccGroupListHelper_ICON_USER4_get();
  public static final native long AccGroupListHelper_ICON_USER5_get();
  public static final native long AccGroupListHelper_ICON_USER6_get();
  public static final native long AccGroupListHelper_ICON_BANK_get();
  public static final native long AccGroupListHelper_ICON_CASH_get();
  public static final native long AccGroupListHelper_ICON_CREDIT_CARD_get();
  public static final native long AccGroupListHelper_SORT_DESC_get();
  public static final native long AccGroupListHelper_SORT_MANUAL_get();
  /**
   * The last long argument has no proxy paired with it, so it is passed through as a plain value
   * and not as an object address.
   */
  public static final native int AccGroupListHelper_GetList__SWIG_1(long jarg1, IntVector jarg1_, long jarg2, Str jarg2_, boolean jarg3, long jarg4);
  public static final native void AccGroupListHelper_GetItem(long jarg1, AccGroupItem jarg1_, int jarg2);
  public static final native void AccGroupListHelper_GetTotalBalance(long jarg1, Amount jarg1_);
  public static final native void AccGroupListHelper_GetGroupAccounts__SWIG_1(long jarg1, IntVector jarg1_, int jarg2, long jarg3, Str jarg3_, long jarg4, boolean jarg5);
  public static final native void AccGroupListHelper_GetGroupBalance__SWIG_0(long jarg1, Amount jarg1_, int jarg2, boolean jarg3);
  public static final native void AccGroupListHelper_GetGroupAccounts__SWIG_4(long jarg1, IntVector jarg1_, int jarg2);
  public static final native int AccListItem_type_get(long jarg1, AccListItem jarg1_);
  public static final native int AccListItem_id_get(long jarg1, AccListItem jarg1_);
  public static final native long AccListItem_desc1_get(long jarg1, AccListItem jarg1_);
  public static final native long AccListItem_desc2_get(long jarg1, AccListItem jarg1_);
  public static final native long AccListItem_balance_get(long jarg1, AccListItem jarg1_);
  public static final native long AccListItem_info_get(long jarg1, AccListItem jarg1_);
  public static final native long AccListItem_GENERIC_get();
  public static final native long AccListItem_SHARED_get();
  public static final native long AccListItem_UNBALANCED_get();
  public static final native long AccListItem_CLOSED_get();
  public static final native long AccListItem_INACTIVE_get();
  public static final native long AccListItem_CREDIT_CARD_get();
  public static final native long AccListItem_CREDIT_LIMIT_EMPTY_get();
  public static final native long AccListItem_SALTEDGE_get();
  public static final native long AccListItem_SYNC_NOW_get();
  public static final native boolean AccListHelper_GetItem__SWIG_1(long jarg1, AccListItem jarg1_, int jarg2);
  public static final native void AccListHelper_GetList__SWIG_0(long jarg1, AccListHelper jarg1_, long jarg2, IntVector jarg2_, long jarg3, boolean jarg4);
  /**
   * Overloads of one native function get separate entry points that differ only in the __SWIG_
   * suffix. Each suffix takes a different parameter list, so one cannot stand in for another.
   */
  public static final native void AccListHelper_GetList__SWIG_2(long jarg1, AccListHelper jarg1_, long jarg2, IntVector jarg2_);
  public static final native long AccUserObj_name_get(long jarg1, AccUserObj jarg1_);
  public static final native void AccUserObj_name_set(long jarg1, AccUserObj jarg1_, long jarg2, Str jarg2_);
  public static final native long AccUserObj_email_get(long jarg1, AccUserObj jarg1_);
  public static final native void AccUserObj_email_set(long jarg1, AccUserObj jarg1_, long jarg2, Str jarg2_);
  public static final native int AccUserObj_permission_get(long jarg1, AccUserObj jarg1_);
  public static final native void AccUserObj_permission_set(long jarg1, AccUserObj jarg1_, int jarg2);
  public static final native int AccUserObj_time_limit_get(long jarg1, AccUserObj jarg1_);
  public static final native void AccUserObj_time_limit_set(long jarg1, AccUserObj jarg1_, int jarg2);
  /**
   * size returns a long but get takes an int index. Only indices from 0 to size - 1 are valid, and
   * positions above Integer.MAX_VALUE cannot be reached through this binding.
   */
  public static final native long AccUserObjVector_size(long jarg1, AccUserObjVector jarg1_);
  public static final native long AccUserObjVector_get(long jarg1, AccUserObjVector jarg1_, int jarg2);
  /**
   * The Account_F_ field masks come back as BigInteger because the native values are unsigned
   * 64-bit. A mask with the top bit set would turn negative in a Java long. Combine masks with
   * BigInteger.or and test them with BigInteger.and, without converting to long first.
   */
  public static final native BigInteger Account_F_ALL_get();
  public static final native BigInteger Account_F_ADD_JSON_get();
  public static final native BigInteger Account_F_TYPE_get();
  public static final native BigInteger Account_F_CURR_ID_get();
  public static final native BigInteger Account_F_DESC_ALIAS_get();
  public static final native BigInteger Account_F_DESC_get();
  public static final native BigInteger Account_F_NOTE_get();
  public static final native BigInteger Account_F_SYNC_BANK_ID_get();
  public static final native BigInteger Account_F_SYNC_BANK_ACC_get();
  public static final native BigInteger Account_F_SYNC_BANK_LOGIN_get();
  public static final native BigInteger Account_F_SYNC_BANK_PASS_get();
  public static final native BigInteger Account_F_SYNC_BANK_LASTDATE_get();
  public static final native BigInteger Account_F_SYNC_BANK_LASTTRAN_get();
  public static final native BigInteger Account_F_SE_ACC_ID_get();
  public static final native BigInteger Account_F_SE_LOGIN_ID_get();
  public static final native BigInteger Account_F_SE_LAST_TRAN_ID_get();
  public static final native BigInteger Account_F_SHARE_CAT_get();
  public static final native BigInteger Account_F_SHARE_PROJ_get();
  public static final native BigInteger Account_F_SHARE_PAYEE_get();
  public static final native BigInteger Account_F_NOTE_INTERNAL_get();
  public static final native BigInteger Account_F_UNBALANCE_get();
  public static final native BigInteger Account_F_DATE_CREATED_get();
  public static final native BigInteger Account_F_LAST_CLEANED_TRAN_get();
  public static final native BigInteger Account_F_SORT_INDEX_get();
  public static final native BigInteger Account_F_CLOSED_get();
  public static final native BigInteger Account_F_ID_get();
  public static final native BigInteger Account_F_GUID_get();
  public static final native BigInteger Account_F_SYNC_BANK_RECENTTRAN_get();
  public static final native BigInteger Account_F_BALANCE_BEGIN_get();
  public static final native BigInteger Account_F_BALANCE_FIX_get();
  public static final native BigInteger Account_F_BALANCE_get();
  public static final native BigInteger Account_F_BALANCE_AVAILABLE_get();
  public static final native BigInteger Account_F_BALANCE_MIN_get();
  public static final native BigInteger Account_F_CREDIT_LIMIT_get();
  public static final native BigInteger Account_F_SHARE_PASS_HASH_get();
  public static final native BigInteger Account_F_SHARE_GUID_get();
  public static final native BigInteger Account_F_SE_JSON_get();
  public static final native BigInteger Account_F_SHARE_USERS_get();
  public static final native long AccListHelper_SORT_DESC_get();
  public static final native long AccListHelper_SORT_MANUAL_get();
  public static final native void AccListHelper_GetBankItem(long jarg1, BankItem jarg1_, int jarg2);
  public static final native void AccListHelper_GetBankList__SWIG_0(long jarg1, IntVector jarg1_, boolean jarg2);
  public static final native void AccListHelper_GetBankAccountItem(long jarg1, BankAccountItem jarg1_, int jarg2);
  public static final native void AccListHelper_GetBankAccounts(long jarg1, IntVector jarg1_, int jarg2);
  public static final native long AccListHelper_GetProviderName(int jarg1);
  public static final native int AccListHelper_GetCurrId(int jarg1);
  public static final native long AccListHelper_GetCurrIso(int jarg1);
  public static final native long AccListHelper_F_ALL_get();
  public static final native long AccListHelper_F_TYPE_get();
  public static final native long AccListHelper_F_DESC1_get();
  public static final native long AccListHelper_F_DESC2_get();
  public static final native long AccListHelper_F_BALANCE_get();
  public static final native long AccListHelper_F_INFO_get();
  /**
   * Permission and account type values are plain ints, list flags are longs and field masks are
   * BigIntegers. Keep each kind in its own type when comparing, so that sign and width stay
   * intact.
   */
  public static final native int Account_pmRead_get();
  public static final native int Account_pmReadAdd_get();
  public static final native int Account_pmAdd_get();
  public static final native int Account_pmEdit_get();
  public static final native int Account_pmOwner_get();
  public static final native int Account_pmNoshare_get();
  public static final native long Account_PermissionToStr(int jarg1);
  public static final native long Account_SORT_DESC_get();
  public static final native long Account_SORT_MANUAL_get();
  public static final native int Account_actUnassigned_get();
  public static final native int Account_actAsset_get();
  public static final native int Account_actLiability_get();
  public static final native int Account_actReceivable_get();
  public static final native int Account_actTaxliability_get();
  public static final native int Account_actInvestment_get();
  public static final native int Account_actBank_get();
  public static final native int Account_actCash_get();
  public static final native int Account_actCreditCard_get();
  public static final native int Account_actLoan_get();
  public static final native int Account_actSaving_get();
  public static final native int Account_actDebitCard_get();
  public static final native int Account_P_ACCOUNT_READ_get();
  public static final native int Account_P_ACCOUNT_UPDATE_get();
  public static final native int Account_P_ACCOUNT_DELETE_get();
  public static final native int Account_P_TRANSACTION_READ_get();
  public static final native int Account_P_TRANSACTION_CREATE_get();
  public static final native int Account_P_TRANSACTION_UPDATE_get();
  public static final native int Account_P_TRANSACTION_DELETE_get();
  public static final native int Account_FIELD_OK_get();
  public static final native int Account_FIELD_WRONG_CURR_get();
  public static final native int Account_FIELD_WRONG_NAME_get();
  /**
   * This constant is the only one that comes back as a Java String. The other constants return
   * numbers or native addresses.
   */
  public static final native String AMOUNT_STR_FUNC_get();
  /**
   * This is the only entry that converts an id to another id. It takes a plain int and no object,
   * so it can be called at any time after the library is loaded.
   */
  public static final native int Account_IdToSELoginId(int id);
  /**
   * The advice list is written into the AdviceInfoVector the caller passes in, and the boolean
   * argument is forwarded to native code unchanged.
   */
  public static final native void AdviceHelper_GetList(long jarg1, AdviceInfoVector jarg1_, boolean jarg2);
  public static final native void AdviceHelper_CreateBudget();
  public static final native void AdviceHelper_CreateTags();
  public static final native long AdviceHelper_GetFilterUncategory();
  public static final native long AdviceHelper_GetFilterReportMonth();
  /**
   * Marking advice as done takes an int and a raw long with no proxy paired with it, so the long
   * is passed as a plain value.
   */
  public static final native void AdviceHelper_AdviceDone__SWIG_0(int jarg1, long jarg2);

}
