/*
 * When the fragment reports an account selection, this calls onFromAccountClick on the captured
 * activity. The callback takes no argument, so no account data passes through this class.
 */
package com.valtenia.cashorganizer.activity.plan;

import com.valtenia.cashorganizer.fragments.AccountNormalFragment;

final /* synthetic */ class PlanEditActivity$$Lambda$15 implements AccountNormalFragment.OnAccountSelectClickListener {
    private final PlanEditActivity arg$1;

    private PlanEditActivity$$Lambda$15(PlanEditActivity planEditActivity) {
        this.arg$1 = planEditActivity;
    }

    /**
     * Builds a new listener bound to the given activity on every call. Instances are not shared or
     * cached.
     */
    public static AccountNormalFragment.OnAccountSelectClickListener lambdaFactory$(PlanEditActivity planEditActivity) {
        return new PlanEditActivity$$Lambda$15(planEditActivity);
    }

    @Override
    public void onAccountSelected() {
        this.arg$1.onFromAccountClick();
    }
}
