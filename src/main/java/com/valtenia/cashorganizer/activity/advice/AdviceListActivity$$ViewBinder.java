/*
 * Looks up the toolbar and list views by id in the given source and stores them in the target
 * activity's fields, and unbind sets the same two fields back to null.
 */
package com.valtenia.cashorganizer.activity.advice;

import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.ButterKnife;

public class AdviceListActivity$$ViewBinder<T extends AdviceListActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * findRequiredView throws when the id is missing, so the layout must already be set when bind
   * runs.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, 2131755455, "field '_toolbar'");
    target._toolbar = finder.castView(view, 2131755455, "field '_toolbar'");
    view = finder.findRequiredView(source, 2131755231, "field '_recyclerView'");
    target._recyclerView = finder.castView(view, 2131755231, "field '_recyclerView'");
  }

  @Override public void unbind(T target) {
    target._toolbar = null;
    target._recyclerView = null;
  }
}
