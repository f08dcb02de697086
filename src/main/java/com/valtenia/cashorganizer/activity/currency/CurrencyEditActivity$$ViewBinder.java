/*
 * Binds the views of a CurrencyEditActivity into its fields through ButterKnife. bind lets the
 * parent binder set the base-class fields first, then finds each required view in the source by
 * id, casts it to the field's type and stores it. unbind calls the parent and then nulls the same
 * seven fields.
 */
package com.valtenia.cashorganizer.activity.currency;

import android.view.View;

import butterknife.ButterKnife;

public class CurrencyEditActivity$$ViewBinder<T extends com.valtenia.cashorganizer.activity.currency.CurrencyEditActivity> extends com.valtenia.cashorganizer.activity.BaseEditActivity$$ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // The parent runs first, so the base activity's fields are bound before these.
    super.bind(finder, target, source);

    View view;
    // findRequiredView fails instead of returning null when the id is not found, and the
    // description string names the field in that error.
    view = finder.findRequiredView(source, 2131755269, "field '_txtCurrencyHeader'");
    target._txtCurrencyHeader = finder.castView(view, 2131755269, "field '_txtCurrencyHeader'");
    view = finder.findRequiredView(source, 2131755270, "field '_txtCurrencyDesc'");
    target._txtCurrencyDesc = finder.castView(view, 2131755270, "field '_txtCurrencyDesc'");
    view = finder.findRequiredView(source, 2131755271, "field '_txtSuffixHeader'");
    target._txtSuffixHeader = finder.castView(view, 2131755271, "field '_txtSuffixHeader'");
    view = finder.findRequiredView(source, 2131755272, "field '_editSuffix'");
    target._editSuffix = finder.castView(view, 2131755272, "field '_editSuffix'");
    view = finder.findRequiredView(source, 2131755273, "field '_hldCurrToHolder'");
    target._hldCurrToHolder = finder.castView(view, 2131755273, "field '_hldCurrToHolder'");
    view = finder.findRequiredView(source, 2131755274, "field '_txtCurrTo'");
    target._txtCurrTo = finder.castView(view, 2131755274, "field '_txtCurrTo'");
    view = finder.findRequiredView(source, 2131755245, "field '_listView'");
    target._listView = finder.castView(view, 2131755245, "field '_listView'");
  }

  @Override public void unbind(T target) {
    super.unbind(target);

    // After unbind these fields are null, so the activity no longer holds its views.
    target._txtCurrencyHeader = null;
    target._txtCurrencyDesc = null;
    target._txtSuffixHeader = null;
    target._editSuffix = null;
    target._hldCurrToHolder = null;
    target._txtCurrTo = null;
    target._listView = null;
  }
}
