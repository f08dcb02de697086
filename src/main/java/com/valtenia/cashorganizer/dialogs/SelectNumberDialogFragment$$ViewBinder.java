/*
 * Attaches the six views used by SelectNumberDialogFragment, found in its inflated layout, and
 * detaches them again. bind looks up each view by resource id and casts it to the type of its
 * field; unbind nulls those same fields so that no view outlives its layout through the fragment.
 */
package com.valtenia.cashorganizer.dialogs;

import android.view.View;

import butterknife.ButterKnife;

import com.valtenia.cashorganizer.R;

public class SelectNumberDialogFragment$$ViewBinder<T extends com.valtenia.cashorganizer.dialogs.SelectNumberDialogFragment> implements ButterKnife.ViewBinder<T> {
  /**
   * Every lookup is required: a missing id makes findRequiredView fail with an error that names
   * the quoted field.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.btnOk, "field '_btnOk'");
    // castView turns the found view into the field's declared type, such as TextView for the OK
    // button.
    target._btnOk = finder.castView(view, R.id.btnOk, "field '_btnOk'");
    view = finder.findRequiredView(source, R.id.btnCancel, "field '_btnCancel'");
    target._btnCancel = finder.castView(view, R.id.btnCancel, "field '_btnCancel'");
    view = finder.findRequiredView(source, R.id.btnDelete, "field '_btnDelete'");
    target._btnDelete = finder.castView(view, R.id.btnDelete, "field '_btnDelete'");
    view = finder.findRequiredView(source, R.id.tvStringEntryHeader, "field '_tvHeader'");
    target._tvHeader = finder.castView(view, R.id.tvStringEntryHeader, "field '_tvHeader'");
    // The number input comes from the editNumber id; the header uses tvStringEntryHeader, the same
    // id as in the note dialog.
    view = finder.findRequiredView(source, R.id.editNumber, "field '_editNumber'");
    target._editNumber = finder.castView(view, R.id.editNumber, "field '_editNumber'");
    view = finder.findRequiredView(source, R.id.imgClear, "field '_imgClear'");
    target._imgClear = finder.castView(view, R.id.imgClear, "field '_imgClear'");
  }

  /**
   * Nulls exactly the fields set in bind.
   */
  @Override public void unbind(T target) {
    target._btnOk = null;
    target._btnCancel = null;
    target._btnDelete = null;
    target._tvHeader = null;
    target._editNumber = null;
    target._imgClear = null;
  }
}
