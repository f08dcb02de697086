/*
 * Connects a ProviderListAdapter.ViewHolderItem to its row view: bind looks up the required
 * txtName view inside source, casts it and stores it on the holder, and unbind sets it back to
 * null.
 */
package com.valtenia.cashorganizer.adapters;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

public class ProviderListAdapter$ViewHolderItem$$ViewBinder<T extends com.valtenia.cashorganizer.adapters.ProviderListAdapter.ViewHolderItem> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, 2131755178, "field 'txtName'");
    target.txtName = finder.castView(view, 2131755178, "field 'txtName'");
  }

  @Override public void unbind(T target) {
    target.txtName = null;
  }
}
