/*
 * Static entry points that proxy classes call with a long handle, usually followed by the proxy
 * object itself. EngineHandles maps each handle to a Java object, such as an edit state, list
 * item, vector, report or filter. The new_ methods register such an object with EngineHandles.add,
 * and the delete_ methods drop it with EngineHandles.remove. Most bodies resolve the handle, then
 * read or write one field or pass the object to a service class such as EngineAccounts,
 * EnginePlans, EngineTransactions, EngineDictionaries, EngineReports, EngineSe or EngineSync. Text
 * crosses as Str handles: EngineHandles.str makes a new one, ref lends an existing object and text
 * reads one back. Lists are filled by appending ids to an IntVector, each id is then fetched into
 * a reusable item object, and edit setters return VIEW_ bits naming the fields to redraw.
 */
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
    // A zero handle stands for "no record". The RegData slot it is assigned to then becomes null
    // instead of going through a lookup of handle 0.
    if (handle == 0)
      return null;
    // The record is copied into a fresh object rather than stored as looked up. Later edits made
    // through the caller's RegRecord handle, or its release by delete_RegRecord, therefore leave
    // the copy kept in RegData unchanged.
    EngineReg.Record record = new EngineReg.Record();
    record.copy(EngineHandles.<EngineReg.Record>get(handle));
    return record;
  }

  /**
   * One typed lookup used by every ReportFilter, TranFilter and SetFilter accessor, so the
   * conversion to EngineReport.Filter is written once. If the handle holds an object of another
   * type, the cast to Filter here throws ClassCastException.
   */
  private static EngineReport.Filter filter(long handle) {
    return EngineHandles.get(handle);
  }

  /**
   * Each VIEW_ value is a distinct power of two from 1 up to 0x4000, so a setter can OR several
   * into one int and the caller tests each with a bitwise AND. For example, 8 | 0x20 = 0x28 asks
   * for both the currency field and the starting-balance field to be redrawn.
   */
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
   * The account getters resolve jarg1 to the EngineAccounts.Edit that new_AccEditHelper registered
   * and read one field of it. The result reflects every setter called on that handle since
   * StartNew or StartEdit.
   */
  public static final int AccEditHelper_GetId(long jarg1, AccEditHelper jarg1_) {
    return EngineHandles.<EngineAccounts.Edit>get(jarg1).id;
  }
  /**
   * Text getters build a new Str handle from the field's current String. SetDesc assigns a new
   * String rather than changing this one, so a Str returned earlier keeps the old text and the
   * caller releases it through its proxy.
   */
  public static final long AccEditHelper_GetDesc(long jarg1, AccEditHelper jarg1_) {
    return EngineHandles.str(EngineHandles.<EngineAccounts.Edit>get(jarg1).desc);
  }
  public static final long AccEditHelper_GetNote(long jarg1, AccEditHelper jarg1_) {
    return EngineHandles.str(EngineHandles.<EngineAccounts.Edit>get(jarg1).note);
  }
  /**
   * Returns the stored account-type code, one of the Account_act values below. GetTypeStr beside
   * it turns the same code into display text.
   */
  public static final int AccEditHelper_GetType(long jarg1, AccEditHelper jarg1_) {
    return EngineHandles.<EngineAccounts.Edit>get(jarg1).type;
  }
  /**
   * The type code is turned into display text by EngineAccounts.typeName at call time, so the name
   * follows the current type after SetType without any cached string.
   */
  public static final long AccEditHelper_GetTypeStr(long jarg1, AccEditHelper jarg1_) {
    return EngineHandles.str(EngineAccounts.typeName(EngineHandles.<EngineAccounts.Edit>get(jarg1).type));
  }
  /**
   * The currency id drives the formatting of the starting balance and the credit limit, which both
   * read it when they build their strings.
   */
  public static final int AccEditHelper_GetCurrId(long jarg1, AccEditHelper jarg1_) {
    return EngineHandles.<EngineAccounts.Edit>get(jarg1).currId;
  }
  /**
   * The currency id is turned into display text by EngineAccounts.currStr each call. An id the
   * engine does not know is passed straight to that lookup.
   */
  public static final long AccEditHelper_GetCurrStr(long jarg1, AccEditHelper jarg1_) {
    return EngineHandles.str(EngineAccounts.currStr(EngineHandles.<EngineAccounts.Edit>get(jarg1).currId));
  }
  /**
   * The grace start and the grace period are two separate ints, but both setters report the same
   * VIEW_GRACE_INFO bit.
   */
  public static final int AccEditHelper_GetGraceDayStart(long jarg1, AccEditHelper jarg1_) {
    return EngineHandles.<EngineAccounts.Edit>get(jarg1).graceDayStart;
  }
  public static final int AccEditHelper_GetGracePeriod(long jarg1, AccEditHelper jarg1_) {
    return EngineHandles.<EngineAccounts.Edit>get(jarg1).gracePeriod;
  }
  /**
   * Returns the raw long amount. GetBalanceBeginStr below formats the same value with the
   * account's currency.
   */
  public static final long AccEditHelper_GetBalanceBegin(long jarg1, AccEditHelper jarg1_) {
    return EngineHandles.<EngineAccounts.Edit>get(jarg1).balanceBegin;
  }
  /**
   * The value is formatted with the Edit's current currId, so the string follows whatever currency
   * is set at call time. This is why SetCurrId reports the balance view bit as well.
   */
  public static final long AccEditHelper_GetBalanceBeginStr(long jarg1, AccEditHelper jarg1_) {
    return EngineHandles.str(EngineAccounts.amountStr(EngineHandles.<EngineAccounts.Edit>get(jarg1).balanceBegin, EngineHandles.<EngineAccounts.Edit>get(jarg1).currId));
  }
  /**
   * Returns the raw long limit. GetCreditLimitStr formats it with the current currency.
   */
  public static final long AccEditHelper_GetCreditLimit(long jarg1, AccEditHelper jarg1_) {
    return EngineHandles.<EngineAccounts.Edit>get(jarg1).creditLimit;
  }
  /**
   * Formatted like the starting balance, with the same currId, which is why SetCurrId and SetType
   * both flag the credit-limit view.
   */
  public static final long AccEditHelper_GetCreditLimitStr(long jarg1, AccEditHelper jarg1_) {
    return EngineHandles.str(EngineAccounts.amountStr(EngineHandles.<EngineAccounts.Edit>get(jarg1).creditLimit, EngineHandles.<EngineAccounts.Edit>get(jarg1).currId));
  }
  /**
   * The closed flag as stored in the Edit. It is not written to the database until Save runs.
   */
  public static final boolean AccEditHelper_GetClosed(long jarg1, AccEditHelper jarg1_) {
    return EngineHandles.<EngineAccounts.Edit>get(jarg1).closed;
  }
  public static final boolean AccEditHelper_GetUnbalance(long jarg1, AccEditHelper jarg1_) {
    return EngineHandles.<EngineAccounts.Edit>get(jarg1).unbalance;
  }
  /**
   * The stored seLogin id is turned into display text by EngineAccounts.seLogin. IsSaltEdge below
   * treats only positive ids as a link.
   */
  public static final long AccEditHelper_GetSELoginStr(long jarg1, AccEditHelper jarg1_) {
    return EngineHandles.str(EngineAccounts.seLogin(EngineHandles.<EngineAccounts.Edit>get(jarg1).seLogin));
  }
  /**
   * Appends every account type id from EngineAccounts.types() to the caller's IntVector. Nothing
   * is cleared first, so passing a vector that already holds ids yields duplicates.
   */
  public static final void AccEditHelper_GetTypeArr__SWIG_1(long jarg1, AccEditHelper jarg1_, long jarg2, IntVector jarg2_) {
    EngineHandles.<List<Integer>>get(jarg2).addAll(EngineAccounts.types());
  }
  /**
   * Appends the permission codes from EngineAccounts.permissions() to the vector. Like the other
   * list fillers, it adds to what the vector already holds.
   */
  public static final void AccEditHelper_GetPermissionArr__SWIG_1(long jarg1, IntVector jarg1_) {
    EngineHandles.<List<Integer>>get(jarg1).addAll(EngineAccounts.permissions());
  }
  /**
   * Builds a fresh list holding a copy of each share user and registers it as a new handle. The
   * caller owns the returned AccUserObjVector and releases it with delete_AccUserObjVector.
   * Changing a copy does not touch the Edit's own users list.
   */
  public static final long AccEditHelper_GetShareUsers(long jarg1, AccEditHelper jarg1_) {
    List<EngineAccounts.User> users = new ArrayList<EngineAccounts.User>();
    for (EngineAccounts.User u : EngineHandles.<EngineAccounts.Edit>get(jarg1).users)
      users.add(u.copy());
    return EngineHandles.add(users);
  }
  /**
   * An id of 0 marks an account with no saved record yet. StartClone-style resets elsewhere in
   * this class use the same convention.
   */
  public static final boolean AccEditHelper_IsNew(long jarg1, AccEditHelper jarg1_) {
    return EngineHandles.<EngineAccounts.Edit>get(jarg1).id == 0;
  }
  /**
   * The account counts as linked to a bank login only when seLogin is positive; 0 and negative
   * values count as unlinked.
   */
  public static final boolean AccEditHelper_IsSaltEdge(long jarg1, AccEditHelper jarg1_) {
    return EngineHandles.<EngineAccounts.Edit>get(jarg1).seLogin > 0;
  }
  /**
   * SetSharePassword stores only the value returned by EngineAccounts.hash. This test therefore
   * checks that a non-empty hash is present, not the password itself.
   */
  public static final boolean AccEditHelper_IsSharePassword(long jarg1, AccEditHelper jarg1_) {
    return EngineHandles.<EngineAccounts.Edit>get(jarg1).passwordHash.length() > 0;
  }
  /**
   * A static lookup of the permission name. It needs no edit handle and gives the same text as
   * Account_PermissionToStr.
   */
  public static final long AccEditHelper_PermissionToStr(int jarg1) {
    return EngineHandles.str(EngineAccounts.permissionStr(jarg1));
  }
  /**
   * Names the type code jarg2, not the Edit's current type. This lets a picker label every entry
   * from GetTypeArr.
   */
  public static final long AccEditHelper_TypeToStr(long jarg1, AccEditHelper jarg1_, int jarg2) {
    return EngineHandles.str(EngineAccounts.typeName(jarg2));
  }
  /**
   * Appends the available time-limit codes. TimeLimitToStr gives the label for each one.
   */
  public static final void AccEditHelper_GetTimeLimitArr(long jarg1, IntVector jarg1_) {
    EngineHandles.<List<Integer>>get(jarg1).addAll(EngineAccounts.timeLimits());
  }
  public static final long AccEditHelper_TimeLimitToStr(int jarg1) {
    return EngineHandles.str(EngineAccounts.timeLimitStr(jarg1));
  }
  /**
   * Prepares the Edit for a new account through EngineAccounts.startNew. The boolean result is
   * what that method reports.
   */
  public static final boolean AccEditHelper_StartNew__SWIG_1(long jarg1, AccEditHelper jarg1_, long jarg2, ErrorInfo jarg2_) {
    return EngineAccounts.startNew(EngineHandles.<EngineAccounts.Edit>get(jarg1));
  }
  /**
   * Loads account jarg2 into the Edit. jarg3 is the ErrorInfo handle that EngineAccounts fills
   * when loading fails, and the boolean says whether loading succeeded.
   */
  public static final boolean AccEditHelper_StartEdit(long jarg1, AccEditHelper jarg1_, int jarg2, long jarg3, ErrorInfo jarg3_) {
    return EngineAccounts.startEdit(EngineHandles.<EngineAccounts.Edit>get(jarg1), jarg2, jarg3);
  }
  /**
   * Whether users can be shared on this account at all, as decided by EngineAccounts from the
   * Edit's current state.
   */
  public static final boolean AccEditHelper_IsShareUserAvailable(long jarg1, AccEditHelper jarg1_) {
    return EngineAccounts.isShareUserAvailable(EngineHandles.<EngineAccounts.Edit>get(jarg1));
  }
  /**
   * Checked before offering an "add user" action. The answer comes from
   * EngineAccounts.canAddShareUser for this Edit.
   */
  public static final boolean AccEditHelper_CanAddShareUser(long jarg1, AccEditHelper jarg1_) {
    return EngineAccounts.canAddShareUser(EngineHandles.<EngineAccounts.Edit>get(jarg1));
  }
  public static final boolean AccEditHelper_CanDeleteShareUser(long jarg1, AccEditHelper jarg1_, long jarg2, AccUserObj jarg2_) {
    return EngineAccounts.canEditShareUser(EngineHandles.<EngineAccounts.Edit>get(jarg1), EngineHandles.<EngineAccounts.User>get(jarg2));
  }
  public static final boolean AccEditHelper_CanEditShareUser(long jarg1, AccEditHelper jarg1_, long jarg2, AccUserObj jarg2_) {
    return EngineAccounts.canEditShareUser(EngineHandles.<EngineAccounts.Edit>get(jarg1), EngineHandles.<EngineAccounts.User>get(jarg2));
  }
  /**
   * A per-user check that looks only at the user object. It needs no account edit handle.
   */
  public static final boolean AccEditHelper_CanEditTimeLimit(long jarg1, AccUserObj jarg1_) {
    return EngineAccounts.canEditTimeLimit(EngineHandles.<EngineAccounts.User>get(jarg1));
  }
  /**
   * Writes the Edit to storage. On failure, EngineAccounts fills the ErrorInfo behind jarg2 with
   * one of the AccEditHelper_ERROR_ codes below.
   */
  public static final boolean AccEditHelper_Save(long jarg1, AccEditHelper jarg1_, long jarg2, ErrorInfo jarg2_) {
    return EngineAccounts.save(EngineHandles.<EngineAccounts.Edit>get(jarg1), jarg2);
  }
  /**
   * Each setter writes the field and returns the VIEW_ bits the caller should redraw. Changing the
   * type also flags the credit-limit view alongside the type view.
   */
  public static final int AccEditHelper_SetType(long jarg1, AccEditHelper jarg1_, int jarg2) {
    EngineHandles.<EngineAccounts.Edit>get(jarg1).type = jarg2;
    return (int) AccEditHelper.viewType | (int) AccEditHelper.viewCreditLimit;
  }
  /**
   * The currency feeds the formatted starting-balance and credit-limit strings, so those two views
   * are flagged along with the currency view.
   */
  public static final int AccEditHelper_SetCurrId(long jarg1, AccEditHelper jarg1_, int jarg2) {
    EngineHandles.<EngineAccounts.Edit>get(jarg1).currId = jarg2;
    return (int) AccEditHelper.viewCurr | (int) AccEditHelper.viewBalanceBegin | (int) AccEditHelper.viewCreditLimit;
  }
  /**
   * EngineHandles.text reads the Str's current contents into a Java String that replaces desc. The
   * Str handle itself stays owned by the caller.
   */
  public static final int AccEditHelper_SetDesc(long jarg1, AccEditHelper jarg1_, long jarg2, Str jarg2_) {
    EngineHandles.<EngineAccounts.Edit>get(jarg1).desc = EngineHandles.text(jarg2);
    return (int) AccEditHelper.viewDesc;
  }
  public static final int AccEditHelper_SetNote(long jarg1, AccEditHelper jarg1_, long jarg2, Str jarg2_) {
    EngineHandles.<EngineAccounts.Edit>get(jarg1).note = EngineHandles.text(jarg2);
    return (int) AccEditHelper.viewNote;
  }
  /**
   * The grace start and the grace period share a single view bit, so either setter triggers the
   * same redraw.
   */
  public static final int AccEditHelper_SetGraceDayStart(long jarg1, AccEditHelper jarg1_, int jarg2) {
    EngineHandles.<EngineAccounts.Edit>get(jarg1).graceDayStart = jarg2;
    return (int) AccEditHelper.viewGraceInfo;
  }
  public static final int AccEditHelper_SetGracePeriod(long jarg1, AccEditHelper jarg1_, int jarg2) {
    EngineHandles.<EngineAccounts.Edit>get(jarg1).gracePeriod = jarg2;
    return (int) AccEditHelper.viewGraceInfo;
  }
  /**
   * Stores the raw amount only. The formatted string is rebuilt on the next GetBalanceBeginStr
   * call.
   */
  public static final int AccEditHelper_SetBalanceBegin(long jarg1, AccEditHelper jarg1_, long jarg2) {
    EngineHandles.<EngineAccounts.Edit>get(jarg1).balanceBegin = jarg2;
    return (int) AccEditHelper.viewBalanceBegin;
  }
  public static final int AccEditHelper_SetCreditlimit(long jarg1, AccEditHelper jarg1_, long jarg2) {
    EngineHandles.<EngineAccounts.Edit>get(jarg1).creditLimit = jarg2;
    return (int) AccEditHelper.viewCreditLimit;
  }
  /**
   * Only the closed flag changes here. Other views are not flagged, so the caller redraws just the
   * closed control.
   */
  public static final int AccEditHelper_SetClosed(long jarg1, AccEditHelper jarg1_, boolean jarg2) {
    EngineHandles.<EngineAccounts.Edit>get(jarg1).closed = jarg2;
    return (int) AccEditHelper.viewClosed;
  }
  public static final int AccEditHelper_SetUnbalance(long jarg1, AccEditHelper jarg1_, boolean jarg2) {
    EngineHandles.<EngineAccounts.Edit>get(jarg1).unbalance = jarg2;
    return (int) AccEditHelper.viewUnbalance;
  }
  /**
   * Only the hash of the given text is stored, and the plain text is not kept. IsSharePassword
   * then tests that hash for emptiness.
   */
  public static final int AccEditHelper_SetSharePassword(long jarg1, AccEditHelper jarg1_, long jarg2, Str jarg2_) {
    EngineHandles.<EngineAccounts.Edit>get(jarg1).passwordHash = EngineAccounts.hash(EngineHandles.text(jarg2));
    return (int) AccEditHelper.viewSharePassword;
  }
  /**
   * The three share setters differ only in the index they pass: SHARE_CAT, SHARE_PROJ or
   * SHARE_PAYEE. EngineAccounts.setShare receives the Edit, the index, the ids from the IntVector
   * and the boolean, and returns the view bits itself.
   */
  public static final int AccEditHelper_SetShareCat(long jarg1, AccEditHelper jarg1_, long jarg2, IntVector jarg2_, boolean jarg3) {
    return EngineAccounts.setShare(EngineHandles.<EngineAccounts.Edit>get(jarg1), EngineAccounts.SHARE_CAT, EngineHandles.<List<Integer>>get(jarg2), jarg3);
  }
  public static final int AccEditHelper_SetShareProj(long jarg1, AccEditHelper jarg1_, long jarg2, IntVector jarg2_, boolean jarg3) {
    return EngineAccounts.setShare(EngineHandles.<EngineAccounts.Edit>get(jarg1), EngineAccounts.SHARE_PROJ, EngineHandles.<List<Integer>>get(jarg2), jarg3);
  }
  public static final int AccEditHelper_SetSharePayee(long jarg1, AccEditHelper jarg1_, long jarg2, IntVector jarg2_, boolean jarg3) {
    return EngineAccounts.setShare(EngineHandles.<EngineAccounts.Edit>get(jarg1), EngineAccounts.SHARE_PAYEE, EngineHandles.<List<Integer>>get(jarg2), jarg3);
  }
  /**
   * User-list changes are delegated to EngineAccounts. It returns the view bits to redraw, so this
   * layer adds no bits of its own.
   */
  public static final int AccEditHelper_SetShareUser(long jarg1, AccEditHelper jarg1_, long jarg2, AccUserObj jarg2_) {
    return EngineAccounts.setShareUser(EngineHandles.<EngineAccounts.Edit>get(jarg1), EngineHandles.<EngineAccounts.User>get(jarg2));
  }
  public static final int AccEditHelper_AddShareUser(long jarg1, AccEditHelper jarg1_, long jarg2, AccUserObj jarg2_) {
    return EngineAccounts.addShareUser(EngineHandles.<EngineAccounts.Edit>get(jarg1), EngineHandles.<EngineAccounts.User>get(jarg2));
  }
  public static final int AccEditHelper_DeleteShareUser(long jarg1, AccEditHelper jarg1_, long jarg2, AccUserObj jarg2_) {
    return EngineAccounts.deleteShareUser(EngineHandles.<EngineAccounts.Edit>get(jarg1), EngineHandles.<EngineAccounts.User>get(jarg2));
  }
  /**
   * Works on stored accounts by id rather than on an Edit. It swaps the manual sort positions of
   * accounts jarg1 and jarg2.
   */
  public static final boolean AccEditHelper_SwapPosition(int jarg1, int jarg2) {
    return EngineAccounts.swapPosition(jarg1, jarg2);
  }
  /**
   * Static call taking an account id and a long amount. EngineAccounts.correctBalance decides how
   * the stored balance is adjusted.
   */
  public static final boolean AccEditHelper_CorrectBalance__SWIG_0(int jarg1, long jarg2) {
    return EngineAccounts.correctBalance(jarg1, jarg2);
  }
  /**
   * Deletes by id without an Edit. jarg2 is the ErrorInfo filled on failure.
   */
  public static final boolean AccEditHelper_Delete__SWIG_1(int jarg1, long jarg2, ErrorInfo jarg2_) {
    return EngineAccounts.delete(jarg1, jarg2);
  }
  /**
   * Returns a new IntVector handle holding a copy of the category share ids, which the caller must
   * release. The Edit's share collection must hold an entry for SHARE_CAT, since a null there
   * makes the ArrayList copy throw NullPointerException.
   */
  public static final long AccEditHelper_GetShareCatArr(long jarg1, AccEditHelper jarg1_) {
    return EngineHandles.add(new ArrayList<Integer>(EngineHandles.<EngineAccounts.Edit>get(jarg1).share.get(EngineAccounts.SHARE_CAT)));
  }
  /**
   * shareOnly is indexed by the same SHARE_ constants as share, so each "only" flag pairs with the
   * id list of the same index.
   */
  public static final boolean AccEditHelper_GetShareCatOnly(long jarg1, AccEditHelper jarg1_) {
    return EngineHandles.<EngineAccounts.Edit>get(jarg1).shareOnly[EngineAccounts.SHARE_CAT];
  }
  /**
   * The same copy-into-new-handle pattern as GetShareCatArr, for the project share ids.
   */
  public static final long AccEditHelper_GetShareProjArr(long jarg1, AccEditHelper jarg1_) {
    return EngineHandles.add(new ArrayList<Integer>(EngineHandles.<EngineAccounts.Edit>get(jarg1).share.get(EngineAccounts.SHARE_PROJ)));
  }
  public static final boolean AccEditHelper_GetShareProjOnly(long jarg1, AccEditHelper jarg1_) {
    return EngineHandles.<EngineAccounts.Edit>get(jarg1).shareOnly[EngineAccounts.SHARE_PROJ];
  }
  /**
   * The same copy-into-new-handle pattern, for payee share ids. The caller releases the returned
   * vector.
   */
  public static final long AccEditHelper_GetSharePayeeArr(long jarg1, AccEditHelper jarg1_) {
    return EngineHandles.add(new ArrayList<Integer>(EngineHandles.<EngineAccounts.Edit>get(jarg1).share.get(EngineAccounts.SHARE_PAYEE)));
  }
  public static final boolean AccEditHelper_GetSharePayeeOnly(long jarg1, AccEditHelper jarg1_) {
    return EngineHandles.<EngineAccounts.Edit>get(jarg1).shareOnly[EngineAccounts.SHARE_PAYEE];
  }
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
  /**
   * ERROR_NONE is 0, so an err of 0 in the ErrorInfo after a save, load or delete means success.
   * The failure codes run from 1 to 13.
   */
  public static final long AccEditHelper_ERROR_NONE_get() { return 0L; }
  /**
   * Group items reuse the generic ItemData object: the id is in id, the description in desc1, and
   * the icon code in the type field.
   */
  public static final int AccGroupItem_id_get(long jarg1, AccGroupItem jarg1_) {
    return EngineHandles.<EngineHandles.ItemData>get(jarg1).id;
  }
  /**
   * The description is lent as a handle to the ItemData's own desc1 object rather than copied, so
   * it shows whatever the last GetItem put there.
   */
  public static final long AccGroupItem_desc_get(long jarg1, AccGroupItem jarg1_) {
    return EngineHandles.ref(EngineHandles.<EngineHandles.ItemData>get(jarg1).desc1);
  }
  /**
   * The icon code is stored in ItemData.type. The values come from the AccGroupListHelper_ICON_
   * constants below.
   */
  public static final int AccGroupItem_icon_get(long jarg1, AccGroupItem jarg1_) {
    return EngineHandles.<EngineHandles.ItemData>get(jarg1).type;
  }
  /**
   * Group-edit view bits: icon 1, description 2, account list 4.
   */
  public static final long AccGroupEditHelper_VIEW_ICON_get() { return 1L; }
  public static final long AccGroupEditHelper_VIEW_DESC_get() { return 2L; }
  public static final long AccGroupEditHelper_VIEW_ACC_ARR_get() { return 4L; }
  /**
   * Reports success without changing the GroupEdit. A new group therefore starts from the state of
   * the object new_AccGroupEditHelper created.
   */
  public static final boolean AccGroupEditHelper_StartNew(long jarg1, AccGroupEditHelper jarg1_, long jarg2, ErrorInfo jarg2_) {
    return true;
  }
  /**
   * Loads group jarg2 into the GroupEdit. jarg3 is the ErrorInfo handle filled when loading fails.
   */
  public static final boolean AccGroupEditHelper_StartEdit(long jarg1, AccGroupEditHelper jarg1_, int jarg2, long jarg3, ErrorInfo jarg3_) {
    return EngineAccounts.groupStartEdit(EngineHandles.<EngineAccounts.GroupEdit>get(jarg1), jarg2, jarg3);
  }
  public static final boolean AccGroupEditHelper_Save(long jarg1, AccGroupEditHelper jarg1_, long jarg2, ErrorInfo jarg2_) {
    return EngineAccounts.groupSave(EngineHandles.<EngineAccounts.GroupEdit>get(jarg1), jarg2);
  }
  /**
   * A static delete by group id. Errors go to the ErrorInfo behind jarg2.
   */
  public static final boolean AccGroupEditHelper_Delete(int jarg1, long jarg2, ErrorInfo jarg2_) {
    return EngineAccounts.groupDelete(jarg1, jarg2);
  }
  public static final int AccGroupEditHelper_GetId(long jarg1, AccGroupEditHelper jarg1_) {
    return EngineHandles.<EngineAccounts.GroupEdit>get(jarg1).id;
  }
  public static final long AccGroupEditHelper_GetDesc(long jarg1, AccGroupEditHelper jarg1_) {
    return EngineHandles.str(EngineHandles.<EngineAccounts.GroupEdit>get(jarg1).desc);
  }
  /**
   * Appends the group's account ids to the caller's vector. The GroupEdit's own list is left
   * untouched.
   */
  public static final void AccGroupEditHelper_GetAccountArr__SWIG_1(long jarg1, AccGroupEditHelper jarg1_, long jarg2, IntVector jarg2_) {
    EngineHandles.<List<Integer>>get(jarg2).addAll(EngineHandles.<EngineAccounts.GroupEdit>get(jarg1).accounts);
  }
  /**
   * Replaces desc with the Str's current text and flags the description view.
   */
  public static final int AccGroupEditHelper_SetDesc(long jarg1, AccGroupEditHelper jarg1_, long jarg2, Str jarg2_) {
    EngineHandles.<EngineAccounts.GroupEdit>get(jarg1).desc = EngineHandles.text(jarg2);
    return (int) AccGroupEditHelper.viewDesc;
  }
  /**
   * Replaces the group's account list with the vector's ids. Clearing first drops every old
   * member, and the copy means later changes to the IntVector do not reach the group.
   */
  public static final int AccGroupEditHelper_SetAccountArr(long jarg1, AccGroupEditHelper jarg1_, long jarg2, IntVector jarg2_) {
    EngineHandles.<EngineAccounts.GroupEdit>get(jarg1).accounts.clear();
    EngineHandles.<EngineAccounts.GroupEdit>get(jarg1).accounts.addAll(EngineHandles.<List<Integer>>get(jarg2));
    return (int) AccGroupEditHelper.viewAccArr;
  }
  /**
   * Group-edit error codes: 0 means success and 1 to 6 name the failure. They are compared against
   * the err field of ErrorInfo.
   */
  public static final long AccGroupEditHelper_ERROR_DESC_EXIST_get() { return 1L; }
  public static final long AccGroupEditHelper_ERROR_DESC_EMPTY_get() { return 2L; }
  public static final long AccGroupEditHelper_ERROR_SAVE_DATABASE_get() { return 3L; }
  public static final long AccGroupEditHelper_ERROR_LOAD_DATABASE_get() { return 4L; }
  public static final long AccGroupEditHelper_ERROR_DELETE_DATABASE_get() { return 5L; }
  public static final long AccGroupEditHelper_ERROR_UNKNOWN_get() { return 6L; }
  public static final long AccGroupEditHelper_ERROR_NONE_get() { return 0L; }
  /**
   * Built-in groups use negative ids: bank -1, credit card -2, cash -3. The numeric order is not
   * the order in which they are declared here.
   */
  public static final long AccGroupListHelper_GROUP_ID_BANK_get() { return -1L; }
  public static final long AccGroupListHelper_GROUP_ID_CASH_get() { return -3L; }
  public static final long AccGroupListHelper_GROUP_ID_CREDIT_CARD_get() { return -2L; }
  /**
   * Icon codes: 1 to 6 are user icons, 7 to 9 are the built-in bank, cash and credit-card icons.
   */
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
   * Appends group ids matching the text filter, passing the flag and sort order through. It
   * returns how many ids were added, which is the vector's growth rather than its total size when
   * the vector was not empty.
   */
  public static final int AccGroupListHelper_GetList__SWIG_1(long jarg1, IntVector jarg1_, long jarg2, Str jarg2_, boolean jarg3, long jarg4) {
    List<Integer> ids = EngineAccounts.groups(EngineHandles.text(jarg2), jarg3, jarg4);
    EngineHandles.<List<Integer>>get(jarg1).addAll(ids);
    return ids.size();
  }
  /**
   * Fills the caller's AccGroupItem, an ItemData, for group id jarg2 through the same
   * EngineOverview.group call the overview screen uses.
   */
  public static final void AccGroupListHelper_GetItem(long jarg1, AccGroupItem jarg1_, int jarg2) {
    EngineOverview.group(EngineHandles.<EngineHandles.ItemData>get(jarg1), jarg2);
  }
  /**
   * AmountData.set receives the value and a currency id. The total is always expressed in the
   * default currency.
   */
  public static final void AccGroupListHelper_GetTotalBalance(long jarg1, Amount jarg1_) {
    EngineHandles.<EngineHandles.AmountData>get(jarg1).set(EngineOverview.totalBalance(), EngineOverview.defaultCurr());
  }
  /**
   * Appends the accounts of group jarg2, filtered by the text and passed the sort order and flag.
   */
  public static final void AccGroupListHelper_GetGroupAccounts__SWIG_1(long jarg1, IntVector jarg1_, int jarg2, long jarg3, Str jarg3_, long jarg4, boolean jarg5) {
    EngineHandles.<List<Integer>>get(jarg1).addAll(EngineAccounts.groupAccounts(jarg2, EngineHandles.text(jarg3), jarg4, jarg5));
  }
  /**
   * The group balance is set in the default currency, like the total balance above.
   */
  public static final void AccGroupListHelper_GetGroupBalance__SWIG_0(long jarg1, Amount jarg1_, int jarg2, boolean jarg3) {
    EngineHandles.<EngineHandles.AmountData>get(jarg1).set(EngineAccounts.groupBalance(jarg2), EngineOverview.defaultCurr());
  }
  /**
   * The short form of GetGroupAccounts: an empty text filter, sort 0 and the flag false.
   */
  public static final void AccGroupListHelper_GetGroupAccounts__SWIG_4(long jarg1, IntVector jarg1_, int jarg2) {
    EngineHandles.<List<Integer>>get(jarg1).addAll(EngineAccounts.groupAccounts(jarg2, "", 0, false));
  }
  /**
   * Account list items also reuse ItemData. Its type field holds the item flags listed below, such
   * as CLOSED and SHARED.
   */
  public static final int AccListItem_type_get(long jarg1, AccListItem jarg1_) {
    return EngineHandles.<EngineHandles.ItemData>get(jarg1).type;
  }
  public static final int AccListItem_id_get(long jarg1, AccListItem jarg1_) {
    return EngineHandles.<EngineHandles.ItemData>get(jarg1).id;
  }
  /**
   * desc1, desc2, balance and info are returned as handles to the ItemData's own field objects,
   * not as copies.
   */
  public static final long AccListItem_desc1_get(long jarg1, AccListItem jarg1_) {
    return EngineHandles.ref(EngineHandles.<EngineHandles.ItemData>get(jarg1).desc1);
  }
  public static final long AccListItem_desc2_get(long jarg1, AccListItem jarg1_) {
    return EngineHandles.ref(EngineHandles.<EngineHandles.ItemData>get(jarg1).desc2);
  }
  /**
   * The balance is the AmountData inside the item, lent as an Amount handle. Its val, negative and
   * str are read through the Amount getters.
   */
  public static final long AccListItem_balance_get(long jarg1, AccListItem jarg1_) {
    return EngineHandles.ref(EngineHandles.<EngineHandles.ItemData>get(jarg1).amount);
  }
  public static final long AccListItem_info_get(long jarg1, AccListItem jarg1_) {
    return EngineHandles.ref(EngineHandles.<EngineHandles.ItemData>get(jarg1).info);
  }
  /**
   * Item flag bits: GENERIC 1, SALTEDGE 2, SYNC_NOW 4, INACTIVE 8, then UNBALANCED 0x10 up to
   * SHARED 0x100. One item can carry several; a closed credit card, for example, has 0x20 | 0x40 =
   * 0x60.
   */
  public static final long AccListItem_GENERIC_get() { return 1L; }
  public static final long AccListItem_SHARED_get() { return 0x100L; }
  public static final long AccListItem_UNBALANCED_get() { return 0x10L; }
  public static final long AccListItem_CLOSED_get() { return 0x20L; }
  public static final long AccListItem_INACTIVE_get() { return 8L; }
  public static final long AccListItem_CREDIT_CARD_get() { return 0x40L; }
  public static final long AccListItem_CREDIT_LIMIT_EMPTY_get() { return 0x80L; }
  public static final long AccListItem_SALTEDGE_get() { return 2L; }
  public static final long AccListItem_SYNC_NOW_get() { return 4L; }
  /**
   * Fills the caller's item for account id jarg2 and returns EngineAccounts' answer on whether
   * that id could be filled.
   */
  public static final boolean AccListHelper_GetItem__SWIG_1(long jarg1, AccListItem jarg1_, int jarg2) {
    return EngineAccounts.item(EngineHandles.<EngineHandles.ItemData>get(jarg1), jarg2);
  }
  /**
   * Appends account ids in the given sort order, with the boolean passed through to
   * EngineOverview.accounts.
   */
  public static final void AccListHelper_GetList__SWIG_0(long jarg1, AccListHelper jarg1_, long jarg2, IntVector jarg2_, long jarg3, boolean jarg4) {
    EngineHandles.<List<Integer>>get(jarg2).addAll(EngineOverview.accounts(jarg3, jarg4));
  }
  /**
   * The short overload: manual sort order and the flag false.
   */
  public static final void AccListHelper_GetList__SWIG_2(long jarg1, AccListHelper jarg1_, long jarg2, IntVector jarg2_) {
    EngineHandles.<List<Integer>>get(jarg2).addAll(EngineOverview.accounts(AccListHelper.sortManual, false));
  }
  /**
   * Returns a handle to the user's own name StringBuilder, not a copy. A Str obtained here shows
   * later changes made by name_set.
   */
  public static final long AccUserObj_name_get(long jarg1, AccUserObj jarg1_) {
    return EngineHandles.ref(EngineHandles.<EngineAccounts.User>get(jarg1).name);
  }
  /**
   * Changes the StringBuilder in place rather than replacing it, so the object lent by name_get
   * stays the same one and sees the new text.
   */
  public static final void AccUserObj_name_set(long jarg1, AccUserObj jarg1_, long jarg2, Str jarg2_) {
    EngineHandles.<EngineAccounts.User>get(jarg1).name.setLength(0);
    EngineHandles.<EngineAccounts.User>get(jarg1).name.append(EngineHandles.text(jarg2));
  }
  /**
   * Lent like the name, so a later email_set shows through an email Str already taken.
   */
  public static final long AccUserObj_email_get(long jarg1, AccUserObj jarg1_) {
    return EngineHandles.ref(EngineHandles.<EngineAccounts.User>get(jarg1).email);
  }
  /**
   * Clears and refills in place for the same reason as name_set.
   */
  public static final void AccUserObj_email_set(long jarg1, AccUserObj jarg1_, long jarg2, Str jarg2_) {
    EngineHandles.<EngineAccounts.User>get(jarg1).email.setLength(0);
    EngineHandles.<EngineAccounts.User>get(jarg1).email.append(EngineHandles.text(jarg2));
  }
  public static final int AccUserObj_permission_get(long jarg1, AccUserObj jarg1_) {
    return EngineHandles.<EngineAccounts.User>get(jarg1).permission;
  }
  /**
   * Stores the permission code as given. Valid codes are the Account_pm values; nothing here
   * checks the range.
   */
  public static final void AccUserObj_permission_set(long jarg1, AccUserObj jarg1_, int jarg2) {
    EngineHandles.<EngineAccounts.User>get(jarg1).permission = jarg2;
  }
  public static final int AccUserObj_time_limit_get(long jarg1, AccUserObj jarg1_) {
    return EngineHandles.<EngineAccounts.User>get(jarg1).timeLimit;
  }
  public static final void AccUserObj_time_limit_set(long jarg1, AccUserObj jarg1_, int jarg2) {
    EngineHandles.<EngineAccounts.User>get(jarg1).timeLimit = jarg2;
  }
  /**
   * List.size() is an int, widened here to the long the vector proxies expect without loss.
   */
  public static final long AccUserObjVector_size(long jarg1, AccUserObjVector jarg1_) {
    return EngineHandles.<List<?>>get(jarg1).size();
  }
  /**
   * Returns a lent handle to the user at index jarg2. An index outside 0 to size minus 1 throws
   * IndexOutOfBoundsException from List.get.
   */
  public static final long AccUserObjVector_get(long jarg1, AccUserObjVector jarg1_, int jarg2) {
    return EngineHandles.ref(EngineHandles.<List<?>>get(jarg1).get(jarg2));
  }
  /**
   * The Account_F_ field masks come back as BigInteger because the masks are unsigned
   * 64-bit. A mask with the top bit set would turn negative in a Java long. Combine masks with
   * BigInteger.or and test them with BigInteger.and, without converting to long first.
   */
  public static final BigInteger Account_F_ALL_get() { return new BigInteger("FFFFFFFFFFFFFFFF", 16); }
  /**
   * Bit n is BigInteger.ONE.shiftLeft(n): F_TYPE is 2 and F_DESC is 16. F_CREDIT_LIMIT at bit 32
   * is 4,294,967,296, already beyond the int range.
   */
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
  /**
   * F_SHARE_USERS at bit 36 is the highest single field here. F_ALL still sets all 64 bits, so it
   * also covers bits no field uses.
   */
  public static final BigInteger Account_F_SHARE_USERS_get() { return BigInteger.ONE.shiftLeft(36); }
  /**
   * Sort codes for the account list: description 1, manual 2. They are passed as the long sort
   * argument of the list getters.
   */
  public static final long AccListHelper_SORT_DESC_get() { return 1L; }
  public static final long AccListHelper_SORT_MANUAL_get() { return 2L; }
  /**
   * Fills the caller's BankItem, an ItemData, for bank id jarg2 through EngineSe.
   */
  public static final void AccListHelper_GetBankItem(long jarg1, BankItem jarg1_, int jarg2) {
    EngineSe.bank(EngineHandles.<EngineHandles.ItemData>get(jarg1), jarg2);
  }
  /**
   * Appends bank ids from EngineSe.banks, with the boolean passed through.
   */
  public static final void AccListHelper_GetBankList__SWIG_0(long jarg1, IntVector jarg1_, boolean jarg2) {
    EngineHandles.<List<Integer>>get(jarg1).addAll(EngineSe.banks(jarg2));
  }
  /**
   * Fills a BankAccountItem for account id jarg2 from the bank-sync data.
   */
  public static final void AccListHelper_GetBankAccountItem(long jarg1, BankAccountItem jarg1_, int jarg2) {
    EngineSe.bankAccount(EngineHandles.<EngineHandles.ItemData>get(jarg1), jarg2);
  }
  /**
   * Appends the accounts under bank jarg2 to the caller's vector.
   */
  public static final void AccListHelper_GetBankAccounts(long jarg1, IntVector jarg1_, int jarg2) {
    EngineHandles.<List<Integer>>get(jarg1).addAll(EngineSe.bankAccounts(jarg2));
  }
  public static final long AccListHelper_GetProviderName(int jarg1) {
    return EngineHandles.str(EngineSe.providerName(jarg1));
  }
  /**
   * A static lookup from account id to its currency id through EngineAccounts.
   */
  public static final int AccListHelper_GetCurrId(int jarg1) {
    return EngineAccounts.currId(jarg1);
  }
  /**
   * Returns the currency's ISO code for account jarg1 as a new Str handle.
   */
  public static final long AccListHelper_GetCurrIso(int jarg1) {
    return EngineHandles.str(EngineAccounts.currIso(jarg1));
  }
  /**
   * F_ALL here is the low 32 bits set, 0xFFFFFFFF = 4,294,967,295, held in a long so it stays
   * positive. Account_F_ALL above, by contrast, sets 64 bits as a BigInteger.
   */
  public static final long AccListHelper_F_ALL_get() { return 0xFFFFFFFFL; }
  public static final long AccListHelper_F_TYPE_get() { return 1L; }
  public static final long AccListHelper_F_DESC1_get() { return 2L; }
  public static final long AccListHelper_F_DESC2_get() { return 4L; }
  public static final long AccListHelper_F_BALANCE_get() { return 8L; }
  public static final long AccListHelper_F_INFO_get() { return 0x10L; }
  /**
   * Permission levels are plain codes, not bits: Noshare 0, Owner 1, Edit 2, Read 3, ReadAdd 4,
   * Add 5. Compare them with == rather than by masking.
   */
  public static final int Account_pmRead_get() { return 3; }
  public static final int Account_pmReadAdd_get() { return 4; }
  public static final int Account_pmAdd_get() { return 5; }
  public static final int Account_pmEdit_get() { return 2; }
  public static final int Account_pmOwner_get() { return 1; }
  public static final int Account_pmNoshare_get() { return 0; }
  /**
   * Gives the same text as AccEditHelper_PermissionToStr. Both call EngineAccounts.permissionStr.
   */
  public static final long Account_PermissionToStr(int jarg1) {
    return EngineHandles.str(EngineAccounts.permissionStr(jarg1));
  }
  public static final long Account_SORT_DESC_get() { return 1L; }
  public static final long Account_SORT_MANUAL_get() { return 2L; }
  /**
   * Account type codes cover 0 to 11 without gaps, but are declared out of numeric order.
   * Unassigned is 0.
   */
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
  /**
   * The P_ permissions are separate bits from 1 to 64 and combine by OR. Reading and updating
   * transactions, for example, is 8 | 32 = 40.
   */
  public static final int Account_P_ACCOUNT_READ_get() { return 1; }
  public static final int Account_P_ACCOUNT_UPDATE_get() { return 2; }
  public static final int Account_P_ACCOUNT_DELETE_get() { return 4; }
  public static final int Account_P_TRANSACTION_READ_get() { return 8; }
  public static final int Account_P_TRANSACTION_CREATE_get() { return 16; }
  public static final int Account_P_TRANSACTION_UPDATE_get() { return 32; }
  public static final int Account_P_TRANSACTION_DELETE_get() { return 64; }
  /**
   * Field check results: 0 means fine, 1 a wrong currency, 2 a wrong name.
   */
  public static final int Account_FIELD_OK_get() { return 0; }
  public static final int Account_FIELD_WRONG_CURR_get() { return 1; }
  public static final int Account_FIELD_WRONG_NAME_get() { return 2; }
  /**
   * This constant is the only one that comes back as a Java String. The other constants return
   * numbers or handles.
   */
  public static final String AMOUNT_STR_FUNC_get() { return "amount_str"; }
  /**
   * Maps an account id to the id of its bank login through EngineSe.accountLogin.
   */
  public static final int Account_IdToSELoginId(int id) {
    return EngineSe.accountLogin(id);
  }
  /**
   * The advice list is written into the AdviceInfoVector the caller passes in; the boolean does not
   * change which advice is given.
   */
  public static final void AdviceHelper_GetList(long jarg1, AdviceInfoVector jarg1_, boolean jarg2) {
    EngineHandles.<List<EngineAdvice.Info>>get(jarg1).addAll(EngineAdvice.list());
  }
  /**
   * Creates engine data in one step; nothing is returned, and the advice list changes only when
   * GetList is called again.
   */
  public static final void AdviceHelper_CreateBudget() {
    EngineAdvice.createBudget();
  }
  public static final void AdviceHelper_CreateTags() {
    EngineAdvice.createTags();
  }
  /**
   * Registers the filter EngineAdvice builds and returns its new handle, which the caller owns and
   * releases through the matching delete_ method.
   */
  public static final long AdviceHelper_GetFilterUncategory() {
    return EngineHandles.add(EngineAdvice.filterUncategory());
  }
  /**
   * The same ownership as GetFilterUncategory: a fresh object behind a new handle.
   */
  public static final long AdviceHelper_GetFilterReportMonth() {
    return EngineHandles.add(EngineAdvice.filterReportMonth());
  }
  /**
   * Marks the advice of type jarg1 with parameter jarg2 as done, so EngineAdvice can leave it out
   * of later lists.
   */
  public static final void AdviceHelper_AdviceDone__SWIG_0(int jarg1, long jarg2) {
    EngineAdvice.done(jarg1, jarg2);
  }


  /**
   * Instance calls take the engine object's handle followed by the Java object that holds it.
   * Passing the object keeps it reachable, so its handle cannot be released while the call runs.
   */
  public final static long AdviceInfoVector_get(long jarg1, AdviceInfoVector jarg1_, int jarg2) {
    // Returns a lent handle to the Info at index jarg2. The vector still owns it, so it must not
    // be passed to delete_AdviceInfo.
    return EngineHandles.ref(EngineHandles.<List<EngineAdvice.Info>>get(jarg1).get(jarg2));
  }
  public final static long AdviceInfoVector_size(long jarg1, AdviceInfoVector jarg1_) {
    return EngineHandles.<List<?>>get(jarg1).size();
  }

  /**
   * The title is lent, so a Str taken from it follows later title_set calls.
   */
  public final static long AdviceInfo_title_get(long jarg1, AdviceInfo jarg1_) {
    return EngineHandles.ref(EngineHandles.<EngineAdvice.Info>get(jarg1).title);
  }
  /**
   * The title is cleared and refilled in place, keeping lent handles valid. msg_short, msg_long
   * and btn below use the same pattern.
   */
  public final static void AdviceInfo_title_set(long jarg1, AdviceInfo jarg1_, long jarg2, Str jarg2_) {
    EngineHandles.<EngineAdvice.Info>get(jarg1).title.setLength(0);
    EngineHandles.<EngineAdvice.Info>get(jarg1).title.append(EngineHandles.text(jarg2));
  }
  public final static long AdviceInfo_msg_short_get(long jarg1, AdviceInfo jarg1_) {
    return EngineHandles.ref(EngineHandles.<EngineAdvice.Info>get(jarg1).msgShort);
  }
  public final static void AdviceInfo_msg_short_set(long jarg1, AdviceInfo jarg1_, long jarg2, Str jarg2_) {
    EngineHandles.<EngineAdvice.Info>get(jarg1).msgShort.setLength(0);
    EngineHandles.<EngineAdvice.Info>get(jarg1).msgShort.append(EngineHandles.text(jarg2));
  }
  public final static long AdviceInfo_msg_long_get(long jarg1, AdviceInfo jarg1_) {
    return EngineHandles.ref(EngineHandles.<EngineAdvice.Info>get(jarg1).msgLong);
  }
  public final static void AdviceInfo_msg_long_set(long jarg1, AdviceInfo jarg1_, long jarg2, Str jarg2_) {
    EngineHandles.<EngineAdvice.Info>get(jarg1).msgLong.setLength(0);
    EngineHandles.<EngineAdvice.Info>get(jarg1).msgLong.append(EngineHandles.text(jarg2));
  }
  public final static long AdviceInfo_btn_get(long jarg1, AdviceInfo jarg1_) {
    return EngineHandles.ref(EngineHandles.<EngineAdvice.Info>get(jarg1).btn);
  }
  public final static void AdviceInfo_btn_set(long jarg1, AdviceInfo jarg1_, long jarg2, Str jarg2_) {
    EngineHandles.<EngineAdvice.Info>get(jarg1).btn.setLength(0);
    EngineHandles.<EngineAdvice.Info>get(jarg1).btn.append(EngineHandles.text(jarg2));
  }
  /**
   * The advice type is a plain int code. AdviceDone takes the same code as its first argument.
   */
  public final static int AdviceInfo_type_get(long jarg1, AdviceInfo jarg1_) {
    return EngineHandles.<EngineAdvice.Info>get(jarg1).type;
  }
  public final static void AdviceInfo_type_set(long jarg1, AdviceInfo jarg1_, int jarg2) {
    EngineHandles.<EngineAdvice.Info>get(jarg1).type = jarg2;
  }
  /**
   * param1 is a long carried with the advice, matching the second argument of AdviceDone.
   */
  public final static long AdviceInfo_param1_get(long jarg1, AdviceInfo jarg1_) {
    return EngineHandles.<EngineAdvice.Info>get(jarg1).param1;
  }
  public final static void AdviceInfo_param1_set(long jarg1, AdviceInfo jarg1_, long jarg2) {
    EngineHandles.<EngineAdvice.Info>get(jarg1).param1 = jarg2;
  }

  /**
   * The sign is kept apart from val, so a zero amount can still be marked negative.
   */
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

  /**
   * Each entry is an EngineSe.Field lent from the vector. Its accessors are the SEAutorizeField_
   * methods below.
   */
  public final static long AutorizeFieldVector_get(long jarg1, AutorizeFieldVector jarg1_, int jarg2) {
    return EngineHandles.ref(EngineHandles.<List<EngineSe.Field>>get(jarg1).get(jarg2));
  }
  public final static long AutorizeFieldVector_size(long jarg1, AutorizeFieldVector jarg1_) {
    return EngineHandles.<List<?>>get(jarg1).size();
  }

  /**
   * Constant getters take no arguments and return the engine's value, so callers hold no literal
   * that could drift from the engine's definition.
   */
  public final static long BankAccountItem_GENERIC_get() { return 1L; }
  /**
   * Bank account item flags: GENERIC 1, SALTEDGE 2.
   */
  public final static long BankAccountItem_SALTEDGE_get() { return 2L; }
  /**
   * Bank account items share the ItemData layout: the id in id, the flags in type, and the texts
   * and balance in desc1, desc2 and amount.
   */
  public final static int BankAccountItem_id_get(long jarg1, BankAccountItem jarg1_) {
    return EngineHandles.<EngineHandles.ItemData>get(jarg1).id;
  }
  public final static int BankAccountItem_type_get(long jarg1, BankAccountItem jarg1_) {
    return EngineHandles.<EngineHandles.ItemData>get(jarg1).type;
  }
  public final static long BankAccountItem_desc1_get(long jarg1, BankAccountItem jarg1_) {
    return EngineHandles.ref(EngineHandles.<EngineHandles.ItemData>get(jarg1).desc1);
  }
  public final static long BankAccountItem_desc2_get(long jarg1, BankAccountItem jarg1_) {
    return EngineHandles.ref(EngineHandles.<EngineHandles.ItemData>get(jarg1).desc2);
  }
  public final static long BankAccountItem_balance_get(long jarg1, BankAccountItem jarg1_) {
    return EngineHandles.ref(EngineHandles.<EngineHandles.ItemData>get(jarg1).amount);
  }

  /**
   * Bank item flags: GENERIC 1, SALTEDGE 2, SYNC_NOW 4, INACTIVE 8 and CREATING 0x10. They can be
   * combined in the type field.
   */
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
  /**
   * info is a third text kept apart from desc1 and desc2. It is lent like them.
   */
  public final static long BankItem_info_get(long jarg1, BankItem jarg1_) {
    return EngineHandles.ref(EngineHandles.<EngineHandles.ItemData>get(jarg1).info);
  }

  /**
   * Upcasting returns the same handle unchanged, since the derived and base proxies refer to one
   * registered object. The other SWIGUpcast methods in this class behave the same way.
   */
  public final static long BudgetCatListItem_SWIGUpcast(long jarg1) {
    return jarg1;
  }
  /**
   * The used-in-budget flag lives in ItemData.used, set when EngineBudgets fills the item.
   */
  public final static boolean BudgetCatListItem_used_in_budget_get(long jarg1, BudgetCatListItem jarg1_) {
    return EngineHandles.<EngineHandles.ItemData>get(jarg1).used;
  }
  /**
   * The full category path is stored in the info field of ItemData, not in desc1.
   */
  public final static long BudgetCatListItem_full_desc_get(long jarg1, BudgetCatListItem jarg1_) {
    return EngineHandles.ref(EngineHandles.<EngineHandles.ItemData>get(jarg1).info);
  }

  /**
   * A static delete by budget id. Failures are written to the ErrorInfo behind jarg2.
   */
  public final static boolean BudgetEditHelper_Delete(int jarg1, long jarg2, ErrorInfo jarg2_) {
    return EngineBudgets.delete(jarg1, jarg2);
  }
  /**
   * Budget error codes: 0 means success, then 1 unknown, 2 database, 3 category, 4 amount, 5
   * group.
   */
  public final static long BudgetEditHelper_ERROR_NONE_get() { return 0L; }
  public final static long BudgetEditHelper_ERROR_UNKNOWN_get() { return 1L; }
  public final static long BudgetEditHelper_ERROR_DATABASE_get() { return 2L; }
  public final static long BudgetEditHelper_ERROR_CATEGORY_get() { return 3L; }
  public final static long BudgetEditHelper_ERROR_AMOUNT_get() { return 4L; }
  public final static long BudgetEditHelper_ERROR_GROUP_get() { return 5L; }
  public final static int BudgetEditHelper_GetId(long jarg1, BudgetEditHelper jarg1_) {
    return EngineHandles.<EngineBudgets.Edit>get(jarg1).id;
  }
  /**
   * Budget view bits: amount 1, category 2, type 4, group 8.
   */
  public final static long BudgetEditHelper_VIEW_AMOUNT_get() { return 1L; }
  public final static long BudgetEditHelper_VIEW_CAT_get() { return 2L; }
  public final static long BudgetEditHelper_VIEW_TYPE_get() { return 4L; }
  public final static long BudgetEditHelper_VIEW_GROUP_get() { return 8L; }
  /**
   * Reads one entry of the months array. A jarg2 outside the array throws
   * ArrayIndexOutOfBoundsException.
   */
  public final static long BudgetEditHelper_GetAmount__SWIG_0(long jarg1, BudgetEditHelper jarg1_, int jarg2) {
    return EngineHandles.<EngineBudgets.Edit>get(jarg1).months[jarg2];
  }
  /**
   * The single amount is stored in its own field, separate from the months array used by the
   * indexed overload.
   */
  public final static long BudgetEditHelper_GetAmount__SWIG_1(long jarg1, BudgetEditHelper jarg1_) {
    return EngineHandles.<EngineBudgets.Edit>get(jarg1).amount;
  }
  /**
   * Writes the amount for index jarg3 and flags the amount view. The single-value overload below
   * writes the amount field instead.
   */
  public final static int BudgetEditHelper_SetAmount__SWIG_0(long jarg1, BudgetEditHelper jarg1_, long jarg2, int jarg3) {
    EngineHandles.<EngineBudgets.Edit>get(jarg1).months[jarg3] = jarg2;
    return (int) BudgetEditHelper.VIEW_AMOUNT;
  }
  public final static int BudgetEditHelper_SetAmount__SWIG_1(long jarg1, BudgetEditHelper jarg1_, long jarg2) {
    EngineHandles.<EngineBudgets.Edit>get(jarg1).amount = jarg2;
    return (int) BudgetEditHelper.VIEW_AMOUNT;
  }
  public final static int BudgetEditHelper_GetType(long jarg1, BudgetEditHelper jarg1_) {
    return EngineHandles.<EngineBudgets.Edit>get(jarg1).type;
  }
  /**
   * A type change flags the amount view as well as the type view.
   */
  public final static int BudgetEditHelper_SetType(long jarg1, BudgetEditHelper jarg1_, int jarg2) {
    EngineHandles.<EngineBudgets.Edit>get(jarg1).type = jarg2;
    return (int) (BudgetEditHelper.VIEW_TYPE | BudgetEditHelper.VIEW_AMOUNT);
  }
  public final static int BudgetEditHelper_GetCatId(long jarg1, BudgetEditHelper jarg1_) {
    return EngineHandles.<EngineBudgets.Edit>get(jarg1).catId;
  }
  /**
   * EngineBudgets.setCat applies the category and returns the view bits itself. Unlike the plain
   * setters here, it does more than assign the field.
   */
  public final static int BudgetEditHelper_SetCatId(long jarg1, BudgetEditHelper jarg1_, int jarg2) {
    return EngineBudgets.setCat(EngineHandles.<EngineBudgets.Edit>get(jarg1), jarg2);
  }
  /**
   * Appends categories of type jarg2 matching the text in the Str.
   */
  public final static void BudgetEditHelper_GetCategoryList__SWIG_0(long jarg1, BudgetEditHelper jarg1_, int jarg2, long jarg3, IntVector jarg3_, long jarg4, Str jarg4_) {
    EngineHandles.<List<Integer>>get(jarg3).addAll(EngineBudgets.categories(jarg2, EngineHandles.text(jarg4)));
  }
  /**
   * Fills the category item for id jarg3. The Edit is passed so the item can reflect this budget's
   * own state, such as its used flag.
   */
  public final static void BudgetEditHelper_GetCategoryItem(long jarg1, BudgetEditHelper jarg1_, long jarg2, BudgetCatListItem jarg2_, int jarg3) {
    EngineBudgets.catItem(EngineHandles.<EngineBudgets.Edit>get(jarg1), EngineHandles.<EngineHandles.ItemData>get(jarg2), jarg3);
  }
  public final static int BudgetEditHelper_GetGroupId(long jarg1, BudgetEditHelper jarg1_) {
    return EngineHandles.<EngineBudgets.Edit>get(jarg1).groupId;
  }
  /**
   * Reports success without changing the Edit. A new budget starts from the object
   * new_BudgetEditHelper created.
   */
  public final static boolean BudgetEditHelper_StartNew(long jarg1, BudgetEditHelper jarg1_, long jarg2, ErrorInfo jarg2_) {
    return true;
  }
  /**
   * Loads budget jarg2. jarg3 is the ErrorInfo filled on failure.
   */
  public final static boolean BudgetEditHelper_StartEdit(long jarg1, BudgetEditHelper jarg1_, int jarg2, long jarg3, ErrorInfo jarg3_) {
    return EngineBudgets.startEdit(EngineHandles.<EngineBudgets.Edit>get(jarg1), jarg2, jarg3);
  }
  /**
   * Saves through EngineBudgets.save with the ErrorInfo handle.
   */
  public final static boolean BudgetEditHelper_Save(long jarg1, BudgetEditHelper jarg1_, long jarg2, ErrorInfo jarg2_, long[] jarg3, int[] jarg4) {
    return EngineBudgets.save(EngineHandles.<EngineBudgets.Edit>get(jarg1), jarg2);
  }

  public final static boolean BudgetGroupEditHelper_Delete(int jarg1, long jarg2, ErrorInfo jarg2_) {
    return EngineBudgets.groupDelete(jarg1, jarg2);
  }
  /**
   * Budget group error codes: 0 none, 1 database, 2 empty description, 3 unknown.
   */
  public final static long BudgetGroupEditHelper_ERROR_NONE_get() { return 0L; }
  public final static long BudgetGroupEditHelper_ERROR_DATABASE_get() { return 1L; }
  public final static long BudgetGroupEditHelper_ERROR_DESC_EMPTY_get() { return 2L; }
  public final static long BudgetGroupEditHelper_ERROR_UNKNOWN_get() { return 3L; }
  /**
   * Returns a new IntVector handle holding a copy of the group's account ids. The caller releases
   * it.
   */
  public final static long BudgetGroupEditHelper_GetAccArr(long jarg1, BudgetGroupEditHelper jarg1_) {
    return EngineHandles.add(new ArrayList<Integer>(EngineHandles.<EngineBudgets.GroupEdit>get(jarg1).accs));
  }
  /**
   * Replaces the account list: the old ids are cleared, then the vector's ids copied in, so the
   * group does not share the caller's list.
   */
  public final static void BudgetGroupEditHelper_SetAccArr(long jarg1, BudgetGroupEditHelper jarg1_, long jarg2, IntVector jarg2_) {
    EngineHandles.<EngineBudgets.GroupEdit>get(jarg1).accs.clear();
    EngineHandles.<EngineBudgets.GroupEdit>get(jarg1).accs.addAll(EngineHandles.<List<Integer>>get(jarg2));
  }
  /**
   * A summary string of the selected accounts, built by EngineBudgets.accInfo from the current
   * accs list.
   */
  public final static long BudgetGroupEditHelper_GetAccInfoStr(long jarg1, BudgetGroupEditHelper jarg1_) {
    return EngineHandles.str(EngineBudgets.accInfo(EngineHandles.<EngineBudgets.GroupEdit>get(jarg1)));
  }
  /**
   * The same copy-into-new-handle pattern as GetAccArr, for category ids.
   */
  public final static long BudgetGroupEditHelper_GetCatArr(long jarg1, BudgetGroupEditHelper jarg1_) {
    return EngineHandles.add(new ArrayList<Integer>(EngineHandles.<EngineBudgets.GroupEdit>get(jarg1).cats));
  }
  public final static void BudgetGroupEditHelper_SetCatArr(long jarg1, BudgetGroupEditHelper jarg1_, long jarg2, IntVector jarg2_) {
    EngineHandles.<EngineBudgets.GroupEdit>get(jarg1).cats.clear();
    EngineHandles.<EngineBudgets.GroupEdit>get(jarg1).cats.addAll(EngineHandles.<List<Integer>>get(jarg2));
  }
  public final static long BudgetGroupEditHelper_GetDesc(long jarg1, BudgetGroupEditHelper jarg1_) {
    return EngineHandles.str(EngineHandles.<EngineBudgets.GroupEdit>get(jarg1).desc);
  }
  /**
   * Unlike most edit setters, this one and SetType return nothing, so the caller refreshes without
   * view bits.
   */
  public final static void BudgetGroupEditHelper_SetDesc(long jarg1, BudgetGroupEditHelper jarg1_, long jarg2, Str jarg2_) {
    EngineHandles.<EngineBudgets.GroupEdit>get(jarg1).desc = EngineHandles.text(jarg2);
  }
  public final static int BudgetGroupEditHelper_GetId(long jarg1, BudgetGroupEditHelper jarg1_) {
    return EngineHandles.<EngineBudgets.GroupEdit>get(jarg1).id;
  }
  public final static int BudgetGroupEditHelper_GetType(long jarg1, BudgetGroupEditHelper jarg1_) {
    return EngineHandles.<EngineBudgets.GroupEdit>get(jarg1).type;
  }
  public final static void BudgetGroupEditHelper_SetType(long jarg1, BudgetGroupEditHelper jarg1_, int jarg2) {
    EngineHandles.<EngineBudgets.GroupEdit>get(jarg1).type = jarg2;
  }
  /**
   * Reports success without resetting the GroupEdit.
   */
  public final static boolean BudgetGroupEditHelper_StartNew(long jarg1, BudgetGroupEditHelper jarg1_, long jarg2, ErrorInfo jarg2_) {
    return true;
  }
  public final static boolean BudgetGroupEditHelper_StartEdit(long jarg1, BudgetGroupEditHelper jarg1_, int jarg2, long jarg3, ErrorInfo jarg3_) {
    return EngineBudgets.groupStartEdit(EngineHandles.<EngineBudgets.GroupEdit>get(jarg1), jarg2, jarg3);
  }
  /**
   * Saves the group. The ErrorInfo behind jarg2 receives one of the BudgetGroupEditHelper_ERROR_
   * codes on failure.
   */
  public final static boolean BudgetGroupEditHelper_Save(long jarg1, BudgetGroupEditHelper jarg1_, long jarg2, ErrorInfo jarg2_) {
    return EngineBudgets.groupSave(EngineHandles.<EngineBudgets.GroupEdit>get(jarg1), jarg2);
  }

  /**
   * Group kinds: INCOME 1, EXPENSE 2.
   */
  public final static int BudgetGroup_EXPENSE_get() { return 2; }
  public final static int BudgetGroup_INCOME_get() { return 1; }
  /**
   * Field bits for a budget group, 1 to 0x10. F_ALL is the low 32 bits set.
   */
  public final static long BudgetGroup_F_ID_get() { return 1L; }
  public final static long BudgetGroup_F_GUID_get() { return 2L; }
  public final static long BudgetGroup_F_DESC_get() { return 4L; }
  public final static long BudgetGroup_F_TYPE_get() { return 8L; }
  public final static long BudgetGroup_F_ACCOUNT_ARR_get() { return 0x10L; }
  public final static long BudgetGroup_F_ALL_get() { return 0xFFFFFFFFL; }

  /**
   * List field bits from PARENT 1 to AMOUNT 0x40. F_ALL is 0xFFFFFFFF.
   */
  public final static long BudgetListHelper_F_PARENT_get() { return 1L; }
  public final static long BudgetListHelper_F_CHILD_get() { return 2L; }
  public final static long BudgetListHelper_F_TYPE_get() { return 4L; }
  public final static long BudgetListHelper_F_LEVEL_get() { return 8L; }
  public final static long BudgetListHelper_F_DESC1_get() { return 0x10L; }
  public final static long BudgetListHelper_F_DESC2_get() { return 0x20L; }
  public final static long BudgetListHelper_F_AMOUNT_get() { return 0x40L; }
  public final static long BudgetListHelper_F_ALL_get() { return 0xFFFFFFFFL; }
  /**
   * Progress colours run 1 red, 2 yellow, 3 green. An item's progress_color holds one of them.
   */
  public final static long BudgetListHelper_PROGRESS_COLOR_RED_get() { return 1L; }
  public final static long BudgetListHelper_PROGRESS_COLOR_YELLOW_get() { return 2L; }
  public final static long BudgetListHelper_PROGRESS_COLOR_GREEN_get() { return 3L; }
  /**
   * Stores the range in the ListData. BudgetListHelper_GetList later passes that same ListData to
   * EngineBudgets.load.
   */
  public final static void BudgetListHelper_SetFilterDate(long jarg1, BudgetListHelper jarg1_, long jarg2, long jarg3) {
    EngineHandles.<EngineBudgets.ListData>get(jarg1).from = jarg2;
    EngineHandles.<EngineBudgets.ListData>get(jarg1).to = jarg3;
  }
  /**
   * Returns both dates through one-element arrays, the way this class hands back several plain
   * values from one call.
   */
  public final static void BudgetListHelper_GetFilterDate(long jarg1, BudgetListHelper jarg1_, long[] jarg2, long[] jarg3) {
    jarg2[0] = EngineHandles.<EngineBudgets.ListData>get(jarg1).from;
    jarg3[0] = EngineHandles.<EngineBudgets.ListData>get(jarg1).to;
  }
  /**
   * The flag is kept in the ListData for the next load.
   */
  public final static void BudgetListHelper_SetFilterIncludeScheduled(long jarg1, BudgetListHelper jarg1_, boolean jarg2) {
    EngineHandles.<EngineBudgets.ListData>get(jarg1).scheduled = jarg2;
  }
  public final static boolean BudgetListHelper_GetFilterIncludeScheduled(long jarg1, BudgetListHelper jarg1_) {
    return EngineHandles.<EngineBudgets.ListData>get(jarg1).scheduled;
  }
  /**
   * jarg4 is a row index from GetList, not a database id. EngineBudgets.item fills the BudgetData
   * for that row.
   */
  public final static boolean BudgetListHelper_GetListItem(long jarg1, BudgetListHelper jarg1_, long jarg2, BudgetListItem jarg2_, long jarg3, int jarg4) {
    return EngineBudgets.item(EngineHandles.<EngineBudgets.ListData>get(jarg1), EngineHandles.<EngineOverview.BudgetData>get(jarg2), jarg4);
  }
  /**
   * Reloads the rows through EngineBudgets.load, then appends the indexes 0 to rows.size() minus
   * 1; with 3 rows the vector gains 0, 1 and 2. They are row positions for GetListItem, so they go
   * stale once the list is loaded again with other filters.
   */
  public final static void BudgetListHelper_GetList__SWIG_1(long jarg1, BudgetListHelper jarg1_, long jarg2, IntVector jarg2_) {
    EngineBudgets.load(EngineHandles.<EngineBudgets.ListData>get(jarg1));
    for (int i = 0; i < EngineHandles.<EngineBudgets.ListData>get(jarg1).rows.size(); i++)
      EngineHandles.<List<Integer>>get(jarg2).add(i);
  }
  /**
   * Prepares the transaction report behind jarg3 for budget row jarg2. The boolean says whether
   * EngineBudgets could do so.
   */
  public final static boolean BudgetListHelper_PrepareTranHelper(long jarg1, BudgetListHelper jarg1_, int jarg2, long jarg3, TranListHelper jarg3_) {
    return EngineBudgets.prepareTran(EngineHandles.<EngineBudgets.ListData>get(jarg1), jarg2, EngineHandles.<EngineReport>get(jarg3));
  }

  /**
   * Budget list items are EngineOverview.BudgetData objects. The same type fills the overview's
   * budget item.
   */
  public final static int BudgetListItem_id_get(long jarg1, BudgetListItem jarg1_) {
    return EngineHandles.<EngineOverview.BudgetData>get(jarg1).id;
  }
  /**
   * The parent_id, child and level fields let the caller draw rows as a tree.
   */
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
  /**
   * The limit, actual and left amounts are lent as Amount handles to the BudgetData's own objects.
   */
  public final static long BudgetListItem_limit_amount_get(long jarg1, BudgetListItem jarg1_) {
    return EngineHandles.ref(EngineHandles.<EngineOverview.BudgetData>get(jarg1).limit);
  }
  public final static long BudgetListItem_actual_amount_get(long jarg1, BudgetListItem jarg1_) {
    return EngineHandles.ref(EngineHandles.<EngineOverview.BudgetData>get(jarg1).actual);
  }
  public final static long BudgetListItem_left_amount_get(long jarg1, BudgetListItem jarg1_) {
    return EngineHandles.ref(EngineHandles.<EngineOverview.BudgetData>get(jarg1).left);
  }
  /**
   * The progress percent as an int. progress_percent_str holds its text form.
   */
  public final static int BudgetListItem_progress_percent_get(long jarg1, BudgetListItem jarg1_) {
    return EngineHandles.<EngineOverview.BudgetData>get(jarg1).percent;
  }
  public final static long BudgetListItem_progress_percent_str_get(long jarg1, BudgetListItem jarg1_) {
    return EngineHandles.ref(EngineHandles.<EngineOverview.BudgetData>get(jarg1).percentStr);
  }
  /**
   * One of the BudgetListHelper_PROGRESS_COLOR_ codes.
   */
  public final static int BudgetListItem_progress_color_get(long jarg1, BudgetListItem jarg1_) {
    return EngineHandles.<EngineOverview.BudgetData>get(jarg1).color;
  }

  /**
   * Limit periods: DAY 0 to TWO_MONTHS 4, then QUARTER 5, YEAR 6 and EACH_MONTH 7. The numeric
   * order is not the declaration order.
   */
  public final static int Budget_LIMIT_DAY_get() { return 0; }
  public final static int Budget_LIMIT_WEEK_get() { return 1; }
  public final static int Budget_LIMIT_TWO_WEEKS_get() { return 2; }
  public final static int Budget_LIMIT_MONTH_get() { return 3; }
  public final static int Budget_LIMIT_TWO_MONTHS_get() { return 4; }
  public final static int Budget_LIMIT_EACH_MONTH_get() { return 7; }
  public final static int Budget_LIMIT_QUARTER_get() { return 5; }
  public final static int Budget_LIMIT_YEAR_get() { return 6; }
  /**
   * Negative sentinel category ids: -1 unassigned, -2 all other categories.
   */
  public final static int Budget_CAT_ID_UNASSIGNED_get() { return -1; }
  public final static int Budget_CAT_ID_ALL_OTHER_get() { return -2; }
  /**
   * Budget field bits from 1 to 0x20. F_ALL is 0xFFFFFFFF.
   */
  public final static long Budget_F_ID_get() { return 1L; }
  public final static long Budget_F_GUID_get() { return 2L; }
  public final static long Budget_F_CAT_ID_get() { return 4L; }
  public final static long Budget_F_TYPE_get() { return 8L; }
  public final static long Budget_F_AMOUNT_get() { return 0x10L; }
  public final static long Budget_F_GROUP_ID_get() { return 0x20L; }
  public final static long Budget_F_ALL_get() { return 0xFFFFFFFFL; }
  public final static long Budget_SORT_DATE_get() { return 1L; }

  /**
   * The calculator's current amount as a long, read from EngineCalc.amount().
   */
  public final static long CalcHelper_GetAmount(long jarg1, CalcHelper jarg1_) {
    return EngineHandles.<EngineCalc>get(jarg1).amount();
  }
  /**
   * The Init overloads differ in how the starting value arrives: as an amount in hundredths in one
   * and as a Java double in the other. The boolean (the negative sign) goes with either.
   */
  public final static void CalcHelper_Init__SWIG_0(long jarg1, CalcHelper jarg1_, long jarg2, boolean jarg3) {
    // BigDecimal.valueOf(jarg2, 2) treats jarg2 as an unscaled value with two decimals: 1234
    // becomes 12.34 and -5 becomes -0.05.
    EngineHandles.<EngineCalc>get(jarg1).init(BigDecimal.valueOf(jarg2, 2), jarg3);
  }
  public final static void CalcHelper_Init__SWIG_2(long jarg1, CalcHelper jarg1_, double jarg2, boolean jarg3) {
    // BigDecimal.valueOf(double) goes through Double.toString, so 0.1 becomes exactly 0.1 rather
    // than the long binary expansion that new BigDecimal(0.1) would give.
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
  /**
   * The display text as a new Str, rebuilt from EngineCalc after each key press.
   */
  public final static long CalcHelper_GetText(long jarg1, CalcHelper jarg1_) {
    return EngineHandles.str(EngineHandles.<EngineCalc>get(jarg1).text());
  }
  /**
   * EngineDb.currency returns an array for the currency id, or null. The button shows the first
   * entry when it is non-empty, otherwise the third, and an empty string for an unknown id.
   */
  public final static long CalcHelper_GetCurrBtnText(long jarg1, CalcHelper jarg1_, int jarg2) {
    String[] curr = EngineDb.currency(jarg2);
    return EngineHandles.str(curr == null ? "" : curr[0].length() > 0 ? curr[0] : curr[2]);
  }
  /**
   * Converts the BigDecimal result to double, which can lose digits the BigDecimal held exactly.
   */
  public final static double CalcHelper_GetDouble(long jarg1, CalcHelper jarg1_) {
    return EngineHandles.<EngineCalc>get(jarg1).result().doubleValue();
  }
  /**
   * Key codes are chars: digits map to themselves, operators to their symbols, and commands to
   * letters (e equals, b back, s sign, c clear). KEY_NONE is a space, and division is a backslash,
   * not a slash.
   */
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

  /**
   * Fills the CatListItem behind jarg2 for category jarg4, using "No parent" as the text for the
   * id-0 entry that GetCatList puts first. The true argument is the category flag used by every
   * Cat method here, while the Proj methods pass false.
   */
  public final static boolean CatEditHelper_GetCatListItem(long jarg1, CatEditHelper jarg1_, long jarg2, CatListItem jarg2_, long jarg3, int jarg4) {
    return EngineDictionaries.item(true, EngineDictionaries.item(jarg2), jarg4, "No parent");
  }
  /**
   * Puts 0 first as the "No parent" choice, then the category tree of type jarg3 filtered by the
   * text. The edited category's own id goes as the last argument, where the plain lists pass 0.
   */
  public final static void CatEditHelper_GetCatList__SWIG_0(long jarg1, CatEditHelper jarg1_, long jarg2, IntVector jarg2_, int jarg3, long jarg4, Str jarg4_) {
    EngineDictionaries.ids(jarg2).add(0);
    EngineDictionaries.ids(jarg2).addAll(EngineDictionaries.tree(true, jarg3, EngineHandles.text(jarg4), EngineDictionaries.node(jarg1).id));
  }
  /**
   * jarg2 is an output array that EngineDictionaries.canDelete can fill with a reason. The
   * Category_REASON_ constants below give those reasons.
   */
  public final static boolean CatEditHelper_CanDelete(int jarg1, int[] jarg2) {
    return EngineDictionaries.canDelete(true, jarg1, jarg2);
  }
  /**
   * A failed delete is reported as code 7, CatEditHelper_ERROR_DELETE_DATABASE, and a successful
   * one as 0. EngineDictionaries.error fills the ErrorInfo and its boolean becomes the result.
   */
  public final static boolean CatEditHelper_Delete(int jarg1, int jarg2, long jarg3, ErrorInfo jarg3_) {
    return EngineDictionaries.error(jarg3, EngineDictionaries.delete(true, jarg1, jarg2) ? 0 : 7);
  }
  public final static int CatEditHelper_GetId(long jarg1, CatEditHelper jarg1_) {
    return EngineDictionaries.node(jarg1).id;
  }
  public final static int CatEditHelper_GetParent(long jarg1, CatEditHelper jarg1_) {
    return EngineDictionaries.node(jarg1).parentId;
  }
  /**
   * A parent id of 0 or less means a top-level category, shown with the localized "No parent"
   * text; otherwise the parent's full path is shown.
   */
  public final static long CatEditHelper_GetParentDesc(long jarg1, CatEditHelper jarg1_) {
    int parent = EngineDictionaries.node(jarg1).parentId;
    return EngineHandles.str(parent > 0 ? EngineDictionaries.fullDesc(true, parent) : EngineLocal.str("No parent"));
  }
  public final static long CatEditHelper_GetDesc(long jarg1, CatEditHelper jarg1_) {
    return EngineHandles.str(EngineDictionaries.node(jarg1).desc.toString());
  }
  /**
   * Joins the parent's full path and this description with the separator. Parent "Food" and desc
   * "Lunch" give "Food:Lunch", and a top-level category gives just its desc.
   */
  public final static long CatEditHelper_GetFullDesc(long jarg1, CatEditHelper jarg1_) {
    int parent = EngineDictionaries.node(jarg1).parentId;
    return EngineHandles.str((parent > 0 ? EngineDictionaries.fullDesc(true, parent) + Category.FULL_DESC_SEPARATOR : "") + EngineDictionaries.node(jarg1).desc);
  }
  public final static int CatEditHelper_GetType(long jarg1, CatEditHelper jarg1_) {
    return EngineDictionaries.node(jarg1).type;
  }
  /**
   * The description is cleared and refilled in place, so the Node keeps the same StringBuilder
   * object.
   */
  public final static int CatEditHelper_SetDesc(long jarg1, CatEditHelper jarg1_, long jarg2, Str jarg2_) {
    EngineDictionaries.node(jarg1).desc.setLength(0);
    EngineDictionaries.node(jarg1).desc.append(EngineHandles.text(jarg2));
    return (int) CatEditHelper.VIEW_DESC;
  }
  public final static int CatEditHelper_SetType(long jarg1, CatEditHelper jarg1_, int jarg2) {
    EngineDictionaries.node(jarg1).type = jarg2;
    return (int) CatEditHelper.VIEW_TYPE;
  }
  /**
   * setParent applies the new parent. Both the parent and type views are flagged, so the type
   * control is redrawn too.
   */
  public final static int CatEditHelper_SetParent(long jarg1, CatEditHelper jarg1_, int jarg2) {
    EngineDictionaries.setParent(true, EngineDictionaries.node(jarg1), jarg2);
    return (int) (CatEditHelper.VIEW_PARENT | CatEditHelper.VIEW_TYPE);
  }
  /**
   * Checks a candidate parent for the edited node before it is applied.
   */
  public final static boolean CatEditHelper_IsParentCorrect(long jarg1, CatEditHelper jarg1_, int jarg2) {
    return EngineDictionaries.isParentCorrect(true, EngineDictionaries.node(jarg1), jarg2);
  }
  /**
   * Saves through EngineDictionaries.save, whose code goes to EngineDictionaries.error to fill the
   * ErrorInfo and give the boolean result.
   */
  public final static boolean CatEditHelper_Save(long jarg1, CatEditHelper jarg1_, long jarg2, ErrorInfo jarg2_) {
    return EngineDictionaries.error(jarg2, EngineDictionaries.save(true, EngineDictionaries.node(jarg1)));
  }
  /**
   * Category error codes: 0 none up to 8 empty delete id. Code 7 is the one Delete above reports.
   */
  public final static long CatEditHelper_ERROR_NONE_get() { return 0L; }
  public final static long CatEditHelper_ERROR_UNKNOWN_get() { return 1L; }
  public final static long CatEditHelper_ERROR_LOAD_DATABASE_get() { return 2L; }
  public final static long CatEditHelper_ERROR_SAVE_DESC_EMPTY_get() { return 3L; }
  public final static long CatEditHelper_ERROR_SAVE_DESC_EXIST_get() { return 4L; }
  public final static long CatEditHelper_ERROR_SAVE_DATABASE_get() { return 5L; }
  public final static long CatEditHelper_ERROR_SAVE_WRONG_PARENT_get() { return 6L; }
  public final static long CatEditHelper_ERROR_DELETE_DATABASE_get() { return 7L; }
  public final static long CatEditHelper_ERROR_DELETE_ID_EMPTY_get() { return 8L; }
  /**
   * Category view bits: description 1, type 2, parent 4.
   */
  public final static long CatEditHelper_VIEW_DESC_get() { return 1L; }
  public final static long CatEditHelper_VIEW_TYPE_get() { return 2L; }
  public final static long CatEditHelper_VIEW_PARENT_get() { return 4L; }
  /**
   * Loads category jarg2 into the Node behind jarg1. The ErrorInfo receives the code on failure.
   */
  public final static boolean CatEditHelper_StartEdit(long jarg1, CatEditHelper jarg1_, int jarg2, long jarg3, ErrorInfo jarg3_) {
    return EngineDictionaries.startEdit(true, EngineDictionaries.node(jarg1), jarg2, jarg3);
  }
  public final static boolean CatEditHelper_StartNew(long jarg1, CatEditHelper jarg1_, long jarg2, ErrorInfo jarg2_) {
    return EngineDictionaries.startNew(true, EngineDictionaries.node(jarg1), jarg2);
  }

  /**
   * List field bits. F_ALL is 0xFFFFFFFF and the single fields run from 1 to 0x10.
   */
  public final static long CatListHelper_SORT_TYPE_get() { return 1L; }
  public final static long CatListHelper_F_ALL_get() { return 0xFFFFFFFFL; }
  public final static long CatListHelper_F_DESC_get() { return 2L; }
  public final static long CatListHelper_F_LEVEL_get() { return 8L; }
  public final static long CatListHelper_F_TYPE_get() { return 1L; }
  public final static long CatListHelper_F_TYPE_STR_get() { return 0x10L; }
  public final static long CatListHelper_F_PARENT_ID_get() { return 4L; }
  /**
   * Here the id-0 entry reads "No category", while the edit dialog's parent list labels it "No
   * parent".
   */
  public final static boolean CatListHelper_GetItem(long jarg1, CatListItem jarg1_, long jarg2, int jarg3) {
    return EngineDictionaries.item(true, EngineDictionaries.item(jarg1), jarg3, "No category");
  }
  /**
   * Unlike GetCatList in the edit helper, this list gets no leading 0 entry, so it holds only real
   * categories.
   */
  public final static void CatListHelper_GetList__SWIG_1(long jarg1, IntVector jarg1_, int jarg2, long jarg3, Str jarg3_) {
    EngineDictionaries.ids(jarg1).addAll(EngineDictionaries.tree(true, jarg2, EngineHandles.text(jarg3), 0));
  }
  /**
   * Item types: 0 without category, 1 income, 2 expense, 3 transfer.
   */
  public final static int CatListItem_TYPE_CATEGORY_INCOME_get() { return 1; }
  public final static int CatListItem_TYPE_CATEGORY_EXPENSE_get() { return 2; }
  public final static int CatListItem_TYPE_TRANSFER_get() { return 3; }
  public final static int CatListItem_TYPE_WITHOUT_CATEGORY_get() { return 0; }
  public final static int CatListItem_id_get(long jarg1, CatListItem jarg1_) {
    return EngineDictionaries.item(jarg1).id;
  }
  public final static void CatListItem_id_set(long jarg1, CatListItem jarg1_, int jarg2) {
    // The list item fields id, level and parent_id are writable as well as readable.
    EngineDictionaries.item(jarg1).id = jarg2;
  }
  /**
   * Trial restriction is a flag in the item, set when EngineDictionaries fills it.
   */
  public final static boolean CatListItem_trial_restricted_get(long jarg1, CatListItem jarg1_) {
    return EngineDictionaries.item(jarg1).restricted;
  }
  public final static int CatListItem_level_get(long jarg1, CatListItem jarg1_) {
    return EngineDictionaries.item(jarg1).level;
  }
  public final static void CatListItem_level_set(long jarg1, CatListItem jarg1_, int jarg2) {
    EngineDictionaries.item(jarg1).level = jarg2;
  }
  public final static int CatListItem_parent_id_get(long jarg1, CatListItem jarg1_) {
    return EngineDictionaries.item(jarg1).parentId;
  }
  public final static void CatListItem_parent_id_set(long jarg1, CatListItem jarg1_, int jarg2) {
    EngineDictionaries.item(jarg1).parentId = jarg2;
  }
  public final static long CatListItem_desc_get(long jarg1, CatListItem jarg1_) {
    return EngineHandles.ref(EngineHandles.<EngineHandles.ItemData>get(jarg1).desc1);
  }
  public final static void CatListItem_desc_set(long jarg1, CatListItem jarg1_, long jarg2, Str jarg2_) {
    // The description is cleared and refilled in place, so a Str taken from desc_get shows the new
    // text.
    EngineDictionaries.item(jarg1).desc1.setLength(0);
    EngineDictionaries.item(jarg1).desc1.append(EngineHandles.text(jarg2));
  }
  public final static int CatListItem_type_get(long jarg1, CatListItem jarg1_) {
    return EngineDictionaries.item(jarg1).type;
  }
  /**
   * The type text lives in desc2 of the item. type_get returns the numeric code.
   */
  public final static long CatListItem_type_str_get(long jarg1, CatListItem jarg1_) {
    return EngineHandles.ref(EngineDictionaries.item(jarg1).desc2);
  }

  /**
   * Category kinds: INCOME 1, EXPENSE 2.
   */
  public final static int Category_EXPENSE_get() { return 2; }
  public final static int Category_INCOME_get() { return 1; }
  /**
   * Sort codes for categories: level 1, type 2, full description 4.
   */
  public final static long Category_SORT_LEVEL_get() { return 1L; }
  public final static long Category_SORT_TYPE_get() { return 2L; }
  public final static long Category_SORT_FULL_DESC_get() { return 4L; }
  /**
   * The separator is a single char the engine defines. Code that splits or joins a full
   * description must use this value rather than a literal.
   */
  public final static char Category_FULL_DESC_SEPARATOR_get() { return ':'; }
  /**
   * Category field bits from 1 to 0x400. F_ALL is the low 32 bits set.
   */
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
  /**
   * Reasons a category cannot be deleted: 1 it does not exist, 2 it has children, 3 share
   * permission, 4 it is a default category.
   */
  public final static long Category_REASON_DONT_EXIST_get() { return 1L; }
  public final static long Category_REASON_HAS_CHILDS_get() { return 2L; }
  public final static long Category_REASON_SHARE_PERMISSION_get() { return 3L; }
  public final static long Category_REASON_DEFAULT_CAT_get() { return 4L; }

  /**
   * Writes a compressed copy of the database to the path jarg1 and reports success.
   */
  public final static boolean CompressDBToFile(String jarg1) {
    return EngineDb.compress(jarg1);
  }

  /**
   * Currency edit error codes 0 to 3.
   */
  public final static long CurrEditHelper_ERROR_NONE_get() { return 0L; }
  public final static long CurrEditHelper_ERROR_UNKNOWN_get() { return 1L; }
  public final static long CurrEditHelper_ERROR_LOAD_DATABASE_get() { return 2L; }
  public final static long CurrEditHelper_ERROR_SAVE_DESC_EMPTY_get() { return 3L; }
  public final static int CurrEditHelper_GetId(long jarg1, CurrEditHelper jarg1_) {
    return EngineDictionaries.curr(jarg1).id;
  }
  /**
   * Reads the name straight from the currency table with a bound parameter. The id is passed as a
   * string because queryText takes String arguments.
   */
  public final static long CurrEditHelper_GetDesc(long jarg1, CurrEditHelper jarg1_) {
    return EngineHandles.str(EngineDb.queryText("SELECT name FROM currency WHERE id = ?", String.valueOf(EngineDictionaries.curr(jarg1).id)));
  }

  /**
   * Returns a new handle to the list of currencies this one can be rated against. The caller
   * releases it.
   */
  public final static long CurrEditHelper_GetRateToCurrArr(long jarg1, CurrEditHelper jarg1_) {
    return EngineHandles.add(EngineDictionaries.rateToCurrs(EngineDictionaries.curr(jarg1)));
  }
  /**
   * Rates are shown only when at least one target currency exists. This builds the same list as
   * GetRateToCurrArr and checks whether it is empty.
   */
  public final static boolean CurrEditHelper_GetShowRates(long jarg1, CurrEditHelper jarg1_) {
    return !EngineDictionaries.rateToCurrs(EngineDictionaries.curr(jarg1)).isEmpty();
  }
  public final static int CurrEditHelper_GetRateToCurr(long jarg1, CurrEditHelper jarg1_) {
    return EngineDictionaries.curr(jarg1).rateTo;
  }
  public final static long CurrEditHelper_GetSuffix(long jarg1, CurrEditHelper jarg1_) {
    return EngineHandles.str(EngineDictionaries.curr(jarg1).suffix.toString());
  }
  /**
   * Takes a Java String directly rather than a Str handle, and writes it in place into the suffix
   * builder.
   */
  public final static int CurrEditHelper_SetSuffix(long jarg1, CurrEditHelper jarg1_, String jarg2) {
    EngineDictionaries.curr(jarg1).suffix.setLength(0);
    EngineDictionaries.curr(jarg1).suffix.append(jarg2);
    return (int) CurrEditHelper.VIEW_SUFFIX;
  }
  public final static long CurrEditHelper_GetIso(long jarg1, CurrEditHelper jarg1_) {
    return EngineHandles.str(EngineDictionaries.iso(EngineDictionaries.curr(jarg1).id));
  }
  /**
   * Describes currency jarg2 for one entry of the rate-to list. The edit handle is not needed to
   * find it.
   */
  public final static long CurrEditHelper_GetRateToCurrItem(long jarg1, CurrEditHelper jarg1_, int jarg2) {
    return EngineHandles.str(EngineDictionaries.currDesc(jarg2));
  }
  /**
   * With no target currency (rateTo 0 or less) the header is empty. Otherwise "Rates to %1$s" is
   * localized and the currency's description put in place of %1$s.
   */
  public final static long CurrEditHelper_GetRateHeader(long jarg1, CurrEditHelper jarg1_) {
    int to = EngineDictionaries.curr(jarg1).rateTo;
    return EngineHandles.str(to > 0 ? EngineLocal.formatStr(EngineLocal.str("Rates to %1$s"), EngineDictionaries.currDesc(to)) : "");
  }
  /**
   * Only the rate-target id changes. The header and rate list pick it up when next read.
   */
  public final static int CurrEditHelper_SetRateToCurr(long jarg1, CurrEditHelper jarg1_, int jarg2) {
    EngineDictionaries.curr(jarg1).rateTo = jarg2;
    return (int) CurrEditHelper.VIEW_RATE;
  }
  /**
   * Appends the ids of the rates stored for this currency.
   */
  public final static void CurrEditHelper_GetRateArr(long jarg1, CurrEditHelper jarg1_, long jarg2, IntVector jarg2_) {
    EngineDictionaries.ids(jarg2).addAll(EngineDictionaries.rates(EngineDictionaries.curr(jarg1)));
  }
  /**
   * Copies the three strings for rate jarg2 into the caller's Str handles in order: item[0] into
   * jarg3, item[1] into jarg4 and item[2] into jarg5.
   */
  public final static void CurrEditHelper_GetRateItem(long jarg1, CurrEditHelper jarg1_, int jarg2, long jarg3, Str jarg3_, long jarg4, Str jarg4_, long jarg5, Str jarg5_) {
    String[] item = EngineDictionaries.rateItem(EngineDictionaries.curr(jarg1), jarg2);
    EngineHandles.setText(jarg3, item[0]);
    EngineHandles.setText(jarg4, item[1]);
    EngineHandles.setText(jarg5, item[2]);
  }
  public final static boolean CurrEditHelper_Save(long jarg1, CurrEditHelper jarg1_, long jarg2, ErrorInfo jarg2_) {
    return EngineDictionaries.saveCurr(EngineDictionaries.curr(jarg1), jarg2);
  }
  public final static boolean CurrEditHelper_StartEdit(long jarg1, CurrEditHelper jarg1_, int jarg2, long jarg3, ErrorInfo jarg3_) {
    return EngineDictionaries.startEditCurr(EngineDictionaries.curr(jarg1), jarg2, jarg3);
  }
  /**
   * Methods ending in _get with no arguments return the engine's constants; their numeric values
   * are defined only here.
   */
  public final static long CurrEditHelper_VIEW_DESC_get() { return 1L; }
  public final static long CurrEditHelper_VIEW_ISO_get() { return 2L; }
  public final static long CurrEditHelper_VIEW_RATE_get() { return 4L; }
  public final static long CurrEditHelper_VIEW_SHOW_DECIMAL_get() { return 8L; }
  public final static long CurrEditHelper_VIEW_SUFFIX_get() { return 0x10L; }
  /**
   * Currency list field bits: default 1, description 2, rate 4.
   */
  public final static long CurrListHelper_F_DEFAULT_get() { return 1L; }
  public final static long CurrListHelper_F_DESC_get() { return 2L; }
  public final static long CurrListHelper_F_RATE_get() { return 4L; }
  public final static long CurrListHelper_F_ALL_get() { return 0xFFFFFFFFL; }
  /**
   * The short and full lists differ only in the first argument to currencies: true for short,
   * false for full.
   */
  public final static void CurrListHelper_GetListShort__SWIG_0(long jarg1, IntVector jarg1_, long jarg2, Str jarg2_) {
    EngineDictionaries.ids(jarg1).addAll(EngineDictionaries.currencies(true, EngineHandles.text(jarg2)));
  }
  public final static void CurrListHelper_GetListFull__SWIG_0(long jarg1, IntVector jarg1_, long jarg2, Str jarg2_) {
    EngineDictionaries.ids(jarg1).addAll(EngineDictionaries.currencies(false, EngineHandles.text(jarg2)));
  }
  /**
   * Fills the CurrData behind jarg1 for currency jarg3. The boolean says whether that succeeded.
   */
  public final static boolean CurrListHelper_GetListItem(long jarg1, CurrListItem jarg1_, long jarg2, int jarg3) {
    return EngineOverview.currency(EngineHandles.<EngineOverview.CurrData>get(jarg1), jarg3);
  }
  /**
   * The active list is the short list with an empty text filter.
   */
  public final static void CurrListHelper_GetListActive__SWIG_1(long jarg1, IntVector jarg1_) {
    EngineDictionaries.ids(jarg1).addAll(EngineDictionaries.currencies(true, ""));
  }
  public final static boolean CurrListItem_is_default_get(long jarg1, CurrListItem jarg1_) {
    return EngineHandles.<EngineOverview.CurrData>get(jarg1).isDefault;
  }
  public final static int CurrListItem_id_get(long jarg1, CurrListItem jarg1_) {
    return EngineHandles.<EngineOverview.CurrData>get(jarg1).id;
  }
  public final static long CurrListItem_desc_get(long jarg1, CurrListItem jarg1_) {
    return EngineHandles.ref(EngineHandles.<EngineOverview.CurrData>get(jarg1).desc);
  }
  /**
   * The rate is a double. rate1 and rate2 are its text forms, lent as handles.
   */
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
  /**
   * ErrorInfo fields are filled by the engine after a failing call. err holds one of the ERROR_
   * codes of the helper that failed.
   */
  public final static long ErrorInfo_title_get(long jarg1, ErrorInfo jarg1_) {
    return EngineHandles.ref(EngineHandles.<EngineHandles.ErrorData>get(jarg1).title);
  }
  public final static long ErrorInfo_msg_get(long jarg1, ErrorInfo jarg1_) {
    return EngineHandles.ref(EngineHandles.<EngineHandles.ErrorData>get(jarg1).msg);
  }
  public final static int ErrorInfo_err_get(long jarg1, ErrorInfo jarg1_) {
    return EngineHandles.<EngineHandles.ErrorData>get(jarg1).err;
  }
  /**
   * VIEW_ and ERROR_ constants are interleaved here. The VIEW_ bits are 1, 2, 4, 8, 0x10 and 0x20,
   * and the ERROR_ codes run 0 to 4.
   */
  public final static long ExchangeEditHelper_VIEW_CURR_TO_get() { return 1L; }
  public final static long ExchangeEditHelper_VIEW_DATE_get() { return 2L; }
  public final static long ExchangeEditHelper_ERROR_SAVE_RATE_get() { return 1L; }
  public final static long ExchangeEditHelper_VIEW_RATE_get() { return 4L; }
  public final static long ExchangeEditHelper_ERROR_UNKNOWN_get() { return 2L; }
  public final static long ExchangeEditHelper_ERROR_SAVE_CURR_get() { return 3L; }
  public final static long ExchangeEditHelper_VIEW_AMOUNT_TO_get() { return 8L; }
  public final static long ExchangeEditHelper_VIEW_AMOUNT_FROM_get() { return 0x10L; }
  public final static int ExchangeEditHelper_GetCurrFrom(long jarg1, ExchangeEditHelper jarg1_) {
    // Exchange edits operate on the EngineDictionaries.Rate object registered by
    // new_ExchangeEditHelper.
    return EngineDictionaries.rate(jarg1).currFrom;
  }
  public final static long ExchangeEditHelper_GetCurrFromStr(long jarg1, ExchangeEditHelper jarg1_) {
    return EngineHandles.str(EngineDictionaries.iso(EngineDictionaries.rate(jarg1).currFrom));
  }
  public final static int ExchangeEditHelper_GetCurrTo(long jarg1, ExchangeEditHelper jarg1_) {
    return EngineDictionaries.rate(jarg1).currTo;
  }
  public final static long ExchangeEditHelper_GetCurrToStr(long jarg1, ExchangeEditHelper jarg1_) {
    return EngineHandles.str(EngineDictionaries.iso(EngineDictionaries.rate(jarg1).currTo));
  }
  /**
   * Amounts in an exchange rate are doubles, unlike the long amounts used elsewhere. The Str forms
   * are built by EngineDictionaries.amount.
   */
  public final static double ExchangeEditHelper_GetAmountFrom(long jarg1, ExchangeEditHelper jarg1_) {
    return EngineDictionaries.rate(jarg1).amountFrom;
  }
  public final static long ExchangeEditHelper_GetAmountFromStr(long jarg1, ExchangeEditHelper jarg1_) {
    return EngineHandles.str(EngineDictionaries.amount(EngineDictionaries.rate(jarg1).amountFrom));
  }
  public final static double ExchangeEditHelper_GetAmountTo(long jarg1, ExchangeEditHelper jarg1_) {
    return EngineDictionaries.rate(jarg1).amountTo;
  }
  public final static long ExchangeEditHelper_GetAmountToStr(long jarg1, ExchangeEditHelper jarg1_) {
    return EngineHandles.str(EngineDictionaries.amount(EngineDictionaries.rate(jarg1).amountTo));
  }
  public final static long ExchangeEditHelper_VIEW_CURR_FROM_get() { return 0x20L; }
  public final static int ExchangeEditHelper_SetDate(long jarg1, ExchangeEditHelper jarg1_, long jarg2) {
    // The date is stored exactly as given, with no truncation to the start of the day.
    EngineDictionaries.rate(jarg1).date = jarg2;
    return (int) ExchangeEditHelper.VIEW_DATE;
  }
  public final static int ExchangeEditHelper_SetAmountFrom(long jarg1, ExchangeEditHelper jarg1_, double jarg2) {
    // Only the "from" amount changes. The matching "to" amount is left as it was.
    EngineDictionaries.rate(jarg1).amountFrom = jarg2;
    return (int) ExchangeEditHelper.VIEW_AMOUNT_FROM;
  }
  public final static int ExchangeEditHelper_SetAmountTo(long jarg1, ExchangeEditHelper jarg1_, double jarg2) {
    EngineDictionaries.rate(jarg1).amountTo = jarg2;
    return (int) ExchangeEditHelper.VIEW_AMOUNT_TO;
  }
  public final static long ExchangeEditHelper_GetDate(long jarg1, ExchangeEditHelper jarg1_) {
    return EngineDictionaries.rate(jarg1).date;
  }
  public final static long ExchangeEditHelper_ERROR_LOAD_DATABASE_get() { return 4L; }
  /**
   * A static delete by rate id, with failures written to the ErrorInfo.
   */
  public final static boolean ExchangeEditHelper_Delete(int jarg1, long jarg2, ErrorInfo jarg2_) {
    return EngineDictionaries.deleteRate(jarg1, jarg2);
  }
  public final static long ExchangeEditHelper_ERROR_NONE_get() { return 0L; }
  public final static boolean ExchangeEditHelper_Save(long jarg1, ExchangeEditHelper jarg1_, long jarg2, ErrorInfo jarg2_) {
    return EngineDictionaries.saveRate(EngineDictionaries.rate(jarg1), jarg2);
  }
  /**
   * Formats the stored date in the locale's short form.
   */
  public final static long ExchangeEditHelper_GetDateStr(long jarg1, ExchangeEditHelper jarg1_) {
    return EngineHandles.str(EngineLocal.formatDateShort(EngineDictionaries.rate(jarg1).date));
  }
  /**
   * Starts a new rate between currencies jarg2 and jarg3. jarg4 is the ErrorInfo handle.
   */
  public final static boolean ExchangeEditHelper_StartNew(long jarg1, ExchangeEditHelper jarg1_, int jarg2, int jarg3, long jarg4, ErrorInfo jarg4_) {
    return EngineDictionaries.startNewRate(EngineDictionaries.rate(jarg1), jarg2, jarg3, jarg4);
  }
  public final static int ExchangeEditHelper_GetId(long jarg1, ExchangeEditHelper jarg1_) {
    return EngineDictionaries.rate(jarg1).id;
  }
  /**
   * Loads an existing rate. It has the same arguments as StartNew and likewise reports failures in
   * the ErrorInfo.
   */
  public final static boolean ExchangeEditHelper_StartEdit(long jarg1, ExchangeEditHelper jarg1_, int jarg2, int jarg3, long jarg4, ErrorInfo jarg4_) {
    return EngineDictionaries.startEditRate(EngineDictionaries.rate(jarg1), jarg2, jarg3, jarg4);
  }
  /**
   * Formats the pattern held in the Str with two Java String arguments and returns a new Str
   * handle.
   */
  public final static long FormatStr__SWIG_3(long jarg1, Str jarg1_, String jarg2, String jarg3) {
    return EngineHandles.str(EngineLocal.formatStr(EngineHandles.text(jarg1), jarg2, jarg3));
  }
  public final static long FormatStr__SWIG_4(long jarg1, Str jarg1_, String jarg2) {
    return EngineHandles.str(EngineLocal.formatStr(EngineHandles.text(jarg1), jarg2));
  }
  /**
   * Any value other than the string "0" counts as enabled, including a missing setting (null), so
   * auto update is on until it is switched off.
   */
  public final static boolean GetAutoUpdateRates() {
    return !"0".equals(EngineDb.setting("auto_update_rates"));
  }
  /**
   * A missing setting yields 0. A stored value that is not an integer makes Integer.parseInt throw
   * NumberFormatException.
   */
  public final static int GetDefaultCurr() {
    String id = EngineDb.setting("default_curr");
    return id == null ? 0 : Integer.parseInt(id);
  }
  public final static native long GetLocalDefaultId(long jarg1, Str jarg1_);
  /**
   * Looks up the description of the locale id held in the Str.
   */
  public final static long GetLocalDesc(long jarg1, Str jarg1_) {
    return EngineHandles.str(EngineLocal.desc(EngineHandles.text(jarg1)));
  }
  /**
   * Returns a new StrVector of fresh StringBuilders, one per entry of EngineLocal.IDS, so the
   * caller may change them without affecting the list.
   */
  public final static long GetLocalIdArr() {
    List<StringBuilder> ids = new ArrayList<StringBuilder>();
    for (String id : EngineLocal.IDS)
      ids.add(new StringBuilder(id));
    return EngineHandles.add(ids);
  }
  /**
   * The log text for the name jarg1, as a new Str.
   */
  public final static long GetLogErrors(String jarg1) {
    return EngineHandles.str(EngineDb.log(jarg1));
  }
  /**
   * A missing setting yields 0. A value that is not a number makes Long.parseLong throw
   * NumberFormatException.
   */
  public final static long GetWebRateUpdateDate() {
    String date = EngineDb.setting("rates_date");
    return date == null ? 0 : Long.parseLong(date);
  }
  /**
   * Deletes goal jarg1 and returns an int code from the GoalEditHelper_ERROR_ set rather than a
   * boolean.
   */
  public final static int GoalEditHelper_Delete(int jarg1) {
    return EngineGoals.delete(jarg1);
  }
  /**
   * Builds "%1$s months" from the month count that EngineGoals derives from the goal's dates.
   */
  public final static long GoalEditHelper_GetMonthCountStr(long jarg1, GoalEditHelper jarg1_) {
    return EngineHandles.str(EngineLocal.formatStr(EngineLocal.str("%1$s months"), String.valueOf(EngineGoals.monthCount(EngineGoals.edit(jarg1)))));
  }
  public final static long GoalEditHelper_GetAccStr(long jarg1, GoalEditHelper jarg1_) {
    return EngineHandles.str(EngineGoals.accStr(EngineGoals.edit(jarg1)));
  }
  public final static long GoalEditHelper_GetMonthlyAmount(long jarg1, GoalEditHelper jarg1_) {
    return EngineGoals.edit(jarg1).monthly;
  }
  public final static long GoalEditHelper_GetDateStartStr(long jarg1, GoalEditHelper jarg1_) {
    return EngineHandles.str(EngineLocal.formatDateShort(EngineGoals.edit(jarg1).dateStart));
  }
  public final static long GoalEditHelper_GetDateEndStr(long jarg1, GoalEditHelper jarg1_) {
    return EngineHandles.str(EngineLocal.formatDateShort(EngineGoals.edit(jarg1).dateEnd));
  }
  /**
   * Returns the first of the goal's accounts, or 0 when it has none.
   */
  public final static int GoalEditHelper_GetAccountForTransaction(long jarg1, GoalEditHelper jarg1_) {
    return EngineGoals.edit(jarg1).acc.isEmpty() ? 0 : EngineGoals.edit(jarg1).acc.get(0);
  }
  public final static int GoalEditHelper_GetPicIndex(long jarg1, GoalEditHelper jarg1_) {
    return EngineGoals.edit(jarg1).picIndex;
  }
  /**
   * Formats the goal amount in the goal's own currency.
   */
  public final static long GoalEditHelper_GetAmountForEditStr(long jarg1, GoalEditHelper jarg1_) {
    return EngineHandles.str(EngineGoals.money(EngineGoals.edit(jarg1).amount, EngineGoals.edit(jarg1).currId));
  }
  /**
   * Compares the goal amount with what the goal's accounts hold in its currency, as
   * EngineGoals.saved reports it.
   */
  public final static int GoalEditHelper_GetPercentDone(long jarg1, GoalEditHelper jarg1_) {
    EngineGoals.Edit e = EngineGoals.edit(jarg1);
    return EngineGoals.percentDone(e.amount, EngineGoals.saved(e.currId, e.acc));
  }
  /**
   * A new end date can change the monthly amount needed. fitMonthly recomputes it and returns the
   * bits it changed, which are ORed with the end-date bit.
   */
  public final static int GoalEditHelper_SetDateEnd(long jarg1, GoalEditHelper jarg1_, long jarg2) {
    EngineGoals.edit(jarg1).dateEnd = jarg2;
    return (int) GoalEditHelper.VIEW_DATE_END | EngineGoals.fitMonthly(EngineGoals.edit(jarg1));
  }
  /**
   * The month count is not stored. It is turned into an end date from dateStart and jarg2 through
   * EngineLocal.calcDate and then handled like SetDateEnd.
   */
  public final static int GoalEditHelper_SetMonthCount(long jarg1, GoalEditHelper jarg1_, int jarg2) {
    EngineGoals.edit(jarg1).dateEnd = EngineLocal.calcDate(EngineGoals.edit(jarg1).dateStart, 0, jarg2, 0);
    return (int) GoalEditHelper.VIEW_DATE_END | EngineGoals.fitMonthly(EngineGoals.edit(jarg1));
  }
  public final static int GoalEditHelper_GetState(long jarg1, GoalEditHelper jarg1_) {
    return EngineGoals.edit(jarg1).state;
  }
  /**
   * Goal VIEW_ bits are spread through this part of the class. Together they run from 1 (AMOUNT)
   * to 0x1000 (PICTURE).
   */
  public final static long GoalEditHelper_VIEW_AMOUNT_get() { return 1L; }
  public final static long GoalEditHelper_VIEW_DATE_START_get() { return 2L; }
  public final static long GoalEditHelper_VIEW_NOTE_get() { return 4L; }
  public final static long GoalEditHelper_VIEW_DESC_get() { return 8L; }
  public final static long GoalEditHelper_VIEW_MONTH_COUNT_get() { return 0x10L; }
  public final static int GoalEditHelper_GetCurrId(long jarg1, GoalEditHelper jarg1_) {
    return EngineGoals.edit(jarg1).currId;
  }
  public final static long GoalEditHelper_GetAmount(long jarg1, GoalEditHelper jarg1_) {
    return EngineGoals.edit(jarg1).amount;
  }
  /**
   * Saves and returns an int code. ERROR_NONE, 0, means success.
   */
  public final static int GoalEditHelper_Save(long jarg1, GoalEditHelper jarg1_) {
    return EngineGoals.save(EngineGoals.edit(jarg1));
  }
  public final static long GoalEditHelper_VIEW_CURR_get() { return 0x20L; }
  /**
   * Derived each call from the stored dates by EngineGoals.monthCount; it is not a field of the
   * goal.
   */
  public final static int GoalEditHelper_GetMonthCount(long jarg1, GoalEditHelper jarg1_) {
    return EngineGoals.monthCount(EngineGoals.edit(jarg1));
  }
  public final static int GoalEditHelper_GetType(long jarg1, GoalEditHelper jarg1_) {
    return EngineGoals.edit(jarg1).type;
  }
  public final static int GoalEditHelper_GetAccCount(long jarg1, GoalEditHelper jarg1_) {
    return EngineGoals.edit(jarg1).acc.size();
  }
  public final static long GoalEditHelper_GetDateStart(long jarg1, GoalEditHelper jarg1_) {
    return EngineGoals.edit(jarg1).dateStart;
  }
  /**
   * The projected completion date as text, computed by EngineGoals from the current edit state.
   */
  public final static long GoalEditHelper_GetDateProjectedStr(long jarg1, GoalEditHelper jarg1_) {
    return EngineHandles.str(EngineGoals.projected(EngineGoals.edit(jarg1)));
  }
  public final static long GoalEditHelper_GetDesc(long jarg1, GoalEditHelper jarg1_) {
    return EngineHandles.str(EngineGoals.edit(jarg1).desc.toString());
  }
  /**
   * A currency change flags the currency, amount, monthly-amount and projected-date views, since
   * all of them are shown in the goal's currency.
   */
  public final static int GoalEditHelper_SetCurr(long jarg1, GoalEditHelper jarg1_, int jarg2) {
    EngineGoals.edit(jarg1).currId = jarg2;
    return (int) (GoalEditHelper.VIEW_CURR | GoalEditHelper.VIEW_AMOUNT | GoalEditHelper.VIEW_MONTHLY_AMOUNT | GoalEditHelper.VIEW_DATE_PROJECTED);
  }
  /**
   * Like SetDateEnd, the start-date change lets fitMonthly adjust the monthly amount and adds its
   * bits to the result.
   */
  public final static int GoalEditHelper_SetDateStart(long jarg1, GoalEditHelper jarg1_, long jarg2) {
    EngineGoals.edit(jarg1).dateStart = jarg2;
    return (int) GoalEditHelper.VIEW_DATE_START | EngineGoals.fitMonthly(EngineGoals.edit(jarg1));
  }
  public final static long GoalEditHelper_GetDateEnd(long jarg1, GoalEditHelper jarg1_) {
    return EngineGoals.edit(jarg1).dateEnd;
  }
  /**
   * The amount a transaction for this goal should carry, as EngineGoals.amountForTransaction
   * computes it.
   */
  public final static long GoalEditHelper_GetAmountForTransaction(long jarg1, GoalEditHelper jarg1_) {
    return EngineGoals.amountForTransaction(EngineGoals.edit(jarg1));
  }
  /**
   * Choosing a built-in picture by index drops any custom picture bytes. SetPicData does the
   * reverse by setting the index to -1, so only one picture source is active at a time.
   */
  public final static int GoalEditHelper_SetPicIndex(long jarg1, GoalEditHelper jarg1_, int jarg2) {
    EngineGoals.edit(jarg1).picIndex = jarg2;
    EngineGoals.edit(jarg1).pic.clear();
    return (int) GoalEditHelper.VIEW_PICTURE;
  }
  /**
   * Returns a new IntVector handle holding a copy of the account ids. The caller releases it.
   */
  public final static long GoalEditHelper_GetAccArr(long jarg1, GoalEditHelper jarg1_) {
    return EngineHandles.add(new ArrayList<Integer>(EngineGoals.edit(jarg1).acc));
  }
  public final static int GoalEditHelper_GetPercentTime(long jarg1, GoalEditHelper jarg1_) {
    return EngineGoals.percentTime(EngineGoals.edit(jarg1).dateStart, EngineGoals.edit(jarg1).dateEnd);
  }
  public final static long GoalEditHelper_GetCurrIso(long jarg1, GoalEditHelper jarg1_) {
    return EngineHandles.str(EngineDictionaries.iso(EngineGoals.edit(jarg1).currId));
  }
  /**
   * Replaces the account list and also flags the projected date, which depends on what those
   * accounts hold.
   */
  public final static int GoalEditHelper_SetAccArr(long jarg1, GoalEditHelper jarg1_, long jarg2, IntVector jarg2_) {
    EngineGoals.edit(jarg1).acc.clear();
    EngineGoals.edit(jarg1).acc.addAll(EngineDictionaries.ids(jarg2));
    return (int) (GoalEditHelper.VIEW_ACC_ARR | GoalEditHelper.VIEW_DATE_PROJECTED);
  }
  public final static long GoalEditHelper_GetNote(long jarg1, GoalEditHelper jarg1_) {
    return EngineHandles.str(EngineGoals.edit(jarg1).note.toString());
  }
  /**
   * EngineGoals.setMonthly applies the monthly amount and returns the view bits, since other
   * fields may follow from it.
   */
  public final static int GoalEditHelper_SetMonthlyAmount(long jarg1, GoalEditHelper jarg1_, long jarg2) {
    return EngineGoals.setMonthly(EngineGoals.edit(jarg1), jarg2);
  }
  public final static long GoalEditHelper_VIEW_DATE_END_get() { return 0x40L; }
  public final static int GoalEditHelper_StartNew(long jarg1, GoalEditHelper jarg1_) {
    return EngineGoals.startNew(EngineGoals.edit(jarg1));
  }
  /**
   * Loads goal jarg2 and then zeroes the id, so Save creates a new goal. The id is cleared even
   * when loading fails, and the load's error code is returned.
   */
  public final static int GoalEditHelper_StartClone(long jarg1, GoalEditHelper jarg1_, int jarg2) {
    int err = EngineGoals.load(EngineGoals.edit(jarg1), jarg2);
    EngineGoals.edit(jarg1).id = 0;
    return err;
  }
  public final static long GoalEditHelper_GetMonthlyAmountStr(long jarg1, GoalEditHelper jarg1_) {
    return EngineHandles.str(EngineGoals.money(EngineGoals.edit(jarg1).monthly, EngineGoals.edit(jarg1).currId));
  }
  public final static long GoalEditHelper_VIEW_MONTHLY_AMOUNT_get() { return 0x80L; }
  public final static int GoalEditHelper_SetDesc(long jarg1, GoalEditHelper jarg1_, long jarg2, Str jarg2_) {
    EngineGoals.edit(jarg1).desc.setLength(0);
    EngineGoals.edit(jarg1).desc.append(EngineHandles.text(jarg2));
    return (int) GoalEditHelper.VIEW_DESC;
  }
  public final static long GoalEditHelper_VIEW_TYPE_get() { return 0x100L; }
  public final static long GoalEditHelper_VIEW_DATE_PROJECTED_get() { return 0x200L; }
  /**
   * Builds "Pay for the month: %1$s" with the amountForTransaction value formatted in the goal's
   * currency.
   */
  public final static long GoalEditHelper_GetButtonNewTransStr(long jarg1, GoalEditHelper jarg1_) {
    return EngineHandles.str(EngineLocal.formatStr(EngineLocal.str("Pay for the month: %1$s"), EngineGoals.money(EngineGoals.amountForTransaction(EngineGoals.edit(jarg1)), EngineGoals.edit(jarg1).currId)));
  }
  public final static int GoalEditHelper_SetNote(long jarg1, GoalEditHelper jarg1_, long jarg2, Str jarg2_) {
    EngineGoals.edit(jarg1).note.setLength(0);
    EngineGoals.edit(jarg1).note.append(EngineHandles.text(jarg2));
    return (int) GoalEditHelper.VIEW_NOTE;
  }
  public final static int GoalEditHelper_GetId(long jarg1, GoalEditHelper jarg1_) {
    return EngineGoals.edit(jarg1).id;
  }
  /**
   * Clears the caller's byte vector before copying, unlike the list getters that append, and
   * returns true only when there is picture data. The values are Short because Java has no
   * unsigned byte type.
   */
  public final static boolean GoalEditHelper_GetPicData(long jarg1, GoalEditHelper jarg1_, long jarg2, UnsignedCharVector jarg2_) {
    List<Short> pic = EngineHandles.get(jarg2);
    pic.clear();
    pic.addAll(EngineGoals.edit(jarg1).pic);
    return !pic.isEmpty();
  }
  public final static long GoalEditHelper_VIEW_ACC_ARR_get() { return 0x400L; }
  /**
   * Stores custom picture bytes and sets picIndex to -1, the marker that no built-in picture is
   * chosen.
   */
  public final static int GoalEditHelper_SetPicData(long jarg1, GoalEditHelper jarg1_, long jarg2, UnsignedCharVector jarg2_) {
    EngineGoals.edit(jarg1).pic.clear();
    EngineGoals.edit(jarg1).pic.addAll(EngineHandles.<List<Short>>get(jarg2));
    EngineGoals.edit(jarg1).picIndex = -1;
    return (int) GoalEditHelper.VIEW_PICTURE;
  }
  /**
   * A new target amount can change the monthly amount, so fitMonthly's bits are ORed in.
   */
  public final static int GoalEditHelper_SetAmount(long jarg1, GoalEditHelper jarg1_, long jarg2) {
    EngineGoals.edit(jarg1).amount = jarg2;
    return (int) GoalEditHelper.VIEW_AMOUNT | EngineGoals.fitMonthly(EngineGoals.edit(jarg1));
  }
  public final static int GoalEditHelper_SetState(long jarg1, GoalEditHelper jarg1_, int jarg2) {
    EngineGoals.edit(jarg1).state = jarg2;
    return (int) GoalEditHelper.VIEW_STATE;
  }
  public final static long GoalEditHelper_VIEW_STATE_get() { return 0x800L; }
  public final static long GoalEditHelper_ERROR_SAVE_DESC_EMPTY_get() { return 1L; }
  /**
   * The goal type also flags the picture view, so the picture is redrawn on every type change.
   */
  public final static int GoalEditHelper_SetType(long jarg1, GoalEditHelper jarg1_, int jarg2) {
    EngineGoals.edit(jarg1).type = jarg2;
    return (int) (GoalEditHelper.VIEW_TYPE | GoalEditHelper.VIEW_PICTURE);
  }
  public final static long GoalEditHelper_VIEW_PICTURE_get() { return 0x1000L; }
  /**
   * StartEdit is the plain load, without the id reset that StartClone adds.
   */
  public final static int GoalEditHelper_StartEdit(long jarg1, GoalEditHelper jarg1_, int jarg2) {
    return EngineGoals.load(EngineGoals.edit(jarg1), jarg2);
  }
  /**
   * Goal error codes 0 to 9, returned as the int result of Save, Delete and the Start methods.
   */
  public final static long GoalEditHelper_ERROR_SAVE_ACCOUNT_EMPTY_get() { return 2L; }
  public final static long GoalEditHelper_ERROR_UNKNOWN_get() { return 3L; }
  public final static long GoalEditHelper_ERROR_LOAD_DATABASE_get() { return 4L; }
  public final static long GoalEditHelper_ERROR_SAVE_DATE_END_EMPTY_get() { return 5L; }
  public final static long GoalEditHelper_ERROR_SAVE_DATABASE_get() { return 6L; }
  public final static long GoalEditHelper_ERROR_NONE_get() { return 0L; }
  public final static long GoalEditHelper_ERROR_SAVE_AMOUNT_EMPTY_get() { return 7L; }
  public final static long GoalEditHelper_ERROR_DELETE_DATABASE_get() { return 8L; }
  public final static long GoalEditHelper_ERROR_DELETE_ID_EMPTY_get() { return 9L; }
  /**
   * Fills the GoalListItem behind jarg3 for goal id jarg2.
   */
  public final static boolean GoalListHelper_GetItem(long jarg1, GoalListHelper jarg1_, int jarg2, long jarg3, GoalListItem jarg3_) {
    return EngineGoals.item(EngineGoals.item(jarg3), jarg2);
  }
  /**
   * Goal ids come straight from the table in sort_index order, with id breaking ties.
   */
  public final static void GoalListHelper_GetList__SWIG_1(long jarg1, GoalListHelper jarg1_, long jarg2, IntVector jarg2_) {
    EngineHandles.<List<Integer>>get(jarg2).addAll(EngineDb.queryIds("SELECT id FROM goal ORDER BY sort_index, id"));
  }
  /**
   * Fills three outputs from EngineOverview.goals(): the count slot in jarg2, the saved amount in
   * jarg3 and a percent in jarg4. The monthly text goes into jarg5.
   */
  public final static void GoalListHelper_GetOverviewTotalInfo(long jarg1, GoalListHelper jarg1_, int[] jarg2, long jarg3, Amount jarg3_, int[] jarg4, long jarg5, Str jarg5_) {
    long[] goals = EngineOverview.goals();
    int curr = EngineOverview.defaultCurr();
    jarg2[0] = (int) goals[0];
    EngineHandles.<EngineHandles.AmountData>get(jarg3).set(goals[1], curr);
    // The percent is saved times 100 over the target, capped at 100, and 0 when the target is 0. A
    // saving of 150 against 200 gives 75; 300 against 200 gives 150, capped to 100.
    jarg4[0] = goals[2] > 0 ? (int) Math.min(100, goals[1] * 100 / goals[2]) : 0;
    // The monthly line stays empty when goals[0] is 0; otherwise it is "%1$s a month" with
    // goals[3] formatted in the default currency.
    EngineHandles.setText(jarg5, goals[0] == 0 ? "" : EngineLocal.formatStr(EngineLocal.str("%1$s a month"),
        EngineLocal.formatCurrency(goals[3], curr, true, true, false)));
  }
  /**
   * Fills three label and amount pairs in order: monthly (goals[3]), saved (goals[1]) and left to
   * save. The percent done goes to jarg8.
   */
  public final static void GoalListHelper_GetTotalInfo(long jarg1, GoalListHelper jarg1_, long jarg2, Str jarg2_, long jarg3, Amount jarg3_, long jarg4, Str jarg4_, long jarg5, Amount jarg5_, long jarg6, Str jarg6_, long jarg7, Amount jarg7_, int[] jarg8) {
    long[] goals = EngineOverview.goals();
    int curr = EngineOverview.defaultCurr();
    EngineHandles.setText(jarg2, EngineLocal.str("Put aside a month"));
    EngineHandles.<EngineHandles.AmountData>get(jarg3).set(goals[3], curr);
    EngineHandles.setText(jarg4, EngineLocal.str("Saved"));
    EngineHandles.<EngineHandles.AmountData>get(jarg5).set(goals[1], curr);
    EngineHandles.setText(jarg6, EngineLocal.str("Left to save"));
    // Left to save never goes below zero: a target of 200 with 250 saved gives max(0, -50) = 0.
    EngineHandles.<EngineHandles.AmountData>get(jarg7).set(Math.max(0, goals[2] - goals[1]), curr);
    jarg8[0] = EngineGoals.percentDone(goals[2], goals[1]);
  }
  public final static long GoalListHelper_SWIGUpcast(long jarg1) {
    return jarg1;
  }
  /**
   * Goal list field bits, 1 to 0x40. F_ALL is the low 32 bits set.
   */
  public final static long GoalListHelper_F_ALL_get() { return 0xFFFFFFFFL; }
  public final static long GoalListHelper_F_DATE_END_get() { return 1L; }
  /**
   * Goal list items are EngineGoals.Item objects that GoalListHelper_GetItem fills.
   */
  public final static int GoalListItem_time_percent_get(long jarg1, GoalListItem jarg1_) {
    return EngineGoals.item(jarg1).timePercent;
  }
  public final static long GoalListItem_desc_get(long jarg1, GoalListItem jarg1_) {
    return EngineHandles.ref(EngineGoals.item(jarg1).desc);
  }
  public final static long GoalListHelper_F_DESC_get() { return 2L; }
  public final static long GoalListHelper_F_STATE_get() { return 4L; }
  public final static long GoalListItem_right1_get(long jarg1, GoalListItem jarg1_) {
    return EngineHandles.ref(EngineGoals.item(jarg1).right1);
  }
  public final static int GoalListItem_id_get(long jarg1, GoalListItem jarg1_) {
    return EngineGoals.item(jarg1).id;
  }
  public final static long GoalListItem_right2_get(long jarg1, GoalListItem jarg1_) {
    return EngineHandles.ref(EngineGoals.item(jarg1).right2);
  }
  public final static long GoalListHelper_F_TIME_PERCENT_get() { return 8L; }
  /**
   * The picture bytes are lent as a handle to the item's own vector.
   */
  public final static long GoalListItem_pic_data_get(long jarg1, GoalListItem jarg1_) {
    return EngineHandles.ref(EngineGoals.item(jarg1).pic);
  }
  public final static int GoalListItem_done_percent_get(long jarg1, GoalListItem jarg1_) {
    return EngineGoals.item(jarg1).donePercent;
  }
  public final static long GoalListItem_desc2_get(long jarg1, GoalListItem jarg1_) {
    return EngineHandles.ref(EngineGoals.item(jarg1).desc2);
  }
  public final static int GoalListItem_type_get(long jarg1, GoalListItem jarg1_) {
    return EngineGoals.item(jarg1).type;
  }
  public final static int GoalListItem_state_get(long jarg1, GoalListItem jarg1_) {
    return EngineGoals.item(jarg1).state;
  }
  public final static long GoalListHelper_F_AMOUNT_get() { return 0x10L; }
  public final static long GoalListHelper_F_DATE_PROJECTED_get() { return 0x20L; }
  public final static long GoalListHelper_F_PICTURE_get() { return 0x40L; }
  public final static int GoalListItem_pic_index_get(long jarg1, GoalListItem jarg1_) {
    return EngineGoals.item(jarg1).picIndex;
  }
  /**
   * Goal field bits are declared out of numeric order. Together they run from 1 to 0x2000.
   */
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
  /**
   * Goal states: ACTIVE 1, INACTIVE 2.
   */
  public final static int Goal_INACTIVE_get() { return 2; }
  public final static int Goal_ACTIVE_get() { return 1; }
  public final static long Goal_F_STATE_get() { return 0x400L; }
  public final static long Goal_F_ACC_ARR_get() { return 0x800L; }
  public final static long Goal_F_ID_get() { return 0x1000L; }
  public final static long Goal_F_ALL_get() { return 0xFFFFFFFFL; }
  public final static long Goal_F_SORT_INDEX_get() { return 0x2000L; }
  /** The .ica format is described nowhere in the app, so the engine reads no such file: false, with why. */
  public final static boolean ImportFileICA__SWIG_1(String jarg1, long jarg2, Str jarg2_) {
    EngineHandles.setText(jarg2, EngineLocal.str("The format of this file can't be read, so nothing was imported."));
    return false;
  }
  /**
   * Initialises the database from the first argument before setting the locale from the second, so
   * the locale is set after the database exists.
   */
  public final static void InitEngine(String jarg1, String jarg2) {
    EngineDb.init(jarg1);
    EngineLocal.set(jarg2);
  }
  /**
   * IntVector access goes straight to the List<Integer>. An index outside 0 to size minus 1 throws
   * IndexOutOfBoundsException.
   */
  public final static int IntVector_get(long jarg1, IntVector jarg1_, int jarg2) {
    return EngineHandles.<List<Integer>>get(jarg1).get(jarg2);
  }
  /**
   * Autoboxes the int and appends it at the end.
   */
  public final static void IntVector_add(long jarg1, IntVector jarg1_, int jarg2) {
    EngineHandles.<List<Integer>>get(jarg1).add(jarg2);
  }
  public final static boolean IntVector_isEmpty(long jarg1, IntVector jarg1_) {
    return EngineHandles.<List<?>>get(jarg1).isEmpty();
  }
  public final static long IntVector_size(long jarg1, IntVector jarg1_) {
    return EngineHandles.<List<?>>get(jarg1).size();
  }
  /**
   * True when the transaction table holds at least one row.
   */
  public final static boolean IsAnyTransaction() {
    return EngineDb.queryLong("SELECT COUNT(*) FROM tran") > 0;
  }
  /**
   * These two constants are returned as Java strings directly, not as Str handles, so no proxy
   * wrapping is needed.
   */
  public final static String LIKE_ANY_get() { return "%"; }
  /**
   * The Java literal holds ESCAPE followed by a quoted single backslash, with a leading space,
   * ready to append after a LIKE pattern in SQL.
   */
  public final static String LIKE_ESCAPE_get() { return " ESCAPE '\\'"; }
  /**
   * Sets the engine locale to jarg1 and reports whether EngineLocal accepted it.
   */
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
  /**
   * Deletes the database and reports success. DB_ERROR_DELETE_FILE names this failure among the
   * open codes.
   */
  public final static boolean DB_Delete__SWIG_1() {
    return EngineDb.delete();
  }
  /**
   * The code of the default transfer category.
   */
  public final static String DEF_CAT_TRANSFER_CODE_get() { return "transfer"; }
  /**
   * Returns one of the DB_ERROR_ codes below, where 0 means the database opened.
   */
  public final static int DB_Open__SWIG_2() {
    return EngineDb.open();
  }
  public final static boolean DecompressDBFromFile(String jarg1) {
    return EngineDb.decompress(jarg1);
  }
  /**
   * LongVector mirrors IntVector for List<Long>, with the same index rules.
   */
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
   * Appends the current notifications to the caller's vector without clearing it.
   */
  public final static void NotifyHelper_GetNotify(long jarg1, NotifyInfoVector jarg1_) {
    EngineHandles.<List<EngineNotify.Info>>get(jarg1).addAll(EngineNotify.list());
  }
  public final static long NotifyInfo_msg_get(long jarg1, NotifyInfo jarg1_) {
    return EngineHandles.ref(EngineHandles.<EngineNotify.Info>get(jarg1).msg);
  }
  /**
   * The notification time is a plain long, while msg is lent as a Str handle.
   */
  public final static long NotifyInfo_time_get(long jarg1, NotifyInfo jarg1_) {
    return EngineHandles.<EngineNotify.Info>get(jarg1).time;
  }
  public final static long NotifyInfoVector_get(long jarg1, NotifyInfoVector jarg1_, int jarg2) {
    return EngineHandles.ref(EngineHandles.<List<EngineNotify.Info>>get(jarg1).get(jarg2));
  }
  public final static long NotifyInfoVector_size(long jarg1, NotifyInfoVector jarg1_) {
    return EngineHandles.<List<?>>get(jarg1).size();
  }
  /**
   * Lends the text form of the item's amount. amount_negative and amount_val read the same
   * AmountData.
   */
  public final static long OverviewExpenseItem_amount_get(long jarg1, OverviewExpenseItem jarg1_) {
    return EngineHandles.ref(EngineHandles.<EngineHandles.ItemData>get(jarg1).amount.str);
  }
  public final static boolean OverviewExpenseItem_amount_negative_get(long jarg1, OverviewExpenseItem jarg1_) {
    return EngineHandles.<EngineHandles.ItemData>get(jarg1).amount.negative;
  }
  /**
   * Fills the filter behind jarg3 for a subreport of row jarg2 and says whether that row has one.
   */
  public final static boolean OverviewExpenseHelper_GetSubreportFilter(long jarg1, OverviewExpenseHelper jarg1_, int jarg2, long jarg3, ReportFilter jarg3_) {
    return EngineReports.expenseHasSubreport(EngineHandles.<EngineOverview.Expenses>get(jarg1), jarg2, filter(jarg3));
  }
  /**
   * Fills two caller vectors for row jarg2's subreport through EngineReports.
   */
  public final static void OverviewExpenseHelper_GetSubreportGroupList__SWIG_1(long jarg1, OverviewExpenseHelper jarg1_, int jarg2, long jarg3, IntVector jarg3_, long jarg4, IntVector jarg4_) {
    EngineReports.expenseSubreport(EngineHandles.<EngineOverview.Expenses>get(jarg1), jarg2, EngineHandles.<List<Integer>>get(jarg3), EngineHandles.<List<Integer>>get(jarg4));
  }
  public final static long OverviewExpenseHelper_SWIGUpcast(long jarg1) {
    return jarg1;
  }
  /**
   * Writes the formatted total of the given ids into the Str jarg3. jarg4 is a one-element array
   * the total method can set, the usual way here to return an extra boolean.
   */
  public final static void OverviewExpenseHelper_GetTotalAmount(long jarg1, OverviewExpenseHelper jarg1_, long jarg2, IntVector jarg2_, long jarg3, Str jarg3_, boolean[] jarg4) {
    EngineHandles.setText(jarg3, EngineHandles.<EngineOverview.Expenses>get(jarg1).total(EngineHandles.<List<Integer>>get(jarg2), jarg4));
  }
  /**
   * Passes null in place of a row id, where the other overload passes the id autoboxed. It returns
   * a new filter handle the caller owns.
   */
  public final static long OverviewExpenseHelper_GetReportFilterForTranReport__SWIG_0(long jarg1, OverviewExpenseHelper jarg1_) {
    return EngineHandles.add(EngineReports.expenseTranFilter(EngineHandles.<EngineOverview.Expenses>get(jarg1), null));
  }
  public final static void OverviewExpenseHelper_SetFilter(long jarg1, OverviewExpenseHelper jarg1_, long jarg2, ReportFilter jarg2_) {
    EngineReports.copy(filter(jarg2), EngineHandles.<EngineOverview.Expenses>get(jarg1).filter);
  }
  /**
   * Loads the expense groups into the two caller vectors.
   */
  public final static void OverviewExpenseHelper_GetExpenseGroupList__SWIG_2(long jarg1, OverviewExpenseHelper jarg1_, long jarg2, IntVector jarg2_, long jarg3, IntVector jarg3_) {
    EngineHandles.<EngineOverview.Expenses>get(jarg1).load(EngineHandles.<List<Integer>>get(jarg2), EngineHandles.<List<Integer>>get(jarg3));
  }
  public final static long OverviewExpenseHelper_GetReportFilterForTranReport__SWIG_1(long jarg1, OverviewExpenseHelper jarg1_, int jarg2) {
    return EngineHandles.add(EngineReports.expenseTranFilter(EngineHandles.<EngineOverview.Expenses>get(jarg1), jarg2));
  }
  public final static void OverviewExpenseHelper_ResetFilter(long jarg1, OverviewExpenseHelper jarg1_) {
    EngineHandles.<EngineReport>get(jarg1).resetFilter();
  }
  /**
   * The header text built by EngineOverview.header for "Expenses".
   */
  public final static long OverviewExpenseHelper_GetHeaderStatic() {
    return EngineHandles.str(EngineOverview.header("Expenses"));
  }
  public final static boolean OverviewExpenseHelper_GetItem(long jarg1, OverviewExpenseHelper jarg1_, long jarg2, OverviewExpenseItem jarg2_, int jarg3) {
    return EngineHandles.<EngineOverview.Expenses>get(jarg1).item(EngineHandles.<EngineHandles.ItemData>get(jarg2), jarg3);
  }
  /**
   * DB_Open codes: 0 means the database opened without error, and 1 to 7 name the step that
   * failed.
   */
  public final static int DEBUG_STR_get() { return 0; }
  public final static int DB_ERROR_NONE_get() { return 0; }
  public final static int DB_ERROR_CREATE_get() { return 1; }
  public final static int DB_ERROR_UPGRADE_get() { return 2; }
  public final static int DB_ERROR_CUSTFUNC_get() { return 3; }
  public final static int DB_ERROR_OPEN_get() { return 4; }
  public final static int DB_ERROR_STRUCTURE_get() { return 5; }
  public final static int DB_ERROR_VERSION_get() { return 6; }
  public final static int DB_ERROR_DELETE_FILE_get() { return 7; }
  /**
   * Notification constants are plain ints. NOTIFY_SCHEDULED_PERIOD, 3, is the number of days
   * GetScheduledCount__SWIG_2 looks ahead.
   */
  public final static int NOTIFY_SCHEDULED_PERIOD_get() { return 3; }
  public final static int NOTIFY_TIME_DEFAULT_get() { return 9; }
  public final static int NOTIFY_TIME_SCHEDULED_TOMORROW_get() { return 18; }
  public final static int NOTIFY_TIME_REMIND_APP_CASH_get() { return 20; }

  /**
   * Returns 1, the value of PayeeEditHelper_VIEW_DESC, the only view bit this helper defines.
   */
  public final static int PayeeEditHelper_SetDesc(long jarg1, PayeeEditHelper jarg1_, long jarg2, Str jarg2_) {
    EngineHandles.<EngineTransactions.Payee>get(jarg1).desc = EngineHandles.text(jarg2);
    return 1;
  }
  /**
   * Finds the id for a payee description. The boolean is passed to EngineTransactions.descToId.
   */
  public final static int PayeeEditHelper_DescToId__SWIG_0(long jarg1, Str jarg1_, boolean jarg2) {
    return EngineTransactions.descToId(EngineHandles.text(jarg1), jarg2);
  }
  public final static void PayeeEditHelper_SetCatId(long jarg1, PayeeEditHelper jarg1_, int jarg2) {
    EngineHandles.<EngineTransactions.Payee>get(jarg1).catId = jarg2;
  }
  /**
   * Saves and returns an int code from the PayeeEditHelper_ERROR_ set.
   */
  public final static int PayeeEditHelper_Save(long jarg1, PayeeEditHelper jarg1_) {
    return EngineTransactions.savePayee(EngineHandles.<EngineTransactions.Payee>get(jarg1));
  }
  public final static int PayeeEditHelper_GetId(long jarg1, PayeeEditHelper jarg1_) {
    return EngineHandles.<EngineTransactions.Payee>get(jarg1).id;
  }
  /**
   * Starting a new payee only resets the id to 0. The description and category already in the
   * object stay until they are set again.
   */
  public final static int PayeeEditHelper_StartNew(long jarg1, PayeeEditHelper jarg1_) {
    EngineHandles.<EngineTransactions.Payee>get(jarg1).id = 0;
    return EngineTransactions.ERROR_NONE;
  }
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
  /**
   * Period_ALL is type 0.
   */
  public final static int Period_ALL_get() { return 0; }
  /**
   * The value getters and the real-date getters both read range(): element 0 is the start and
   * element 1 the end.
   */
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
  /**
   * Formats a from/to pair as period text without needing a Period object.
   */
  public final static long Period_PeriodToStr__SWIG_1(long jarg1, long jarg2) {
    return EngineHandles.str(EngineLocal.periodToStr(jarg1, jarg2));
  }
  /**
   * Overview groups are ItemData objects. As in AccGroupItem, the icon is the type field.
   */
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
  /**
   * The indent level of an expense row, stored in ItemData.level.
   */
  public final static int OverviewExpenseItem_level_get(long jarg1, OverviewExpenseItem jarg1_) {
    return EngineHandles.<EngineHandles.ItemData>get(jarg1).level;
  }
  /**
   * The raw amount value, next to the lent text form in amount_get.
   */
  public final static long OverviewExpenseItem_amount_val_get(long jarg1, OverviewExpenseItem jarg1_) {
    return EngineHandles.<EngineHandles.ItemData>get(jarg1).amount.val;
  }
  public final static void OverviewHelper_GetTotalBalance(long jarg1, Amount jarg1_) {
    EngineHandles.<EngineHandles.AmountData>get(jarg1).set(EngineOverview.totalBalance(), EngineOverview.defaultCurr());
  }
  /**
   * The first Amount gets the sum of both parts and the other two get each part. For 5000 and
   * -3000 the outputs are 2000, 5000 and -3000, all in the default currency.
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
  /**
   * The budget progress figure for the current month, from EngineOverview.monthProgress.
   */
  public final static int OverviewHelper_GetBudgetProgress() {
    return EngineOverview.monthProgress();
  }
  public final static int OverviewHelper_GetBudgetOverrunCount() {
    return EngineOverview.budgetOverrunCount();
  }
  public final static long OverviewHelper_GetBudgetHeader() {
    return EngineHandles.str(EngineOverview.header("Budget"));
  }
  /**
   * Fills the caller's BudgetData for the overview's budget row.
   */
  public final static void OverviewHelper_GetBudgetItem(long jarg1, BudgetListItem jarg1_) {
    EngineOverview.budgetItem(EngineHandles.<EngineOverview.BudgetData>get(jarg1));
  }
  public final static void OverviewHelper_GetGroupItem(long jarg1, OverviewGroup jarg1_, int jarg2) {
    EngineOverview.group(EngineHandles.<EngineHandles.ItemData>get(jarg1), jarg2);
  }
  /**
   * Appends the keys of EngineOverview.groups() in that map's iteration order.
   */
  public final static void OverviewHelper_GetGroupList(long jarg1, IntVector jarg2) {
    EngineHandles.<List<Integer>>get(jarg1).addAll(EngineOverview.groups().keySet());
  }
  public final static void OverviewHelper_GetBudgetGroupList(long jarg1, IntVector jarg2) {
    EngineHandles.<List<Integer>>get(jarg1).addAll(EngineBudgets.groups());
  }
  public final static long OverviewHelper_GetBudgetGroupDesc(int jarg1) {
    return EngineHandles.str(EngineBudgets.groupDesc(jarg1));
  }
  /**
   * The default budget group id, read through EngineOverview. SetBudgetDefaultGroup below writes
   * it through EngineBudgets.
   */
  public final static int OverviewHelper_GetBudgetDefaultGroup() {
    return EngineOverview.budgetGroup();
  }
  public final static void OverviewHelper_SetBudgetDefaultGroup(int jarg1) {
    EngineBudgets.setDefaultGroup(jarg1);
  }
  /**
   * Writes the period text for jarg2 to jarg3 into the Str and returns how many scheduled items
   * fall in that range.
   */
  public final static int OverviewHelper_GetScheduledCount__SWIG_0(long jarg1, Str jarg1_, long jarg2, long jarg3) {
    EngineHandles.setText(jarg1, EngineLocal.periodToStr(jarg2, jarg3));
    return EngineOverview.scheduledCount(jarg2, jarg3);
  }
  public final static int OverviewHelper_GetScheduledCount__SWIG_2(long jarg1, Str jarg1_) {
    // The end is the last millisecond of the third day after today: the day's start plus (3 + 1)
    // days minus 1 ms, with 3 coming from NOTIFY_SCHEDULED_PERIOD.
    long to = EngineLocal.dayStart(PlatformHelper.getLocalTime()) + (NOTIFY_SCHEDULED_PERIOD_get() + 1) * EngineLocal.DAY - 1;
    EngineHandles.setText(jarg1, EngineLocal.formatStr(EngineLocal.str("until %1$s"), EngineLocal.formatDateShort(to)));
    // Starting at Long.MIN_VALUE counts every earlier item as well, so overdue items are included.
    return EngineOverview.scheduledCount(Long.MIN_VALUE, to);
  }
  public final static boolean PayeeListHelper_GetItem(long jarg1, PayeeListItem jarg1_, long jarg2, int jarg3) {
    return EngineTransactions.payeeItem(EngineHandles.<EngineHandles.ItemData>get(jarg1), jarg3);
  }
  /**
   * Fills the caller's vector with payees matching the text. Whether the list is cleared first is
   * up to EngineTransactions.payeeList.
   */
  public final static void PayeeListHelper_GetList__SWIG_0(long jarg1, IntVector jarg2, long jarg3, Str jarg3_) {
    EngineTransactions.payeeList(EngineHandles.<List<Integer>>get(jarg1), EngineHandles.text(jarg3));
  }
  /**
   * Payee list field bits: desc1 1, desc2 2.
   */
  public final static long PayeeListHelper_F_DESC1_get() { return 1L; }
  public final static long PayeeListHelper_F_DESC2_get() { return 2L; }
  public final static long PayeeListHelper_F_ALL_get() { return 0xFFFFFFFFL; }
  public final static int PayeeListItem_id_get(long jarg1, PayeeListItem jarg1_) {
    return EngineHandles.<EngineHandles.ItemData>get(jarg1).id;
  }
  public final static long PayeeListItem_desc1_get(long jarg1, PayeeListItem jarg1_) {
    return EngineHandles.ref(EngineHandles.<EngineHandles.ItemData>get(jarg1).desc1);
  }
  public final static long PayeeListItem_desc2_get(long jarg1, PayeeListItem jarg1_) {
    return EngineHandles.ref(EngineHandles.<EngineHandles.ItemData>get(jarg1).desc2);
  }
  public final static long PayeeListItem_amount_get(long jarg1, PayeeListItem jarg1_) {
    return EngineHandles.ref(EngineHandles.<EngineHandles.ItemData>get(jarg1).amount.str);
  }
  public final static boolean PayeeListItem_amount_negative_get(long jarg1, PayeeListItem jarg1_) {
    return EngineHandles.<EngineHandles.ItemData>get(jarg1).amount.negative;
  }
  /**
   * Plan field bits; more follow further down. F_ALL is the low 32 bits set.
   */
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
  /**
   * Plan edits operate on the EnginePlans.Edit registered by new_PlanEditHelper.
   */
  public final static int PlanEditHelper_GetId(long jarg1, PlanEditHelper jarg1_) {
    return EngineHandles.<EnginePlans.Edit>get(jarg1).id;
  }
  public final static long PlanEditHelper_GetDateStr(long jarg1, PlanEditHelper jarg1_) {
    return EngineHandles.str(EngineLocal.formatDateShort(EngineHandles.<EnginePlans.Edit>get(jarg1).date));
  }
  public final static long PlanEditHelper_GetDate(long jarg1, PlanEditHelper jarg1_) {
    return EngineHandles.<EnginePlans.Edit>get(jarg1).date;
  }
  public final static long PlanEditHelper_GetDateEndStr(long jarg1, PlanEditHelper jarg1_) {
    // An end date of 0 means the plan has no end; it is shown as the localized "No end date".
    long end = EngineHandles.<EnginePlans.Edit>get(jarg1).dateEnd;
    return EngineHandles.str(end == 0 ? EngineLocal.str("No end date") : EngineLocal.formatDateShort(end));
  }
  public final static long PlanEditHelper_GetDateEnd(long jarg1, PlanEditHelper jarg1_) {
    return EngineHandles.<EnginePlans.Edit>get(jarg1).dateEnd;
  }
  /**
   * Formats the magnitude of the amount and passes the inverse of jarg2 as the fourth flag. Called
   * with false, it therefore matches the one-argument overload below, which passes true.
   */
  public final static long PlanEditHelper_GetAmountStr__SWIG_0(long jarg1, PlanEditHelper jarg1_, boolean jarg2) {
    EnginePlans.Edit e = EngineHandles.<EnginePlans.Edit>get(jarg1);
    return EngineHandles.str(EngineLocal.formatCurrency(Math.abs(e.amount), e.currId, false, !jarg2, false));
  }
  public final static long PlanEditHelper_GetAmountStr__SWIG_1(long jarg1, PlanEditHelper jarg1_) {
    EnginePlans.Edit e = EngineHandles.<EnginePlans.Edit>get(jarg1);
    return EngineHandles.str(EngineLocal.formatCurrency(Math.abs(e.amount), e.currId, false, true, false));
  }
  public final static long PlanEditHelper_GetAmount(long jarg1, PlanEditHelper jarg1_) {
    return EngineHandles.<EnginePlans.Edit>get(jarg1).amount;
  }
  public final static long PlanEditHelper_GetNote(long jarg1, PlanEditHelper jarg1_) {
    return EngineHandles.str(EngineHandles.<EnginePlans.Edit>get(jarg1).note);
  }
  /**
   * The payee id is turned into text by EnginePlans.payeeStr.
   */
  public final static long PlanEditHelper_GetPayeeStr(long jarg1, PlanEditHelper jarg1_) {
    return EngineHandles.str(EnginePlans.payeeStr(EngineHandles.<EnginePlans.Edit>get(jarg1).payeeId));
  }
  public final static int PlanEditHelper_GetPayeeId(long jarg1, PlanEditHelper jarg1_) {
    return EngineHandles.<EnginePlans.Edit>get(jarg1).payeeId;
  }
  public final static long PlanEditHelper_GetNumber(long jarg1, PlanEditHelper jarg1_) {
    return EngineHandles.str(EngineHandles.<EnginePlans.Edit>get(jarg1).number);
  }
  /**
   * Joins the plan's tag ids into one display string.
   */
  public final static long PlanEditHelper_GetTagStr(long jarg1, PlanEditHelper jarg1_) {
    return EngineHandles.str(EnginePlans.tagStr(EngineHandles.<EnginePlans.Edit>get(jarg1).tags));
  }
  public final static long PlanEditHelper_GetCatStr(long jarg1, PlanEditHelper jarg1_) {
    return EngineHandles.str(EnginePlans.catStr(EngineHandles.<EnginePlans.Edit>get(jarg1).catId));
  }
  public final static int PlanEditHelper_GetCatId(long jarg1, PlanEditHelper jarg1_) {
    return EngineHandles.<EnginePlans.Edit>get(jarg1).catId;
  }
  public final static int PlanEditHelper_GetProjId(long jarg1, PlanEditHelper jarg1_) {
    return EngineHandles.<EnginePlans.Edit>get(jarg1).projId;
  }
  public final static long PlanEditHelper_GetProjStr(long jarg1, PlanEditHelper jarg1_) {
    return EngineHandles.str(EnginePlans.projStr(EngineHandles.<EnginePlans.Edit>get(jarg1).projId));
  }
  public final static long PlanEditHelper_GetAccStr(long jarg1, PlanEditHelper jarg1_) {
    return EngineHandles.str(EnginePlans.accStr(EngineHandles.<EnginePlans.Edit>get(jarg1).accId));
  }
  public final static int PlanEditHelper_GetAccId(long jarg1, PlanEditHelper jarg1_) {
    return EngineHandles.<EnginePlans.Edit>get(jarg1).accId;
  }
  public final static int PlanEditHelper_GetRepeatCount(long jarg1, PlanEditHelper jarg1_) {
    return EngineHandles.<EnginePlans.Edit>get(jarg1).repeatCount;
  }
  /**
   * The repeat text depends on both the type and the count, e.g. for a type that repeats every n
   * days.
   */
  public final static long PlanEditHelper_GetRepeatTypeStr(long jarg1, PlanEditHelper jarg1_) {
    EnginePlans.Edit e = EngineHandles.<EnginePlans.Edit>get(jarg1);
    return EngineHandles.str(EnginePlans.repeatStr(e.repeatType, e.repeatCount));
  }
  public final static int PlanEditHelper_GetRepeatType(long jarg1, PlanEditHelper jarg1_) {
    return EngineHandles.<EnginePlans.Edit>get(jarg1).repeatType;
  }
  /**
   * Returns 0x9, which is VIEW_ACCOUNT 1 | VIEW_AMOUNT 8, since setAcc can change what the amount
   * shows.
   */
  public final static int PlanEditHelper_SetAccId(long jarg1, PlanEditHelper jarg1_, int jarg2) {
    EnginePlans.setAcc(EngineHandles.<EnginePlans.Edit>get(jarg1), jarg2);
    return 0x9;
  }
  /**
   * Empty when there are no splits or the splits add up exactly. Otherwise it is the localized
   * question with the remainder formatted, signed, in the plan's currency.
   */
  public final static long PlanEditHelper_GetMsgCorrectAmount(long jarg1, PlanEditHelper jarg1_) {
    EnginePlans.Edit e = EngineHandles.<EnginePlans.Edit>get(jarg1);
    return EngineHandles.str(e.splits.isEmpty() || EnginePlans.splitRest(e) == 0 ? "" : EngineLocal.formatStr(EngineLocal.str("The parts do not add up to the amount: %1$s left. Correct the amount?"),
        EngineLocal.formatCurrency(EnginePlans.splitRest(e), e.currId, true, true, false)));
  }
  /**
   * Subtracts the split remainder from the amount so that the parts add up: an amount of 10000
   * with a remainder of 500 becomes 9500. Returns 0x408, VIEW_SPLIT | VIEW_AMOUNT.
   */
  public final static int PlanEditHelper_CorrectPlanSplitAmount(long jarg1, PlanEditHelper jarg1_) {
    EnginePlans.Edit e = EngineHandles.<EnginePlans.Edit>get(jarg1);
    e.amount -= EnginePlans.splitRest(e);
    return 0x408;
  }
  public final static int PlanEditHelper_CtlGetActiveType(long jarg1, PlanEditHelper jarg1_) {
    return EngineHandles.<EnginePlans.Edit>get(jarg1).type;
  }
  /**
   * The type is set first, then the current amount is passed back through setAmount, so the stored
   * amount can follow the new type.
   */
  public final static void PlanEditHelper_CtlSetActiveType(long jarg1, PlanEditHelper jarg1_, int jarg2) {
    EnginePlans.Edit e = EngineHandles.<EnginePlans.Edit>get(jarg1);
    e.type = jarg2;
    EnginePlans.setAmount(e, e.amount);
  }
  /**
   * The main account field is always visible; the second account field only for transfers.
   */
  public final static boolean PlanEditHelper_CtlIsAccountVisible(long jarg1, PlanEditHelper jarg1_, boolean jarg2) {
    return jarg2 || EngineHandles.<EnginePlans.Edit>get(jarg1).type == EnginePlans.TYPE_TRANSFER;
  }
  /**
   * jarg2 selects the main account when true and the transfer account when false. The same flag is
   * used by the other Ctl account methods.
   */
  public final static int PlanEditHelper_CtlGetAccountId(long jarg1, PlanEditHelper jarg1_, boolean jarg2) {
    return jarg2 ? EngineHandles.<EnginePlans.Edit>get(jarg1).accId : EngineHandles.<EnginePlans.Edit>get(jarg1).transferAcc;
  }
  public final static long PlanEditHelper_CtlGetAccountStr(long jarg1, PlanEditHelper jarg1_, boolean jarg2) {
    return EngineHandles.str(EnginePlans.accStr(jarg2 ? EngineHandles.<EnginePlans.Edit>get(jarg1).accId : EngineHandles.<EnginePlans.Edit>get(jarg1).transferAcc));
  }
  /**
   * Every type except income shows as negative, transfers included.
   */
  public final static boolean PlanEditHelper_CtlIsAmountNegative(long jarg1, PlanEditHelper jarg1_) {
    return EngineHandles.<EnginePlans.Edit>get(jarg1).type != EnginePlans.TYPE_INCOME;
  }
  /**
   * Returns the magnitude, since the sign is shown separately by CtlIsAmountNegative.
   */
  public final static long PlanEditHelper_CtlGetAmount(long jarg1, PlanEditHelper jarg1_) {
    return Math.abs(EngineHandles.<EnginePlans.Edit>get(jarg1).amount);
  }
  public final static void PlanEditHelper_CtlSetAmount(long jarg1, PlanEditHelper jarg1_, long jarg2) {
    EnginePlans.setAmount(EngineHandles.<EnginePlans.Edit>get(jarg1), jarg2);
  }
  /**
   * Setting the main account goes through setAcc, while the transfer account is a plain field
   * write.
   */
  public final static void PlanEditHelper_CtlSetAccount(long jarg1, PlanEditHelper jarg1_, int jarg2, boolean jarg3) {
    if (jarg3)
      EnginePlans.setAcc(EngineHandles.<EnginePlans.Edit>get(jarg1), jarg2);
    else
      EngineHandles.<EnginePlans.Edit>get(jarg1).transferAcc = jarg2;
  }
  /**
   * Account groups for the picker: no text filter, the flag true and manual sort.
   */
  public final static void PlanEditHelper_CtlGetAccGroupList(long jarg1, PlanEditHelper jarg1_, long jarg2, IntVector jarg2_, boolean jarg3) {
    EngineHandles.<List<Integer>>get(jarg2).addAll(EngineAccounts.groups("", true, AccGroupListHelper.sortManual));
  }
  /**
   * Accounts of group jarg3 with the text filter, in manual order, with the flag true.
   */
  public final static void PlanEditHelper_CtlGetAccList__SWIG_0(long jarg1, PlanEditHelper jarg1_, long jarg2, IntVector jarg2_, int jarg3, boolean jarg4, long jarg5, Str jarg5_) {
    EngineHandles.<List<Integer>>get(jarg2).addAll(EngineAccounts.groupAccounts(jarg3, EngineHandles.text(jarg5), AccGroupListHelper.sortManual, true));
  }
  public final static int PlanEditHelper_CtlGetAmountCurr(long jarg1, PlanEditHelper jarg1_) {
    return EngineHandles.<EnginePlans.Edit>get(jarg1).currId;
  }
  /**
   * Share controls are never shown for plans and are always reported as disabled.
   */
  public final static boolean PlanEditHelper_CtlShareShow(long jarg1, PlanEditHelper jarg1_) {
    return false;
  }
  public final static boolean PlanEditHelper_CtlShareDisabled(long jarg1, PlanEditHelper jarg1_) {
    return true;
  }
  public final static boolean PlanEditHelper_GetAccListItem(long jarg1, PlanEditHelper jarg1_, long jarg2, AccListItem jarg2_, int jarg3) {
    return EngineAccounts.item(EngineHandles.<EngineHandles.ItemData>get(jarg2), jarg3);
  }
  public final static boolean PlanEditHelper_GetCatListItem(long jarg1, PlanEditHelper jarg1_, long jarg2, CatListItem jarg2_, long jarg3, int jarg4) {
    return EngineDictionaries.item(true, EngineDictionaries.item(jarg2), jarg4, "No category");
  }
  public final static boolean PlanEditHelper_GetPayeeListItem(long jarg1, PlanEditHelper jarg1_, long jarg2, PayeeListItem jarg2_, long jarg3, int jarg4) {
    return EngineTransactions.payeeItem(EngineHandles.<EngineHandles.ItemData>get(jarg2), jarg4);
  }
  public final static boolean PlanEditHelper_GetProjListItem(long jarg1, PlanEditHelper jarg1_, long jarg2, ProjListItem jarg2_, long jarg3, int jarg4) {
    return EngineDictionaries.item(false, EngineDictionaries.item(jarg2), jarg4, "No project");
  }
  public final static boolean PlanEditHelper_GetTagListItem(long jarg1, PlanEditHelper jarg1_, long jarg2, TagListItem jarg2_, int jarg3) {
    return EngineDictionaries.tag(EngineDictionaries.item(jarg2), jarg3);
  }
  /**
   * Transfer items are filled by the same code as TransferHelper_GetItem, which sets the id and
   * reads the account's description.
   */
  public final static boolean PlanEditHelper_GetTransferListItem(long jarg1, PlanEditHelper jarg1_, long jarg2, TransferItem jarg2_, int jarg3) {
    return TransferHelper_GetItem(jarg2, jarg2_, jarg3);
  }
  /**
   * Returns a new IntVector handle holding a copy of the tag ids.
   */
  public final static long PlanEditHelper_GetTagArr(long jarg1, PlanEditHelper jarg1_) {
    return EngineHandles.add(new ArrayList<Integer>(EngineHandles.<EnginePlans.Edit>get(jarg1).tags));
  }
  public final static boolean PlanEditHelper_GetAutoSave(long jarg1, PlanEditHelper jarg1_) {
    return EngineHandles.<EnginePlans.Edit>get(jarg1).autoSave;
  }
  public final static boolean PlanEditHelper_GetShared(long jarg1, PlanEditHelper jarg1_) {
    return EngineHandles.<EnginePlans.Edit>get(jarg1).shared;
  }
  public final static int PlanEditHelper_GetTransferAccId(long jarg1, PlanEditHelper jarg1_) {
    return EngineHandles.<EnginePlans.Edit>get(jarg1).transferAcc;
  }
  /**
   * The plan's own account is taken out of the transfer targets. Integer.valueOf makes remove act
   * on the value rather than on an index, and only the first match is removed.
   */
  public final static void PlanEditHelper_GetTransferList__SWIG_0(long jarg1, PlanEditHelper jarg1_, long jarg2, IntVector jarg2_, long jarg3, Str jarg3_, boolean jarg4) {
    List<Integer> ids = EngineBudgets.transfers(EngineHandles.text(jarg3));
    ids.remove(Integer.valueOf(EngineHandles.<EnginePlans.Edit>get(jarg1).accId));
    EngineHandles.<List<Integer>>get(jarg2).addAll(ids);
  }
  /**
   * Split getters index the splits by jarg2, valid from 0 to GetSplitCount minus 1.
   */
  public final static int PlanEditHelper_GetSplitCount(long jarg1, PlanEditHelper jarg1_) {
    return EngineHandles.<EnginePlans.Edit>get(jarg1).splits.size();
  }
  public final static int PlanEditHelper_GetSplitCatId(long jarg1, PlanEditHelper jarg1_, int jarg2) {
    return EngineHandles.<EnginePlans.Edit>get(jarg1).splits.get(jarg2).catId;
  }
  public final static int PlanEditHelper_GetSplitTransferAccId(long jarg1, PlanEditHelper jarg1_, int jarg2) {
    return EngineHandles.<EnginePlans.Edit>get(jarg1).splits.get(jarg2).transferAcc;
  }
  public final static long PlanEditHelper_GetSplitTransferAccStr(long jarg1, PlanEditHelper jarg1_, int jarg2) {
    return EngineHandles.str(EnginePlans.accStr(EngineHandles.<EnginePlans.Edit>get(jarg1).splits.get(jarg2).transferAcc));
  }
  public final static long PlanEditHelper_GetSplitAmount(long jarg1, PlanEditHelper jarg1_, int jarg2) {
    return EngineHandles.<EnginePlans.Edit>get(jarg1).splits.get(jarg2).amount;
  }
  public final static long PlanEditHelper_GetSplitProjStr(long jarg1, PlanEditHelper jarg1_, int jarg2) {
    return EngineHandles.str(EnginePlans.projStr(EngineHandles.<EnginePlans.Edit>get(jarg1).splits.get(jarg2).projId));
  }
  public final static long PlanEditHelper_GetSplitNote(long jarg1, PlanEditHelper jarg1_, int jarg2) {
    return EngineHandles.str(EngineHandles.<EnginePlans.Edit>get(jarg1).splits.get(jarg2).note);
  }
  /**
   * Formats the split's magnitude in the plan's currency. IsSplitAmountNegative gives the sign.
   */
  public final static long PlanEditHelper_GetSplitAmountStr(long jarg1, PlanEditHelper jarg1_, int jarg2) {
    return EngineHandles.str(EngineLocal.formatCurrency(Math.abs(EngineHandles.<EnginePlans.Edit>get(jarg1).splits.get(jarg2).amount), EngineHandles.<EnginePlans.Edit>get(jarg1).currId, false, true, false));
  }
  /**
   * The remainder not yet assigned to any split, formatted with its sign.
   */
  public final static long PlanEditHelper_GetSplitUnassignedAmountStr(long jarg1, PlanEditHelper jarg1_) {
    EnginePlans.Edit e = EngineHandles.<EnginePlans.Edit>get(jarg1);
    return EngineHandles.str(EngineLocal.formatCurrency(EnginePlans.splitRest(e), e.currId, true, true, false));
  }
  public final static long PlanEditHelper_GetSplitCatStr(long jarg1, PlanEditHelper jarg1_, int jarg2) {
    return EngineHandles.str(EnginePlans.catStr(EngineHandles.<EnginePlans.Edit>get(jarg1).splits.get(jarg2).catId));
  }
  public final static boolean PlanEditHelper_IsSplit(long jarg1, PlanEditHelper jarg1_) {
    return !EngineHandles.<EnginePlans.Edit>get(jarg1).splits.isEmpty();
  }
  public final static boolean PlanEditHelper_IsTransfer(long jarg1, PlanEditHelper jarg1_) {
    return EngineHandles.<EnginePlans.Edit>get(jarg1).type == EnginePlans.TYPE_TRANSFER;
  }
  public final static boolean PlanEditHelper_IsAmountNegative(long jarg1, PlanEditHelper jarg1_) {
    return EngineHandles.<EnginePlans.Edit>get(jarg1).amount < 0;
  }
  /**
   * A split counts as a transfer when its transferAcc is positive.
   */
  public final static boolean PlanEditHelper_IsSplitTransfer(long jarg1, PlanEditHelper jarg1_, int jarg2) {
    return EngineHandles.<EnginePlans.Edit>get(jarg1).splits.get(jarg2).transferAcc > 0;
  }
  public final static boolean PlanEditHelper_IsSplitAmountNegative(long jarg1, PlanEditHelper jarg1_, int jarg2) {
    return EngineHandles.<EnginePlans.Edit>get(jarg1).splits.get(jarg2).amount < 0;
  }
  public final static int PlanEditHelper_GetCurrId(long jarg1, PlanEditHelper jarg1_) {
    return EngineHandles.<EnginePlans.Edit>get(jarg1).currId;
  }
  /**
   * Set by StartView. Once set, nothing here clears it again.
   */
  public final static boolean PlanEditHelper_IsReadOnly(long jarg1, PlanEditHelper jarg1_) {
    return EngineHandles.<EnginePlans.Edit>get(jarg1).readOnly;
  }
  public final static boolean PlanEditHelper_IsNew(long jarg1, PlanEditHelper jarg1_) {
    return EngineHandles.<EnginePlans.Edit>get(jarg1).id == 0;
  }
  public final static void PlanEditHelper_GetPayeeList__SWIG_0(long jarg1, PlanEditHelper jarg1_, long jarg2, IntVector jarg2_, long jarg3, Str jarg3_) {
    EngineTransactions.payeeList(EngineHandles.<List<Integer>>get(jarg2), EngineHandles.text(jarg3));
  }
  /**
   * Projects start with 0, the "No project" entry, followed by the whole project tree filtered by
   * the text.
   */
  public final static void PlanEditHelper_GetProjList__SWIG_0(long jarg1, PlanEditHelper jarg1_, long jarg2, IntVector jarg2_, long jarg3, Str jarg3_) {
    EngineHandles.<List<Integer>>get(jarg2).add(0);
    EngineHandles.<List<Integer>>get(jarg2).addAll(EngineDictionaries.tree(false, 0, EngineHandles.text(jarg3), 0));
  }
  public final static void PlanEditHelper_GetTagList__SWIG_0(long jarg1, PlanEditHelper jarg1_, long jarg2, IntVector jarg2_, long jarg3, Str jarg3_) {
    EngineHandles.<List<Integer>>get(jarg2).addAll(EngineDictionaries.tags(EngineHandles.text(jarg3)));
  }
  /**
   * Offers every repeat code from 0 up to EnginePlans.TWO_YEAR inclusive, in numeric order.
   */
  public final static void PlanEditHelper_GetRepeatTypeList__SWIG_1(long jarg1, PlanEditHelper jarg1_, long jarg2, IntVector jarg2_) {
    for (int i = 0; i <= EnginePlans.TWO_YEAR; i++)
      EngineHandles.<List<Integer>>get(jarg2).add(i);
  }
  /**
   * Labels a repeat code on its own, with count 0, for the picker.
   */
  public final static long PlanEditHelper_GetRepeatTypeListItem(long jarg1, PlanEditHelper jarg1_, int jarg2) {
    return EngineHandles.str(EnginePlans.repeatStr(jarg2, 0));
  }
  public final static void PlanEditHelper_GetCatList__SWIG_0(long jarg1, PlanEditHelper jarg1_, long jarg2, IntVector jarg2_, int jarg3, long jarg4, Str jarg4_) {
    EngineHandles.<List<Integer>>get(jarg2).addAll(EngineDictionaries.tree(true, jarg3, EngineHandles.text(jarg4), 0));
  }
  /**
   * Every split change returns 0x400, VIEW_SPLIT.
   */
  public final static int PlanEditHelper_SetSplitProjId(long jarg1, PlanEditHelper jarg1_, int jarg2, int jarg3) {
    EngineHandles.<EnginePlans.Edit>get(jarg1).splits.get(jarg2).projId = jarg3;
    return 0x400;
  }
  public final static int PlanEditHelper_SetSplitNote(long jarg1, PlanEditHelper jarg1_, int jarg2, long jarg3, Str jarg3_) {
    EngineHandles.<EnginePlans.Edit>get(jarg1).splits.get(jarg2).note = EngineHandles.text(jarg3);
    return 0x400;
  }
  /**
   * EnginePlans.setSplitAmount applies the amount and returns the bits, since the remainder
   * changes too.
   */
  public final static int PlanEditHelper_SetSplitAmount(long jarg1, PlanEditHelper jarg1_, int jarg2, long jarg3) {
    return EnginePlans.setSplitAmount(EngineHandles.<EnginePlans.Edit>get(jarg1), jarg2, jarg3);
  }
  /**
   * A split is either a category or a transfer: setting the category clears transferAcc, and
   * SetSplitTransferAccId below clears catId.
   */
  public final static int PlanEditHelper_SetSplitCatId(long jarg1, PlanEditHelper jarg1_, int jarg2, int jarg3) {
    EngineHandles.<EnginePlans.Edit>get(jarg1).splits.get(jarg2).catId = jarg3;
    EngineHandles.<EnginePlans.Edit>get(jarg1).splits.get(jarg2).transferAcc = 0;
    return 0x400;
  }
  public final static int PlanEditHelper_SetSplitTransferAccId(long jarg1, PlanEditHelper jarg1_, int jarg2, int jarg3) {
    EngineHandles.<EnginePlans.Edit>get(jarg1).splits.get(jarg2).transferAcc = jarg3;
    EngineHandles.<EnginePlans.Edit>get(jarg1).splits.get(jarg2).catId = 0;
    return 0x400;
  }
  /**
   * Turns split mode on or off through EnginePlans, which returns the view bits.
   */
  public final static int PlanEditHelper_SetSplitMode(long jarg1, PlanEditHelper jarg1_, boolean jarg2) {
    return EnginePlans.setSplitMode(EngineHandles.<EnginePlans.Edit>get(jarg1), jarg2);
  }
  /**
   * The new split's amount is computed before it is added, so it takes the whole current remainder
   * and the list then adds up.
   */
  public final static int PlanEditHelper_AddSplit__SWIG_1(long jarg1, PlanEditHelper jarg1_) {
    EnginePlans.Edit e = EngineHandles.<EnginePlans.Edit>get(jarg1);
    EnginePlans.Split s = new EnginePlans.Split();
    s.amount = EnginePlans.splitRest(e);
    e.splits.add(s);
    return 0x400;
  }
  /**
   * Removes by position: remove with an int argument is List.remove(int index), not a removal by
   * value.
   */
  public final static int PlanEditHelper_DeleteSplit(long jarg1, PlanEditHelper jarg1_, int jarg2) {
    EngineHandles.<EnginePlans.Edit>get(jarg1).splits.remove(jarg2);
    return 0x400;
  }
  /**
   * 0 means the current state equals the state saved at load time, and 1 means something was
   * edited.
   */
  public final static int PlanEditHelper_DetectEditedFields(long jarg1, PlanEditHelper jarg1_) {
    EnginePlans.Edit e = EngineHandles.<EnginePlans.Edit>get(jarg1);
    return e.state().equals(e.loaded) ? 0 : 1;
  }
  /**
   * Category change: returns 0x20, VIEW_CATEGORY.
   */
  public final static int PlanEditHelper_SetCatId(long jarg1, PlanEditHelper jarg1_, int jarg2) {
    EngineHandles.<EnginePlans.Edit>get(jarg1).catId = jarg2;
    return 0x20;
  }
  /**
   * Project change: returns 0x80, VIEW_PROJECT.
   */
  public final static int PlanEditHelper_SetProjId(long jarg1, PlanEditHelper jarg1_, int jarg2) {
    EngineHandles.<EnginePlans.Edit>get(jarg1).projId = jarg2;
    return 0x80;
  }
  /**
   * Copies the ids, so later changes to the IntVector do not reach the plan. Returns 0x800,
   * VIEW_TAG.
   */
  public final static int PlanEditHelper_SetTagArr(long jarg1, PlanEditHelper jarg1_, long jarg2, IntVector jarg2_) {
    EngineHandles.<EnginePlans.Edit>get(jarg1).tags = new ArrayList<Integer>(EngineHandles.<List<Integer>>get(jarg2));
    return 0x800;
  }
  /**
   * Returns 0x40, VIEW_TRANSFER.
   */
  public final static int PlanEditHelper_SetTransferAccId(long jarg1, PlanEditHelper jarg1_, int jarg2) {
    EngineHandles.<EnginePlans.Edit>get(jarg1).transferAcc = jarg2;
    return 0x40;
  }
  /**
   * Returns 0x10000, VIEW_AUTOSAVE.
   */
  public final static int PlanEditHelper_SetAutoSave(long jarg1, PlanEditHelper jarg1_, boolean jarg2) {
    EngineHandles.<EnginePlans.Edit>get(jarg1).autoSave = jarg2;
    return 0x10000;
  }
  /**
   * Returns 0x80000, VIEW_SHARED.
   */
  public final static int PlanEditHelper_SetShared(long jarg1, PlanEditHelper jarg1_, boolean jarg2) {
    EngineHandles.<EnginePlans.Edit>get(jarg1).shared = jarg2;
    return 0x80000;
  }
  /**
   * The date is truncated to the start of its day before it is stored. Returns 0x2, VIEW_DATE.
   */
  public final static int PlanEditHelper_SetDate(long jarg1, PlanEditHelper jarg1_, long jarg2) {
    EngineHandles.<EnginePlans.Edit>get(jarg1).date = EngineLocal.dayStart(jarg2);
    return 0x2;
  }
  /**
   * 0 is kept as "no end date"; any other date is truncated to the start of its day. Returns
   * 0x8000, VIEW_DATE_END.
   */
  public final static int PlanEditHelper_SetDateEnd(long jarg1, PlanEditHelper jarg1_, long jarg2) {
    EngineHandles.<EnginePlans.Edit>get(jarg1).dateEnd = jarg2 == 0 ? 0 : EngineLocal.dayStart(jarg2);
    return 0x8000;
  }
  /**
   * The amount is stored as given, sign included. Returns 0x8, VIEW_AMOUNT.
   */
  public final static int PlanEditHelper_SetAmount(long jarg1, PlanEditHelper jarg1_, long jarg2) {
    EngineHandles.<EnginePlans.Edit>get(jarg1).amount = jarg2;
    return 0x8;
  }
  /**
   * Returns 0x10, VIEW_NOTE.
   */
  public final static int PlanEditHelper_SetNote(long jarg1, PlanEditHelper jarg1_, long jarg2, Str jarg2_) {
    EngineHandles.<EnginePlans.Edit>get(jarg1).note = EngineHandles.text(jarg2);
    return 0x10;
  }
  /**
   * Returns 0x4, VIEW_PAYEE.
   */
  public final static int PlanEditHelper_SetPayeeId(long jarg1, PlanEditHelper jarg1_, int jarg2, boolean jarg3) {
    EngineHandles.<EnginePlans.Edit>get(jarg1).payeeId = jarg2;
    return 0x4;
  }
  /**
   * Returns 0x200, VIEW_NUMBER.
   */
  public final static int PlanEditHelper_SetNumber(long jarg1, PlanEditHelper jarg1_, long jarg2, Str jarg2_) {
    EngineHandles.<EnginePlans.Edit>get(jarg1).number = EngineHandles.text(jarg2);
    return 0x200;
  }
  /**
   * Returns 0x4000, VIEW_REPEAT_COUNT.
   */
  public final static int PlanEditHelper_SetRepeatCount(long jarg1, PlanEditHelper jarg1_, int jarg2) {
    EngineHandles.<EnginePlans.Edit>get(jarg1).repeatCount = jarg2;
    return 0x4000;
  }
  /**
   * Returns 0x6000, VIEW_REPEAT_TYPE 0x2000 | VIEW_REPEAT_COUNT 0x4000, since the count's meaning
   * follows the type.
   */
  public final static int PlanEditHelper_SetRepeatType(long jarg1, PlanEditHelper jarg1_, int jarg2) {
    EngineHandles.<EnginePlans.Edit>get(jarg1).repeatType = jarg2;
    return 0x6000;
  }
  /**
   * A failed load is reported as code 2, PlanEditHelper_ERROR_LOAD_DATABASE.
   */
  public final static boolean PlanEditHelper_StartEdit(long jarg1, PlanEditHelper jarg1_, int jarg2, long jarg3, ErrorInfo jarg3_) {
    if (EnginePlans.load(EngineHandles.<EnginePlans.Edit>get(jarg1), jarg2))
      return true;
    EnginePlans.error(jarg3, 2);
    return false;
  }
  /**
   * Clones by loading plan jarg2 and zeroing the id, so Save creates a new plan. If loading fails,
   * it reports code 2 and leaves the id as the load left it.
   */
  public final static boolean PlanEditHelper_StartClone(long jarg1, PlanEditHelper jarg1_, int jarg2, long jarg3, ErrorInfo jarg3_) {
    EnginePlans.Edit e = EngineHandles.<EnginePlans.Edit>get(jarg1);
    if (!EnginePlans.load(e, jarg2)) {
      EnginePlans.error(jarg3, 2);
      return false;
    }
    e.id = 0;
    return true;
  }
  /**
   * The shorter overloads below pass 0 for the arguments they lack. All three report success.
   */
  public final static boolean PlanEditHelper_StartNew__SWIG_0(long jarg1, PlanEditHelper jarg1_, long jarg2, ErrorInfo jarg2_, int jarg3, long jarg4) {
    EnginePlans.startNew(EngineHandles.<EnginePlans.Edit>get(jarg1), jarg3, jarg4);
    return true;
  }
  public final static boolean PlanEditHelper_StartNew__SWIG_1(long jarg1, PlanEditHelper jarg1_, long jarg2, ErrorInfo jarg2_, int jarg3) {
    EnginePlans.startNew(EngineHandles.<EnginePlans.Edit>get(jarg1), jarg3, 0);
    return true;
  }
  public final static boolean PlanEditHelper_StartNew__SWIG_2(long jarg1, PlanEditHelper jarg1_, long jarg2, ErrorInfo jarg2_) {
    EnginePlans.startNew(EngineHandles.<EnginePlans.Edit>get(jarg1), 0, 0);
    return true;
  }
  /**
   * EnginePlans.error fills the ErrorInfo from save's code and gives the boolean result.
   */
  public final static boolean PlanEditHelper_Save(long jarg1, PlanEditHelper jarg1_, long jarg2, ErrorInfo jarg2_) {
    return EnginePlans.error(jarg2, EnginePlans.save(EngineHandles.<EnginePlans.Edit>get(jarg1)));
  }
  /**
   * A failed delete reports code 13, PlanEditHelper_ERROR_DELETE_ID_EMPTY, and success reports 0.
   */
  public final static boolean PlanEditHelper_Delete(int jarg1, long jarg2, ErrorInfo jarg2_) {
    return EnginePlans.error(jarg2, EnginePlans.delete(jarg1) ? 0 : 13);
  }
  /**
   * readOnly is set before loading, so it stays set even when the load fails.
   */
  public final static boolean PlanEditHelper_StartView(long jarg1, PlanEditHelper jarg1_, int jarg2) {
    EnginePlans.Edit e = EngineHandles.<EnginePlans.Edit>get(jarg1);
    e.readOnly = true;
    return EnginePlans.load(e, jarg2);
  }
  public final static int PlanEditHelper_CanDelete(int jarg1) {
    return EnginePlans.canDelete(jarg1);
  }
  /**
   * The literal bits the setters above return match these getters: 0x9 is ACCOUNT | AMOUNT, 0x408
   * is SPLIT | AMOUNT and 0x6000 is REPEAT_TYPE | REPEAT_COUNT.
   */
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
   * Plan types: INCOME 0, EXPENSE 1, TRANSFER 2, the same codes as TranEditHelper's.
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
   * Repeat codes run from 0 to 13 without gaps, declared here out of order. GetRepeatTypeList
   * offers 0 through EnginePlans.TWO_YEAR.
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
   * The same check as for categories, with false for projects. jarg2 can receive one of the
   * Project_REASON_ codes.
   */
  public final static boolean ProjEditHelper_CanDelete(int jarg1, int[] jarg2) {
    return EngineDictionaries.canDelete(false, jarg1, jarg2);
  }
  /**
   * A failed delete passes 7 to EngineDictionaries.error together with false, the project flag.
   */
  public final static boolean ProjEditHelper_Delete(int jarg1, int jarg2, long jarg3, ErrorInfo jarg3_) {
    return EngineDictionaries.error(jarg3, EngineDictionaries.delete(false, jarg1, jarg2) ? 0 : 7, false);
  }
  /**
   * Project error codes 0 to 8, in a different order from the category codes.
   */
  public final static long ProjEditHelper_ERROR_DELETE_DATABASE_get() { return 1L; }
  public final static long ProjEditHelper_ERROR_DELETE_ID_EMPTY_get() { return 2L; }
  public final static long ProjEditHelper_ERROR_LOAD_DATABASE_get() { return 3L; }
  public final static long ProjEditHelper_ERROR_NONE_get() { return 0L; }
  public final static long ProjEditHelper_ERROR_SAVE_DATABASE_get() { return 4L; }
  public final static long ProjEditHelper_ERROR_SAVE_DESC_EMPTY_get() { return 5L; }
  public final static long ProjEditHelper_ERROR_SAVE_DESC_EXIST_get() { return 6L; }
  public final static long ProjEditHelper_ERROR_SAVE_WRONG_PARENT_get() { return 7L; }
  public final static long ProjEditHelper_ERROR_UNKNOWN_get() { return 8L; }
  public final static long ProjEditHelper_GetDesc(long jarg1, ProjEditHelper jarg1_) {
    return EngineHandles.str(EngineDictionaries.node(jarg1).desc.toString());
  }
  public final static long ProjEditHelper_GetFullDesc(long jarg1, ProjEditHelper jarg1_) {
    int parent = EngineDictionaries.node(jarg1).parentId;
    // Joins the parent's path and the description with Project.FULL_DESC_SEPARATOR. Parent "Home"
    // and desc "Garden" give "Home:Garden".
    return EngineHandles.str((parent > 0 ? EngineDictionaries.fullDesc(false, parent) + Project.FULL_DESC_SEPARATOR : "") + EngineDictionaries.node(jarg1).desc);
  }
  public final static int ProjEditHelper_GetId(long jarg1, ProjEditHelper jarg1_) {
    return EngineDictionaries.node(jarg1).id;
  }
  public final static int ProjEditHelper_GetParent(long jarg1, ProjEditHelper jarg1_) {
    return EngineDictionaries.node(jarg1).parentId;
  }
  public final static long ProjEditHelper_GetParentDesc(long jarg1, ProjEditHelper jarg1_) {
    int parent = EngineDictionaries.node(jarg1).parentId;
    // A parent id of 0 or less shows the localized "No parent".
    return EngineHandles.str(parent > 0 ? EngineDictionaries.fullDesc(false, parent) : EngineLocal.str("No parent"));
  }
  public final static boolean ProjEditHelper_GetProjListItem(long jarg1, ProjEditHelper jarg1_, long jarg2, ProjListItem jarg2_, long jarg3, int jarg4) {
    return EngineDictionaries.item(false, EngineDictionaries.item(jarg2), jarg4, "No parent");
  }
  /**
   * Puts 0 first as the "No parent" choice, then the project tree with the edited project's own id
   * as the last argument.
   */
  public final static void ProjEditHelper_GetProjList__SWIG_0(long jarg1, ProjEditHelper jarg1_, long jarg2, IntVector jarg2_, long jarg3, Str jarg3_) {
    EngineDictionaries.ids(jarg2).add(0);
    EngineDictionaries.ids(jarg2).addAll(EngineDictionaries.tree(false, 0, EngineHandles.text(jarg3), EngineDictionaries.node(jarg1).id));
  }
  public final static boolean ProjEditHelper_IsParentCorrect(long jarg1, ProjEditHelper jarg1_, int jarg2) {
    return EngineDictionaries.isParentCorrect(false, EngineDictionaries.node(jarg1), jarg2);
  }
  public final static boolean ProjEditHelper_Save(long jarg1, ProjEditHelper jarg1_, long jarg2, ErrorInfo jarg2_) {
    return EngineDictionaries.error(jarg2, EngineDictionaries.save(false, EngineDictionaries.node(jarg1)), false);
  }
  public final static int ProjEditHelper_SetDesc(long jarg1, ProjEditHelper jarg1_, long jarg2, Str jarg2_) {
    EngineDictionaries.node(jarg1).desc.setLength(0);
    EngineDictionaries.node(jarg1).desc.append(EngineHandles.text(jarg2));
    return (int) ProjEditHelper.VIEW_DESC;
  }
  /**
   * Unlike CatEditHelper_SetParent, this flags only the parent view, since projects have no type.
   */
  public final static int ProjEditHelper_SetParent(long jarg1, ProjEditHelper jarg1_, int jarg2) {
    EngineDictionaries.setParent(false, EngineDictionaries.node(jarg1), jarg2);
    return (int) ProjEditHelper.VIEW_PARENT;
  }
  public final static boolean ProjEditHelper_StartEdit(long jarg1, ProjEditHelper jarg1_, int jarg2, long jarg3, ErrorInfo jarg3_) {
    return EngineDictionaries.startEdit(false, EngineDictionaries.node(jarg1), jarg2, jarg3);
  }
  public final static boolean ProjEditHelper_StartNew(long jarg1, ProjEditHelper jarg1_, long jarg2, ErrorInfo jarg2_) {
    return EngineDictionaries.startNew(false, EngineDictionaries.node(jarg1), jarg2);
  }
  public final static long ProjEditHelper_VIEW_DESC_get() { return 1L; }
  public final static long ProjEditHelper_VIEW_PARENT_get() { return 2L; }
  public final static long ProjListHelper_F_ALL_get() { return 0xFFFFFFFFL; }
  public final static long ProjListHelper_F_DESC_get() { return 1L; }
  public final static long ProjListHelper_F_LEVEL_get() { return 4L; }
  public final static long ProjListHelper_F_PARENT_ID_get() { return 2L; }
  /**
   * The id-0 entry reads "No project" here, while the edit dialog labels it "No parent".
   */
  public final static boolean ProjListHelper_GetItem(long jarg1, ProjListItem jarg1_, long jarg2, int jarg3) {
    return EngineDictionaries.item(false, EngineDictionaries.item(jarg1), jarg3, "No project");
  }
  /**
   * The list starts with 0 so that "No project" can be picked.
   */
  public final static void ProjListHelper_GetList__SWIG_0(long jarg1, IntVector jarg1_, long jarg2, Str jarg2_) {
    EngineDictionaries.ids(jarg1).add(0);
    EngineDictionaries.ids(jarg1).addAll(EngineDictionaries.tree(false, 0, EngineHandles.text(jarg2), 0));
  }
  public final static long ProjListItem_desc_get(long jarg1, ProjListItem jarg1_) {
    return EngineHandles.ref(EngineHandles.<EngineHandles.ItemData>get(jarg1).desc1);
  }
  public final static int ProjListItem_id_get(long jarg1, ProjListItem jarg1_) {
    return EngineDictionaries.item(jarg1).id;
  }
  public final static int ProjListItem_level_get(long jarg1, ProjListItem jarg1_) {
    return EngineDictionaries.item(jarg1).level;
  }
  public final static int ProjListItem_parent_id_get(long jarg1, ProjListItem jarg1_) {
    return EngineDictionaries.item(jarg1).parentId;
  }
  public final static boolean ProjListItem_trial_restricted_get(long jarg1, ProjListItem jarg1_) {
    return EngineDictionaries.item(jarg1).restricted;
  }
  /**
   * The project path separator is also ':', the same as the category one.
   */
  public final static char Project_FULL_DESC_SEPARATOR_get() { return ':'; }
  public final static long Project_F_ALL_get() { return 0xFFFFFFFFL; }
  public final static long Project_F_DESC_get() { return 1L; }
  public final static long Project_F_FULL_DESC_get() { return 2L; }
  public final static long Project_F_GUID_get() { return 4L; }
  public final static long Project_F_ID_get() { return 8L; }
  public final static long Project_F_LEVEL_get() { return 0x10L; }
  public final static long Project_F_PARENT_ID_get() { return 0x20L; }
  /**
   * Reasons a project cannot be deleted: 1 it does not exist, 2 it has children, 3 share
   * permission.
   */
  public final static long Project_REASON_DONT_EXIST_get() { return 1L; }
  public final static long Project_REASON_HAS_CHILDS_get() { return 2L; }
  public final static long Project_REASON_SHARE_PERMISSION_get() { return 3L; }
  public final static long Project_SORT_FULL_DESC_get() { return 1L; }
  public final static long Project_SORT_LEVEL_get() { return 2L; }
  /**
   * Registration levels: TRIAL 0, PREMIUM 1, PERSONAL 2, PRO 3, BANK 4.
   */
  public final static int REG_BANK_get() { return 4; }
  public final static int REG_PERSONAL_get() { return 2; }
  public final static int REG_PREMIUM_get() { return 1; }
  public final static int REG_PRO_get() { return 3; }
  public final static int REG_TRIAL_get() { return 0; }
  /**
   * Each record slot gets a copy of the given RegRecord, or null for handle 0, through regRecord
   * above.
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
  /**
   * Passes the purchase to EngineReg and writes the text it returns into the Str jarg4.
   */
  public final static void RegHelper_AppPurchase(int jarg1, long jarg2, long jarg3, Str jarg3_, long jarg4, Str jarg4_) {
    EngineHandles.setText(jarg4, EngineReg.purchase(jarg1, jarg2, EngineHandles.text(jarg3)));
  }
  /**
   * Applies the RegData and writes the text EngineReg returns into jarg2.
   */
  public final static void RegHelper_AppSetData(long jarg1, RegData jarg1_, long jarg2, Str jarg2_) {
    EngineHandles.setText(jarg2, EngineReg.setData(EngineHandles.<EngineReg.Data>get(jarg1)));
  }
  /** The registration server always refuses: nothing is sent and the Str stays empty. */
  public final static void RegHelper_AppUpdateToServer(long jarg1, Str jarg1_) {
  }
  /**
   * Fills the caller's RegInfo with the current end dates and the personal flag.
   */
  public final static void RegHelper_GetRegInfo(long jarg1, RegInfo jarg1_) {
    EngineReg.info(EngineHandles.<EngineReg.Info>get(jarg1));
  }
  /**
   * Asks whether currency jarg1 is restricted in trial mode.
   */
  public final static boolean RegHelper_IsCurrTrialRestricted(int jarg1) {
    return EngineAccounts.isCurrTrialRestricted(jarg1);
  }
  /** Account sync is allowed to a user signed in to the sync server (else the app asks to sign in). */
  public final static boolean RegHelper_IsSyncEnabled() {
    return EngineSync.isUserConnected();
  }
  /**
   * Login sync availability follows EngineReg.isBankEnabled.
   */
  public final static boolean RegHelper_IsSyncLoginEnabled(int jarg1) {
    return EngineReg.isBankEnabled();
  }
  public final static boolean RegHelper_IsTrial() {
    return EngineReg.isTrial();
  }
  /**
   * End dates are plain longs in the RegInfo filled by GetRegInfo.
   */
  public final static long RegInfo_date_end_bank_get(long jarg1, RegInfo jarg1_) {
    return EngineHandles.<EngineReg.Info>get(jarg1).dateEndBank;
  }
  public final static long RegInfo_date_end_premium_get(long jarg1, RegInfo jarg1_) {
    return EngineHandles.<EngineReg.Info>get(jarg1).dateEndPremium;
  }
  public final static long RegInfo_date_end_pro_get(long jarg1, RegInfo jarg1_) {
    return EngineHandles.<EngineReg.Info>get(jarg1).dateEndPro;
  }
  public final static boolean RegInfo_reg_personal_get(long jarg1, RegInfo jarg1_) {
    return EngineHandles.<EngineReg.Info>get(jarg1).regPersonal;
  }
  public final static long RegRecord_date_end_get(long jarg1, RegRecord jarg1_) {
    return EngineHandles.<EngineReg.Record>get(jarg1).dateEnd;
  }
  public final static void RegRecord_date_end_set(long jarg1, RegRecord jarg1_, long jarg2) {
    EngineHandles.<EngineReg.Record>get(jarg1).dateEnd = jarg2;
  }
  public final static long RegRecord_token_get(long jarg1, RegRecord jarg1_) {
    return EngineHandles.ref(EngineHandles.<EngineReg.Record>get(jarg1).token);
  }
  public final static void RegRecord_token_set(long jarg1, RegRecord jarg1_, long jarg2, Str jarg2_) {
    // The token is cleared and refilled in place, so a Str obtained from token_get shows the new
    // value.
    StringBuilder token = EngineHandles.<EngineReg.Record>get(jarg1).token;
    token.setLength(0);
    token.append(EngineHandles.text(jarg2));
  }
  public final static int RegRecord_type_get(long jarg1, RegRecord jarg1_) {
    return EngineHandles.<EngineReg.Record>get(jarg1).type;
  }
  /**
   * The record type is one of the REG_ levels above.
   */
  public final static void RegRecord_type_set(long jarg1, RegRecord jarg1_, int jarg2) {
    EngineHandles.<EngineReg.Record>get(jarg1).type = jarg2;
  }
  public final static long ReportCatItem_SWIGUpcast(long jarg1) {
    return jarg1;
  }
  /**
   * Report category item types: 0 without category, 1 income, 2 expense.
   */
  public final static int ReportCatItem_TYPE_CATEGORY_EXPENSE_get() { return 2; }
  public final static int ReportCatItem_TYPE_CATEGORY_INCOME_get() { return 1; }
  public final static int ReportCatItem_TYPE_WITHOUT_CATEGORY_get() { return 0; }
  public final static long ReportCatItem_amount_get(long jarg1, ReportCatItem jarg1_) {
    return EngineHandles.ref(EngineHandles.<EngineHandles.ItemData>get(jarg1).amount.str);
  }
  public final static boolean ReportCatItem_amount_negative_get(long jarg1, ReportCatItem jarg1_) {
    return EngineHandles.<EngineHandles.ItemData>get(jarg1).amount.negative;
  }
  /**
   * The raw value beside the lent text form and the sign flag.
   */
  public final static long ReportCatItem_amount_val_get(long jarg1, ReportCatItem jarg1_) {
    return EngineHandles.<EngineHandles.ItemData>get(jarg1).amount.val;
  }
  /**
   * Report field bits from 1 to 0x20. F_ALL is the low 32 bits set.
   */
  public final static long ReportCat_F_ALL_get() { return 0xFFFFFFFFL; }
  public final static long ReportCat_F_AMOUNT_get() { return 1L; }
  public final static long ReportCat_F_DESC_get() { return 2L; }
  public final static long ReportCat_F_LEVEL_get() { return 4L; }
  public final static long ReportCat_F_PARENT_ID_get() { return 8L; }
  public final static long ReportCat_F_TYPE_STR_get() { return 0x10L; }
  public final static long ReportCat_F_TYPE_get() { return 0x20L; }
  /**
   * The category, payee, project and tag reports share EngineReports.Cashflow. Only the BY_
   * constant given at construction differs.
   */
  public final static boolean ReportCat_GetItem(long jarg1, ReportCat jarg1_, long jarg2, ReportCatItem jarg2_, long jarg3, int jarg4) {
    return EngineHandles.<EngineReports.Cashflow>get(jarg1).item(EngineHandles.<EngineHandles.ItemData>get(jarg2), jarg4);
  }
  /**
   * Loads the list with jarg3 as the second argument of load. The top-level payee and tag lists
   * pass 0 there.
   */
  public final static void ReportCat_GetList__SWIG_1(long jarg1, ReportCat jarg1_, long jarg2, IntVector jarg2_, int jarg3, boolean jarg4, boolean jarg5) {
    EngineHandles.<EngineReports.Cashflow>get(jarg1).load(EngineHandles.<List<Integer>>get(jarg2), jarg3);
  }
  /**
   * Returns a new filter handle for the whole report, with null in place of a row id.
   */
  public final static long ReportCat_GetReportFilterForTranReport__SWIG_0(long jarg1, ReportCat jarg1_) {
    return EngineHandles.add(EngineHandles.<EngineReports.Cashflow>get(jarg1).tranFilter(null));
  }
  /**
   * Returns a new filter handle for row jarg2. The caller releases it.
   */
  public final static long ReportCat_GetReportFilterForTranReport__SWIG_1(long jarg1, ReportCat jarg1_, int jarg2) {
    return EngineHandles.add(EngineHandles.<EngineReports.Cashflow>get(jarg1).tranFilter(jarg2));
  }
  /**
   * Fills the filter behind jarg3 for row jarg2 and says whether there is a subreport.
   */
  public final static boolean ReportCat_GetSubreportFilter(long jarg1, ReportCat jarg1_, int jarg2, long jarg3, ReportFilter jarg3_) {
    return EngineHandles.<EngineReports.Cashflow>get(jarg1).subreport(jarg2, filter(jarg3));
  }
  /**
   * Loads the rows below row jarg2 by passing it where GetList passes jarg3.
   */
  public final static void ReportCat_GetSubreportList__SWIG_0(long jarg1, ReportCat jarg1_, int jarg2, long jarg3, IntVector jarg3_, boolean jarg4) {
    EngineHandles.<EngineReports.Cashflow>get(jarg1).load(EngineHandles.<List<Integer>>get(jarg3), jarg2);
  }
  /**
   * Writes the formatted total of the given ids into the Str. jarg4 is a one-element output array.
   */
  public final static void ReportCat_GetTotalAmount(long jarg1, ReportCat jarg1_, long jarg2, IntVector jarg2_, long jarg3, Str jarg3_, boolean[] jarg4) {
    EngineHandles.setText(jarg3, EngineHandles.<EngineReports.Cashflow>get(jarg1).total(EngineHandles.<List<Integer>>get(jarg2), jarg4));
  }
  public final static void ReportCat_ResetFilter(long jarg1, ReportCat jarg1_) {
    EngineHandles.<EngineReports.Cashflow>get(jarg1).resetFilter();
  }
  public final static long ReportCat_SORT_TYPE_get() { return 1L; }
  public final static long ReportCat_SWIGUpcast(long jarg1) {
    return jarg1;
  }
  public final static void ReportCat_SetFilter(long jarg1, ReportCat jarg1_, long jarg2, ReportFilter jarg2_) {
    EngineReports.copy(filter(jarg2), EngineHandles.<EngineReports.Cashflow>get(jarg1).filter);
  }
  /**
   * Report kinds 1 to 9, used in ReportFilter to name which report a filter belongs to.
   */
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
   * ReportFilter fields are read and written directly on the EngineReport.Filter behind the
   * handle.
   */
  public final static int ReportFilter_mCurrID_get(long jarg1, ReportFilter jarg1_) {
    return filter(jarg1).currId;
  }
  public final static void ReportFilter_mCurrID_set(long jarg1, ReportFilter jarg1_, int jarg2) {
    filter(jarg1).currId = jarg2;
  }
  public final static boolean ReportFilter_mIncludeNormal_get(long jarg1, ReportFilter jarg1_) {
    return filter(jarg1).includeNormal;
  }
  public final static void ReportFilter_mIncludeNormal_set(long jarg1, ReportFilter jarg1_, boolean jarg2) {
    filter(jarg1).includeNormal = jarg2;
  }
  public final static boolean ReportFilter_mIncludeScheduled_get(long jarg1, ReportFilter jarg1_) {
    return filter(jarg1).includeScheduled;
  }
  public final static void ReportFilter_mIncludeScheduled_set(long jarg1, ReportFilter jarg1_, boolean jarg2) {
    filter(jarg1).includeScheduled = jarg2;
  }
  /**
   * The scheduled date range is separate from the period, and is used when scheduled items are
   * included.
   */
  public final static long ReportFilter_mScheduledDateFrom_get(long jarg1, ReportFilter jarg1_) {
    return filter(jarg1).scheduledDateFrom;
  }
  public final static void ReportFilter_mScheduledDateFrom_set(long jarg1, ReportFilter jarg1_, long jarg2) {
    filter(jarg1).scheduledDateFrom = jarg2;
  }
  public final static long ReportFilter_mScheduledDateTo_get(long jarg1, ReportFilter jarg1_) {
    return filter(jarg1).scheduledDateTo;
  }
  public final static void ReportFilter_mScheduledDateTo_set(long jarg1, ReportFilter jarg1_, long jarg2) {
    filter(jarg1).scheduledDateTo = jarg2;
  }
  public final static boolean ReportFilter_mScheduledOriginal_get(long jarg1, ReportFilter jarg1_) {
    return filter(jarg1).scheduledOriginal;
  }
  public final static void ReportFilter_mScheduledOriginal_set(long jarg1, ReportFilter jarg1_, boolean jarg2) {
    filter(jarg1).scheduledOriginal = jarg2;
  }
  public final static boolean ReportFilter_mScheduledRemind_get(long jarg1, ReportFilter jarg1_) {
    return filter(jarg1).scheduledRemind;
  }
  public final static void ReportFilter_mScheduledRemind_set(long jarg1, ReportFilter jarg1_, boolean jarg2) {
    filter(jarg1).scheduledRemind = jarg2;
  }
  /**
   * MonthData holds one month row: its date range, its label, and its expense and total amounts
   * lent as handles.
   */
  public final static long ReportMonthlyItem_date_from_get(long jarg1, ReportMonthlyItem jarg1_) {
    return EngineHandles.<EngineReports.MonthData>get(jarg1).dateFrom;
  }
  public final static long ReportMonthlyItem_date_to_get(long jarg1, ReportMonthlyItem jarg1_) {
    return EngineHandles.<EngineReports.MonthData>get(jarg1).dateTo;
  }
  public final static long ReportMonthlyItem_desc_get(long jarg1, ReportMonthlyItem jarg1_) {
    return EngineHandles.ref(EngineHandles.<EngineReports.MonthData>get(jarg1).desc);
  }
  public final static long ReportMonthlyItem_expense_amount_get(long jarg1, ReportMonthlyItem jarg1_) {
    return EngineHandles.ref(EngineHandles.<EngineReports.MonthData>get(jarg1).expense);
  }
  public final static long ReportMonthlyItem_total_amount_get(long jarg1, ReportMonthlyItem jarg1_) {
    return EngineHandles.ref(EngineHandles.<EngineReports.MonthData>get(jarg1).total);
  }
  /**
   * Fills MonthData for row jarg3 of the monthly report.
   */
  public final static boolean ReportMonthly_GetItem(long jarg1, ReportMonthly jarg1_, long jarg2, ReportMonthlyItem jarg2_, int jarg3) {
    return EngineHandles.<EngineReports.Monthly>get(jarg1).item(EngineHandles.<EngineReports.MonthData>get(jarg2), jarg3);
  }
  /**
   * Loads the monthly rows into the caller's vector.
   */
  public final static void ReportMonthly_GetList(long jarg1, ReportMonthly jarg1_, long jarg2, IntVector jarg2_) {
    EngineHandles.<EngineReports.Monthly>get(jarg1).load(EngineHandles.<List<Integer>>get(jarg2));
  }
  public final static void ReportMonthly_ResetFilter(long jarg1, ReportMonthly jarg1_) {
    EngineHandles.<EngineReports.Monthly>get(jarg1).resetFilter();
  }
  public final static long ReportMonthly_SWIGUpcast(long jarg1) {
    return jarg1;
  }
  public final static void ReportMonthly_SetFilter(long jarg1, ReportMonthly jarg1_, long jarg2, ReportFilter jarg2_) {
    EngineReports.copy(filter(jarg2), EngineHandles.<EngineReports.Monthly>get(jarg1).filter);
  }
  public final static long ReportPayeeItem_SWIGUpcast(long jarg1) {
    return jarg1;
  }
  public final static long ReportPayeeItem_amount_get(long jarg1, ReportPayeeItem jarg1_) {
    return EngineHandles.ref(EngineHandles.<EngineHandles.ItemData>get(jarg1).amount.str);
  }
  public final static boolean ReportPayeeItem_amount_negative_get(long jarg1, ReportPayeeItem jarg1_) {
    return EngineHandles.<EngineHandles.ItemData>get(jarg1).amount.negative;
  }
  public final static long ReportPayee_F_ALL_get() { return 0xFFFFFFFFL; }
  public final static long ReportPayee_F_AMOUNT_get() { return 1L; }
  public final static long ReportPayee_F_DESC1_get() { return 2L; }
  public final static long ReportPayee_F_DESC2_get() { return 4L; }
  /**
   * Payee rows are filled by the same Cashflow.item as the category rows.
   */
  public final static boolean ReportPayee_GetItem(long jarg1, ReportPayee jarg1_, long jarg2, ReportPayeeItem jarg2_, long jarg3, int jarg4) {
    return EngineHandles.<EngineReports.Cashflow>get(jarg1).item(EngineHandles.<EngineHandles.ItemData>get(jarg2), jarg4);
  }
  /**
   * The payee list has no levels, so load gets 0 in the second place.
   */
  public final static void ReportPayee_GetList__SWIG_0(long jarg1, ReportPayee jarg1_, long jarg2, IntVector jarg2_, boolean jarg3, boolean jarg4) {
    EngineHandles.<EngineReports.Cashflow>get(jarg1).load(EngineHandles.<List<Integer>>get(jarg2), 0);
  }
  public final static long ReportPayee_GetReportFilterForTranReport__SWIG_0(long jarg1, ReportPayee jarg1_) {
    return EngineHandles.add(EngineHandles.<EngineReports.Cashflow>get(jarg1).tranFilter(null));
  }
  public final static long ReportPayee_GetReportFilterForTranReport__SWIG_1(long jarg1, ReportPayee jarg1_, int jarg2) {
    return EngineHandles.add(EngineHandles.<EngineReports.Cashflow>get(jarg1).tranFilter(jarg2));
  }
  public final static void ReportPayee_GetTotalAmount(long jarg1, ReportPayee jarg1_, long jarg2, IntVector jarg2_, long jarg3, Str jarg3_, boolean[] jarg4) {
    EngineHandles.setText(jarg3, EngineHandles.<EngineReports.Cashflow>get(jarg1).total(EngineHandles.<List<Integer>>get(jarg2), jarg4));
  }
  public final static void ReportPayee_ResetFilter(long jarg1, ReportPayee jarg1_) {
    EngineHandles.<EngineReports.Cashflow>get(jarg1).resetFilter();
  }
  public final static long ReportPayee_SWIGUpcast(long jarg1) {
    return jarg1;
  }
  public final static long ReportProjItem_SWIGUpcast(long jarg1) {
    return jarg1;
  }
  public final static long ReportProjItem_amount_get(long jarg1, ReportProjItem jarg1_) {
    return EngineHandles.ref(EngineHandles.<EngineHandles.ItemData>get(jarg1).amount.str);
  }
  public final static boolean ReportProjItem_amount_negative_get(long jarg1, ReportProjItem jarg1_) {
    return EngineHandles.<EngineHandles.ItemData>get(jarg1).amount.negative;
  }
  public final static long ReportProj_F_ALL_get() { return 0xFFFFFFFFL; }
  public final static long ReportProj_F_AMOUNT_get() { return 1L; }
  public final static long ReportProj_F_DESC_get() { return 2L; }
  public final static long ReportProj_F_LEVEL_get() { return 4L; }
  public final static long ReportProj_F_PARENT_ID_get() { return 8L; }
  public final static boolean ReportProj_GetItem(long jarg1, ReportProj jarg1_, long jarg2, ReportProjItem jarg2_, long jarg3, int jarg4) {
    return EngineHandles.<EngineReports.Cashflow>get(jarg1).item(EngineHandles.<EngineHandles.ItemData>get(jarg2), jarg4);
  }
  public final static void ReportProj_GetList__SWIG_1(long jarg1, ReportProj jarg1_, long jarg2, IntVector jarg2_, int jarg3, boolean jarg4, boolean jarg5) {
    EngineHandles.<EngineReports.Cashflow>get(jarg1).load(EngineHandles.<List<Integer>>get(jarg2), jarg3);
  }
  public final static long ReportProj_GetReportFilterForTranReport__SWIG_0(long jarg1, ReportProj jarg1_) {
    return EngineHandles.add(EngineHandles.<EngineReports.Cashflow>get(jarg1).tranFilter(null));
  }
  public final static long ReportProj_GetReportFilterForTranReport__SWIG_1(long jarg1, ReportProj jarg1_, int jarg2) {
    return EngineHandles.add(EngineHandles.<EngineReports.Cashflow>get(jarg1).tranFilter(jarg2));
  }
  public final static boolean ReportProj_GetSubreportFilter(long jarg1, ReportProj jarg1_, int jarg2, long jarg3, ReportFilter jarg3_) {
    return EngineHandles.<EngineReports.Cashflow>get(jarg1).subreport(jarg2, filter(jarg3));
  }
  public final static void ReportProj_GetSubreportList__SWIG_0(long jarg1, ReportProj jarg1_, int jarg2, long jarg3, IntVector jarg3_, boolean jarg4) {
    EngineHandles.<EngineReports.Cashflow>get(jarg1).load(EngineHandles.<List<Integer>>get(jarg3), jarg2);
  }
  public final static void ReportProj_GetTotalAmount(long jarg1, ReportProj jarg1_, long jarg2, IntVector jarg2_, long jarg3, Str jarg3_, boolean[] jarg4) {
    EngineHandles.setText(jarg3, EngineHandles.<EngineReports.Cashflow>get(jarg1).total(EngineHandles.<List<Integer>>get(jarg2), jarg4));
  }
  public final static void ReportProj_ResetFilter(long jarg1, ReportProj jarg1_) {
    EngineHandles.<EngineReports.Cashflow>get(jarg1).resetFilter();
  }
  public final static long ReportProj_SWIGUpcast(long jarg1) {
    return jarg1;
  }
  /**
   * Records the chosen account ids for the account setting. Only categories pass a second list.
   */
  public final static void ReportSetting_AddAccArr__SWIG_1(long jarg1, IntVector jarg1_) {
    EngineReports.Settings.choose(EngineReports.Settings.TYPE_ACCOUNT, EngineHandles.<List<Integer>>get(jarg1), null);
  }
  /**
   * Categories take two id lists, while the other setting types pass null as the second.
   */
  public final static void ReportSetting_AddCatArr__SWIG_1(long jarg1, IntVector jarg1_, long jarg2, IntVector jarg2_) {
    EngineReports.Settings.choose(EngineReports.Settings.TYPE_CATEGORY, EngineHandles.<List<Integer>>get(jarg1), EngineHandles.<List<Integer>>get(jarg2));
  }
  /**
   * Records a date range as the chosen date setting.
   */
  public final static void ReportSetting_AddDate__SWIG_1(long jarg1, long jarg2) {
    EngineReports.Settings.chooseDate(jarg1, jarg2);
  }
  public final static void ReportSetting_AddPayeeArr__SWIG_1(long jarg1, IntVector jarg1_) {
    EngineReports.Settings.choose(EngineReports.Settings.TYPE_PAYEE, EngineHandles.<List<Integer>>get(jarg1), null);
  }
  public final static void ReportSetting_AddProjArr__SWIG_1(long jarg1, IntVector jarg1_) {
    EngineReports.Settings.choose(EngineReports.Settings.TYPE_PROJECT, EngineHandles.<List<Integer>>get(jarg1), null);
  }
  public final static void ReportSetting_AddTagArr__SWIG_1(long jarg1, IntVector jarg1_) {
    EngineReports.Settings.choose(EngineReports.Settings.TYPE_TAG, EngineHandles.<List<Integer>>get(jarg1), null);
  }
  /**
   * Reads the ids stored for setting jarg1 into the vector. Transfers pass true as the last
   * argument and the others false.
   */
  public final static boolean ReportSetting_GetAccArr__SWIG_2(int jarg1, long jarg2, IntVector jarg2_) {
    return EngineReports.Settings.items(jarg1, EngineHandles.<List<Integer>>get(jarg2), false);
  }
  public final static void ReportSetting_GetAccGroupList(long jarg1, IntVector jarg1_) {
    EngineHandles.<List<Integer>>get(jarg1).addAll(EngineOverview.groups().keySet());
  }
  public final static void ReportSetting_GetAccList__SWIG_2(long jarg1, IntVector jarg1_, int jarg2, long jarg3, Str jarg3_) {
    EngineHandles.<List<Integer>>get(jarg1).addAll(EngineReports.Settings.accounts(jarg2, EngineHandles.text(jarg3)));
  }
  /**
   * Passes null where the filtered overloads pass the search text.
   */
  public final static void ReportSetting_GetAccList__SWIG_4(long jarg1, IntVector jarg1_) {
    EngineHandles.<List<Integer>>get(jarg1).addAll(EngineReports.Settings.find("account", null));
  }
  public final static boolean ReportSetting_GetCatArr__SWIG_2(int jarg1, long jarg2, IntVector jarg2_) {
    return EngineReports.Settings.items(jarg1, EngineHandles.<List<Integer>>get(jarg2), false);
  }
  public final static void ReportSetting_GetCatList__SWIG_0(long jarg1, IntVector jarg1_, int jarg2, long jarg3, Str jarg3_) {
    EngineHandles.<List<Integer>>get(jarg1).addAll(EngineReports.Settings.categories(jarg2, EngineHandles.text(jarg3)));
  }
  /**
   * Copies the stored range into the two one-element arrays and returns whether either bound is
   * non-zero: a range of {0, 0} gives false.
   */
  public final static boolean ReportSetting_GetDate__SWIG_0(int jarg1, long[] jarg2, long[] jarg3, boolean jarg4) {
    long[] range = EngineReports.Settings.date(jarg1);
    jarg2[0] = range[0];
    jarg3[0] = range[1];
    return range[0] != 0 || range[1] != 0;
  }
  /**
   * Falls back to jarg1 * 100 when no default is stored, so setting type 3 defaults to id 300.
   */
  public final static int ReportSetting_GetDefaultSetting(int jarg1) {
    Integer id = EngineReports.Settings.defaults.get(jarg1);
    return id == null ? jarg1 * 100 : id;
  }
  public final static boolean ReportSetting_GetPayeeArr__SWIG_1(int jarg1, long jarg2, IntVector jarg2_) {
    return EngineReports.Settings.items(jarg1, EngineHandles.<List<Integer>>get(jarg2), false);
  }
  public final static void ReportSetting_GetPayeeList__SWIG_0(long jarg1, IntVector jarg1_, long jarg2, Str jarg2_) {
    EngineHandles.<List<Integer>>get(jarg1).addAll(EngineReports.Settings.find("payee", EngineHandles.text(jarg2)));
  }
  public final static void ReportSetting_GetPayeeList__SWIG_1(long jarg1, IntVector jarg1_) {
    EngineHandles.<List<Integer>>get(jarg1).addAll(EngineReports.Settings.find("payee", null));
  }
  public final static boolean ReportSetting_GetProjArr__SWIG_1(int jarg1, long jarg2, IntVector jarg2_) {
    return EngineReports.Settings.items(jarg1, EngineHandles.<List<Integer>>get(jarg2), false);
  }
  public final static void ReportSetting_GetProjList__SWIG_0(long jarg1, IntVector jarg1_, long jarg2, Str jarg2_) {
    EngineHandles.<List<Integer>>get(jarg1).addAll(EngineReports.Settings.find("project", EngineHandles.text(jarg2)));
  }
  public final static void ReportSetting_GetProjList__SWIG_1(long jarg1, IntVector jarg1_) {
    EngineHandles.<List<Integer>>get(jarg1).addAll(EngineReports.Settings.find("project", null));
  }
  /**
   * Appends the saved setting ids for type jarg1.
   */
  public final static void ReportSetting_GetSettingArr__SWIG_2(int jarg1, long jarg2, IntVector jarg2_) {
    EngineHandles.<List<Integer>>get(jarg2).addAll(EngineReports.Settings.settings(jarg1));
  }
  public final static long ReportSetting_GetSettingName(int jarg1) {
    return EngineHandles.str(EngineReports.Settings.name(jarg1));
  }
  public final static boolean ReportSetting_GetTagArr__SWIG_1(int jarg1, long jarg2, IntVector jarg2_) {
    return EngineReports.Settings.items(jarg1, EngineHandles.<List<Integer>>get(jarg2), false);
  }
  public final static void ReportSetting_GetTagList__SWIG_0(long jarg1, IntVector jarg1_, long jarg2, Str jarg2_) {
    EngineHandles.<List<Integer>>get(jarg1).addAll(EngineReports.Settings.find("tag", EngineHandles.text(jarg2)));
  }
  public final static void ReportSetting_GetTagList__SWIG_1(long jarg1, IntVector jarg1_) {
    EngineHandles.<List<Integer>>get(jarg1).addAll(EngineReports.Settings.find("tag", null));
  }
  public final static boolean ReportSetting_GetTranInclude__SWIG_1(int jarg1) {
    return EngineReports.Settings.tranInclude(jarg1);
  }
  public final static boolean ReportSetting_GetTranMark__SWIG_1(int jarg1) {
    return EngineReports.Settings.mark(jarg1);
  }
  public final static boolean ReportSetting_GetTransferArr__SWIG_1(int jarg1, long jarg2, IntVector jarg2_) {
    return EngineReports.Settings.items(jarg1, EngineHandles.<List<Integer>>get(jarg2), true);
  }
  public final static void ReportSetting_GetTransferList__SWIG_0(long jarg1, IntVector jarg1_, long jarg2, Str jarg2_) {
    EngineHandles.<List<Integer>>get(jarg1).addAll(EngineReports.Settings.find("account", EngineHandles.text(jarg2)));
  }
  /**
   * Appends the type codes in the order of EngineReports.Settings.TYPES.
   */
  public final static void ReportSetting_GetTypeArr(long jarg1, IntVector jarg1_) {
    for (int type : EngineReports.Settings.TYPES)
      EngineHandles.<List<Integer>>get(jarg1).add(type);
  }
  public final static long ReportSetting_GetTypeName(int jarg1) {
    return EngineHandles.str(EngineReports.Settings.typeName(jarg1));
  }
  /**
   * The type is the id divided by 100, so id 305 belongs to type 3. It is the default when it
   * equals that type's default, which is 300 if none is stored.
   */
  public final static boolean ReportSetting_IsSettingDefault(int jarg1) {
    return ReportSetting_GetDefaultSetting(jarg1 / 100) == jarg1;
  }
  /**
   * Loads the stored settings into the filter behind jarg1. SaveReportFilter does the reverse.
   */
  public final static void ReportSetting_ReadReportFilter__SWIG_1(long jarg1, ReportFilter jarg1_) {
    EngineReports.Settings.read(filter(jarg1));
  }
  public final static void ReportSetting_SaveReportFilter__SWIG_1(long jarg1, ReportFilter jarg1_) {
    EngineReports.Settings.save(filter(jarg1));
  }
  public final static void ReportSetting_SetDefault(int jarg1) {
    EngineReports.Settings.setDefault(jarg1);
  }
  public final static void ReportSetting_SetTranInclude__SWIG_1(int jarg1, boolean jarg2) {
    EngineReports.Settings.setTranInclude(jarg1, jarg2);
  }
  public final static void ReportSetting_SetTranMark__SWIG_1(int jarg1, boolean jarg2) {
    EngineReports.Settings.setMark(jarg1, jarg2);
  }
  /**
   * Setting types from ACCOUNT 1 to TRAN 14.
   */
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
  public final static long ReportTagItem_SWIGUpcast(long jarg1) {
    return jarg1;
  }
  public final static long ReportTagItem_amount_get(long jarg1, ReportTagItem jarg1_) {
    return EngineHandles.ref(EngineHandles.<EngineHandles.ItemData>get(jarg1).amount.str);
  }
  public final static boolean ReportTagItem_amount_negative_get(long jarg1, ReportTagItem jarg1_) {
    return EngineHandles.<EngineHandles.ItemData>get(jarg1).amount.negative;
  }
  /**
   * Tag rows come from the shared Cashflow report object.
   */
  public final static boolean ReportTag_GetItem(long jarg1, ReportTag jarg1_, long jarg2, ReportTagItem jarg2_, int jarg3) {
    return EngineHandles.<EngineReports.Cashflow>get(jarg1).item(EngineHandles.<EngineHandles.ItemData>get(jarg2), jarg3);
  }
  /**
   * Tags have no levels, so load gets 0 in the second place.
   */
  public final static void ReportTag_GetList__SWIG_0(long jarg1, ReportTag jarg1_, long jarg2, IntVector jarg2_, boolean jarg3, boolean jarg4) {
    EngineHandles.<EngineReports.Cashflow>get(jarg1).load(EngineHandles.<List<Integer>>get(jarg2), 0);
  }
  public final static long ReportTag_GetReportFilterForTranReport__SWIG_0(long jarg1, ReportTag jarg1_) {
    return EngineHandles.add(EngineHandles.<EngineReports.Cashflow>get(jarg1).tranFilter(null));
  }
  public final static long ReportTag_GetReportFilterForTranReport__SWIG_1(long jarg1, ReportTag jarg1_, int jarg2) {
    return EngineHandles.add(EngineHandles.<EngineReports.Cashflow>get(jarg1).tranFilter(jarg2));
  }
  public final static void ReportTag_GetTotalAmount(long jarg1, ReportTag jarg1_, long jarg2, IntVector jarg2_, long jarg3, Str jarg3_, boolean[] jarg4) {
    EngineHandles.setText(jarg3, EngineHandles.<EngineReports.Cashflow>get(jarg1).total(EngineHandles.<List<Integer>>get(jarg2), jarg4));
  }
  public final static void ReportTag_ResetFilter(long jarg1, ReportTag jarg1_) {
    EngineHandles.<EngineReports.Cashflow>get(jarg1).resetFilter();
  }
  public final static long ReportTag_SWIGUpcast(long jarg1) {
    return jarg1;
  }
  /**
   * Filter item kinds: TEXT 0, ACCOUNT 1, ACCOUNT_GROUP 2, CATEGORY 3, TRANSFER 4, PROJECT 5,
   * PAYEE 6, CLEARED 7, TRAN_TYPE 8, TAG 9.
   */
  public final static int Report_ACCOUNT_GROUP_get() { return 2; }
  public final static int Report_ACCOUNT_get() { return 1; }
  /**
   * Adds item jarg3 of kind jarg2 to the report's filter through EngineAccounts.addFilterItem.
   */
  public final static void Report_AddFilterArrayItem__SWIG_1(long jarg1, Report jarg1_, int jarg2, int jarg3) {
    EngineAccounts.addFilterItem(EngineHandles.<EngineReport>get(jarg1).filter, jarg2, jarg3);
  }
  public final static int Report_CATEGORY_get() { return 3; }
  public final static int Report_CLEARED_get() { return 7; }
  /**
   * The period's computed range is formatted as text by EngineLocal.periodToStr.
   */
  public final static long Report_FilterDateToStr(long jarg1, Report jarg1_) {
    long[] range = EngineHandles.<EngineReport>get(jarg1).filter.period.range();
    return EngineHandles.str(EngineLocal.periodToStr(range[0], range[1]));
  }
  public final static void Report_GetFilterDateReal(long jarg1, Report jarg1_, long[] jarg2, long[] jarg3) {
    long[] range = EngineHandles.<EngineReport>get(jarg1).filter.period.range();
    jarg2[0] = range[0];
    jarg3[0] = range[1];
  }
  public final static native boolean Report_GetFilterIncludeScheduled(long jarg1, Report jarg1_);
  /**
   * Returns a new handle to a copy of the filter, so changing it leaves the report alone until
   * SetFilter is called.
   */
  public final static long Report_GetReportFilter(long jarg1, Report jarg1_) {
    return EngineHandles.add(EngineHandles.<EngineReport>get(jarg1).filter.copy());
  }
  public final static native boolean Report_IsFilterIncludeAllCatExceptTransfer(long jarg1, Report jarg1_);
  public final static void Report_MoveFilterDate(long jarg1, Report jarg1_, boolean jarg2) {
    EngineReports.move(EngineHandles.<EngineReport>get(jarg1).filter.period, jarg2);
  }
  public final static int Report_PAYEE_get() { return 6; }
  public final static int Report_PROJECT_get() { return 5; }
  public final static void Report_ResetFilter(long jarg1, Report jarg1_) {
    EngineHandles.<EngineReport>get(jarg1).resetFilter();
  }
  public final static void Report_SetFilter(long jarg1, Report jarg1_, long jarg2, ReportFilter jarg2_) {
    EngineReports.copy(filter(jarg2), EngineHandles.<EngineReport>get(jarg1).filter);
  }
  /**
   * Sets only the period type. The stored from and to dates are left as they were.
   */
  public final static void Report_SetFilterDate__SWIG_0(long jarg1, Report jarg1_, int jarg2) {
    EngineHandles.<EngineReport>get(jarg1).filter.period.type = jarg2;
  }
  public final static void Report_SetFilterDate__SWIG_1(long jarg1, Report jarg1_, long jarg2, long jarg3) {
    EngineHandles.<EngineReport>get(jarg1).setFilterDate(jarg2, jarg3);
  }
  public final static void Report_SetFilterIncludeScheduled(long jarg1, Report jarg1_, boolean jarg2) {
    EngineHandles.<EngineReport>get(jarg1).filter.includeScheduled = jarg2;
  }
  /**
   * The filter text is cleared and refilled in place.
   */
  public final static void Report_SetFilterText(long jarg1, Report jarg1_, long jarg2, Str jarg2_) {
    EngineHandles.<EngineReport>get(jarg1).filter.text.setLength(0);
    EngineHandles.<EngineReport>get(jarg1).filter.text.append(EngineHandles.text(jarg2));
  }
  public final static int Report_TAG_get() { return 9; }
  public final static int Report_TEXT_get() { return 0; }
  public final static int Report_TRANSFER_get() { return 4; }
  public final static int Report_TRAN_TYPE_get() { return 8; }
  /**
   * Bank authorization state kept by EngineSe.Autorize: what input is needed and the user's answer
   * on storing credentials.
   */
  public final static boolean SEAutorizeData_ask_user_store_credent_get(long jarg1, SEAutorizeData jarg1_) {
    return EngineHandles.<EngineSe.Autorize>get(jarg1).askStore;
  }
  public final static long SEAutorizeData_field_arr_get(long jarg1, SEAutorizeData jarg1_) {
    return EngineHandles.ref(EngineHandles.<EngineSe.Autorize>get(jarg1).fields);
  }
  public final static long SEAutorizeData_html_get(long jarg1, SEAutorizeData jarg1_) {
    return EngineHandles.ref(EngineHandles.<EngineSe.Autorize>get(jarg1).html);
  }
  public final static boolean SEAutorizeData_need_oauth_get(long jarg1, SEAutorizeData jarg1_) {
    return EngineHandles.<EngineSe.Autorize>get(jarg1).needOauth;
  }
  public final static boolean SEAutorizeData_need_user_input_get(long jarg1, SEAutorizeData jarg1_) {
    return EngineHandles.<EngineSe.Autorize>get(jarg1).needUserInput;
  }
  public final static long SEAutorizeData_oauth_return_url_get(long jarg1, SEAutorizeData jarg1_) {
    return EngineHandles.ref(EngineHandles.<EngineSe.Autorize>get(jarg1).oauthReturnUrl);
  }
  /**
   * The return URL is cleared and refilled in place, keeping the lent handle valid.
   */
  public final static void SEAutorizeData_oauth_return_url_set(long jarg1, SEAutorizeData jarg1_, long jarg2, Str jarg2_) {
    EngineHandles.<EngineSe.Autorize>get(jarg1).oauthReturnUrl.setLength(0);
    EngineHandles.<EngineSe.Autorize>get(jarg1).oauthReturnUrl.append(EngineHandles.text(jarg2));
  }
  public final static long SEAutorizeData_oauth_url_get(long jarg1, SEAutorizeData jarg1_) {
    return EngineHandles.ref(EngineHandles.<EngineSe.Autorize>get(jarg1).oauthUrl);
  }
  public final static boolean SEAutorizeData_store_credent_value_get(long jarg1, SEAutorizeData jarg1_) {
    return EngineHandles.<EngineSe.Autorize>get(jarg1).store;
  }
  public final static void SEAutorizeData_store_credent_value_set(long jarg1, SEAutorizeData jarg1_, boolean jarg2) {
    EngineHandles.<EngineSe.Autorize>get(jarg1).store = jarg2;
  }
  public final static long SEAutorizeField_GetCredential(long jarg1, SEAutorizeField jarg1_) {
    return EngineHandles.ref(EngineHandles.<EngineSe.Field>get(jarg1).credential);
  }
  /**
   * Copies the English and the localized labels into two Str handles, then appends each option, as
   * a new StringBuilder, to the two vectors in list order.
   */
  public final static void SEAutorizeField_GetSelectData(long jarg1, SEAutorizeField jarg1_, long jarg2, Str jarg2_, long jarg3, Str jarg3_, long jarg4, StrVector jarg4_, long jarg5, StrVector jarg5_) {
    EngineSe.Field f = EngineHandles.<EngineSe.Field>get(jarg1);
    EngineHandles.setText(jarg2, f.eng);
    EngineHandles.setText(jarg3, f.local);
    for (String s : f.selectEng)
      EngineHandles.<List<StringBuilder>>get(jarg4).add(new StringBuilder(s));
    for (String s : f.selectLocal)
      EngineHandles.<List<StringBuilder>>get(jarg5).add(new StringBuilder(s));
  }
  /**
   * Text fields return both labels, the default value and, through the one-element array, whether
   * the field is a password.
   */
  public final static void SEAutorizeField_GetTextData(long jarg1, SEAutorizeField jarg1_, long jarg2, Str jarg2_, long jarg3, Str jarg3_, long jarg4, Str jarg4_, boolean[] jarg5) {
    EngineSe.Field f = EngineHandles.<EngineSe.Field>get(jarg1);
    EngineHandles.setText(jarg2, f.eng);
    EngineHandles.setText(jarg3, f.local);
    EngineHandles.setText(jarg4, f.def);
    jarg5[0] = f.password;
  }
  public final static int SEAutorizeField_GetType(long jarg1, SEAutorizeField jarg1_) {
    return EngineHandles.<EngineSe.Field>get(jarg1).type;
  }
  /**
   * Field kinds: TEXT 1, SELECT 2.
   */
  public final static int SEAutorizeField_SELECT_get() { return 2; }
  /**
   * Stores the English option at index jarg2 as the answer, not the localized label. An index out
   * of range throws IndexOutOfBoundsException.
   */
  public final static void SEAutorizeField_SetSelectAnswer(long jarg1, SEAutorizeField jarg1_, int jarg2) {
    EngineSe.Field f = EngineHandles.<EngineSe.Field>get(jarg1);
    f.credential.val.setLength(0);
    f.credential.val.append(f.selectEng.get(jarg2));
  }
  /**
   * Takes a Java String directly and writes it in place into the credential value.
   */
  public final static void SEAutorizeField_SetTextAnswer(long jarg1, SEAutorizeField jarg1_, String jarg2) {
    EngineHandles.<EngineSe.Field>get(jarg1).credential.val.setLength(0);
    EngineHandles.<EngineSe.Field>get(jarg1).credential.val.append(jarg2);
  }
  public final static int SEAutorizeField_TEXT_get() { return 1; }
  public final static int SECallbackInfo_MsgNone_get() { return 0; }
  public final static long SEData_mAutorize_get(long jarg1, SEData jarg1_) {
    return EngineHandles.ref(EngineHandles.<EngineSe.Data>get(jarg1).autorize);
  }
  public final static int SEData_mCallbackParam2_get(long jarg1, SEData jarg1_) {
    return EngineHandles.<EngineSe.Data>get(jarg1).callbackParam2;
  }
  public final static void SEData_mCallbackParam2_set(long jarg1, SEData jarg1_, int jarg2) {
    EngineHandles.<EngineSe.Data>get(jarg1).callbackParam2 = jarg2;
  }
  /**
   * Lends the SEData's own object, which the SEInternalData getters also read as an EngineSe.Data.
   */
  public final static long SEData_mInternal_get(long jarg1, SEData jarg1_) {
    return EngineHandles.ref(EngineHandles.<EngineSe.Data>get(jarg1));
  }
  /**
   * Asks for credentials for provider jarg1 with login id 0. ReconnectLogin passes an existing
   * login id in that place.
   */
  public final static int SEHelper_AddLogin(int jarg1, long jarg2, SEData jarg2_) {
    return EngineSe.askCredentials(jarg1, 0, EngineHandles.<EngineSe.Data>get(jarg2));
  }
  public final static int SEHelper_Authorize(long jarg1, SEData jarg1_) {
    return EngineSe.authorize(EngineHandles.<EngineSe.Data>get(jarg1));
  }
  public final static void SEHelper_AuthorizeCancel(long jarg1, SEData jarg1_) {
    EngineSe.authorizeCancel(EngineHandles.<EngineSe.Data>get(jarg1));
  }
  /**
   * Creates the bank-sync customer and returns an int result code.
   */
  public final static int SEHelper_CreateSeCustomerId() {
    return EngineSe.createCustomer();
  }
  public final static boolean SEHelper_CustomerExist() {
    return EngineSe.customerExists();
  }
  public final static int SEHelper_DeleteLogin(int jarg1) {
    return EngineSe.deleteLogin(jarg1);
  }
  /**
   * Fills the caller's StrVector with country codes matching the text.
   */
  public final static void SEHelper_GetCountryCodeList__SWIG_0(long jarg1, StrVector jarg1_, long jarg2, Str jarg2_) {
    EngineSe.countries(EngineHandles.<List<StringBuilder>>get(jarg1), EngineHandles.text(jarg2));
  }
  public final static long SEHelper_GetCountryName(String jarg1) {
    return EngineHandles.str(EngineSe.countryName(jarg1));
  }
  /**
   * Fills the LoginItem behind jarg2 for login jarg1.
   */
  public final static void SEHelper_GetLoginItem(int jarg1, long jarg2, SELoginItem jarg2_) {
    EngineSe.loginItem(EngineHandles.<EngineSe.LoginItem>get(jarg2), jarg1);
  }
  public final static void SEHelper_GetLoginList(long jarg1, IntVector jarg1_) {
    EngineHandles.<List<Integer>>get(jarg1).addAll(EngineSe.logins());
  }
  /**
   * The mobile and regular provider lists share EngineSe.providers and differ only in the last
   * flag.
   */
  public final static void SEHelper_GetMobProviderList__SWIG_0(long jarg1, IntVector jarg1_, long jarg2, Str jarg2_, long jarg3, Str jarg3_) {
    EngineSe.providers(EngineHandles.<List<Integer>>get(jarg1), EngineHandles.text(jarg2), EngineHandles.text(jarg3), true);
  }
  public final static void SEHelper_GetSeProviderList__SWIG_0(long jarg1, IntVector jarg1_, long jarg2, Str jarg2_, long jarg3, Str jarg3_) {
    EngineSe.providers(EngineHandles.<List<Integer>>get(jarg1), EngineHandles.text(jarg2), EngineHandles.text(jarg3), false);
  }
  public final static int SEHelper_GetSyncLoginCount() {
    return EngineSe.syncLoginCount();
  }
  public final static boolean SEHelper_LoginIdToSyncNow(int jarg1) {
    return EngineSe.syncNow(jarg1);
  }
  /**
   * Provider details are looked up by field name: "code", "info" or "name".
   */
  public final static long SEHelper_ProviderIdToCode(int jarg1) {
    return EngineHandles.str(EngineSe.provider(jarg1, "code"));
  }
  public final static long SEHelper_ProviderIdToInfo(int jarg1) {
    return EngineHandles.str(EngineSe.provider(jarg1, "info"));
  }
  public final static long SEHelper_ProviderIdToName__SWIG_1(int jarg1) {
    return EngineHandles.str(EngineSe.provider(jarg1, "name"));
  }
  /**
   * Looks up the provider of login jarg1 in se_login, then asks for credentials for that provider
   * and login.
   */
  public final static int SEHelper_ReconnectLogin(int jarg1, long jarg2, SEData jarg2_) {
    return EngineSe.askCredentials((int) EngineDb.queryLong("SELECT provider_id FROM se_login WHERE id = ?", String.valueOf(jarg1)), jarg1, EngineHandles.<EngineSe.Data>get(jarg2));
  }
  public final static int SEHelper_SetAccountClosed(int jarg1, boolean jarg2) {
    return EngineSe.setAccountClosed(jarg1, jarg2);
  }
  /**
   * The automatic and manual updates both call EngineSe.update for login jarg1.
   */
  public final static int SEHelper_UpdateAuto(int jarg1, long jarg2, SEData jarg2_, boolean jarg3) {
    return EngineSe.update(jarg1, EngineHandles.<EngineSe.Data>get(jarg2));
  }
  public final static int SEHelper_UpdateManual(int jarg1, long jarg2, SEData jarg2_) {
    return EngineSe.update(jarg1, EngineHandles.<EngineSe.Data>get(jarg2));
  }
  /**
   * Maps the account to its login first, then updates that login.
   */
  public final static int SEHelper_UpdateManualAccount(int jarg1, long jarg2, SEData jarg2_) {
    return EngineSe.update(EngineSe.accountLogin(jarg1), EngineHandles.<EngineSe.Data>get(jarg2));
  }
  public final static int SEHelper_UpdateProviders() {
    return EngineSe.updateProviders();
  }
  public final static int SEInternalData_mLoginId_get(long jarg1, SEInternalData jarg1_) {
    return EngineHandles.<EngineSe.Data>get(jarg1).loginId;
  }
  /**
   * LoginItem fields are filled by GetLoginItem. The text fields are lent handles.
   */
  public final static int SELoginItem_account_count_get(long jarg1, SELoginItem jarg1_) {
    return EngineHandles.<EngineSe.LoginItem>get(jarg1).accountCount;
  }
  public final static boolean SELoginItem_has_problem_get(long jarg1, SELoginItem jarg1_) {
    return EngineHandles.<EngineSe.LoginItem>get(jarg1).problem;
  }
  public final static int SELoginItem_id_get(long jarg1, SELoginItem jarg1_) {
    return EngineHandles.<EngineSe.LoginItem>get(jarg1).id;
  }
  public final static long SELoginItem_last_error_msg_get(long jarg1, SELoginItem jarg1_) {
    return EngineHandles.ref(EngineHandles.<EngineSe.LoginItem>get(jarg1).lastError);
  }
  public final static int SELoginItem_provider_id_get(long jarg1, SELoginItem jarg1_) {
    return EngineHandles.<EngineSe.LoginItem>get(jarg1).providerId;
  }
  public final static long SELoginItem_provider_name_get(long jarg1, SELoginItem jarg1_) {
    return EngineHandles.ref(EngineHandles.<EngineSe.LoginItem>get(jarg1).providerName);
  }
  public final static long SELoginItem_provider_phone_get(long jarg1, SELoginItem jarg1_) {
    return EngineHandles.ref(EngineHandles.<EngineSe.LoginItem>get(jarg1).providerPhone);
  }
  public final static long SELoginItem_provider_url_get(long jarg1, SELoginItem jarg1_) {
    return EngineHandles.ref(EngineHandles.<EngineSe.LoginItem>get(jarg1).providerUrl);
  }
  public final static int SELoginItem_state_get(long jarg1, SELoginItem jarg1_) {
    return EngineHandles.<EngineSe.LoginItem>get(jarg1).state;
  }
  public final static boolean SELoginItem_update_auto_get(long jarg1, SELoginItem jarg1_) {
    return EngineHandles.<EngineSe.LoginItem>get(jarg1).updateAuto;
  }
  public final static long SELoginItem_update_date_str_get(long jarg1, SELoginItem jarg1_) {
    return EngineHandles.ref(EngineHandles.<EngineSe.LoginItem>get(jarg1).updateDate);
  }
  /**
   * Reads the named flag of login jarg1 through EngineSe.loginFlag.
   */
  public final static boolean SELogin_IdToAutoDisabled(int jarg1) {
    return EngineSe.loginFlag(jarg1, "auto_disabled");
  }
  public final static boolean SELogin_IdToAutoFetch(int jarg1) {
    return EngineSe.loginFlag(jarg1, "auto_fetch");
  }
  public final static long SELogin_IdToUpdateDate(int jarg1) {
    return EngineSe.updateDate(jarg1);
  }
  /**
   * SELogin state 0 is complete.
   */
  public final static int SELogin_StateComplete_get() { return 0; }
  public final static long SE_Credential_name_get(long jarg1, SE_Credential jarg1_) {
    return EngineHandles.ref(EngineHandles.<EngineSe.Credential>get(jarg1).name);
  }
  public final static long SE_Credential_val_get(long jarg1, SE_Credential jarg1_) {
    return EngineHandles.ref(EngineHandles.<EngineSe.Credential>get(jarg1).val);
  }
  /**
   * These three constants come back as Java Strings rather than Str handles, so no wrapping is
   * needed before comparing them.
   */
  public final static String SE_ERRCLASS_CREDENTIALSNOTMATCH_get() { return "CredentialsNotMatch"; }
  public final static String SE_ERRCLASS_LOGINDUPLICATE_get() { return "LoginDuplicated"; }
  public final static String SE_ERRCLASS_LOGINNOTFOUND_get() { return "LoginNotFound"; }
  /**
   * The char and String forms hold the same single backslash.
   */
  public final static char SQL_ESCAPE_CHAR_get() { return '\\'; }
  public final static String SQL_ESCAPE_STR_get() { return "\\"; }
  public final static int SYNC_DEFAULT_RETRY_COUNT_get() { return 3; }
  /**
   * Sync error codes from 0 (none) to 13.
   */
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
  /**
   * Sync directions: 1 to server, 2 from server.
   */
  public final static int SYNC_FROM_SERVER_get() { return 2; }
  public final static int SYNC_TO_SERVER_get() { return 1; }
  /**
   * Scheduled item flags, 1 to 0x10, combinable in the type field.
   */
  public final static long ScheduledItem_GENERIC_get() { return 1L; }
  public final static long ScheduledItem_OVERDUE_get() { return 8L; }
  public final static long ScheduledItem_REPEAT_ONCE_get() { return 0x10L; }
  public final static long ScheduledItem_SALTEDGE_get() { return 2L; }
  public final static long ScheduledItem_TRANSFER_get() { return 4L; }
  public final static long ScheduledItem_amount_get(long jarg1, ScheduledItem jarg1_) {
    return EngineHandles.ref(EngineHandles.<EnginePlans.Item>get(jarg1).amount);
  }
  public final static long ScheduledItem_desc1_get(long jarg1, ScheduledItem jarg1_) {
    return EngineHandles.ref(EngineHandles.<EnginePlans.Item>get(jarg1).desc1);
  }
  public final static long ScheduledItem_desc2_get(long jarg1, ScheduledItem jarg1_) {
    return EngineHandles.ref(EngineHandles.<EnginePlans.Item>get(jarg1).desc2);
  }
  /**
   * Unlike the other items, the id here is lent as a handle rather than returned as an int.
   */
  public final static long ScheduledItem_id_get(long jarg1, ScheduledItem jarg1_) {
    return EngineHandles.ref(EngineHandles.<EnginePlans.Item>get(jarg1).id);
  }
  public final static long ScheduledItem_info_get(long jarg1, ScheduledItem jarg1_) {
    return EngineHandles.ref(EngineHandles.<EnginePlans.Item>get(jarg1).info);
  }
  public final static long ScheduledItem_tag_arr_get(long jarg1, ScheduledItem jarg1_) {
    return EngineHandles.ref(EngineHandles.<EnginePlans.Item>get(jarg1).tags);
  }
  public final static int ScheduledItem_type_get(long jarg1, ScheduledItem jarg1_) {
    return EngineHandles.<EnginePlans.Item>get(jarg1).type;
  }
  /**
   * Skips only the occurrence at position jarg2, by plan id and date, and reports true.
   */
  public final static boolean ScheduledListHelper_DeleteItem(long jarg1, ScheduledListHelper jarg1_, int jarg2) {
    EnginePlans.Occurrence o = EngineHandles.<EnginePlans.ListData>get(jarg1).items.get(jarg2);
    EnginePlans.skip(o.planId, o.date);
    return true;
  }
  /**
   * Removes the plan's occurrences from that date on and returns EnginePlans' answer.
   */
  public final static boolean ScheduledListHelper_DeletePlan(long jarg1, ScheduledListHelper jarg1_, int jarg2) {
    EnginePlans.Occurrence o = EngineHandles.<EnginePlans.ListData>get(jarg1).items.get(jarg2);
    return EnginePlans.removeFollowing(o.planId, o.date);
  }
  public final static long ScheduledListHelper_F_ALL_get() { return 0xFFFFFFFFL; }
  public final static long ScheduledListHelper_F_AMOUNT_get() { return 1L; }
  public final static long ScheduledListHelper_F_DESC1_get() { return 2L; }
  public final static long ScheduledListHelper_F_DESC2_get() { return 4L; }
  public final static long ScheduledListHelper_F_DESC3_get() { return 8L; }
  public final static long ScheduledListHelper_F_INFO_get() { return 0x10L; }
  public final static long ScheduledListHelper_F_TAGS_get() { return 0x20L; }
  public final static long ScheduledListHelper_F_TYPE_get() { return 0x40L; }
  /**
   * jarg2 is a position in the loaded items. Out of range, it throws IndexOutOfBoundsException.
   */
  public final static long ScheduledListHelper_GetDate(long jarg1, ScheduledListHelper jarg1_, int jarg2) {
    return EngineHandles.<EnginePlans.ListData>get(jarg1).items.get(jarg2).date;
  }
  public final static int ScheduledListHelper_GetIndexByDate(long jarg1, ScheduledListHelper jarg1_, long jarg2) {
    return EnginePlans.indexByDate(EngineHandles.<EnginePlans.ListData>get(jarg1), jarg2);
  }
  public final static boolean ScheduledListHelper_GetItem__SWIG_1(long jarg1, ScheduledListHelper jarg1_, long jarg2, ScheduledItem jarg2_, int jarg3) {
    return EnginePlans.item(EngineHandles.<EnginePlans.ListData>get(jarg1), EngineHandles.<EnginePlans.Item>get(jarg2), jarg3);
  }
  /**
   * Fills the vector through EnginePlans.list. The overload without a flag passes false.
   */
  public final static void ScheduledListHelper_GetList__SWIG_0(long jarg1, ScheduledListHelper jarg1_, long jarg2, IntVector jarg2_, boolean jarg3) {
    EnginePlans.list(EngineHandles.<EnginePlans.ListData>get(jarg1), EngineHandles.<List<Integer>>get(jarg2), jarg3);
  }
  public final static void ScheduledListHelper_GetList__SWIG_1(long jarg1, ScheduledListHelper jarg1_, long jarg2, IntVector jarg2_) {
    EnginePlans.list(EngineHandles.<EnginePlans.ListData>get(jarg1), EngineHandles.<List<Integer>>get(jarg2), false);
  }
  /**
   * Widens the filter to everything: from Long.MIN_VALUE up to one day below Long.MAX_VALUE, so
   * adding one DAY to the end stays within the long range. The text is also cleared.
   */
  public final static void ScheduledListHelper_ResetFilter(long jarg1, ScheduledListHelper jarg1_) {
    EnginePlans.ListData data = EngineHandles.<EnginePlans.ListData>get(jarg1);
    data.from = Long.MIN_VALUE;
    data.to = Long.MAX_VALUE - EngineLocal.DAY;
    data.text = "";
  }
  public final static void ScheduledListHelper_SetFilterDateFrom(long jarg1, ScheduledListHelper jarg1_, long jarg2) {
    EngineHandles.<EnginePlans.ListData>get(jarg1).from = jarg2;
  }
  public final static void ScheduledListHelper_SetFilterDateTo(long jarg1, ScheduledListHelper jarg1_, long jarg2) {
    EngineHandles.<EnginePlans.ListData>get(jarg1).to = jarg2;
  }
  /**
   * The filter text is replaced by the Str's current content.
   */
  public final static void ScheduledListHelper_SetFilterText(long jarg1, ScheduledListHelper jarg1_, long jarg2, Str jarg2_) {
    EngineHandles.<EnginePlans.ListData>get(jarg1).text = EngineHandles.text(jarg2);
  }
  /**
   * ScheduledTranId fields identify one occurrence: plan id, date, amount, autosave and mirror
   * index.
   */
  public final static long ScheduledTranId_amount_get(long jarg1, ScheduledTranId jarg1_) {
    return EngineHandles.<EnginePlans.Occurrence>get(jarg1).amount;
  }
  public final static void ScheduledTranId_amount_set(long jarg1, ScheduledTranId jarg1_, long jarg2) {
    EngineHandles.<EnginePlans.Occurrence>get(jarg1).amount = jarg2;
  }
  public final static boolean ScheduledTranId_auto_save_get(long jarg1, ScheduledTranId jarg1_) {
    return EngineHandles.<EnginePlans.Occurrence>get(jarg1).autoSave;
  }
  public final static void ScheduledTranId_auto_save_set(long jarg1, ScheduledTranId jarg1_, boolean jarg2) {
    EngineHandles.<EnginePlans.Occurrence>get(jarg1).autoSave = jarg2;
  }
  public final static long ScheduledTranId_date_get(long jarg1, ScheduledTranId jarg1_) {
    return EngineHandles.<EnginePlans.Occurrence>get(jarg1).date;
  }
  public final static void ScheduledTranId_date_set(long jarg1, ScheduledTranId jarg1_, long jarg2) {
    EngineHandles.<EnginePlans.Occurrence>get(jarg1).date = jarg2;
  }
  public final static int ScheduledTranId_mirror_index_get(long jarg1, ScheduledTranId jarg1_) {
    return EngineHandles.<EnginePlans.Occurrence>get(jarg1).mirrorIndex;
  }
  public final static void ScheduledTranId_mirror_index_set(long jarg1, ScheduledTranId jarg1_, int jarg2) {
    EngineHandles.<EnginePlans.Occurrence>get(jarg1).mirrorIndex = jarg2;
  }
  public final static int ScheduledTranId_plan_id_get(long jarg1, ScheduledTranId jarg1_) {
    return EngineHandles.<EnginePlans.Occurrence>get(jarg1).planId;
  }
  public final static void ScheduledTranId_plan_id_set(long jarg1, ScheduledTranId jarg1_, int jarg2) {
    EngineHandles.<EnginePlans.Occurrence>get(jarg1).planId = jarg2;
  }
  /**
   * Search account flags: GENERIC 1, SALTEDGE 2, UNBALANCED 4, CLOSED 8.
   */
  public final static long SearchAccItem_CLOSED_get() { return 8L; }
  public final static long SearchAccItem_GENERIC_get() { return 1L; }
  public final static long SearchAccItem_SALTEDGE_get() { return 2L; }
  public final static long SearchAccItem_UNBALANCED_get() { return 4L; }
  public final static long SearchAccItem_balance_get(long jarg1, SearchAccItem jarg1_) {
    return EngineHandles.ref(EngineHandles.<EngineHandles.ItemData>get(jarg1).amount);
  }
  public final static long SearchAccItem_desc_get(long jarg1, SearchAccItem jarg1_) {
    return EngineHandles.ref(EngineHandles.<EngineHandles.ItemData>get(jarg1).desc1);
  }
  public final static long SearchAccItem_info_get(long jarg1, SearchAccItem jarg1_) {
    return EngineHandles.ref(EngineHandles.<EngineHandles.ItemData>get(jarg1).info);
  }
  public final static int SearchAccItem_type_get(long jarg1, SearchAccItem jarg1_) {
    return EngineHandles.<EngineHandles.ItemData>get(jarg1).type;
  }
  /**
   * Fills the ItemData for account jarg2 from the search results.
   */
  public final static boolean SearchHelper_GetAccItem(long jarg1, SearchAccItem jarg1_, int jarg2) {
    return EngineTransactions.searchAccItem(EngineHandles.<EngineHandles.ItemData>get(jarg1), jarg2);
  }
  /**
   * Appends account ids matching the search text.
   */
  public final static void SearchHelper_GetAccListId__SWIG_2(long jarg1, IntVector jarg1_, long jarg2, Str jarg2_) {
    EngineHandles.<List<Integer>>get(jarg1).addAll(EngineTransactions.searchAccounts(EngineHandles.text(jarg2)));
  }
  public final static boolean SearchHelper_GetTranItem(long jarg1, SearchTranItem jarg1_, int jarg2) {
    return EngineTransactions.searchTranItem(EngineHandles.<EngineTransactions.Item>get(jarg1), jarg2);
  }
  public final static void SearchHelper_GetTranListId__SWIG_2(long jarg1, IntVector jarg1_, long jarg2, Str jarg2_) {
    EngineHandles.<List<Integer>>get(jarg1).addAll(EngineTransactions.searchTransactions(EngineHandles.text(jarg2)));
  }
  public final static long SearchTranItem_amount_get(long jarg1, SearchTranItem jarg1_) {
    return EngineHandles.ref(EngineHandles.<EngineTransactions.Item>get(jarg1).amount);
  }
  public final static int SearchTranItem_cleared_get(long jarg1, SearchTranItem jarg1_) {
    return EngineHandles.<EngineTransactions.Item>get(jarg1).cleared;
  }
  /**
   * The date text of a search row is stored in the item's info field.
   */
  public final static long SearchTranItem_date_str_get(long jarg1, SearchTranItem jarg1_) {
    return EngineHandles.ref(EngineHandles.<EngineTransactions.Item>get(jarg1).info);
  }
  public final static long SearchTranItem_desc1_get(long jarg1, SearchTranItem jarg1_) {
    return EngineHandles.ref(EngineHandles.<EngineTransactions.Item>get(jarg1).desc1);
  }
  public final static long SearchTranItem_desc2_get(long jarg1, SearchTranItem jarg1_) {
    return EngineHandles.ref(EngineHandles.<EngineTransactions.Item>get(jarg1).desc2);
  }
  public final static long SearchTranItem_tag_arr_get(long jarg1, SearchTranItem jarg1_) {
    return EngineHandles.ref(EngineHandles.<EngineTransactions.Item>get(jarg1).tags);
  }
  /**
   * Stored as "1" or "0", the form GetAutoUpdateRates reads.
   */
  public final static void SetAutoUpdateRates(boolean jarg1) {
    EngineDb.setSetting("auto_update_rates", jarg1 ? "1" : "0");
  }
  /**
   * Two overloads set the default currency, one from an int and one from a Java String. The
   * numbered suffix keeps SWIG's overload names.
   */
  public final static void SetDefaultCurr__SWIG_0(int jarg1) {
    // The int path passes null for the code and the String path passes 0 for the id, so
    // EngineDb.setDefaultCurr receives exactly one of them.
    EngineDb.setDefaultCurr(jarg1, null);
  }
  public final static void SetDefaultCurr__SWIG_1(String jarg1) {
    EngineDb.setDefaultCurr(0, jarg1);
  }
  /**
   * Stores the last millisecond of the given day, dayStart + DAY - 1, as a string.
   */
  public final static void SetScheduledDate(long jarg1) {
    EngineDb.setSetting("scheduled_date", String.valueOf(EngineLocal.dayStart(jarg1) + EngineLocal.DAY - 1));
  }
  /**
   * Adds the object behind jarg2 itself, not a copy, so later changes through that handle show in
   * the vector.
   */
  public final static void ShareAccUserInfoVector_add(long jarg1, ShareAccUserInfoVector jarg1_, long jarg2, ShareAccUserInfo jarg2_) {
    EngineHandles.<List<Object>>get(jarg1).add(EngineHandles.get(jarg2));
  }
  public final static long ShareAccUserInfoVector_get(long jarg1, ShareAccUserInfoVector jarg1_, int jarg2) {
    return EngineHandles.ref(EngineHandles.<List<?>>get(jarg1).get(jarg2));
  }
  public final static long ShareAccUserInfoVector_size(long jarg1, ShareAccUserInfoVector jarg1_) {
    return EngineHandles.<List<?>>get(jarg1).size();
  }
  /**
   * Checks the text in the Str against the share info's password.
   */
  public final static boolean ShareAccUserInfo_CheckPassword(long jarg1, ShareAccUserInfo jarg1_, long jarg2, Str jarg2_) {
    return EngineHandles.<EngineSync.ShareInfo>get(jarg1).checkPassword(EngineHandles.text(jarg2));
  }
  public final static boolean ShareAccUserInfo_NeedPassword(long jarg1, ShareAccUserInfo jarg1_) {
    return EngineHandles.<EngineSync.ShareInfo>get(jarg1).needPassword();
  }
  public final static long ShareAccUserInfo_body_get(long jarg1, ShareAccUserInfo jarg1_) {
    return EngineHandles.ref(EngineHandles.<EngineSync.ShareInfo>get(jarg1).body);
  }
  public final static void ShareAccUserInfo_body_set(long jarg1, ShareAccUserInfo jarg1_, long jarg2, Str jarg2_) {
    // Share info text setters go through EngineSync.setText on the field, rather than assigning a
    // new object.
    EngineSync.setText(EngineHandles.<EngineSync.ShareInfo>get(jarg1).body, EngineHandles.text(jarg2));
  }
  public final static long ShareAccUserInfo_desc_get(long jarg1, ShareAccUserInfo jarg1_) {
    return EngineHandles.ref(EngineHandles.<EngineSync.ShareInfo>get(jarg1).desc);
  }
  public final static void ShareAccUserInfo_desc_set(long jarg1, ShareAccUserInfo jarg1_, long jarg2, Str jarg2_) {
    EngineSync.setText(EngineHandles.<EngineSync.ShareInfo>get(jarg1).desc, EngineHandles.text(jarg2));
  }
  public final static long ShareAccUserInfo_message_get(long jarg1, ShareAccUserInfo jarg1_) {
    return EngineHandles.ref(EngineHandles.<EngineSync.ShareInfo>get(jarg1).message);
  }
  public final static void ShareAccUserInfo_message_set(long jarg1, ShareAccUserInfo jarg1_, long jarg2, Str jarg2_) {
    EngineSync.setText(EngineHandles.<EngineSync.ShareInfo>get(jarg1).message, EngineHandles.text(jarg2));
  }
  public final static boolean ShareAccUserInfo_new_acc_get(long jarg1, ShareAccUserInfo jarg1_) {
    return EngineHandles.<EngineSync.ShareInfo>get(jarg1).newAcc;
  }
  public final static void ShareAccUserInfo_new_acc_set(long jarg1, ShareAccUserInfo jarg1_, boolean jarg2) {
    EngineHandles.<EngineSync.ShareInfo>get(jarg1).newAcc = jarg2;
  }
  public final static boolean ShareAccUserInfo_out_dont_connect_get(long jarg1, ShareAccUserInfo jarg1_) {
    return EngineHandles.<EngineSync.ShareInfo>get(jarg1).outDontConnect;
  }
  public final static void ShareAccUserInfo_out_dont_connect_set(long jarg1, ShareAccUserInfo jarg1_, boolean jarg2) {
    EngineHandles.<EngineSync.ShareInfo>get(jarg1).outDontConnect = jarg2;
  }
  public final static boolean ShareAccUserInfo_out_process_later_get(long jarg1, ShareAccUserInfo jarg1_) {
    return EngineHandles.<EngineSync.ShareInfo>get(jarg1).outProcessLater;
  }
  public final static void ShareAccUserInfo_out_process_later_set(long jarg1, ShareAccUserInfo jarg1_, boolean jarg2) {
    EngineHandles.<EngineSync.ShareInfo>get(jarg1).outProcessLater = jarg2;
  }
  public final static long ShareAccUserInfo_owner_email_get(long jarg1, ShareAccUserInfo jarg1_) {
    return EngineHandles.ref(EngineHandles.<EngineSync.ShareInfo>get(jarg1).ownerEmail);
  }
  public final static void ShareAccUserInfo_owner_email_set(long jarg1, ShareAccUserInfo jarg1_, long jarg2, Str jarg2_) {
    EngineSync.setText(EngineHandles.<EngineSync.ShareInfo>get(jarg1).ownerEmail, EngineHandles.text(jarg2));
  }
  public final static long ShareAccUserInfo_owner_name_get(long jarg1, ShareAccUserInfo jarg1_) {
    return EngineHandles.ref(EngineHandles.<EngineSync.ShareInfo>get(jarg1).ownerName);
  }
  public final static void ShareAccUserInfo_owner_name_set(long jarg1, ShareAccUserInfo jarg1_, long jarg2, Str jarg2_) {
    EngineSync.setText(EngineHandles.<EngineSync.ShareInfo>get(jarg1).ownerName, EngineHandles.text(jarg2));
  }
  public final static long ShareAccUserInfo_password_hash_get(long jarg1, ShareAccUserInfo jarg1_) {
    return EngineHandles.ref(EngineHandles.<EngineSync.ShareInfo>get(jarg1).passwordHash);
  }
  public final static void ShareAccUserInfo_password_hash_set(long jarg1, ShareAccUserInfo jarg1_, long jarg2, Str jarg2_) {
    EngineSync.setText(EngineHandles.<EngineSync.ShareInfo>get(jarg1).passwordHash, EngineHandles.text(jarg2));
  }
  public final static long ShareAccUserInfo_permission_get(long jarg1, ShareAccUserInfo jarg1_) {
    return EngineHandles.ref(EngineHandles.<EngineSync.ShareInfo>get(jarg1).permission);
  }
  public final static void ShareAccUserInfo_permission_set(long jarg1, ShareAccUserInfo jarg1_, long jarg2, Str jarg2_) {
    EngineSync.setText(EngineHandles.<EngineSync.ShareInfo>get(jarg1).permission, EngineHandles.text(jarg2));
  }
  public final static long ShareAccUserInfo_share_guid_get(long jarg1, ShareAccUserInfo jarg1_) {
    return EngineHandles.ref(EngineHandles.<EngineSync.ShareInfo>get(jarg1).shareGuid);
  }
  public final static void ShareAccUserInfo_share_guid_set(long jarg1, ShareAccUserInfo jarg1_, long jarg2, Str jarg2_) {
    EngineSync.setText(EngineHandles.<EngineSync.ShareInfo>get(jarg1).shareGuid, EngineHandles.text(jarg2));
  }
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
  /**
   * True for a Str of length 0.
   */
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
  /**
   * Sync callback codes: 0 none, 1 sync started.
   */
  public final static int SyncCallbackInfo_None_get() { return 0; }
  public final static int SyncCallbackInfo_SyncStarted_get() { return 1; }
  public final static long SyncData_acc_info_get(long jarg1, SyncData jarg1_) {
    return EngineHandles.ref(EngineHandles.<EngineSync.Data>get(jarg1).accInfo);
  }
  /**
   * Copies the list, so later adds to the caller's vector do not reach SyncData. The elements
   * themselves are shared.
   */
  public final static void SyncData_acc_info_set(long jarg1, SyncData jarg1_, long jarg2, ShareAccUserInfoVector jarg2_) {
    EngineHandles.<EngineSync.Data>get(jarg1).accInfo = new ArrayList<Object>(EngineHandles.<List<Object>>get(jarg2));
  }
  public final static boolean SyncData_resync_storage_get(long jarg1, SyncData jarg1_) {
    return EngineHandles.<EngineSync.Data>get(jarg1).resyncStorage;
  }
  /**
   * A flag passed into the sync through SyncData.
   */
  public final static void SyncData_resync_storage_set(long jarg1, SyncData jarg1_, boolean jarg2) {
    EngineHandles.<EngineSync.Data>get(jarg1).resyncStorage = jarg2;
  }
  /**
   * Requests a code for password recovery for the login in the Str and returns a SYNC_ERROR_ code.
   */
  public final static int SyncHelper_AskCodeForRestorePassword(long jarg1, Str jarg1_) {
    return EngineSync.askCodeForRestorePassword(EngineHandles.text(jarg1));
  }
  public final static int SyncHelper_ChangePassword(long jarg1, Str jarg1_, long jarg2, Str jarg2_) {
    return EngineSync.changePassword(EngineHandles.text(jarg1), EngineHandles.text(jarg2));
  }
  public final static int SyncHelper_ChangeUserData(long jarg1, SyncUserData jarg1_) {
    return EngineSync.changeUserData(EngineHandles.<EngineSync.UserData>get(jarg1));
  }
  /**
   * Checks whether sync is needed for jarg1, as EngineSync reports it.
   */
  public final static boolean SyncHelper_CheckNeedSync__SWIG_0(int jarg1) {
    return EngineSync.checkNeedSync(jarg1);
  }
  /**
   * Turns a SYNC_ERROR_ code into a message.
   */
  public final static long SyncHelper_ErrorToMsg(int jarg1) {
    return EngineHandles.str(EngineSync.errorToMsg(jarg1));
  }
  public final static long SyncHelper_GetLastSyncTimeStr() {
    return EngineHandles.str(EngineSync.lastSyncTimeStr());
  }
  /**
   * The refresh interval, as EngineSync reports it.
   */
  public final static int SyncHelper_GetRefreshTime() {
    return EngineSync.refreshTime();
  }
  public final static long SyncHelper_GetSyncStateStr() {
    return EngineHandles.str(EngineSync.syncStateStr());
  }
  public final static int SyncHelper_GetUserData(long jarg1, SyncUserData jarg1_) {
    return EngineSync.getUserData(EngineHandles.<EngineSync.UserData>get(jarg1));
  }
  public final static long SyncHelper_GetUserLogin() {
    return EngineHandles.str(EngineSync.userLogin());
  }
  public final static boolean SyncHelper_IsSync() {
    return EngineSync.isSync();
  }


  /**
   * Always reports false.
   */
  public final static boolean SyncHelper_IsWaitInfo() {
    return false;
  }
  public final static boolean SyncHelper_IsUserConnected() {
    return EngineSync.isUserConnected();
  }
  /**
   * Runs a sync with the given SyncData and returns a SYNC_ERROR_ code.
   */
  public final static int SyncHelper_Sync__SWIG_1(long jarg1, SyncData jarg1_) {
    return EngineSync.sync(EngineHandles.<EngineSync.Data>get(jarg1));
  }
  public final static int SyncHelper_SetLocalPassword(long jarg1, Str jarg1_) {
    return EngineSync.setLocalPassword(EngineHandles.text(jarg1));
  }
  public final static int SyncHelper_RestorePassword(long jarg1, Str jarg1_, long jarg2, Str jarg2_, long jarg3, Str jarg3_) {
    return EngineSync.restorePassword(EngineHandles.text(jarg1), EngineHandles.text(jarg2), EngineHandles.text(jarg3));
  }
  /**
   * Creates a user from the three Str inputs and returns a SYNC_ERROR_ code such as USER_EXISTS.
   */
  public final static int SyncHelper_UserCreate__SWIG_0(long jarg1, Str jarg1_, long jarg2, Str jarg2_, long jarg3, Str jarg3_) {
    return EngineSync.userCreate(EngineHandles.text(jarg1), EngineHandles.text(jarg2), EngineHandles.text(jarg3));
  }
  /**
   * Connects a user with the two Str inputs and the flag.
   */
  public final static int SyncHelper_UserConnect__SWIG_0(long jarg1, Str jarg1_, long jarg2, Str jarg2_, boolean jarg3) {
    return EngineSync.userConnect(EngineHandles.text(jarg1), EngineHandles.text(jarg2), jarg3);
  }
  public final static int SyncHelper_UserDisconnect() {
    return EngineSync.userDisconnect();
  }


  public final static long SyncUserData_first_name_get(long jarg1, SyncUserData jarg1_) {
    return EngineHandles.ref(EngineHandles.<EngineSync.UserData>get(jarg1).firstName);
  }
  /**
   * First and last names are set through EngineSync.setText, like the share info fields.
   */
  public final static void SyncUserData_first_name_set(long jarg1, SyncUserData jarg1_, long jarg2, Str jarg2_) {
    EngineSync.setText(EngineHandles.<EngineSync.UserData>get(jarg1).firstName, EngineHandles.text(jarg2));
  }
  public final static long SyncUserData_last_name_get(long jarg1, SyncUserData jarg1_) {
    return EngineHandles.ref(EngineHandles.<EngineSync.UserData>get(jarg1).lastName);
  }
  public final static void SyncUserData_last_name_set(long jarg1, SyncUserData jarg1_, long jarg2, Str jarg2_) {
    EngineSync.setText(EngineHandles.<EngineSync.UserData>get(jarg1).lastName, EngineHandles.text(jarg2));
  }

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
   * Deletes tag jarg1 and returns an int code from the TagEditHelper_ERROR_ set.
   */
  public final static int TagEditHelper_Delete(int jarg1) {
    return EngineDictionaries.deleteTag(jarg1);
  }
  /**
   * Tag edits reuse ItemData: the description in desc1 and the colour in type.
   */
  public final static int TagEditHelper_SetDesc(long jarg1, TagEditHelper jarg1_, long jarg2, Str jarg2_) {
    EngineDictionaries.item(jarg1).desc1.setLength(0);
    EngineDictionaries.item(jarg1).desc1.append(EngineHandles.text(jarg2));
    return (int) TagEditHelper.VIEW_DESC;
  }
  public final static int TagEditHelper_SetColor(long jarg1, TagEditHelper jarg1_, int jarg2) {
    EngineDictionaries.item(jarg1).type = jarg2;
    return (int) TagEditHelper.VIEW_COLOR;
  }
  public final static long TagEditHelper_GetDesc(long jarg1, TagEditHelper jarg1_) {
    return EngineHandles.str(EngineDictionaries.item(jarg1).desc1.toString());
  }
  public final static int TagEditHelper_GetColor(long jarg1, TagEditHelper jarg1_) {
    return EngineDictionaries.item(jarg1).type;
  }
  public final static int TagEditHelper_GetId(long jarg1, TagEditHelper jarg1_) {
    return EngineDictionaries.item(jarg1).id;
  }
  /**
   * Resets the id and description. The colour in type stays as it was.
   */
  public final static int TagEditHelper_StartNew(long jarg1, TagEditHelper jarg1_) {
    EngineDictionaries.item(jarg1).id = 0;
    EngineDictionaries.item(jarg1).desc1.setLength(0);
    return 0;
  }
  /**
   * Loads tag jarg2 and returns an int code.
   */
  public final static int TagEditHelper_StartEdit(long jarg1, TagEditHelper jarg1_, int jarg2) {
    return EngineDictionaries.startEditTag(EngineDictionaries.item(jarg1), jarg2);
  }
  public final static int TagEditHelper_Save(long jarg1, TagEditHelper jarg1_) {
    return EngineDictionaries.saveTag(EngineDictionaries.item(jarg1));
  }
  /**
   * Tag view bits: description 1, colour 2.
   */
  public final static long TagEditHelper_VIEW_DESC_get() { return 1L; }
  public final static long TagEditHelper_VIEW_COLOR_get() { return 2L; }

  public final static boolean TagListHelper_GetItem(long jarg1, TagListItem jarg1_, int jarg2) {
    return EngineDictionaries.tag(EngineDictionaries.item(jarg1), jarg2);
  }
  /**
   * Appends the tags matching the text.
   */
  public final static void TagListHelper_GetList__SWIG_0(long jarg1, IntVector jarg1_, long jarg2, Str jarg2_, boolean jarg3) {
    EngineDictionaries.ids(jarg1).addAll(EngineDictionaries.tags(EngineHandles.text(jarg2)));
  }
  public final static int TagListItem_id_get(long jarg1, TagListItem jarg1_) {
    return EngineDictionaries.item(jarg1).id;
  }
  public final static long TagListItem_desc_get(long jarg1, TagListItem jarg1_) {
    return EngineHandles.ref(EngineHandles.<EngineHandles.ItemData>get(jarg1).desc1);
  }
  public final static int TagListItem_color_get(long jarg1, TagListItem jarg1_) {
    return EngineDictionaries.item(jarg1).type;
  }

  /**
   * Transaction error codes from 0 to 14.
   */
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
  /**
   * Transaction edits use the object EngineTransactions.edit resolves from the handle. An id of 0
   * means not yet saved.
   */
  public final static boolean TranEditHelper_IsNew(long jarg1, TranEditHelper jarg1_) {
    return EngineTransactions.edit(jarg1).id == 0;
  }
  public final static boolean TranEditHelper_IsSaltEdge(long jarg1, TranEditHelper jarg1_) {
    return EngineTransactions.isSaltEdge(EngineTransactions.edit(jarg1));
  }
  public final static int TranEditHelper_GetId(long jarg1, TranEditHelper jarg1_) {
    return EngineTransactions.edit(jarg1).id;
  }
  /**
   * The date is stored as given, without the truncation to the start of the day that
   * PlanEditHelper_SetDate applies.
   */
  public final static int TranEditHelper_SetDate(long jarg1, TranEditHelper jarg1_, long jarg2) {
    EngineTransactions.edit(jarg1).date = jarg2;
    return EngineTransactions.VIEW_DATE;
  }
  public final static long TranEditHelper_GetDate(long jarg1, TranEditHelper jarg1_) {
    return EngineTransactions.edit(jarg1).date;
  }
  /**
   * Setting the main account goes through setAcc with true and flags the amount view too.
   */
  public final static int TranEditHelper_SetAccId(long jarg1, TranEditHelper jarg1_, int jarg2) {
    EngineTransactions.setAcc(EngineTransactions.edit(jarg1), jarg2, true);
    return EngineTransactions.VIEW_ACCOUNT | EngineTransactions.VIEW_AMOUNT;
  }
  public final static long TranEditHelper_GetAccStr(long jarg1, TranEditHelper jarg1_) {
    return EngineHandles.str(EnginePlans.accStr(EngineTransactions.edit(jarg1).accId));
  }
  public final static int TranEditHelper_GetAccId(long jarg1, TranEditHelper jarg1_) {
    return EngineTransactions.edit(jarg1).accId;
  }
  public final static long TranEditHelper_GetAmount(long jarg1, TranEditHelper jarg1_) {
    return EngineTransactions.edit(jarg1).amount;
  }
  /**
   * Both rates come back through one-element arrays: true gives the first, false the second.
   */
  public final static void TranEditHelper_GetTransferRateAmount(long jarg1, TranEditHelper jarg1_, double[] jarg2, double[] jarg3) {
    jarg2[0] = EngineTransactions.rate(EngineTransactions.edit(jarg1), true);
    jarg3[0] = EngineTransactions.rate(EngineTransactions.edit(jarg1), false);
  }
  /**
   * The two setters differ only in the flag: true for the first rate, false for the second.
   */
  public final static int TranEditHelper_SetTransferRateAmount1(long jarg1, TranEditHelper jarg1_, double jarg2) {
    EngineTransactions.setRate(EngineTransactions.edit(jarg1), jarg2, true);
    return EngineTransactions.VIEW_AMOUNT;
  }
  public final static int TranEditHelper_SetTransferRateAmount2(long jarg1, TranEditHelper jarg1_, double jarg2) {
    EngineTransactions.setRate(EngineTransactions.edit(jarg1), jarg2, false);
    return EngineTransactions.VIEW_AMOUNT;
  }
  public final static long TranEditHelper_GetAmountStr__SWIG_1(long jarg1, TranEditHelper jarg1_) {
    return EngineHandles.str(EngineTransactions.amountStr(EngineTransactions.edit(jarg1).amount, EngineTransactions.edit(jarg1).currId));
  }
  /**
   * Sets the main amount. The true flag selects the main side, as in CtlSetAmount.
   */
  public final static int TranEditHelper_SetAmount__SWIG_1(long jarg1, TranEditHelper jarg1_, long jarg2) {
    EngineTransactions.setAmount(EngineTransactions.edit(jarg1), jarg2, true);
    return EngineTransactions.VIEW_AMOUNT;
  }
  public final static long TranEditHelper_GetSplitAmountStr(long jarg1, TranEditHelper jarg1_, int jarg2) {
    return EngineHandles.str(EngineTransactions.amountStr(EngineTransactions.edit(jarg1).splits.get(jarg2).amount, EngineTransactions.edit(jarg1).currId));
  }
  /**
   * Returns the magnitude. IsSplitAmountNegative gives the sign.
   */
  public final static long TranEditHelper_GetSplitAmount(long jarg1, TranEditHelper jarg1_, int jarg2) {
    return Math.abs(EngineTransactions.edit(jarg1).splits.get(jarg2).amount);
  }
  /**
   * The part of the amount not yet assigned to splits, formatted in the transaction's currency.
   */
  public final static long TranEditHelper_GetSplitUnassignedAmountStr(long jarg1, TranEditHelper jarg1_) {
    return EngineHandles.str(EngineTransactions.amountStr(EngineTransactions.splitRest(EngineTransactions.edit(jarg1)), EngineTransactions.edit(jarg1).currId));
  }
  public final static long TranEditHelper_GetMsgCorrectAmount(long jarg1, TranEditHelper jarg1_) {
    return EngineHandles.str(EngineTransactions.correctAmountMsg(EngineTransactions.edit(jarg1)));
  }
  /**
   * Returns a new IntVector handle holding a copy of the tag ids.
   */
  public final static long TranEditHelper_GetTagArr(long jarg1, TranEditHelper jarg1_) {
    return EngineHandles.add(new ArrayList<Integer>(EngineTransactions.edit(jarg1).tags));
  }
  /**
   * Copies the ids into a new list, so later changes to the vector do not reach the transaction.
   */
  public final static int TranEditHelper_SetTagArr(long jarg1, TranEditHelper jarg1_, long jarg2, IntVector jarg2_) {
    EngineTransactions.edit(jarg1).tags = new ArrayList<Integer>(EngineHandles.<List<Integer>>get(jarg2));
    return EngineTransactions.VIEW_TAG;
  }
  public final static long TranEditHelper_GetTagStr(long jarg1, TranEditHelper jarg1_) {
    return EngineHandles.str(EnginePlans.tagStr(EngineTransactions.edit(jarg1).tags));
  }
  public final static int TranEditHelper_SetCatId(long jarg1, TranEditHelper jarg1_, int jarg2) {
    EngineTransactions.edit(jarg1).catId = jarg2;
    return EngineTransactions.VIEW_CATEGORY;
  }
  public final static long TranEditHelper_GetCatStr(long jarg1, TranEditHelper jarg1_) {
    return EngineHandles.str(EngineTransactions.catStr(EngineTransactions.edit(jarg1).catId));
  }
  public final static int TranEditHelper_GetCatId(long jarg1, TranEditHelper jarg1_) {
    return EngineTransactions.edit(jarg1).catId;
  }
  public final static long TranEditHelper_GetSplitCatStr(long jarg1, TranEditHelper jarg1_, int jarg2) {
    return EngineHandles.str(EngineTransactions.catStr(EngineTransactions.edit(jarg1).splits.get(jarg2).catId));
  }
  public final static int TranEditHelper_GetSplitCatId(long jarg1, TranEditHelper jarg1_, int jarg2) {
    return EngineTransactions.edit(jarg1).splits.get(jarg2).catId;
  }
  public final static int TranEditHelper_GetSplitTransferAccId(long jarg1, TranEditHelper jarg1_, int jarg2) {
    return EngineTransactions.edit(jarg1).splits.get(jarg2).transferAcc;
  }
  public final static long TranEditHelper_GetSplitTransferAccStr(long jarg1, TranEditHelper jarg1_, int jarg2) {
    return EngineHandles.str(EnginePlans.accStr(EngineTransactions.edit(jarg1).splits.get(jarg2).transferAcc));
  }
  public final static int TranEditHelper_SetProjId(long jarg1, TranEditHelper jarg1_, int jarg2) {
    EngineTransactions.edit(jarg1).projId = jarg2;
    return EngineTransactions.VIEW_PROJECT;
  }
  public final static long TranEditHelper_GetProjStr(long jarg1, TranEditHelper jarg1_) {
    return EngineHandles.str(EngineTransactions.projStr(EngineTransactions.edit(jarg1).projId));
  }
  public final static int TranEditHelper_GetProjId(long jarg1, TranEditHelper jarg1_) {
    return EngineTransactions.edit(jarg1).projId;
  }
  public final static int TranEditHelper_SetSplitProjId(long jarg1, TranEditHelper jarg1_, int jarg2, int jarg3) {
    EngineTransactions.edit(jarg1).splits.get(jarg2).projId = jarg3;
    return EngineTransactions.VIEW_SPLIT;
  }
  public final static long TranEditHelper_GetSplitProjStr(long jarg1, TranEditHelper jarg1_, int jarg2) {
    return EngineHandles.str(EngineTransactions.projStr(EngineTransactions.edit(jarg1).splits.get(jarg2).projId));
  }
  /**
   * The main account is always visible; the transfer account only for transfers.
   */
  public final static boolean TranEditHelper_CtlIsAccountVisible(long jarg1, TranEditHelper jarg1_, boolean jarg2) {
    return jarg2 || EngineTransactions.edit(jarg1).type == EngineTransactions.TYPE_TRANSFER;
  }
  /**
   * Editable exactly when the transaction is not read-only.
   */
  public final static boolean TranEditHelper_CtlIsAccountEditable(long jarg1, TranEditHelper jarg1_, boolean jarg2) {
    return !EngineTransactions.edit(jarg1).readOnly;
  }
  public final static void TranEditHelper_CtlSetActiveType(long jarg1, TranEditHelper jarg1_, int jarg2) {
    EngineTransactions.setType(EngineTransactions.edit(jarg1), jarg2);
  }
  public final static int TranEditHelper_CtlGetActiveType(long jarg1, TranEditHelper jarg1_) {
    return EngineTransactions.edit(jarg1).type;
  }
  /**
   * Returns a new handle to the list of transaction types the control should offer.
   */
  public final static long TranEditHelper_CtlGetVisibleTypeArr(long jarg1, TranEditHelper jarg1_) {
    return EngineHandles.add(EngineTransactions.visibleTypes());
  }
  public final static void TranEditHelper_CtlSetAccount(long jarg1, TranEditHelper jarg1_, int jarg2, boolean jarg3) {
    EngineTransactions.setAcc(EngineTransactions.edit(jarg1), jarg2, jarg3);
  }
  public final static int TranEditHelper_CtlGetAccountId(long jarg1, TranEditHelper jarg1_, boolean jarg2) {
    return jarg2 ? EngineTransactions.edit(jarg1).accId : EngineTransactions.edit(jarg1).transferAcc;
  }
  public final static long TranEditHelper_CtlGetAccountStr(long jarg1, TranEditHelper jarg1_, boolean jarg2) {
    return EngineHandles.str(EnginePlans.accStr(jarg2 ? EngineTransactions.edit(jarg1).accId : EngineTransactions.edit(jarg1).transferAcc));
  }
  /**
   * Links the edited transaction to another transaction, passing both ints and the flag to
   * EngineTransactions.linkTran.
   */
  public final static void TranEditHelper_CtlSetAccTran(long jarg1, TranEditHelper jarg1_, int jarg2, int jarg3, boolean jarg4) {
    EngineTransactions.linkTran(EngineTransactions.edit(jarg1), jarg2, jarg3, jarg4);
  }
  /**
   * Fills the filter behind jarg2 for picking a linked transaction and says whether it applies.
   */
  public final static boolean TranEditHelper_CtlGetAccTranFilter(long jarg1, TranEditHelper jarg1_, long jarg2, ReportFilter jarg2_, int jarg3, boolean jarg4) {
    return EngineTransactions.accTranFilter(EngineTransactions.edit(jarg1), EngineHandles.<EngineReport.Filter>get(jarg2), jarg3, jarg4);
  }
  /**
   * The main amount is always visible; the second only when the transaction involves two
   * currencies.
   */
  public final static boolean TranEditHelper_CtlIsAmountVisible(long jarg1, TranEditHelper jarg1_, boolean jarg2) {
    return jarg2 || EngineTransactions.isBicurrency(EngineTransactions.edit(jarg1));
  }
  public final static boolean TranEditHelper_CtlIsAmountEditable(long jarg1, TranEditHelper jarg1_, boolean jarg2) {
    return !EngineTransactions.edit(jarg1).readOnly;
  }
  /**
   * Only the main amount of a non-income transaction shows as negative.
   */
  public final static boolean TranEditHelper_CtlIsAmountNegative(long jarg1, TranEditHelper jarg1_, boolean jarg2) {
    return jarg2 && EngineTransactions.edit(jarg1).type != EngineTransactions.TYPE_INCOME;
  }
  public final static void TranEditHelper_CtlSetAmount(long jarg1, TranEditHelper jarg1_, long jarg2, boolean jarg3) {
    EngineTransactions.setAmount(EngineTransactions.edit(jarg1), jarg2, jarg3);
  }
  /**
   * The main side uses the amount and currId; the other side uses transferAmount and transferCurr.
   */
  public final static long TranEditHelper_CtlGetAmountStr(long jarg1, TranEditHelper jarg1_, boolean jarg2) {
    return EngineHandles.str(jarg2 ? EngineTransactions.amountStr(EngineTransactions.edit(jarg1).amount, EngineTransactions.edit(jarg1).currId) : EngineTransactions.amountStr(EngineTransactions.edit(jarg1).transferAmount, EngineTransactions.edit(jarg1).transferCurr));
  }
  public final static long TranEditHelper_CtlGetAmount(long jarg1, TranEditHelper jarg1_, boolean jarg2) {
    return Math.abs(jarg2 ? EngineTransactions.edit(jarg1).amount : EngineTransactions.edit(jarg1).transferAmount);
  }
  public final static int TranEditHelper_CtlGetAmountCurr(long jarg1, TranEditHelper jarg1_, boolean jarg2) {
    return jarg2 ? EngineTransactions.edit(jarg1).currId : EngineTransactions.edit(jarg1).transferCurr;
  }
  /**
   * Rates can be edited only when the transaction is editable and involves two currencies.
   */
  public final static boolean TranEditHelper_CtlIsRatesEditable(long jarg1, TranEditHelper jarg1_) {
    return !EngineTransactions.edit(jarg1).readOnly && EngineTransactions.isBicurrency(EngineTransactions.edit(jarg1));
  }
  public final static boolean TranEditHelper_CtlIsRatesVisible(long jarg1, TranEditHelper jarg1_) {
    return EngineTransactions.isBicurrency(EngineTransactions.edit(jarg1));
  }
  public final static double TranEditHelper_CtlGetRate(long jarg1, TranEditHelper jarg1_, boolean jarg2) {
    return EngineTransactions.rate(EngineTransactions.edit(jarg1), jarg2);
  }
  public final static void TranEditHelper_CtlSetRate(long jarg1, TranEditHelper jarg1_, double jarg2, boolean jarg3) {
    EngineTransactions.setRate(EngineTransactions.edit(jarg1), jarg2, jarg3);
  }
  public final static long TranEditHelper_CtlGetRateStr(long jarg1, TranEditHelper jarg1_, boolean jarg2) {
    return EngineHandles.str(EngineTransactions.rateStr(EngineTransactions.edit(jarg1), jarg2));
  }
  public final static int TranEditHelper_SetNumber(long jarg1, TranEditHelper jarg1_, long jarg2, Str jarg2_) {
    EngineTransactions.edit(jarg1).number = EngineHandles.text(jarg2);
    return EngineTransactions.VIEW_NUMBER;
  }
  public final static long TranEditHelper_GetNumber(long jarg1, TranEditHelper jarg1_) {
    return EngineHandles.str(EngineTransactions.edit(jarg1).number);
  }
  /**
   * EngineTransactions.setPayee applies the payee and returns the view bits.
   */
  public final static int TranEditHelper_SetPayeeId(long jarg1, TranEditHelper jarg1_, int jarg2, boolean jarg3) {
    return EngineTransactions.setPayee(EngineTransactions.edit(jarg1), jarg2, jarg3);
  }
  public final static long TranEditHelper_GetPayeeStr(long jarg1, TranEditHelper jarg1_) {
    return EngineHandles.str(EngineTransactions.payeeStr(EngineTransactions.edit(jarg1).payeeId));
  }
  public final static int TranEditHelper_GetPayeeId(long jarg1, TranEditHelper jarg1_) {
    return EngineTransactions.edit(jarg1).payeeId;
  }
  public final static int TranEditHelper_SetNote(long jarg1, TranEditHelper jarg1_, long jarg2, Str jarg2_) {
    EngineTransactions.edit(jarg1).note = EngineHandles.text(jarg2);
    return EngineTransactions.VIEW_NOTE;
  }
  public final static long TranEditHelper_GetNote(long jarg1, TranEditHelper jarg1_) {
    return EngineHandles.str(EngineTransactions.edit(jarg1).note);
  }
  public final static long TranEditHelper_GetSplitNote(long jarg1, TranEditHelper jarg1_, int jarg2) {
    return EngineHandles.str(EngineTransactions.edit(jarg1).splits.get(jarg2).note);
  }
  public final static int TranEditHelper_SetSplitNote(long jarg1, TranEditHelper jarg1_, int jarg2, long jarg3, Str jarg3_) {
    EngineTransactions.edit(jarg1).splits.get(jarg2).note = EngineHandles.text(jarg3);
    return EngineTransactions.VIEW_SPLIT;
  }
  public final static int TranEditHelper_GetCurrId(long jarg1, TranEditHelper jarg1_) {
    return EngineTransactions.edit(jarg1).currId;
  }
  public final static int TranEditHelper_GetCleared(long jarg1, TranEditHelper jarg1_) {
    return EngineTransactions.edit(jarg1).cleared;
  }
  /**
   * Cleared states are the Transaction_ codes: 0 unreconciled, 1 cleared, 2 reconciled.
   */
  public final static int TranEditHelper_SetCleared(long jarg1, TranEditHelper jarg1_, int jarg2) {
    EngineTransactions.edit(jarg1).cleared = jarg2;
    return EngineTransactions.VIEW_CLEARED;
  }
  /**
   * Setting the transfer account goes through setAcc with false and flags the transfer view.
   */
  public final static int TranEditHelper_SetTransferAccId__SWIG_1(long jarg1, TranEditHelper jarg1_, int jarg2) {
    EngineTransactions.setAcc(EngineTransactions.edit(jarg1), jarg2, false);
    return EngineTransactions.VIEW_TRANSFER;
  }
  public final static long TranEditHelper_GetTransferAmount(long jarg1, TranEditHelper jarg1_) {
    return EngineTransactions.edit(jarg1).transferAmount;
  }
  /**
   * Sets the second-side amount, the false counterpart of SetAmount.
   */
  public final static int TranEditHelper_SetTransferAmount__SWIG_1(long jarg1, TranEditHelper jarg1_, long jarg2) {
    EngineTransactions.setAmount(EngineTransactions.edit(jarg1), jarg2, false);
    return EngineTransactions.VIEW_AMOUNT;
  }
  public final static int TranEditHelper_GetTransferAccId(long jarg1, TranEditHelper jarg1_) {
    return EngineTransactions.edit(jarg1).transferAcc;
  }
  /**
   * Negative when the amount is below zero, or when it is zero and the type is not income, so a
   * new expense of 0 already shows as negative.
   */
  public final static boolean TranEditHelper_IsAmountNegative(long jarg1, TranEditHelper jarg1_) {
    return EngineTransactions.edit(jarg1).amount < 0 || (EngineTransactions.edit(jarg1).amount == 0 && EngineTransactions.edit(jarg1).type != EngineTransactions.TYPE_INCOME);
  }
  public final static boolean TranEditHelper_IsSplitAmountNegative(long jarg1, TranEditHelper jarg1_, int jarg2) {
    return EngineTransactions.edit(jarg1).splits.get(jarg2).amount < 0;
  }
  /**
   * The shorter overloads below pass 0 for the arguments they lack.
   */
  public final static boolean TranEditHelper_StartNew__SWIG_0(long jarg1, TranEditHelper jarg1_, long jarg2, ErrorInfo jarg2_, int jarg3, long jarg4) {
    return EngineTransactions.startNew(EngineTransactions.edit(jarg1), jarg2, jarg3, jarg4);
  }
  public final static boolean TranEditHelper_StartNew__SWIG_1(long jarg1, TranEditHelper jarg1_, long jarg2, ErrorInfo jarg2_, int jarg3) {
    return EngineTransactions.startNew(EngineTransactions.edit(jarg1), jarg2, jarg3, 0);
  }
  public final static boolean TranEditHelper_StartNew__SWIG_2(long jarg1, TranEditHelper jarg1_, long jarg2, ErrorInfo jarg2_) {
    return EngineTransactions.startNew(EngineTransactions.edit(jarg1), jarg2, 0, 0);
  }
  /**
   * readOnly is set before loading and stays set even if the load fails.
   */
  public final static boolean TranEditHelper_StartView(long jarg1, TranEditHelper jarg1_, int jarg2) {
    EngineTransactions.edit(jarg1).readOnly = true;
    return EngineTransactions.load(EngineTransactions.edit(jarg1), jarg2, false);
  }
  public final static boolean TranEditHelper_StartEdit(long jarg1, TranEditHelper jarg1_, int jarg2, long jarg3, ErrorInfo jarg3_) {
    return EngineTransactions.startEdit(EngineTransactions.edit(jarg1), jarg2, jarg3);
  }
  /**
   * Loads with the clone flag set. A failed load reports ERROR_LOAD_DATABASE and a successful one
   * ERROR_NONE, through EngineTransactions.error.
   */
  public final static boolean TranEditHelper_StartClone(long jarg1, TranEditHelper jarg1_, int jarg2, long jarg3, ErrorInfo jarg3_) {
    return EngineTransactions.error(jarg3, EngineTransactions.load(EngineTransactions.edit(jarg1), jarg2, true) ? EngineTransactions.ERROR_NONE : EngineTransactions.ERROR_LOAD_DATABASE);
  }
  /**
   * Starts an edit from a scheduled occurrence. jarg3 is the ErrorInfo handle.
   */
  public final static boolean TranEditHelper_StartScheduled(long jarg1, TranEditHelper jarg1_, long jarg2, ScheduledTranId jarg2_, long jarg3, ErrorInfo jarg3_) {
    return EnginePlans.startScheduled(EngineTransactions.edit(jarg1), EngineHandles.<EnginePlans.Occurrence>get(jarg2), jarg3);
  }
  public final static boolean TranEditHelper_IsReadOnly(long jarg1, TranEditHelper jarg1_) {
    return EngineTransactions.edit(jarg1).readOnly;
  }
  public final static boolean TranEditHelper_Save(long jarg1, TranEditHelper jarg1_, long jarg2, ErrorInfo jarg2_) {
    return EngineTransactions.save(EngineTransactions.edit(jarg1), jarg2);
  }
  /**
   * 0 means unchanged since load, 1 means edited.
   */
  public final static int TranEditHelper_DetectEditedFields(long jarg1, TranEditHelper jarg1_) {
    return EngineTransactions.edit(jarg1).state().equals(EngineTransactions.edit(jarg1).loaded) ? 0 : 1;
  }
  public final static boolean TranEditHelper_Delete(int jarg1, long jarg2, ErrorInfo jarg2_) {
    return EngineTransactions.delete(jarg1, jarg2);
  }
  /**
   * The same manual-order account list as the plan editor.
   */
  public final static void TranEditHelper_CtlGetAccList__SWIG_0(long jarg1, TranEditHelper jarg1_, long jarg2, IntVector jarg2_, int jarg3, boolean jarg4, long jarg5, Str jarg5_) {
    EngineHandles.<List<Integer>>get(jarg2).addAll(EngineAccounts.groupAccounts(jarg3, EngineHandles.text(jarg5), AccGroupListHelper.sortManual, true));
  }
  public final static boolean TranEditHelper_GetAccListItem(long jarg1, TranEditHelper jarg1_, long jarg2, AccListItem jarg2_, int jarg3) {
    return EngineAccounts.item(EngineHandles.<EngineHandles.ItemData>get(jarg2), jarg3);
  }

  public final static void TranEditHelper_GetCatList__SWIG_0(long jarg1, TranEditHelper jarg1_, long jarg2, IntVector jarg2_, int jarg3, long jarg4, Str jarg4_) {
    EngineHandles.<List<Integer>>get(jarg2).addAll(EngineDictionaries.tree(true, jarg3, EngineHandles.text(jarg4), 0));
  }
  public final static boolean TranEditHelper_GetCatListItem(long jarg1, TranEditHelper jarg1_, long jarg2, CatListItem jarg2_, long jarg3, int jarg4) {
    return EngineDictionaries.item(true, EngineDictionaries.item(jarg2), jarg4, "No category");
  }

  public final static void TranEditHelper_CtlGetAccGroupList(long jarg1, TranEditHelper jarg1_, long jarg2, IntVector jarg2_, boolean jarg3) {
    EngineHandles.<List<Integer>>get(jarg2).addAll(EngineAccounts.groups("", true, AccGroupListHelper.sortManual));
  }

  public final static void TranEditHelper_GetTagList__SWIG_0(long jarg1, TranEditHelper jarg1_, long jarg2, IntVector jarg2_, long jarg3, Str jarg3_) {
    EngineHandles.<List<Integer>>get(jarg2).addAll(EngineDictionaries.tags(EngineHandles.text(jarg3)));
  }
  public final static boolean TranEditHelper_GetTagListItem(long jarg1, TranEditHelper jarg1_, long jarg2, TagListItem jarg2_, int jarg3) {
    return EngineDictionaries.tag(EngineDictionaries.item(jarg2), jarg3);
  }

  public final static void TranEditHelper_GetPayeeList__SWIG_0(long jarg1, TranEditHelper jarg1_, long jarg2, IntVector jarg2_, long jarg3, Str jarg3_) {
    EngineTransactions.payeeList(EngineHandles.<List<Integer>>get(jarg2), EngineHandles.text(jarg3));
  }
  public final static boolean TranEditHelper_GetPayeeListItem(long jarg1, TranEditHelper jarg1_, long jarg2, PayeeListItem jarg2_, long jarg3, int jarg4) {
    return EngineTransactions.payeeItem(EngineHandles.<EngineHandles.ItemData>get(jarg2), jarg4);
  }

  /**
   * Projects start with 0, the "No project" entry.
   */
  public final static void TranEditHelper_GetProjList__SWIG_0(long jarg1, TranEditHelper jarg1_, long jarg2, IntVector jarg2_, long jarg3, Str jarg3_) {
    EngineHandles.<List<Integer>>get(jarg2).add(0);
    EngineHandles.<List<Integer>>get(jarg2).addAll(EngineDictionaries.tree(false, 0, EngineHandles.text(jarg3), 0));
  }
  public final static boolean TranEditHelper_GetProjListItem(long jarg1, TranEditHelper jarg1_, long jarg2, ProjListItem jarg2_, long jarg3, int jarg4) {
    return EngineDictionaries.item(false, EngineDictionaries.item(jarg2), jarg4, "No project");
  }

  /**
   * Transfer targets are worked out from the edited transaction and the text. The int argument is
   * not passed on.
   */
  public final static void TranEditHelper_GetTransferList__SWIG_1(long jarg1, TranEditHelper jarg1_, long jarg2, IntVector jarg2_, int jarg3, long jarg4, Str jarg4_) {
    EngineHandles.<List<Integer>>get(jarg2).addAll(EngineTransactions.transferList(EngineTransactions.edit(jarg1), EngineHandles.text(jarg4)));
  }
  public final static boolean TranEditHelper_GetTransferListItem(long jarg1, TranEditHelper jarg1_, long jarg2, TransferItem jarg2_, int jarg3) {
    return TransferHelper_GetItem(jarg2, jarg2_, jarg3);
  }
  /**
   * A split is either a transfer or a category, so setting one clears the other.
   */
  public final static int TranEditHelper_SetSplitTransferAccId(long jarg1, TranEditHelper jarg1_, int jarg2, int jarg3) {
    EngineTransactions.edit(jarg1).splits.get(jarg2).transferAcc = jarg3;
    EngineTransactions.edit(jarg1).splits.get(jarg2).catId = 0;
    return EngineTransactions.VIEW_SPLIT;
  }
  /**
   * The amount goes through setSplitAmount. The split view bit is returned whatever that changes.
   */
  public final static int TranEditHelper_SetSplitAmount(long jarg1, TranEditHelper jarg1_, int jarg2, long jarg3) {
    EngineTransactions.setSplitAmount(EngineTransactions.edit(jarg1), jarg2, jarg3);
    return EngineTransactions.VIEW_SPLIT;
  }
  public final static int TranEditHelper_SetSplitCatId(long jarg1, TranEditHelper jarg1_, int jarg2, int jarg3) {
    EngineTransactions.edit(jarg1).splits.get(jarg2).catId = jarg3;
    EngineTransactions.edit(jarg1).splits.get(jarg2).transferAcc = 0;
    return EngineTransactions.VIEW_SPLIT;
  }
  public final static int TranEditHelper_SetSplitMode(long jarg1, TranEditHelper jarg1_, boolean jarg2) {
    return EngineTransactions.setSplitMode(EngineTransactions.edit(jarg1), jarg2);
  }
  /**
   * EngineTransactions.addSplit adds the split and returns the view bits.
   */
  public final static int TranEditHelper_AddSplit__SWIG_1(long jarg1, TranEditHelper jarg1_) {
    return EngineTransactions.addSplit(EngineTransactions.edit(jarg1));
  }
  /**
   * Removes by position through List.remove(int).
   */
  public final static int TranEditHelper_DeleteSplit(long jarg1, TranEditHelper jarg1_, int jarg2) {
    EngineTransactions.edit(jarg1).splits.remove(jarg2);
    return EngineTransactions.VIEW_SPLIT;
  }
  /**
   * Split mode is a stored flag here, whereas the plan editor reads it from a non-empty splits
   * list.
   */
  public final static boolean TranEditHelper_IsSplit(long jarg1, TranEditHelper jarg1_) {
    return EngineTransactions.edit(jarg1).split;
  }
  public final static boolean TranEditHelper_IsSplitTransfer(long jarg1, TranEditHelper jarg1_, int jarg2) {
    return EngineTransactions.edit(jarg1).splits.get(jarg2).transferAcc > 0;
  }
  /**
   * Returns one of the AUTOREPLACE_ codes for the text in the Str.
   */
  public final static int TranEditHelper_GetAutoReplaceType(long jarg1, TranEditHelper jarg1_, long jarg2, Str jarg2_) {
    return EngineTransactions.autoReplaceType(EngineTransactions.edit(jarg1), jarg2);
  }
  public final static void TranEditHelper_AutoReplace(long jarg1, TranEditHelper jarg1_, int jarg2) {
    EngineTransactions.autoReplace(EngineTransactions.edit(jarg1), jarg2);
  }
  public final static boolean TranEditHelper_IsTransfer(long jarg1, TranEditHelper jarg1_) {
    return EngineTransactions.edit(jarg1).type == EngineTransactions.TYPE_TRANSFER;
  }
  public final static int TranEditHelper_GetSplitCount(long jarg1, TranEditHelper jarg1_) {
    return EngineTransactions.edit(jarg1).splits.size();
  }
  /**
   * The trial message is shown whenever registration is in trial mode.
   */
  public final static boolean TranEditHelper_ShowCatTrialMsg(long jarg1, TranEditHelper jarg1_) {
    return EngineReg.isTrial();
  }
  /**
   * Transaction types: INCOME 0, EXPENSE 1, TRANSFER 2.
   */
  public final static int TranEditHelper_TYPE_EXPENSE_get() { return 1; }
  public final static int TranEditHelper_TYPE_INCOME_get() { return 0; }
  public final static int TranEditHelper_TYPE_TRANSFER_get() { return 2; }
  /**
   * These VIEW_ bits differ from PlanEditHelper's: here PAYEE is 1 and DATE is 0x10, so the two
   * sets cannot be mixed.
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
   * Auto-replace codes combine as bits: PAYEE_CAT 3 is PAYEE 1 | CAT 2.
   */
  public final static int TranEditHelper_AUTOREPLACE_NONE_get() { return 0; }
  public final static int TranEditHelper_AUTOREPLACE_PAYEE_get() { return 1; }
  public final static int TranEditHelper_AUTOREPLACE_PAYEE_CAT_get() { return 3; }
  public final static int TranEditHelper_AUTOREPLACE_CAT_get() { return 2; }
  public final static long TranEditHelper_GetSaltedgePayee(long jarg1, TranEditHelper jarg1_) {
    return EngineHandles.str(EngineTransactions.payeeStr(EngineTransactions.edit(jarg1).payeeId));
  }
  public final static int TranEditHelper_CanDelete(int jarg1) {
    return EngineTransactions.canDelete(jarg1);
  }
  /**
   * Adjusts the amount so the splits add up and returns what EngineTransactions reports.
   */
  public final static int TranEditHelper_CorrectTranSplitAmount(long jarg1, TranEditHelper jarg1_) {
    return EngineTransactions.correctSplitAmount(EngineTransactions.edit(jarg1));
  }

  /**
   * Lends the filter's own PeriodData, so changes through it change the filter.
   */
  public final static long TranFilter_mPeriod_get(long jarg1, TranFilter jarg1_) {
    return EngineHandles.ref(filter(jarg1).period);
  }
  /**
   * Copies type, from and to into the filter's existing period instead of replacing it, so a
   * handle lent by mPeriod_get stays valid.
   */
  public final static void TranFilter_mPeriod_set(long jarg1, TranFilter jarg1_, long jarg2, Period jarg2_) {
    EngineHandles.PeriodData period = EngineHandles.get(jarg2);
    filter(jarg1).period.type = period.type;
    filter(jarg1).period.from = period.from;
    filter(jarg1).period.to = period.to;
  }
  /**
   * List setters clear the filter's list, then copy the vector's ids in, so the filter keeps its
   * own list object.
   */
  public final static void TranFilter_mAccArr_set(long jarg1, TranFilter jarg1_, long jarg2, IntVector jarg2_) {
    List<Integer> list = EngineHandles.<List<Integer>>get(jarg2);
    filter(jarg1).acc.clear();
    filter(jarg1).acc.addAll(list);
  }
  public final static long TranFilter_mAccArr_get(long jarg1, TranFilter jarg1_) {
    return EngineHandles.ref(filter(jarg1).acc);
  }
  public final static void TranFilter_mCatArr_set(long jarg1, TranFilter jarg1_, long jarg2, IntVector jarg2_) {
    List<Integer> list = EngineHandles.<List<Integer>>get(jarg2);
    filter(jarg1).cat.clear();
    filter(jarg1).cat.addAll(list);
  }
  public final static long TranFilter_mCatArr_get(long jarg1, TranFilter jarg1_) {
    return EngineHandles.ref(filter(jarg1).cat);
  }
  public final static void TranFilter_mPayeeArr_set(long jarg1, TranFilter jarg1_, long jarg2, IntVector jarg2_) {
    List<Integer> list = EngineHandles.<List<Integer>>get(jarg2);
    filter(jarg1).payee.clear();
    filter(jarg1).payee.addAll(list);
  }
  public final static long TranFilter_mPayeeArr_get(long jarg1, TranFilter jarg1_) {
    return EngineHandles.ref(filter(jarg1).payee);
  }
  public final static void TranFilter_mTagArr_set(long jarg1, TranFilter jarg1_, long jarg2, IntVector jarg2_) {
    List<Integer> list = EngineHandles.<List<Integer>>get(jarg2);
    filter(jarg1).tag.clear();
    filter(jarg1).tag.addAll(list);
  }
  public final static long TranFilter_mTagArr_get(long jarg1, TranFilter jarg1_) {
    return EngineHandles.ref(filter(jarg1).tag);
  }
  public final static void TranFilter_mProjArr_set(long jarg1, TranFilter jarg1_, long jarg2, IntVector jarg2_) {
    List<Integer> list = EngineHandles.<List<Integer>>get(jarg2);
    filter(jarg1).proj.clear();
    filter(jarg1).proj.addAll(list);
  }
  public final static long TranFilter_mProjArr_get(long jarg1, TranFilter jarg1_) {
    return EngineHandles.ref(filter(jarg1).proj);
  }

  /**
   * The cleared-state list follows the same replace pattern as the other id lists.
   */
  public final static void TranFilter_mClearedArr_set(long jarg1, TranFilter jarg1_, long jarg2, IntVector jarg2_) {
    List<Integer> list = EngineHandles.<List<Integer>>get(jarg2);
    filter(jarg1).cleared.clear();
    filter(jarg1).cleared.addAll(list);
  }
  public final static long TranFilter_mClearedArr_get(long jarg1, TranFilter jarg1_) {
    return EngineHandles.ref(filter(jarg1).cleared);
  }
  /**
   * The exclude flags are plain booleans on the filter.
   */
  public final static void TranFilter_mExcludeSplits_set(long jarg1, TranFilter jarg1_, boolean jarg2) {
    filter(jarg1).excludeSplits = jarg2;
  }
  public final static boolean TranFilter_mExcludeSplits_get(long jarg1, TranFilter jarg1_) {
    return filter(jarg1).excludeSplits;
  }
  public final static void TranFilter_mExcludeTransfers_set(long jarg1, TranFilter jarg1_, boolean jarg2) {
    filter(jarg1).excludeTransfers = jarg2;
  }
  public final static boolean TranFilter_mExcludeTransfers_get(long jarg1, TranFilter jarg1_) {
    return filter(jarg1).excludeTransfers;
  }
  public final static void TranFilter_mExcludeUnbalanced_set(long jarg1, TranFilter jarg1_, boolean jarg2) {
    filter(jarg1).excludeUnbalanced = jarg2;
  }
  public final static boolean TranFilter_mExcludeUnbalanced_get(long jarg1, TranFilter jarg1_) {
    return filter(jarg1).excludeUnbalanced;
  }

  /**
   * A long returned by a new_ method is the handle of an engine object, not a number. Only a
   * matching delete_ method releases it.
   */
  public final static long new_TranListHelper() {
    // The list helper holds an EngineTransactions.ListHelper. delete_TranListHelper drops it from
    // EngineHandles.
    return EngineHandles.add(new EngineTransactions.ListHelper());
  }
  public final static void delete_TranListHelper(long jarg1) {
    EngineHandles.remove(jarg1);
  }
  /**
   * Each _get with no arguments returns the engine's value. The type is
   * long, so values above Integer.MAX_VALUE come through without wrapping.
   */
  public final static long TranListHelper_L_ALL_get() { return 0xFFFFFFFFL; }
  /**
   * List part bits: transactions 1, scheduled 2, date 4, total 8. L_ALL is 0xFFFFFFFF.
   */
  public final static long TranListHelper_L_TRANSACTION_get() { return 1L; }
  public final static long TranListHelper_L_SCHEDULED_get() { return 2L; }
  public final static long TranListHelper_L_DATE_get() { return 4L; }
  public final static long TranListHelper_L_TOTAL_get() { return 8L; }
  /**
   * Sort codes 1 to 7, the same numbers as the Transaction_SORT_ constants.
   */
  public final static long TranListHelper_SORT_DATE_get() { return 1L; }
  public final static long TranListHelper_SORT_ACCOUNT_get() { return 5L; }
  public final static long TranListHelper_SORT_NOTE_get() { return 6L; }
  public final static long TranListHelper_SORT_PAYEE_get() { return 4L; }
  public final static long TranListHelper_SORT_NUMBER_get() { return 7L; }
  public final static long TranListHelper_SORT_CATEGORY_get() { return 2L; }
  public final static long TranListHelper_SORT_PROJECT_get() { return 3L; }
  /**
   * Field bits for list rows, from CLEARED 1 to INFO 0x20000.
   */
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
   * Lists transactions for the report behind jarg1 into the ListData jarg2, passing the two longs
   * through.
   */
  public final static void TranListHelper_GetList__SWIG_0(long jarg1, TranListHelper jarg1_, long jarg2, TranListData jarg2_, long jarg3, long jarg4, boolean jarg5) {
    EngineTransactions.list(EngineHandles.<EngineReport>get(jarg1), EngineHandles.<EngineTransactions.ListData>get(jarg2), jarg3, jarg4);
  }
  /**
   * Fills the TranItem for transaction id jarg3.
   */
  public final static boolean TranListHelper_GetItem__SWIG_0(long jarg1, TranListHelper jarg1_, long jarg2, TranItem jarg2_, int jarg3, int jarg4) {
    return EngineTransactions.item(EngineHandles.<EngineTransactions.Item>get(jarg2), jarg3);
  }
  /**
   * Sets the Amount jarg2 for date jarg3 under the report's filter.
   */
  public final static void TranListHelper_GetDateAmount(long jarg1, TranListHelper jarg1_, long jarg2, Amount jarg2_, long jarg3) {
    EngineTransactions.dateAmount(EngineHandles.<EngineReport>get(jarg1).filter, EngineHandles.<EngineHandles.AmountData>get(jarg2), jarg3);
  }
  public final static boolean TranListHelper_GetScheduledItem__SWIG_1(long jarg1, TranListHelper jarg1_, long jarg2, ScheduledItem jarg2_, int jarg3) {
    return EnginePlans.item(EngineHandles.<EngineTransactions.ListHelper>get(jarg1).scheduled, EngineHandles.<EnginePlans.Item>get(jarg2), jarg3);
  }
  /**
   * Deleting one occurrence passes false and deleting the whole plan passes true.
   */
  public final static boolean TranListHelper_DeleteScheduled(long jarg1, TranListHelper jarg1_, int jarg2) {
    return EngineTransactions.deleteScheduled(EngineHandles.<EngineTransactions.ListHelper>get(jarg1), jarg2, false);
  }
  public final static boolean TranListHelper_DeletePlan(long jarg1, TranListHelper jarg1_, int jarg2) {
    return EngineTransactions.deleteScheduled(EngineHandles.<EngineTransactions.ListHelper>get(jarg1), jarg2, true);
  }
  /**
   * Writes the listed rows as CSV using the two String arguments and returns the text
   * EngineTransactions produces.
   */
  public final static long TranListHelper_ExportToCSV__SWIG_0(long jarg1, TranListHelper jarg1_, long jarg2, TranListData jarg2_, String jarg3, String jarg4) {
    return EngineHandles.str(EngineTransactions.exportCsv(EngineHandles.<EngineTransactions.ListData>get(jarg2), jarg3, jarg4));
  }
  public final static long TranListHelper_SWIGUpcast(long jarg1) {
    return jarg1;
  }
  public final static long new_TranListData() {
    return EngineHandles.add(new EngineTransactions.ListData());
  }
  public final static void delete_TranListData(long jarg1) {
    EngineHandles.remove(jarg1);
  }
  /**
   * A Short holds the 0 to 255 range of an unsigned char, which Java's signed byte cannot.
   */
  public final static void UnsignedCharVector_add(long jarg1, UnsignedCharVector jarg1_, short jarg2) {
    EngineHandles.<List<Short>>get(jarg1).add(jarg2);
  }
  public final static long UnsignedCharVector_size(long jarg1, UnsignedCharVector jarg1_) {
    return EngineHandles.<List<?>>get(jarg1).size();
  }
  public final static short UnsignedCharVector_get(long jarg1, UnsignedCharVector jarg1_, int jarg2) {
    return EngineHandles.<List<Short>>get(jarg1).get(jarg2);
  }
  /**
   * Starts as an empty list. delete_UnsignedCharVector releases it.
   */
  public final static long new_UnsignedCharVector__SWIG_0() {
    return EngineHandles.add(new ArrayList<Short>());
  }
  public final static void delete_UnsignedCharVector(long jarg1) {
    EngineHandles.remove(jarg1);
  }
  /**
   * ListData totals are lent Amount handles, refilled by the next GetList.
   */
  public final static boolean TranListData_show_balance_available_get(long jarg1, TranListData jarg1_) {
    return EngineHandles.<EngineTransactions.ListData>get(jarg1).showBalanceAvailable;
  }
  public final static long TranListData_total_get(long jarg1, TranListData jarg1_) {
    return EngineHandles.ref(EngineHandles.<EngineTransactions.ListData>get(jarg1).total);
  }
  public final static long TranListData_total_available_get(long jarg1, TranListData jarg1_) {
    return EngineHandles.ref(EngineHandles.<EngineTransactions.ListData>get(jarg1).totalAvailable);
  }
  public final static long TranListData_total_income_get(long jarg1, TranListData jarg1_) {
    return EngineHandles.ref(EngineHandles.<EngineTransactions.ListData>get(jarg1).totalIncome);
  }
  public final static long TranListData_total_expense_get(long jarg1, TranListData jarg1_) {
    return EngineHandles.ref(EngineHandles.<EngineTransactions.ListData>get(jarg1).totalExpense);
  }
  public final static long TranListData_total_scheduled_get(long jarg1, TranListData jarg1_) {
    return EngineHandles.ref(EngineHandles.<EngineTransactions.ListData>get(jarg1).totalScheduled);
  }
  public final static long TranListData_scheduled_title_get(long jarg1, TranListData jarg1_) {
    return EngineHandles.ref(EngineHandles.<EngineTransactions.ListData>get(jarg1).scheduledTitle);
  }
  /**
   * The id and date arrays are lent handles to the ListData's own lists.
   */
  public final static long TranListData_scheduled_id_arr_get(long jarg1, TranListData jarg1_) {
    return EngineHandles.ref(EngineHandles.<EngineTransactions.ListData>get(jarg1).scheduledIds);
  }
  public final static long TranListData_tran_id_arr_get(long jarg1, TranListData jarg1_) {
    return EngineHandles.ref(EngineHandles.<EngineTransactions.ListData>get(jarg1).tranIds);
  }
  public final static long TranListData_tran_date_arr_get(long jarg1, TranListData jarg1_) {
    return EngineHandles.ref(EngineHandles.<EngineTransactions.ListData>get(jarg1).tranDates);
  }
  /**
   * Vectors made here start empty and belong to the caller until their delete_ method runs.
   */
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
  public final static int TranItem_id_get(long jarg1, TranItem jarg1_) {
    return EngineHandles.<EngineTransactions.Item>get(jarg1).id;
  }
  public final static long TranItem_amount_get(long jarg1, TranItem jarg1_) {
    return EngineHandles.ref(EngineHandles.<EngineTransactions.Item>get(jarg1).amount);
  }
  public final static long TranItem_desc1_get(long jarg1, TranItem jarg1_) {
    return EngineHandles.ref(EngineHandles.<EngineTransactions.Item>get(jarg1).desc1);
  }
  public final static long TranItem_desc2_get(long jarg1, TranItem jarg1_) {
    return EngineHandles.ref(EngineHandles.<EngineTransactions.Item>get(jarg1).desc2);
  }
  public final static int TranItem_type_get(long jarg1, TranItem jarg1_) {
    return EngineHandles.<EngineTransactions.Item>get(jarg1).type;
  }
  public final static int TranItem_cleared_get(long jarg1, TranItem jarg1_) {
    return EngineHandles.<EngineTransactions.Item>get(jarg1).cleared;
  }
  public final static long TranItem_info_get(long jarg1, TranItem jarg1_) {
    return EngineHandles.ref(EngineHandles.<EngineTransactions.Item>get(jarg1).info);
  }
  public final static long TranItem_tag_arr_get(long jarg1, TranItem jarg1_) {
    return EngineHandles.ref(EngineHandles.<EngineTransactions.Item>get(jarg1).tags);
  }
  /**
   * Transaction item flags from GENERIC 1 to SERVICE_PAYMENT 0x20.
   */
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
   * The filter text is cleared and refilled in place.
   */
  public final static void TranFilter_mText_set(long jarg1, TranFilter jarg1_, long jarg2, Str jarg2_) {
    filter(jarg1).text.setLength(0);
    filter(jarg1).text.append(EngineHandles.text(jarg2));
  }
  public final static long TranFilter_mText_get(long jarg1, TranFilter jarg1_) {
    return EngineHandles.ref(filter(jarg1).text);
  }
  public final static void TranFilter_mTypeFlag_set(long jarg1, TranFilter jarg1_, int jarg2) {
    filter(jarg1).typeFlag = jarg2;
  }
  public final static int TranFilter_mTypeFlag_get(long jarg1, TranFilter jarg1_) {
    return filter(jarg1).typeFlag;
  }
  public final static void TranFilter_mTransferArr_set(long jarg1, TranFilter jarg1_, long jarg2, IntVector jarg2_) {
    List<Integer> list = EngineHandles.<List<Integer>>get(jarg2);
    filter(jarg1).transfer.clear();
    filter(jarg1).transfer.addAll(list);
  }
  public final static long TranFilter_mTransferArr_get(long jarg1, TranFilter jarg1_) {
    return EngineHandles.ref(filter(jarg1).transfer);
  }
  public final static long new_TranItem() {
    return EngineHandles.add(new EngineTransactions.Item());
  }
  public final static void delete_TranItem(long jarg1) {
    EngineHandles.remove(jarg1);
  }
  /**
   * Fills the item's id and reads the account description from the account table. It reports true
   * whatever the query returned.
   */
  public final static boolean TransferHelper_GetItem(long jarg1, TransferItem jarg1_, int jarg2) {
    EngineHandles.ItemData item = EngineHandles.get(jarg1);
    item.id = jarg2;
    item.desc1.setLength(0);
    item.desc1.append(EngineDb.queryText("SELECT descr FROM account WHERE id = ?", String.valueOf(jarg2)));
    return true;
  }
  /**
   * Appends transfer targets and returns how many were added.
   */
  public final static int TransferHelper_GetList__SWIG_1(long jarg1, IntVector jarg1_, long jarg2, Str jarg2_) {
    List<Integer> ids = EngineBudgets.transfers(EngineHandles.text(jarg2));
    EngineHandles.<List<Integer>>get(jarg1).addAll(ids);
    return ids.size();
  }
  public final static native void delete_TransferHelper(long jarg1);
  public final static int TransferItem_id_get(long jarg1, TransferItem jarg1_) {
    return EngineHandles.<EngineHandles.ItemData>get(jarg1).id;
  }
  public final static long TransferItem_desc_get(long jarg1, TransferItem jarg1_) {
    return EngineHandles.ref(EngineHandles.<EngineHandles.ItemData>get(jarg1).desc1);
  }
  /**
   * Transfer items are ItemData objects with only id and desc1 used.
   */
  public final static long new_TransferItem() {
    return EngineHandles.add(new EngineHandles.ItemData());
  }
  public final static void delete_TransferItem(long jarg1) {
    EngineHandles.remove(jarg1);
  }
  public final static void UpdateBackupDate() {
    EngineData.updateBackupDate();
  }
  /**
   * Updates exchange rates through EngineRates and returns its result.
   */
  public final static boolean UpdateWebRates(boolean jarg1) {
    return EngineRates.update();
  }
  public final static void setupNotifyChangedCallback() {
    EngineNotify.setupCallback();
  }
  /**
   * Transaction states: NORMAL 0, PENDING 1, PENDING_MANUAL 2, VOID 3, DUPLICATE 4, NOTCOMMIT 5.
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
  /**
   * Sentinel category ids: 0 no category, -1 transfer, -2 split.
   */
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
   * Each field is one bit, 0 to 31, as BigInteger.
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
  /**
   * MEASURE_GUID takes bit 31, the top bit of an int. This is why the masks are not ints.
   */
  public final static BigInteger Transaction_F_MEASURE_GUID_get() { return BigInteger.ONE.shiftLeft(31); }
  public final static native void delete_Transaction(long jarg1);
  /**
   * Passes a trace pair to EngineDb.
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
  /**
   * The start of the day containing jarg1, as EngineLocal computes it.
   */
  public final static long UtilDate_GetDateStart(long jarg1) {
    return EngineLocal.dayStart(jarg1);
  }
  /**
   * The last millisecond of that day: the day's start plus 86,400,000 minus 1.
   */
  public final static long UtilDate_GetDateEnd(long jarg1) {
    return EngineLocal.dayStart(jarg1) + EngineLocal.DAY - 1;
  }
  public final static long UtilDate_GetMonthStart(long jarg1) {
    return EngineLocal.monthStart(jarg1);
  }
  public final static long UtilDate_GetMonthEnd(long jarg1) {
    return EngineLocal.monthEnd(jarg1);
  }
  /**
   * Calendar.MONTH counts from 0, so January is 0 and December 11.
   */
  public final static int UtilDate_GetMonth(long jarg1) {
    return EngineLocal.calendar(jarg1).get(Calendar.MONTH);
  }
  public final static int UtilDate_GetYear(long jarg1) {
    return EngineLocal.calendar(jarg1).get(Calendar.YEAR);
  }
  /**
   * PlatformHelper counts Sunday as 0, while Calendar.SUNDAY is 1, so adding 1 maps one scale onto
   * the other before the week number is read.
   */
  public final static int UtilDate_GetWeekOfYear(long jarg1) {
    Calendar c = EngineLocal.calendar(jarg1);
    c.setFirstDayOfWeek(PlatformHelper.getFirstDayOfWeek() + 1);
    return c.get(Calendar.WEEK_OF_YEAR);
  }
  /**
   * Starts from the first day of jarg1's month, shifts it by jarg2 through calcDate, and takes the
   * end of the resulting month. Both ends come back through one-element arrays.
   */
  public final static void UtilDate_CalcMonthPeriod(long jarg1, int jarg2, long[] jarg3, long[] jarg4) {
    jarg3[0] = EngineLocal.calcDate(EngineLocal.monthStart(jarg1), 0, jarg2, 0);
    jarg4[0] = EngineLocal.monthEnd(jarg3[0]);
  }
  public final static long UtilDate_CalcDate(long jarg1, int jarg2, int jarg3, int jarg4) {
    return EngineLocal.calcDate(jarg1, jarg2, jarg3, jarg4);
  }
  public final static long UtilDate_GetLocalDate() {
    return PlatformHelper.getLocalTime();
  }
  /**
   * Adds the default zone's offset at that instant, daylight saving included: at UTC+2 this adds
   * 7,200,000 ms.
   */
  public final static long UtilDate_UtcToLocal(long jarg1) {
    return jarg1 + TimeZone.getDefault().getOffset(jarg1);
  }
  /**
   * The engine's lengths of a day, week, hour, second and minute: one day is 24 × 60 × 60 × 1000 =
   * 86,400,000 milliseconds, and a week is seven times that, 604,800,000.
   */
  public final static long UtilDate_MILLISECONDS_IN_DAY_get() { return 86400000L; }
  public final static long UtilDate_MILLISECONDS_IN_WEEK_get() { return 604800000L; }
  /**
   * An hour is 60 × 60,000 = 3,600,000 ms, and a minute is 60 × 1,000 = 60,000 ms.
   */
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
  /**
   * jarg3 picks the key "DATE_LONG" when true and "DATE_LONG_NO_YEAR" when false; jarg2 is passed
   * through.
   */
  public final static long UtilFormat_FormatDateLong__SWIG_0(long jarg1, boolean jarg2, boolean jarg3) {
    return EngineHandles.str(EngineLocal.formatDate(jarg1, jarg3 ? "DATE_LONG" : "DATE_LONG_NO_YEAR", jarg2));
  }
  /**
   * The shorter overload uses jarg2 to choose the key and passes false in place of the other flag.
   */
  public final static long UtilFormat_FormatDateLong__SWIG_1(long jarg1, boolean jarg2) {
    return EngineHandles.str(EngineLocal.formatDate(jarg1, jarg2 ? "DATE_LONG" : "DATE_LONG_NO_YEAR", false));
  }
  /**
   * The month-and-year form uses the key "DATE_MONTH_YEAR".
   */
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
    // Keys are numbered from 1, so index 0 looks up "MONTH_1".
    return EngineHandles.str(EngineLocal.str("MONTH_" + (jarg1 + 1)));
  }
  /**
   * Weekday keys keep the index as it is, so 0 looks up "WEEKDAY_SHORT_0".
   */
  public final static long UtilFormat_GetWeekDayShortByIndex(int jarg1) {
    return EngineHandles.str(EngineLocal.str("WEEKDAY_SHORT_" + jarg1));
  }
  public final static void delete_UtilFormat(long jarg1) {
    EngineHandles.remove(jarg1);
  }
  public final static long new_ScheduledItem() {
    return EngineHandles.add(new EnginePlans.Item());
  }
  public final static void delete_ScheduledItem(long jarg1) {
    EngineHandles.remove(jarg1);
  }
  /**
   * Period has several constructors, told apart by the numeric suffix: one with no
   * arguments, one with an int, and one with two longs.
   */
  public final static long new_Period__SWIG_0() {
    return EngineHandles.add(new EngineHandles.PeriodData());
  }
  /**
   * Sets only the type; from and to keep their defaults.
   */
  public final static long new_Period__SWIG_1(int jarg1) {
    EngineHandles.PeriodData period = new EngineHandles.PeriodData();
    period.type = jarg1;
    return EngineHandles.add(period);
  }
  /**
   * Sets only from and to; the type keeps its default.
   */
  public final static long new_Period__SWIG_3(long jarg1, long jarg2) {
    EngineHandles.PeriodData period = new EngineHandles.PeriodData();
    period.from = jarg1;
    period.to = jarg2;
    return EngineHandles.add(period);
  }
  public final static void delete_Period(long jarg1) {
    EngineHandles.remove(jarg1);
  }
  /**
   * A new empty Str, owned by the caller until delete_Str.
   */
  public final static long new_Str__SWIG_0() {
    return EngineHandles.str("");
  }
  public final static void delete_Str(long jarg1) {
    EngineHandles.remove(jarg1);
  }
  public final static native void delete_UtilFile(long jarg1);
  public final static boolean UtilFile_RemoveFile(String jarg1) {
    return EngineData.removeFile(jarg1);
  }
  /**
   * Builds an engine Str from a Java String. new_Str__SWIG_0 builds one with no argument. Both
   * return a handle that delete_Str must release.
   */
  public final static long new_Str__SWIG_4(String jarg1) {
    return EngineHandles.str(jarg1);
  }
  public final static int advNone_get() { return 0; }
  public final static native long new_AutorizeFieldVector__SWIG_0();
  public final static native void delete_AutorizeFieldVector(long jarg1);
  /**
   * The helper holds no state of its own: a plain Object is registered only so that the proxy has
   * a handle to release. The SyncHelper methods above take no handle.
   */
  public final static long new_SyncHelper() {
    return EngineHandles.add(new Object());
  }
  public final static void delete_SyncHelper(long jarg1) {
    EngineHandles.remove(jarg1);
  }
  /**
   * A fresh UserData for GetUserData to fill or ChangeUserData to send.
   */
  public final static long new_SyncUserData() {
    return EngineHandles.add(new EngineSync.UserData());
  }
  public final static void delete_SyncUserData(long jarg1) {
    EngineHandles.remove(jarg1);
  }
  public final static native long new_SE_Credential__SWIG_0();
  public final static void delete_SE_Credential(long jarg1) {
    EngineHandles.remove(jarg1);
  }
  public final static void delete_SEAutorizeData(long jarg1) {
    EngineHandles.remove(jarg1);
  }
  /**
   * The authorization data is its own object, lent through SEData_mAutorize_get elsewhere.
   */
  public final static long new_SEAutorizeData() {
    return EngineHandles.add(new EngineSe.Autorize());
  }
  public final static long new_StrVector__SWIG_0() {
    return EngineHandles.add(new ArrayList<StringBuilder>());
  }
  public final static void delete_StrVector(long jarg1) {
    EngineHandles.remove(jarg1);
  }
  public final static void delete_SEAutorizeField(long jarg1) {
    EngineHandles.remove(jarg1);
  }
  public final static long new_BankItem() {
    return EngineHandles.add(new EngineHandles.ItemData());
  }
  public final static void delete_BankItem(long jarg1) {
    EngineHandles.remove(jarg1);
  }
  public final static native void delete_SECallbackInfo(long jarg1);
  /**
   * SEData and SEInternalData both register an EngineSe.Data, so the getters of either read the
   * same fields.
   */
  public final static long new_SEData() {
    return EngineHandles.add(new EngineSe.Data());
  }
  public final static void delete_SEData(long jarg1) {
    EngineHandles.remove(jarg1);
  }
  public final static native void delete_SEHelper(long jarg1);
  public final static long new_SyncData() {
    return EngineHandles.add(new EngineSync.Data());
  }
  public final static void delete_SyncData(long jarg1) {
    EngineHandles.remove(jarg1);
  }
  public final static native void delete_SyncCallbackInfo(long jarg1);
  public final static long new_SEInternalData() {
    return EngineHandles.add(new EngineSe.Data());
  }
  public final static void delete_SEInternalData(long jarg1) {
    EngineHandles.remove(jarg1);
  }
  public final static long new_SELoginItem() {
    return EngineHandles.add(new EngineSe.LoginItem());
  }
  public final static void delete_SELoginItem(long jarg1) {
    EngineHandles.remove(jarg1);
  }
  public final static long new_BankAccountItem() {
    return EngineHandles.add(new EngineHandles.ItemData());
  }
  public final static void delete_BankAccountItem(long jarg1) {
    EngineHandles.remove(jarg1);
  }
  public final static native void delete_SELogin(long jarg1);
  /**
   * Like SyncHelper, a plain Object registered only for its handle.
   */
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
  public final static long new_AdviceInfo() {
    return EngineHandles.add(new EngineAdvice.Info());
  }
  public final static void delete_AdviceInfo(long jarg1) {
    EngineHandles.remove(jarg1);
  }
  /**
   * ErrorInfo holds the ErrorData that save, load and delete calls fill.
   */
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
  public final static long new_AccUserObj() {
    return EngineHandles.add(new EngineAccounts.User());
  }
  public final static void delete_AccUserObj(long jarg1) {
    EngineHandles.remove(jarg1);
  }
  public final static long new_AccUserObjVector__SWIG_0() {
    return EngineHandles.add(new ArrayList<EngineAccounts.User>());
  }
  public final static void delete_AccUserObjVector(long jarg1) {
    EngineHandles.remove(jarg1);
  }
  /**
   * The currency editor works on an EngineDictionaries.Curr.
   */
  public final static long new_CurrEditHelper() {
    return EngineHandles.add(new EngineDictionaries.Curr());
  }
  public final static void delete_CurrEditHelper(long jarg1) {
    EngineHandles.remove(jarg1);
  }
  public final static void delete_CurrListHelper(long jarg1) {
    EngineHandles.remove(jarg1);
  }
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
  /**
   * A fresh filter, owned by the caller until delete_ReportFilter.
   */
  public final static long new_ReportFilter() {
    return EngineHandles.add(new EngineReport.Filter());
  }
  public final static void delete_ReportFilter(long jarg1) {
    EngineHandles.remove(jarg1);
  }
  public final static native void delete_ReportSetting(long jarg1);
  public final static long new_ReportMonthly() {
    return EngineHandles.add(new EngineReports.Monthly());
  }
  public final static void delete_ReportMonthly(long jarg1) {
    EngineHandles.remove(jarg1);
  }
  public final static long new_ReportMonthlyItem() {
    return EngineHandles.add(new EngineReports.MonthData());
  }
  public final static void delete_ReportMonthlyItem(long jarg1) {
    EngineHandles.remove(jarg1);
  }
  /**
   * The category, payee, project and tag reports are one Cashflow class built with different BY_
   * constants.
   */
  public final static long new_ReportCat() {
    return EngineHandles.add(new EngineReports.Cashflow(EngineReports.BY_CAT));
  }
  public final static void delete_ReportCat(long jarg1) {
    EngineHandles.remove(jarg1);
  }
  /**
   * Report items are plain ItemData objects filled by Cashflow.item.
   */
  public final static long new_ReportCatItem() {
    return EngineHandles.add(new EngineHandles.ItemData());
  }
  public final static void delete_ReportCatItem(long jarg1) {
    EngineHandles.remove(jarg1);
  }
  public final static long new_ReportPayee() {
    return EngineHandles.add(new EngineReports.Cashflow(EngineReports.BY_PAYEE));
  }
  public final static void delete_ReportPayee(long jarg1) {
    EngineHandles.remove(jarg1);
  }
  public final static long new_ReportPayeeItem() {
    return EngineHandles.add(new EngineHandles.ItemData());
  }
  public final static void delete_ReportPayeeItem(long jarg1) {
    EngineHandles.remove(jarg1);
  }
  public final static long new_ReportProj() {
    return EngineHandles.add(new EngineReports.Cashflow(EngineReports.BY_PROJ));
  }
  public final static void delete_ReportProj(long jarg1) {
    EngineHandles.remove(jarg1);
  }
  public final static long new_ReportProjItem() {
    return EngineHandles.add(new EngineHandles.ItemData());
  }
  public final static void delete_ReportProjItem(long jarg1) {
    EngineHandles.remove(jarg1);
  }
  public final static long new_ReportTag() {
    return EngineHandles.add(new EngineReports.Cashflow(EngineReports.BY_TAG));
  }
  public final static void delete_ReportTag(long jarg1) {
    EngineHandles.remove(jarg1);
  }
  public final static long new_ReportTagItem() {
    return EngineHandles.add(new EngineHandles.ItemData());
  }
  public final static void delete_ReportTagItem(long jarg1) {
    EngineHandles.remove(jarg1);
  }
  /**
   * A fresh EnginePlans.Edit. StartNew, StartEdit, StartClone or StartView then loads it.
   */
  public final static long new_PlanEditHelper() {
    return EngineHandles.add(new EnginePlans.Edit());
  }
  public final static void delete_PlanEditHelper(long jarg1) {
    EngineHandles.remove(jarg1);
  }
  public final static native void delete_Plan(long jarg1);
  /**
   * The expense overview keeps its own filter and groups in EngineOverview.Expenses.
   */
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
  public final static native void delete_OverviewHelper(long jarg1);
  /**
   * A fresh transaction edit state for the TranEditHelper methods.
   */
  public final static long new_TranEditHelper() {
    return EngineHandles.add(new EngineTransactions.Edit());
  }
  public final static void delete_TranEditHelper(long jarg1) {
    EngineHandles.remove(jarg1);
  }
  public final static void delete_Category(long jarg1) {
    EngineHandles.remove(jarg1);
  }
  public final static native void delete_Account(long jarg1);
  /**
   * The project and category editors both use EngineDictionaries.Node. The Proj and Cat methods
   * tell them apart by the boolean flag.
   */
  public final static long new_ProjEditHelper() {
    return EngineHandles.add(new EngineDictionaries.Node());
  }
  public final static void delete_ProjEditHelper(long jarg1) {
    EngineHandles.remove(jarg1);
  }
  public final static void delete_ProjListHelper(long jarg1) {
    EngineHandles.remove(jarg1);
  }
  public final static long new_ProjListItem() {
    return EngineHandles.add(new EngineHandles.ItemData());
  }
  public final static void delete_ProjListItem(long jarg1) {
    EngineHandles.remove(jarg1);
  }
  public final static void delete_Project(long jarg1) {
    EngineHandles.remove(jarg1);
  }
  /**
   * The budget list state holds the date range, the scheduled flag and the loaded rows.
   */
  public final static long new_BudgetListHelper() {
    return EngineHandles.add(new EngineBudgets.ListData());
  }
  public final static void delete_BudgetListHelper(long jarg1) {
    EngineHandles.remove(jarg1);
  }
  public final static long new_BudgetListItem() {
    return EngineHandles.add(new EngineOverview.BudgetData());
  }
  public final static void delete_BudgetListItem(long jarg1) {
    EngineHandles.remove(jarg1);
  }
  public final static long new_BudgetCatListItem() {
    return EngineHandles.add(new EngineHandles.ItemData());
  }
  public final static void delete_BudgetCatListItem(long jarg1) {
    EngineHandles.remove(jarg1);
  }
  public final static native void delete_Budget(long jarg1);
  /**
   * A fresh budget edit. Its StartNew reports success without changing it.
   */
  public final static long new_BudgetEditHelper() {
    return EngineHandles.add(new EngineBudgets.Edit());
  }
  public final static void delete_BudgetEditHelper(long jarg1) {
    EngineHandles.remove(jarg1);
  }
  public final static native void delete_BudgetGroup(long jarg1);
  public final static long new_BudgetGroupEditHelper() {
    return EngineHandles.add(new EngineBudgets.GroupEdit());
  }
  public final static void delete_BudgetGroupEditHelper(long jarg1) {
    EngineHandles.remove(jarg1);
  }
  public final static long new_AccGroupItem() {
    return EngineHandles.add(new EngineHandles.ItemData());
  }
  public final static void delete_AccGroupItem(long jarg1) {
    EngineHandles.remove(jarg1);
  }
  /**
   * A fresh group edit, the starting state for a new group.
   */
  public final static long new_AccGroupEditHelper() {
    return EngineHandles.add(new EngineAccounts.GroupEdit());
  }
  public final static void delete_AccGroupEditHelper(long jarg1) {
    EngineHandles.remove(jarg1);
  }
  public final static void delete_AccGroupListHelper(long jarg1) {
    EngineHandles.remove(jarg1);
  }
  public final static long new_AccListItem() {
    return EngineHandles.add(new EngineHandles.ItemData());
  }
  public final static void delete_AccListItem(long jarg1) {
    EngineHandles.remove(jarg1);
  }
  /**
   * Like SyncHelper, a plain Object registered only for its handle.
   */
  public final static long new_AccListHelper() {
    return EngineHandles.add(new Object());
  }
  public final static void delete_AccListHelper(long jarg1) {
    EngineHandles.remove(jarg1);
  }
  /**
   * A fresh account edit, passed to EngineAccounts by every AccEditHelper method.
   */
  public final static long new_AccEditHelper() {
    return EngineHandles.add(new EngineAccounts.Edit());
  }
  public final static void delete_AccEditHelper(long jarg1) {
    EngineHandles.remove(jarg1);
  }
  public final static long new_ShareAccUserInfo() {
    return EngineHandles.add(new EngineSync.ShareInfo());
  }
  public final static void delete_ShareAccUserInfo(long jarg1) {
    EngineHandles.remove(jarg1);
  }
  public final static long new_ShareAccUserInfoVector__SWIG_0() {
    return EngineHandles.add(new ArrayList<Object>());
  }
  public final static void delete_ShareAccUserInfoVector(long jarg1) {
    EngineHandles.remove(jarg1);
  }
  /**
   * The exchange editor works on an EngineDictionaries.Rate.
   */
  public final static long new_ExchangeEditHelper() {
    return EngineHandles.add(new EngineDictionaries.Rate());
  }
  public final static void delete_ExchangeEditHelper(long jarg1) {
    EngineHandles.remove(jarg1);
  }
  /**
   * The scheduled list state: items, date range and text filter.
   */
  public final static long new_ScheduledListHelper() {
    return EngineHandles.add(new EnginePlans.ListData());
  }
  public final static void delete_ScheduledListHelper(long jarg1) {
    EngineHandles.remove(jarg1);
  }
  public final static long new_ScheduledTranId() {
    return EngineHandles.add(new EnginePlans.Occurrence());
  }
  public final static void delete_ScheduledTranId(long jarg1) {
    EngineHandles.remove(jarg1);
  }
  public final static void delete_RegInfo(long jarg1) {
    EngineHandles.remove(jarg1);
  }
  public final static long new_RegInfo() {
    return EngineHandles.add(new EngineReg.Info());
  }
  public final static native void delete_RegHelper(long jarg1);
  public final static void delete_RegData(long jarg1) {
    EngineHandles.remove(jarg1);
  }
  /**
   * A fresh RegData whose record slots are filled by the rec_ setters.
   */
  public final static long new_RegData() {
    return EngineHandles.add(new EngineReg.Data());
  }
  public final static void delete_RegRecord(long jarg1) {
    EngineHandles.remove(jarg1);
  }
  public final static long new_RegRecord() {
    return EngineHandles.add(new EngineReg.Record());
  }
  public final static void delete_SearchHelper(long jarg1) {
    EngineHandles.remove(jarg1);
  }
  public final static void delete_SearchTranItem(long jarg1) {
    EngineHandles.remove(jarg1);
  }
  public final static long new_SearchTranItem() {
    return EngineHandles.add(new EngineTransactions.Item());
  }
  public final static void delete_SearchAccItem(long jarg1) {
    EngineHandles.remove(jarg1);
  }
  public final static long new_SearchAccItem() {
    return EngineHandles.add(new EngineHandles.ItemData());
  }
  public final static long new_CatListItem() {
    return EngineHandles.add(new EngineHandles.ItemData());
  }
  public final static void delete_CatListHelper(long jarg1) {
    EngineHandles.remove(jarg1);
  }
  public final static void delete_CatEditHelper(long jarg1) {
    EngineHandles.remove(jarg1);
  }
  /**
   * The category editor gets a Node, the same type as the project editor.
   */
  public final static long new_CatEditHelper() {
    return EngineHandles.add(new EngineDictionaries.Node());
  }
  public final static void delete_CatListItem(long jarg1) {
    EngineHandles.remove(jarg1);
  }
  public final static long new_PayeeListItem() {
    return EngineHandles.add(new EngineHandles.ItemData());
  }
  public final static void delete_PayeeListItem(long jarg1) {
    EngineHandles.remove(jarg1);
  }
  public final static void delete_PayeeListHelper(long jarg1) {
    EngineHandles.remove(jarg1);
  }
  public final static void delete_PayeeEditHelper(long jarg1) {
    EngineHandles.remove(jarg1);
  }
  /**
   * A fresh payee, whose id StartNew resets to 0.
   */
  public final static long new_PayeeEditHelper() {
    return EngineHandles.add(new EngineTransactions.Payee());
  }
  public final static void delete_GoalListItem(long jarg1) {
    EngineHandles.remove(jarg1);
  }
  public final static long new_GoalListItem() {
    return EngineHandles.add(new EngineGoals.Item());
  }
  public final static void delete_GoalListHelper(long jarg1) {
    EngineHandles.remove(jarg1);
  }
  /**
   * The goal list helper is an EngineReport, which is why GoalListHelper_SWIGUpcast can hand its
   * handle to report code unchanged.
   */
  public final static long new_GoalListHelper() {
    return EngineHandles.add(new EngineReport());
  }
  public final static void delete_GoalEditHelper(long jarg1) {
    EngineHandles.remove(jarg1);
  }
  public final static long new_GoalEditHelper() {
    return EngineHandles.add(new EngineGoals.Edit());
  }
  public final static void delete_Goal(long jarg1) {
    EngineHandles.remove(jarg1);
  }
  public final static long new_TagListItem() {
    return EngineHandles.add(new EngineHandles.ItemData());
  }
  public final static void delete_TagListItem(long jarg1) {
    EngineHandles.remove(jarg1);
  }
  public final static void delete_TagListHelper(long jarg1) {
    EngineHandles.remove(jarg1);
  }
  public final static void delete_TagEditHelper(long jarg1) {
    EngineHandles.remove(jarg1);
  }
  /**
   * The tag editor uses ItemData: the description in desc1 and the colour in type.
   */
  public final static long new_TagEditHelper() {
    return EngineHandles.add(new EngineHandles.ItemData());
  }

  /**
   * True when the monthly report loaded no rows.
   */
  public final static boolean ReportMonthly_IsEmpty(long jarg1, ReportMonthly jarg1_) {
    return EngineHandles.<EngineReports.Monthly>get(jarg1).empty;
  }
  /**
   * The hint is shown when the category report has no rows.
   */
  public final static boolean ReportCat_ShouldShowHint(long jarg1, ReportCat jarg1_) {
    return EngineHandles.<EngineReports.Cashflow>get(jarg1).empty();
  }
  public final static boolean ReportTag_ShouldShowHint(long jarg1, ReportTag jarg1_) {
    return EngineHandles.<EngineReports.Cashflow>get(jarg1).empty();
  }
  /**
   * The legend shows only when the setting is exactly "1", so a missing setting hides it, unlike
   * GetAutoUpdateRates, which treats a missing setting as on.
   */
  public final static boolean OverviewExpenseHelper_IsShowLegend(long jarg1, OverviewExpenseHelper jarg1_) {
    return "1".equals(EngineDb.setting("report_expense_legend"));
  }
  public final static void OverviewExpenseHelper_SetShowLegend(long jarg1, OverviewExpenseHelper jarg1_, boolean jarg2) {
    EngineDb.setSetting("report_expense_legend", jarg2 ? "1" : "0");
  }
  /**
   * The hint shows when no expense groups are loaded.
   */
  public final static boolean OverviewExpenseHelper_IsHintVisible(long jarg1, OverviewExpenseHelper jarg1_) {
    return EngineHandles.<EngineOverview.Expenses>get(jarg1).groups.isEmpty();
  }
  public final static native boolean ScheduledListHelper_IsExpandable(long jarg1, ScheduledListHelper jarg1_, int jarg2);
  public final static native boolean ScheduledListHelper_IsSelectable(long jarg1, ScheduledListHelper jarg1_, int jarg2);
}
