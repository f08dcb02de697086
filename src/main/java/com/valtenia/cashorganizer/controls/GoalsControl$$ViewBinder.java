/*
 * Binds GoalsControl's seven view fields to their views by numeric resource id and casts each one
 * to its field type. unbind nulls the same seven fields. Unlike the expenses binder, it wires no
 * click listeners.
 */
package com.valtenia.cashorganizer.controls;

import android.view.View;

import butterknife.ButterKnife;

public class GoalsControl$$ViewBinder<T extends GoalsControl> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // This is the same id that the expenses binder uses for its _txtTitle field.
    view = finder.findRequiredView(source, 2131755188, "field '_txtTitle'");
    target._txtTitle = finder.castView(view, 2131755188, "field '_txtTitle'");
    view = finder.findRequiredView(source, 2131755697, "field '_txtGoalCount'");
    target._txtGoalCount = finder.castView(view, 2131755697, "field '_txtGoalCount'");
    view = finder.findRequiredView(source, 2131755283, "field '_progressBar'");
    target._progressBar = finder.castView(view, 2131755283, "field '_progressBar'");
    view = finder.findRequiredView(source, 2131755307, "field '_txtActionLabel'");
    target._txtActionLabel = finder.castView(view, 2131755307, "field '_txtActionLabel'");
    view = finder.findRequiredView(source, 2131755439, "field '_txtBalance'");
    target._txtBalance = finder.castView(view, 2131755439, "field '_txtBalance'");
    view = finder.findRequiredView(source, 2131755169, "field '_imgMenuItemIcon'");
    target._imgMenuItemIcon = finder.castView(view, 2131755169, "field '_imgMenuItemIcon'");
    view = finder.findRequiredView(source, 2131755471, "field '_imgMenuHolder'");
    target._imgMenuHolder = finder.castView(view, 2131755471, "field '_imgMenuHolder'");
  }

  /**
   * Only the references are dropped; listeners that GoalsControl set on the views stay attached.
   */
  @Override public void unbind(T target) {
    target._txtTitle = null;
    target._txtGoalCount = null;
    target._progressBar = null;
    target._txtActionLabel = null;
    target._txtBalance = null;
    target._imgMenuItemIcon = null;
    target._imgMenuHolder = null;
  }
}
