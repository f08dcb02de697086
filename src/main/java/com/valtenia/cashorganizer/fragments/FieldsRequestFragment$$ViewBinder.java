/*
 * Finds six views in the source by resource id, casts each to its field's type and stores it on
 * the target fragment's matching field. Unbind clears the same six fields to null. The lookups are
 * required, so a view missing from the layout makes binding fail rather than leaving a field null.
 */
package com.valtenia.cashorganizer.fragments;

import android.view.View;

import butterknife.ButterKnife;

public class FieldsRequestFragment$$ViewBinder<T extends com.valtenia.cashorganizer.fragments.FieldsRequestFragment> implements ButterKnife.ViewBinder<T> {
  /**
   * Each view is found and then cast in two steps. The quoted description names the field in the
   * error that is raised when the view is absent or has the wrong type.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, 2131755650, "field '_txtHtml'");
    target._txtHtml = finder.castView(view, 2131755650, "field '_txtHtml'");
    view = finder.findRequiredView(source, 2131755651, "field '_fieldContainer'");
    target._fieldContainer = finder.castView(view, 2131755651, "field '_fieldContainer'");
    view = finder.findRequiredView(source, 2131755277, "field '_btnConfirm'");
    target._btnConfirm = finder.castView(view, 2131755277, "field '_btnConfirm'");
    view = finder.findRequiredView(source, 2131755276, "field '_btnCancel'");
    target._btnCancel = finder.castView(view, 2131755276, "field '_btnCancel'");
    view = finder.findRequiredView(source, 2131755228, "field '_txtHint'");
    target._txtHint = finder.castView(view, 2131755228, "field '_txtHint'");
    view = finder.findRequiredView(source, 2131755652, "field '_checkNeedSaveCredential'");
    target._checkNeedSaveCredential = finder.castView(view, 2131755652, "field '_checkNeedSaveCredential'");
  }

  /**
   * Clears exactly the fields assigned in bind, so the fragment no longer holds references to
   * those views.
   */
  @Override public void unbind(T target) {
    target._txtHtml = null;
    target._fieldContainer = null;
    target._btnConfirm = null;
    target._btnCancel = null;
    target._txtHint = null;
    target._checkNeedSaveCredential = null;
  }
}
