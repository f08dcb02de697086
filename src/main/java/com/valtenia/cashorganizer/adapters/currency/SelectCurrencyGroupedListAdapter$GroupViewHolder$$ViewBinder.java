/*
 * Binds the single text view of a currency group header onto GroupViewHolder.txtText by numeric
 * id, casting it to the field's type, and nulls that field on unbind.
 */
package com.valtenia.cashorganizer.adapters.currency;

import android.view.View;

import butterknife.ButterKnife;

public class SelectCurrencyGroupedListAdapter$GroupViewHolder$$ViewBinder<T extends SelectCurrencyGroupedListAdapter.GroupViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, 2131755810, "field 'txtText'");
    target.txtText = finder.castView(view, 2131755810, "field 'txtText'");
  }

  @Override public void unbind(T target) {
    target.txtText = null;
  }
}
