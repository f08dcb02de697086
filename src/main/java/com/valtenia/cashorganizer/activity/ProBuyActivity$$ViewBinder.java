/*
 * ButterKnife binder for ProBuyActivity. bind looks up the toolbar and list views by id in the
 * source, failing if either is missing, and casts them into the activity's fields. unbind clears
 * both fields so the activity no longer holds the views.
 */
package com.valtenia.cashorganizer.activity;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ListView;

import butterknife.ButterKnife;

public class ProBuyActivity$$ViewBinder<T extends ProBuyActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, 2131755455, "field '_toolbar'");
    target._toolbar = finder.castView(view, 2131755455, "field '_toolbar'");
    view = finder.findRequiredView(source, 2131755245, "field '_list'");
    target._list = finder.castView(view, 2131755245, "field '_list'");
  }

  @Override
  public void unbind(T target) {
    target._toolbar = null;
    target._list = null;
  }
}
