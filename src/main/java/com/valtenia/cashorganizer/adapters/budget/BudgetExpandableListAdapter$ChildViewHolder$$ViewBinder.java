/*
 * Copies the views of an inflated child row into a ChildViewHolder's fields by resource id, and
 * unbind clears the same fields again. bind runs when the holder is constructed, and unbind is its
 * counterpart.
 */
package com.valtenia.cashorganizer.adapters.budget;

import butterknife.ButterKnife;

import com.valtenia.cashorganizer.R;

public class BudgetExpandableListAdapter$ChildViewHolder$$ViewBinder<T extends BudgetExpandableListAdapter.ChildViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, T target, Object source) {
    // Each lookup is required: if the row lacks the id, ButterKnife throws and names the field
    // from the quoted description. castView then fits the found view to the field's declared type.
    target._divider = finder.findRequiredView(source, R.id.simpleList_item_divider, "field '_divider'");
    target._txtName = finder.castView(finder.findRequiredView(source, R.id.simpleList_item_line1, "field '_txtName'"), R.id.simpleList_item_line1, "field '_txtName'");
    target._txtInfo = finder.castView(finder.findRequiredView(source, R.id.simpleList_item_line2, "field '_txtInfo'"), R.id.simpleList_item_line2, "field '_txtInfo'");
    target._progressBar = finder.castView(finder.findRequiredView(source, R.id.simpleList_item_progressBar, "field '_progressBar'"), R.id.simpleList_item_progressBar, "field '_progressBar'");
    target._imgEditable = finder.castView(finder.findRequiredView(source, R.id.simpleList_item_img_editable, "field '_imgEditable'"), R.id.simpleList_item_img_editable, "field '_imgEditable'");
  }

  @Override public void unbind(T target) {
    target._divider = null;
    target._txtName = null;
    target._txtInfo = null;
    target._progressBar = null;
    target._imgEditable = null;
  }
}
