/*
 * Adapts the untyped single-argument Action1 callback to onDateSelected, which takes a Long.
 */
package com.valtenia.cashorganizer.activity.transaction;

import com.valtenia.cashorganizer.infrastructure.types.Action1;

/**
 * Single-argument callback feeding onDateSelected.
 */
final class TransactionEditActivity$$Lambda$21 implements Action1 {
    private final TransactionEditActivity arg$1;

    private TransactionEditActivity$$Lambda$21(TransactionEditActivity transactionEditActivity) {
        this.arg$1 = transactionEditActivity;
    }

    public static Action1 lambdaFactory$(TransactionEditActivity transactionEditActivity) {
        return new TransactionEditActivity$$Lambda$21(transactionEditActivity);
    }

    @Override
    public void accept(Object obj) {
        // The cast throws ClassCastException for any argument that is not a Long; a null argument
        // passes the cast and reaches onDateSelected as null.
        this.arg$1.onDateSelected((Long) obj);
    }
}
