/*
 * Binds the three text views of ScheduledControl's inflated layout to its public fields and clears
 * them again on unbind.
 */
package com.valtenia.cashorganizer.controls;

import android.view.View;

import butterknife.ButterKnife;

import com.valtenia.cashorganizer.R;

public class ScheduledControl$$ViewBinder<T extends ScheduledControl> implements ButterKnife.ViewBinder<T> {
  /**
   * Each required lookup fails if the id is missing from source, and each cast checks the view
   * type before it is assigned.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.title, "field '_txtTitle'");
    target._txtTitle = finder.castView(view, R.id.title, "field '_txtTitle'");
    view = finder.findRequiredView(source, R.id.value, "field '_txtValue'");
    target._txtValue = finder.castView(view, R.id.value, "field '_txtValue'");
    view = finder.findRequiredView(source, R.id.message, "field '_txtMessage'");
    target._txtMessage = finder.castView(view, R.id.message, "field '_txtMessage'");
  }

  /**
   * Clears the view references so the target stops holding the views.
   */
  @Override public void unbind(T target) {
    target._txtTitle = null;
    target._txtValue = null;
    target._txtMessage = null;
  }
}
