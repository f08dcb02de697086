/*
 * Turns the fragment's amount click into a call to onAmountClick on the captured activity. The
 * callback carries no data, so the activity must read any amount state itself.
 */
package com.valtenia.cashorganizer.activity.plan;

import com.valtenia.cashorganizer.fragments.TransactionNormalAmountFragment;

final /* synthetic */ class PlanEditActivity$$Lambda$16 implements TransactionNormalAmountFragment.OnAmountClickListener {
    private final PlanEditActivity arg$1;

    private PlanEditActivity$$Lambda$16(PlanEditActivity planEditActivity) {
        this.arg$1 = planEditActivity;
    }

    /**
     * Each call returns a fresh listener that is tied to the given activity.
     */
    public static TransactionNormalAmountFragment.OnAmountClickListener lambdaFactory$(PlanEditActivity planEditActivity) {
        return new PlanEditActivity$$Lambda$16(planEditActivity);
    }

    @Override
    public void onAmountClick() {
        this.arg$1.onAmountClick();
    }
}
