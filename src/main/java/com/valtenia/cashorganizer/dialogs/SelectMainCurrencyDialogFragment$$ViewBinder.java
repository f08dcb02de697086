/*
 * Binds the three views of SelectMainCurrencyDialogFragment's layout to its fields: the currency
 * list, the toolbar and the hint text. Each is required, so a missing id or wrong type fails with
 * the quoted field name; unbind nulls the same three fields.
 */
package com.valtenia.cashorganizer.dialogs;

import android.view.View;

import butterknife.ButterKnife;

import com.valtenia.cashorganizer.R;

public class SelectMainCurrencyDialogFragment$$ViewBinder<T extends SelectMainCurrencyDialogFragment> implements ButterKnife.ViewBinder<T> {
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.lvCurrency, "field '_lvCurrency'");
        target._lvCurrency = finder.castView(view, R.id.lvCurrency, "field '_lvCurrency'");
        view = finder.findRequiredView(source, R.id.toolbar, "field '_toolbar'");
        target._toolbar = finder.castView(view, R.id.toolbar, "field '_toolbar'");
        view = finder.findRequiredView(source, R.id.tvHint, "field '_tvHint'");
        target._tvHint = finder.castView(view, R.id.tvHint, "field '_tvHint'");
    }

    @Override public void unbind(T target) {
        target._lvCurrency = null;
        target._toolbar = null;
        target._tvHint = null;
    }
}
