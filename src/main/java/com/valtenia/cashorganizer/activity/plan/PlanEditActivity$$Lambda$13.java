package com.valtenia.cashorganizer.activity.plan;

import android.widget.CompoundButton;

/**
 * Passes the button and its new checked state to onSplitToggled. No comparison with the
 * previous state is made here, so every callback the button fires is delivered.
 */
final /* synthetic */ class PlanEditActivity$$Lambda$13 implements CompoundButton.OnCheckedChangeListener {
    private final PlanEditActivity arg$1;

    private PlanEditActivity$$Lambda$13(PlanEditActivity planEditActivity) {
        this.arg$1 = planEditActivity;
    }

    public static CompoundButton.OnCheckedChangeListener lambdaFactory$(PlanEditActivity planEditActivity) {
        return new PlanEditActivity$$Lambda$13(planEditActivity);
    }

    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean z) {
        this.arg$1.onSplitToggled(compoundButton, z);
    }
}
