package com.valtenia.cashorganizer.activity.plan;

import android.view.View;

import com.valtenia.cashorganizer.controls.EditableItemLayout;

/**
 * Sends the editor click to onDateEndClick with the same view. It carries no state besides the
 * captured activity, which it keeps alive.
 */
final /* synthetic */ class PlanEditActivity$$Lambda$11 implements EditableItemLayout.OnEditorClickListener {
    private final PlanEditActivity arg$1;

    private PlanEditActivity$$Lambda$11(PlanEditActivity planEditActivity) {
        this.arg$1 = planEditActivity;
    }

    public static EditableItemLayout.OnEditorClickListener lambdaFactory$(PlanEditActivity planEditActivity) {
        return new PlanEditActivity$$Lambda$11(planEditActivity);
    }

    @Override
    public void onEditorClick(View view) {
        this.arg$1.onDateEndClick(view);
    }
}
