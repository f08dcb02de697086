/*
 * Wires a BudgetControl's five view fields from a source view through ButterKnife's Finder, and
 * clears them again in unbind. bind finds each id with findRequiredView, which uses the quoted
 * field name in its error message, then converts the view to the field's type with castView.
 * unbind nulls the same five fields so the control stops holding its views.
 */
package com.valtenia.cashorganizer.controls;

import android.view.View;

import butterknife.ButterKnife;

public class BudgetControl$$ViewBinder<T extends com.valtenia.cashorganizer.controls.BudgetControl> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each findRequiredView and castView pair uses the same id, so both steps refer to one view.
    view = finder.findRequiredView(source, 2131755188, "field '_txtTitle'");
    target._txtTitle = finder.castView(view, 2131755188, "field '_txtTitle'");
    view = finder.findRequiredView(source, 2131755384, "field '_txtValue'");
    target._txtValue = finder.castView(view, 2131755384, "field '_txtValue'");
    view = finder.findRequiredView(source, 2131755472, "field '_progressBar'");
    target._progressBar = finder.castView(view, 2131755472, "field '_progressBar'");
    view = finder.findRequiredView(source, 2131755169, "field '_imgMenuItemIcon'");
    target._imgMenuItemIcon = finder.castView(view, 2131755169, "field '_imgMenuItemIcon'");
    view = finder.findRequiredView(source, 2131755471, "field '_imgMenuHolder'");
    target._imgMenuHolder = finder.castView(view, 2131755471, "field '_imgMenuHolder'");
  }

  @Override public void unbind(T target) {
    target._txtTitle = null;
    target._txtValue = null;
    target._progressBar = null;
    target._imgMenuItemIcon = null;
    target._imgMenuHolder = null;
  }
}
