/*
 * Groups account constants and enum-like types whose values all come from native calls made while
 * the class initializes. Type and Permission map between Java objects and the integers native code
 * uses: getValue sends an integer out, and fromValue turns one back into the shared instance. The
 * static helpers idToSeLoginId and permissionToStr forward to COEngine_WrapperJNI, and the
 * instance part holds only a pointer and the delete logic.
 */
package com.valtenia.cashorganizer.core;

import java.math.BigInteger;

public class Account {
  private transient long cPtr;
  protected transient boolean cMemOwn;

  @Override
  protected void finalize() {
    delete();
  }

  /**
   * An Account whose cPtr was never set keeps it at 0, so delete and finalize do nothing for it;
   * otherwise cMemOwn is cleared first so the native delete runs at most once.
   */
  public synchronized void delete() {
    if (cPtr != 0) {
      if (cMemOwn) {
        cMemOwn = false;
        COEngine_WrapperJNI.delete_Account(cPtr);
      }
      cPtr = 0;
    }
  }

  public static int idToSeLoginId(int id) {
    // The integer goes to native code unchanged and its result is returned as is.
    return COEngine_WrapperJNI.Account_IdToSELoginId(id);
  }

  public static Str permissionToStr(Permission permission) {
    // Unlike the field getters, the result is wrapped as owning, so this Str frees its native
    // object when deleted or finalized; a null permission throws NullPointerException before the
    // native call.
    return new Str(COEngine_WrapperJNI.Account_PermissionToStr(permission.getValue()), true);
  }

  /**
   * Integer codes fetched once from native code during class initialization and fixed from then
   * on.
   */
  public final static int fieldOk = COEngine_WrapperJNI.Account_FIELD_OK_get();
  public final static int fieldWrongCurr = COEngine_WrapperJNI.Account_FIELD_WRONG_CURR_get();
  public final static int fieldWrongName = COEngine_WrapperJNI.Account_FIELD_WRONG_NAME_get();

  /**
   * Enum-like class: each constant is a single shared instance pairing a display name with a
   * native integer, so == comparison works for values obtained from fromValue, which returns those
   * same instances.
   */
  public final static class Type {
    public final static Type unassigned = new Type("actUnassigned", COEngine_WrapperJNI.Account_actUnassigned_get());
    public final static Type bank = new Type("actBank", COEngine_WrapperJNI.Account_actBank_get());
    public final static Type cash = new Type("actCash", COEngine_WrapperJNI.Account_actCash_get());
    public final static Type asset = new Type("actAsset", COEngine_WrapperJNI.Account_actAsset_get());
    public final static Type debitCard = new Type("actDebitCard", COEngine_WrapperJNI.Account_actDebitCard_get());
    public final static Type investment = new Type("actInvestment", COEngine_WrapperJNI.Account_actInvestment_get());
    public final static Type liability = new Type("actLiability", COEngine_WrapperJNI.Account_actLiability_get());
    public final static Type loan = new Type("actLoan", COEngine_WrapperJNI.Account_actLoan_get());
    public final static Type receivable = new Type("actReceivable", COEngine_WrapperJNI.Account_actReceivable_get());
    public final static Type taxLiability = new Type("actTaxliability", COEngine_WrapperJNI.Account_actTaxliability_get());
    public final static Type creditCard = new Type("actCreditCard", COEngine_WrapperJNI.Account_actCreditCard_get());
    public final static Type saving = new Type("actSaving", COEngine_WrapperJNI.Account_actSaving_get());

    public final int getValue() {
      return swigValue;
    }

    @Override
    public String toString() {
      // Returns the name given at construction, such as actBank, not the getValue integer.
      return swigName;
    }

    // Fast path by index, otherwise linear search by value
    public static Type fromValue(int swigValue) {
      // The fast path applies only when the value is a valid index whose element holds that same
      // value; for example, if bank's native value is 1, fromValue(1) returns swigValues[1]
      // directly, but if unassigned were 100 the index test fails and the loop finds it by
      // scanning. A value held by no constant ends in IllegalArgumentException.
      if (swigValue >= swigValues.length || swigValue < 0 || swigValues[swigValue].swigValue != swigValue) {
        for (int _i = 0; _i < swigValues.length; _i++)
          if (swigValues[_i].swigValue == swigValue)
            return swigValues[_i];
        throw new IllegalArgumentException("No enum " + Type.class + " with value " + swigValue);
      }
      return swigValues[swigValue];
    }

    private Type(String swigName, int swigValue) {
      this.swigName = swigName;
      this.swigValue = swigValue;
      swigNext = swigValue+1;
    }

    private final String swigName;
    private final int swigValue;
    private static int swigNext = 0;
    /**
     * Static fields initialize in text order, so this array must stay below the constants or it
     * would hold nulls; its order is what the index fast path in fromValue relies on.
     */
    private static Type[] swigValues = { unassigned, bank, cash, asset, debitCard, investment, liability, loan, receivable, taxLiability, creditCard, saving };
  }

  /**
   * Same shared-instance pattern as Type, for sharing permissions; these are the values
   * AccUserObj.setPermission sends to native code and getPermission decodes.
   */
  public final static class Permission {
    public final static Permission noshare = new Permission("pmNoshare", COEngine_WrapperJNI.Account_pmNoshare_get());
    public final static Permission owner = new Permission("pmOwner", COEngine_WrapperJNI.Account_pmOwner_get());
    public final static Permission edit = new Permission("pmEdit", COEngine_WrapperJNI.Account_pmEdit_get());
    public final static Permission read = new Permission("pmRead", COEngine_WrapperJNI.Account_pmRead_get());
    public final static Permission readAdd = new Permission("pmReadAdd", COEngine_WrapperJNI.Account_pmReadAdd_get());
    public final static Permission add = new Permission("pmAdd", COEngine_WrapperJNI.Account_pmAdd_get());

    public final int getValue() {
      return swigValue;
    }

    @Override
    public String toString() {
      return swigName;
    }

    // Fast path by index, otherwise linear search by value
    public static Permission fromValue(int swigValue) {
      // Same lookup as Type.fromValue: a direct index hit when the native value equals the
      // constant's position in swigValues, a linear scan otherwise, and IllegalArgumentException
      // when nothing matches.
      if (swigValue >= swigValues.length || swigValue < 0 || swigValues[swigValue].swigValue != swigValue) {
        for (int _i = 0; _i < swigValues.length; _i++)
          if (swigValues[_i].swigValue == swigValue)
            return swigValues[_i];
        throw new IllegalArgumentException("No enum " + Permission.class + " with value " + swigValue);
      }
      return swigValues[swigValue];
    }

    private Permission(String swigName, int swigValue) {
      this.swigName = swigName;
      this.swigValue = swigValue;
      swigNext = swigValue+1;
    }

    private final String swigName;
    private final int swigValue;
    private static int swigNext = 0;
    /**
     * Must follow the six constants for the same initialization-order reason as Type.swigValues.
     */
    private static Permission[] swigValues = { noshare, owner, edit, read, readAdd, add };
  }

  /**
   * Integer permission codes, fetched from native code once at class initialization like the field
   * codes above.
   */
  public final static int permAccountRead = COEngine_WrapperJNI.Account_P_ACCOUNT_READ_get();
  public final static int permAccountDelete = COEngine_WrapperJNI.Account_P_ACCOUNT_DELETE_get();
  public final static int permAccountUpdate = COEngine_WrapperJNI.Account_P_ACCOUNT_UPDATE_get();
  public final static int permTransactionCreate = COEngine_WrapperJNI.Account_P_TRANSACTION_CREATE_get();
  public final static int permTransactionRead = COEngine_WrapperJNI.Account_P_TRANSACTION_READ_get();
  public final static int permTransactionDelete = COEngine_WrapperJNI.Account_P_TRANSACTION_DELETE_get();
  public final static int permTransactionUpdate = COEngine_WrapperJNI.Account_P_TRANSACTION_UPDATE_get();
  /**
   * Filter values arrive as BigInteger, so they cannot be combined with Java's | or & operators;
   * any combining has to go through BigInteger methods such as or and and.
   */
  public final static BigInteger filterAll = COEngine_WrapperJNI.Account_F_ALL_get();
  public final static BigInteger filterId = COEngine_WrapperJNI.Account_F_ID_get();
  public final static BigInteger filterGuid = COEngine_WrapperJNI.Account_F_GUID_get();
  public final static BigInteger filterDesc = COEngine_WrapperJNI.Account_F_DESC_get();
  public final static BigInteger filterType = COEngine_WrapperJNI.Account_F_TYPE_get();
  public final static BigInteger filterNote = COEngine_WrapperJNI.Account_F_NOTE_get();
  public final static BigInteger filterNoteInternal = COEngine_WrapperJNI.Account_F_NOTE_INTERNAL_get();
  public final static BigInteger filterCurrId = COEngine_WrapperJNI.Account_F_CURR_ID_get();
  public final static BigInteger filterBalance = COEngine_WrapperJNI.Account_F_BALANCE_get();
  public final static BigInteger filterBalanceAvailable = COEngine_WrapperJNI.Account_F_BALANCE_AVAILABLE_get();
  public final static BigInteger filterBalanceMin = COEngine_WrapperJNI.Account_F_BALANCE_MIN_get();
  public final static BigInteger filterSortIndex = COEngine_WrapperJNI.Account_F_SORT_INDEX_get();
  public final static BigInteger filterClosed = COEngine_WrapperJNI.Account_F_CLOSED_get();
  public final static BigInteger filterDescAlias = COEngine_WrapperJNI.Account_F_DESC_ALIAS_get();
  public final static BigInteger filterDateCreated = COEngine_WrapperJNI.Account_F_DATE_CREATED_get();
  public final static BigInteger filterShareUsers = COEngine_WrapperJNI.Account_F_SHARE_USERS_get();
  public final static BigInteger filterSharePassHash = COEngine_WrapperJNI.Account_F_SHARE_PASS_HASH_get();
  public final static BigInteger filterSharePayee = COEngine_WrapperJNI.Account_F_SHARE_PAYEE_get();
  public final static BigInteger filterShareCat = COEngine_WrapperJNI.Account_F_SHARE_CAT_get();
  public final static BigInteger filterShareProj = COEngine_WrapperJNI.Account_F_SHARE_PROJ_get();
  public final static BigInteger filterSeAccId = COEngine_WrapperJNI.Account_F_SE_ACC_ID_get();
  public final static BigInteger filterSeLoginId = COEngine_WrapperJNI.Account_F_SE_LOGIN_ID_get();
  public final static BigInteger filterSeLastTranId = COEngine_WrapperJNI.Account_F_SE_LAST_TRAN_ID_get();
  public final static BigInteger filterSeJson = COEngine_WrapperJNI.Account_F_SE_JSON_get();
  public final static BigInteger filterCreditLimit = COEngine_WrapperJNI.Account_F_CREDIT_LIMIT_get();
  public final static BigInteger filterLastCleanedTran = COEngine_WrapperJNI.Account_F_LAST_CLEANED_TRAN_get();
  public final static BigInteger filterUnbalance = COEngine_WrapperJNI.Account_F_UNBALANCE_get();
  public final static BigInteger filterBalanceBegin = COEngine_WrapperJNI.Account_F_BALANCE_BEGIN_get();
  public final static BigInteger filterAddJson = COEngine_WrapperJNI.Account_F_ADD_JSON_get();
  public final static BigInteger filterSyncBankId = COEngine_WrapperJNI.Account_F_SYNC_BANK_ID_get();
  public final static BigInteger filterSyncBankAcc = COEngine_WrapperJNI.Account_F_SYNC_BANK_ACC_get();
  public final static BigInteger filterSyncBankPass = COEngine_WrapperJNI.Account_F_SYNC_BANK_PASS_get();
  public final static BigInteger filterSyncBankLogin = COEngine_WrapperJNI.Account_F_SYNC_BANK_LOGIN_get();
  public final static BigInteger filterSyncBankLastDate = COEngine_WrapperJNI.Account_F_SYNC_BANK_LASTDATE_get();
  public final static BigInteger filterSyncBankLastTran = COEngine_WrapperJNI.Account_F_SYNC_BANK_LASTTRAN_get();
  public final static BigInteger filterSyncBankRecentTran = COEngine_WrapperJNI.Account_F_SYNC_BANK_RECENTTRAN_get();
  public final static BigInteger filterShareGuid = COEngine_WrapperJNI.Account_F_SHARE_GUID_get();
  public final static BigInteger filterBalanceFix = COEngine_WrapperJNI.Account_F_BALANCE_FIX_get();
  /**
   * Sort codes are longs, unlike the int permission codes and BigInteger filters, and are likewise
   * read once from native code.
   */
  public final static long sortManual = COEngine_WrapperJNI.Account_SORT_MANUAL_get();
  public final static long sortDesc = COEngine_WrapperJNI.Account_SORT_DESC_get();

}
