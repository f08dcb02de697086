/*
 * Wires a CashflowControl's ten view fields from a source view through ButterKnife's Finder, and
 * clears them in unbind. Text views are found with findRequiredView and converted with castView.
 * The four bar shape fields are typed as plain View, so the found view is stored without a cast.
 * findRequiredView uses the quoted field name in its error message when an id is missing.
 */
package com.valtenia.cashorganizer.controls;

import android.view.View;

import butterknife.ButterKnife;

public class CashflowControl$$ViewBinder<T extends com.valtenia.cashorganizer.controls.CashflowControl> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, 2131755188, "field '_txtTitle'");
    target._txtTitle = finder.castView(view, 2131755188, "field '_txtTitle'");
    view = finder.findRequiredView(source, 2131755384, "field '_txtValue'");
    target._txtValue = finder.castView(view, 2131755384, "field '_txtValue'");
    view = finder.findRequiredView(source, 2131755441, "field '_shpReceiptsLeft'");
    // No castView here, because the field's type is View and the found view already fits it.
    target._shpReceiptsLeft = view;
    view = finder.findRequiredView(source, 2131755442, "field '_shpReceiptsRight'");
    target._shpReceiptsRight = view;
    view = finder.findRequiredView(source, 2131755443, "field '_txtReceiptsLabel'");
    target._txtReceiptsLabel = finder.castView(view, 2131755443, "field '_txtReceiptsLabel'");
    view = finder.findRequiredView(source, 2131755444, "field '_txtReceiptsValue'");
    target._txtReceiptsValue = finder.castView(view, 2131755444, "field '_txtReceiptsValue'");
    view = finder.findRequiredView(source, 2131755445, "field '_shpExpensesLeft'");
    target._shpExpensesLeft = view;
    view = finder.findRequiredView(source, 2131755446, "field '_shpExpensesRight'");
    target._shpExpensesRight = view;
    view = finder.findRequiredView(source, 2131755447, "field '_txtExpensesLabel'");
    target._txtExpensesLabel = finder.castView(view, 2131755447, "field '_txtExpensesLabel'");
    view = finder.findRequiredView(source, 2131755448, "field '_txtExpensesValue'");
    target._txtExpensesValue = finder.castView(view, 2131755448, "field '_txtExpensesValue'");
  }

  /**
   * Nulls every field that bind set, so the control drops all references to its views.
   */
  @Override public void unbind(T target) {
    target._txtTitle = null;
    target._txtValue = null;
    target._shpReceiptsLeft = null;
    target._shpReceiptsRight = null;
    target._txtReceiptsLabel = null;
    target._txtReceiptsValue = null;
    target._shpExpensesLeft = null;
    target._shpExpensesRight = null;
    target._txtExpensesLabel = null;
    target._txtExpensesValue = null;
  }
}
