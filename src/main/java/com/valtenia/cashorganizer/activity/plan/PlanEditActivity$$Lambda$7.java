/*
 * Passes the button and its new checked state to onAutoSaveToggled. The previous state is not
 * compared here, so each callback from the button is forwarded.
 */
package com.valtenia.cashorganizer.activity.plan;

import android.widget.CompoundButton;

final /* synthetic */ class PlanEditActivity$$Lambda$7 implements CompoundButton.OnCheckedChangeListener {
    /**
     * This is the only captured state, set once and kept as a strong reference to the activity.
     */
    private final PlanEditActivity arg$1;

    private PlanEditActivity$$Lambda$7(PlanEditActivity planEditActivity) {
        this.arg$1 = planEditActivity;
    }

    public static CompoundButton.OnCheckedChangeListener lambdaFactory$(PlanEditActivity planEditActivity) {
        return new PlanEditActivity$$Lambda$7(planEditActivity);
    }

    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean z) {
        this.arg$1.onAutoSaveToggled(compoundButton, z);
    }
}
