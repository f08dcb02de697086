/*
 * Fills a ReportListAdapter.ViewHolder from its row view: bind looks up four required views in
 * source, casting three of them to the holder's TextView and ImageView fields and storing divider
 * as a plain View, and unbind sets all four back to null. findRequiredView fails when source lacks
 * one of them, so the row layout must contain all four.
 */
package com.valtenia.cashorganizer.adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

public class ReportListAdapter$ViewHolder$$ViewBinder<T extends com.valtenia.cashorganizer.adapters.ReportListAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, 2131755178, "field 'txtName'");
    target.txtName = finder.castView(view, 2131755178, "field 'txtName'");
    view = finder.findRequiredView(source, 2131755384, "field 'txtValue'");
    target.txtValue = finder.castView(view, 2131755384, "field 'txtValue'");
    view = finder.findRequiredView(source, 2131755169, "field 'menuItemIcon'");
    target.menuItemIcon = finder.castView(view, 2131755169, "field 'menuItemIcon'");
    view = finder.findRequiredView(source, 2131755175, "field 'divider'");
    target.divider = view;
  }

  @Override public void unbind(T target) {
    target.txtName = null;
    target.txtValue = null;
    target.menuItemIcon = null;
    target.divider = null;
  }
}
