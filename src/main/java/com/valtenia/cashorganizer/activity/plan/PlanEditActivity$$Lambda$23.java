/*
 * Receives a value from an Action1 callback and passes it to onDateStartPicked as a Long.
 */
package com.valtenia.cashorganizer.activity.plan;

import com.valtenia.cashorganizer.infrastructure.types.Action1;

final /* synthetic */ class PlanEditActivity$$Lambda$23 implements Action1 {
    private final PlanEditActivity arg$1;

    private PlanEditActivity$$Lambda$23(PlanEditActivity planEditActivity) {
        this.arg$1 = planEditActivity;
    }

    public static Action1 lambdaFactory$(PlanEditActivity planEditActivity) {
        return new PlanEditActivity$$Lambda$23(planEditActivity);
    }

    @Override
    public void accept(Object obj) {
        // The cast throws ClassCastException for any argument that is not a Long. A null argument
        // passes the cast and arrives as null.
        this.arg$1.onDateStartPicked((Long) obj);
    }
}
