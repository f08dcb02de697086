/*
 * Fills the four view fields of a BudgetMonthListItemAdapter.ViewHolder from a row view and clears
 * them again on unbind. Each field is found with findRequiredView, which fails with the quoted
 * field description when the ID is absent, and is then checked against the field's type by
 * castView. A layout that lacks any of these views therefore cannot be bound.
 */
package com.valtenia.cashorganizer.adapters.budget;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

public class BudgetMonthListItemAdapter$ViewHolder$$ViewBinder<T extends BudgetMonthListItemAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = (View) finder.findRequiredView(source, 2131755178, "field '_txtName'");
    target._txtName = (TextView) finder.castView(view, 2131755178, "field '_txtName'");
    view = (View) finder.findRequiredView(source, 2131755384, "field '_txtValue'");
    target._txtValue = (TextView) finder.castView(view, 2131755384, "field '_txtValue'");
    view = (View) finder.findRequiredView(source, 2131755169, "field '_imgMenuItemIcon'");
    target._imgMenuItemIcon = (ImageView) finder.castView(view, 2131755169, "field '_imgMenuItemIcon'");
    view = (View) finder.findRequiredView(source, 2131755175, "field '_divider'");
    // The divider field is a plain View, so no cast is needed.
    target._divider = view;
  }

  @Override
  public void unbind(T target) {
    target._txtName = null;
    target._txtValue = null;
    target._imgMenuItemIcon = null;
    target._divider = null;
  }
}
