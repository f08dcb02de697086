/*
 * Binds the name text view of a SelectProjectListAdapter group header holder, and unbind clears it
 * again.
 */
package com.valtenia.cashorganizer.adapters.project;

import android.view.View;

import butterknife.ButterKnife;

public class SelectProjectListAdapter$GroupViewHolder$$ViewBinder<T extends SelectProjectListAdapter.GroupViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, 2131755178, "field 'nameTextView'");
    // findRequiredView fails with the quoted field name if the row layout lacks this view.
    target.nameTextView = finder.castView(view, 2131755178, "field 'nameTextView'");
  }

  @Override public void unbind(T target) {
    target.nameTextView = null;
  }
}
