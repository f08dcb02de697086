/*
 * Connects the scheduled-row holder's fields to views found by id inside a row. bind looks up each
 * required view and casts it to the field's type, and unbind clears every field so the holder no
 * longer keeps the row's views. The holder's constructor in TransactionListAdapter starts this
 * through ButterKnife.bind.
 */
package com.valtenia.cashorganizer.adapters.transaction;

import android.view.View;

import butterknife.ButterKnife;

import com.valtenia.cashorganizer.R;

public class TransactionListAdapter$ScheduledViewHolder$$ViewBinder<T extends TransactionListAdapter.ScheduledViewHolder> implements ButterKnife.ViewBinder<T> {
  /**
   * findRequiredView fails with the quoted field description when an id is missing from source, so
   * all eight ids must exist in the row passed to ScheduledViewHolder.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // castView converts the found view to the field's declared type, which is ImageView here.
    view = finder.findRequiredView(source, R.id.scheduled_list_img_scheduled, "field 'imgScheduled'");
    target.imgScheduled = finder.castView(view, R.id.scheduled_list_img_scheduled, "field 'imgScheduled'");
    view = finder.findRequiredView(source, R.id.transaction_item_list_name_text_view, "field 'nameTextView'");
    target.nameTextView = finder.castView(view, R.id.transaction_item_list_name_text_view, "field 'nameTextView'");
    // The note view id is bound to the field named _txtCategory, and getView writes the note text
    // into it.
    view = finder.findRequiredView(source, R.id.transaction_item_list_note, "field '_txtCategory'");
    target._txtCategory = finder.castView(view, R.id.transaction_item_list_note, "field '_txtCategory'");
    view = finder.findRequiredView(source, R.id.txtTag1, "field '_txtTag1'");
    target._txtTag1 = finder.castView(view, R.id.txtTag1, "field '_txtTag1'");
    view = finder.findRequiredView(source, R.id.txtTag2, "field '_txtTag2'");
    target._txtTag2 = finder.castView(view, R.id.txtTag2, "field '_txtTag2'");
    view = finder.findRequiredView(source, R.id.transaction_item_list_value_text_view, "field 'valueTextView'");
    target.valueTextView = finder.castView(view, R.id.transaction_item_list_value_text_view, "field 'valueTextView'");
    view = finder.findRequiredView(source, R.id.transaction_item_list_date_text_view, "field 'dateTextView'");
    target.dateTextView = finder.castView(view, R.id.transaction_item_list_date_text_view, "field 'dateTextView'");
    view = finder.findRequiredView(source, R.id.img_moreoverflow, "field 'imgMoreoverflow'");
    target.imgMoreoverflow = finder.castView(view, R.id.img_moreoverflow, "field 'imgMoreoverflow'");
  }

  /**
   * Sets each field bound above back to null, so the holder drops its references to the row's
   * views.
   */
  @Override public void unbind(T target) {
    target.imgScheduled = null;
    target.nameTextView = null;
    target._txtCategory = null;
    target._txtTag1 = null;
    target._txtTag2 = null;
    target.valueTextView = null;
    target.dateTextView = null;
    target.imgMoreoverflow = null;
  }
}
