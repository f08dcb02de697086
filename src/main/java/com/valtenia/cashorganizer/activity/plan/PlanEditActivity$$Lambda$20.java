/*
 * Routes an editor click on a split's note to onSplitNoteClick and passes along the SplitItem
 * captured at creation together with the clicked view.
 */
package com.valtenia.cashorganizer.activity.plan;

import android.view.View;

import com.valtenia.cashorganizer.controls.EditableItemLayout;

final /* synthetic */ class PlanEditActivity$$Lambda$20 implements EditableItemLayout.OnEditorClickListener {
    private final PlanEditActivity arg$1;
    /**
     * This is final and set only through the factory, so every click handled by this instance
     * names the same split, whatever later happens to the split list.
     */
    private final PlanEditActivity.SplitItem arg$2;

    private PlanEditActivity$$Lambda$20(PlanEditActivity planEditActivity, PlanEditActivity.SplitItem splitItem) {
        this.arg$1 = planEditActivity;
        this.arg$2 = splitItem;
    }

    /**
     * Build one listener per split. The captured item is what tells the activity which split's
     * note was clicked.
     */
    public static EditableItemLayout.OnEditorClickListener lambdaFactory$(PlanEditActivity planEditActivity, PlanEditActivity.SplitItem splitItem) {
        return new PlanEditActivity$$Lambda$20(planEditActivity, splitItem);
    }

    @Override
    public void onEditorClick(View view) {
        this.arg$1.onSplitNoteClick(this.arg$2, view);
    }
}
