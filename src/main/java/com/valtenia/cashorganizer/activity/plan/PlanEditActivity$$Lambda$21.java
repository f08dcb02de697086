/*
 * Routes an editor click on a split's project to onSplitProjectClick and passes along the
 * SplitItem captured at creation together with the clicked view.
 */
package com.valtenia.cashorganizer.activity.plan;

import android.view.View;

import com.valtenia.cashorganizer.controls.EditableItemLayout;

final /* synthetic */ class PlanEditActivity$$Lambda$21 implements EditableItemLayout.OnEditorClickListener {
    private final PlanEditActivity arg$1;
    /**
     * This never changes after construction. The activity learns which split was touched only from
     * this captured item, not from the view.
     */
    private final PlanEditActivity.SplitItem arg$2;

    private PlanEditActivity$$Lambda$21(PlanEditActivity planEditActivity, PlanEditActivity.SplitItem splitItem) {
        this.arg$1 = planEditActivity;
        this.arg$2 = splitItem;
    }

    /**
     * Each split row needs its own instance, because the SplitItem is bound here and cannot be
     * swapped later.
     */
    public static EditableItemLayout.OnEditorClickListener lambdaFactory$(PlanEditActivity planEditActivity, PlanEditActivity.SplitItem splitItem) {
        return new PlanEditActivity$$Lambda$21(planEditActivity, splitItem);
    }

    @Override
    public void onEditorClick(View view) {
        this.arg$1.onSplitProjectClick(this.arg$2, view);
    }
}
