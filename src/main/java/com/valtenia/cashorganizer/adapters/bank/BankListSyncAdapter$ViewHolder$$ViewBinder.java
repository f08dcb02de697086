/*
 * Fills and clears the four view fields of a BankListSyncAdapter.ViewHolder for ButterKnife: bind
 * looks up each required view in the source and casts it into its field, and unbind sets the same
 * four fields back to null.
 */
package com.valtenia.cashorganizer.adapters.bank;

import android.view.View;

import butterknife.ButterKnife;

public class BankListSyncAdapter$ViewHolder$$ViewBinder<T extends BankListSyncAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws when the view is missing, and the quoted field name goes into that
    // error message.
    view = finder.findRequiredView(source, 2131755183, "field 'txtDesc1'");
    target.txtDesc1 = finder.castView(view, 2131755183, "field 'txtDesc1'");
    view = finder.findRequiredView(source, 2131755184, "field 'txtDesc2'");
    target.txtDesc2 = finder.castView(view, 2131755184, "field 'txtDesc2'");
    view = finder.findRequiredView(source, 2131755185, "field 'imgSync'");
    target.imgSync = finder.castView(view, 2131755185, "field 'imgSync'");
    view = finder.findRequiredView(source, 2131755182, "field 'bankHolder'");
    target.bankHolder = finder.castView(view, 2131755182, "field 'bankHolder'");
  }

  /**
   * Clearing the fields drops the holder's references to the row's views.
   */
  @Override public void unbind(T target) {
    target.txtDesc1 = null;
    target.txtDesc2 = null;
    target.imgSync = null;
    target.bankHolder = null;
  }
}
