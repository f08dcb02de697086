/*
 * Connects the views of a TrialWaitDialogFragment layout to its fields and clears them again: bind
 * finds each view by id in the source and casts it to the field's type, and unbind sets every
 * field back to null.
 */
package com.valtenia.cashorganizer.dialogs;

import android.view.View;

import butterknife.ButterKnife;

import com.valtenia.cashorganizer.R;

public class TrialWaitDialogFragment$$ViewBinder<T extends TrialWaitDialogFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the given field description when the id is absent, so all five
    // views must exist in the inflated layout.
    view = finder.findRequiredView(source, R.id.btnContinue, "field '_btnContinue'");
    target._btnContinue = finder.castView(view, R.id.btnContinue, "field '_btnContinue'");
    view = finder.findRequiredView(source, R.id.txtContinue, "field '_txtContinue'");
    target._txtContinue = finder.castView(view, R.id.txtContinue, "field '_txtContinue'");
    view = finder.findRequiredView(source, R.id.txtHint, "field '_txtHint'");
    target._txtHint = finder.castView(view, R.id.txtHint, "field '_txtHint'");
    view = finder.findRequiredView(source, R.id.txtPremiumInfo, "field '_txtPremiumInfo'");
    target._txtPremiumInfo = finder.castView(view, R.id.txtPremiumInfo, "field '_txtPremiumInfo'");
    view = finder.findRequiredView(source, R.id.progress, "field '_progress'");
    target._progress = finder.castView(view, R.id.progress, "field '_progress'");
  }

  /**
   * After unbind the fragment must not use these fields until bind runs again.
   */
  @Override public void unbind(T target) {
    target._btnContinue = null;
    target._txtContinue = null;
    target._txtHint = null;
    target._txtPremiumInfo = null;
    target._progress = null;
  }
}
