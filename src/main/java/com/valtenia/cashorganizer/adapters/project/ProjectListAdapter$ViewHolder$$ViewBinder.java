/*
 * Attaches the name text, menu icon and divider of a ProjectListAdapter row to its holder's fields
 * in bind, and nulls those fields in unbind so the holder drops its view references.
 */
package com.valtenia.cashorganizer.adapters.project;

import android.view.View;

import butterknife.ButterKnife;

public class ProjectListAdapter$ViewHolder$$ViewBinder<T extends ProjectListAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, 2131755178, "field 'nameTextView'");
    target.nameTextView = finder.castView(view, 2131755178, "field 'nameTextView'");
    view = finder.findRequiredView(source, 2131755169, "field 'menuItemIcon'");
    target.menuItemIcon = finder.castView(view, 2131755169, "field 'menuItemIcon'");
    view = finder.findRequiredView(source, 2131755175, "field 'divider'");
    // The divider field is a plain View, so no cast is applied.
    target.divider = view;
  }

  @Override public void unbind(T target) {
    target.nameTextView = null;
    target.menuItemIcon = null;
    target.divider = null;
  }
}
