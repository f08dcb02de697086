/*
 * Binds SelectProviderActivity's toolbar into its _toolbar field by resource id, failing with the
 * quoted field name if the view is missing, and clears that field on unbind.
 */
package com.valtenia.cashorganizer.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.valtenia.cashorganizer.R;

public class SelectProviderActivity$$ViewBinder<T extends SelectProviderActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.transaction_toolbar, "field '_toolbar'");
    target._toolbar = finder.castView(view, R.id.transaction_toolbar, "field '_toolbar'");
  }

  @Override public void unbind(T target) {
    target._toolbar = null;
  }
}
