/*
 * Looks up each of the sixteen views the expense report activity uses in the given source and
 * stores it, cast to the declared field type, on the target; unbind sets those same sixteen fields
 * back to null. Every lookup is required, so a view that is absent from the source stops binding
 * with an error that names the field. bind has to run after the layout exists and before any of
 * the fields are read.
 */
package com.valtenia.cashorganizer.activity.reports;

import android.support.design.widget.FloatingActionButton;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.facebook.R;
import com.valtenia.cashorganizer.controls.FulllengthListView;
import com.valtenia.cashorganizer.controls.MyPieChart;

public class ReportExpensesActivity$$ViewBinder<T extends ReportExpensesActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup; each found view is stored on the target before the
    // next lookup overwrites it.
    View view;
    // The description string is only used in the failure message, so it should keep matching the
    // field name when a field is renamed.
    view = finder.findRequiredView(source, 2131755245, "field '_listView'");
    target._listView = finder.castView(view, 2131755245, "field '_listView'");
    view = finder.findRequiredView(source, 2131755455, "field '_toolbar'");
    target._toolbar = finder.castView(view, 2131755455, "field '_toolbar'");
    view = finder.findRequiredView(source, 2131755263, "field '_fab'");
    target._fab = finder.castView(view, 2131755263, "field '_fab'");
    view = finder.findRequiredView(source, 2131755343, "field '_txtPeriod'");
    target._txtPeriod = finder.castView(view, 2131755343, "field '_txtPeriod'");
    view = finder.findRequiredView(source, 2131755388, "field '_imgPrev'");
    target._imgPrev = finder.castView(view, 2131755388, "field '_imgPrev'");
    view = finder.findRequiredView(source, 2131755389, "field '_imgNext'");
    target._imgNext = finder.castView(view, 2131755389, "field '_imgNext'");
    view = finder.findRequiredView(source, 2131755396, "field '_txtPieLabel'");
    target._txtPieLabel = finder.castView(view, 2131755396, "field '_txtPieLabel'");
    view = finder.findRequiredView(source, 2131755395, "field '_pieChart'");
    target._pieChart = finder.castView(view, 2131755395, "field '_pieChart'");
    view = finder.findRequiredView(source, 2131755391, "field '_txtTotalLabel'");
    target._txtTotalLabel = finder.castView(view, 2131755391, "field '_txtTotalLabel'");
    view = finder.findRequiredView(source, 2131755392, "field '_txtTotal'");
    target._txtTotal = finder.castView(view, 2131755392, "field '_txtTotal'");
    view = finder.findRequiredView(source, 2131755393, "field '_txtAllTransactionsLabel'");
    target._txtAllTransactionsLabel = finder.castView(view, 2131755393, "field '_txtAllTransactionsLabel'");
    // The total holder is stored as a plain View, so no cast step is needed for it.
    view = finder.findRequiredView(source, 2131755390, "field '_totalHolder'");
    target._totalHolder = view;
    // This id is read from the R class constant, while the other lookups use numeric literals; the
    // lookup and the cast must use the same id either way.
    view = finder.findRequiredView(source, R.id.scrollView, "field '_scrollView'");
    target._scrollView = finder.castView(view, R.id.scrollView, "field '_scrollView'");
    view = finder.findRequiredView(source, 2131755394, "field '_txtNoData'");
    target._txtNoData = finder.castView(view, 2131755394, "field '_txtNoData'");
    view = finder.findRequiredView(source, 2131755385, "field '_imgEditable'");
    target._imgEditable = finder.castView(view, 2131755385, "field '_imgEditable'");
    view = finder.findRequiredView(source, 2131755228, "field '_txtHint'");
    target._txtHint = finder.castView(view, 2131755228, "field '_txtHint'");
  }

  @Override
  public void unbind(T target) {
    // Clearing every reference stops the target from keeping the views alive after unbinding; any
    // field added to bind needs a matching line here.
    target._listView = null;
    target._toolbar = null;
    target._fab = null;
    target._txtPeriod = null;
    target._imgPrev = null;
    target._imgNext = null;
    target._txtPieLabel = null;
    target._pieChart = null;
    target._txtTotalLabel = null;
    target._txtTotal = null;
    target._txtAllTransactionsLabel = null;
    target._totalHolder = null;
    target._scrollView = null;
    target._txtNoData = null;
    target._imgEditable = null;
    target._txtHint = null;
  }
}
