/*
 * Binds the name text view of a payee group row holder: bind finds the required view by its id in
 * the source, casts it to TextView and stores it in the holder, and unbind clears that field
 * again.
 */
package com.valtenia.cashorganizer.adapters.payee;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

public class SelectPayeeListAdapter$PayeeGroupViewHolder$$ViewBinder<T extends SelectPayeeListAdapter.PayeeGroupViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, 2131755178, "field 'nameTextView'");
    target.nameTextView = finder.<TextView>castView(view, 2131755178, "field 'nameTextView'");
  }

  @Override public void unbind(T target) {
    target.nameTextView = null;
  }
}
