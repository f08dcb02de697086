/*
 * Holds native-defined constants for transactions, plus a handle-and-ownership wrapper with the
 * same release pattern as the other classes here. Transaction types and category ids are int,
 * field selectors are BigInteger and sort keys are long, and all of them are read from the native
 * side when the class loads. ClearedType is a closed set of three named values that carry the
 * native cleared codes.
 */
package com.valtenia.cashorganizer.core;

import java.math.BigInteger;

public class Transaction {
  /**
   * Every static constant below calls into COEngine_WrapperJNI during class initialization, so the
   * first use of Transaction needs the native bindings loaded, or initialization fails.
   */
  public final static int typeNormal = COEngine_WrapperJNI.Transaction_T_NORMAL_get();

  public final static int typePending = COEngine_WrapperJNI.Transaction_T_PENDING_get();

  public final static int typePendingManual = COEngine_WrapperJNI.Transaction_T_PENDING_MANUAL_get();

  public final static int typeVoid = COEngine_WrapperJNI.Transaction_T_VOID_get();

  public final static int typeDuplicate = COEngine_WrapperJNI.Transaction_T_DUPLICATE_get();

  public final static int typeNotCommit = COEngine_WrapperJNI.Transaction_T_NOTCOMMIT_get();

  /**
   * Category id constants are plain ints, comparable with ==.
   */
  public final static int catIdNoCategory = COEngine_WrapperJNI.Transaction_CAT_ID_NOCATEGORY_get();

  public final static int catIdTransfer = COEngine_WrapperJNI.Transaction_CAT_ID_TRANSFER_get();

  public final static int catIdSplit = COEngine_WrapperJNI.Transaction_CAT_ID_SPLIT_get();

  /**
   * Field selectors are BigInteger objects, so compare them with equals(); == would compare
   * references, and any arithmetic on them needs BigInteger methods.
   */
  public final static BigInteger filterAll = COEngine_WrapperJNI.Transaction_F_ALL_get();

  public final static BigInteger filterId = COEngine_WrapperJNI.Transaction_F_ID_get();

  public final static BigInteger filterGuid = COEngine_WrapperJNI.Transaction_F_GUID_get();

  public final static BigInteger filterAccId = COEngine_WrapperJNI.Transaction_F_ACC_ID_get();

  public final static BigInteger filterDate = COEngine_WrapperJNI.Transaction_F_DATE_get();

  public final static BigInteger filterDateChanged = COEngine_WrapperJNI.Transaction_F_DATE_CHANGED_get();

  public final static BigInteger filterPayeeId = COEngine_WrapperJNI.Transaction_F_PAYEE_ID_get();

  public final static BigInteger filterAmount = COEngine_WrapperJNI.Transaction_F_AMOUNT_get();

  public final static BigInteger filterAltAmount = COEngine_WrapperJNI.Transaction_F_ALT_AMOUNT_get();

  public final static BigInteger filterAltCurrId = COEngine_WrapperJNI.Transaction_F_ALT_CURR_ID_get();

  public final static BigInteger filterCatId = COEngine_WrapperJNI.Transaction_F_CAT_ID_get();

  public final static BigInteger filterProjId = COEngine_WrapperJNI.Transaction_F_PROJ_ID_get();

  public final static BigInteger filterCleared = COEngine_WrapperJNI.Transaction_F_CLEARED_get();

  public final static BigInteger filterNote = COEngine_WrapperJNI.Transaction_F_NOTE_get();

  public final static BigInteger filterNumber = COEngine_WrapperJNI.Transaction_F_NUMBER_get();

  public final static BigInteger filterTransferGuid = COEngine_WrapperJNI.Transaction_F_TRANSFER_GUID_get();

  public final static BigInteger filterTransferAcc = COEngine_WrapperJNI.Transaction_F_TRANSFER_ACC_get();

  public final static BigInteger filterBalance = COEngine_WrapperJNI.Transaction_F_BALANCE_get();

  public final static BigInteger filterOfxId = COEngine_WrapperJNI.Transaction_F_OFX_ID_get();

  public final static BigInteger filterOfxInfo = COEngine_WrapperJNI.Transaction_F_OFX_INFO_get();

  public final static BigInteger filterSplitArr = COEngine_WrapperJNI.Transaction_F_SPLIT_ARR_get();

  public final static BigInteger filterCurrId = COEngine_WrapperJNI.Transaction_F_CURR_ID_get();

  public final static BigInteger filterSharedNew = COEngine_WrapperJNI.Transaction_F_SHARED_NEW_get();

  public final static BigInteger filterVersion = COEngine_WrapperJNI.Transaction_F_VERSION_get();

  public final static BigInteger filterShareEditor = COEngine_WrapperJNI.Transaction_F_SHARE_EDITOR_get();

  public final static BigInteger filterType = COEngine_WrapperJNI.Transaction_F_TYPE_get();

  public final static BigInteger filterAutopayee = COEngine_WrapperJNI.Transaction_F_AUTOPAYEE_get();

  public final static BigInteger filterTag = COEngine_WrapperJNI.Transaction_F_TAG_get();

  public final static BigInteger filterChangedFields = COEngine_WrapperJNI.Transaction_F_CHANGED_FIELDS_get();

  public final static BigInteger filterShareVersion = COEngine_WrapperJNI.Transaction_F_SHARE_VERSION_get();

  public final static BigInteger filterMeasureGuid = COEngine_WrapperJNI.Transaction_F_MEASURE_GUID_get();

  public final static BigInteger filterCount = COEngine_WrapperJNI.Transaction_F_COUNT_get();

  public final static BigInteger filterCost = COEngine_WrapperJNI.Transaction_F_COST_get();

  /**
   * These sort keys share names with those in TranListHelper but are separate constants read
   * through different native getters.
   */
  public final static long sortDate = COEngine_WrapperJNI.Transaction_SORT_DATE_get();

  public final static long sortCategory = COEngine_WrapperJNI.Transaction_SORT_CATEGORY_get();

  public final static long sortProject = COEngine_WrapperJNI.Transaction_SORT_PROJECT_get();

  public final static long sortPayee = COEngine_WrapperJNI.Transaction_SORT_PAYEE_get();

  public final static long sortAccount = COEngine_WrapperJNI.Transaction_SORT_ACCOUNT_get();

  public final static long sortNote = COEngine_WrapperJNI.Transaction_SORT_NOTE_get();

  public final static long sortNumber = COEngine_WrapperJNI.Transaction_SORT_NUMBER_get();

  /**
   * Cleared before the native delete in release(), so the record is freed at most once.
   */
  protected transient boolean owned;

  private transient long nativeHandle;

  @Override
  protected void finalize() {
    release();
  }

  /**
   * Synchronized against concurrent calls and the finalizer; a wrapper that does not own its
   * record only drops the handle.
   */
  public synchronized void release() {
    if (nativeHandle != 0) {
      if (owned) {
        owned = false;
        COEngine_WrapperJNI.delete_Transaction(nativeHandle);
      }
      nativeHandle = 0;
    }
  }

  /**
   * Type-safe set of cleared states: the private constructor is called only for the three
   * constants, so identity comparison with == is exact.
   */
  public final static class ClearedType {
    public final static Transaction.ClearedType UNRECONCILED = new Transaction.ClearedType("UNRECONCILED", COEngine_WrapperJNI.Transaction_UNRECONCILED_get());

    public final static Transaction.ClearedType CLEARED = new Transaction.ClearedType("CLEARED", COEngine_WrapperJNI.Transaction_CLEARED_get());

    public final static Transaction.ClearedType RECONCILED = new Transaction.ClearedType("RECONCILED", COEngine_WrapperJNI.Transaction_RECONCILED_get());

    /**
     * Native code for this state, as read at class load.
     */
    public final int getValue() {
      return swigValue;
    }

    @Override
    public String toString() {
      return swigName;
    }

    private ClearedType(String swigName, int swigValue) {
      // Stores the label used by toString and the native code returned by getValue.
      this.swigName = swigName;
      this.swigValue = swigValue;
      swigNext = swigValue+1;
    }

    /**
     * Holds the three constants in declaration order.
     */
    private static ClearedType[] swigValues = { UNRECONCILED, CLEARED, RECONCILED };

    private static int swigNext = 0;

    /**
     * Final, so each constant keeps the code it received at class load.
     */
    private final int swigValue;

    private final String swigName;
  }

}
