/*
 * Binds the account edit screen's own fields to views found in the given source by resource id,
 * after the base edit binder has bound its fields, and clears them again on unbind. Each view is
 * looked up with findRequiredView, which fails with a message naming the field when the id is
 * missing from the layout. Typed fields then go through castView, while plain View fields take the
 * found view as is. unbind calls the base unbind and then nulls the same fields that bind set, so
 * the two lists must be changed together whenever a field is added or removed.
 */
package com.valtenia.cashorganizer.activity.account;

import android.view.View;

import butterknife.ButterKnife;

import com.valtenia.cashorganizer.R;

/**
 * T is bounded by AccountEditActivity so the binder can write the activity's package-private view
 * fields directly, and extending the base binder lets one call bind both the shared and the
 * account-specific views.
 */
public class AccountEditActivity$$ViewBinder<T extends com.valtenia.cashorganizer.activity.account.AccountEditActivity> extends com.valtenia.cashorganizer.activity.BaseEditActivity$$ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // The base binder runs first so the fields declared on the base edit screen are filled before
    // this screen's fields; the order of the lookups below has no effect on the result.
    super.bind(finder, target, source);

    // One local holds each found view between the lookup and the assignment, and it is overwritten
    // by every pair of lines that follows.
    View view;
    // bankHolder is declared as a plain View, so the found view is stored without castView; the
    // separators and sharedUsersHolder further down are handled the same way.
    view = finder.findRequiredView(source, R.id.bankHolder, "field 'bankHolder'");
    target.bankHolder = view;
    view = finder.findRequiredView(source, R.id.txtBankNameLabel, "field 'txtBankNameLabel'");
    // castView converts the found view to the field's declared type (TextView here), and a layout
    // that puts a different view type under this id fails at this point with the field name in the
    // message.
    target.txtBankNameLabel = finder.castView(view, R.id.txtBankNameLabel, "field 'txtBankNameLabel'");
    view = finder.findRequiredView(source, R.id.txtBankName, "field 'txtBankName'");
    target.txtBankName = finder.castView(view, R.id.txtBankName, "field 'txtBankName'");
    view = finder.findRequiredView(source, R.id.accountNameHolder, "field 'accountNameHolder'");
    // The holder rows are EditableItemLayout fields, so the view found under each holder id must
    // be that control for the cast to pass.
    target.accountNameHolder = finder.castView(view, R.id.accountNameHolder, "field 'accountNameHolder'");
    view = finder.findRequiredView(source, R.id.txtAccountNameLabel, "field 'txtAccountNameLabel'");
    target.txtAccountNameLabel = finder.castView(view, R.id.txtAccountNameLabel, "field 'txtAccountNameLabel'");
    view = finder.findRequiredView(source, R.id.txtAccountName, "field 'txtAccountName'");
    target.txtAccountName = finder.castView(view, R.id.txtAccountName, "field 'txtAccountName'");
    view = finder.findRequiredView(source, R.id.accountTypeHolder, "field 'accountTypeHolder'");
    target.accountTypeHolder = finder.castView(view, R.id.accountTypeHolder, "field 'accountTypeHolder'");
    view = finder.findRequiredView(source, R.id.txtAccountTypeLabel, "field 'txtAccountTypeLabel'");
    target.txtAccountTypeLabel = finder.castView(view, R.id.txtAccountTypeLabel, "field 'txtAccountTypeLabel'");
    view = finder.findRequiredView(source, R.id.txtAccountType, "field 'txtAccountType'");
    target.txtAccountType = finder.castView(view, R.id.txtAccountType, "field 'txtAccountType'");
    view = finder.findRequiredView(source, R.id.currencyHolder, "field 'currencyHolder'");
    target.currencyHolder = finder.castView(view, R.id.currencyHolder, "field 'currencyHolder'");
    view = finder.findRequiredView(source, R.id.txtCurrencyLabel, "field 'txtCurrencyLabel'");
    target.txtCurrencyLabel = finder.castView(view, R.id.txtCurrencyLabel, "field 'txtCurrencyLabel'");
    view = finder.findRequiredView(source, R.id.txtCurrency, "field 'txtCurrency'");
    target.txtCurrency = finder.castView(view, R.id.txtCurrency, "field 'txtCurrency'");
    view = finder.findRequiredView(source, R.id.creditLimitHolder, "field 'creditLimitHolder'");
    target.creditLimitHolder = finder.castView(view, R.id.creditLimitHolder, "field 'creditLimitHolder'");
    view = finder.findRequiredView(source, R.id.txtCreditLimitLabel, "field 'txtCreditLimitLabel'");
    target.txtCreditLimitLabel = finder.castView(view, R.id.txtCreditLimitLabel, "field 'txtCreditLimitLabel'");
    view = finder.findRequiredView(source, R.id.txtCreditLimit, "field 'txtCreditLimit'");
    target.txtCreditLimit = finder.castView(view, R.id.txtCreditLimit, "field 'txtCreditLimit'");
    view = finder.findRequiredView(source, R.id.noteHolder, "field 'noteHolder'");
    target.noteHolder = finder.castView(view, R.id.noteHolder, "field 'noteHolder'");
    view = finder.findRequiredView(source, R.id.txtNoteLabel, "field 'txtNoteLabel'");
    target.txtNoteLabel = finder.castView(view, R.id.txtNoteLabel, "field 'txtNoteLabel'");
    view = finder.findRequiredView(source, R.id.txtNote, "field 'txtNote'");
    target.txtNote = finder.castView(view, R.id.txtNote, "field 'txtNote'");
    view = finder.findRequiredView(source, R.id.txtOpenLabel, "field 'txtOpenLabel'");
    target.txtOpenLabel = finder.castView(view, R.id.txtOpenLabel, "field 'txtOpenLabel'");
    view = finder.findRequiredView(source, R.id.switchOpen, "field 'switchOpen'");
    // The two switch fields are cast to Switch, so the layout must use a Switch under switchOpen
    // and switchInclude.
    target.switchOpen = finder.castView(view, R.id.switchOpen, "field 'switchOpen'");
    view = finder.findRequiredView(source, R.id.txtIncludeLabel, "field 'txtIncludeLabel'");
    target.txtIncludeLabel = finder.castView(view, R.id.txtIncludeLabel, "field 'txtIncludeLabel'");
    view = finder.findRequiredView(source, R.id.switchInclude, "field 'switchInclude'");
    target.switchInclude = finder.castView(view, R.id.switchInclude, "field 'switchInclude'");
    view = finder.findRequiredView(source, R.id.txtDescription, "field 'txtDescription'");
    target.txtDescription = finder.castView(view, R.id.txtDescription, "field 'txtDescription'");
    view = finder.findRequiredView(source, R.id.nameSeparator, "field 'nameSeparator'");
    target.nameSeparator = view;
    view = finder.findRequiredView(source, R.id.creditLimitSeparator, "field 'creditLimitSeparator'");
    target.creditLimitSeparator = view;
    view = finder.findRequiredView(source, R.id.beginBalanceHolder, "field 'beginBalanceHolder'");
    target.beginBalanceHolder = finder.castView(view, R.id.beginBalanceHolder, "field 'beginBalanceHolder'");
    view = finder.findRequiredView(source, R.id.txtBeginBalanceLabel, "field 'txtBeginBalanceLabel'");
    target.txtBeginBalanceLabel = finder.castView(view, R.id.txtBeginBalanceLabel, "field 'txtBeginBalanceLabel'");
    view = finder.findRequiredView(source, R.id.txtBeginBalance, "field 'txtBeginBalance'");
    target.txtBeginBalance = finder.castView(view, R.id.txtBeginBalance, "field 'txtBeginBalance'");
    view = finder.findRequiredView(source, R.id.beginBalanceSeparator, "field 'beginBalanceSeparator'");
    target.beginBalanceSeparator = view;
    view = finder.findRequiredView(source, R.id.txtSharedLabel, "field 'txtSharedLabel'");
    target.txtSharedLabel = finder.castView(view, R.id.txtSharedLabel, "field 'txtSharedLabel'");
    view = finder.findRequiredView(source, R.id.lvSharedUserList, "field 'lvSharedUserList'");
    // The shared user list is cast to FulllengthListView, the list type the activity sets its
    // adapter and item click listener on.
    target.lvSharedUserList = finder.castView(view, R.id.lvSharedUserList, "field 'lvSharedUserList'");
    view = finder.findRequiredView(source, R.id.txtAddSharedUserButton, "field 'txtAddSharedUserButton'");
    target.txtAddSharedUserButton = finder.castView(view, R.id.txtAddSharedUserButton, "field 'txtAddSharedUserButton'");
    view = finder.findRequiredView(source, R.id.sharedUsersHolder, "field 'sharedUsersHolder'");
    target.sharedUsersHolder = view;
  }

  @Override public void unbind(final T target) {
    // The base unbind clears the fields it bound, and this method then clears only the fields this
    // binder added.
    super.unbind(target);

    // Each field set in bind is set back to null here, so the activity holds no references to its
    // views after unbinding.
    target.bankHolder = null;
    target.txtBankNameLabel = null;
    target.txtBankName = null;
    target.accountNameHolder = null;
    target.txtAccountNameLabel = null;
    target.txtAccountName = null;
    target.accountTypeHolder = null;
    target.txtAccountTypeLabel = null;
    target.txtAccountType = null;
    target.currencyHolder = null;
    target.txtCurrencyLabel = null;
    target.txtCurrency = null;
    target.creditLimitHolder = null;
    target.txtCreditLimitLabel = null;
    target.txtCreditLimit = null;
    target.noteHolder = null;
    target.txtNoteLabel = null;
    target.txtNote = null;
    target.txtOpenLabel = null;
    target.switchOpen = null;
    target.txtIncludeLabel = null;
    target.switchInclude = null;
    target.txtDescription = null;
    target.nameSeparator = null;
    target.creditLimitSeparator = null;
    target.beginBalanceHolder = null;
    target.txtBeginBalanceLabel = null;
    target.txtBeginBalance = null;
    target.beginBalanceSeparator = null;
    target.txtSharedLabel = null;
    target.lvSharedUserList = null;
    target.txtAddSharedUserButton = null;
    target.sharedUsersHolder = null;
  }
}
