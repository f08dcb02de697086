/*
 * ButterKnife binder for UserSyncFragment: bind looks up each of the fragment's seven view fields
 * in the inflated layout by numeric id and assigns it, and unbind clears them again. The
 * fragment's ButterKnife.bind and ButterKnife.unbind calls reach this class, so the field names
 * and ids here must stay in step with the fragment's @Bind annotations.
 */
package com.valtenia.cashorganizer.fragments;

import android.view.View;

import butterknife.ButterKnife;

public class UserSyncFragment$$ViewBinder<T extends UserSyncFragment> implements ButterKnife.ViewBinder<T> {
  /**
   * Each view is required, so a layout lacking any of these ids makes bind fail; the quoted field
   * name only labels that failure, and castView converts the found view to the field's type.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, 2131755188, "field '_txtTitle'");
    target._txtTitle = finder.castView(view, 2131755188, "field '_txtTitle'");
    view = finder.findRequiredView(source, 2131755283, "field '_progressBar'");
    target._progressBar = finder.castView(view, 2131755283, "field '_progressBar'");
    view = finder.findRequiredView(source, 2131755688, "field '_txtProgress1'");
    target._txtProgress1 = finder.castView(view, 2131755688, "field '_txtProgress1'");
    view = finder.findRequiredView(source, 2131755689, "field '_txtProgress2'");
    target._txtProgress2 = finder.castView(view, 2131755689, "field '_txtProgress2'");
    view = finder.findRequiredView(source, 2131755241, "field '_txtError'");
    target._txtError = finder.castView(view, 2131755241, "field '_txtError'");
    view = finder.findRequiredView(source, 2131755656, "field '_progressHolder'");
    target._progressHolder = finder.castView(view, 2131755656, "field '_progressHolder'");
    view = finder.findRequiredView(source, 2131755690, "field '_txtDone'");
    target._txtDone = finder.castView(view, 2131755690, "field '_txtDone'");
  }

  /**
   * Clearing the fields after onDestroyView lets the fragment's updateViews see the views as gone.
   */
  @Override public void unbind(T target) {
    target._txtTitle = null;
    target._progressBar = null;
    target._txtProgress1 = null;
    target._txtProgress2 = null;
    target._txtError = null;
    target._progressHolder = null;
    target._txtDone = null;
  }
}
