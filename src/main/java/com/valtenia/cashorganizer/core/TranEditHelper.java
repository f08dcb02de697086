/*
 * Wraps a native transaction editor for Java. Each instance holds one native handle and an
 * ownership flag. Every instance method except delete and finalize passes that handle, the
 * instance itself and any arguments to a COEngine_WrapperJNI function, then returns the native
 * result either as is or wrapped in a new object. The nested TranType and AutoReplaceType classes
 * and the long constants read their values from native code when the class initializes, so the
 * native library must be loaded before this class is first used. The Java side keeps no editing
 * state beyond the handle, so everything the start, set, get and save calls work on lives behind
 * it.
 */
package com.valtenia.cashorganizer.core;

public class TranEditHelper {
	/**
	 * Address of the native editor, or zero once delete has run. The other instance methods pass
	 * it without checking, so none of them should be called after delete.
	 */
	private transient long nativePointer;
	/**
	 * When true, delete frees the native object. When false, delete only forgets the address and
	 * leaves freeing to whoever owns it.
	 */
	protected transient boolean ownsNative;

	/**
	 * Adopts an existing native handle. cMemoryOwn decides whether this wrapper becomes
	 * responsible for freeing it; the public constructor passes true.
	 */
	protected TranEditHelper(long cPtr, boolean cMemoryOwn) {
		ownsNative = cMemoryOwn;
		nativePointer = cPtr;
	}

	/**
	 * Lets garbage collection free an owned native object that was never deleted explicitly.
	 * Because delete zeroes the pointer, an earlier explicit delete turns this into a no-op.
	 */
	@Override
	protected void finalize() {
		delete();
	}

	// Frees the native object if this wrapper owns it
	public synchronized void delete() {
		// The zero check, together with the synchronized modifier, makes repeated calls harmless:
		// a second delete, or finalize after an explicit delete, finds zero and frees nothing
		// twice.
		if (nativePointer != 0) {
			if (ownsNative) {
				// The flag is cleared before the native free. If that call throws, the pointer
				// stays nonzero but is no longer owned, so a later delete only zeroes it and does
				// not try the free again.
				ownsNative = false;
				COEngine_WrapperJNI.delete_TranEditHelper(nativePointer);
			}
			// The pointer is zeroed even when it was not owned, so a borrowed handle is dropped
			// without being freed.
			nativePointer = 0;
		}
	}

	/**
	 * Creates a fresh native editor and owns it, so delete or finalize will release it.
	 */
	public TranEditHelper() {
		this(COEngine_WrapperJNI.new_TranEditHelper(), true);
	}

	/**
	 * Enum-like class whose three constants carry integer codes fetched from native code at class
	 * initialization, not fixed literals.
	 */
	public final static class TranType {
		public final static TranType TYPE_INCOME = new TranType("TYPE_INCOME", COEngine_WrapperJNI.TranEditHelper_TYPE_INCOME_get());
		public final static TranType TYPE_EXPENSE = new TranType("TYPE_EXPENSE", COEngine_WrapperJNI.TranEditHelper_TYPE_EXPENSE_get());
		public final static TranType TYPE_TRANSFER = new TranType("TYPE_TRANSFER", COEngine_WrapperJNI.TranEditHelper_TYPE_TRANSFER_get());

		/**
		 * This native code is the form that every native call in this file expects for a
		 * transaction type.
		 */
		public final int getValue() { return swigValue; }
		public String toString() { return swigName; }
		/**
		 * Turns a native code back into one of the three constants, or throws
		 * IllegalArgumentException when no constant carries that code.
		 */
		public static TranType fromValue(int swigValue) {
			// Fast path: the code is used as an index when it is in range and the constant stored
			// there carries that same code. For example, if the codes were 0, 1 and 2,
			// fromValue(2) returns swigValues[2] with no search.
			if (swigValue >= swigValues.length || swigValue < 0 || swigValues[swigValue].swigValue != swigValue) {
				// Slow path: if the codes were 5, 6 and 7, input 6 fails the index check because 6
				// >= 3, and this scan finds the match. A code that matches nothing falls through
				// to the exception.
				for (int i = 0; i < swigValues.length; i++)
				if (swigValues[i].swigValue == swigValue) return swigValues[i];
				throw new IllegalArgumentException("No enum " + TranType.class + " with value " + swigValue);
			} else return swigValues[swigValue];
		}
		/**
		 * The constructor is private, so the three constants are the only instances and comparing
		 * TranType values by identity is reliable.
		 */
		private TranType(String swigName, int swigValue) { this.swigName = swigName; this.swigValue = swigValue; swigNext = swigValue+1; }

		private final String swigName;
		private final int swigValue;
		private static int swigNext = 0;
		/**
		 * This array is declared after the constants, and static initialization runs in text
		 * order, so all three already exist when it is built. Its order sets the indices that the
		 * fast path in fromValue relies on.
		 */
		private static TranType[] swigValues = { TYPE_INCOME, TYPE_EXPENSE, TYPE_TRANSFER };
	}

	// Error codes
	public final static long ERROR_NONE = COEngine_WrapperJNI.TranEditHelper_ERROR_NONE_get();
	/**
	 * Each error code is fetched from native code once, at class initialization. The values stay
	 * fixed for the process, but they are not compile-time constants, so they cannot be used as
	 * switch case labels.
	 */
	public final static long ERROR_UNKNOWN = COEngine_WrapperJNI.TranEditHelper_ERROR_UNKNOWN_get();
	public final static long ERROR_LOAD_DATABASE = COEngine_WrapperJNI.TranEditHelper_ERROR_LOAD_DATABASE_get();
	public final static long ERROR_LOAD_SHARE_PERMISSION = COEngine_WrapperJNI.TranEditHelper_ERROR_LOAD_SHARE_PERMISSION_get();
	public final static long ERROR_NEW_ACC_EMPTY = COEngine_WrapperJNI.TranEditHelper_ERROR_NEW_ACC_EMPTY_get();
	public final static long ERROR_SAVE_ACC_EMPTY = COEngine_WrapperJNI.TranEditHelper_ERROR_SAVE_ACC_EMPTY_get();
	public final static long ERROR_SAVE_DATE_EMPTY = COEngine_WrapperJNI.TranEditHelper_ERROR_SAVE_DATE_EMPTY_get();
	public final static long ERROR_SAVE_DATABASE = COEngine_WrapperJNI.TranEditHelper_ERROR_SAVE_DATABASE_get();
	public final static long ERROR_DELETE_SALTEDGE = COEngine_WrapperJNI.TranEditHelper_ERROR_DELETE_SALTEDGE_get();
	public final static long ERROR_DELETE_DATABASE = COEngine_WrapperJNI.TranEditHelper_ERROR_DELETE_DATABASE_get();
	public final static long ERROR_DELETE_ID_EMPTY = COEngine_WrapperJNI.TranEditHelper_ERROR_DELETE_ID_EMPTY_get();
	public final static long ERROR_DELETE_SHARE_PERMISSION = COEngine_WrapperJNI.TranEditHelper_ERROR_DELETE_SHARE_PERMISSION_get();
	public final static long ERROR_SAVE_CATEGORY_RESTRICTED = COEngine_WrapperJNI.TranEditHelper_ERROR_SAVE_CATEGORY_RESTRICTED_get();
	public final static long ERROR_SAVE_PROJECT_RESTRICTED = COEngine_WrapperJNI.TranEditHelper_ERROR_SAVE_PROJECT_RESTRICTED_get();
	public final static long ERROR_SAVE_SHAREACC_RESTRICTED = COEngine_WrapperJNI.TranEditHelper_ERROR_SAVE_SHAREACC_RESTRICTED_get();

	// View constants
	public final static long VIEW_ACCOUNT = COEngine_WrapperJNI.TranEditHelper_VIEW_ACCOUNT_get();
	/**
	 * The view identifiers follow the same pattern. They are long while startView takes an int, so
	 * callers must narrow them to int when passing one.
	 */
	public final static long VIEW_DATE = COEngine_WrapperJNI.TranEditHelper_VIEW_DATE_get();
	public final static long VIEW_PAYEE = COEngine_WrapperJNI.TranEditHelper_VIEW_PAYEE_get();
	public final static long VIEW_AMOUNT = COEngine_WrapperJNI.TranEditHelper_VIEW_AMOUNT_get();
	public final static long VIEW_NOTE = COEngine_WrapperJNI.TranEditHelper_VIEW_NOTE_get();
	public final static long VIEW_CATEGORY = COEngine_WrapperJNI.TranEditHelper_VIEW_CATEGORY_get();
	public final static long VIEW_TRANSFER = COEngine_WrapperJNI.TranEditHelper_VIEW_TRANSFER_get();
	public final static long VIEW_PROJECT = COEngine_WrapperJNI.TranEditHelper_VIEW_PROJECT_get();
	public final static long VIEW_CLEARED = COEngine_WrapperJNI.TranEditHelper_VIEW_CLEARED_get();
	public final static long VIEW_NUMBER = COEngine_WrapperJNI.TranEditHelper_VIEW_NUMBER_get();
	public final static long VIEW_SPLIT = COEngine_WrapperJNI.TranEditHelper_VIEW_SPLIT_get();
	public final static long VIEW_TYPE = COEngine_WrapperJNI.TranEditHelper_VIEW_TYPE_get();
	public final static long VIEW_TAG = COEngine_WrapperJNI.TranEditHelper_VIEW_TAG_get();

	/**
	 * Returns the native boolean result. Unlike the other start methods, it takes no ErrorInfo.
	 */
	public boolean startView(int viewId) { return COEngine_WrapperJNI.TranEditHelper_StartView(nativePointer, this, viewId); }
	/**
	 * Every ErrorInfo-taking call passes both the handle from ErrorInfo.handleOf and the Java
	 * object itself. Passing the object keeps it reachable for the whole native call. The boolean
	 * result reports success.
	 */
	public boolean startEdit(int tranId, ErrorInfo ei) { return COEngine_WrapperJNI.TranEditHelper_StartEdit(nativePointer, this, tranId, ErrorInfo.handleOf(ei), ei); }
	/**
	 * One of three overloads of the same native operation, told apart by suffix. This one takes an
	 * int type code (use TranType.getValue) and a date; the next takes an account id; the last
	 * takes only the ErrorInfo.
	 */
	public boolean startNewAt(ErrorInfo ei, int tranType, long date) { return COEngine_WrapperJNI.TranEditHelper_StartNew__SWIG_0(nativePointer, this, ErrorInfo.handleOf(ei), ei, tranType, date); }
	public boolean startNew(ErrorInfo ei, int accId) { return COEngine_WrapperJNI.TranEditHelper_StartNew__SWIG_1(nativePointer, this, ErrorInfo.handleOf(ei), ei, accId); }
	public boolean startNewDefault(ErrorInfo ei) { return COEngine_WrapperJNI.TranEditHelper_StartNew__SWIG_2(nativePointer, this, ErrorInfo.handleOf(ei), ei); }
	public boolean startClone(int tranId, ErrorInfo ei) { return COEngine_WrapperJNI.TranEditHelper_StartClone(nativePointer, this, tranId, ErrorInfo.handleOf(ei), ei); }
	/**
	 * The scheduled-transaction key goes across the same way: its native pointer from
	 * ScheduledTranId.getCPtr plus the object itself.
	 */
	public boolean startScheduled(ScheduledTranId stId, ErrorInfo ei) { return COEngine_WrapperJNI.TranEditHelper_StartScheduled(nativePointer, this, ScheduledTranId.getCPtr(stId), stId, ErrorInfo.handleOf(ei), ei); }

	public boolean isReadOnly() { return COEngine_WrapperJNI.TranEditHelper_IsReadOnly(nativePointer, this); }

	/**
	 * Reports success as a boolean, with failure details going through the ErrorInfo as in the
	 * start methods.
	 */
	public boolean save(ErrorInfo ei) { return COEngine_WrapperJNI.TranEditHelper_Save(nativePointer, this, ErrorInfo.handleOf(ei), ei); }

	/**
	 * Static, so it works from a transaction id alone, with no editor instance and no handle. The
	 * native int result is returned unchanged.
	 */
	public static int canDelete(int tranId) { return COEngine_WrapperJNI.TranEditHelper_CanDelete(tranId); }
	/**
	 * Static like canDelete. Deletion needs no open editor, only the id and an ErrorInfo.
	 */
	public static boolean deleteTransaction(int tranId, ErrorInfo ei) { return COEngine_WrapperJNI.TranEditHelper_Delete(tranId, ErrorInfo.handleOf(ei), ei); }

	/**
	 * Same enum-like pattern as TranType, with four codes read from native code.
	 */
	public static final class AutoReplaceType {
		public final static AutoReplaceType AUTOREPLACE_NONE = new AutoReplaceType("AUTOREPLACE_NONE", COEngine_WrapperJNI.TranEditHelper_AUTOREPLACE_NONE_get());
		public final static AutoReplaceType AUTOREPLACE_PAYEE = new AutoReplaceType("AUTOREPLACE_PAYEE", COEngine_WrapperJNI.TranEditHelper_AUTOREPLACE_PAYEE_get());
		public final static AutoReplaceType AUTOREPLACE_CAT = new AutoReplaceType("AUTOREPLACE_CAT", COEngine_WrapperJNI.TranEditHelper_AUTOREPLACE_CAT_get());
		public final static AutoReplaceType AUTOREPLACE_PAYEE_CAT = new AutoReplaceType("AUTOREPLACE_PAYEE_CAT", COEngine_WrapperJNI.TranEditHelper_AUTOREPLACE_PAYEE_CAT_get());

		public final int getValue() { return swigValue; }
		public String toString() { return swigName; }
		public static AutoReplaceType fromValue(int swigValue) {
			// Same lookup as TranType.fromValue: a direct index when the code and its position
			// agree, a linear scan otherwise, and IllegalArgumentException when nothing matches.
			if (swigValue >= swigValues.length || swigValue < 0 || swigValues[swigValue].swigValue != swigValue) {
				for (int i = 0; i < swigValues.length; i++)
					if (swigValues[i].swigValue == swigValue)
						return swigValues[i];
				throw new IllegalArgumentException("No enum " + AutoReplaceType.class + " with value " + swigValue);
			} else
				return swigValues[swigValue];
		}
		private AutoReplaceType(String swigName, int swigValue) { this.swigName = swigName; this.swigValue = swigValue; swigNext = swigValue+1; }

		private final String swigName;
		private final int swigValue;
		private static int swigNext = 0;
		/**
		 * This array order sets the positions that the fast path in fromValue tests first.
		 */
		private static AutoReplaceType[] swigValues = { AUTOREPLACE_NONE, AUTOREPLACE_PAYEE, AUTOREPLACE_CAT, AUTOREPLACE_PAYEE_CAT };
	}

	/**
	 * Converts the native int through fromValue, so a code outside the four known ones surfaces in
	 * Java as an IllegalArgumentException.
	 */
	public AutoReplaceType getAutoReplaceType(Str fieldStr) {
		return AutoReplaceType.fromValue(COEngine_WrapperJNI.TranEditHelper_GetAutoReplaceType(nativePointer, this, Str.getCPtr(fieldStr), fieldStr));
	}

	/**
	 * Sends the constant's native code. A null argument fails with a NullPointerException in
	 * getValue before any native call is made.
	 */
	public void autoReplace(AutoReplaceType autoReplaceType) { COEngine_WrapperJNI.TranEditHelper_AutoReplace(nativePointer, this, autoReplaceType.getValue()); }

	/**
	 * Each call wraps the returned handle in a new IntVector. Its entries are raw codes that
	 * TranType.fromValue turns into constants.
	 */
	public IntVector getVisibleTypes() {
		return new IntVector(COEngine_WrapperJNI.TranEditHelper_CtlGetVisibleTypeArr(nativePointer, this), true);
	}

	/**
	 * A native code that matches no TranType makes this getter throw IllegalArgumentException.
	 */
	public TranType getActiveType() { return TranType.fromValue(COEngine_WrapperJNI.TranEditHelper_CtlGetActiveType(nativePointer, this)); }
	/**
	 * A null tranType throws NullPointerException in getValue before the native call.
	 */
	public void setActiveType(TranType tranType) { COEngine_WrapperJNI.TranEditHelper_CtlSetActiveType(nativePointer, this, tranType.getValue()); }

	/**
	 * In this group the boolean chooses which of the two amounts is queried or changed. The same
	 * native function serves both, with the flag passed through.
	 */
	public boolean isAmountVisible(boolean isTransferAmount) {
		return COEngine_WrapperJNI.TranEditHelper_CtlIsAmountVisible(nativePointer, this, isTransferAmount);
	}
	public boolean isAmountEditable(boolean isTransferAmount) {
		return COEngine_WrapperJNI.TranEditHelper_CtlIsAmountEditable(nativePointer, this, isTransferAmount);
	}

	/**
	 * Returns the amount as a raw long. The string form comes separately from getAmountStr.
	 */
	public long getAmount(boolean isTransferAmount) {
		return COEngine_WrapperJNI.TranEditHelper_CtlGetAmount(nativePointer, this, isTransferAmount);
	}

	public int getAmountCurrency(boolean isTransferAmount) {
		return COEngine_WrapperJNI.TranEditHelper_CtlGetAmountCurr(nativePointer, this, isTransferAmount);
	}

	/**
	 * Each call wraps the returned handle in a new Str, so repeated calls give separate objects.
	 */
	public Str getAmountStr(boolean isTransferAmount) {
		return new Str(COEngine_WrapperJNI.TranEditHelper_CtlGetAmountStr(nativePointer, this, isTransferAmount), true);

	}

	public boolean isAmountNegative(boolean isTransferAmount) {
		return COEngine_WrapperJNI.TranEditHelper_CtlIsAmountNegative(nativePointer, this, isTransferAmount);
	}

	/**
	 * Returns nothing, so this call gives no direct sign of whether the amount was accepted.
	 */
	public void setAmount(long amount, boolean isTransferAmount) {
		COEngine_WrapperJNI.TranEditHelper_CtlSetAmount(nativePointer, this, amount, isTransferAmount);
	}

	/**
	 * The rate accessors mirror the amount accessors, except that the visibility and editability
	 * checks take no side flag.
	 */
	public boolean isRatesVisible() { return COEngine_WrapperJNI.TranEditHelper_CtlIsRatesVisible(nativePointer, this); }
	public boolean isRatesEditable() { return COEngine_WrapperJNI.TranEditHelper_CtlIsRatesEditable(nativePointer, this); }
	/**
	 * The rate is a double, unlike amounts, which are passed as long.
	 */
	public double getRate(boolean isTransferRate) { return COEngine_WrapperJNI.TranEditHelper_CtlGetRate(nativePointer, this, isTransferRate); }
	public Str getRateStr(boolean isTransferRate) { return new Str(COEngine_WrapperJNI.TranEditHelper_CtlGetRateStr(nativePointer, this, isTransferRate), true); }
	public void setRate(double rate, boolean isTransferRate) { COEngine_WrapperJNI.TranEditHelper_CtlSetRate(nativePointer, this, rate, isTransferRate); }

	/**
	 * isTo picks the account side throughout this group of account controls.
	 */
	public boolean isAccountVisible(boolean isTo) {
		return COEngine_WrapperJNI.TranEditHelper_CtlIsAccountVisible(nativePointer, this, isTo);
	}

	public boolean isAccountEditable(boolean isTo) {
		return COEngine_WrapperJNI.TranEditHelper_CtlIsAccountEditable(nativePointer, this, isTo);
	}

	public int getAccountId(boolean isTo) {
		return COEngine_WrapperJNI.TranEditHelper_CtlGetAccountId(nativePointer, this, isTo);
	}

	public Str getAccountStr(boolean isTo) {
		return new Str(COEngine_WrapperJNI.TranEditHelper_CtlGetAccountStr(nativePointer, this, isTo), true);
	}

	/**
	 * Returns nothing. Compare setAccountId, which reaches a different native function and returns
	 * an int.
	 */
	public void setAccount(int accId, boolean isTo) {
		COEngine_WrapperJNI.TranEditHelper_CtlSetAccount(nativePointer, this, accId, isTo);
	}

	/**
	 * Sets an account and a transaction id together for the chosen side, in one native call.
	 */
	public void setAccountTransaction(int accId, int tranId, boolean isTo) {
		COEngine_WrapperJNI.TranEditHelper_CtlSetAccTran(nativePointer, this, accId, tranId, isTo);
	}

	/**
	 * The fill methods return nothing and write their results into the caller's IntVector, which
	 * is passed as both a pointer and an object. The caller keeps that vector and reads it
	 * afterwards.
	 */
	public void fillAccountGroupList(IntVector accounts, boolean isTo) {
		COEngine_WrapperJNI.TranEditHelper_CtlGetAccGroupList(nativePointer, this, IntVector.getPointer(accounts), accounts, isTo);
	}

	/**
	 * accGroupId and the filter Str narrow the list. The filter goes across as a pointer plus the
	 * object.
	 */
	public void fillAccountList(IntVector accounts, int accGroupId, boolean isTo, Str filter) {
		COEngine_WrapperJNI.TranEditHelper_CtlGetAccList__SWIG_0(nativePointer, this, IntVector.getPointer(accounts), accounts, accGroupId, isTo, Str.getCPtr(filter), filter);
	}

	/**
	 * Returns a boolean for the given account against a ReportFilter, for either the transfer or
	 * the normal side.
	 */
	public boolean passesAccountTranFilter(ReportFilter filter, int accId, boolean isTransfer) {
		return COEngine_WrapperJNI.TranEditHelper_CtlGetAccTranFilter(nativePointer, this, ReportFilter.getCPtr(filter), filter, accId, isTransfer);
	}

	/**
	 * Writes the details for accId into accItem and reports through the boolean whether it did.
	 */
	public boolean getAccountListItem(AccListItem accItem, int accId) {
		return COEngine_WrapperJNI.TranEditHelper_GetAccListItem(nativePointer, this, AccListItem.getCPtr(accItem), accItem, accId);
	}

	/**
	 * Fills the transfer list with ids. getTransferListItem then turns any one id into a
	 * TransferItem.
	 */
	public void fillTransferList(IntVector accounts, int accGroupId, Str filter) {
		COEngine_WrapperJNI.TranEditHelper_GetTransferList__SWIG_1(nativePointer, this, IntVector.getPointer(accounts), accounts, accGroupId, Str.getCPtr(filter), filter);
	}

	/**
	 * TransferItem supplies its pointer through getHandle, not getCPtr, but it is passed the same
	 * way.
	 */
	public boolean getTransferListItem(TransferItem accItem, int accId) {
		return COEngine_WrapperJNI.TranEditHelper_GetTransferListItem(nativePointer, this, TransferItem.getHandle(accItem), accItem, accId);
	}

	/**
	 * catGroupsMode is passed through as a raw int.
	 */
	public void fillCategoryList(IntVector categories, int catGroupsMode, Str filter) {
		COEngine_WrapperJNI.TranEditHelper_GetCatList__SWIG_0(nativePointer, this, IntVector.getPointer(categories), categories, catGroupsMode, Str.getCPtr(filter), filter);
	}

	/**
	 * Takes an account id as long here, while account ids are int elsewhere in this file.
	 */
	public boolean getCategoryListItem(CatListItem catItem, long accId, int catId) {
		return COEngine_WrapperJNI.TranEditHelper_GetCatListItem(nativePointer, this, CatListItem.getCPtr(catItem), catItem, accId, catId);
	}

	public void fillProjectList(IntVector projects, Str filter) {
		COEngine_WrapperJNI.TranEditHelper_GetProjList__SWIG_0(nativePointer, this, IntVector.getPointer(projects), projects, Str.getCPtr(filter), filter);
	}

	/**
	 * Takes a category id as long, alongside an int project id.
	 */
	public boolean getProjectListItem(ProjListItem projItem, long categoryId, int projectId) {
		return COEngine_WrapperJNI.TranEditHelper_GetProjListItem(nativePointer, this, ProjListItem.getCPtr(projItem), projItem, categoryId, projectId);
	}

	public void fillPayeeList(IntVector payees, Str filter) {
		COEngine_WrapperJNI.TranEditHelper_GetPayeeList__SWIG_0(nativePointer, this, IntVector.getPointer(payees), payees, Str.getCPtr(filter), filter);
	}

	/**
	 * Takes an account id as long, alongside an int payee id.
	 */
	public boolean getPayeeListItem(PayeeListItem payeeItem, long accId, int payeeId) {
		return COEngine_WrapperJNI.TranEditHelper_GetPayeeListItem(nativePointer, this, PayeeListItem.getCPtr(payeeItem), payeeItem, accId, payeeId);
	}

	public void fillTagList(IntVector tags, Str filter) {
		COEngine_WrapperJNI.TranEditHelper_GetTagList__SWIG_0(nativePointer, this, IntVector.getPointer(tags), tags, Str.getCPtr(filter), filter);
	}

	/**
	 * TagListItem, like TransferItem, supplies its pointer through getHandle.
	 */
	public boolean getTagListItem(TagListItem tagItem, int tagId) {
		return COEngine_WrapperJNI.TranEditHelper_GetTagListItem(nativePointer, this, TagListItem.getHandle(tagItem), tagItem, tagId);
	}

	/**
	 * Returns the native int as is. No decoding is done on the Java side.
	 */
	public int detectEditedFields() { return COEngine_WrapperJNI.TranEditHelper_DetectEditedFields(nativePointer, this); }

	/**
	 * This block of setters reaches functions other than the Ctl-backed ones above, and each
	 * returns a native int.
	 */
	public int setAccountId(int accId) {
		return COEngine_WrapperJNI.TranEditHelper_SetAccId(nativePointer, this, accId);
	}

	public int setTransferAccountId(int accId) {
		return COEngine_WrapperJNI.TranEditHelper_SetTransferAccId__SWIG_1(nativePointer, this, accId);
	}

	/**
	 * The date is a long, the same type startNewAt takes.
	 */
	public int setDate(long date) { return COEngine_WrapperJNI.TranEditHelper_SetDate(nativePointer, this, date); }

	/**
	 * The second flag tells the native side whether a category is already set.
	 */
	public int setPayeeId(int payeeId, boolean isCategoryFilled) { return COEngine_WrapperJNI.TranEditHelper_SetPayeeId(nativePointer, this, payeeId, isCategoryFilled); }

	/**
	 * Differs from setAmount(long, boolean), which calls a different native function and returns
	 * nothing.
	 */
	public int setAmountValue(long amount) { return COEngine_WrapperJNI.TranEditHelper_SetAmount__SWIG_1(nativePointer, this, amount); }

	public int setCategoryId(int categoryId) { return COEngine_WrapperJNI.TranEditHelper_SetCatId(nativePointer, this, categoryId); }
	public int setProjectId(int projectId) { return COEngine_WrapperJNI.TranEditHelper_SetProjId(nativePointer, this, projectId); }
	public int setCleared(int cleared) { return COEngine_WrapperJNI.TranEditHelper_SetCleared(nativePointer, this, cleared); }
	/**
	 * Text arguments cross as a Str pointer plus the object, like the list filters.
	 */
	public int setNote(Str note) { return COEngine_WrapperJNI.TranEditHelper_SetNote(nativePointer, this, Str.getCPtr(note), note); }
	public int setNumber(Str number) { return COEngine_WrapperJNI.TranEditHelper_SetNumber(nativePointer, this, Str.getCPtr(number), number); }
	/**
	 * Tags are set in one call from an IntVector of ids. getTagIds returns them the same way.
	 */
	public int setTagIds(IntVector tags) { return COEngine_WrapperJNI.TranEditHelper_SetTagArr(nativePointer, this, IntVector.getPointer(tags), tags); }

	/**
	 * These plain getters read the edited transaction's fields. Each one returning Str or
	 * IntVector wraps the handle in a new object per call.
	 */
	public int getId() { return COEngine_WrapperJNI.TranEditHelper_GetId(nativePointer, this); }
	public int getAccountId() { return COEngine_WrapperJNI.TranEditHelper_GetAccId(nativePointer, this); }
	public Str getAccountStr() { return new Str(COEngine_WrapperJNI.TranEditHelper_GetAccStr(nativePointer, this), true); }
	public long getDate() { return COEngine_WrapperJNI.TranEditHelper_GetDate(nativePointer, this); }
	public int getPayeeId() { return COEngine_WrapperJNI.TranEditHelper_GetPayeeId(nativePointer, this); }
	public Str getPayeeStr() { return new Str(COEngine_WrapperJNI.TranEditHelper_GetPayeeStr(nativePointer, this), true); }
	/**
	 * The no-argument form reaches a native function other than getAmount(boolean).
	 */
	public long getAmount() { return COEngine_WrapperJNI.TranEditHelper_GetAmount(nativePointer, this); }
	public boolean isAmountNegative() { return COEngine_WrapperJNI.TranEditHelper_IsAmountNegative(nativePointer, this); }
	public Str getAmountStr() { return new Str(COEngine_WrapperJNI.TranEditHelper_GetAmountStr__SWIG_1(nativePointer, this), true); }
	public int getCurrencyId() { return COEngine_WrapperJNI.TranEditHelper_GetCurrId(nativePointer, this); }
	public int getCategoryId() { return COEngine_WrapperJNI.TranEditHelper_GetCatId(nativePointer, this); }
	public Str getCategoryStr() { return new Str(COEngine_WrapperJNI.TranEditHelper_GetCatStr(nativePointer, this), true); }
	public int getProjectId() { return COEngine_WrapperJNI.TranEditHelper_GetProjId(nativePointer, this); }
	public Str getProjectStr() { return new Str(COEngine_WrapperJNI.TranEditHelper_GetProjStr(nativePointer, this), true); }
	public int getCleared() { return COEngine_WrapperJNI.TranEditHelper_GetCleared(nativePointer, this); }
	public Str getNote() { return new Str(COEngine_WrapperJNI.TranEditHelper_GetNote(nativePointer, this), true); }
	public Str getNumber() { return new Str(COEngine_WrapperJNI.TranEditHelper_GetNumber(nativePointer, this), true); }
	/**
	 * Returns the transfer account as an int id. There is no string getter for it in this block.
	 */
	public int getTransferAccountId() { return COEngine_WrapperJNI.TranEditHelper_GetTransferAccId(nativePointer, this); }
	public IntVector getTagIds() { return new IntVector(COEngine_WrapperJNI.TranEditHelper_GetTagArr(nativePointer, this), true); }
	public Str getTagStr() { return new Str(COEngine_WrapperJNI.TranEditHelper_GetTagStr(nativePointer, this), true); }

	/**
	 * Setter for the transfer amount, returning a native int like the other setters in this file.
	 */
	public int setTransferAmount(long amount) { return COEngine_WrapperJNI.TranEditHelper_SetTransferAmount__SWIG_1(nativePointer, this, amount); }

	public long getTransferAmount() { return COEngine_WrapperJNI.TranEditHelper_GetTransferAmount(nativePointer, this); }

	/**
	 * Two separate setters, one per rate. They are read back together through
	 * getTransferRateAmount.
	 */
	public int setTransferRateAmount1(double rate) { return COEngine_WrapperJNI.TranEditHelper_SetTransferRateAmount1(nativePointer, this, rate); }
	public int setTransferRateAmount2(double rate) { return COEngine_WrapperJNI.TranEditHelper_SetTransferRateAmount2(nativePointer, this, rate); }
	/**
	 * Returns nothing, so any result reaches the caller only through the two arrays it passes in.
	 */
	public void getTransferRateAmount(double rate1[], double rate2[]) { COEngine_WrapperJNI.TranEditHelper_GetTransferRateAmount(nativePointer, this, rate1, rate2); }

	/**
	 * Each state query answers straight from native code, with nothing cached in Java.
	 */
	public boolean isTransfer() { return COEngine_WrapperJNI.TranEditHelper_IsTransfer(nativePointer, this); }
	public boolean isSplit() { return COEngine_WrapperJNI.TranEditHelper_IsSplit(nativePointer, this); }
	public boolean isSaltEdge() { return COEngine_WrapperJNI.TranEditHelper_IsSaltEdge(nativePointer, this); }
	public boolean isNew() { return COEngine_WrapperJNI.TranEditHelper_IsNew(nativePointer, this); }

	public Str getSaltedgePayee() { return new Str(COEngine_WrapperJNI.TranEditHelper_GetSaltedgePayee(nativePointer, this), true); }

	/**
	 * Switches split mode on or off and returns a native int. The per-split calls below take a
	 * splitIndex.
	 */
	public int setSplitMode(boolean isSplit) { return COEngine_WrapperJNI.TranEditHelper_SetSplitMode(nativePointer, this, isSplit); }
	public int getSplitCount() { return COEngine_WrapperJNI.TranEditHelper_GetSplitCount(nativePointer, this); }
	/**
	 * Returns a native int, and getSplitCount reports the resulting count.
	 */
	public int addSplit() { return COEngine_WrapperJNI.TranEditHelper_AddSplit__SWIG_1(nativePointer, this); }
	/**
	 * splitIndex is passed through as is, with no range check on the Java side.
	 */
	public int deleteSplit(int splitIndex) { return COEngine_WrapperJNI.TranEditHelper_DeleteSplit(nativePointer, this, splitIndex); }

	/**
	 * Returns the unassigned part of the split as text only.
	 */
	public Str getSplitUnassignedAmountStr() { return new Str(COEngine_WrapperJNI.TranEditHelper_GetSplitUnassignedAmountStr(nativePointer, this), true); }

	/**
	 * The per-split setters address one split by index and return a native int, like the
	 * whole-transaction setters.
	 */
	public int setSplitNote(int splitIndex, Str note) { return COEngine_WrapperJNI.TranEditHelper_SetSplitNote(nativePointer, this, splitIndex, Str.getCPtr(note), note); }
	public int setSplitAmount(int splitIndex, long amount) { return COEngine_WrapperJNI.TranEditHelper_SetSplitAmount(nativePointer, this, splitIndex, amount); }
	public int setSplitCategoryId(int splitIndex, int categoryId) { return COEngine_WrapperJNI.TranEditHelper_SetSplitCatId(nativePointer, this, splitIndex, categoryId); }
	public int setSplitProjectId(int splitIndex, int projectId) { return COEngine_WrapperJNI.TranEditHelper_SetSplitProjId(nativePointer, this, splitIndex, projectId); }
	public int setSplitTransferAccountId(int splitIndex, int transferAccountId) { return COEngine_WrapperJNI.TranEditHelper_SetSplitTransferAccId(nativePointer, this, splitIndex, transferAccountId); }

	/**
	 * The per-split getters take the same index as the setters and return a long, a boolean, an
	 * int or a new Str.
	 */
	public long getSplitAmount(int splitIndex) { return COEngine_WrapperJNI.TranEditHelper_GetSplitAmount(nativePointer, this, splitIndex); }
	public boolean isSplitAmountNegative(int splitIndex) { return COEngine_WrapperJNI.TranEditHelper_IsSplitAmountNegative(nativePointer, this, splitIndex); }
	public Str getSplitAmountStr(int splitIndex) { return new Str(COEngine_WrapperJNI.TranEditHelper_GetSplitAmountStr(nativePointer, this, splitIndex), true); }
	public int getSplitCategoryId(int splitIndex) { return COEngine_WrapperJNI.TranEditHelper_GetSplitCatId(nativePointer, this, splitIndex); }
	public Str getSplitCategoryStr(int splitIndex) { return new Str(COEngine_WrapperJNI.TranEditHelper_GetSplitCatStr(nativePointer, this, splitIndex), true); }
	public Str getSplitProjectStr(int splitIndex) { return new Str(COEngine_WrapperJNI.TranEditHelper_GetSplitProjStr(nativePointer, this, splitIndex), true); }
	public Str getSplitNote(int splitIndex) { return new Str(COEngine_WrapperJNI.TranEditHelper_GetSplitNote(nativePointer, this, splitIndex), true); }

	/**
	 * Reads the transfer account of one split. isSplitTransfer reports whether that split is a
	 * transfer at all.
	 */
	public int getSplitTransferAccountId(int splitIndex) { return COEngine_WrapperJNI.TranEditHelper_GetSplitTransferAccId(nativePointer, this, splitIndex); }
	public Str getSplitTransferAccountStr(int splitIndex) { return new Str(COEngine_WrapperJNI.TranEditHelper_GetSplitTransferAccStr(nativePointer, this, splitIndex), true); }
	public boolean isSplitTransfer(int splitIndex) { return COEngine_WrapperJNI.TranEditHelper_IsSplitTransfer(nativePointer, this, splitIndex); }

	/**
	 * Returns the native boolean result without interpreting it.
	 */
	public boolean showCategoryTrialMessage() { return COEngine_WrapperJNI.TranEditHelper_ShowCatTrialMsg(nativePointer, this); }
	/**
	 * Returns a new Str per call, like the other text getters.
	 */
	public Str getCorrectAmountMessage() { return new Str(COEngine_WrapperJNI.TranEditHelper_GetMsgCorrectAmount(nativePointer, this), true); }

	/**
	 * Returns a native int code like the setters, with no decoding in Java.
	 */
	public int correctTranSplitAmount() { return COEngine_WrapperJNI.TranEditHelper_CorrectTranSplitAmount(nativePointer, this); }

}
