/*
 * Connects the password dialog's toolbar and two password fields to views of an inflated layout,
 * and releases them again. bind finds each view by its numeric id, fails with the quoted field
 * name if the view is absent, and casts it to the field's type; unbind clears the same three
 * fields.
 */
package com.valtenia.cashorganizer.dialogs;

import android.view.View;

public class PasswordDialogFragment$$ViewBinder<T extends com.valtenia.cashorganizer.dialogs.PasswordDialogFragment> implements butterknife.ButterKnife.ViewBinder<T> {
  @Override public void bind(final butterknife.ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, 2131755455, "field '_toolbar'");
    target._toolbar = finder.castView(view, 2131755455, "field '_toolbar'");
    view = finder.findRequiredView(source, 2131755583, "field '_editPassword1'");
    target._editPassword1 = finder.castView(view, 2131755583, "field '_editPassword1'");
    view = finder.findRequiredView(source, 2131755584, "field '_editPassword2'");
    target._editPassword2 = finder.castView(view, 2131755584, "field '_editPassword2'");
  }

  @Override public void unbind(T target) {
    target._toolbar = null;
    target._editPassword1 = null;
    target._editPassword2 = null;
  }
}
