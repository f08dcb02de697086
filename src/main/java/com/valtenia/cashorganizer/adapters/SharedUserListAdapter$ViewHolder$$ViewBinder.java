/*
 * Binds the email, role, divider and edit icon views of a shared user row into a
 * SharedUserListAdapter.ViewHolder, and nulls them on unbind. Every lookup is required, so a row
 * layout missing any of these ids fails at bind time rather than leaving a field null.
 */
package com.valtenia.cashorganizer.adapters;

import android.view.View;

import butterknife.ButterKnife;

public class SharedUserListAdapter$ViewHolder$$ViewBinder<T extends SharedUserListAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, T target, Object source) {
    View view;
    view = finder.findRequiredView(source, 2131755631, "field 'txtEmail'");
    target.txtEmail = finder.castView(view, 2131755631, "field 'txtEmail'");
    view = finder.findRequiredView(source, 2131755813, "field 'txtRole'");
    target.txtRole = finder.castView(view, 2131755813, "field 'txtRole'");
    view = finder.findRequiredView(source, 2131755175, "field 'divider'");
    target.divider = view;
    view = finder.findRequiredView(source, 2131755385, "field 'imgEditable'");
    target.imgEditable = finder.castView(view, 2131755385, "field 'imgEditable'");
  }

  @Override public void unbind(T target) {
    target.txtEmail = null;
    target.txtRole = null;
    target.divider = null;
    target.imgEditable = null;
  }
}
