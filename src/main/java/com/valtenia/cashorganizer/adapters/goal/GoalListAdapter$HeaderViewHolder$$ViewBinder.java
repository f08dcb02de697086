/*
 * Binds the header row's text view into a HeaderViewHolder: bind looks it up by its ID in the
 * source and casts it into txtHeader, and unbind sets that field back to null.
 */
package com.valtenia.cashorganizer.adapters.goal;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

public class GoalListAdapter$HeaderViewHolder$$ViewBinder<T extends GoalListAdapter.HeaderViewHolder> implements ButterKnife.ViewBinder<T> {
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = (View) finder.findRequiredView(source, 2131755692, "field 'txtHeader'");
    target.txtHeader = finder.castView(view, 2131755692, "field 'txtHeader'");
  }

  public void unbind(T target) {
    target.txtHeader = null;
  }
}
