/*
 * Binds the three fields of CategoryListAdapter.ViewHolder to views inside one row through
 * ButterKnife. bind looks each view up by resource id in the source and stores it, and unbind sets
 * the same fields back to null.
 */
package com.valtenia.cashorganizer.adapters.category;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

public class CategoryListAdapter$ViewHolder$$ViewBinder<T extends CategoryListAdapter.ViewHolder> implements ViewBinder<T> {
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails, naming the quoted field, when the row has no view with this id.
    view = finder.findRequiredView(source, 2131755178, "field 'nameTextView'");
    target.nameTextView = finder.castView(view, 2131755178, "field 'nameTextView'");
    view = finder.findRequiredView(source, 2131755169, "field 'menuItemIcon'");
    target.menuItemIcon = finder.castView(view, 2131755169, "field 'menuItemIcon'");
    view = finder.findRequiredView(source, 2131755175, "field 'divider'");
    // divider is a plain View field, so it is assigned without castView.
    target.divider = view;
  }

  @Override public void unbind(T target) {
    target.nameTextView = null;
    target.menuItemIcon = null;
    target.divider = null;
  }
}
