package com.valtenia.cashorganizer.activity.transaction;

/**
 * Runs scrollToAddButton. While queued on a handler or view, it keeps the activity
 * reachable.
 */
final class TransactionEditActivity$$Lambda$20 implements Runnable {
    private final TransactionEditActivity arg$1;

    private TransactionEditActivity$$Lambda$20(TransactionEditActivity transactionEditActivity) {
        this.arg$1 = transactionEditActivity;
    }

    public static Runnable lambdaFactory$(TransactionEditActivity transactionEditActivity) {
        return new TransactionEditActivity$$Lambda$20(transactionEditActivity);
    }

    @Override
    public void run() {
        this.arg$1.scrollToAddButton();
    }
}
