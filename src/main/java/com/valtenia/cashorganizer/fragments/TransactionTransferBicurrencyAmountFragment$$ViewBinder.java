/*
 * Connects the two-currency transfer display to its layout. bind finds five views by id in the
 * source. The two amount views are cast to AutofitTextView, the two rate views to TextView, and
 * the rate holder is kept as a plain View. unbind sets all five fields to null, so updateViews in
 * the fragment skips them.
 */
package com.valtenia.cashorganizer.fragments;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.valtenia.cashorganizer.R;

import me.grantland.widget.AutofitTextView;

public class TransactionTransferBicurrencyAmountFragment$$ViewBinder<T extends TransactionTransferBicurrencyAmountFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // currency1 ids map to the source fields and currency2 ids to the target fields.
    view = finder.findRequiredView(source, R.id.text_amount_currency1, "field '_txtSourceValue'");
    target._txtSourceValue = finder.<AutofitTextView>castView(view, R.id.text_amount_currency1, "field '_txtSourceValue'");
    view = finder.findRequiredView(source, R.id.text_amount_currency2, "field '_txtTargetValue'");
    target._txtTargetValue = finder.<AutofitTextView>castView(view, R.id.text_amount_currency2, "field '_txtTargetValue'");
    // text_currency1_per_currency2 fills _txtSourceRate and text_currency2_per_currency1 fills
    // _txtTargetRate.
    view = finder.findRequiredView(source, R.id.text_currency1_per_currency2, "field '_txtSourceRate'");
    target._txtSourceRate = finder.<TextView>castView(view, R.id.text_currency1_per_currency2, "field '_txtSourceRate'");
    view = finder.findRequiredView(source, R.id.text_currency2_per_currency1, "field '_txtTargetRate'");
    target._txtTargetRate = finder.<TextView>castView(view, R.id.text_currency2_per_currency1, "field '_txtTargetRate'");
    // No cast is needed, because _rateHolder is declared as View.
    view = finder.findRequiredView(source, R.id.holder_rate, "field '_rateHolder'");
    target._rateHolder = view;
  }

  @Override public void unbind(T target) {
    target._txtSourceValue = null;
    target._txtTargetValue = null;
    target._txtSourceRate = null;
    target._txtTargetRate = null;
    target._rateHolder = null;
  }
}
