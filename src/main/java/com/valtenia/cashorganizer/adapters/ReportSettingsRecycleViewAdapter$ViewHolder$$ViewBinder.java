/*
 * Fills a ReportSettingsRecycleViewAdapter.ViewHolder from its row view, whose contents differ by
 * row kind. txtLabel and spacer are looked up as required views, so every row layout needs them.
 * imgCheck, imgAction and switchInclude use findOptionalView, which returns null instead of
 * failing, so a row without one of them leaves that field null. unbind clears all five fields.
 */
package com.valtenia.cashorganizer.adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.facebook.R;

public class ReportSettingsRecycleViewAdapter$ViewHolder$$ViewBinder<T extends com.valtenia.cashorganizer.adapters.ReportSettingsRecycleViewAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, 2131755458, "field 'txtLabel'");
    target.txtLabel = finder.castView(view, 2131755458, "field 'txtLabel'");
    view = finder.findOptionalView(source, 2131755180, null);
    target.imgCheck = finder.castView(view, 2131755180, "field 'imgCheck'");
    view = finder.findOptionalView(source, 2131755790, null);
    target.imgAction = finder.castView(view, 2131755790, "field 'imgAction'");
    view = finder.findOptionalView(source, 2131755222, null);
    target.switchInclude = finder.castView(view, 2131755222, "field 'switchInclude'");
    view = finder.findRequiredView(source, R.id.spacer, "field 'spacer'");
    target.spacer = view;
  }

  @Override public void unbind(T target) {
    target.txtLabel = null;
    target.imgCheck = null;
    target.imgAction = null;
    target.switchInclude = null;
    target.spacer = null;
  }
}
