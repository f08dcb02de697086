/*
 * Binds the name text and active icon of SelectHeaderedMultiTypeListAdapter.ItemViewHolder from
 * one item row through ButterKnife, and unbind nulls both fields.
 */
package com.valtenia.cashorganizer.adapters.category;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

public class SelectHeaderedMultiTypeListAdapter$ItemViewHolder$$ViewBinder<T extends SelectHeaderedMultiTypeListAdapter.ItemViewHolder> implements ViewBinder<T> {
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, 2131755178, "field 'nameTextView'");
    target.nameTextView = finder.castView(view, 2131755178, "field 'nameTextView'");
    // Both views are required; a row layout without the active icon makes binding fail, naming the
    // field.
    view = finder.findRequiredView(source, 2131755180, "field 'activeImageView'");
    target.activeImageView = finder.castView(view, 2131755180, "field 'activeImageView'");
  }

  @Override public void unbind(T target) {
    target.nameTextView = null;
    target.activeImageView = null;
  }
}
