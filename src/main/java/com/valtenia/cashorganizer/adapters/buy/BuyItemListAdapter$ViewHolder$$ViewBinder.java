/*
 * Fills the thirteen view fields of a BuyItemListAdapter.ViewHolder from a purchase-plan row and
 * nulls them all on unbind. Every field goes through findRequiredView, which fails with the quoted
 * field description when the ID is missing. It then goes through castView, which checks the view
 * against the field's declared type. The fields are two FrameLayout buttons, their info and price
 * TextViews and ProgressBars, the header, note and description texts, and one Space.
 */
package com.valtenia.cashorganizer.adapters.buy;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.Space;
import android.widget.TextView;

import butterknife.ButterKnife;

public class BuyItemListAdapter$ViewHolder$$ViewBinder<T extends BuyItemListAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = (View) finder.findRequiredView(source, 2131755479, "field 'txtHeader1'");
    target.txtHeader1 = (TextView) finder.castView(view, 2131755479, "field 'txtHeader1'");
    view = (View) finder.findRequiredView(source, 2131755480, "field 'txtHeader2'");
    target.txtHeader2 = (TextView) finder.castView(view, 2131755480, "field 'txtHeader2'");
    view = (View) finder.findRequiredView(source, 2131755214, "field 'txtNote'");
    target.txtNote = (TextView) finder.castView(view, 2131755214, "field 'txtNote'");
    view = (View) finder.findRequiredView(source, 2131755481, "field 'txtDesc'");
    target.txtDesc = (TextView) finder.castView(view, 2131755481, "field 'txtDesc'");
    // btn1 is bound as a FrameLayout and its info, price and progress children follow; btn2
    // repeats the same pattern with its own IDs.
    view = (View) finder.findRequiredView(source, 2131755482, "field 'btn1'");
    target.btn1 = (FrameLayout) finder.castView(view, 2131755482, "field 'btn1'");
    view = (View) finder.findRequiredView(source, 2131755483, "field 'btn1Info'");
    target.btn1Info = (TextView) finder.castView(view, 2131755483, "field 'btn1Info'");
    view = (View) finder.findRequiredView(source, 2131755484, "field 'btn1Price'");
    target.btn1Price = (TextView) finder.castView(view, 2131755484, "field 'btn1Price'");
    view = (View) finder.findRequiredView(source, 2131755485, "field 'btn1Progress'");
    target.btn1Progress = (ProgressBar) finder.castView(view, 2131755485, "field 'btn1Progress'");
    view = (View) finder.findRequiredView(source, 2131755487, "field 'btn2'");
    target.btn2 = (FrameLayout) finder.castView(view, 2131755487, "field 'btn2'");
    view = (View) finder.findRequiredView(source, 2131755488, "field 'btn2Info'");
    target.btn2Info = (TextView) finder.castView(view, 2131755488, "field 'btn2Info'");
    view = (View) finder.findRequiredView(source, 2131755489, "field 'btn2Price'");
    target.btn2Price = (TextView) finder.castView(view, 2131755489, "field 'btn2Price'");
    view = (View) finder.findRequiredView(source, 2131755490, "field 'btn2Progress'");
    target.btn2Progress = (ProgressBar) finder.castView(view, 2131755490, "field 'btn2Progress'");
    view = (View) finder.findRequiredView(source, 2131755486, "field 'btn_spacer'");
    target.btn_spacer = (Space) finder.castView(view, 2131755486, "field 'btn_spacer'");
  }

  @Override
  public void unbind(T target) {
    target.txtHeader1 = null;
    target.txtHeader2 = null;
    target.txtNote = null;
    target.txtDesc = null;
    target.btn1 = null;
    target.btn1Info = null;
    target.btn1Price = null;
    target.btn1Progress = null;
    target.btn2 = null;
    target.btn2Info = null;
    target.btn2Price = null;
    target.btn2Progress = null;
    target.btn_spacer = null;
  }
}
