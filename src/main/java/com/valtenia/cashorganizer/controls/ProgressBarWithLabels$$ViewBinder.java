/*
 * Connects a ProgressBarWithLabels to its inflated child views. bind looks up the progress bar,
 * the info text view and the marks holder by id in source, casts the first two, and stores all
 * three in the target's fields. unbind clears the same three fields.
 */
package com.valtenia.cashorganizer.controls;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.valtenia.cashorganizer.R;

public class ProgressBarWithLabels$$ViewBinder<T extends ProgressBarWithLabels> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, T target, Object source) {
    View view;
    // findRequiredView fails when the id is absent, and the quoted field name identifies which
    // binding failed.
    view = finder.findRequiredView(source, R.id.progressBarInner, "field '_innerProgressBar'");
    target._innerProgressBar = (ProgressBar) finder.castView(view, R.id.progressBarInner, "field '_innerProgressBar'");
    view = finder.findRequiredView(source, R.id.txtInnerProgressInfo, "field '_txtInnerProgressInfo'");
    target._txtInnerProgressInfo = (TextView) finder.castView(view, R.id.txtInnerProgressInfo, "field '_txtInnerProgressInfo'");
    view = finder.findRequiredView(source, R.id.marksHolder, "field '_innerMarksPlace'");
    target._innerMarksPlace = view;
  }

  @Override
  public void unbind(T target) {
    target._innerProgressBar = null;
    target._txtInnerProgressInfo = null;
    target._innerMarksPlace = null;
  }
}
