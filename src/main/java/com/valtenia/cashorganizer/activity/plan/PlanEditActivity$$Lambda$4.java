/*
 * Sends each editor click to onNumberClick on the captured activity and passes the clicked view
 * through unchanged.
 */
package com.valtenia.cashorganizer.activity.plan;

import android.view.View;

import com.valtenia.cashorganizer.controls.EditableItemLayout;

final /* synthetic */ class PlanEditActivity$$Lambda$4 implements EditableItemLayout.OnEditorClickListener {
    /**
     * This is assigned once in the private constructor. It is a strong reference that keeps the
     * activity reachable while the listener is registered.
     */
    private final PlanEditActivity arg$1;

    private PlanEditActivity$$Lambda$4(PlanEditActivity planEditActivity) {
        this.arg$1 = planEditActivity;
    }

    public static EditableItemLayout.OnEditorClickListener lambdaFactory$(PlanEditActivity planEditActivity) {
        return new PlanEditActivity$$Lambda$4(planEditActivity);
    }

    @Override
    public void onEditorClick(View view) {
        this.arg$1.onNumberClick(view);
    }
}
