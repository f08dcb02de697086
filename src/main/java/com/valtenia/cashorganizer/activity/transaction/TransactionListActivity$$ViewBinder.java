/*
 * Binds the views of the transaction list screen to the fields of a TransactionListActivity, and
 * clears those fields again. bind looks up each view in the source by integer id through the
 * ButterKnife finder and assigns it to the matching field of the target. unbind sets the same
 * sixteen fields back to null. The activity can use these fields only after bind has run, and they
 * are all null again once unbind has run.
 */
package com.valtenia.cashorganizer.activity.transaction;

import android.view.View;

import butterknife.ButterKnife;

public class TransactionListActivity$$ViewBinder<T extends TransactionListActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Handles each field in the same way: the finder resolves the id within source, which may be the
   * activity itself. The same id and description are then passed to castView, so a failed lookup
   * or a failed cast reports which field caused it.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails instead of returning null when the id is absent, so a layout missing
    // any of these views stops binding at that field. The quoted text only labels the field in
    // that failure.
    view = finder.findRequiredView(source, 2131755449, "field '_lvTransactions'");
    target._lvTransactions = finder.castView(view, 2131755449, "field '_lvTransactions'");
    view = finder.findRequiredView(source, 2131755444, "field '_txtReceiptsValue'");
    target._txtReceiptsValue = finder.castView(view, 2131755444, "field '_txtReceiptsValue'");
    view = finder.findRequiredView(source, 2131755448, "field '_txtExpensesValue'");
    target._txtExpensesValue = finder.castView(view, 2131755448, "field '_txtExpensesValue'");
    view = finder.findRequiredView(source, 2131755263, "field '_fab'");
    target._fab = finder.castView(view, 2131755263, "field '_fab'");
    view = finder.findRequiredView(source, 2131755439, "field '_txtBalance'");
    target._txtBalance = finder.castView(view, 2131755439, "field '_txtBalance'");
    view = finder.findRequiredView(source, 2131755455, "field '_toolbar'");
    target._toolbar = finder.castView(view, 2131755455, "field '_toolbar'");
    view = finder.findRequiredView(source, 2131755437, "field '_hldBalanceInfoHolder'");
    // Fields declared as plain View take the found view directly, because no narrower type is
    // needed and so castView is skipped.
    target._hldBalanceInfoHolder = view;
    view = finder.findRequiredView(source, 2131755443, "field '_txtReceiptsLabel'");
    target._txtReceiptsLabel = finder.castView(view, 2131755443, "field '_txtReceiptsLabel'");
    view = finder.findRequiredView(source, 2131755447, "field '_txtExpensesLabel'");
    target._txtExpensesLabel = finder.castView(view, 2131755447, "field '_txtExpensesLabel'");
    view = finder.findRequiredView(source, 2131755438, "field '_txtBalanceLabel'");
    target._txtBalanceLabel = finder.castView(view, 2131755438, "field '_txtBalanceLabel'");
    view = finder.findRequiredView(source, 2131755166, "field '_imgExpandedIndicator'");
    target._imgExpandedIndicator = finder.castView(view, 2131755166, "field '_imgExpandedIndicator'");
    view = finder.findRequiredView(source, 2131755440, "field '_hldBalanceExtInfoHolder'");
    target._hldBalanceExtInfoHolder = view;
    view = finder.findRequiredView(source, 2131755441, "field '_shpReceiptsLeft'");
    target._shpReceiptsLeft = view;
    view = finder.findRequiredView(source, 2131755442, "field '_shpReceiptsRight'");
    target._shpReceiptsRight = view;
    view = finder.findRequiredView(source, 2131755445, "field '_shpExpensesLeft'");
    target._shpExpensesLeft = view;
    view = finder.findRequiredView(source, 2131755446, "field '_shpExpensesRight'");
    target._shpExpensesRight = view;
  }

  /**
   * Releases every reference that bind set, so the target no longer holds views of a discarded
   * layout. Reading any of these fields after this call gives null.
   */
  @Override public void unbind(T target) {
    target._lvTransactions = null;
    target._txtReceiptsValue = null;
    target._txtExpensesValue = null;
    target._fab = null;
    target._txtBalance = null;
    target._toolbar = null;
    target._hldBalanceInfoHolder = null;
    target._txtReceiptsLabel = null;
    target._txtExpensesLabel = null;
    target._txtBalanceLabel = null;
    target._imgExpandedIndicator = null;
    target._hldBalanceExtInfoHolder = null;
    target._shpReceiptsLeft = null;
    target._shpReceiptsRight = null;
    target._shpExpensesLeft = null;
    target._shpExpensesRight = null;
  }
}
