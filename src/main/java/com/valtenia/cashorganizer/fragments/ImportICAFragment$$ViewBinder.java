/*
 * Finds the progress label, progress bar and info label in the source by resource id, casts each
 * and stores it on the target fragment. Unbind sets all three fields back to null. A missing view
 * makes the required lookup fail.
 */
package com.valtenia.cashorganizer.fragments;

import android.view.View;

import butterknife.ButterKnife;

public class ImportICAFragment$$ViewBinder<T extends com.valtenia.cashorganizer.fragments.ImportICAFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, 2131755657, "field '_txtProgress'");
    target._txtProgress = finder.castView(view, 2131755657, "field '_txtProgress'");
    view = finder.findRequiredView(source, 2131755283, "field '_progressBar'");
    target._progressBar = finder.castView(view, 2131755283, "field '_progressBar'");
    view = finder.findRequiredView(source, 2131755475, "field '_txtInfo'");
    target._txtInfo = finder.castView(view, 2131755475, "field '_txtInfo'");
  }

  /**
   * Clears the same three fields that bind assigns.
   */
  @Override public void unbind(T target) {
    target._txtProgress = null;
    target._progressBar = null;
    target._txtInfo = null;
  }
}
