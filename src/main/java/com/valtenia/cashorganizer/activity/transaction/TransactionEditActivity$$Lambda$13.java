package com.valtenia.cashorganizer.activity.transaction;

import com.valtenia.cashorganizer.infrastructure.types.Action;

/**
 * Runs finishAndRun with the inner action fixed when this object was built. The inner
 * action is only handed over, never run here.
 */
final class TransactionEditActivity$$Lambda$13 implements Action {
    private final TransactionEditActivity arg$1;
    private final Action arg$2;

    private TransactionEditActivity$$Lambda$13(TransactionEditActivity transactionEditActivity, Action action) {
        this.arg$1 = transactionEditActivity;
        this.arg$2 = action;
    }

    public static Action lambdaFactory$(TransactionEditActivity transactionEditActivity, Action action) {
        return new TransactionEditActivity$$Lambda$13(transactionEditActivity, action);
    }

    @Override
    public void run() {
        this.arg$1.finishAndRun(this.arg$2);
    }
}
