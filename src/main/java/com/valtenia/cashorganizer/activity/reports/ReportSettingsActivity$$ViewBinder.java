/*
 * Binds the toolbar and recycler view fields of a ReportSettingsActivity by view id, and sets both
 * back to null on unbind.
 */
package com.valtenia.cashorganizer.activity.reports;

import butterknife.ButterKnife;

import com.valtenia.cashorganizer.R;

public class ReportSettingsActivity$$ViewBinder<T extends ReportSettingsActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, T target, Object source) {
    // The quoted field name is passed along with the id so a missing or mistyped view can be
    // reported by field.
    target._toolbar = finder.castView(finder.findRequiredView(source, R.id.toolbar, "field '_toolbar'"), R.id.toolbar, "field '_toolbar'");
    target._recyclerView = finder.castView(finder.findRequiredView(source, R.id.my_recycler_view, "field '_recyclerView'"), R.id.my_recycler_view, "field '_recyclerView'");
  }

  @Override public void unbind(T target) {
    target._toolbar = null;
    target._recyclerView = null;
  }
}
