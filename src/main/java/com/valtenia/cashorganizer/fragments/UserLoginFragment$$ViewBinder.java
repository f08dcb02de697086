/*
 * Fills the login fragment's seven widget fields from a view hierarchy and clears them again.
 * ButterKnife.bind calls bind with the fragment and its inflated root, so the fields can be used
 * only after that call and until unbind runs.
 */
package com.valtenia.cashorganizer.fragments;

import android.view.View;

import butterknife.ButterKnife;

public class UserLoginFragment$$ViewBinder<T extends UserLoginFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each pair looks up a required view by id and casts it to the field's type. If the view is
    // absent or of the wrong type, the finder fails with an error naming the quoted field.
    view = finder.findRequiredView(source, 2131755686, "field '_btnFacebook'");
    target._btnFacebook = finder.castView(view, 2131755686, "field '_btnFacebook'");
    view = finder.findRequiredView(source, 2131755663, "field '_editLogin'");
    target._editLogin = finder.castView(view, 2131755663, "field '_editLogin'");
    view = finder.findRequiredView(source, 2131755405, "field '_editPassword'");
    target._editPassword = finder.castView(view, 2131755405, "field '_editPassword'");
    view = finder.findRequiredView(source, 2131755664, "field '_btnLogin'");
    target._btnLogin = finder.castView(view, 2131755664, "field '_btnLogin'");
    view = finder.findRequiredView(source, 2131755665, "field '_txtCreateAccount'");
    target._txtCreateAccount = finder.castView(view, 2131755665, "field '_txtCreateAccount'");
    view = finder.findRequiredView(source, 2131755666, "field '_txtForgotPassword'");
    target._txtForgotPassword = finder.castView(view, 2131755666, "field '_txtForgotPassword'");
    view = finder.findRequiredView(source, 2131755241, "field '_txtError'");
    target._txtError = finder.castView(view, 2131755241, "field '_txtError'");
  }

  /**
   * Every bound field is left null, so dereferencing one before the next bind throws
   * NullPointerException.
   */
  @Override public void unbind(T target) {
    target._btnFacebook = null;
    target._editLogin = null;
    target._editPassword = null;
    target._btnLogin = null;
    target._txtCreateAccount = null;
    target._txtForgotPassword = null;
    target._txtError = null;
  }
}
