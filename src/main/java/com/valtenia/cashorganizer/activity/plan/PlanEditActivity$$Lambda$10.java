/*
 * Forwards every editor click to onNoteClick on the captured activity with the same view and adds
 * no logic of its own.
 */
package com.valtenia.cashorganizer.activity.plan;

import android.view.View;

import com.valtenia.cashorganizer.controls.EditableItemLayout;

final /* synthetic */ class PlanEditActivity$$Lambda$10 implements EditableItemLayout.OnEditorClickListener {
    private final PlanEditActivity arg$1;

    private PlanEditActivity$$Lambda$10(PlanEditActivity planEditActivity) {
        this.arg$1 = planEditActivity;
    }

    /**
     * The constructor is private, so this factory is the only way to build the listener, and it
     * needs the activity up front.
     */
    public static EditableItemLayout.OnEditorClickListener lambdaFactory$(PlanEditActivity planEditActivity) {
        return new PlanEditActivity$$Lambda$10(planEditActivity);
    }

    @Override
    public void onEditorClick(View view) {
        this.arg$1.onNoteClick(view);
    }
}
