package com.valtenia.cashorganizer.activity.transaction;

/**
 * Runs scrollToAddButtonDelayed. If posted with a delay, it holds the activity until it
 * runs or is removed.
 */
final class TransactionEditActivity$$Lambda$19 implements Runnable {
    private final TransactionEditActivity arg$1;

    private TransactionEditActivity$$Lambda$19(TransactionEditActivity transactionEditActivity) {
        this.arg$1 = transactionEditActivity;
    }

    public static Runnable lambdaFactory$(TransactionEditActivity transactionEditActivity) {
        return new TransactionEditActivity$$Lambda$19(transactionEditActivity);
    }

    @Override
    public void run() {
        this.arg$1.scrollToAddButtonDelayed();
    }
}
