/*
 * Binds a group header row's holder to its single name text view, which the finder must find by id
 * and cast to TextView, and nulls that field again on unbind.
 */
package com.valtenia.cashorganizer.adapters.account;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

public class SelectAccountListAdapter$AccountGroupViewHolder$$ViewBinder<T extends SelectAccountListAdapter.AccountGroupViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, final Object source) {
    View view;
    view = (View) finder.findRequiredView(source, 2131755178, "field 'nameTextView'");
    target.nameTextView = (TextView) finder.castView(view, 2131755178, "field 'nameTextView'");
  }

  @Override public void unbind(final T target) {
    // After unbinding, the holder keeps no reference to the row's view.
    target.nameTextView = null;
  }
}
