/*
 * Sends each editor click to onCategoryClick on the captured activity with the clicked view and
 * has no behavior of its own.
 */
package com.valtenia.cashorganizer.activity.plan;

import android.view.View;

import com.valtenia.cashorganizer.controls.EditableItemLayout;

final /* synthetic */ class PlanEditActivity$$Lambda$5 implements EditableItemLayout.OnEditorClickListener {
    private final PlanEditActivity arg$1;

    private PlanEditActivity$$Lambda$5(PlanEditActivity planEditActivity) {
        this.arg$1 = planEditActivity;
    }

    /**
     * The constructor is private, so every instance comes from this factory and is tied to the
     * activity it was given.
     */
    public static EditableItemLayout.OnEditorClickListener lambdaFactory$(PlanEditActivity planEditActivity) {
        return new PlanEditActivity$$Lambda$5(planEditActivity);
    }

    @Override
    public void onEditorClick(View view) {
        this.arg$1.onCategoryClick(view);
    }
}
