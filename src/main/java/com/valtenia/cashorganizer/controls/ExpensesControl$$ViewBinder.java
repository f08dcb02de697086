/*
 * Connects an ExpensesControl to its child views. bind looks up each required view by its numeric
 * resource id, casts it into the matching target field and routes clicks on the reports button to
 * the target's onClick. unbind nulls the same eight fields. bind must run before anything reads
 * those fields.
 */
package com.valtenia.cashorganizer.controls;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

public class ExpensesControl$$ViewBinder<T extends ExpensesControl> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails when the id is absent from the source, and the description string
    // names the field in that failure.
    view = finder.findRequiredView(source, 2131755643, "field '_listView'");
    target._listView = finder.castView(view, 2131755643, "field '_listView'");
    view = finder.findRequiredView(source, 2131755395, "field '_pieChart'");
    target._pieChart = finder.castView(view, 2131755395, "field '_pieChart'");
    view = finder.findRequiredView(source, 2131755640, "field '_pnlChartHolder'");
    target._pnlChartHolder = finder.castView(view, 2131755640, "field '_pnlChartHolder'");
    view = finder.findRequiredView(source, 2131755188, "field '_txtTitle'");
    target._txtTitle = finder.castView(view, 2131755188, "field '_txtTitle'");
    view = finder.findRequiredView(source, 2131755645, "field '_btnViewAllReports' and method 'onClick'");
    target._btnViewAllReports = finder.castView(view, 2131755645, "field '_btnViewAllReports'");
    // The debouncing listener collapses rapid repeated taps into one call to the target's onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, 2131755644, "field '_viewAllReportsHolder'");
    target._viewAllReportsHolder = finder.castView(view, 2131755644, "field '_viewAllReportsHolder'");
    // The spacers are stored as plain View, so no cast is needed.
    view = finder.findRequiredView(source, 2131755641, "field '_spacer1'");
    target._spacer1 = view;
    view = finder.findRequiredView(source, 2131755642, "field '_spacer2'");
    target._spacer2 = view;
  }

  /**
   * Only the field references are dropped; the click listener set in bind stays on the button
   * view.
   */
  @Override public void unbind(T target) {
    target._listView = null;
    target._pieChart = null;
    target._pnlChartHolder = null;
    target._txtTitle = null;
    target._btnViewAllReports = null;
    target._viewAllReportsHolder = null;
    target._spacer1 = null;
    target._spacer2 = null;
  }
}
