/*
 * Binds the six views of a currency-rate row onto a CurrencyRateListAdapter.ViewHolder and
 * releases them. Each field is filled by looking up its numeric id in the source view and, except
 * for the divider, casting the result to the field's type. unbind sets every field back to null so
 * the holder drops its references to the row.
 */
package com.valtenia.cashorganizer.adapters.currency;

import android.view.View;

import butterknife.ButterKnife;

public class CurrencyRateListAdapter$ViewHolder$$ViewBinder<T extends CurrencyRateListAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, 2131755525, "field '_rateHolder'");
    target._rateHolder = finder.castView(view, 2131755525, "field '_rateHolder'");
    view = finder.findRequiredView(source, 2131755383, "field '_txtDate'");
    target._txtDate = finder.castView(view, 2131755383, "field '_txtDate'");
    view = finder.findRequiredView(source, 2131755526, "field '_txtRate1'");
    target._txtRate1 = finder.castView(view, 2131755526, "field '_txtRate1'");
    view = finder.findRequiredView(source, 2131755527, "field '_txtRate2'");
    target._txtRate2 = finder.castView(view, 2131755527, "field '_txtRate2'");
    view = finder.findRequiredView(source, 2131755169, "field 'menuItemIcon'");
    target.menuItemIcon = finder.castView(view, 2131755169, "field 'menuItemIcon'");
    // The divider is kept as a plain View, so no cast is needed.
    view = finder.findRequiredView(source, 2131755175, "field 'divider'");
    target.divider = view;
  }

  @Override public void unbind(T target) {
    target._rateHolder = null;
    target._txtDate = null;
    target._txtRate1 = null;
    target._txtRate2 = null;
    target.menuItemIcon = null;
    target.divider = null;
  }
}
