/*
 * Connects a ProviderListAdapter.ViewHolderHeader to its row view: bind looks up the required
 * txtHeader view inside source, casts it and stores it on the holder, and unbind clears that field
 * again.
 */
package com.valtenia.cashorganizer.adapters;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

public class ProviderListAdapter$ViewHolderHeader$$ViewBinder<T extends com.valtenia.cashorganizer.adapters.ProviderListAdapter.ViewHolderHeader> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, 2131755692, "field 'txtHeader'");
    target.txtHeader = finder.castView(view, 2131755692, "field 'txtHeader'");
  }

  @Override public void unbind(T target) {
    target.txtHeader = null;
  }
}
