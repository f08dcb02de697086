/*
 * Binds the name, value and date texts and the overflow image of a transaction row into the
 * holder's fields by id, each lookup being required. unbind nulls all four so the holder stops
 * referencing the row's views.
 */
package com.valtenia.cashorganizer.adapters.transaction;

import android.view.View;

import butterknife.ButterKnife;

public class TransactionHeaderedRecycleViewAdapter$ItemVH$$ViewBinder<T extends TransactionHeaderedRecycleViewAdapter.ItemVH> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, T target, Object source) {
    View view;
    view = finder.findRequiredView(source, 2131755792, "field 'nameTextView'");
    target.nameTextView = finder.castView(view, 2131755792, "field 'nameTextView'");
    view = finder.findRequiredView(source, 2131755795, "field 'valueTextView'");
    target.valueTextView = finder.castView(view, 2131755795, "field 'valueTextView'");
    view = finder.findRequiredView(source, 2131755796, "field 'dateTextView'");
    target.dateTextView = finder.castView(view, 2131755796, "field 'dateTextView'");
    // The overflow view is looked up like the texts but cast to ImageView for its field.
    view = finder.findRequiredView(source, 2131755174, "field 'imgMoreoverflow'");
    target.imgMoreoverflow = finder.castView(view, 2131755174, "field 'imgMoreoverflow'");
  }

  @Override public void unbind(T target) {
    target.nameTextView = null;
    target.valueTextView = null;
    target.dateTextView = null;
    target.imgMoreoverflow = null;
  }
}
