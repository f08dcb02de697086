/*
 * Binds a transaction header's name and value text views into the holder's fields by id, casting
 * each found view to TextView. unbind clears both fields so the holder stops referencing the row.
 */
package com.valtenia.cashorganizer.adapters.transaction;

import android.view.View;

import butterknife.ButterKnife;

public class TransactionHeaderedRecycleViewAdapter$HeaderVH$$ViewBinder<T extends TransactionHeaderedRecycleViewAdapter.HeaderVH> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, T target, Object source) {
    View view;
    view = finder.findRequiredView(source, 2131755830, "field 'nameTextView'");
    target.nameTextView = finder.castView(view, 2131755830, "field 'nameTextView'");
    view = finder.findRequiredView(source, 2131755831, "field 'valueTextView'");
    target.valueTextView = finder.castView(view, 2131755831, "field 'valueTextView'");
  }

  @Override public void unbind(T target) {
    target.nameTextView = null;
    target.valueTextView = null;
  }
}
