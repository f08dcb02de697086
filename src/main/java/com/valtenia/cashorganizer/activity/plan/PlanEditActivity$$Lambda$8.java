/*
 * This View click listener forwards the click and its view to onAddSplitClick on the captured
 * activity.
 */
package com.valtenia.cashorganizer.activity.plan;

import android.view.View;

final /* synthetic */ class PlanEditActivity$$Lambda$8 implements View.OnClickListener {
    private final PlanEditActivity arg$1;

    private PlanEditActivity$$Lambda$8(PlanEditActivity planEditActivity) {
        this.arg$1 = planEditActivity;
    }

    /**
     * Returns a new listener each time. Nothing but the activity is bound, so one instance can
     * serve any number of views.
     */
    public static View.OnClickListener lambdaFactory$(PlanEditActivity planEditActivity) {
        return new PlanEditActivity$$Lambda$8(planEditActivity);
    }

    @Override
    public void onClick(View view) {
        this.arg$1.onAddSplitClick(view);
    }
}
