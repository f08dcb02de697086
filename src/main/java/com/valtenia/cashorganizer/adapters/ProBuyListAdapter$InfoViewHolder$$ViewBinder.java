/*
 * Wires the image, header and body text views of one info row into an InfoViewHolder, and nulls
 * those three fields again in unbind.
 */
package com.valtenia.cashorganizer.adapters;

import android.view.View;

import butterknife.ButterKnife;

public class ProBuyListAdapter$InfoViewHolder$$ViewBinder<T extends ProBuyListAdapter.InfoViewHolder> implements ButterKnife.ViewBinder<T> {
  /**
   * Every lookup is required, so the info row layout must contain all three ids or binding fails
   * with the quoted field name.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, 2131821394, "field 'imageInfo'");
    target.imageInfo = finder.castView(view, 2131821394, "field 'imageInfo'");
    view = finder.findRequiredView(source, 2131821203, "field 'txtHeader'");
    target.txtHeader = finder.castView(view, 2131821203, "field 'txtHeader'");
    view = finder.findRequiredView(source, 2131821014, "field 'txtInfo'");
    target.txtInfo = finder.castView(view, 2131821014, "field 'txtInfo'");
  }

  @Override public void unbind(T target) {
    target.imageInfo = null;
    target.txtHeader = null;
    target.txtInfo = null;
  }
}
