/*
 * Binds the date-header holder's two text fields to the name and value views of a group row, and
 * clears them again in unbind. bind fails with the quoted field name if either id is missing from
 * the row.
 */
package com.valtenia.cashorganizer.adapters.transaction;

import android.view.View;

import butterknife.ButterKnife;

import com.valtenia.cashorganizer.R;

public class TransactionListAdapter$TransactionGroupViewHolder$$ViewBinder<T extends TransactionListAdapter.TransactionGroupViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.transaction_item_group_name_text_view, "field 'nameTextView'");
    target.nameTextView = finder.castView(view, R.id.transaction_item_group_name_text_view, "field 'nameTextView'");
    view = finder.findRequiredView(source, R.id.transaction_item_group_value_text_view, "field 'valueTextView'");
    target.valueTextView = finder.castView(view, R.id.transaction_item_group_value_text_view, "field 'valueTextView'");
  }

  /**
   * Drops the holder's references to both views.
   */
  @Override public void unbind(T target) {
    target.nameTextView = null;
    target.valueTextView = null;
  }
}
