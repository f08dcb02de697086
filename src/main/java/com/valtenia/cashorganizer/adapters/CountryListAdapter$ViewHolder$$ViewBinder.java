/*
 * Binds CountryListAdapter.ViewHolder to an inflated row. bind looks up the name text, the icon
 * and the divider by resource id, casts the first two to their field types through castView, and
 * names each field in the message used when a view is missing. unbind sets all three fields back
 * to null.
 */
package com.valtenia.cashorganizer.adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

public class CountryListAdapter$ViewHolder$$ViewBinder<T extends CountryListAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, 2131755178, "field 'nameTextView'");
    target.nameTextView = finder.castView(view, 2131755178, "field 'nameTextView'");
    view = finder.findRequiredView(source, 2131755169, "field 'menuItemIcon'");
    target.menuItemIcon = finder.castView(view, 2131755169, "field 'menuItemIcon'");
    view = finder.findRequiredView(source, 2131755175, "field 'divider'");
    target.divider = view;
  }

  @Override public void unbind(T target) {
    target.nameTextView = null;
    target.menuItemIcon = null;
    target.divider = null;
  }
}
