/*
 * Wires the nine views of the purchase row into a BuyViewHolder and later releases them. bind
 * looks up each view by its id in the source and casts it to the type of the matching holder
 * field. unbind sets the same nine fields to null, so the holder no longer references the row's
 * views.
 */
package com.valtenia.cashorganizer.adapters;

import android.view.View;

import butterknife.ButterKnife;

public class ProBuyListAdapter$BuyViewHolder$$ViewBinder<T extends ProBuyListAdapter.BuyViewHolder> implements ButterKnife.ViewBinder<T> {
  /**
   * findRequiredView fails when an id is missing from the source, so the row layout must contain
   * all nine ids. The quoted field name is the text used to describe that failure.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, 2131821384, "field 'txtbuyHeader'");
    target.txtbuyHeader = finder.castView(view, 2131821384, "field 'txtbuyHeader'");
    view = finder.findRequiredView(source, 2131821385, "field 'btn1'");
    target.btn1 = finder.castView(view, 2131821385, "field 'btn1'");
    view = finder.findRequiredView(source, 2131821386, "field 'txtBtn1Period'");
    target.txtBtn1Period = finder.castView(view, 2131821386, "field 'txtBtn1Period'");
    view = finder.findRequiredView(source, 2131821387, "field 'txtBtn1Price'");
    target.txtBtn1Price = finder.castView(view, 2131821387, "field 'txtBtn1Price'");
    view = finder.findRequiredView(source, 2131821389, "field 'btn2'");
    target.btn2 = finder.castView(view, 2131821389, "field 'btn2'");
    view = finder.findRequiredView(source, 2131821390, "field 'txtBtn2Period'");
    target.txtBtn2Period = finder.castView(view, 2131821390, "field 'txtBtn2Period'");
    view = finder.findRequiredView(source, 2131821391, "field 'txtBtn2Price'");
    target.txtBtn2Price = finder.castView(view, 2131821391, "field 'txtBtn2Price'");
    // The progress bars are bound after the second button although their ids fall between the
    // button ids; each lookup is independent, so the order of these pairs does not matter.
    view = finder.findRequiredView(source, 2131821388, "field 'progressBtn1'");
    target.progressBtn1 = finder.castView(view, 2131821388, "field 'progressBtn1'");
    view = finder.findRequiredView(source, 2131821392, "field 'progressBtn2'");
    target.progressBtn2 = finder.castView(view, 2131821392, "field 'progressBtn2'");
  }

  @Override public void unbind(T target) {
    target.txtbuyHeader = null;
    target.btn1 = null;
    target.txtBtn1Period = null;
    target.txtBtn1Price = null;
    target.btn2 = null;
    target.txtBtn2Period = null;
    target.txtBtn2Price = null;
    target.progressBtn1 = null;
    target.progressBtn2 = null;
  }
}
