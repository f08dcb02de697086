/*
 * Wires the photo, name and email views of the profile row into a HeaderViewHolder, and nulls
 * those three fields again in unbind.
 */
package com.valtenia.cashorganizer.adapters;

import android.view.View;

import butterknife.ButterKnife;

public class ProBuyListAdapter$HeaderViewHolder$$ViewBinder<T extends ProBuyListAdapter.HeaderViewHolder> implements ButterKnife.ViewBinder<T> {
  /**
   * Every lookup is required, so the header layout must contain all three ids or binding fails
   * with the quoted field name.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, 2131821393, "field 'imagePhoto'");
    target.imagePhoto = finder.castView(view, 2131821393, "field 'imagePhoto'");
    view = finder.findRequiredView(source, 2131820700, "field 'txtName'");
    target.txtName = finder.castView(view, 2131820700, "field 'txtName'");
    view = finder.findRequiredView(source, 2131821141, "field 'txtEmail'");
    target.txtEmail = finder.castView(view, 2131821141, "field 'txtEmail'");
  }

  @Override public void unbind(T target) {
    target.imagePhoto = null;
    target.txtName = null;
    target.txtEmail = null;
  }
}
