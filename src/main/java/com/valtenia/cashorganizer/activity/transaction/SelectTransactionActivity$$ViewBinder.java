/*
 * Butter Knife view binder for SelectTransactionActivity: bind finds the list, the toolbar and two
 * text views by id and assigns them to the activity's fields, and unbind nulls them.
 */
package com.valtenia.cashorganizer.activity.transaction;

import android.view.View;

import butterknife.ButterKnife;

import com.valtenia.cashorganizer.R;

/**
 * Implements ViewBinder directly rather than extending a base binder, so it binds only these four
 * fields.
 */
public class SelectTransactionActivity$$ViewBinder<T extends SelectTransactionActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // A missing id makes findRequiredView throw, with the field name in its message.
    view = finder.findRequiredView(source, R.id.tran_list_view, "field '_listView'");
    target._listView = finder.castView(view, R.id.tran_list_view, "field '_listView'");
    view = finder.findRequiredView(source, R.id.toolbar, "field '_toolbar'");
    target._toolbar = finder.castView(view, R.id.toolbar, "field '_toolbar'");
    view = finder.findRequiredView(source, R.id.txt_create_new_transaction, "field '_txtCreateNewTransaction'");
    target._txtCreateNewTransaction = finder.castView(view, R.id.txt_create_new_transaction, "field '_txtCreateNewTransaction'");
    view = finder.findRequiredView(source, R.id.txt_select_transaction_hint, "field '_txtSelectTransactionHint'");
    target._txtSelectTransactionHint = finder.castView(view, R.id.txt_select_transaction_hint, "field '_txtSelectTransactionHint'");
  }

  @Override public void unbind(T target) {
    target._listView = null;
    target._toolbar = null;
    target._txtCreateNewTransaction = null;
    target._txtSelectTransactionHint = null;
  }
}
