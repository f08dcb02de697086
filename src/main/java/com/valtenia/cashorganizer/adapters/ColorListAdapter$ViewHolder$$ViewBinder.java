/*
 * Binds ColorListAdapter.ViewHolder to its row: bind finds the two required views by resource id
 * and stores them as plain Views, each string naming the field if a view is missing, and unbind
 * clears both fields.
 */
package com.valtenia.cashorganizer.adapters;

import android.view.View;

import butterknife.ButterKnife;

public class ColorListAdapter$ViewHolder$$ViewBinder<T extends ColorListAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, 2131755506, "field 'viewColor'");
    target.viewColor = view;
    view = finder.findRequiredView(source, 2131755507, "field 'viewSelect'");
    target.viewSelect = view;
  }

  @Override public void unbind(T target) {
    target.viewColor = null;
    target.viewSelect = null;
  }
}
