package com.valtenia.cashorganizer.activity.transaction;

import android.view.View;

/**
 * Binds one SplitItem when built, so every click reaches onSplitDeleteClick with that same
 * item, even if the item list later changes.
 */
final class TransactionEditActivity$$Lambda$14 implements View.OnClickListener {
    private final TransactionEditActivity arg$1;
    private final TransactionEditActivity.SplitItem arg$2;

    private TransactionEditActivity$$Lambda$14(TransactionEditActivity transactionEditActivity, TransactionEditActivity.SplitItem splitItem) {
        this.arg$1 = transactionEditActivity;
        this.arg$2 = splitItem;
    }

    public static View.OnClickListener lambdaFactory$(TransactionEditActivity transactionEditActivity, TransactionEditActivity.SplitItem splitItem) {
        return new TransactionEditActivity$$Lambda$14(transactionEditActivity, splitItem);
    }

    @Override
    public void onClick(View view) {
        this.arg$1.onSplitDeleteClick(this.arg$2, view);
    }
}
