/*
 * Binds the text, check icon and divider of a select list row into a
 * SelectItemListAdapter.ViewHolder and clears them on unbind. Every lookup is required, so a
 * layout missing any of the three ids fails at bind time instead of leaving a null field.
 */
package com.valtenia.cashorganizer.adapters;

import android.view.View;

import butterknife.ButterKnife;

public class SelectItemListAdapter$ViewHolder$$ViewBinder<T extends SelectItemListAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, T target, Object source) {
    View view;
    view = finder.findRequiredView(source, 2131755810, "field 'txtText'");
    target.txtText = finder.castView(view, 2131755810, "field 'txtText'");
    view = finder.findRequiredView(source, 2131755180, "field 'imgCheck'");
    target.imgCheck = finder.castView(view, 2131755180, "field 'imgCheck'");
    view = finder.findRequiredView(source, 2131755175, "field 'divider'");
    target.divider = view;
  }

  @Override public void unbind(T target) {
    target.txtText = null;
    target.imgCheck = null;
    target.divider = null;
  }
}
