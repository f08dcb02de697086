/*
 * Sends each editor click to selectPayee on the captured activity and passes the clicked view
 * through unchanged.
 */
package com.valtenia.cashorganizer.activity.plan;

import android.view.View;

import com.valtenia.cashorganizer.controls.EditableItemLayout;

final /* synthetic */ class PlanEditActivity$$Lambda$1 implements EditableItemLayout.OnEditorClickListener {
    /**
     * Set once by the factory and never changed, so the listener holds a strong reference to the
     * activity for as long as it stays registered.
     */
    private final PlanEditActivity arg$1;

    private PlanEditActivity$$Lambda$1(PlanEditActivity planEditActivity) {
        this.arg$1 = planEditActivity;
    }

    public static EditableItemLayout.OnEditorClickListener lambdaFactory$(PlanEditActivity planEditActivity) {
        return new PlanEditActivity$$Lambda$1(planEditActivity);
    }

    @Override
    public void onEditorClick(View view) {
        this.arg$1.selectPayee(view);
    }
}
