/*
 * Binds the toolbar and item grid of an ImageSelectActivity. Both use findRequiredView, so a
 * layout missing either id fails at bind time with the field name in the message. unbind clears
 * both fields.
 */
package com.valtenia.cashorganizer.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.valtenia.cashorganizer.R;

public class ImageSelectActivity$$ViewBinder<T extends ImageSelectActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = (View) finder.findRequiredView(source, R.id.toolbar, "field '_toolbar'");
    target._toolbar = finder.castView(view, R.id.toolbar, "field '_toolbar'");
    view = (View) finder.findRequiredView(source, R.id.rv_items, "field '_recyclerView'");
    target._recyclerView = finder.castView(view, R.id.rv_items, "field '_recyclerView'");
  }

  @Override public void unbind(T target) {
    target._toolbar = null;
    target._recyclerView = null;
  }
}
