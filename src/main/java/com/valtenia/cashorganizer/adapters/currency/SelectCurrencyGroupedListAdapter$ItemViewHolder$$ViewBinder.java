/*
 * Binds the text, check image and divider of a currency item row onto an ItemViewHolder by numeric
 * id, and nulls all three on unbind. The text and image are cast to their field types; the divider
 * stays a plain View.
 */
package com.valtenia.cashorganizer.adapters.currency;

import android.view.View;

import butterknife.ButterKnife;

public class SelectCurrencyGroupedListAdapter$ItemViewHolder$$ViewBinder<T extends SelectCurrencyGroupedListAdapter.ItemViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, 2131755810, "field 'txtText'");
    target.txtText = finder.castView(view, 2131755810, "field 'txtText'");
    view = finder.findRequiredView(source, 2131755180, "field 'imgCheck'");
    target.imgCheck = finder.castView(view, 2131755180, "field 'imgCheck'");
    view = finder.findRequiredView(source, 2131755175, "field 'divider'");
    target.divider = view;
  }

  @Override public void unbind(T target) {
    target.txtText = null;
    target.imgCheck = null;
    target.divider = null;
  }
}
