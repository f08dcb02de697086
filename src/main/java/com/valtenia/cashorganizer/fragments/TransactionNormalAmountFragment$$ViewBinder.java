/*
 * Connects TransactionNormalAmountFragment to its layout. bind finds the input_amount and
 * text_currency_main_local views in the source and stores them as _txtValue and
 * _txtAlternativeValue. unbind sets both back to null, and the null checks in updateViews then
 * skip them.
 */
package com.valtenia.cashorganizer.fragments;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.valtenia.cashorganizer.R;

public class TransactionNormalAmountFragment$$ViewBinder<T extends TransactionNormalAmountFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.input_amount, "field '_txtValue'");
    target._txtValue = finder.<TextView>castView(view, R.id.input_amount, "field '_txtValue'");
    view = finder.findRequiredView(source, R.id.text_currency_main_local, "field '_txtAlternativeValue'");
    target._txtAlternativeValue = finder.<TextView>castView(view, R.id.text_currency_main_local, "field '_txtAlternativeValue'");
  }

  @Override public void unbind(T target) {
    target._txtValue = null;
    target._txtAlternativeValue = null;
  }
}
