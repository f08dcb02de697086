/*
 * Binds the restore-password fragment's six widget fields in bind and clears them in unbind.
 * ButterKnife.bind calls bind from onCreateView with the inflated root.
 */
package com.valtenia.cashorganizer.fragments;

import android.view.View;

import butterknife.ButterKnife;

public class UserRestorePasswordFragment$$ViewBinder<T extends UserRestorePasswordFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each lookup requires the view; a view that is absent or of the wrong type fails with an
    // error naming the quoted field.
    view = finder.findRequiredView(source, 2131755188, "field '_txtTitle'");
    target._txtTitle = finder.castView(view, 2131755188, "field '_txtTitle'");
    view = finder.findRequiredView(source, 2131755687, "field '_editCode'");
    target._editCode = finder.castView(view, 2131755687, "field '_editCode'");
    view = finder.findRequiredView(source, 2131755583, "field '_editPassword1'");
    target._editPassword1 = finder.castView(view, 2131755583, "field '_editPassword1'");
    view = finder.findRequiredView(source, 2131755584, "field '_editPassword2'");
    target._editPassword2 = finder.castView(view, 2131755584, "field '_editPassword2'");
    view = finder.findRequiredView(source, 2131755457, "field '_btnAction'");
    target._btnAction = finder.castView(view, 2131755457, "field '_btnAction'");
    view = finder.findRequiredView(source, 2131755241, "field '_txtError'");
    target._txtError = finder.castView(view, 2131755241, "field '_txtError'");
  }

  /**
   * Leaves every field null, so the fragment's views must not be touched until the next bind.
   */
  @Override public void unbind(T target) {
    target._txtTitle = null;
    target._editCode = null;
    target._editPassword1 = null;
    target._editPassword2 = null;
    target._btnAction = null;
    target._txtError = null;
  }
}
