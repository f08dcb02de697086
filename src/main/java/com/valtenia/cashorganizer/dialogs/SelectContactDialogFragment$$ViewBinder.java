/*
 * Fills three view fields of a SelectContactDialogFragment from a source view in bind, and sets
 * those same fields back to null in unbind, so the fragment keeps no view references after
 * unbinding.
 */
package com.valtenia.cashorganizer.dialogs;

import android.view.View;

import butterknife.ButterKnife;

public class SelectContactDialogFragment$$ViewBinder<T extends com.valtenia.cashorganizer.dialogs.SelectContactDialogFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each lookup is required, and the description string names the field in the error raised if
    // the view is absent.
    view = finder.findRequiredView(source, 2131755455, "field '_toolbar'");
    target._toolbar = finder.castView(view, 2131755455, "field '_toolbar'");
    view = finder.findRequiredView(source, 2131755244, "field '_searchView'");
    target._searchView = finder.castView(view, 2131755244, "field '_searchView'");
    view = finder.findRequiredView(source, 2131755591, "field '_recyclerView'");
    target._recyclerView = finder.castView(view, 2131755591, "field '_recyclerView'");
  }

  /**
   * Clears exactly the fields that bind set.
   */
  @Override public void unbind(T target) {
    target._toolbar = null;
    target._searchView = null;
    target._recyclerView = null;
  }
}
