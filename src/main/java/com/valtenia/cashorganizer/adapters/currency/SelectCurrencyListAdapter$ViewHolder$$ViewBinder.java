/*
 * Binds the name text, rate text, check image and divider of a currency row onto
 * SelectCurrencyListAdapter.ViewHolder by numeric id, and nulls them on unbind. The check image
 * fills activeImageView, and the divider is stored as a plain View without a cast.
 */
package com.valtenia.cashorganizer.adapters.currency;

import android.view.View;

import butterknife.ButterKnife;

public class SelectCurrencyListAdapter$ViewHolder$$ViewBinder<T extends SelectCurrencyListAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, 2131755178, "field 'nameTextView'");
    target.nameTextView = finder.castView(view, 2131755178, "field 'nameTextView'");
    view = finder.findRequiredView(source, 2131755809, "field 'rateTextView'");
    target.rateTextView = finder.castView(view, 2131755809, "field 'rateTextView'");
    view = finder.findRequiredView(source, 2131755180, "field 'activeImageView'");
    target.activeImageView = finder.castView(view, 2131755180, "field 'activeImageView'");
    view = finder.findRequiredView(source, 2131755175, "field 'divider'");
    target.divider = view;
  }

  @Override public void unbind(T target) {
    target.nameTextView = null;
    target.rateTextView = null;
    target.activeImageView = null;
    target.divider = null;
  }
}
