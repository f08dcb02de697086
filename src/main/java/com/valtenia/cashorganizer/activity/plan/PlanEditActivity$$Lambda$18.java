/*
 * This is a click listener for one split. It binds a SplitItem when it is created and hands that
 * item, with the clicked view, to onDeleteSplitClick.
 */
package com.valtenia.cashorganizer.activity.plan;

import android.view.View;

final /* synthetic */ class PlanEditActivity$$Lambda$18 implements View.OnClickListener {
    private final PlanEditActivity arg$1;
    /**
     * The target split is fixed for the life of the instance, so every split that needs its own
     * delete target needs its own listener.
     */
    private final PlanEditActivity.SplitItem arg$2;

    private PlanEditActivity$$Lambda$18(PlanEditActivity planEditActivity, PlanEditActivity.SplitItem splitItem) {
        this.arg$1 = planEditActivity;
        this.arg$2 = splitItem;
    }

    public static View.OnClickListener lambdaFactory$(PlanEditActivity planEditActivity, PlanEditActivity.SplitItem splitItem) {
        return new PlanEditActivity$$Lambda$18(planEditActivity, splitItem);
    }

    @Override
    public void onClick(View view) {
        this.arg$1.onDeleteSplitClick(this.arg$2, view);
    }
}
