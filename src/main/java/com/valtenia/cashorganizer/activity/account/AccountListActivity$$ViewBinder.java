/*
 * Binds the account list screen's three view fields. bind finds each required view by its numeric
 * id in the given source, casts it to the field's type and assigns it to the target. unbind sets
 * the same three fields back to null.
 */
package com.valtenia.cashorganizer.activity.account;

import android.view.View;

import butterknife.ButterKnife;

public class AccountListActivity$$ViewBinder<T extends com.valtenia.cashorganizer.activity.account.AccountListActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, 2131755229, "field '_expandableListView'");
    target._expandableListView = finder.castView(view, 2131755229, "field '_expandableListView'");
    view = finder.findRequiredView(source, 2131755455, "field '_toolbar'");
    target._toolbar = finder.castView(view, 2131755455, "field '_toolbar'");
    view = finder.findRequiredView(source, 2131755230, "field '_fab'");
    target._fab = finder.castView(view, 2131755230, "field '_fab'");
  }

  @Override public void unbind(T target) {
    target._expandableListView = null;
    target._toolbar = null;
    target._fab = null;
  }
}
