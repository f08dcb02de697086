/*
 * Binds the nine view fields of the calculator dialog from an inflated layout, and clears them
 * again. bind looks up each view by id in the source, casts it to the field's type and stores it
 * on the target. unbind sets the same nine fields back to null. bind must run before the fields
 * are used, and after unbind every one of them reads null.
 */
package com.valtenia.cashorganizer.dialogs;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.valtenia.cashorganizer.controls.SelectorControl;

public class CalculatorDialogFragment$$ViewBinder<T extends CalculatorDialogFragment> implements ButterKnife.ViewBinder<T> {
  /**
   * Each field takes two steps: findRequiredView fetches the view by its numeric id, and castView
   * turns it into the field's declared type. The quoted string names the field in any error either
   * step reports. Every view here is required, so a layout that lacks one of these ids makes
   * binding fail instead of leaving a field null.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, 2131755467, "field '_btnOk'");
    target._btnOk = (TextView) finder.castView(view, 2131755467, "field '_btnOk'");
    view = finder.findRequiredView(source, 2131755276, "field '_btnCancel'");
    target._btnCancel = (TextView) finder.castView(view, 2131755276, "field '_btnCancel'");
    view = finder.findRequiredView(source, 2131755466, "field '_btnDelete'");
    target._btnDelete = (TextView) finder.castView(view, 2131755466, "field '_btnDelete'");
    view = finder.findRequiredView(source, 2131755829, "field '_tvHeader'");
    target._tvHeader = (TextView) finder.castView(view, 2131755829, "field '_tvHeader'");
    view = finder.findRequiredView(source, 2131755556, "field '_signSelector'");
    target._signSelector = (SelectorControl) finder.castView(view, 2131755556, "field '_signSelector'");
    view = finder.findRequiredView(source, 2131755384, "field '_txtValue'");
    target._txtValue = (TextView) finder.castView(view, 2131755384, "field '_txtValue'");
    view = finder.findRequiredView(source, 2131755203, "field '_txtCurrency'");
    target._txtCurrency = (TextView) finder.castView(view, 2131755203, "field '_txtCurrency'");
    view = finder.findRequiredView(source, 2131755555, "field '_webDescription'");
    target._webDescription = (TextView) finder.castView(view, 2131755555, "field '_webDescription'");
    view = finder.findRequiredView(source, 2131755557, "field '_operationsHolder'");
    target._operationsHolder = (LinearLayout) finder.castView(view, 2131755557, "field '_operationsHolder'");
  }

  /**
   * Nulls exactly the fields that bind set, so the target no longer holds on to the view
   * hierarchy; no view itself is changed.
   */
  @Override public void unbind(final T target) {
    target._btnOk = null;
    target._btnCancel = null;
    target._btnDelete = null;
    target._tvHeader = null;
    target._signSelector = null;
    target._txtValue = null;
    target._txtCurrency = null;
    target._webDescription = null;
    target._operationsHolder = null;
  }
}
