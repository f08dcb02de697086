/*
 * Binds each @Bind field of ReportCashflowActivity to its view and clears them again. bind looks
 * up every required id in the source, casts the view to the field's declared type and assigns it.
 * unbind sets the same fields back to null. ButterKnife.bind in the activity reaches this class
 * through its $$ViewBinder name, so it must run after the layout is set or the lookups fail.
 */
package com.valtenia.cashorganizer.activity.reports;

import android.view.View;

import butterknife.ButterKnife;

import com.valtenia.cashorganizer.R;

public class ReportCashflowActivity$$ViewBinder<T extends ReportCashflowActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Each lookup goes through findRequiredView, so a missing id stops binding with an error whose
   * text names the field given as the third argument. castView then converts the plain View to the
   * field's declared widget class and fails if the class differs. The pairs are independent, since
   * each step touches only its own field, so their order carries no meaning.
   */
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.listView, "field '_listView'");
    target._listView = finder.castView(view, R.id.listView, "field '_listView'");
    view = finder.findRequiredView(source, R.id.toolbar, "field '_toolbar'");
    target._toolbar = finder.castView(view, R.id.toolbar, "field '_toolbar'");
    view = finder.findRequiredView(source, R.id.fab, "field '_fab'");
    target._fab = finder.castView(view, R.id.fab, "field '_fab'");
    view = finder.findRequiredView(source, R.id.txtPeriod, "field '_txtPeriod'");
    target._txtPeriod = finder.castView(view, R.id.txtPeriod, "field '_txtPeriod'");
    view = finder.findRequiredView(source, R.id.imgPrev, "field '_imgPrev'");
    target._imgPrev = finder.castView(view, R.id.imgPrev, "field '_imgPrev'");
    view = finder.findRequiredView(source, R.id.imgNext, "field '_imgNext'");
    target._imgNext = finder.castView(view, R.id.imgNext, "field '_imgNext'");
    view = finder.findRequiredView(source, R.id.txtTotalLabel, "field '_txtTotalLabel'");
    target._txtTotalLabel = finder.castView(view, R.id.txtTotalLabel, "field '_txtTotalLabel'");
    view = finder.findRequiredView(source, R.id.txtTotal, "field '_txtTotal'");
    target._txtTotal = finder.castView(view, R.id.txtTotal, "field '_txtTotal'");
    view = finder.findRequiredView(source, R.id.txtAllTransactionsLabel, "field '_txtAllTransactionsLabel'");
    target._txtAllTransactionsLabel = finder.castView(view, R.id.txtAllTransactionsLabel, "field '_txtAllTransactionsLabel'");
    view = finder.findRequiredView(source, R.id.totalHolder, "field '_totalHolder'");
    // _totalHolder is declared as a plain View, so the found view is stored directly, with no cast
    // step.
    target._totalHolder = view;
    view = finder.findRequiredView(source, R.id.scrollView, "field '_scrollView'");
    target._scrollView = finder.castView(view, R.id.scrollView, "field '_scrollView'");
    view = finder.findRequiredView(source, R.id.txtNoData, "field '_txtNoData'");
    target._txtNoData = finder.castView(view, R.id.txtNoData, "field '_txtNoData'");
    view = finder.findRequiredView(source, R.id.imgEditable, "field '_imgEditable'");
    target._imgEditable = finder.castView(view, R.id.imgEditable, "field '_imgEditable'");
    view = finder.findRequiredView(source, R.id.typeSelector, "field '_typeSelector'");
    target._typeSelector = finder.castView(view, R.id.typeSelector, "field '_typeSelector'");
    view = finder.findRequiredView(source, R.id.txtHint, "field '_txtHint'");
    target._txtHint = finder.castView(view, R.id.txtHint, "field '_txtHint'");
  }

  /**
   * Drops every reference that bind set, the same fifteen fields, so the activity stops holding
   * its views; any of them read after this is null.
   */
  @Override public void unbind(T target) {
    target._listView = null;
    target._toolbar = null;
    target._fab = null;
    target._txtPeriod = null;
    target._imgPrev = null;
    target._imgNext = null;
    target._txtTotalLabel = null;
    target._txtTotal = null;
    target._txtAllTransactionsLabel = null;
    target._totalHolder = null;
    target._scrollView = null;
    target._txtNoData = null;
    target._imgEditable = null;
    target._typeSelector = null;
    target._txtHint = null;
  }
}
