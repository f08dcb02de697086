package com.valtenia.cashorganizer.adapters.goal;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

public class GoalTypeListAdapter$ViewHolder$$ViewBinder<T extends GoalTypeListAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  /**
   * Finds both views by number and casts them, throwing if either is missing. imgGoalType shares
   * its number with the goal list row binder.
   */
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = (View) finder.findRequiredView(source, 2131755693, "field 'imgGoalType'");
    target.imgGoalType = finder.castView(view, 2131755693, "field 'imgGoalType'");
    view = (View) finder.findRequiredView(source, 2131755696, "field 'txtGoalType'");
    target.txtGoalType = finder.castView(view, 2131755696, "field 'txtGoalType'");
  }

  /**
   * Clears both references so the holder stops holding the views.
   */
  public void unbind(T target) {
    target.imgGoalType = null;
    target.txtGoalType = null;
  }
}
