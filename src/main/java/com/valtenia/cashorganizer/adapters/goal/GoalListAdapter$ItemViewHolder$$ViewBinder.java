/*
 * Connects the eight views of a goal row to the matching fields of an ItemViewHolder. bind fetches
 * each view by its ID from the source through the finder's required lookup, then casts it to the
 * field's type. unbind sets the same eight fields back to null, so the holder stops referring to
 * that row's views.
 */
package com.valtenia.cashorganizer.adapters.goal;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.valtenia.cashorganizer.controls.ProgressBarWithLabels;

public class GoalListAdapter$ItemViewHolder$$ViewBinder<T extends GoalListAdapter.ItemViewHolder> implements ButterKnife.ViewBinder<T> {
  /**
   * The description string passed with each lookup names the field, so an error from the finder
   * points at the field whose view was absent or of the wrong type.
   */
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = (View) finder.findRequiredView(source, 2131755693, "field 'imgGoalType'");
    target.imgGoalType = finder.castView(view, 2131755693, "field 'imgGoalType'");
    view = (View) finder.findRequiredView(source, 2131755694, "field 'txtGoalName'");
    target.txtGoalName = finder.castView(view, 2131755694, "field 'txtGoalName'");
    view = (View) finder.findRequiredView(source, 2131755695, "field 'txtGoalInfo'");
    target.txtGoalInfo = finder.castView(view, 2131755695, "field 'txtGoalInfo'");
    view = (View) finder.findRequiredView(source, 2131755285, "field 'txtMonthPay'");
    target.txtMonthPay = finder.castView(view, 2131755285, "field 'txtMonthPay'");
    view = (View) finder.findRequiredView(source, 2131755284, "field 'txtMonthPayLabel'");
    target.txtMonthPayLabel = finder.castView(view, 2131755284, "field 'txtMonthPayLabel'");
    view = (View) finder.findRequiredView(source, 2131755174, "field 'imgMoreoverflow'");
    target.imgMoreoverflow = finder.castView(view, 2131755174, "field 'imgMoreoverflow'");
    view = (View) finder.findRequiredView(source, 2131755283, "field 'progressBar'");
    target.progressBar = finder.castView(view, 2131755283, "field 'progressBar'");
    view = (View) finder.findRequiredView(source, 2131755175, "field 'divider'");
    target.divider = finder.castView(view, 2131755175, "field 'divider'");
  }

  /**
   * Every field assigned in bind is cleared here; a field added to bind but not here would keep
   * holding its view after unbind.
   */
  public void unbind(T target) {
    target.imgGoalType = null;
    target.txtGoalName = null;
    target.txtGoalInfo = null;
    target.txtMonthPay = null;
    target.txtMonthPayLabel = null;
    target.imgMoreoverflow = null;
    target.progressBar = null;
    target.divider = null;
  }
}
