/*
 * Connects a ProVersionFragment's fields to the views in its inflated layout and later releases
 * them again. bind looks up each view by resource ID in the source with ButterKnife's Finder and
 * stores it in the matching field of the target. unbind clears those same fields. ButterKnife.bind
 * in the fragment's onCreateView runs bind, so none of these fields can be used before that call.
 */
package com.valtenia.cashorganizer.fragments;

import android.view.View;

import butterknife.ButterKnife;

/**
 * The type parameter lets this binder fill the fields of ProVersionFragment or of any subclass.
 */
public class ProVersionFragment$$ViewBinder<T extends ProVersionFragment> implements ButterKnife.ViewBinder<T> {
  /**
   * findRequiredView takes the field description for its error message if the ID is absent from
   * source, so one missing view stops the whole bind. castView then converts the found View to the
   * field's declared type. Each step writes a different field, so the order of the steps does not
   * change the result.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, 2131820892, "field '_imgUseHeader'");
    target._imgUseHeader = finder.castView(view, 2131820892, "field '_imgUseHeader'");
    view = finder.findRequiredView(source, 2131820893, "field '_viewClose'");
    // _viewClose is declared as a plain View, so the found view is stored as it is, with no cast
    // step.
    target._viewClose = view;
    view = finder.findRequiredView(source, 2131820894, "field '_imgUseBody'");
    target._imgUseBody = finder.castView(view, 2131820894, "field '_imgUseBody'");
    view = finder.findRequiredView(source, 2131820895, "field '_hldUseYearHolder'");
    target._hldUseYearHolder = finder.castView(view, 2131820895, "field '_hldUseYearHolder'");
    view = finder.findRequiredView(source, 2131820896, "field '_txtUseYear1'");
    target._txtUseYear1 = finder.castView(view, 2131820896, "field '_txtUseYear1'");
    view = finder.findRequiredView(source, 2131820897, "field '_txtUseYear2'");
    target._txtUseYear2 = finder.castView(view, 2131820897, "field '_txtUseYear2'");
    view = finder.findRequiredView(source, 2131820898, "field '_txtUseYear3'");
    target._txtUseYear3 = finder.castView(view, 2131820898, "field '_txtUseYear3'");
    view = finder.findRequiredView(source, 2131820899, "field '_hldUseYearRegisterHolder'");
    target._hldUseYearRegisterHolder = finder.castView(view, 2131820899, "field '_hldUseYearRegisterHolder'");
    view = finder.findRequiredView(source, 2131820900, "field '_txtUseYearRegister1'");
    target._txtUseYearRegister1 = finder.castView(view, 2131820900, "field '_txtUseYearRegister1'");
    view = finder.findRequiredView(source, 2131820901, "field '_txtUseYearRegister2'");
    target._txtUseYearRegister2 = finder.castView(view, 2131820901, "field '_txtUseYearRegister2'");
    view = finder.findRequiredView(source, 2131820902, "field '_txtUseYearRegister3'");
    target._txtUseYearRegister3 = finder.castView(view, 2131820902, "field '_txtUseYearRegister3'");
    view = finder.findRequiredView(source, 2131820903, "field '_hldUseMonthHolder'");
    target._hldUseMonthHolder = finder.castView(view, 2131820903, "field '_hldUseMonthHolder'");
    view = finder.findRequiredView(source, 2131820904, "field '_txtUseMonth1'");
    target._txtUseMonth1 = finder.castView(view, 2131820904, "field '_txtUseMonth1'");
    view = finder.findRequiredView(source, 2131820905, "field '_txtUseMonth2'");
    target._txtUseMonth2 = finder.castView(view, 2131820905, "field '_txtUseMonth2'");
    view = finder.findRequiredView(source, 2131820906, "field '_txtUseMonth3'");
    target._txtUseMonth3 = finder.castView(view, 2131820906, "field '_txtUseMonth3'");
    view = finder.findRequiredView(source, 2131820907, "field '_hldUseMonthRegisterHolder'");
    target._hldUseMonthRegisterHolder = finder.castView(view, 2131820907, "field '_hldUseMonthRegisterHolder'");
    view = finder.findRequiredView(source, 2131820908, "field '_txtUseMonthRegister1'");
    target._txtUseMonthRegister1 = finder.castView(view, 2131820908, "field '_txtUseMonthRegister1'");
    view = finder.findRequiredView(source, 2131820909, "field '_txtUseMonthRegister2'");
    target._txtUseMonthRegister2 = finder.castView(view, 2131820909, "field '_txtUseMonthRegister2'");
    view = finder.findRequiredView(source, 2131820910, "field '_txtUseMonthRegister3'");
    target._txtUseMonthRegister3 = finder.castView(view, 2131820910, "field '_txtUseMonthRegister3'");
    // onCreateView attaches _txtFree's click listener only after this binding has run, which is
    // why the field must be set here first.
    view = finder.findRequiredView(source, 2131820911, "field '_txtFree'");
    target._txtFree = finder.castView(view, 2131820911, "field '_txtFree'");
  }

  /**
   * Sets each of the twenty fields that bind fills back to null, so the fragment stops holding
   * references to its views. It does not touch the views themselves.
   */
  @Override public void unbind(T target) {
    target._imgUseHeader = null;
    target._viewClose = null;
    target._imgUseBody = null;
    target._hldUseYearHolder = null;
    target._txtUseYear1 = null;
    target._txtUseYear2 = null;
    target._txtUseYear3 = null;
    target._hldUseYearRegisterHolder = null;
    target._txtUseYearRegister1 = null;
    target._txtUseYearRegister2 = null;
    target._txtUseYearRegister3 = null;
    target._hldUseMonthHolder = null;
    target._txtUseMonth1 = null;
    target._txtUseMonth2 = null;
    target._txtUseMonth3 = null;
    target._hldUseMonthRegisterHolder = null;
    target._txtUseMonthRegister1 = null;
    target._txtUseMonthRegister2 = null;
    target._txtUseMonthRegister3 = null;
    target._txtFree = null;
  }
}
