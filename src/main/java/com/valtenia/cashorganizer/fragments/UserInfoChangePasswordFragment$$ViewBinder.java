/*
 * Connects the three label fields and three password edit fields of UserInfoChangePasswordFragment
 * to views in its inflated layout with ButterKnife. Each lookup in bind fails if its id is
 * missing, and each view is cast to its field's declared type. unbind sets all six fields back to
 * null, so the fragment no longer holds the views.
 */
package com.valtenia.cashorganizer.fragments;

import android.view.View;

import butterknife.ButterKnife;

public class UserInfoChangePasswordFragment$$ViewBinder<T extends com.valtenia.cashorganizer.fragments.UserInfoChangePasswordFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, 2131755682, "field '_txtOldPasswordLabel'");
    target._txtOldPasswordLabel = finder.castView(view, 2131755682, "field '_txtOldPasswordLabel'");
    view = finder.findRequiredView(source, 2131755684, "field '_txtPassword1Label'");
    target._txtPassword1Label = finder.castView(view, 2131755684, "field '_txtPassword1Label'");
    view = finder.findRequiredView(source, 2131755685, "field '_txtPassword2Label'");
    target._txtPassword2Label = finder.castView(view, 2131755685, "field '_txtPassword2Label'");
    view = finder.findRequiredView(source, 2131755683, "field '_editOldPassword'");
    target._editOldPassword = finder.castView(view, 2131755683, "field '_editOldPassword'");
    view = finder.findRequiredView(source, 2131755583, "field '_editPassword1'");
    target._editPassword1 = finder.castView(view, 2131755583, "field '_editPassword1'");
    view = finder.findRequiredView(source, 2131755584, "field '_editPassword2'");
    target._editPassword2 = finder.castView(view, 2131755584, "field '_editPassword2'");
  }

  /**
   * After this, clearFields finds these fields null and does nothing, until bind runs again.
   */
  @Override public void unbind(T target) {
    target._txtOldPasswordLabel = null;
    target._txtPassword1Label = null;
    target._txtPassword2Label = null;
    target._editOldPassword = null;
    target._editPassword1 = null;
    target._editPassword2 = null;
  }
}
