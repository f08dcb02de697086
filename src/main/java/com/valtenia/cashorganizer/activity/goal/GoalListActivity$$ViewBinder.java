/*
 * Fills the fourteen view fields of a GoalListActivity and clears them again. bind looks up each
 * view in the source by its numeric id and casts it into the matching field. unbind sets exactly
 * those fields back to null. ButterKnife.bind(this) in the activity routes to this class, so bind
 * only works after the content view holding these ids has been set.
 */
package com.valtenia.cashorganizer.activity.goal;

import android.view.View;

import butterknife.ButterKnife;

/**
 * Bounded by GoalListActivity so the same binder serves any subclass whose fields it can reach.
 */
public class GoalListActivity$$ViewBinder<T extends GoalListActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One scratch reference is reused for every lookup; it is only needed between each find and
    // its cast.
    View view;
    // findRequiredView fails, quoting the description string, when the id is absent, so no field
    // is left silently null. castView then casts the found view to the field's declared type, and
    // fails the same way on a type mismatch.
    view = finder.findRequiredView(source, 2131755455, "field '_toolbar'");
    target._toolbar = finder.castView(view, 2131755455, "field '_toolbar'");
    view = finder.findRequiredView(source, 2131755307, "field '_txtActionLabel'");
    target._txtActionLabel = finder.castView(view, 2131755307, "field '_txtActionLabel'");
    view = finder.findRequiredView(source, 2131755308, "field '_txtMounthLeft'");
    target._txtMounthLeft = finder.castView(view, 2131755308, "field '_txtMounthLeft'");
    view = finder.findRequiredView(source, 2131755166, "field '_imgExpandedIndicator'");
    target._imgExpandedIndicator = finder.castView(view, 2131755166, "field '_imgExpandedIndicator'");
    view = finder.findRequiredView(source, 2131755309, "field '_infoHolder'");
    target._infoHolder = finder.castView(view, 2131755309, "field '_infoHolder'");
    view = finder.findRequiredView(source, 2131755283, "field '_progressBar'");
    target._progressBar = finder.castView(view, 2131755283, "field '_progressBar'");
    view = finder.findRequiredView(source, 2131755310, "field '_txtAccumulatedLabel'");
    target._txtAccumulatedLabel = finder.castView(view, 2131755310, "field '_txtAccumulatedLabel'");
    view = finder.findRequiredView(source, 2131755311, "field '_txtAccumulated'");
    target._txtAccumulated = finder.castView(view, 2131755311, "field '_txtAccumulated'");
    view = finder.findRequiredView(source, 2131755312, "field '_txtRemainLabel'");
    target._txtRemainLabel = finder.castView(view, 2131755312, "field '_txtRemainLabel'");
    view = finder.findRequiredView(source, 2131755313, "field '_txtRemain'");
    target._txtRemain = finder.castView(view, 2131755313, "field '_txtRemain'");
    view = finder.findRequiredView(source, 2131755245, "field '_listView'");
    target._listView = finder.castView(view, 2131755245, "field '_listView'");
    view = finder.findRequiredView(source, 2131755263, "field '_fab'");
    target._fab = finder.castView(view, 2131755263, "field '_fab'");
    view = finder.findRequiredView(source, 2131755306, "field '_hldTotalInfoHolder'");
    target._hldTotalInfoHolder = finder.castView(view, 2131755306, "field '_hldTotalInfoHolder'");
    view = finder.findRequiredView(source, 2131755228, "field '_txtHint'");
    target._txtHint = finder.castView(view, 2131755228, "field '_txtHint'");
  }

  @Override
  public void unbind(T target) {
    // Clears every field that bind set, so the target keeps no view references after unbinding.
    target._toolbar = null;
    target._txtActionLabel = null;
    target._txtMounthLeft = null;
    target._imgExpandedIndicator = null;
    target._infoHolder = null;
    target._progressBar = null;
    target._txtAccumulatedLabel = null;
    target._txtAccumulated = null;
    target._txtRemainLabel = null;
    target._txtRemain = null;
    target._listView = null;
    target._fab = null;
    target._hldTotalInfoHolder = null;
    target._txtHint = null;
  }
}
