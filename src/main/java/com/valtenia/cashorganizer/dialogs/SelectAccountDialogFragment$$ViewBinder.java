/*
 * Connects the account dialog's list and toolbar to views found by numeric id in an inflated
 * layout, failing with the quoted field name when a view is missing. unbind nulls both fields so
 * the fragment no longer holds the views.
 */
package com.valtenia.cashorganizer.dialogs;

import android.view.View;

public class SelectAccountDialogFragment$$ViewBinder<T extends com.valtenia.cashorganizer.dialogs.SelectAccountDialogFragment> implements butterknife.ButterKnife.ViewBinder<T> {
  @Override public void bind(final butterknife.ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, 2131755229, "field '_lvAccounts'");
    target._lvAccounts = finder.castView(view, 2131755229, "field '_lvAccounts'");
    view = finder.findRequiredView(source, 2131755455, "field '_toolbar'");
    target._toolbar = finder.castView(view, 2131755455, "field '_toolbar'");
  }

  @Override public void unbind(T target) {
    target._lvAccounts = null;
    target._toolbar = null;
  }
}
