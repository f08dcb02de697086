/*
 * Looks up the colour label, name text, menu icon and divider of a tag list row by id and stores
 * them in the holder's fields, casting the text and image views to their types. unbind sets all
 * four back to null so the holder drops the row's views.
 */
package com.valtenia.cashorganizer.adapters.tag;

import android.view.View;

import butterknife.ButterKnife;

public class TagListAdapter$ViewHolder$$ViewBinder<T extends TagListAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, T target, Object source) {
    View view;
    view = finder.findRequiredView(source, 2131755812, "field 'colorLabel'");
    target.colorLabel = view;
    view = finder.findRequiredView(source, 2131755178, "field 'nameTextView'");
    target.nameTextView = finder.castView(view, 2131755178, "field 'nameTextView'");
    view = finder.findRequiredView(source, 2131755169, "field 'menuItemIcon'");
    target.menuItemIcon = finder.castView(view, 2131755169, "field 'menuItemIcon'");
    view = finder.findRequiredView(source, 2131755175, "field 'divider'");
    target.divider = view;
  }

  @Override public void unbind(T target) {
    target.colorLabel = null;
    target.nameTextView = null;
    target.menuItemIcon = null;
    target.divider = null;
  }
}
