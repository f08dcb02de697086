/*
 * Fills a GroupViewHolder's seven view fields from an inflated group row by resource id, and
 * unbind nulls them all. It repeats the child binder's five lookups and adds the expand chevron
 * and the top divider holder, so a group row's layout must carry both of those ids as well.
 */
package com.valtenia.cashorganizer.adapters.budget;

import butterknife.ButterKnife;

import com.valtenia.cashorganizer.R;

public class BudgetExpandableListAdapter$GroupViewHolder$$ViewBinder<T extends BudgetExpandableListAdapter.GroupViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, T target, Object source) {
    target._divider = finder.findRequiredView(source, R.id.simpleList_item_divider, "field '_divider'");
    target._txtName = finder.castView(finder.findRequiredView(source, R.id.simpleList_item_line1, "field '_txtName'"), R.id.simpleList_item_line1, "field '_txtName'");
    target._txtInfo = finder.castView(finder.findRequiredView(source, R.id.simpleList_item_line2, "field '_txtInfo'"), R.id.simpleList_item_line2, "field '_txtInfo'");
    target._progressBar = finder.castView(finder.findRequiredView(source, R.id.simpleList_item_progressBar, "field '_progressBar'"), R.id.simpleList_item_progressBar, "field '_progressBar'");
    target._imgEditable = finder.castView(finder.findRequiredView(source, R.id.simpleList_item_img_editable, "field '_imgEditable'"), R.id.simpleList_item_img_editable, "field '_imgEditable'");
    target._imgExpand = finder.castView(finder.findRequiredView(source, R.id.simpleList_item_img_expand, "field '_imgExpand'"), R.id.simpleList_item_img_expand, "field '_imgExpand'");
    // The top divider holder is kept as a plain View because only its visibility is changed. A
    // missing id throws here, like every other required lookup.
    target._topDividerHolder = finder.findRequiredView(source, R.id.simpleList_item_top_divider_holder, "field '_topDividerHolder'");
  }

  /**
   * Clears the same seven fields that bind set, so the holder holds no views after unbind. Keep
   * both lists in step when adding a field.
   */
  @Override public void unbind(T target) {
    target._divider = null;
    target._txtName = null;
    target._txtInfo = null;
    target._progressBar = null;
    target._imgEditable = null;
    target._imgExpand = null;
    target._topDividerHolder = null;
  }
}
