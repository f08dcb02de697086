/*
 * Adapts a plain View click to the activity's cleared-state handler, holding nothing but the
 * target activity.
 */
package com.valtenia.cashorganizer.activity.transaction;

import android.view.View;

/**
 * Forwards the clicked view to onClearedClick on the held activity.
 */
final class TransactionEditActivity$$Lambda$9 implements View.OnClickListener {
    private final TransactionEditActivity arg$1;

    private TransactionEditActivity$$Lambda$9(TransactionEditActivity transactionEditActivity) {
        this.arg$1 = transactionEditActivity;
    }

    /**
     * The constructor is private, so instances come only from here, and every call returns a new
     * listener.
     */
    public static View.OnClickListener lambdaFactory$(TransactionEditActivity transactionEditActivity) {
        return new TransactionEditActivity$$Lambda$9(transactionEditActivity);
    }

    @Override
    public void onClick(View view) {
        this.arg$1.onClearedClick(view);
    }
}
