/*
 * Fills the three view fields of an AccountsOverviewListAdapter.ViewHolder by finding each
 * required view by id in source and casting it to the field's type. unbind sets the same fields
 * back to null. Each lookup carries its field name, so a missing or wrongly typed view fails with
 * a message that names that field.
 */
package com.valtenia.cashorganizer.adapters.account;

import android.view.View;

import butterknife.ButterKnife;

public class AccountsOverviewListAdapter$ViewHolder$$ViewBinder<T extends AccountsOverviewListAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, 2131755167, "field 'txtAccountGroupName'");
    target.txtAccountGroupName = finder.castView(view, 2131755167, "field 'txtAccountGroupName'");
    view = finder.findRequiredView(source, 2131755168, "field 'lblListValue'");
    target.lblListValue = finder.castView(view, 2131755168, "field 'lblListValue'");
    view = finder.findRequiredView(source, 2131755176, "field 'imgAccountGroupImage'");
    target.imgAccountGroupImage = finder.castView(view, 2131755176, "field 'imgAccountGroupImage'");
  }

  @Override public void unbind(T target) {
    target.txtAccountGroupName = null;
    target.lblListValue = null;
    target.imgAccountGroupImage = null;
  }
}
