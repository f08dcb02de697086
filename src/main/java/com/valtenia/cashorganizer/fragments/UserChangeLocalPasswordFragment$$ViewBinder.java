/*
 * Connects the five view fields of UserChangeLocalPasswordFragment to the views of its inflated
 * layout with ButterKnife, and releases them again. bind finds each view in source by its numeric
 * id and fails if one is missing. It then casts the view to the field's declared type. unbind sets
 * the same five fields back to null, so the fragment stops holding those views.
 */
package com.valtenia.cashorganizer.fragments;

import android.view.View;

import butterknife.ButterKnife;

public class UserChangeLocalPasswordFragment$$ViewBinder<T extends com.valtenia.cashorganizer.fragments.UserChangeLocalPasswordFragment> implements ButterKnife.ViewBinder<T> {
  /**
   * The quoted field description is only used to build ButterKnife's error message when a view is
   * absent or has the wrong type.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, 2131755188, "field '_txtTitle'");
    target._txtTitle = finder.castView(view, 2131755188, "field '_txtTitle'");
    view = finder.findRequiredView(source, 2131755663, "field '_editLogin'");
    target._editLogin = finder.castView(view, 2131755663, "field '_editLogin'");
    view = finder.findRequiredView(source, 2131755405, "field '_editPassword'");
    target._editPassword = finder.castView(view, 2131755405, "field '_editPassword'");
    view = finder.findRequiredView(source, 2131755457, "field '_btnAction'");
    target._btnAction = finder.castView(view, 2131755457, "field '_btnAction'");
    view = finder.findRequiredView(source, 2131755241, "field '_txtError'");
    target._txtError = finder.castView(view, 2131755241, "field '_txtError'");
  }

  @Override public void unbind(T target) {
    target._txtTitle = null;
    target._editLogin = null;
    target._editPassword = null;
    target._btnAction = null;
    target._txtError = null;
  }
}
