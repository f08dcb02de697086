/*
 * Binds ExpenseReportItemListAdapter.ViewHolder to a row. bind finds the category image, name,
 * value, edit image and divider by resource id, casting all but the divider to their field types,
 * and each string names the field for the error on a missing view. unbind nulls all five fields so
 * the holder keeps no references to the row.
 */
package com.valtenia.cashorganizer.adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

public class ExpenseReportItemListAdapter$ViewHolder$$ViewBinder<T extends ExpenseReportItemListAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, 2131755639, "field 'imgCategoryIcon'");
    target.imgCategoryIcon = finder.castView(view, 2131755639, "field 'imgCategoryIcon'");
    view = finder.findRequiredView(source, 2131755178, "field 'txtName'");
    target.txtName = finder.castView(view, 2131755178, "field 'txtName'");
    view = finder.findRequiredView(source, 2131755384, "field 'txtValue'");
    target.txtValue = finder.castView(view, 2131755384, "field 'txtValue'");
    view = finder.findRequiredView(source, 2131755385, "field 'imgEditable'");
    target.imgEditable = finder.castView(view, 2131755385, "field 'imgEditable'");
    view = finder.findRequiredView(source, 2131755175, "field 'divider'");
    target.divider = view;
  }

  @Override public void unbind(T target) {
    target.imgCategoryIcon = null;
    target.txtName = null;
    target.txtValue = null;
    target.imgEditable = null;
    target.divider = null;
  }
}
