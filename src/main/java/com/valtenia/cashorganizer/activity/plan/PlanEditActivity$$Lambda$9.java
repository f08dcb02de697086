/*
 * Sends each editor click to onProjectClick on the captured activity with the clicked view and
 * adds no logic of its own.
 */
package com.valtenia.cashorganizer.activity.plan;

import android.view.View;

import com.valtenia.cashorganizer.controls.EditableItemLayout;

final /* synthetic */ class PlanEditActivity$$Lambda$9 implements EditableItemLayout.OnEditorClickListener {
    /**
     * This is set once by the factory and never reassigned. The listener keeps the activity
     * strongly reachable while it is registered.
     */
    private final PlanEditActivity arg$1;

    private PlanEditActivity$$Lambda$9(PlanEditActivity planEditActivity) {
        this.arg$1 = planEditActivity;
    }

    public static EditableItemLayout.OnEditorClickListener lambdaFactory$(PlanEditActivity planEditActivity) {
        return new PlanEditActivity$$Lambda$9(planEditActivity);
    }

    @Override
    public void onEditorClick(View view) {
        this.arg$1.onProjectClick(view);
    }
}
