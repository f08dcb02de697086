/*
 * This Runnable calls scrollToSplitEndDelayed on the captured activity each time run is invoked,
 * on whichever thread runs it.
 */
package com.valtenia.cashorganizer.activity.plan;

final /* synthetic */ class PlanEditActivity$$Lambda$24 implements Runnable {
    private final PlanEditActivity arg$1;

    private PlanEditActivity$$Lambda$24(PlanEditActivity planEditActivity) {
        this.arg$1 = planEditActivity;
    }

    public static Runnable lambdaFactory$(PlanEditActivity planEditActivity) {
        return new PlanEditActivity$$Lambda$24(planEditActivity);
    }

    @Override
    public void run() {
        // No checks happen before the call, so the activity's own state decides what the call
        // does.
        this.arg$1.scrollToSplitEndDelayed();
    }
}
