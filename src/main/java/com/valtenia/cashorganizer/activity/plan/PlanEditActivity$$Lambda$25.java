/*
 * This Runnable calls scrollToSplitEnd on the captured activity each time run is invoked, on
 * whichever thread invokes it.
 */
package com.valtenia.cashorganizer.activity.plan;

final /* synthetic */ class PlanEditActivity$$Lambda$25 implements Runnable {
    private final PlanEditActivity arg$1;

    private PlanEditActivity$$Lambda$25(PlanEditActivity planEditActivity) {
        this.arg$1 = planEditActivity;
    }

    public static Runnable lambdaFactory$(PlanEditActivity planEditActivity) {
        return new PlanEditActivity$$Lambda$25(planEditActivity);
    }

    @Override
    public void run() {
        // The Runnable adds no guard of its own, so every run reaches the activity, even when it
        // is posted more than once.
        this.arg$1.scrollToSplitEnd();
    }
}
