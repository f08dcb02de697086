package com.valtenia.cashorganizer.activity.plan;

import com.valtenia.cashorganizer.infrastructure.types.Action;

/**
 * run never invokes the captured Action itself. It only passes that Action, unchanged, to
 * correctAndPerform on the captured activity.
 */
final /* synthetic */ class PlanEditActivity$$Lambda$14 implements Action {
    private final PlanEditActivity arg$1;
    private final Action arg$2;

    private PlanEditActivity$$Lambda$14(PlanEditActivity planEditActivity, Action action) {
        this.arg$1 = planEditActivity;
        this.arg$2 = action;
    }

    public static Action lambdaFactory$(PlanEditActivity planEditActivity, Action action) {
        return new PlanEditActivity$$Lambda$14(planEditActivity, action);
    }

    @Override
    public void run() {
        this.arg$1.correctAndPerform(this.arg$2);
    }
}
