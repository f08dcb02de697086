package com.valtenia.cashorganizer.activity.plan;

import android.view.View;

import com.valtenia.cashorganizer.controls.EditableItemLayout;

/**
 * Sends the editor click to onTagClick with the clicked view. The only state held is a strong
 * reference to the activity.
 */
final /* synthetic */ class PlanEditActivity$$Lambda$3 implements EditableItemLayout.OnEditorClickListener {
    private final PlanEditActivity arg$1;

    private PlanEditActivity$$Lambda$3(PlanEditActivity planEditActivity) {
        this.arg$1 = planEditActivity;
    }

    public static EditableItemLayout.OnEditorClickListener lambdaFactory$(PlanEditActivity planEditActivity) {
        return new PlanEditActivity$$Lambda$3(planEditActivity);
    }

    @Override
    public void onEditorClick(View view) {
        this.arg$1.onTagClick(view);
    }
}
