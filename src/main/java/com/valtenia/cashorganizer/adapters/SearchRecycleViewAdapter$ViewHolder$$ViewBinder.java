/*
 * Fills the view fields of the search list's shared ViewHolder from an inflated row, and clears
 * them again on unbind. Every lookup is optional, so a field stays null when the row's layout
 * lacks that id. The same holder class serves all four row layouts of the search adapter, and each
 * layout carries only its own subset of these views.
 */
package com.valtenia.cashorganizer.adapters;

import android.view.View;

import butterknife.ButterKnife;

public class SearchRecycleViewAdapter$ViewHolder$$ViewBinder<T extends SearchRecycleViewAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  /**
   * Each pair of lines looks up one id in source and casts it to the field's declared type; a
   * missing id gives null rather than an error.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findOptionalView(source, 2131755692, null);
    target.txtHeader = finder.castView(view, 2131755692, "field 'txtHeader'");
    view = finder.findOptionalView(source, 2131755797, null);
    target.txtAccDesc = finder.castView(view, 2131755797, "field 'txtAccDesc'");
    view = finder.findOptionalView(source, 2131755798, null);
    target.txtAccInfo = finder.castView(view, 2131755798, "field 'txtAccInfo'");
    view = finder.findOptionalView(source, 2131755799, null);
    target.txtAccBalance = finder.castView(view, 2131755799, "field 'txtAccBalance'");
    view = finder.findOptionalView(source, 2131755802, null);
    // No cast is needed here because viewTranCleared is declared as a plain View.
    target.viewTranCleared = view;
    view = finder.findOptionalView(source, 2131755803, null);
    target.txtTranDesc1 = finder.castView(view, 2131755803, "field 'txtTranDesc1'");
    view = finder.findOptionalView(source, 2131755804, null);
    target.txtTranDesc2 = finder.castView(view, 2131755804, "field 'txtTranDesc2'");
    view = finder.findOptionalView(source, 2131755805, null);
    target.txtTranTag1 = finder.castView(view, 2131755805, "field 'txtTranTag1'");
    view = finder.findOptionalView(source, 2131755806, null);
    target.txtTranTag2 = finder.castView(view, 2131755806, "field 'txtTranTag2'");
    view = finder.findOptionalView(source, 2131755807, null);
    target.txtTranAmount = finder.castView(view, 2131755807, "field 'txtTranAmount'");
    view = finder.findOptionalView(source, 2131755808, null);
    target.txtTranDate = finder.castView(view, 2131755808, "field 'txtTranDate'");
    view = finder.findOptionalView(source, 2131755800, null);
    target.txtHistory = finder.castView(view, 2131755800, "field 'txtHistory'");
    view = finder.findOptionalView(source, 2131755801, null);
    target.imgHistoryRemove = finder.castView(view, 2131755801, "field 'imgHistoryRemove'");
  }

  /**
   * Drops every reference set in bind, so a field added to bind needs a matching null here to
   * avoid holding on to the row after it is released.
   */
  @Override public void unbind(T target) {
    target.txtHeader = null;
    target.txtAccDesc = null;
    target.txtAccInfo = null;
    target.txtAccBalance = null;
    target.viewTranCleared = null;
    target.txtTranDesc1 = null;
    target.txtTranDesc2 = null;
    target.txtTranTag1 = null;
    target.txtTranTag2 = null;
    target.txtTranAmount = null;
    target.txtTranDate = null;
    target.txtHistory = null;
    target.imgHistoryRemove = null;
  }
}
