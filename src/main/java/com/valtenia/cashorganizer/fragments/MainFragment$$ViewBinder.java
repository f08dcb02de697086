/*
 * Binds MainFragment's two RecyclerView fields from the inflated view and sets them back to null
 * on unbind.
 */
package com.valtenia.cashorganizer.fragments;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;

import com.valtenia.cashorganizer.R;

public class MainFragment$$ViewBinder<T extends MainFragment> implements ButterKnife.ViewBinder<T> {

  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {

    target._recyclerView = finder.castView((View) finder.findRequiredView(source, R.id.reyclerFor2Columns, "field '_recyclerView'"), R.id.reyclerFor2Columns, "field '_recyclerView'");
    // Looked up as optional, so the field stays null when the layout has no view with this id, and
    // MainFragment treats that null as single-list mode.
    target._recyclerViewSecond = finder.castView((View) finder.findOptionalView(source, R.id.lblSecondPageForTablets1, null), R.id.lblSecondPageForTablets1, "field '_recyclerViewSecond'");
  }

  @Override public void unbind(T target) {
    target._recyclerView = null;
    target._recyclerViewSecond = null;
  }
}
