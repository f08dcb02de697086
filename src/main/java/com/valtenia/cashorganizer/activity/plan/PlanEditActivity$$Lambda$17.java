/*
 * Forwards the selected position to onActionSelected unchanged. No range check happens here, so
 * any int the selector reports, including a negative one, reaches the activity as is.
 */
package com.valtenia.cashorganizer.activity.plan;

import com.valtenia.cashorganizer.controls.SelectorControl;

final /* synthetic */ class PlanEditActivity$$Lambda$17 implements SelectorControl.OnItemSelectListener {
    private final PlanEditActivity arg$1;

    private PlanEditActivity$$Lambda$17(PlanEditActivity planEditActivity) {
        this.arg$1 = planEditActivity;
    }

    public static SelectorControl.OnItemSelectListener lambdaFactory$(PlanEditActivity planEditActivity) {
        return new PlanEditActivity$$Lambda$17(planEditActivity);
    }

    @Override
    public void onItemSelected(int i) {
        // The index passes straight through without being stored, so repeated selections of the
        // same item each produce a call.
        this.arg$1.onActionSelected(i);
    }
}
