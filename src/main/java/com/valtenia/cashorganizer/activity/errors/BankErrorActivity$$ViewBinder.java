/*
 * Fills the four view fields of a BankErrorActivity from its inflated layout and clears them again
 * later. The activity's ButterKnife.bind call leads here, so the layout must already be set.
 * findRequiredView fails with the quoted field name in its message when an id is absent.
 */
package com.valtenia.cashorganizer.activity.errors;

import android.view.View;

import butterknife.ButterKnife;

import com.valtenia.cashorganizer.R;

public class BankErrorActivity$$ViewBinder<T extends com.valtenia.cashorganizer.activity.errors.BankErrorActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.btnCancel, "field '_btnCancel'");
    target._btnCancel = finder.castView(view, R.id.btnCancel, "field '_btnCancel'");
    view = finder.findRequiredView(source, R.id.btnConfirm, "field '_btnConfirm'");
    target._btnConfirm = finder.castView(view, R.id.btnConfirm, "field '_btnConfirm'");
    view = finder.findRequiredView(source, R.id.txtTitle, "field '_txtTitle'");
    target._txtTitle = finder.castView(view, R.id.txtTitle, "field '_txtTitle'");
    view = finder.findRequiredView(source, R.id.txtMessage, "field '_txtMessage'");
    target._txtMessage = finder.castView(view, R.id.txtMessage, "field '_txtMessage'");
  }

  /**
   * Only the activity's references are set to null; the views themselves are left untouched.
   */
  @Override public void unbind(T target) {
    target._btnCancel = null;
    target._btnConfirm = null;
    target._txtTitle = null;
    target._txtMessage = null;
  }
}
