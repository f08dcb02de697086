/*
 * Binds the four views of a SelectPlanRepeatListAdapter row holder. bind looks up each required
 * view by id in the source and stores it on the target, cast to the field's type. unbind clears
 * the same fields so the holder drops its view references.
 */
package com.valtenia.cashorganizer.adapters.plan;

import android.view.View;

import butterknife.ButterKnife;

public class SelectPlanRepeatListAdapter$ViewHolder$$ViewBinder<T extends SelectPlanRepeatListAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The quoted description names the field in the error ButterKnife raises when the view is
    // missing.
    view = finder.findRequiredView(source, 2131755810, "field 'txtText'");
    target.txtText = finder.castView(view, 2131755810, "field 'txtText'");
    view = finder.findRequiredView(source, 2131755180, "field 'imgCheck'");
    target.imgCheck = finder.castView(view, 2131755180, "field 'imgCheck'");
    view = finder.findRequiredView(source, 2131755175, "field 'divider'");
    // The divider is stored uncast because its field is a plain View.
    target.divider = view;
    view = finder.findRequiredView(source, 2131755811, "field 'numberPicker'");
    target.numberPicker = finder.castView(view, 2131755811, "field 'numberPicker'");
  }

  @Override public void unbind(T target) {
    target.txtText = null;
    target.imgCheck = null;
    target.divider = null;
    target.numberPicker = null;
  }
}
