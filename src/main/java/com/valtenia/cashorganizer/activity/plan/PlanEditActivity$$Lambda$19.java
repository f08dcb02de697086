/*
 * Routes an editor click on a split's amount to onSplitAmountClick and passes along the SplitItem
 * captured at creation and the clicked view.
 */
package com.valtenia.cashorganizer.activity.plan;

import android.view.View;

import com.valtenia.cashorganizer.controls.EditableItemLayout;

final /* synthetic */ class PlanEditActivity$$Lambda$19 implements EditableItemLayout.OnEditorClickListener {
    private final PlanEditActivity arg$1;
    /**
     * This is final and set only by the factory. Clicks on this listener always refer to this one
     * split, even if other splits are added or removed later.
     */
    private final PlanEditActivity.SplitItem arg$2;

    private PlanEditActivity$$Lambda$19(PlanEditActivity planEditActivity, PlanEditActivity.SplitItem splitItem) {
        this.arg$1 = planEditActivity;
        this.arg$2 = splitItem;
    }

    /**
     * Pair each split with its own listener here. Sharing one instance across splits would send
     * every click to the first split's item.
     */
    public static EditableItemLayout.OnEditorClickListener lambdaFactory$(PlanEditActivity planEditActivity, PlanEditActivity.SplitItem splitItem) {
        return new PlanEditActivity$$Lambda$19(planEditActivity, splitItem);
    }

    @Override
    public void onEditorClick(View view) {
        this.arg$1.onSplitAmountClick(this.arg$2, view);
    }
}
