/*
 * Binds SearchActivity's toolbar and search list views into its two fields by resource id. If a
 * view is missing, binding fails with the quoted field name.
 */
package com.valtenia.cashorganizer.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.valtenia.cashorganizer.R;

public class SearchActivity$$ViewBinder<T extends SearchActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.transaction_toolbar, "field '_toolbar'");
    target._toolbar = finder.castView(view, R.id.transaction_toolbar, "field '_toolbar'");
    view = finder.findRequiredView(source, R.id.searchRecyclerView, "field '_recyclerView'");
    target._recyclerView = finder.castView(view, R.id.searchRecyclerView, "field '_recyclerView'");
  }

  /**
   * Nulls both fields so the activity stops referencing its views after unbinding.
   */
  @Override public void unbind(T target) {
    target._toolbar = null;
    target._recyclerView = null;
  }
}
