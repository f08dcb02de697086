/*
 * Sends each editor click to onRepeatClick on the captured activity with the clicked view and does
 * nothing else.
 */
package com.valtenia.cashorganizer.activity.plan;

import android.view.View;

import com.valtenia.cashorganizer.controls.EditableItemLayout;

final /* synthetic */ class PlanEditActivity$$Lambda$2 implements EditableItemLayout.OnEditorClickListener {
    /**
     * This is the only captured state: a strong reference to the activity, assigned once in the
     * private constructor.
     */
    private final PlanEditActivity arg$1;

    private PlanEditActivity$$Lambda$2(PlanEditActivity planEditActivity) {
        this.arg$1 = planEditActivity;
    }

    public static EditableItemLayout.OnEditorClickListener lambdaFactory$(PlanEditActivity planEditActivity) {
        return new PlanEditActivity$$Lambda$2(planEditActivity);
    }

    @Override
    public void onEditorClick(View view) {
        this.arg$1.onRepeatClick(view);
    }
}
