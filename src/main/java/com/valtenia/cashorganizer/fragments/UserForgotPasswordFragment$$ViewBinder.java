/*
 * Connects the four view fields of UserForgotPasswordFragment to views in its inflated layout with
 * ButterKnife. bind fails if any id is missing, and casts each view to its field's type. unbind
 * nulls the same four fields, so the fragment releases the views.
 */
package com.valtenia.cashorganizer.fragments;

import android.view.View;

import butterknife.ButterKnife;

public class UserForgotPasswordFragment$$ViewBinder<T extends com.valtenia.cashorganizer.fragments.UserForgotPasswordFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, 2131755188, "field '_txtTitle'");
    target._txtTitle = finder.castView(view, 2131755188, "field '_txtTitle'");
    view = finder.findRequiredView(source, 2131755663, "field '_editLogin'");
    target._editLogin = finder.castView(view, 2131755663, "field '_editLogin'");
    view = finder.findRequiredView(source, 2131755241, "field '_txtError'");
    target._txtError = finder.castView(view, 2131755241, "field '_txtError'");
    view = finder.findRequiredView(source, 2131755677, "field '_btnRestore'");
    target._btnRestore = finder.castView(view, 2131755677, "field '_btnRestore'");
  }

  @Override public void unbind(T target) {
    target._txtTitle = null;
    target._editLogin = null;
    target._txtError = null;
    target._btnRestore = null;
  }
}
