/*
 * Routes an editor click on a split's category to onSplitCategoryClick and passes along the
 * SplitItem captured at creation together with the clicked view.
 */
package com.valtenia.cashorganizer.activity.plan;

import android.view.View;

import com.valtenia.cashorganizer.controls.EditableItemLayout;

final /* synthetic */ class PlanEditActivity$$Lambda$22 implements EditableItemLayout.OnEditorClickListener {
    private final PlanEditActivity arg$1;
    /**
     * This is fixed at construction. It identifies the split for every click this listener
     * handles, independent of any position in a list.
     */
    private final PlanEditActivity.SplitItem arg$2;

    private PlanEditActivity$$Lambda$22(PlanEditActivity planEditActivity, PlanEditActivity.SplitItem splitItem) {
        this.arg$1 = planEditActivity;
        this.arg$2 = splitItem;
    }

    /**
     * Creates a listener for exactly one split. Registering the same instance on several rows
     * would point them all at one item.
     */
    public static EditableItemLayout.OnEditorClickListener lambdaFactory$(PlanEditActivity planEditActivity, PlanEditActivity.SplitItem splitItem) {
        return new PlanEditActivity$$Lambda$22(planEditActivity, splitItem);
    }

    @Override
    public void onEditorClick(View view) {
        this.arg$1.onSplitCategoryClick(this.arg$2, view);
    }
}
