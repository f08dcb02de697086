/*
 * Fills an account group row holder with its name text, menu icon and divider views. Each view is
 * required by id from the source; the text and icon are cast to their field types while the
 * divider stays a plain View. Unbind sets all three fields to null.
 */
package com.valtenia.cashorganizer.adapters.accountGroup;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

public class AccountGroupListAdapter$ViewHolder$$ViewBinder<T extends AccountGroupListAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, final Object source) {
    View view;
    view = (View) finder.findRequiredView(source, 2131755178, "field 'nameTextView'");
    target.nameTextView = (TextView) finder.castView(view, 2131755178, "field 'nameTextView'");
    view = (View) finder.findRequiredView(source, 2131755169, "field 'menuItemIcon'");
    target.menuItemIcon = (ImageView) finder.castView(view, 2131755169, "field 'menuItemIcon'");
    // The divider only needs visibility changes, so no cast is made.
    view = (View) finder.findRequiredView(source, 2131755175, "field 'divider'");
    target.divider = view;
  }

  @Override public void unbind(final T target) {
    target.nameTextView = null;
    target.menuItemIcon = null;
    target.divider = null;
  }
}
