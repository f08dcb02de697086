/*
 * Fills the three view fields of a HalfYearReportControl from an inflated view tree and clears
 * them again. bind looks up each view by its id, failing when it is absent, and casts it to the
 * field's type; unbind nulls the same three fields.
 */
package com.valtenia.cashorganizer.controls;

import android.view.View;

import butterknife.ButterKnife;

public class HalfYearReportControl$$ViewBinder<T extends HalfYearReportControl> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, 2131755188, "field '_txtTitle'");
    target._txtTitle = finder.castView(view, 2131755188, "field '_txtTitle'");
    view = finder.findRequiredView(source, 2131755386, "field '_chartHolder'");
    target._chartHolder = finder.castView(view, 2131755386, "field '_chartHolder'");
    view = finder.findRequiredView(source, 2131755387, "field '_loadingPanel'");
    target._loadingPanel = finder.castView(view, 2131755387, "field '_loadingPanel'");
  }

  @Override
  public void unbind(T target) {
    // After unbind the control's _txtTitle, _chartHolder and _loadingPanel are null, so refresh or
    // setupChart code must not run on it again.
    target._txtTitle = null;
    target._chartHolder = null;
    target._loadingPanel = null;
  }
}
