package com.valtenia.cashorganizer.core;

import com.valtenia.cashorganizer.infrastructure.PlatformHelper;

import java.math.BigDecimal;
import java.math.BigInteger;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.TimeZone;

// Engine entry points for account editing, account and group lists, account users, and advice.
public class COEngine_WrapperJNI {
  /**
   * A method with a body runs in the Java engine of this package (EngineHandles, EngineDb,
   * EngineLocal, EngineCalc); the names and signatures are the ones SWIG gave them. A method still
   * declared native has no implementation yet, and calling it throws UnsatisfiedLinkError.
   */
  private static EngineReg.Record regRecord(long handle) {
    if (handle == 0)
      return null;
    EngineReg.Record record = new EngineReg.Record();
    record.copy(EngineHandles.<EngineReg.Record>get(handle));
    return record;
  }

  private static EngineReport.Filter filter(long handle) {
    return EngineHandles.get(handle);
  }

  public static final long AccEditHelper_VIEW_DESC_get() { return 1L; }
  public static final long AccEditHelper_VIEW_TYPE_get() { return 2L; }
  public static final long AccEditHelper_VIEW_NOTE_get() { return 4L; }
  public static final long AccEditHelper_VIEW_CURR_get() { return 8L; }
  public static final long AccEditHelper_VIEW_GRACE_INFO_get() { return 0x10L; }
  public static final long AccEditHelper_VIEW_BALANCE_BEGIN_get() { return 0x20L; }
  public static final long AccEditHelper_VIEW_CREDITLIMIT_get() { return 0x40L; }
  public static final long AccEditHelper_VIEW_CLOSED_get() { return 0x80L; }
  public static final long AccEditHelper_VIEW_UNBALANCE_get() { return 0x100L; }
  public static final long AccEditHelper_VIEW_SELOGIN_get() { return 0x200L; }
  public static final long AccEditHelper_VIEW_SHARE_PASSWORD_get() { return 0x400L; }
  public static final long AccEditHelper_VIEW_SHARE_CAT_get() { return 0x800L; }
  public static final long AccEditHelper_VIEW_SHARE_PROJ_get() { return 0x1000L; }
  public static final long AccEditHelper_VIEW_SHARE_PAYEE_get() { return 0x2000L; }
  public static final long AccEditHelper_VIEW_SHARE_USERS_get() { return 0x4000L; }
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
   * These constant getters return the engine's values. Their results are not
   * compile-time constants, so they cannot be case labels in a switch. Read each once and keep it
   * if it is compared often.
   */
  public static final long AccEditHelper_ERROR_SAVE_DESC_EMPTY_get() { return 1L; }
  public static final long AccEditHelper_ERROR_SAVE_CURR_EMPTY_get() { return 2L; }
  public static final long AccEditHelper_ERROR_SAVE_SHARED_BEGIN_BALANCE_get() { return 3L; }
  public static final long AccEditHelper_ERROR_SAVE_SHARED_TO_SERVER_get() { return 4L; }
  public static final long AccEditHelper_ERROR_DELETE_SHARED_TO_SERVER_get() { return 5L; }
  public static final long AccEditHelper_ERROR_SAVE_DATABASE_get() { return 6L; }
  public static final long AccEditHelper_ERROR_SAVE_SALTEDGE_BEGIN_BALANCE_get() { return 7L; }
  public static final long AccEditHelper_ERROR_LOAD_DATABASE_get() { return 8L; }
  public static final long AccEditHelper_ERROR_LOAD_SHARE_PERMISSION_get() { return 9L; }
  public static final long AccEditHelper_ERROR_EDIT_SHARE_PERMISSION_get() { return 10L; }
  public static final long AccEditHelper_ERROR_DELETE_DATABASE_get() { return 11L; }
  public static final long AccEditHelper_ERROR_DELETE_SALTEDGE_get() { return 12L; }
  public static final long AccEditHelper_ERROR_UNKNOWN_get() { return 13L; }
  public static final long AccEditHelper_ERROR_NONE_get() { return 0L; }
  /**
   * Fields of list items are read through per-field getters. Each read is a separate native call
   * against the item's current native state.
   */
  public static final native int AccGroupItem_id_get(long jarg1, AccGroupItem jarg1_);
  public static final native long AccGroupItem_desc_get(long jarg1, AccGroupItem jarg1_);
  public static final native int AccGroupItem_icon_get(long jarg1, AccGroupItem jarg1_);
  public static final long AccGroupEditHelper_VIEW_ICON_get() { return 1L; }
  public static final long AccGroupEditHelper_VIEW_DESC_get() { return 2L; }
  public static final long AccGroupEditHelper_VIEW_ACC_ARR_get() { return 4L; }
  public static final native boolean AccGroupEditHelper_StartNew(long jarg1, AccGroupEditHelper jarg1_, long jarg2, ErrorInfo jarg2_);
  public static final native boolean AccGroupEditHelper_StartEdit(long jarg1, AccGroupEditHelper jarg1_, int jarg2, long jarg3, ErrorInfo jarg3_);
  public static final native boolean AccGroupEditHelper_Save(long jarg1, AccGroupEditHelper jarg1_, long jarg2, ErrorInfo jarg2_);
  public static final native boolean AccGroupEditHelper_Delete(int jarg1, long jarg2, ErrorInfo jarg2_);
  public static final native int AccGroupEditHelper_GetId(long jarg1, AccGroupEditHelper jarg1_);
  public static final native long AccGroupEditHelper_GetDesc(long jarg1, AccGroupEditHelper jarg1_);
  public static final native void AccGroupEditHelper_GetAccountArr__SWIG_1(long jarg1, AccGroupEditHelper jarg1_, long jarg2, IntVector jarg2_);
  public static final native int AccGroupEditHelper_SetDesc(long jarg1, AccGroupEditHelper jarg1_, long jarg2, Str jarg2_);
  public static final native int AccGroupEditHelper_SetAccountArr(long jarg1, AccGroupEditHelper jarg1_, long jarg2, IntVector jarg2_);
  public static final long AccGroupEditHelper_ERROR_DESC_EXIST_get() { return 1L; }
  public static final long AccGroupEditHelper_ERROR_DESC_EMPTY_get() { return 2L; }
  public static final long AccGroupEditHelper_ERROR_SAVE_DATABASE_get() { return 3L; }
  public static final long AccGroupEditHelper_ERROR_LOAD_DATABASE_get() { return 4L; }
  public static final long AccGroupEditHelper_ERROR_DELETE_DATABASE_get() { return 5L; }
  public static final long AccGroupEditHelper_ERROR_UNKNOWN_get() { return 6L; }
  public static final long AccGroupEditHelper_ERROR_NONE_get() { return 0L; }
  public static final long AccGroupListHelper_GROUP_ID_BANK_get() { return -1L; }
  public static final long AccGroupListHelper_GROUP_ID_CASH_get() { return -3L; }
  public static final long AccGroupListHelper_GROUP_ID_CREDIT_CARD_get() { return -2L; }
  public static final long AccGroupListHelper_ICON_USER1_get() { return 1L; }
  public static final long AccGroupListHelper_ICON_USER2_get() { return 2L; }
  public static final long AccGroupListHelper_ICON_USER3_get() { return 3L; }
  public static final long AccGroupListHelper_ICON_USER4_get() { return 4L; }
  public static final long AccGroupListHelper_ICON_USER5_get() { return 5L; }
  public static final long AccGroupListHelper_ICON_USER6_get() { return 6L; }
  public static final long AccGroupListHelper_ICON_BANK_get() { return 7L; }
  public static final long AccGroupListHelper_ICON_CASH_get() { return 8L; }
  public static final long AccGroupListHelper_ICON_CREDIT_CARD_get() { return 9L; }
  public static final long AccGroupListHelper_SORT_DESC_get() { return 1L; }
  public static final long AccGroupListHelper_SORT_MANUAL_get() { return 2L; }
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
  public static final long AccListItem_GENERIC_get() { return 1L; }
  public static final long AccListItem_SHARED_get() { return 0x100L; }
  public static final long AccListItem_UNBALANCED_get() { return 0x10L; }
  public static final long AccListItem_CLOSED_get() { return 0x20L; }
  public static final long AccListItem_INACTIVE_get() { return 8L; }
  public static final long AccListItem_CREDIT_CARD_get() { return 0x40L; }
  public static final long AccListItem_CREDIT_LIMIT_EMPTY_get() { return 0x80L; }
  public static final long AccListItem_SALTEDGE_get() { return 2L; }
  public static final long AccListItem_SYNC_NOW_get() { return 4L; }
  public static final native boolean AccListHelper_GetItem__SWIG_1(long jarg1, AccListItem jarg1_, int jarg2);
  public static final void AccListHelper_GetList__SWIG_0(long jarg1, AccListHelper jarg1_, long jarg2, IntVector jarg2_, long jarg3, boolean jarg4) {
    EngineHandles.<List<Integer>>get(jarg2).addAll(EngineOverview.accounts(jarg3, jarg4));
  }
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
   * The Account_F_ field masks come back as BigInteger because the masks are unsigned
   * 64-bit. A mask with the top bit set would turn negative in a Java long. Combine masks with
   * BigInteger.or and test them with BigInteger.and, without converting to long first.
   */
  public static final BigInteger Account_F_ALL_get() { return new BigInteger("FFFFFFFFFFFFFFFF", 16); }
  public static final BigInteger Account_F_ADD_JSON_get() { return BigInteger.ONE.shiftLeft(0); }
  public static final BigInteger Account_F_TYPE_get() { return BigInteger.ONE.shiftLeft(1); }
  public static final BigInteger Account_F_CURR_ID_get() { return BigInteger.ONE.shiftLeft(2); }
  public static final BigInteger Account_F_DESC_ALIAS_get() { return BigInteger.ONE.shiftLeft(3); }
  public static final BigInteger Account_F_DESC_get() { return BigInteger.ONE.shiftLeft(4); }
  public static final BigInteger Account_F_NOTE_get() { return BigInteger.ONE.shiftLeft(5); }
  public static final BigInteger Account_F_SYNC_BANK_ID_get() { return BigInteger.ONE.shiftLeft(6); }
  public static final BigInteger Account_F_SYNC_BANK_ACC_get() { return BigInteger.ONE.shiftLeft(7); }
  public static final BigInteger Account_F_SYNC_BANK_LOGIN_get() { return BigInteger.ONE.shiftLeft(8); }
  public static final BigInteger Account_F_SYNC_BANK_PASS_get() { return BigInteger.ONE.shiftLeft(9); }
  public static final BigInteger Account_F_SYNC_BANK_LASTDATE_get() { return BigInteger.ONE.shiftLeft(10); }
  public static final BigInteger Account_F_SYNC_BANK_LASTTRAN_get() { return BigInteger.ONE.shiftLeft(11); }
  public static final BigInteger Account_F_SE_ACC_ID_get() { return BigInteger.ONE.shiftLeft(12); }
  public static final BigInteger Account_F_SE_LOGIN_ID_get() { return BigInteger.ONE.shiftLeft(13); }
  public static final BigInteger Account_F_SE_LAST_TRAN_ID_get() { return BigInteger.ONE.shiftLeft(14); }
  public static final BigInteger Account_F_SHARE_CAT_get() { return BigInteger.ONE.shiftLeft(15); }
  public static final BigInteger Account_F_SHARE_PROJ_get() { return BigInteger.ONE.shiftLeft(16); }
  public static final BigInteger Account_F_SHARE_PAYEE_get() { return BigInteger.ONE.shiftLeft(17); }
  public static final BigInteger Account_F_NOTE_INTERNAL_get() { return BigInteger.ONE.shiftLeft(18); }
  public static final BigInteger Account_F_UNBALANCE_get() { return BigInteger.ONE.shiftLeft(19); }
  public static final BigInteger Account_F_DATE_CREATED_get() { return BigInteger.ONE.shiftLeft(20); }
  public static final BigInteger Account_F_LAST_CLEANED_TRAN_get() { return BigInteger.ONE.shiftLeft(21); }
  public static final BigInteger Account_F_SORT_INDEX_get() { return BigInteger.ONE.shiftLeft(22); }
  public static final BigInteger Account_F_CLOSED_get() { return BigInteger.ONE.shiftLeft(23); }
  public static final BigInteger Account_F_ID_get() { return BigInteger.ONE.shiftLeft(24); }
  public static final BigInteger Account_F_GUID_get() { return BigInteger.ONE.shiftLeft(25); }
  public static final BigInteger Account_F_SYNC_BANK_RECENTTRAN_get() { return BigInteger.ONE.shiftLeft(26); }
  public static final BigInteger Account_F_BALANCE_BEGIN_get() { return BigInteger.ONE.shiftLeft(27); }
  public static final BigInteger Account_F_BALANCE_FIX_get() { return BigInteger.ONE.shiftLeft(28); }
  public static final BigInteger Account_F_BALANCE_get() { return BigInteger.ONE.shiftLeft(29); }
  public static final BigInteger Account_F_BALANCE_AVAILABLE_get() { return BigInteger.ONE.shiftLeft(30); }
  public static final BigInteger Account_F_BALANCE_MIN_get() { return BigInteger.ONE.shiftLeft(31); }
  public static final BigInteger Account_F_CREDIT_LIMIT_get() { return BigInteger.ONE.shiftLeft(32); }
  public static final BigInteger Account_F_SHARE_PASS_HASH_get() { return BigInteger.ONE.shiftLeft(33); }
  public static final BigInteger Account_F_SHARE_GUID_get() { return BigInteger.ONE.shiftLeft(34); }
  public static final BigInteger Account_F_SE_JSON_get() { return BigInteger.ONE.shiftLeft(35); }
  public static final BigInteger Account_F_SHARE_USERS_get() { return BigInteger.ONE.shiftLeft(36); }
  public static final long AccListHelper_SORT_DESC_get() { return 1L; }
  public static final long AccListHelper_SORT_MANUAL_get() { return 2L; }
  public static final void AccListHelper_GetBankItem(long jarg1, BankItem jarg1_, int jarg2) {
    EngineSe.bank(EngineHandles.<EngineHandles.ItemData>get(jarg1), jarg2);
  }
  public static final void AccListHelper_GetBankList__SWIG_0(long jarg1, IntVector jarg1_, boolean jarg2) {
    EngineHandles.<List<Integer>>get(jarg1).addAll(EngineSe.banks(jarg2));
  }
  public static final native void AccListHelper_GetBankAccountItem(long jarg1, BankAccountItem jarg1_, int jarg2);
  public static final native void AccListHelper_GetBankAccounts(long jarg1, IntVector jarg1_, int jarg2);
  public static final native long AccListHelper_GetProviderName(int jarg1);
  public static final native int AccListHelper_GetCurrId(int jarg1);
  public static final native long AccListHelper_GetCurrIso(int jarg1);
  public static final long AccListHelper_F_ALL_get() { return 0xFFFFFFFFL; }
  public static final long AccListHelper_F_TYPE_get() { return 1L; }
  public static final long AccListHelper_F_DESC1_get() { return 2L; }
  public static final long AccListHelper_F_DESC2_get() { return 4L; }
  public static final long AccListHelper_F_BALANCE_get() { return 8L; }
  public static final long AccListHelper_F_INFO_get() { return 0x10L; }
  /**
   * Permission and account type values are plain ints, list flags are longs and field masks are
   * BigIntegers. Keep each kind in its own type when comparing, so that sign and width stay
   * intact.
   */
  public static final int Account_pmRead_get() { return 3; }
  public static final int Account_pmReadAdd_get() { return 4; }
  public static final int Account_pmAdd_get() { return 5; }
  public static final int Account_pmEdit_get() { return 2; }
  public static final int Account_pmOwner_get() { return 1; }
  public static final int Account_pmNoshare_get() { return 0; }
  public static final native long Account_PermissionToStr(int jarg1);
  public static final long Account_SORT_DESC_get() { return 1L; }
  public static final long Account_SORT_MANUAL_get() { return 2L; }
  public static final int Account_actUnassigned_get() { return 0; }
  public static final int Account_actAsset_get() { return 3; }
  public static final int Account_actLiability_get() { return 6; }
  public static final int Account_actReceivable_get() { return 8; }
  public static final int Account_actTaxliability_get() { return 9; }
  public static final int Account_actInvestment_get() { return 5; }
  public static final int Account_actBank_get() { return 1; }
  public static final int Account_actCash_get() { return 2; }
  public static final int Account_actCreditCard_get() { return 10; }
  public static final int Account_actLoan_get() { return 7; }
  public static final int Account_actSaving_get() { return 11; }
  public static final int Account_actDebitCard_get() { return 4; }
  public static final int Account_P_ACCOUNT_READ_get() { return 1; }
  public static final int Account_P_ACCOUNT_UPDATE_get() { return 2; }
  public static final int Account_P_ACCOUNT_DELETE_get() { return 4; }
  public static final int Account_P_TRANSACTION_READ_get() { return 8; }
  public static final int Account_P_TRANSACTION_CREATE_get() { return 16; }
  public static final int Account_P_TRANSACTION_UPDATE_get() { return 32; }
  public static final int Account_P_TRANSACTION_DELETE_get() { return 64; }
  public static final int Account_FIELD_OK_get() { return 0; }
  public static final int Account_FIELD_WRONG_CURR_get() { return 1; }
  public static final int Account_FIELD_WRONG_NAME_get() { return 2; }
  /**
   * This constant is the only one that comes back as a Java String. The other constants return
   * numbers or handles.
   */
  public static final String AMOUNT_STR_FUNC_get() { return "amount_str"; }
  /**
   * This is the only entry that converts an id to another id. It takes a plain int and no object,
   * so it can be called at any time after the library is loaded.
   */
  public static final native int Account_IdToSELoginId(int id);
  /**
   * The advice list is written into the AdviceInfoVector the caller passes in; the boolean does not
   * change which advice is given.
   */
  public static final void AdviceHelper_GetList(long jarg1, AdviceInfoVector jarg1_, boolean jarg2) {
    EngineHandles.<List<EngineAdvice.Info>>get(jarg1).addAll(EngineAdvice.list());
  }
  public static final native void AdviceHelper_CreateBudget();
  public static final native void AdviceHelper_CreateTags();
  public static final native long AdviceHelper_GetFilterUncategory();
  public static final native long AdviceHelper_GetFilterReportMonth();
  /**
   * Marking advice as done takes an int and a raw long with no proxy paired with it, so the long
   * is passed as a plain value.
   */
  public static final native void AdviceHelper_AdviceDone__SWIG_0(int jarg1, long jarg2);


  /**
   * Instance calls take the engine object's handle followed by the Java object that holds it.
   * Passing the object keeps it reachable, so its handle cannot be released while the call runs.
   */
  public final static long AdviceInfoVector_get(long jarg1, AdviceInfoVector jarg1_, int jarg2) {
    return EngineHandles.ref(EngineHandles.<List<EngineAdvice.Info>>get(jarg1).get(jarg2));
  }
  /**
   * size returns a long while get takes an int index, so valid indexes run from 0 to size minus
   * one, and a size beyond the int range cannot be fully walked with get.
   */
  public final static long AdviceInfoVector_size(long jarg1, AdviceInfoVector jarg1_) {
    return EngineHandles.<List<?>>get(jarg1).size();
  }

  /**
   * Getters that return long hand back a native address, and the caller has to wrap it in the
   * matching Java type before use.
   */
  public final static long AdviceInfo_title_get(long jarg1, AdviceInfo jarg1_) {
    return EngineHandles.ref(EngineHandles.<EngineAdvice.Info>get(jarg1).title);
  }
  /**
   * Str setters take both the address and the Str object, for the same reachability reason as the
   * other instance calls.
   */
  public final static native void AdviceInfo_title_set(long jarg1, AdviceInfo jarg1_, long jarg2, Str jarg2_);
  public final static long AdviceInfo_msg_short_get(long jarg1, AdviceInfo jarg1_) {
    return EngineHandles.ref(EngineHandles.<EngineAdvice.Info>get(jarg1).msgShort);
  }
  public final static native void AdviceInfo_msg_short_set(long jarg1, AdviceInfo jarg1_, long jarg2, Str jarg2_);
  public final static long AdviceInfo_msg_long_get(long jarg1, AdviceInfo jarg1_) {
    return EngineHandles.ref(EngineHandles.<EngineAdvice.Info>get(jarg1).msgLong);
  }
  public final static native void AdviceInfo_msg_long_set(long jarg1, AdviceInfo jarg1_, long jarg2, Str jarg2_);
  public final static long AdviceInfo_btn_get(long jarg1, AdviceInfo jarg1_) {
    return EngineHandles.ref(EngineHandles.<EngineAdvice.Info>get(jarg1).btn);
  }
  public final static native void AdviceInfo_btn_set(long jarg1, AdviceInfo jarg1_, long jarg2, Str jarg2_);
  public final static int AdviceInfo_type_get(long jarg1, AdviceInfo jarg1_) {
    return EngineHandles.<EngineAdvice.Info>get(jarg1).type;
  }
  public final static native void AdviceInfo_type_set(long jarg1, AdviceInfo jarg1_, int jarg2);
  public final static long AdviceInfo_param1_get(long jarg1, AdviceInfo jarg1_) {
    return EngineHandles.<EngineAdvice.Info>get(jarg1).param1;
  }
  public final static native void AdviceInfo_param1_set(long jarg1, AdviceInfo jarg1_, long jarg2);

  public final static boolean Amount_negative_get(long jarg1, Amount jarg1_) {
    return EngineHandles.<EngineHandles.AmountData>get(jarg1).negative;
  }
  /**
   * val is the amount in hundredths and negative its sign; str comes back as the handle of a Str
   * that the Amount owns.
   */
  public final static long Amount_val_get(long jarg1, Amount jarg1_) {
    return EngineHandles.<EngineHandles.AmountData>get(jarg1).val;
  }
  public final static long Amount_str_get(long jarg1, Amount jarg1_) {
    return EngineHandles.ref(EngineHandles.<EngineHandles.AmountData>get(jarg1).str);
  }

  public final static native long AutorizeFieldVector_get(long jarg1, AutorizeFieldVector jarg1_, int jarg2);
  public final static native long AutorizeFieldVector_size(long jarg1, AutorizeFieldVector jarg1_);

  /**
   * Constant getters take no arguments and return the engine's value, so callers hold no literal
   * that could drift from the engine's definition.
   */
  public final static long BankAccountItem_GENERIC_get() { return 1L; }
  public final static long BankAccountItem_SALTEDGE_get() { return 2L; }
  public final static native int BankAccountItem_id_get(long jarg1, BankAccountItem jarg1_);
  public final static native int BankAccountItem_type_get(long jarg1, BankAccountItem jarg1_);
  public final static native long BankAccountItem_desc1_get(long jarg1, BankAccountItem jarg1_);
  public final static native long BankAccountItem_desc2_get(long jarg1, BankAccountItem jarg1_);
  public final static native long BankAccountItem_balance_get(long jarg1, BankAccountItem jarg1_);

  public final static long BankItem_CREATING_get() { return 0x10L; }
  public final static long BankItem_INACTIVE_get() { return 8L; }
  public final static long BankItem_SALTEDGE_get() { return 2L; }
  public final static long BankItem_GENERIC_get() { return 1L; }
  public final static long BankItem_SYNC_NOW_get() { return 4L; }
  public final static int BankItem_id_get(long jarg1, BankItem jarg1_) {
    return EngineHandles.<EngineHandles.ItemData>get(jarg1).id;
  }
  public final static int BankItem_type_get(long jarg1, BankItem jarg1_) {
    return EngineHandles.<EngineHandles.ItemData>get(jarg1).type;
  }
  public final static long BankItem_desc1_get(long jarg1, BankItem jarg1_) {
    return EngineHandles.ref(EngineHandles.<EngineHandles.ItemData>get(jarg1).desc1);
  }
  public final static long BankItem_desc2_get(long jarg1, BankItem jarg1_) {
    return EngineHandles.ref(EngineHandles.<EngineHandles.ItemData>get(jarg1).desc2);
  }
  public final static long BankItem_info_get(long jarg1, BankItem jarg1_) {
    return EngineHandles.ref(EngineHandles.<EngineHandles.ItemData>get(jarg1).info);
  }

  /**
   * Converts a BudgetCatListItem address to the address of its base class. With C++ inheritance
   * the two addresses may differ, so the raw pointer must not be reused as the base without this
   * call.
   */
  public final static native long BudgetCatListItem_SWIGUpcast(long jarg1);
  public final static native boolean BudgetCatListItem_used_in_budget_get(long jarg1, BudgetCatListItem jarg1_);
  public final static native long BudgetCatListItem_full_desc_get(long jarg1, BudgetCatListItem jarg1_);

  /**
   * Delete is static on the native side. It works from the id alone and needs no helper instance.
   */
  public final static native boolean BudgetEditHelper_Delete(int jarg1, long jarg2, ErrorInfo jarg2_);
  public final static long BudgetEditHelper_ERROR_NONE_get() { return 0L; }
  public final static long BudgetEditHelper_ERROR_UNKNOWN_get() { return 1L; }
  public final static long BudgetEditHelper_ERROR_DATABASE_get() { return 2L; }
  public final static long BudgetEditHelper_ERROR_CATEGORY_get() { return 3L; }
  public final static long BudgetEditHelper_ERROR_AMOUNT_get() { return 4L; }
  public final static long BudgetEditHelper_ERROR_GROUP_get() { return 5L; }
  public final static native int BudgetEditHelper_GetId(long jarg1, BudgetEditHelper jarg1_);
  public final static long BudgetEditHelper_VIEW_AMOUNT_get() { return 1L; }
  public final static long BudgetEditHelper_VIEW_CAT_get() { return 2L; }
  public final static long BudgetEditHelper_VIEW_TYPE_get() { return 4L; }
  public final static long BudgetEditHelper_VIEW_GROUP_get() { return 8L; }
  /**
   * The __SWIG_0 and __SWIG_1 suffixes separate overloads of one native method; here one takes an
   * extra int and the other does not.
   */
  public final static native long BudgetEditHelper_GetAmount__SWIG_0(long jarg1, BudgetEditHelper jarg1_, int jarg2);
  public final static native long BudgetEditHelper_GetAmount__SWIG_1(long jarg1, BudgetEditHelper jarg1_);
  public final static native int BudgetEditHelper_SetAmount__SWIG_0(long jarg1, BudgetEditHelper jarg1_, long jarg2, int jarg3);
  public final static native int BudgetEditHelper_SetAmount__SWIG_1(long jarg1, BudgetEditHelper jarg1_, long jarg2);
  public final static native int BudgetEditHelper_GetType(long jarg1, BudgetEditHelper jarg1_);
  public final static native int BudgetEditHelper_SetType(long jarg1, BudgetEditHelper jarg1_, int jarg2);
  public final static native int BudgetEditHelper_GetCatId(long jarg1, BudgetEditHelper jarg1_);
  public final static native int BudgetEditHelper_SetCatId(long jarg1, BudgetEditHelper jarg1_, int jarg2);
  public final static native void BudgetEditHelper_GetCategoryList__SWIG_0(long jarg1, BudgetEditHelper jarg1_, int jarg2, long jarg3, IntVector jarg3_, long jarg4, Str jarg4_);
  public final static native void BudgetEditHelper_GetCategoryItem(long jarg1, BudgetEditHelper jarg1_, long jarg2, BudgetCatListItem jarg2_, int jarg3);
  public final static native int BudgetEditHelper_GetGroupId(long jarg1, BudgetEditHelper jarg1_);
  /**
   * StartNew, StartEdit and Save return success as a boolean and take an ErrorInfo as an address
   * plus its object.
   */
  public final static native boolean BudgetEditHelper_StartNew(long jarg1, BudgetEditHelper jarg1_, long jarg2, ErrorInfo jarg2_);
  public final static native boolean BudgetEditHelper_StartEdit(long jarg1, BudgetEditHelper jarg1_, int jarg2, long jarg3, ErrorInfo jarg3_);
  /**
   * The two arrays carry values across the call element by element, because a Java primitive
   * cannot be passed by reference. The caller reads them from the first element after the call.
   */
  public final static native boolean BudgetEditHelper_Save(long jarg1, BudgetEditHelper jarg1_, long jarg2, ErrorInfo jarg2_, long[] jarg3, int[] jarg4);

  public final static native boolean BudgetGroupEditHelper_Delete(int jarg1, long jarg2, ErrorInfo jarg2_);
  public final static long BudgetGroupEditHelper_ERROR_NONE_get() { return 0L; }
  public final static long BudgetGroupEditHelper_ERROR_DATABASE_get() { return 1L; }
  public final static long BudgetGroupEditHelper_ERROR_DESC_EMPTY_get() { return 2L; }
  public final static long BudgetGroupEditHelper_ERROR_UNKNOWN_get() { return 3L; }
  public final static native long BudgetGroupEditHelper_GetAccArr(long jarg1, BudgetGroupEditHelper jarg1_);
  public final static native void BudgetGroupEditHelper_SetAccArr(long jarg1, BudgetGroupEditHelper jarg1_, long jarg2, IntVector jarg2_);
  public final static native long BudgetGroupEditHelper_GetAccInfoStr(long jarg1, BudgetGroupEditHelper jarg1_);
  public final static native long BudgetGroupEditHelper_GetCatArr(long jarg1, BudgetGroupEditHelper jarg1_);
  public final static native void BudgetGroupEditHelper_SetCatArr(long jarg1, BudgetGroupEditHelper jarg1_, long jarg2, IntVector jarg2_);
  public final static native long BudgetGroupEditHelper_GetDesc(long jarg1, BudgetGroupEditHelper jarg1_);
  public final static native void BudgetGroupEditHelper_SetDesc(long jarg1, BudgetGroupEditHelper jarg1_, long jarg2, Str jarg2_);
  public final static native int BudgetGroupEditHelper_GetId(long jarg1, BudgetGroupEditHelper jarg1_);
  public final static native int BudgetGroupEditHelper_GetType(long jarg1, BudgetGroupEditHelper jarg1_);
  public final static native void BudgetGroupEditHelper_SetType(long jarg1, BudgetGroupEditHelper jarg1_, int jarg2);
  public final static native boolean BudgetGroupEditHelper_StartNew(long jarg1, BudgetGroupEditHelper jarg1_, long jarg2, ErrorInfo jarg2_);
  public final static native boolean BudgetGroupEditHelper_StartEdit(long jarg1, BudgetGroupEditHelper jarg1_, int jarg2, long jarg3, ErrorInfo jarg3_);
  public final static native boolean BudgetGroupEditHelper_Save(long jarg1, BudgetGroupEditHelper jarg1_, long jarg2, ErrorInfo jarg2_);

  public final static int BudgetGroup_EXPENSE_get() { return 2; }
  public final static int BudgetGroup_INCOME_get() { return 1; }
  public final static long BudgetGroup_F_ID_get() { return 1L; }
  public final static long BudgetGroup_F_GUID_get() { return 2L; }
  public final static long BudgetGroup_F_DESC_get() { return 4L; }
  public final static long BudgetGroup_F_TYPE_get() { return 8L; }
  public final static long BudgetGroup_F_ACCOUNT_ARR_get() { return 0x10L; }
  public final static long BudgetGroup_F_ALL_get() { return 0xFFFFFFFFL; }

  public final static long BudgetListHelper_F_PARENT_get() { return 1L; }
  public final static long BudgetListHelper_F_CHILD_get() { return 2L; }
  public final static long BudgetListHelper_F_TYPE_get() { return 4L; }
  public final static long BudgetListHelper_F_LEVEL_get() { return 8L; }
  public final static long BudgetListHelper_F_DESC1_get() { return 0x10L; }
  public final static long BudgetListHelper_F_DESC2_get() { return 0x20L; }
  public final static long BudgetListHelper_F_AMOUNT_get() { return 0x40L; }
  public final static long BudgetListHelper_F_ALL_get() { return 0xFFFFFFFFL; }
  public final static long BudgetListHelper_PROGRESS_COLOR_RED_get() { return 1L; }
  public final static long BudgetListHelper_PROGRESS_COLOR_YELLOW_get() { return 2L; }
  public final static long BudgetListHelper_PROGRESS_COLOR_GREEN_get() { return 3L; }
  public final static native void BudgetListHelper_SetFilterDate(long jarg1, BudgetListHelper jarg1_, long jarg2, long jarg3);
  /**
   * The dates come back through the two arrays because the method returns void.
   */
  public final static native void BudgetListHelper_GetFilterDate(long jarg1, BudgetListHelper jarg1_, long[] jarg2, long[] jarg3);
  public final static native void BudgetListHelper_SetFilterIncludeScheduled(long jarg1, BudgetListHelper jarg1_, boolean jarg2);
  public final static native boolean BudgetListHelper_GetFilterIncludeScheduled(long jarg1, BudgetListHelper jarg1_);
  /**
   * The caller supplies the BudgetListItem to be written, as an address plus its object.
   */
  public final static native boolean BudgetListHelper_GetListItem(long jarg1, BudgetListHelper jarg1_, long jarg2, BudgetListItem jarg2_, long jarg3, int jarg4);
  public final static native void BudgetListHelper_GetList__SWIG_1(long jarg1, BudgetListHelper jarg1_, long jarg2, IntVector jarg2_);
  public final static native boolean BudgetListHelper_PrepareTranHelper(long jarg1, BudgetListHelper jarg1_, int jarg2, long jarg3, TranListHelper jarg3_);

  public final static int BudgetListItem_id_get(long jarg1, BudgetListItem jarg1_) {
    return EngineHandles.<EngineOverview.BudgetData>get(jarg1).id;
  }
  public final static int BudgetListItem_parent_id_get(long jarg1, BudgetListItem jarg1_) {
    return EngineHandles.<EngineOverview.BudgetData>get(jarg1).parentId;
  }
  public final static boolean BudgetListItem_child_get(long jarg1, BudgetListItem jarg1_) {
    return EngineHandles.<EngineOverview.BudgetData>get(jarg1).child;
  }
  public final static int BudgetListItem_type_get(long jarg1, BudgetListItem jarg1_) {
    return EngineHandles.<EngineOverview.BudgetData>get(jarg1).type;
  }
  public final static int BudgetListItem_level_get(long jarg1, BudgetListItem jarg1_) {
    return EngineHandles.<EngineOverview.BudgetData>get(jarg1).level;
  }
  public final static long BudgetListItem_desc1_get(long jarg1, BudgetListItem jarg1_) {
    return EngineHandles.ref(EngineHandles.<EngineOverview.BudgetData>get(jarg1).desc1);
  }
  public final static long BudgetListItem_desc2_get(long jarg1, BudgetListItem jarg1_) {
    return EngineHandles.ref(EngineHandles.<EngineOverview.BudgetData>get(jarg1).desc2);
  }
  public final static long BudgetListItem_limit_amount_get(long jarg1, BudgetListItem jarg1_) {
    return EngineHandles.ref(EngineHandles.<EngineOverview.BudgetData>get(jarg1).limit);
  }
  public final static long BudgetListItem_actual_amount_get(long jarg1, BudgetListItem jarg1_) {
    return EngineHandles.ref(EngineHandles.<EngineOverview.BudgetData>get(jarg1).actual);
  }
  public final static long BudgetListItem_left_amount_get(long jarg1, BudgetListItem jarg1_) {
    return EngineHandles.ref(EngineHandles.<EngineOverview.BudgetData>get(jarg1).left);
  }
  public final static int BudgetListItem_progress_percent_get(long jarg1, BudgetListItem jarg1_) {
    return EngineHandles.<EngineOverview.BudgetData>get(jarg1).percent;
  }
  public final static long BudgetListItem_progress_percent_str_get(long jarg1, BudgetListItem jarg1_) {
    return EngineHandles.ref(EngineHandles.<EngineOverview.BudgetData>get(jarg1).percentStr);
  }
  public final static int BudgetListItem_progress_color_get(long jarg1, BudgetListItem jarg1_) {
    return EngineHandles.<EngineOverview.BudgetData>get(jarg1).color;
  }

  public final static int Budget_LIMIT_DAY_get() { return 0; }
  public final static int Budget_LIMIT_WEEK_get() { return 1; }
  public final static int Budget_LIMIT_TWO_WEEKS_get() { return 2; }
  public final static int Budget_LIMIT_MONTH_get() { return 3; }
  public final static int Budget_LIMIT_TWO_MONTHS_get() { return 4; }
  public final static int Budget_LIMIT_EACH_MONTH_get() { return 7; }
  public final static int Budget_LIMIT_QUARTER_get() { return 5; }
  public final static int Budget_LIMIT_YEAR_get() { return 6; }
  public final static int Budget_CAT_ID_UNASSIGNED_get() { return -1; }
  public final static int Budget_CAT_ID_ALL_OTHER_get() { return -2; }
  public final static long Budget_F_ID_get() { return 1L; }
  public final static long Budget_F_GUID_get() { return 2L; }
  public final static long Budget_F_CAT_ID_get() { return 4L; }
  public final static long Budget_F_TYPE_get() { return 8L; }
  public final static long Budget_F_AMOUNT_get() { return 0x10L; }
  public final static long Budget_F_GROUP_ID_get() { return 0x20L; }
  public final static long Budget_F_ALL_get() { return 0xFFFFFFFFL; }
  public final static long Budget_SORT_DATE_get() { return 1L; }

  public final static long CalcHelper_GetAmount(long jarg1, CalcHelper jarg1_) {
    return EngineHandles.<EngineCalc>get(jarg1).amount();
  }
  /**
   * The Init overloads differ in how the starting value arrives: as an amount in hundredths in one
   * and as a Java double in the other. The boolean (the negative sign) goes with either.
   */
  public final static void CalcHelper_Init__SWIG_0(long jarg1, CalcHelper jarg1_, long jarg2, boolean jarg3) {
    EngineHandles.<EngineCalc>get(jarg1).init(BigDecimal.valueOf(jarg2, 2), jarg3);
  }
  public final static void CalcHelper_Init__SWIG_2(long jarg1, CalcHelper jarg1_, double jarg2, boolean jarg3) {
    EngineHandles.<EngineCalc>get(jarg1).init(BigDecimal.valueOf(jarg2), jarg3);
  }
  public final static boolean CalcHelper_IsNegative(long jarg1, CalcHelper jarg1_) {
    return EngineHandles.<EngineCalc>get(jarg1).isNegative();
  }
  /**
   * KeyPress takes a char, and the KEY_* values below are the same char type the engine defines, so
   * they can be passed straight in.
   */
  public final static void CalcHelper_KeyPress(long jarg1, CalcHelper jarg1_, char jarg2) {
    EngineHandles.<EngineCalc>get(jarg1).keyPress(jarg2);
  }
  public final static long CalcHelper_GetText(long jarg1, CalcHelper jarg1_) {
    return EngineHandles.str(EngineHandles.<EngineCalc>get(jarg1).text());
  }
  public final static long CalcHelper_GetCurrBtnText(long jarg1, CalcHelper jarg1_, int jarg2) {
    String[] curr = EngineDb.currency(jarg2);
    return EngineHandles.str(curr == null ? "" : curr[0].length() > 0 ? curr[0] : curr[2]);
  }
  public final static double CalcHelper_GetDouble(long jarg1, CalcHelper jarg1_) {
    return EngineHandles.<EngineCalc>get(jarg1).result().doubleValue();
  }
  public final static char CalcHelper_KEY_NONE_get() { return ' '; }
  public final static char CalcHelper_KEY_0_get() { return '0'; }
  public final static char CalcHelper_KEY_1_get() { return '1'; }
  public final static char CalcHelper_KEY_2_get() { return '2'; }
  public final static char CalcHelper_KEY_3_get() { return '3'; }
  public final static char CalcHelper_KEY_4_get() { return '4'; }
  public final static char CalcHelper_KEY_5_get() { return '5'; }
  public final static char CalcHelper_KEY_6_get() { return '6'; }
  public final static char CalcHelper_KEY_7_get() { return '7'; }
  public final static char CalcHelper_KEY_8_get() { return '8'; }
  public final static char CalcHelper_KEY_9_get() { return '9'; }
  public final static char CalcHelper_KEY_SUB_get() { return '-'; }
  public final static char CalcHelper_KEY_ADD_get() { return '+'; }
  public final static char CalcHelper_KEY_DIV_get() { return '\\'; }
  public final static char CalcHelper_KEY_MUL_get() { return '*'; }
  public final static char CalcHelper_KEY_EQUAL_get() { return 'e'; }
  public final static char CalcHelper_KEY_BACK_get() { return 'b'; }
  public final static char CalcHelper_KEY_DOT_get() { return '.'; }
  public final static char CalcHelper_KEY_SIGN_get() { return 's'; }
  public final static char CalcHelper_KEY_PERCENT_get() { return '%'; }
  public final static char CalcHelper_KEY_CLEAR_get() { return 'c'; }

  public final static native boolean CatEditHelper_GetCatListItem(long jarg1, CatEditHelper jarg1_, long jarg2, CatListItem jarg2_, long jarg3, int jarg4);
  public final static native void CatEditHelper_GetCatList__SWIG_0(long jarg1, CatEditHelper jarg1_, long jarg2, IntVector jarg2_, int jarg3, long jarg4, Str jarg4_);
  /**
   * The int array returns a value beside the boolean result, because a Java int cannot be passed
   * by reference. It is read from the first element.
   */
  public final static native boolean CatEditHelper_CanDelete(int jarg1, int[] jarg2);
  public final static native boolean CatEditHelper_Delete(int jarg1, int jarg2, long jarg3, ErrorInfo jarg3_);
  public final static native int CatEditHelper_GetId(long jarg1, CatEditHelper jarg1_);
  public final static native int CatEditHelper_GetParent(long jarg1, CatEditHelper jarg1_);
  public final static native long CatEditHelper_GetParentDesc(long jarg1, CatEditHelper jarg1_);
  public final static native long CatEditHelper_GetDesc(long jarg1, CatEditHelper jarg1_);
  public final static native long CatEditHelper_GetFullDesc(long jarg1, CatEditHelper jarg1_);
  public final static native int CatEditHelper_GetType(long jarg1, CatEditHelper jarg1_);
  public final static native int CatEditHelper_SetDesc(long jarg1, CatEditHelper jarg1_, long jarg2, Str jarg2_);
  public final static native int CatEditHelper_SetType(long jarg1, CatEditHelper jarg1_, int jarg2);
  public final static native int CatEditHelper_SetParent(long jarg1, CatEditHelper jarg1_, int jarg2);
  public final static native boolean CatEditHelper_IsParentCorrect(long jarg1, CatEditHelper jarg1_, int jarg2);
  public final static native boolean CatEditHelper_Save(long jarg1, CatEditHelper jarg1_, long jarg2, ErrorInfo jarg2_);
  public final static long CatEditHelper_ERROR_NONE_get() { return 0L; }
  public final static long CatEditHelper_ERROR_UNKNOWN_get() { return 1L; }
  public final static long CatEditHelper_ERROR_LOAD_DATABASE_get() { return 2L; }
  public final static long CatEditHelper_ERROR_SAVE_DESC_EMPTY_get() { return 3L; }
  public final static long CatEditHelper_ERROR_SAVE_DESC_EXIST_get() { return 4L; }
  public final static long CatEditHelper_ERROR_SAVE_DATABASE_get() { return 5L; }
  public final static long CatEditHelper_ERROR_SAVE_WRONG_PARENT_get() { return 6L; }
  public final static long CatEditHelper_ERROR_DELETE_DATABASE_get() { return 7L; }
  public final static long CatEditHelper_ERROR_DELETE_ID_EMPTY_get() { return 8L; }
  public final static long CatEditHelper_VIEW_DESC_get() { return 1L; }
  public final static long CatEditHelper_VIEW_TYPE_get() { return 2L; }
  public final static long CatEditHelper_VIEW_PARENT_get() { return 4L; }
  public final static native boolean CatEditHelper_StartEdit(long jarg1, CatEditHelper jarg1_, int jarg2, long jarg3, ErrorInfo jarg3_);
  public final static native boolean CatEditHelper_StartNew(long jarg1, CatEditHelper jarg1_, long jarg2, ErrorInfo jarg2_);

  public final static long CatListHelper_SORT_TYPE_get() { return 1L; }
  public final static long CatListHelper_F_ALL_get() { return 0xFFFFFFFFL; }
  public final static long CatListHelper_F_DESC_get() { return 2L; }
  public final static long CatListHelper_F_LEVEL_get() { return 8L; }
  public final static long CatListHelper_F_TYPE_get() { return 1L; }
  public final static long CatListHelper_F_TYPE_STR_get() { return 0x10L; }
  public final static long CatListHelper_F_PARENT_ID_get() { return 4L; }
  /**
   * CatListHelper calls take no helper instance; the item and the IntVector are the only native
   * objects passed.
   */
  public final static native boolean CatListHelper_GetItem(long jarg1, CatListItem jarg1_, long jarg2, int jarg3);
  public final static native void CatListHelper_GetList__SWIG_1(long jarg1, IntVector jarg1_, int jarg2, long jarg3, Str jarg3_);
  public final static int CatListItem_TYPE_CATEGORY_INCOME_get() { return 1; }
  public final static int CatListItem_TYPE_CATEGORY_EXPENSE_get() { return 2; }
  public final static int CatListItem_TYPE_TRANSFER_get() { return 3; }
  public final static int CatListItem_TYPE_WITHOUT_CATEGORY_get() { return 0; }
  public final static native int CatListItem_id_get(long jarg1, CatListItem jarg1_);
  public final static native void CatListItem_id_set(long jarg1, CatListItem jarg1_, int jarg2);
  public final static native boolean CatListItem_trial_restricted_get(long jarg1, CatListItem jarg1_);
  public final static native int CatListItem_level_get(long jarg1, CatListItem jarg1_);
  public final static native void CatListItem_level_set(long jarg1, CatListItem jarg1_, int jarg2);
  public final static native int CatListItem_parent_id_get(long jarg1, CatListItem jarg1_);
  public final static native void CatListItem_parent_id_set(long jarg1, CatListItem jarg1_, int jarg2);
  public final static native long CatListItem_desc_get(long jarg1, CatListItem jarg1_);
  public final static native void CatListItem_desc_set(long jarg1, CatListItem jarg1_, long jarg2, Str jarg2_);
  public final static native int CatListItem_type_get(long jarg1, CatListItem jarg1_);
  public final static native long CatListItem_type_str_get(long jarg1, CatListItem jarg1_);

  public final static int Category_EXPENSE_get() { return 2; }
  public final static int Category_INCOME_get() { return 1; }
  public final static long Category_SORT_LEVEL_get() { return 1L; }
  public final static long Category_SORT_TYPE_get() { return 2L; }
  public final static long Category_SORT_FULL_DESC_get() { return 4L; }
  /**
   * The separator is a single char the engine defines. Code that splits or joins a full
   * description must use this value rather than a literal.
   */
  public final static char Category_FULL_DESC_SEPARATOR_get() { return ':'; }
  public final static long Category_F_ID_get() { return 1L; }
  public final static long Category_F_GUID_get() { return 2L; }
  public final static long Category_F_TYPE_get() { return 4L; }
  public final static long Category_F_LEVEL_get() { return 8L; }
  public final static long Category_F_PARENT_ID_get() { return 0x10L; }
  public final static long Category_F_DESC_get() { return 0x20L; }
  public final static long Category_F_FULL_DESC_get() { return 0x40L; }
  public final static long Category_F_KEY_GOOGLE_get() { return 0x80L; }
  public final static long Category_F_KEY_ALIAS_get() { return 0x100L; }
  public final static long Category_F_KEY_SALTEDGE_get() { return 0x200L; }
  public final static long Category_F_DEFAULT_CODE_get() { return 0x400L; }
  public final static long Category_F_ALL_get() { return 0xFFFFFFFFL; }
  public final static long Category_REASON_DONT_EXIST_get() { return 1L; }
  public final static long Category_REASON_HAS_CHILDS_get() { return 2L; }
  public final static long Category_REASON_SHARE_PERMISSION_get() { return 3L; }
  public final static long Category_REASON_DEFAULT_CAT_get() { return 4L; }

  /**
   * The argument crosses as a Java String, unlike the other text arguments here, which pass as Str
   * addresses.
   */
  public final static boolean CompressDBToFile(String jarg1) {
    return EngineDb.compress(jarg1);
  }

  public final static long CurrEditHelper_ERROR_NONE_get() { return 0L; }
  public final static long CurrEditHelper_ERROR_UNKNOWN_get() { return 1L; }
  public final static long CurrEditHelper_ERROR_LOAD_DATABASE_get() { return 2L; }
  public final static long CurrEditHelper_ERROR_SAVE_DESC_EMPTY_get() { return 3L; }
  public final static native int CurrEditHelper_GetId(long jarg1, CurrEditHelper jarg1_);
  public final static native long CurrEditHelper_GetDesc(long jarg1, CurrEditHelper jarg1_);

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
   * Methods ending in _get with no arguments return the engine's constants; their numeric values
   * are defined only here.
   */
  public final static long CurrEditHelper_VIEW_DESC_get() { return 1L; }
  public final static long CurrEditHelper_VIEW_ISO_get() { return 2L; }
  public final static long CurrEditHelper_VIEW_RATE_get() { return 4L; }
  public final static long CurrEditHelper_VIEW_SHOW_DECIMAL_get() { return 8L; }
  public final static long CurrEditHelper_VIEW_SUFFIX_get() { return 0x10L; }
  public final static long CurrListHelper_F_DEFAULT_get() { return 1L; }
  public final static long CurrListHelper_F_DESC_get() { return 2L; }
  public final static long CurrListHelper_F_RATE_get() { return 4L; }
  public final static long CurrListHelper_F_ALL_get() { return 0xFFFFFFFFL; }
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
  public final static boolean CurrListHelper_GetListItem(long jarg1, CurrListItem jarg1_, long jarg2, int jarg3) {
    return EngineOverview.currency(EngineHandles.<EngineOverview.CurrData>get(jarg1), jarg3);
  }
  public final static native void CurrListHelper_GetListActive__SWIG_1(long jarg1, IntVector jarg1_);
  public final static boolean CurrListItem_is_default_get(long jarg1, CurrListItem jarg1_) {
    return EngineHandles.<EngineOverview.CurrData>get(jarg1).isDefault;
  }
  public final static int CurrListItem_id_get(long jarg1, CurrListItem jarg1_) {
    return EngineHandles.<EngineOverview.CurrData>get(jarg1).id;
  }
  public final static long CurrListItem_desc_get(long jarg1, CurrListItem jarg1_) {
    return EngineHandles.ref(EngineHandles.<EngineOverview.CurrData>get(jarg1).desc);
  }
  public final static double CurrListItem_rate_get(long jarg1, CurrListItem jarg1_) {
    return EngineHandles.<EngineOverview.CurrData>get(jarg1).rate;
  }
  public final static long CurrListItem_rate1_get(long jarg1, CurrListItem jarg1_) {
    return EngineHandles.ref(EngineHandles.<EngineOverview.CurrData>get(jarg1).rate1);
  }
  public final static long CurrListItem_rate2_get(long jarg1, CurrListItem jarg1_) {
    return EngineHandles.ref(EngineHandles.<EngineOverview.CurrData>get(jarg1).rate2);
  }
  /**
   * Methods with no pointer argument act on engine-wide state (EngineDb, EngineLocal) rather than
   * on a helper object.
   */
  public final static boolean DB_IsOpen() {
    return EngineDb.isOpen();
  }
  public final static long ErrorInfo_title_get(long jarg1, ErrorInfo jarg1_) {
    return EngineHandles.ref(EngineHandles.<EngineHandles.ErrorData>get(jarg1).title);
  }
  public final static long ErrorInfo_msg_get(long jarg1, ErrorInfo jarg1_) {
    return EngineHandles.ref(EngineHandles.<EngineHandles.ErrorData>get(jarg1).msg);
  }
  public final static int ErrorInfo_err_get(long jarg1, ErrorInfo jarg1_) {
    return EngineHandles.<EngineHandles.ErrorData>get(jarg1).err;
  }
  public final static long ExchangeEditHelper_VIEW_CURR_TO_get() { return 1L; }
  public final static long ExchangeEditHelper_VIEW_DATE_get() { return 2L; }
  public final static long ExchangeEditHelper_ERROR_SAVE_RATE_get() { return 1L; }
  public final static long ExchangeEditHelper_VIEW_RATE_get() { return 4L; }
  public final static long ExchangeEditHelper_ERROR_UNKNOWN_get() { return 2L; }
  public final static long ExchangeEditHelper_ERROR_SAVE_CURR_get() { return 3L; }
  public final static long ExchangeEditHelper_VIEW_AMOUNT_TO_get() { return 8L; }
  public final static long ExchangeEditHelper_VIEW_AMOUNT_FROM_get() { return 0x10L; }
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
  public final static long ExchangeEditHelper_VIEW_CURR_FROM_get() { return 0x20L; }
  /**
   * Dates travel as a single long in both directions, in whatever unit the native side uses.
   */
  public final static native int ExchangeEditHelper_SetDate(long jarg1, ExchangeEditHelper jarg1_, long jarg2);
  public final static native int ExchangeEditHelper_SetAmountFrom(long jarg1, ExchangeEditHelper jarg1_, double jarg2);
  public final static native int ExchangeEditHelper_SetAmountTo(long jarg1, ExchangeEditHelper jarg1_, double jarg2);
  public final static native long ExchangeEditHelper_GetDate(long jarg1, ExchangeEditHelper jarg1_);
  public final static long ExchangeEditHelper_ERROR_LOAD_DATABASE_get() { return 4L; }
  /**
   * Delete takes only an id and an ErrorInfo, with no helper pointer. It can be called without
   * first creating or starting an ExchangeEditHelper.
   */
  public final static native boolean ExchangeEditHelper_Delete(int jarg1, long jarg2, ErrorInfo jarg2_);
  public final static long ExchangeEditHelper_ERROR_NONE_get() { return 0L; }
  public final static native boolean ExchangeEditHelper_Save(long jarg1, ExchangeEditHelper jarg1_, long jarg2, ErrorInfo jarg2_);
  public final static native long ExchangeEditHelper_GetDateStr(long jarg1, ExchangeEditHelper jarg1_);
  /**
   * StartNew and StartEdit take two ints ahead of the ErrorInfo. Their meaning is fixed by the
   * native side, and the boolean reports whether editing could start.
   */
  public final static native boolean ExchangeEditHelper_StartNew(long jarg1, ExchangeEditHelper jarg1_, int jarg2, int jarg3, long jarg4, ErrorInfo jarg4_);
  public final static native int ExchangeEditHelper_GetId(long jarg1, ExchangeEditHelper jarg1_);
  public final static native boolean ExchangeEditHelper_StartEdit(long jarg1, ExchangeEditHelper jarg1_, int jarg2, int jarg3, long jarg4, ErrorInfo jarg4_);
  public final static long FormatStr__SWIG_3(long jarg1, Str jarg1_, String jarg2, String jarg3) {
    return EngineHandles.str(EngineLocal.formatStr(EngineHandles.text(jarg1), jarg2, jarg3));
  }
  public final static long FormatStr__SWIG_4(long jarg1, Str jarg1_, String jarg2) {
    return EngineHandles.str(EngineLocal.formatStr(EngineHandles.text(jarg1), jarg2));
  }
  public final static boolean GetAutoUpdateRates() {
    return !"0".equals(EngineDb.setting("auto_update_rates"));
  }
  public final static int GetDefaultCurr() {
    String id = EngineDb.setting("default_curr");
    return id == null ? 0 : Integer.parseInt(id);
  }
  public final static native long GetLocalDefaultId(long jarg1, Str jarg1_);
  public final static long GetLocalDesc(long jarg1, Str jarg1_) {
    return EngineHandles.str(EngineLocal.desc(EngineHandles.text(jarg1)));
  }
  public final static long GetLocalIdArr() {
    List<StringBuilder> ids = new ArrayList<StringBuilder>();
    for (String id : EngineLocal.IDS)
      ids.add(new StringBuilder(id));
    return EngineHandles.add(ids);
  }
  public final static long GetLogErrors(String jarg1) {
    return EngineHandles.str(EngineDb.log(jarg1));
  }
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
  public final static long GoalEditHelper_VIEW_AMOUNT_get() { return 1L; }
  public final static long GoalEditHelper_VIEW_DATE_START_get() { return 2L; }
  public final static long GoalEditHelper_VIEW_NOTE_get() { return 4L; }
  public final static long GoalEditHelper_VIEW_DESC_get() { return 8L; }
  public final static long GoalEditHelper_VIEW_MONTH_COUNT_get() { return 0x10L; }
  public final static native int GoalEditHelper_GetCurrId(long jarg1, GoalEditHelper jarg1_);
  public final static native long GoalEditHelper_GetAmount(long jarg1, GoalEditHelper jarg1_);
  /**
   * Goal setters, Save and the Start methods return int codes rather than booleans. The codes are
   * compared with the ERROR_* getters below, never with literal numbers.
   */
  public final static native int GoalEditHelper_Save(long jarg1, GoalEditHelper jarg1_);
  public final static long GoalEditHelper_VIEW_CURR_get() { return 0x20L; }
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
  public final static long GoalEditHelper_VIEW_DATE_END_get() { return 0x40L; }
  public final static native int GoalEditHelper_StartNew(long jarg1, GoalEditHelper jarg1_);
  public final static native int GoalEditHelper_StartClone(long jarg1, GoalEditHelper jarg1_, int jarg2);
  public final static native long GoalEditHelper_GetMonthlyAmountStr(long jarg1, GoalEditHelper jarg1_);
  public final static long GoalEditHelper_VIEW_MONTHLY_AMOUNT_get() { return 0x80L; }
  public final static native int GoalEditHelper_SetDesc(long jarg1, GoalEditHelper jarg1_, long jarg2, Str jarg2_);
  public final static long GoalEditHelper_VIEW_TYPE_get() { return 0x100L; }
  public final static long GoalEditHelper_VIEW_DATE_PROJECTED_get() { return 0x200L; }
  public final static native long GoalEditHelper_GetButtonNewTransStr(long jarg1, GoalEditHelper jarg1_);
  public final static native int GoalEditHelper_SetNote(long jarg1, GoalEditHelper jarg1_, long jarg2, Str jarg2_);
  public final static native int GoalEditHelper_GetId(long jarg1, GoalEditHelper jarg1_);
  /**
   * Picture bytes move through an UnsignedCharVector supplied by the caller. The getter fills it
   * and reports success as a boolean, and the setter reads from it.
   */
  public final static native boolean GoalEditHelper_GetPicData(long jarg1, GoalEditHelper jarg1_, long jarg2, UnsignedCharVector jarg2_);
  public final static long GoalEditHelper_VIEW_ACC_ARR_get() { return 0x400L; }
  public final static native int GoalEditHelper_SetPicData(long jarg1, GoalEditHelper jarg1_, long jarg2, UnsignedCharVector jarg2_);
  public final static native int GoalEditHelper_SetAmount(long jarg1, GoalEditHelper jarg1_, long jarg2);
  public final static native int GoalEditHelper_SetState(long jarg1, GoalEditHelper jarg1_, int jarg2);
  public final static long GoalEditHelper_VIEW_STATE_get() { return 0x800L; }
  public final static long GoalEditHelper_ERROR_SAVE_DESC_EMPTY_get() { return 1L; }
  public final static native int GoalEditHelper_SetType(long jarg1, GoalEditHelper jarg1_, int jarg2);
  public final static long GoalEditHelper_VIEW_PICTURE_get() { return 0x1000L; }
  public final static native int GoalEditHelper_StartEdit(long jarg1, GoalEditHelper jarg1_, int jarg2);
  public final static long GoalEditHelper_ERROR_SAVE_ACCOUNT_EMPTY_get() { return 2L; }
  public final static long GoalEditHelper_ERROR_UNKNOWN_get() { return 3L; }
  public final static long GoalEditHelper_ERROR_LOAD_DATABASE_get() { return 4L; }
  public final static long GoalEditHelper_ERROR_SAVE_DATE_END_EMPTY_get() { return 5L; }
  public final static long GoalEditHelper_ERROR_SAVE_DATABASE_get() { return 6L; }
  public final static long GoalEditHelper_ERROR_NONE_get() { return 0L; }
  public final static long GoalEditHelper_ERROR_SAVE_AMOUNT_EMPTY_get() { return 7L; }
  public final static long GoalEditHelper_ERROR_DELETE_DATABASE_get() { return 8L; }
  public final static long GoalEditHelper_ERROR_DELETE_ID_EMPTY_get() { return 9L; }
  public final static native boolean GoalListHelper_GetItem(long jarg1, GoalListHelper jarg1_, int jarg2, long jarg3, GoalListItem jarg3_);
  public final static void GoalListHelper_GetList__SWIG_1(long jarg1, GoalListHelper jarg1_, long jarg2, IntVector jarg2_) {
    EngineHandles.<List<Integer>>get(jarg2).addAll(EngineDb.queryIds("SELECT id FROM goal ORDER BY sort_index, id"));
  }
  /**
   * Each int[] parameter is an output slot. Native code writes the result into element 0, so the
   * caller must pass an array of at least length one.
   */
  public final static void GoalListHelper_GetOverviewTotalInfo(long jarg1, GoalListHelper jarg1_, int[] jarg2, long jarg3, Amount jarg3_, int[] jarg4, long jarg5, Str jarg5_) {
    long[] goals = EngineOverview.goals();
    int curr = EngineOverview.defaultCurr();
    jarg2[0] = (int) goals[0];
    EngineHandles.<EngineHandles.AmountData>get(jarg3).set(goals[1], curr);
    jarg4[0] = goals[2] > 0 ? (int) Math.min(100, goals[1] * 100 / goals[2]) : 0;
    EngineHandles.setText(jarg5, goals[0] == 0 ? "" : EngineLocal.formatStr(EngineLocal.str("%1$s a month"),
        EngineLocal.formatCurrency(goals[3], curr, true, true, false)));
  }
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
  public final static long GoalListHelper_SWIGUpcast(long jarg1) {
    return jarg1;
  }
  public final static long GoalListHelper_F_ALL_get() { return 0xFFFFFFFFL; }
  public final static long GoalListHelper_F_DATE_END_get() { return 1L; }
  public final static native int GoalListItem_time_percent_get(long jarg1, GoalListItem jarg1_);
  public final static native long GoalListItem_desc_get(long jarg1, GoalListItem jarg1_);
  public final static long GoalListHelper_F_DESC_get() { return 2L; }
  public final static long GoalListHelper_F_STATE_get() { return 4L; }
  public final static native long GoalListItem_right1_get(long jarg1, GoalListItem jarg1_);
  public final static native int GoalListItem_id_get(long jarg1, GoalListItem jarg1_);
  public final static native long GoalListItem_right2_get(long jarg1, GoalListItem jarg1_);
  public final static long GoalListHelper_F_TIME_PERCENT_get() { return 8L; }
  public final static native long GoalListItem_pic_data_get(long jarg1, GoalListItem jarg1_);
  public final static native int GoalListItem_done_percent_get(long jarg1, GoalListItem jarg1_);
  public final static native long GoalListItem_desc2_get(long jarg1, GoalListItem jarg1_);
  public final static native int GoalListItem_type_get(long jarg1, GoalListItem jarg1_);
  public final static native int GoalListItem_state_get(long jarg1, GoalListItem jarg1_);
  public final static long GoalListHelper_F_AMOUNT_get() { return 0x10L; }
  public final static long GoalListHelper_F_DATE_PROJECTED_get() { return 0x20L; }
  public final static long GoalListHelper_F_PICTURE_get() { return 0x40L; }
  public final static native int GoalListItem_pic_index_get(long jarg1, GoalListItem jarg1_);
  public final static long Goal_F_CURR_get() { return 1L; }
  public final static long Goal_F_PIC_BIG_get() { return 2L; }
  public final static long Goal_F_NOTE_get() { return 4L; }
  public final static long Goal_F_DESC_get() { return 8L; }
  public final static int Goal_CREDIT_CARD_get() { return 0; }
  public final static int Goal_UNDEFINED_get() { return 0; }
  public final static long Goal_F_DATE_START_get() { return 0x10L; }
  public final static long Goal_F_TYPE_get() { return 0x20L; }
  public final static long Goal_F_GUID_get() { return 0x40L; }
  public final static long Goal_F_DATE_END_get() { return 0x80L; }
  public final static long Goal_F_PIC_INDEX_get() { return 0x100L; }
  public final static long Goal_F_AMOUNT_get() { return 0x200L; }
  public final static int Goal_INACTIVE_get() { return 2; }
  public final static int Goal_ACTIVE_get() { return 1; }
  public final static long Goal_F_STATE_get() { return 0x400L; }
  public final static long Goal_F_ACC_ARR_get() { return 0x800L; }
  public final static long Goal_F_ID_get() { return 0x1000L; }
  public final static long Goal_F_ALL_get() { return 0xFFFFFFFFL; }
  public final static long Goal_F_SORT_INDEX_get() { return 0x2000L; }
  public final static native boolean ImportFileICA__SWIG_1(String jarg1, long jarg2, Str jarg2_);
  public final static void InitEngine(String jarg1, String jarg2) {
    EngineDb.init(jarg1);
    EngineLocal.set(jarg2);
  }
  /**
   * The index is an int while size returns a long. Callers convert the size before looping and
   * must keep the index below it.
   */
  public final static int IntVector_get(long jarg1, IntVector jarg1_, int jarg2) {
    return EngineHandles.<List<Integer>>get(jarg1).get(jarg2);
  }
  public final static void IntVector_add(long jarg1, IntVector jarg1_, int jarg2) {
    EngineHandles.<List<Integer>>get(jarg1).add(jarg2);
  }
  public final static boolean IntVector_isEmpty(long jarg1, IntVector jarg1_) {
    return EngineHandles.<List<?>>get(jarg1).isEmpty();
  }
  public final static long IntVector_size(long jarg1, IntVector jarg1_) {
    return EngineHandles.<List<?>>get(jarg1).size();
  }
  public final static native boolean IsAnyTransaction();
  /**
   * These two constants are returned as Java strings directly, not as Str handles, so no proxy
   * wrapping is needed.
   */
  public final static String LIKE_ANY_get() { return "%"; }
  public final static String LIKE_ESCAPE_get() { return " ESCAPE '\\'"; }
  public final static boolean LocalSet(String jarg1) {
    return EngineLocal.set(jarg1);
  }
  /**
   * The single-argument overload returns a Java String. The overload with an extra int returns a
   * Str handle instead.
   */
  public final static String LocalStr__SWIG_0(String arg1) {
    return EngineLocal.str(arg1);
  }
  public final static native long LocalStr__SWIG_1(String arg1, int arg2);
  public final static void DB_Close() {
    EngineDb.close();
  }
  public final static boolean DB_Delete__SWIG_1() {
    return EngineDb.delete();
  }
  public final static String DEF_CAT_TRANSFER_CODE_get() { return "transfer"; }
  public final static int DB_Open__SWIG_2() {
    return EngineDb.open();
  }
  public final static boolean DecompressDBFromFile(String jarg1) {
    return EngineDb.decompress(jarg1);
  }
  public final static void LongVector_add(long jarg1, LongVector jarg1_, long jarg2) {
    EngineHandles.<List<Long>>get(jarg1).add(jarg2);
  }
  public final static long LongVector_get(long jarg1, LongVector jarg1_, int jarg2) {
    return EngineHandles.<List<Long>>get(jarg1).get(jarg2);
  }
  public final static long LongVector_size(long jarg1, LongVector jarg1_) {
    return EngineHandles.<List<?>>get(jarg1).size();
  }
  /**
   * The native side appends notifications to the NotifyInfoVector passed in. Its size afterwards,
   * read through NotifyInfoVector_size, tells how many to fetch.
   */
  public final static void NotifyHelper_GetNotify(long jarg1, NotifyInfoVector jarg1_) {
    EngineHandles.<List<EngineNotify.Info>>get(jarg1).addAll(EngineNotify.list());
  }
  public final static long NotifyInfo_msg_get(long jarg1, NotifyInfo jarg1_) {
    return EngineHandles.ref(EngineHandles.<EngineNotify.Info>get(jarg1).msg);
  }
  public final static long NotifyInfo_time_get(long jarg1, NotifyInfo jarg1_) {
    return EngineHandles.<EngineNotify.Info>get(jarg1).time;
  }
  /**
   * This returns the address of the element, which the caller wraps as a NotifyInfo proxy.
   */
  public final static long NotifyInfoVector_get(long jarg1, NotifyInfoVector jarg1_, int jarg2) {
    return EngineHandles.ref(EngineHandles.<List<EngineNotify.Info>>get(jarg1).get(jarg2));
  }
  public final static long NotifyInfoVector_size(long jarg1, NotifyInfoVector jarg1_) {
    return EngineHandles.<List<?>>get(jarg1).size();
  }
  public final static long OverviewExpenseItem_amount_get(long jarg1, OverviewExpenseItem jarg1_) {
    return EngineHandles.ref(EngineHandles.<EngineHandles.ItemData>get(jarg1).amount.str);
  }
  public final static boolean OverviewExpenseItem_amount_negative_get(long jarg1, OverviewExpenseItem jarg1_) {
    return EngineHandles.<EngineHandles.ItemData>get(jarg1).amount.negative;
  }
  public final static native boolean OverviewExpenseHelper_GetSubreportFilter(long jarg1, OverviewExpenseHelper jarg1_, int jarg2, long jarg3, ReportFilter jarg3_);
  public final static native void OverviewExpenseHelper_GetSubreportGroupList__SWIG_1(long jarg1, OverviewExpenseHelper jarg1_, int jarg2, long jarg3, IntVector jarg3_, long jarg4, IntVector jarg4_);
  /**
   * Same base-class conversion as for GoalListHelper. Use the returned address when viewing this
   * helper as its base type.
   */
  public final static long OverviewExpenseHelper_SWIGUpcast(long jarg1) {
    return jarg1;
  }
  /**
   * Element 0 of the boolean array receives a flag from the native side, so the array must have at
   * least one slot. The Str is filled with the total.
   */
  public final static void OverviewExpenseHelper_GetTotalAmount(long jarg1, OverviewExpenseHelper jarg1_, long jarg2, IntVector jarg2_, long jarg3, Str jarg3_, boolean[] jarg4) {
    EngineHandles.setText(jarg3, EngineHandles.<EngineOverview.Expenses>get(jarg1).total(EngineHandles.<List<Integer>>get(jarg2), jarg4));
  }
  public final static native long OverviewExpenseHelper_GetReportFilterForTranReport__SWIG_0(long jarg1, OverviewExpenseHelper jarg1_);
  public final static native void OverviewExpenseHelper_SetFilter(long jarg1, OverviewExpenseHelper jarg1_, long jarg2, ReportFilter jarg2_);
  public final static void OverviewExpenseHelper_GetExpenseGroupList__SWIG_2(long jarg1, OverviewExpenseHelper jarg1_, long jarg2, IntVector jarg2_, long jarg3, IntVector jarg3_) {
    EngineHandles.<EngineOverview.Expenses>get(jarg1).load(EngineHandles.<List<Integer>>get(jarg2), EngineHandles.<List<Integer>>get(jarg3));
  }
  public final static native long OverviewExpenseHelper_GetReportFilterForTranReport__SWIG_1(long jarg1, OverviewExpenseHelper jarg1_, int jarg2);
  public final static void OverviewExpenseHelper_ResetFilter(long jarg1, OverviewExpenseHelper jarg1_) {
    EngineHandles.<EngineReport>get(jarg1).resetFilter();
  }
  public final static long OverviewExpenseHelper_GetHeaderStatic() {
    return EngineHandles.str(EngineOverview.header("Expenses"));
  }
  /**
   * The int after the item proxy selects which entry to load, and a false return leaves the item
   * unfilled.
   */
  public final static boolean OverviewExpenseHelper_GetItem(long jarg1, OverviewExpenseHelper jarg1_, long jarg2, OverviewExpenseItem jarg2_, int jarg3) {
    return EngineHandles.<EngineOverview.Expenses>get(jarg1).item(EngineHandles.<EngineHandles.ItemData>get(jarg2), jarg3);
  }
  public final static int DEBUG_STR_get() { return 0; }
  public final static int DB_ERROR_NONE_get() { return 0; }
  public final static int DB_ERROR_CREATE_get() { return 1; }
  public final static int DB_ERROR_UPGRADE_get() { return 2; }
  public final static int DB_ERROR_CUSTFUNC_get() { return 3; }
  public final static int DB_ERROR_OPEN_get() { return 4; }
  public final static int DB_ERROR_STRUCTURE_get() { return 5; }
  public final static int DB_ERROR_VERSION_get() { return 6; }
  public final static int DB_ERROR_DELETE_FILE_get() { return 7; }
  public final static int NOTIFY_SCHEDULED_PERIOD_get() { return 3; }
  public final static int NOTIFY_TIME_DEFAULT_get() { return 9; }
  public final static int NOTIFY_TIME_SCHEDULED_TOMORROW_get() { return 18; }
  public final static int NOTIFY_TIME_REMIND_APP_CASH_get() { return 20; }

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
  public final static long PayeeEditHelper_VIEW_DESC_get() { return 1L; }
  /**
   * Constants are the engine's values, returned on every call rather than copied by callers. They
   * come back as long while Save and the
   * setters return int; Java widens the int in a comparison, so no cast is needed.
   */
  public final static long PayeeEditHelper_ERROR_NONE_get() { return 0L; }
  public final static long PayeeEditHelper_ERROR_UNKNOWN_get() { return 1L; }
  public final static long PayeeEditHelper_ERROR_LOAD_DATABASE_get() { return 2L; }
  public final static long PayeeEditHelper_ERROR_SAVE_DATABASE_get() { return 3L; }
  public final static long PayeeEditHelper_ERROR_DELETE_DATABASE_get() { return 4L; }
  public final static long PayeeEditHelper_ERROR_SAVE_DESC_EMPTY_get() { return 5L; }
  public final static long PayeeEditHelper_ERROR_DELETE_ID_EMPTY_get() { return 6L; }
  public final static long PayeeEditHelper_ERROR_SAVE_DESC_EXIST_get() { return 7L; }
  public final static int Period_ALL_get() { return 0; }
  public final static long Period_GetValueFrom(long jarg1, Period jarg1_) {
    return EngineHandles.<EngineHandles.PeriodData>get(jarg1).range()[0];
  }
  public final static long Period_GetValueTo(long jarg1, Period jarg1_) {
    return EngineHandles.<EngineHandles.PeriodData>get(jarg1).range()[1];
  }
  public final static long Period_GetRealDateFrom(long jarg1, Period jarg1_) {
    return EngineHandles.<EngineHandles.PeriodData>get(jarg1).range()[0];
  }
  public final static long Period_GetRealDateTo(long jarg1, Period jarg1_) {
    return EngineHandles.<EngineHandles.PeriodData>get(jarg1).range()[1];
  }
  public final static long Period_PeriodToStr__SWIG_1(long jarg1, long jarg2) {
    return EngineHandles.str(EngineLocal.periodToStr(jarg1, jarg2));
  }
  public final static int OverviewGroup_id_get(long jarg1, OverviewGroup jarg1_) {
    return EngineHandles.<EngineHandles.ItemData>get(jarg1).id;
  }
  public final static long OverviewGroup_desc_get(long jarg1, OverviewGroup jarg1_) {
    return EngineHandles.ref(EngineHandles.<EngineHandles.ItemData>get(jarg1).desc1);
  }
  public final static int OverviewGroup_icon_get(long jarg1, OverviewGroup jarg1_) {
    return EngineHandles.<EngineHandles.ItemData>get(jarg1).type;
  }
  public final static long OverviewGroup_balance_get(long jarg1, OverviewGroup jarg1_) {
    return EngineHandles.ref(EngineHandles.<EngineHandles.ItemData>get(jarg1).amount);
  }
  public final static int OverviewExpenseItem_id_get(long jarg1, OverviewExpenseItem jarg1_) {
    return EngineHandles.<EngineHandles.ItemData>get(jarg1).id;
  }
  public final static long OverviewExpenseItem_desc_get(long jarg1, OverviewExpenseItem jarg1_) {
    return EngineHandles.ref(EngineHandles.<EngineHandles.ItemData>get(jarg1).desc1);
  }
  public final static int OverviewExpenseItem_level_get(long jarg1, OverviewExpenseItem jarg1_) {
    return EngineHandles.<EngineHandles.ItemData>get(jarg1).level;
  }
  public final static long OverviewExpenseItem_amount_val_get(long jarg1, OverviewExpenseItem jarg1_) {
    return EngineHandles.<EngineHandles.ItemData>get(jarg1).amount.val;
  }
  /**
   * The Amount is an output parameter filled by native code. Pass an Amount whose native object is
   * still alive.
   */
  public final static void OverviewHelper_GetTotalBalance(long jarg1, Amount jarg1_) {
    EngineHandles.<EngineHandles.AmountData>get(jarg1).set(EngineOverview.totalBalance(), EngineOverview.defaultCurr());
  }
  /**
   * Three output Amounts are filled in one call. All have the same type, so swapping two arguments
   * still compiles but silently mixes up the figures.
   */
  public final static void OverviewHelper_GetCurrMonthAmount(long jarg1, Amount jarg1_, long jarg2, Amount jarg2_, long jarg3, Amount jarg3_) {
    long[] sums = EngineOverview.monthAmount();
    int curr = EngineOverview.defaultCurr();
    EngineHandles.<EngineHandles.AmountData>get(jarg1).set(sums[0] + sums[1], curr);
    EngineHandles.<EngineHandles.AmountData>get(jarg2).set(sums[0], curr);
    EngineHandles.<EngineHandles.AmountData>get(jarg3).set(sums[1], curr);
  }
  public final static long OverviewHelper_GetCashflowHeader() {
    return EngineHandles.str(EngineOverview.header("Cash flow"));
  }
  public final static int OverviewHelper_GetBudgetProgress() {
    return EngineOverview.monthProgress();
  }
  public final static int OverviewHelper_GetBudgetOverrunCount() {
    return EngineOverview.budgetOverrunCount();
  }
  public final static long OverviewHelper_GetBudgetHeader() {
    return EngineHandles.str(EngineOverview.header("Budget"));
  }
  public final static void OverviewHelper_GetBudgetItem(long jarg1, BudgetListItem jarg1_) {
    EngineOverview.budgetItem(EngineHandles.<EngineOverview.BudgetData>get(jarg1));
  }
  public final static void OverviewHelper_GetGroupItem(long jarg1, OverviewGroup jarg1_, int jarg2) {
    EngineOverview.group(EngineHandles.<EngineHandles.ItemData>get(jarg1), jarg2);
  }
  /**
   * Here the long is the IntVector's own address, and the vector receives the result list. There
   * is no helper instance because the native function is static.
   */
  public final static void OverviewHelper_GetGroupList(long jarg1, IntVector jarg2) {
    EngineHandles.<List<Integer>>get(jarg1).addAll(EngineOverview.groups().keySet());
  }
  public final static native void OverviewHelper_GetBudgetGroupList(long jarg1, IntVector jarg2);
  public final static native long OverviewHelper_GetBudgetGroupDesc(int jarg1);
  public final static native int OverviewHelper_GetBudgetDefaultGroup();
  public final static native void OverviewHelper_SetBudgetDefaultGroup(int jarg1);
  /**
   * Two overloads of the same native function take different arguments. The suffix picks which one
   * runs.
   */
  public final static int OverviewHelper_GetScheduledCount__SWIG_0(long jarg1, Str jarg1_, long jarg2, long jarg3) {
    EngineHandles.setText(jarg1, EngineLocal.periodToStr(jarg2, jarg3));
    return EngineOverview.scheduledCount(jarg2, jarg3);
  }
  public final static int OverviewHelper_GetScheduledCount__SWIG_2(long jarg1, Str jarg1_) {
    long to = EngineLocal.dayStart(PlatformHelper.getLocalTime()) + (NOTIFY_SCHEDULED_PERIOD_get() + 1) * EngineLocal.DAY - 1;
    EngineHandles.setText(jarg1, EngineLocal.formatStr(EngineLocal.str("until %1$s"), EngineLocal.formatDateShort(to)));
    return EngineOverview.scheduledCount(Long.MIN_VALUE, to);
  }
  public final static native boolean PayeeListHelper_GetItem(long jarg1, PayeeListItem jarg1_, long jarg2, int jarg3);
  public final static native void PayeeListHelper_GetList__SWIG_0(long jarg1, IntVector jarg2, long jarg3, Str jarg3_);
  public final static long PayeeListHelper_F_DESC1_get() { return 1L; }
  public final static long PayeeListHelper_F_DESC2_get() { return 2L; }
  public final static long PayeeListHelper_F_ALL_get() { return 0xFFFFFFFFL; }
  public final static native int PayeeListItem_id_get(long jarg1, PayeeListItem jarg1_);
  public final static native long PayeeListItem_desc1_get(long jarg1, PayeeListItem jarg1_);
  public final static native long PayeeListItem_desc2_get(long jarg1, PayeeListItem jarg1_);
  public final static native long PayeeListItem_amount_get(long jarg1, PayeeListItem jarg1_);
  public final static native boolean PayeeListItem_amount_negative_get(long jarg1, PayeeListItem jarg1_);
  public final static long Plan_F_ALL_get() { return 0xFFFFFFFFL; }
  public final static long Plan_F_ID_get() { return 1L; }
  public final static long Plan_F_GUID_get() { return 2L; }
  public final static long Plan_F_DATE_get() { return 4L; }
  public final static long Plan_F_DATE_END_get() { return 8L; }
  public final static long Plan_F_DATE_BASE_get() { return 0x10L; }
  public final static long Plan_F_AMOUNT_get() { return 0x20L; }
  public final static long Plan_F_COST_get() { return 0x40L; }
  public final static long Plan_F_GROUP_ID_get() { return 0x80L; }
  public final static long Plan_F_CURR_ID_get() { return 0x100L; }
  public final static long Plan_F_ACC_ID_get() { return 0x200L; }
  public final static long Plan_F_CAT_ID_get() { return 0x400L; }
  public final static long Plan_F_COUNT_get() { return 0x800L; }
  public final static long Plan_F_CLEARED_get() { return 0x1000L; }
  public final static long Plan_F_AUTOSAVE_get() { return 0x2000L; }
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
  public final static long PlanEditHelper_VIEW_CATEGORY_get() { return 0x20L; }
  public final static long PlanEditHelper_VIEW_DATE_get() { return 2L; }
  public final static long PlanEditHelper_VIEW_DATE_END_get() { return 0x8000L; }
  public final static long PlanEditHelper_VIEW_PAYEE_get() { return 4L; }
  public final static long PlanEditHelper_VIEW_GROUP_get() { return 0x40000L; }
  public final static long PlanEditHelper_VIEW_NUMBER_get() { return 0x200L; }
  public final static long PlanEditHelper_VIEW_AMOUNT_get() { return 8L; }
  public final static long PlanEditHelper_VIEW_NOTE_get() { return 0x10L; }
  public final static long PlanEditHelper_VIEW_TAG_get() { return 0x800L; }
  public final static long PlanEditHelper_VIEW_SPLIT_get() { return 0x400L; }
  public final static long PlanEditHelper_VIEW_ACCOUNT_get() { return 1L; }
  public final static long PlanEditHelper_VIEW_PROJECT_get() { return 0x80L; }
  public final static long PlanEditHelper_VIEW_TRANSFER_get() { return 0x40L; }
  public final static long PlanEditHelper_VIEW_REPEAT_TYPE_get() { return 0x2000L; }
  public final static long PlanEditHelper_VIEW_REPEAT_COUNT_get() { return 0x4000L; }
  public final static long PlanEditHelper_VIEW_CLEARED_get() { return 0x100L; }
  public final static long PlanEditHelper_VIEW_AUTOSAVE_get() { return 0x10000L; }
  public final static long PlanEditHelper_VIEW_SHARED_get() { return 0x80000L; }
  public final static long PlanEditHelper_VIEW_REMIND_get() { return 0x20000L; }
  public final static long PlanEditHelper_VIEW_STOPPED_get() { return 0x1000L; }
  /**
   * These error constants are separate from the PayeeEditHelper ones above. Compare a plan result
   * only against the PlanEditHelper_ERROR_ set, since the two sets are separate.
   */
  public final static long PlanEditHelper_ERROR_NONE_get() { return 0L; }
  public final static long PlanEditHelper_ERROR_UNKNOWN_get() { return 1L; }
  public final static long PlanEditHelper_ERROR_LOAD_DATABASE_get() { return 2L; }
  public final static long PlanEditHelper_ERROR_SAVE_DATE_EMPTY_get() { return 3L; }
  public final static long PlanEditHelper_ERROR_SAVE_ACC_EMPTY_get() { return 4L; }
  public final static long PlanEditHelper_ERROR_NEW_ACC_EMPTY_get() { return 5L; }
  public final static long PlanEditHelper_ERROR_SAVE_SHAREACC_RESTRICTED_get() { return 6L; }
  public final static long PlanEditHelper_ERROR_SAVE_DATABASE_get() { return 7L; }
  public final static long PlanEditHelper_ERROR_SAVE_CATEGORY_RESTRICTED_get() { return 8L; }
  public final static long PlanEditHelper_ERROR_SAVE_PROJECT_RESTRICTED_get() { return 9L; }
  public final static long PlanEditHelper_ERROR_DELETE_DATABASE_get() { return 10L; }
  public final static long PlanEditHelper_ERROR_LOAD_SHARE_PERMISSION_get() { return 11L; }
  public final static long PlanEditHelper_ERROR_DELETE_SHARE_PERMISSION_get() { return 12L; }
  public final static long PlanEditHelper_ERROR_DELETE_ID_EMPTY_get() { return 13L; }
  public final static long PlanEditHelper_ERROR_DELETE_SALTEDGE_get() { return 14L; }
  /**
   * The TYPE_ constants are int, matching the return of CtlGetActiveType and the argument of
   * CtlSetActiveType. The VIEW_ and ERROR_ constants come back as long.
   */
  public final static int PlanEditHelper_TYPE_EXPENSE_get() { return 1; }
  public final static int PlanEditHelper_TYPE_INCOME_get() { return 0; }
  public final static int PlanEditHelper_TYPE_TRANSFER_get() { return 2; }


  /**
   * The Plan_F_ field masks, one bit per field of a plan.
   */
  public final static long Plan_F_MEASURE_GUID_get() { return 0x4000L; }
  public final static long Plan_F_NOTE_get() { return 0x8000L; }
  public final static long Plan_F_NUMBER_get() { return 0x10000L; }
  public final static long Plan_F_PAYEE_ID_get() { return 0x20000L; }
  public final static long Plan_F_PROJ_ID_get() { return 0x40000L; }
  public final static long Plan_F_REMIND_get() { return 0x80000L; }
  public final static long Plan_F_REPEAT_COUNT_get() { return 0x100000L; }
  public final static long Plan_F_REPEAT_TYPE_get() { return 0x200000L; }
  public final static long Plan_F_SHARED_get() { return 0x400000L; }
  public final static long Plan_F_SHARE_EDITOR_get() { return 0x800000L; }
  public final static long Plan_F_SHARE_VERSION_get() { return 0x1000000L; }
  public final static long Plan_F_SPLIT_ARR_get() { return 0x2000000L; }
  public final static long Plan_F_STOPPED_get() { return 0x4000000L; }
  public final static long Plan_F_TAG_get() { return 0x8000000L; }
  public final static long Plan_F_TRANSFER_ACC_get() { return 0x10000000L; }
  /**
   * These REPEAT values come back as int, unlike the long F_ and SORT_ constants. Keep each
   * caller's type matching its own getter rather than assuming one width for every constant.
   */
  public final static int Plan_REPEAT_DAY_get() { return 11; }
  public final static int Plan_REPEAT_FOUR_WEEKS_get() { return 4; }
  public final static int Plan_REPEAT_HALF_MONTH_get() { return 3; }
  public final static int Plan_REPEAT_HALF_YEAR_get() { return 9; }
  public final static int Plan_REPEAT_LAST_DAY_MONTH_get() { return 6; }
  public final static int Plan_REPEAT_MONTH_get() { return 5; }
  public final static int Plan_REPEAT_N_DAYS_get() { return 12; }
  public final static int Plan_REPEAT_ONCE_get() { return 0; }
  public final static int Plan_REPEAT_QUARTER_get() { return 8; }
  public final static int Plan_REPEAT_TWO_MONTHS_get() { return 7; }
  public final static int Plan_REPEAT_TWO_WEEKS_get() { return 2; }
  public final static int Plan_REPEAT_TWO_YEAR_get() { return 13; }
  public final static int Plan_REPEAT_WEEK_get() { return 1; }
  public final static int Plan_REPEAT_YEAR_get() { return 10; }
  public final static long Plan_SORT_DATE_get() { return 1L; }
  /**
   * The int array is an output slot that the native side writes through element 0. Pass an array
   * of at least one element and read element 0 after the call returns.
   */
  public final static native boolean ProjEditHelper_CanDelete(int jarg1, int[] jarg2);
  public final static native boolean ProjEditHelper_Delete(int jarg1, int jarg2, long jarg3, ErrorInfo jarg3_);
  public final static long ProjEditHelper_ERROR_DELETE_DATABASE_get() { return 1L; }
  public final static long ProjEditHelper_ERROR_DELETE_ID_EMPTY_get() { return 2L; }
  public final static long ProjEditHelper_ERROR_LOAD_DATABASE_get() { return 3L; }
  public final static long ProjEditHelper_ERROR_NONE_get() { return 0L; }
  public final static long ProjEditHelper_ERROR_SAVE_DATABASE_get() { return 4L; }
  public final static long ProjEditHelper_ERROR_SAVE_DESC_EMPTY_get() { return 5L; }
  public final static long ProjEditHelper_ERROR_SAVE_DESC_EXIST_get() { return 6L; }
  public final static long ProjEditHelper_ERROR_SAVE_WRONG_PARENT_get() { return 7L; }
  public final static long ProjEditHelper_ERROR_UNKNOWN_get() { return 8L; }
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
  public final static long ProjEditHelper_VIEW_DESC_get() { return 1L; }
  public final static long ProjEditHelper_VIEW_PARENT_get() { return 2L; }
  public final static long ProjListHelper_F_ALL_get() { return 0xFFFFFFFFL; }
  public final static long ProjListHelper_F_DESC_get() { return 1L; }
  public final static long ProjListHelper_F_LEVEL_get() { return 4L; }
  public final static long ProjListHelper_F_PARENT_ID_get() { return 2L; }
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
  public final static char Project_FULL_DESC_SEPARATOR_get() { return ':'; }
  public final static long Project_F_ALL_get() { return 0xFFFFFFFFL; }
  public final static long Project_F_DESC_get() { return 1L; }
  public final static long Project_F_FULL_DESC_get() { return 2L; }
  public final static long Project_F_GUID_get() { return 4L; }
  public final static long Project_F_ID_get() { return 8L; }
  public final static long Project_F_LEVEL_get() { return 0x10L; }
  public final static long Project_F_PARENT_ID_get() { return 0x20L; }
  public final static long Project_REASON_DONT_EXIST_get() { return 1L; }
  public final static long Project_REASON_HAS_CHILDS_get() { return 2L; }
  public final static long Project_REASON_SHARE_PERMISSION_get() { return 3L; }
  public final static long Project_SORT_FULL_DESC_get() { return 1L; }
  public final static long Project_SORT_LEVEL_get() { return 2L; }
  public final static int REG_BANK_get() { return 4; }
  public final static int REG_PERSONAL_get() { return 2; }
  public final static int REG_PREMIUM_get() { return 1; }
  public final static int REG_PRO_get() { return 3; }
  public final static int REG_TRIAL_get() { return 0; }
  /**
   * Each setter passes the RegRecord pointer together with its proxy. That keeps the record
   * reachable until the native call returns.
   */
  public final static void RegData_rec_bank_set(long jarg1, RegData jarg1_, long jarg2, RegRecord jarg2_) {
    EngineHandles.<EngineReg.Data>get(jarg1).bank = regRecord(jarg2);
  }
  public final static void RegData_rec_personal_set(long jarg1, RegData jarg1_, long jarg2, RegRecord jarg2_) {
    EngineHandles.<EngineReg.Data>get(jarg1).personal = regRecord(jarg2);
  }
  public final static void RegData_rec_premium_set(long jarg1, RegData jarg1_, long jarg2, RegRecord jarg2_) {
    EngineHandles.<EngineReg.Data>get(jarg1).premium = regRecord(jarg2);
  }
  public final static void RegData_rec_pro_set(long jarg1, RegData jarg1_, long jarg2, RegRecord jarg2_) {
    EngineHandles.<EngineReg.Data>get(jarg1).pro = regRecord(jarg2);
  }
  public final static native void RegHelper_AppInit(long jarg1, Str jarg1_, long jarg2, Str jarg2_);
  public final static native void RegHelper_AppPurchase(int jarg1, long jarg2, long jarg3, Str jarg3_, long jarg4, Str jarg4_);
  public final static void RegHelper_AppSetData(long jarg1, RegData jarg1_, long jarg2, Str jarg2_) {
    EngineHandles.setText(jarg2, EngineReg.setData(EngineHandles.<EngineReg.Data>get(jarg1)));
  }
  public final static native void RegHelper_AppUpdateToServer(long jarg1, Str jarg1_);
  public final static native void RegHelper_GetRegInfo(long jarg1, RegInfo jarg1_);
  public final static native boolean RegHelper_IsCurrTrialRestricted(int jarg1);
  public final static native boolean RegHelper_IsSyncEnabled();
  public final static native boolean RegHelper_IsSyncLoginEnabled(int jarg1);
  public final static boolean RegHelper_IsTrial() {
    return EngineReg.isTrial();
  }
  public final static native long RegInfo_date_end_bank_get(long jarg1, RegInfo jarg1_);
  public final static native long RegInfo_date_end_premium_get(long jarg1, RegInfo jarg1_);
  public final static native long RegInfo_date_end_pro_get(long jarg1, RegInfo jarg1_);
  public final static native boolean RegInfo_reg_personal_get(long jarg1, RegInfo jarg1_);
  public final static long RegRecord_date_end_get(long jarg1, RegRecord jarg1_) {
    return EngineHandles.<EngineReg.Record>get(jarg1).dateEnd;
  }
  /**
   * The date is passed as a plain long with no proxy, so it is a value, not an object pointer.
   */
  public final static void RegRecord_date_end_set(long jarg1, RegRecord jarg1_, long jarg2) {
    EngineHandles.<EngineReg.Record>get(jarg1).dateEnd = jarg2;
  }
  public final static long RegRecord_token_get(long jarg1, RegRecord jarg1_) {
    return EngineHandles.ref(EngineHandles.<EngineReg.Record>get(jarg1).token);
  }
  public final static void RegRecord_token_set(long jarg1, RegRecord jarg1_, long jarg2, Str jarg2_) {
    StringBuilder token = EngineHandles.<EngineReg.Record>get(jarg1).token;
    token.setLength(0);
    token.append(EngineHandles.text(jarg2));
  }
  public final static int RegRecord_type_get(long jarg1, RegRecord jarg1_) {
    return EngineHandles.<EngineReg.Record>get(jarg1).type;
  }
  public final static void RegRecord_type_set(long jarg1, RegRecord jarg1_, int jarg2) {
    EngineHandles.<EngineReg.Record>get(jarg1).type = jarg2;
  }
  /**
   * SWIGUpcast turns a derived-class pointer into its base-class pointer. Under multiple
   * inheritance the address can shift, so build a base proxy from this result, never from the
   * derived pointer.
   */
  public final static native long ReportCatItem_SWIGUpcast(long jarg1);
  public final static int ReportCatItem_TYPE_CATEGORY_EXPENSE_get() { return 2; }
  public final static int ReportCatItem_TYPE_CATEGORY_INCOME_get() { return 1; }
  public final static int ReportCatItem_TYPE_WITHOUT_CATEGORY_get() { return 0; }
  public final static native long ReportCatItem_amount_get(long jarg1, ReportCatItem jarg1_);
  public final static native boolean ReportCatItem_amount_negative_get(long jarg1, ReportCatItem jarg1_);
  public final static native long ReportCatItem_amount_val_get(long jarg1, ReportCatItem jarg1_);
  public final static long ReportCat_F_ALL_get() { return 0xFFFFFFFFL; }
  public final static long ReportCat_F_AMOUNT_get() { return 1L; }
  public final static long ReportCat_F_DESC_get() { return 2L; }
  public final static long ReportCat_F_LEVEL_get() { return 4L; }
  public final static long ReportCat_F_PARENT_ID_get() { return 8L; }
  public final static long ReportCat_F_TYPE_STR_get() { return 0x10L; }
  public final static long ReportCat_F_TYPE_get() { return 0x20L; }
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
  public final static long ReportCat_SORT_TYPE_get() { return 1L; }
  public final static long ReportCat_SWIGUpcast(long jarg1) {
    return jarg1;
  }
  public final static native void ReportCat_SetFilter(long jarg1, ReportCat jarg1_, long jarg2, ReportFilter jarg2_);
  public final static long ReportFilter_REPORT_BUDGET_get() { return 1L; }
  public final static long ReportFilter_REPORT_CAT_get() { return 2L; }
  public final static long ReportFilter_REPORT_EXPENSE_get() { return 3L; }
  public final static long ReportFilter_REPORT_MONTHBALANCE_get() { return 4L; }
  public final static long ReportFilter_REPORT_MONTHLY_CAT_get() { return 5L; }
  public final static long ReportFilter_REPORT_PAYEE_get() { return 6L; }
  public final static long ReportFilter_REPORT_PROJ_get() { return 7L; }
  public final static long ReportFilter_REPORT_TAG_get() { return 8L; }
  public final static long ReportFilter_REPORT_TRANSACTION_get() { return 9L; }
  public final static long ReportFilter_SWIGUpcast(long jarg1) {
    return jarg1;
  }
  /**
   * Field accessors come in get/set pairs that work on the native struct at the given pointer. No
   * Java copy of the field exists, so a set shows through every proxy that wraps the same pointer.
   */
  public final static int ReportFilter_mCurrID_get(long jarg1, ReportFilter jarg1_) {
    return filter(jarg1).currId;
  }
  public final static native void ReportFilter_mCurrID_set(long jarg1, ReportFilter jarg1_, int jarg2);
  public final static boolean ReportFilter_mIncludeNormal_get(long jarg1, ReportFilter jarg1_) {
    return filter(jarg1).includeNormal;
  }
  public final static native void ReportFilter_mIncludeNormal_set(long jarg1, ReportFilter jarg1_, boolean jarg2);
  public final static boolean ReportFilter_mIncludeScheduled_get(long jarg1, ReportFilter jarg1_) {
    return filter(jarg1).includeScheduled;
  }
  public final static native void ReportFilter_mIncludeScheduled_set(long jarg1, ReportFilter jarg1_, boolean jarg2);
  public final static long ReportFilter_mScheduledDateFrom_get(long jarg1, ReportFilter jarg1_) {
    return filter(jarg1).scheduledDateFrom;
  }
  public final static native void ReportFilter_mScheduledDateFrom_set(long jarg1, ReportFilter jarg1_, long jarg2);
  public final static long ReportFilter_mScheduledDateTo_get(long jarg1, ReportFilter jarg1_) {
    return filter(jarg1).scheduledDateTo;
  }
  public final static native void ReportFilter_mScheduledDateTo_set(long jarg1, ReportFilter jarg1_, long jarg2);
  public final static boolean ReportFilter_mScheduledOriginal_get(long jarg1, ReportFilter jarg1_) {
    return filter(jarg1).scheduledOriginal;
  }
  public final static native void ReportFilter_mScheduledOriginal_set(long jarg1, ReportFilter jarg1_, boolean jarg2);
  public final static boolean ReportFilter_mScheduledRemind_get(long jarg1, ReportFilter jarg1_) {
    return filter(jarg1).scheduledRemind;
  }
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
  public final static long ReportPayee_F_ALL_get() { return 0xFFFFFFFFL; }
  public final static long ReportPayee_F_AMOUNT_get() { return 1L; }
  public final static long ReportPayee_F_DESC1_get() { return 2L; }
  public final static long ReportPayee_F_DESC2_get() { return 4L; }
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
  public final static long ReportProj_F_ALL_get() { return 0xFFFFFFFFL; }
  public final static long ReportProj_F_AMOUNT_get() { return 1L; }
  public final static long ReportProj_F_DESC_get() { return 2L; }
  public final static long ReportProj_F_LEVEL_get() { return 4L; }
  public final static long ReportProj_F_PARENT_ID_get() { return 8L; }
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
  public final static long ReportSetting_TYPE_ACCOUNT_get() { return 1L; }
  public final static long ReportSetting_TYPE_CATEGORY_get() { return 2L; }
  public final static long ReportSetting_TYPE_CURRENCY_get() { return 3L; }
  public final static long ReportSetting_TYPE_DATE_get() { return 4L; }
  public final static long ReportSetting_TYPE_MARK_get() { return 5L; }

  /**
   * Methods ending in "_get" with no arguments return the engine's constants. Read them through
   * these getters rather than copying their numbers, so callers cannot drift apart from the
   * engine.
   */
  public final static long ReportSetting_TYPE_PAYEE_get() { return 6L; }
  public final static long ReportSetting_TYPE_PROJECT_get() { return 7L; }
  public final static long ReportSetting_TYPE_SAVEDESC_get() { return 8L; }
  public final static long ReportSetting_TYPE_SAVEINTERNAL_get() { return 9L; }
  public final static long ReportSetting_TYPE_SAVENOTE_get() { return 10L; }
  public final static long ReportSetting_TYPE_SAVEORDER_get() { return 11L; }
  public final static long ReportSetting_TYPE_SAVETYPE_get() { return 12L; }
  public final static long ReportSetting_TYPE_TAG_get() { return 13L; }
  public final static long ReportSetting_TYPE_TRAN_get() { return 14L; }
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
  public final static int Report_ACCOUNT_GROUP_get() { return 2; }
  public final static int Report_ACCOUNT_get() { return 1; }
  public final static native void Report_AddFilterArrayItem__SWIG_1(long jarg1, Report jarg1_, int jarg2, int jarg3);
  public final static int Report_CATEGORY_get() { return 3; }
  public final static int Report_CLEARED_get() { return 7; }
  public final static native long Report_FilterDateToStr(long jarg1, Report jarg1_);
  /**
   * Both long[] arguments are out parameters for two date values. Each needs at least one element,
   * and element 0 is read back.
   */
  public final static native void Report_GetFilterDateReal(long jarg1, Report jarg1_, long[] jarg2, long[] jarg3);
  public final static native boolean Report_GetFilterIncludeScheduled(long jarg1, Report jarg1_);
  public final static long Report_GetReportFilter(long jarg1, Report jarg1_) {
    return EngineHandles.add(EngineHandles.<EngineReport>get(jarg1).filter.copy());
  }
  public final static native boolean Report_IsFilterIncludeAllCatExceptTransfer(long jarg1, Report jarg1_);
  public final static native void Report_MoveFilterDate(long jarg1, Report jarg1_, boolean jarg2);
  public final static int Report_PAYEE_get() { return 6; }
  public final static int Report_PROJECT_get() { return 5; }
  public final static void Report_ResetFilter(long jarg1, Report jarg1_) {
    EngineHandles.<EngineReport>get(jarg1).resetFilter();
  }
  public final static native void Report_SetFilter(long jarg1, Report jarg1_, long jarg2, ReportFilter jarg2_);
  public final static native void Report_SetFilterDate__SWIG_0(long jarg1, Report jarg1_, int jarg2);
  /**
   * The int form and the two-long form select different native overloads. One takes a single int
   * and the other takes two long values, so they cannot be merged by changing argument types.
   */
  public final static void Report_SetFilterDate__SWIG_1(long jarg1, Report jarg1_, long jarg2, long jarg3) {
    EngineHandles.<EngineReport>get(jarg1).setFilterDate(jarg2, jarg3);
  }
  public final static void Report_SetFilterIncludeScheduled(long jarg1, Report jarg1_, boolean jarg2) {
    EngineHandles.<EngineReport>get(jarg1).filter.includeScheduled = jarg2;
  }
  public final static native void Report_SetFilterText(long jarg1, Report jarg1_, long jarg2, Str jarg2_);
  public final static int Report_TAG_get() { return 9; }
  public final static int Report_TEXT_get() { return 0; }
  public final static int Report_TRANSFER_get() { return 4; }
  public final static int Report_TRAN_TYPE_get() { return 8; }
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
  public final static int SEAutorizeField_SELECT_get() { return 1; }
  public final static native void SEAutorizeField_SetSelectAnswer(long jarg1, SEAutorizeField jarg1_, int jarg2);
  /**
   * Java Strings are converted to native strings at the boundary. The caller keeps no native
   * object alive for this argument.
   */
  public final static native void SEAutorizeField_SetTextAnswer(long jarg1, SEAutorizeField jarg1_, String jarg2);
  public final static int SEAutorizeField_TEXT_get() { return 0; }
  public final static int SECallbackInfo_MsgNone_get() { return 0; }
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
  public final static int SEHelper_CreateSeCustomerId() {
    return EngineSe.createCustomer();
  }
  public final static boolean SEHelper_CustomerExist() {
    return EngineSe.customerExists();
  }
  public final static native int SEHelper_DeleteLogin(int jarg1);
  public final static native void SEHelper_GetCountryCodeList__SWIG_0(long jarg1, StrVector jarg1_, long jarg2, Str jarg2_);
  public final static native long SEHelper_GetCountryName(String jarg1);
  public final static native void SEHelper_GetLoginItem(int jarg1, long jarg2, SELoginItem jarg2_);
  public final static void SEHelper_GetLoginList(long jarg1, IntVector jarg1_) {
    EngineHandles.<List<Integer>>get(jarg1).addAll(EngineSe.logins());
  }
  public final static native void SEHelper_GetMobProviderList__SWIG_0(long jarg1, IntVector jarg1_, long jarg2, Str jarg2_, long jarg3, Str jarg3_);
  public final static native void SEHelper_GetSeProviderList__SWIG_0(long jarg1, IntVector jarg1_, long jarg2, Str jarg2_, long jarg3, Str jarg3_);
  public final static int SEHelper_GetSyncLoginCount() {
    return EngineSe.syncLoginCount();
  }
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
  public final static int SELogin_StateComplete_get() { return 0; }
  public final static native long SE_Credential_name_get(long jarg1, SE_Credential jarg1_);
  public final static native long SE_Credential_val_get(long jarg1, SE_Credential jarg1_);
  /**
   * These three constants come back as Java Strings rather than Str handles, so no wrapping is
   * needed before comparing them.
   */
  public final static String SE_ERRCLASS_CREDENTIALSNOTMATCH_get() { return "CredentialsNotMatch"; }
  public final static String SE_ERRCLASS_LOGINDUPLICATE_get() { return "LoginDuplicated"; }
  public final static String SE_ERRCLASS_LOGINNOTFOUND_get() { return "LoginNotFound"; }
  /**
   * A Java char is a single UTF-16 unit, so this value can only hold a character that fits in one
   * unit.
   */
  public final static char SQL_ESCAPE_CHAR_get() { return '\\'; }
  public final static String SQL_ESCAPE_STR_get() { return "\\"; }
  public final static int SYNC_DEFAULT_RETRY_COUNT_get() { return 3; }
  public final static int SYNC_ERROR_ASK_USER_get() { return 1; }
  public final static int SYNC_ERROR_BLOCKED_get() { return 2; }
  public final static int SYNC_ERROR_CODE_EXPIRED_get() { return 3; }
  public final static int SYNC_ERROR_CODE_WRONG_get() { return 4; }
  public final static int SYNC_ERROR_CREDENTIALS_get() { return 5; }
  public final static int SYNC_ERROR_NETWORK_get() { return 6; }
  public final static int SYNC_ERROR_NONE_get() { return 0; }
  public final static int SYNC_ERROR_NOT_AUTORIZED_get() { return 7; }
  public final static int SYNC_ERROR_SERVER_get() { return 8; }
  public final static int SYNC_ERROR_SHARE_PACKAGE_MODE_get() { return 9; }
  public final static int SYNC_ERROR_SHARE_PERMISSION_get() { return 10; }
  public final static int SYNC_ERROR_UNKNOWN_get() { return 11; }
  public final static int SYNC_ERROR_USER_EXISTS_get() { return 12; }
  public final static int SYNC_ERROR_WRONG_EMAIL_get() { return 13; }
  public final static int SYNC_FROM_SERVER_get() { return 2; }
  public final static int SYNC_TO_SERVER_get() { return 1; }
  public final static long ScheduledItem_GENERIC_get() { return 1L; }
  public final static long ScheduledItem_OVERDUE_get() { return 8L; }
  public final static long ScheduledItem_REPEAT_ONCE_get() { return 0x10L; }
  public final static long ScheduledItem_SALTEDGE_get() { return 2L; }
  public final static long ScheduledItem_TRANSFER_get() { return 4L; }
  public final static native long ScheduledItem_amount_get(long jarg1, ScheduledItem jarg1_);
  public final static native long ScheduledItem_desc1_get(long jarg1, ScheduledItem jarg1_);
  public final static native long ScheduledItem_desc2_get(long jarg1, ScheduledItem jarg1_);
  public final static native long ScheduledItem_id_get(long jarg1, ScheduledItem jarg1_);
  public final static native long ScheduledItem_info_get(long jarg1, ScheduledItem jarg1_);
  public final static native long ScheduledItem_tag_arr_get(long jarg1, ScheduledItem jarg1_);
  public final static native int ScheduledItem_type_get(long jarg1, ScheduledItem jarg1_);
  public final static native boolean ScheduledListHelper_DeleteItem(long jarg1, ScheduledListHelper jarg1_, int jarg2);
  public final static native boolean ScheduledListHelper_DeletePlan(long jarg1, ScheduledListHelper jarg1_, int jarg2);
  public final static long ScheduledListHelper_F_ALL_get() { return 0xFFFFFFFFL; }
  public final static long ScheduledListHelper_F_AMOUNT_get() { return 1L; }
  public final static long ScheduledListHelper_F_DESC1_get() { return 2L; }
  public final static long ScheduledListHelper_F_DESC2_get() { return 4L; }
  public final static long ScheduledListHelper_F_DESC3_get() { return 8L; }
  public final static long ScheduledListHelper_F_INFO_get() { return 0x10L; }
  public final static long ScheduledListHelper_F_TAGS_get() { return 0x20L; }
  public final static long ScheduledListHelper_F_TYPE_get() { return 0x40L; }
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
  public final static long SearchAccItem_CLOSED_get() { return 8L; }
  public final static long SearchAccItem_GENERIC_get() { return 1L; }
  public final static long SearchAccItem_SALTEDGE_get() { return 2L; }
  public final static long SearchAccItem_UNBALANCED_get() { return 4L; }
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
   * numbered suffix keeps SWIG's overload names.
   */
  public final static void SetDefaultCurr__SWIG_0(int jarg1) {
    EngineDb.setDefaultCurr(jarg1, null);
  }
  public final static void SetDefaultCurr__SWIG_1(String jarg1) {
    EngineDb.setDefaultCurr(0, jarg1);
  }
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
   * Entries come back as Str handles that the vector lends, to be wrapped before reading. Valid indexes run from 0 to
   * size minus 1, and size is a long.
   */
  public final static long StrVector_get(long jarg1, StrVector jarg1_, int jarg2) {
    return EngineHandles.ref(EngineHandles.<List<StringBuilder>>get(jarg1).get(jarg2));
  }
  public final static long StrVector_size(long jarg1, StrVector jarg1_) {
    return EngineHandles.<List<?>>get(jarg1).size();
  }
  public final static boolean Str_IsEmpty(long jarg1, Str jarg1_) {
    return EngineHandles.text(jarg1).length() == 0;
  }
  /**
   * This is where an engine Str becomes a Java String. The other string-valued getters hand back
   * Str handles that end up here.
   */
  public final static String Str_ToStdStr(long jarg1, Str jarg1_) {
    return EngineHandles.text(jarg1);
  }
  public final static int SyncCallbackInfo_None_get() { return 0; }
  public final static int SyncCallbackInfo_SyncStarted_get() { return 1; }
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
  public final static int SyncHelper_GetRefreshTime() {
    return EngineSync.refreshTime();
  }
  public final static native long SyncHelper_GetSyncStateStr();
  public final static native int SyncHelper_GetUserData(long jarg1, SyncUserData jarg1_);
  public final static long SyncHelper_GetUserLogin() {
    return EngineHandles.str(EngineSync.userLogin());
  }
  public final static boolean SyncHelper_IsSync() {
    return EngineSync.isSync();
  }


  /**
   * Each method binds by name to a function in the loaded native library. JNI builds that symbol
   * from the package, class and method name, and writes each underscore as "_1". Renaming a
   * method, this class or its package therefore compiles fine but fails with UnsatisfiedLinkError
   * on the first call. Native objects cross as a pair: a long holding the native address and the
   * matching proxy object. The proxy is a JNI argument, so it stays reachable until the call
   * returns.
   */
  public final static native boolean SyncHelper_IsWaitInfo();
  public final static boolean SyncHelper_IsUserConnected() {
    return EngineSync.isUserConnected();
  }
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
   * Error codes are the engine's values, read through these getters rather than copied as
   * literals. They come back as long while TagEditHelper operations return
   * int; an int result widens to long when compared with ==, so a direct comparison works.
   */
  public final static long TagEditHelper_ERROR_NONE_get() { return 0L; }
  public final static long TagEditHelper_ERROR_UNKNOWN_get() { return 1L; }
  public final static long TagEditHelper_ERROR_LOAD_DATABASE_get() { return 2L; }
  public final static long TagEditHelper_ERROR_DELETE_DATABASE_get() { return 3L; }
  public final static long TagEditHelper_ERROR_DELETE_ID_EMPTY_get() { return 4L; }
  public final static long TagEditHelper_ERROR_SAVE_DATABASE_get() { return 5L; }
  public final static long TagEditHelper_ERROR_SAVE_DESC_EMPTY_get() { return 6L; }
  public final static long TagEditHelper_ERROR_SAVE_DESC_EXIST_get() { return 7L; }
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
  public final static long TagEditHelper_VIEW_DESC_get() { return 1L; }
  public final static long TagEditHelper_VIEW_COLOR_get() { return 2L; }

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

  public final static long TranEditHelper_ERROR_NONE_get() { return 0L; }
  public final static long TranEditHelper_ERROR_UNKNOWN_get() { return 1L; }
  public final static long TranEditHelper_ERROR_LOAD_DATABASE_get() { return 2L; }
  public final static long TranEditHelper_ERROR_LOAD_SHARE_PERMISSION_get() { return 3L; }
  public final static long TranEditHelper_ERROR_NEW_ACC_EMPTY_get() { return 4L; }
  public final static long TranEditHelper_ERROR_DELETE_DATABASE_get() { return 5L; }
  public final static long TranEditHelper_ERROR_DELETE_ID_EMPTY_get() { return 6L; }
  public final static long TranEditHelper_ERROR_DELETE_SHARE_PERMISSION_get() { return 7L; }
  public final static long TranEditHelper_ERROR_DELETE_SALTEDGE_get() { return 8L; }
  public final static long TranEditHelper_ERROR_SAVE_DATABASE_get() { return 9L; }
  public final static long TranEditHelper_ERROR_SAVE_DATE_EMPTY_get() { return 10L; }
  public final static long TranEditHelper_ERROR_SAVE_ACC_EMPTY_get() { return 11L; }
  public final static long TranEditHelper_ERROR_SAVE_SHAREACC_RESTRICTED_get() { return 12L; }
  public final static long TranEditHelper_ERROR_SAVE_CATEGORY_RESTRICTED_get() { return 13L; }
  public final static long TranEditHelper_ERROR_SAVE_PROJECT_RESTRICTED_get() { return 14L; }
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
  public final static int TranEditHelper_TYPE_EXPENSE_get() { return 1; }
  public final static int TranEditHelper_TYPE_INCOME_get() { return 0; }
  public final static int TranEditHelper_TYPE_TRANSFER_get() { return 2; }
  /**
   * VIEW_ values are read as long, unlike the int TYPE_ and AUTOREPLACE_ constants, so keep their
   * Java type when storing them.
   */
  public final static long TranEditHelper_VIEW_PAYEE_get() { return 1L; }
  public final static long TranEditHelper_VIEW_NOTE_get() { return 2L; }
  public final static long TranEditHelper_VIEW_NUMBER_get() { return 4L; }
  public final static long TranEditHelper_VIEW_TAG_get() { return 8L; }
  public final static long TranEditHelper_VIEW_DATE_get() { return 0x10L; }
  public final static long TranEditHelper_VIEW_ACCOUNT_get() { return 0x20L; }
  public final static long TranEditHelper_VIEW_AMOUNT_get() { return 0x40L; }
  public final static long TranEditHelper_VIEW_TYPE_get() { return 0x80L; }
  public final static long TranEditHelper_VIEW_TRANSFER_get() { return 0x100L; }
  public final static long TranEditHelper_VIEW_CATEGORY_get() { return 0x200L; }
  public final static long TranEditHelper_VIEW_PROJECT_get() { return 0x400L; }
  public final static long TranEditHelper_VIEW_SPLIT_get() { return 0x800L; }
  public final static long TranEditHelper_VIEW_CLEARED_get() { return 0x1000L; }
  /**
   * AUTOREPLACE_ values are int, matching the int result of GetAutoReplaceType and the int
   * parameter of AutoReplace.
   */
  public final static int TranEditHelper_AUTOREPLACE_NONE_get() { return 0; }
  public final static int TranEditHelper_AUTOREPLACE_PAYEE_get() { return 1; }
  public final static int TranEditHelper_AUTOREPLACE_PAYEE_CAT_get() { return 3; }
  public final static int TranEditHelper_AUTOREPLACE_CAT_get() { return 2; }
  public final static native long TranEditHelper_GetSaltedgePayee(long jarg1, TranEditHelper jarg1_);
  public final static native int TranEditHelper_CanDelete(int jarg1);
  public final static native int TranEditHelper_CorrectTranSplitAmount(long jarg1, TranEditHelper jarg1_);

  /**
   * Every TranFilter field has a _get and _set binding. Setters take the new value's native
   * address together with its proxy. The long returned by the Period and IntVector getters is a
   * native address, not a value.
   */
  public final static long TranFilter_mPeriod_get(long jarg1, TranFilter jarg1_) {
    return EngineHandles.ref(filter(jarg1).period);
  }
  public final static native void TranFilter_mPeriod_set(long jarg1, TranFilter jarg1_, long jarg2, Period jarg2_);
  /**
   * The array fields cross as IntVector in both directions, so a filter list is replaced as a
   * whole, not element by element.
   */
  public final static native void TranFilter_mAccArr_set(long jarg1, TranFilter jarg1_, long jarg2, IntVector jarg2_);
  public final static long TranFilter_mAccArr_get(long jarg1, TranFilter jarg1_) {
    return EngineHandles.ref(filter(jarg1).acc);
  }
  public final static native void TranFilter_mCatArr_set(long jarg1, TranFilter jarg1_, long jarg2, IntVector jarg2_);
  public final static long TranFilter_mCatArr_get(long jarg1, TranFilter jarg1_) {
    return EngineHandles.ref(filter(jarg1).cat);
  }
  public final static native void TranFilter_mPayeeArr_set(long jarg1, TranFilter jarg1_, long jarg2, IntVector jarg2_);
  public final static long TranFilter_mPayeeArr_get(long jarg1, TranFilter jarg1_) {
    return EngineHandles.ref(filter(jarg1).payee);
  }
  public final static native void TranFilter_mTagArr_set(long jarg1, TranFilter jarg1_, long jarg2, IntVector jarg2_);
  public final static long TranFilter_mTagArr_get(long jarg1, TranFilter jarg1_) {
    return EngineHandles.ref(filter(jarg1).tag);
  }
  public final static native void TranFilter_mProjArr_set(long jarg1, TranFilter jarg1_, long jarg2, IntVector jarg2_);
  public final static long TranFilter_mProjArr_get(long jarg1, TranFilter jarg1_) {
    return EngineHandles.ref(filter(jarg1).proj);
  }

  public final static native void TranFilter_mClearedArr_set(long jarg1, TranFilter jarg1_, long jarg2, IntVector jarg2_);
  public final static long TranFilter_mClearedArr_get(long jarg1, TranFilter jarg1_) {
    return EngineHandles.ref(filter(jarg1).cleared);
  }
  /**
   * The exclude flags are plain booleans, so they are passed by value with no address pair.
   */
  public final static native void TranFilter_mExcludeSplits_set(long jarg1, TranFilter jarg1_, boolean jarg2);
  public final static boolean TranFilter_mExcludeSplits_get(long jarg1, TranFilter jarg1_) {
    return filter(jarg1).excludeSplits;
  }
  public final static native void TranFilter_mExcludeTransfers_set(long jarg1, TranFilter jarg1_, boolean jarg2);
  public final static boolean TranFilter_mExcludeTransfers_get(long jarg1, TranFilter jarg1_) {
    return filter(jarg1).excludeTransfers;
  }
  public final static native void TranFilter_mExcludeUnbalanced_set(long jarg1, TranFilter jarg1_, boolean jarg2);
  public final static boolean TranFilter_mExcludeUnbalanced_get(long jarg1, TranFilter jarg1_) {
    return filter(jarg1).excludeUnbalanced;
  }

  /**
   * A long returned by a new_ method is the handle of an engine object, not a number. Only a
   * matching delete_ method releases it.
   */
  public final static long new_TranListHelper() {
    return EngineHandles.add(new EngineReport());
  }
  /**
   * Call this once per address returned by new_TranListHelper. The Java side cannot tell whether
   * the address was already released, so a second call passes the same address in again.
   */
  public final static void delete_TranListHelper(long jarg1) {
    EngineHandles.remove(jarg1);
  }
  /**
   * Each _get with no arguments returns the engine's value. The type is
   * long, so values above Integer.MAX_VALUE come through without wrapping.
   */
  public final static long TranListHelper_L_ALL_get() { return 0xFFFFFFFFL; }
  public final static long TranListHelper_L_TRANSACTION_get() { return 1L; }
  public final static long TranListHelper_L_SCHEDULED_get() { return 2L; }
  public final static long TranListHelper_L_DATE_get() { return 4L; }
  public final static long TranListHelper_L_TOTAL_get() { return 8L; }
  public final static long TranListHelper_SORT_DATE_get() { return 1L; }
  public final static long TranListHelper_SORT_ACCOUNT_get() { return 5L; }
  public final static long TranListHelper_SORT_NOTE_get() { return 6L; }
  public final static long TranListHelper_SORT_PAYEE_get() { return 4L; }
  public final static long TranListHelper_SORT_NUMBER_get() { return 7L; }
  public final static long TranListHelper_SORT_CATEGORY_get() { return 2L; }
  public final static long TranListHelper_SORT_PROJECT_get() { return 3L; }
  public final static long TranListHelper_F_TYPE_get() { return 0x8000L; }
  public final static long TranListHelper_F_CLEARED_get() { return 1L; }
  public final static long TranListHelper_F_AMOUNT_get() { return 0x10L; }
  public final static long TranListHelper_F_TAGS_get() { return 0x10000L; }
  public final static long TranListHelper_F_DESC1_get() { return 4L; }
  public final static long TranListHelper_F_DESC2_get() { return 8L; }
  public final static long TranListHelper_F_INFO_get() { return 0x20000L; }
  public final static long TranListHelper_F_ALL_get() { return 0xFFFFFFFFL; }
  public final static long TranListHelper_S_TODAY_get() { return 1L; }
  public final static long TranListHelper_S_MONTH_get() { return 2L; }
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
  public final static long TranListHelper_SWIGUpcast(long jarg1) {
    return jarg1;
  }
  public final static native long new_TranListData();
  public final static native void delete_TranListData(long jarg1);
  /**
   * The element is passed as a short because Java's byte is signed. An unsigned value such as 200
   * fits in a short as 200, but would come back as -56 in a byte.
   */
  public final static void UnsignedCharVector_add(long jarg1, UnsignedCharVector jarg1_, short jarg2) {
    EngineHandles.<List<Short>>get(jarg1).add(jarg2);
  }
  /**
   * The size comes back as a long, so a count above Integer.MAX_VALUE is not cut short. Narrowing
   * it to an int index for get needs a range check first.
   */
  public final static long UnsignedCharVector_size(long jarg1, UnsignedCharVector jarg1_) {
    return EngineHandles.<List<?>>get(jarg1).size();
  }
  /**
   * The index is an int and the element comes back as a short in the range of an unsigned byte, 0
   * to 255.
   */
  public final static short UnsignedCharVector_get(long jarg1, UnsignedCharVector jarg1_, int jarg2) {
    return EngineHandles.<List<Short>>get(jarg1).get(jarg2);
  }
  public final static long new_UnsignedCharVector__SWIG_0() {
    return EngineHandles.add(new ArrayList<Short>());
  }
  public final static void delete_UnsignedCharVector(long jarg1) {
    EngineHandles.remove(jarg1);
  }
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
  public final static long new_IntVector__SWIG_0() {
    return EngineHandles.add(new ArrayList<Integer>());
  }
  public final static void delete_IntVector(long jarg1) {
    EngineHandles.remove(jarg1);
  }
  public final static long new_LongVector__SWIG_0() {
    return EngineHandles.add(new ArrayList<Long>());
  }
  public final static void delete_LongVector(long jarg1) {
    EngineHandles.remove(jarg1);
  }
  public final static native int TranItem_id_get(long jarg1, TranItem jarg1_);
  public final static native long TranItem_amount_get(long jarg1, TranItem jarg1_);
  public final static native long TranItem_desc1_get(long jarg1, TranItem jarg1_);
  public final static native long TranItem_desc2_get(long jarg1, TranItem jarg1_);
  public final static native int TranItem_type_get(long jarg1, TranItem jarg1_);
  public final static native int TranItem_cleared_get(long jarg1, TranItem jarg1_);
  public final static native long TranItem_info_get(long jarg1, TranItem jarg1_);
  public final static native long TranItem_tag_arr_get(long jarg1, TranItem jarg1_);
  public final static long TranItem_GENERIC_get() { return 1L; }
  public final static long TranItem_TRANSFER_get() { return 4L; }
  public final static long TranItem_SERVICE_PAYMENT_get() { return 0x20L; }
  public final static long TranItem_SALTEDGE_get() { return 2L; }
  public final static long TranItem_PENDING_get() { return 8L; }
  public final static long TranItem_PENDING_MANUAL_get() { return 0x10L; }
  public final static void delete_TranFilter(long jarg1) {
    EngineHandles.remove(jarg1);
  }
  /**
   * The filter text is passed as a native Str address together with its Java wrapper, not as a
   * Java String. Build it with a Str constructor first.
   */
  public final static native void TranFilter_mText_set(long jarg1, TranFilter jarg1_, long jarg2, Str jarg2_);
  public final static long TranFilter_mText_get(long jarg1, TranFilter jarg1_) {
    return EngineHandles.ref(filter(jarg1).text);
  }
  public final static native void TranFilter_mTypeFlag_set(long jarg1, TranFilter jarg1_, int jarg2);
  public final static int TranFilter_mTypeFlag_get(long jarg1, TranFilter jarg1_) {
    return filter(jarg1).typeFlag;
  }
  /**
   * The transfer list is passed as an IntVector address plus its wrapper, following the same
   * keep-alive rule as the other paired arguments.
   */
  public final static native void TranFilter_mTransferArr_set(long jarg1, TranFilter jarg1_, long jarg2, IntVector jarg2_);
  public final static long TranFilter_mTransferArr_get(long jarg1, TranFilter jarg1_) {
    return EngineHandles.ref(filter(jarg1).transfer);
  }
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
  public final static boolean UpdateWebRates(boolean jarg1) {
    return EngineRates.update();
  }
  public final static void setupNotifyChangedCallback() {
    EngineNotify.setupCallback();
  }
  /**
   * These Transaction constants come back as int, while the TranItem and TranListHelper constants
   * come back as long. Compare each against the type its own getter returns.
   */
  public final static int Transaction_T_NOTCOMMIT_get() { return 5; }
  public final static int Transaction_T_NORMAL_get() { return 0; }
  public final static int Transaction_T_VOID_get() { return 3; }
  public final static int Transaction_T_DUPLICATE_get() { return 4; }
  public final static int Transaction_T_PENDING_get() { return 1; }
  public final static int Transaction_T_PENDING_MANUAL_get() { return 2; }
  public final static int Transaction_RECONCILED_get() { return 2; }
  public final static int Transaction_CLEARED_get() { return 1; }
  public final static int Transaction_UNRECONCILED_get() { return 0; }
  public final static int Transaction_CAT_ID_NOCATEGORY_get() { return 0; }
  public final static int Transaction_CAT_ID_TRANSFER_get() { return -1; }
  public final static int Transaction_CAT_ID_SPLIT_get() { return -2; }
  public final static long Transaction_SORT_DATE_get() { return 1L; }
  public final static long Transaction_SORT_ACCOUNT_get() { return 5L; }
  public final static long Transaction_SORT_NOTE_get() { return 6L; }
  public final static long Transaction_SORT_PAYEE_get() { return 4L; }
  public final static long Transaction_SORT_NUMBER_get() { return 7L; }
  public final static long Transaction_SORT_CATEGORY_get() { return 2L; }
  public final static long Transaction_SORT_PROJECT_get() { return 3L; }
  /**
   * The F_ field constants come back as BigInteger, so a value beyond Long.MAX_VALUE is kept
   * whole. Combine and test them with BigInteger or, and and testBit, not by narrowing to long,
   * which can drop high bits.
   */
  public final static BigInteger Transaction_F_ID_get() { return BigInteger.ONE.shiftLeft(0); }
  public final static BigInteger Transaction_F_ACC_ID_get() { return BigInteger.ONE.shiftLeft(1); }
  public final static BigInteger Transaction_F_AMOUNT_get() { return BigInteger.ONE.shiftLeft(2); }
  public final static BigInteger Transaction_F_COST_get() { return BigInteger.ONE.shiftLeft(3); }
  public final static BigInteger Transaction_F_DATE_get() { return BigInteger.ONE.shiftLeft(4); }
  public final static BigInteger Transaction_F_CLEARED_get() { return BigInteger.ONE.shiftLeft(5); }
  public final static BigInteger Transaction_F_CURR_ID_get() { return BigInteger.ONE.shiftLeft(6); }
  public final static BigInteger Transaction_F_ALT_CURR_ID_get() { return BigInteger.ONE.shiftLeft(7); }
  public final static BigInteger Transaction_F_ALT_AMOUNT_get() { return BigInteger.ONE.shiftLeft(8); }
  public final static BigInteger Transaction_F_TYPE_get() { return BigInteger.ONE.shiftLeft(9); }
  public final static BigInteger Transaction_F_TRANSFER_ACC_get() { return BigInteger.ONE.shiftLeft(10); }
  public final static BigInteger Transaction_F_BALANCE_get() { return BigInteger.ONE.shiftLeft(11); }
  public final static BigInteger Transaction_F_CAT_ID_get() { return BigInteger.ONE.shiftLeft(12); }
  public final static BigInteger Transaction_F_PAYEE_ID_get() { return BigInteger.ONE.shiftLeft(13); }
  public final static BigInteger Transaction_F_AUTOPAYEE_get() { return BigInteger.ONE.shiftLeft(14); }
  public final static BigInteger Transaction_F_NUMBER_get() { return BigInteger.ONE.shiftLeft(15); }
  public final static BigInteger Transaction_F_NOTE_get() { return BigInteger.ONE.shiftLeft(16); }
  public final static BigInteger Transaction_F_PROJ_ID_get() { return BigInteger.ONE.shiftLeft(17); }
  public final static BigInteger Transaction_F_COUNT_get() { return BigInteger.ONE.shiftLeft(18); }
  public final static BigInteger Transaction_F_GUID_get() { return BigInteger.ONE.shiftLeft(19); }
  public final static BigInteger Transaction_F_TRANSFER_GUID_get() { return BigInteger.ONE.shiftLeft(20); }
  public final static BigInteger Transaction_F_OFX_ID_get() { return BigInteger.ONE.shiftLeft(21); }
  public final static BigInteger Transaction_F_OFX_INFO_get() { return BigInteger.ONE.shiftLeft(22); }
  public final static BigInteger Transaction_F_SHARED_NEW_get() { return BigInteger.ONE.shiftLeft(23); }
  public final static BigInteger Transaction_F_SPLIT_ARR_get() { return BigInteger.ONE.shiftLeft(24); }
  public final static BigInteger Transaction_F_CHANGED_FIELDS_get() { return BigInteger.ONE.shiftLeft(25); }
  public final static BigInteger Transaction_F_DATE_CHANGED_get() { return BigInteger.ONE.shiftLeft(26); }
  public final static BigInteger Transaction_F_SHARE_EDITOR_get() { return BigInteger.ONE.shiftLeft(27); }
  public final static BigInteger Transaction_F_TAG_get() { return BigInteger.ONE.shiftLeft(28); }
  public final static BigInteger Transaction_F_SHARE_VERSION_get() { return BigInteger.ONE.shiftLeft(29); }
  public final static BigInteger Transaction_F_VERSION_get() { return BigInteger.ONE.shiftLeft(30); }
  /**
   * F_ALL has every bit set; it is not assembled from the individual F_ values.
   */
  public final static BigInteger Transaction_F_ALL_get() { return new BigInteger("FFFFFFFFFFFFFFFF", 16); }
  public final static BigInteger Transaction_F_MEASURE_GUID_get() { return BigInteger.ONE.shiftLeft(31); }
  public final static native void delete_Transaction(long jarg1);
  /**
   * Both arguments are Java Strings handed across as they are, with no Str wrapper.
   */
  public final static void pl_send_trace(String jarg1, String jarg2) {
    EngineDb.trace(jarg1, jarg2);
  }
  public final static String pl_get_db_folder() {
    return EngineDb.folder();
  }
  /**
   * Returns the first day of the week as PlatformHelper reports it, 0 = Sunday to 6 = Saturday.
   */
  public final static int pl_get_first_day_week() {
    return PlatformHelper.getFirstDayOfWeek();
  }
  public final static long new_Amount() {
    return EngineHandles.add(new EngineHandles.AmountData());
  }
  public final static void delete_Amount(long jarg1) {
    EngineHandles.remove(jarg1);
  }
  public final static void delete_UtilDate(long jarg1) {
    EngineHandles.remove(jarg1);
  }
  public final static long UtilDate_GetDateStart(long jarg1) {
    return EngineLocal.dayStart(jarg1);
  }
  public final static long UtilDate_GetDateEnd(long jarg1) {
    return EngineLocal.dayStart(jarg1) + EngineLocal.DAY - 1;
  }
  public final static long UtilDate_GetMonthStart(long jarg1) {
    return EngineLocal.monthStart(jarg1);
  }
  public final static long UtilDate_GetMonthEnd(long jarg1) {
    return EngineLocal.monthEnd(jarg1);
  }
  public final static int UtilDate_GetMonth(long jarg1) {
    return EngineLocal.calendar(jarg1).get(Calendar.MONTH);
  }
  public final static int UtilDate_GetYear(long jarg1) {
    return EngineLocal.calendar(jarg1).get(Calendar.YEAR);
  }
  public final static int UtilDate_GetWeekOfYear(long jarg1) {
    Calendar c = EngineLocal.calendar(jarg1);
    c.setFirstDayOfWeek(PlatformHelper.getFirstDayOfWeek() + 1);
    return c.get(Calendar.WEEK_OF_YEAR);
  }
  /**
   * Java has no out-parameters, so the two computed values come back through the long arrays
   * passed in. Each array must have at least one element, and callers read element 0 after the
   * call.
   */
  public final static void UtilDate_CalcMonthPeriod(long jarg1, int jarg2, long[] jarg3, long[] jarg4) {
    jarg3[0] = EngineLocal.calcDate(EngineLocal.monthStart(jarg1), 0, jarg2, 0);
    jarg4[0] = EngineLocal.monthEnd(jarg3[0]);
  }
  /**
   * The date goes in as a long and a new long date comes back. The three ints are passed through
   * without checks on this side.
   */
  public final static long UtilDate_CalcDate(long jarg1, int jarg2, int jarg3, int jarg4) {
    return EngineLocal.calcDate(jarg1, jarg2, jarg3, jarg4);
  }
  /**
   * Takes no argument and returns a long date. UtcToLocal below takes and returns the same long
   * form.
   */
  public final static long UtilDate_GetLocalDate() {
    return PlatformHelper.getLocalTime();
  }
  public final static long UtilDate_UtcToLocal(long jarg1) {
    return jarg1 + TimeZone.getDefault().getOffset(jarg1);
  }
  /**
   * The engine's lengths of a day, week, hour, second and minute: one day is 24 × 60 × 60 × 1000 =
   * 86,400,000 milliseconds, and a week is seven times that, 604,800,000.
   */
  public final static long UtilDate_MILLISECONDS_IN_DAY_get() { return 86400000L; }
  public final static long UtilDate_MILLISECONDS_IN_WEEK_get() { return 604800000L; }
  public final static long UtilDate_MILLISECONDS_IN_HOUR_get() { return 3600000L; }
  public final static long UtilDate_MILLISECONDS_IN_SECOND_get() { return 1000L; }
  public final static long UtilDate_MILLISECONDS_IN_MINUTE_get() { return 60000L; }
  /**
   * The long result is the handle of a new Str, not the formatted text. Wrap it in its proxy type
   * before use, and release it through that proxy.
   */
  public final static long UtilFormat_FormatCurrency__SWIG_5(long jarg1, int jarg2, boolean jarg3, boolean jarg4, boolean jarg5) {
    return EngineHandles.str(EngineLocal.formatCurrency(jarg1, jarg2, jarg3, jarg4, jarg5));
  }
  public final static long UtilFormat_FormatDateShort__SWIG_4(long jarg1) {
    return EngineHandles.str(EngineLocal.formatDateShort(jarg1));
  }
  public final static long UtilFormat_FormatDateLong__SWIG_0(long jarg1, boolean jarg2, boolean jarg3) {
    return EngineHandles.str(EngineLocal.formatDate(jarg1, jarg3 ? "DATE_LONG" : "DATE_LONG_NO_YEAR", jarg2));
  }
  public final static long UtilFormat_FormatDateLong__SWIG_1(long jarg1, boolean jarg2) {
    return EngineHandles.str(EngineLocal.formatDate(jarg1, jarg2 ? "DATE_LONG" : "DATE_LONG_NO_YEAR", false));
  }
  public final static long UtilFormat_FormatDateMYLong__SWIG_0(long jarg1, boolean jarg2) {
    return EngineHandles.str(EngineLocal.formatDate(jarg1, "DATE_MONTH_YEAR", jarg2));
  }
  public final static long UtilFormat_FormatTimeAgoFromNow(long jarg1) {
    return EngineHandles.str(EngineLocal.formatTimeAgo(jarg1));
  }
  /**
   * The index counts from zero: month 0 is January, weekday 0 is Sunday.
   */
  public final static long UtilFormat_GetMonthLongByIndex(int jarg1) {
    return EngineHandles.str(EngineLocal.str("MONTH_" + (jarg1 + 1)));
  }
  public final static long UtilFormat_GetWeekDayShortByIndex(int jarg1) {
    return EngineHandles.str(EngineLocal.str("WEEKDAY_SHORT_" + jarg1));
  }
  public final static void delete_UtilFormat(long jarg1) {
    EngineHandles.remove(jarg1);
  }
  public final static native long new_ScheduledItem();
  public final static native void delete_ScheduledItem(long jarg1);
  /**
   * Period has several constructors, told apart by the numeric suffix: one with no
   * arguments, one with an int, and one with two longs.
   */
  public final static long new_Period__SWIG_0() {
    return EngineHandles.add(new EngineHandles.PeriodData());
  }
  public final static long new_Period__SWIG_1(int jarg1) {
    EngineHandles.PeriodData period = new EngineHandles.PeriodData();
    period.type = jarg1;
    return EngineHandles.add(period);
  }
  public final static long new_Period__SWIG_3(long jarg1, long jarg2) {
    EngineHandles.PeriodData period = new EngineHandles.PeriodData();
    period.from = jarg1;
    period.to = jarg2;
    return EngineHandles.add(period);
  }
  public final static void delete_Period(long jarg1) {
    EngineHandles.remove(jarg1);
  }
  public final static long new_Str__SWIG_0() {
    return EngineHandles.str("");
  }
  public final static void delete_Str(long jarg1) {
    EngineHandles.remove(jarg1);
  }
  public final static native void delete_UtilFile(long jarg1);
  /**
   * Takes a path as a Java String and returns a boolean result.
   */
  public final static native boolean UtilFile_RemoveFile(String jarg1);
  /**
   * Builds an engine Str from a Java String. new_Str__SWIG_0 builds one with no argument. Both
   * return a handle that delete_Str must release.
   */
  public final static long new_Str__SWIG_4(String jarg1) {
    return EngineHandles.str(jarg1);
  }
  public final static int advNone_get() { return 0; }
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
  public final static long new_StrVector__SWIG_0() {
    return EngineHandles.add(new ArrayList<StringBuilder>());
  }
  public final static void delete_StrVector(long jarg1) {
    EngineHandles.remove(jarg1);
  }
  public final static native void delete_SEAutorizeField(long jarg1);
  public final static long new_BankItem() {
    return EngineHandles.add(new EngineHandles.ItemData());
  }
  public final static void delete_BankItem(long jarg1) {
    EngineHandles.remove(jarg1);
  }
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
  public final static long new_AdviceHelper() {
    return EngineHandles.add(new Object());
  }
  public final static void delete_AdviceHelper(long jarg1) {
    EngineHandles.remove(jarg1);
  }
  public final static long new_AdviceInfoVector__SWIG_0() {
    return EngineHandles.add(new ArrayList<EngineAdvice.Info>());
  }
  public final static void delete_AdviceInfoVector(long jarg1) {
    EngineHandles.remove(jarg1);
  }
  public final static native long new_AdviceInfo();
  public final static native void delete_AdviceInfo(long jarg1);
  public final static long new_ErrorInfo() {
    return EngineHandles.add(new EngineHandles.ErrorData());
  }
  public final static void delete_ErrorInfo(long jarg1) {
    EngineHandles.remove(jarg1);
  }
  public final static native void delete_NotifyHelper(long jarg1);
  public final static long new_NotifyInfoVector__SWIG_0() {
    return EngineHandles.add(new ArrayList<EngineNotify.Info>());
  }
  public final static void delete_NotifyInfoVector(long jarg1) {
    EngineHandles.remove(jarg1);
  }
  public final static native long new_NotifyInfo__SWIG_0();
  public final static native void delete_NotifyInfo(long jarg1);
  public final static native long new_AccUserObj();
  public final static native void delete_AccUserObj(long jarg1);
  public final static native long new_AccUserObjVector__SWIG_0();
  public final static native void delete_AccUserObjVector(long jarg1);
  public final static native long new_CurrEditHelper();
  public final static native void delete_CurrEditHelper(long jarg1);
  public final static native void delete_CurrListHelper(long jarg1);
  public final static long new_CurrListItem() {
    return EngineHandles.add(new EngineOverview.CurrData());
  }
  public final static void delete_CurrListItem(long jarg1) {
    EngineHandles.remove(jarg1);
  }
  /**
   * CalcHelper has two constructors, one taking the number of digits allowed after the point and
   * one with none (two digits). Both return handles that delete_CalcHelper releases.
   */
  public final static long new_CalcHelper__SWIG_0(int jarg1) {
    return EngineHandles.add(new EngineCalc(jarg1));
  }
  public final static long new_CalcHelper__SWIG_1() {
    return EngineHandles.add(new EngineCalc(2));
  }
  public final static void delete_CalcHelper(long jarg1) {
    EngineHandles.remove(jarg1);
  }
  public final static void delete_Report(long jarg1) {
    EngineHandles.remove(jarg1);
  }
  public final static native long new_ReportFilter();
  public final static void delete_ReportFilter(long jarg1) {
    EngineHandles.remove(jarg1);
  }
  public final static native void delete_ReportSetting(long jarg1);
  public final static native long new_ReportMonthly();
  public final static native void delete_ReportMonthly(long jarg1);
  public final static native long new_ReportMonthlyItem();
  public final static native void delete_ReportMonthlyItem(long jarg1);
  public final static native long new_ReportCat();
  public final static void delete_ReportCat(long jarg1) {
    EngineHandles.remove(jarg1);
  }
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
  public final static long new_OverviewExpenseHelper() {
    return EngineHandles.add(new EngineOverview.Expenses());
  }
  public final static void delete_OverviewExpenseHelper(long jarg1) {
    EngineHandles.remove(jarg1);
  }
  public final static long new_OverviewExpenseItem() {
    return EngineHandles.add(new EngineHandles.ItemData());
  }
  public final static void delete_OverviewExpenseItem(long jarg1) {
    EngineHandles.remove(jarg1);
  }
  public final static long new_OverviewGroup() {
    return EngineHandles.add(new EngineHandles.ItemData());
  }
  public final static void delete_OverviewGroup(long jarg1) {
    EngineHandles.remove(jarg1);
  }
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
  public final static long new_BudgetListItem() {
    return EngineHandles.add(new EngineOverview.BudgetData());
  }
  public final static void delete_BudgetListItem(long jarg1) {
    EngineHandles.remove(jarg1);
  }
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
  public final static long new_AccListHelper() {
    return EngineHandles.add(new Object());
  }
  public final static void delete_AccListHelper(long jarg1) {
    EngineHandles.remove(jarg1);
  }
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
  public final static void delete_RegData(long jarg1) {
    EngineHandles.remove(jarg1);
  }
  public final static long new_RegData() {
    return EngineHandles.add(new EngineReg.Data());
  }
  public final static void delete_RegRecord(long jarg1) {
    EngineHandles.remove(jarg1);
  }
  public final static long new_RegRecord() {
    return EngineHandles.add(new EngineReg.Record());
  }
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
  public final static void delete_GoalListHelper(long jarg1) {
    EngineHandles.remove(jarg1);
  }
  public final static long new_GoalListHelper() {
    return EngineHandles.add(new EngineReport());
  }
  public final static native void delete_GoalEditHelper(long jarg1);
  public final static native long new_GoalEditHelper();
  public final static native void delete_Goal(long jarg1);
  public final static native long new_TagListItem();
  public final static native void delete_TagListItem(long jarg1);
  public final static native void delete_TagListHelper(long jarg1);
  public final static native void delete_TagEditHelper(long jarg1);
  public final static native long new_TagEditHelper();

  public final static native boolean ReportMonthly_IsEmpty(long jarg1, ReportMonthly jarg1_);
  public final static native boolean ReportCat_ShouldShowHint(long jarg1, ReportCat jarg1_);
  public final static native boolean ReportTag_ShouldShowHint(long jarg1, ReportTag jarg1_);
  public final static native boolean OverviewExpenseHelper_IsShowLegend(long jarg1, OverviewExpenseHelper jarg1_);
  public final static native void OverviewExpenseHelper_SetShowLegend(long jarg1, OverviewExpenseHelper jarg1_, boolean jarg2);
  public final static native boolean OverviewExpenseHelper_IsHintVisible(long jarg1, OverviewExpenseHelper jarg1_);
  public final static native boolean ScheduledListHelper_IsExpandable(long jarg1, ScheduledListHelper jarg1_, int jarg2);
  public final static native boolean ScheduledListHelper_IsSelectable(long jarg1, ScheduledListHelper jarg1_, int jarg2);
}
