/*
 * Turns a CompoundButton checked-state change into a call on the activity, so a switch can drive
 * the activity without the activity implementing the listener interface.
 */
package com.valtenia.cashorganizer.activity.transaction;

import android.widget.CompoundButton;

/**
 * Passes both the toggled button and its new checked state to onSplitToggled
 * unchanged.
 */
final class TransactionEditActivity$$Lambda$11 implements CompoundButton.OnCheckedChangeListener {
    /**
     * Final reference to the activity, fixed at construction and kept reachable for as long as
     * this listener is.
     */
    private final TransactionEditActivity arg$1;

    private TransactionEditActivity$$Lambda$11(TransactionEditActivity transactionEditActivity) {
        this.arg$1 = transactionEditActivity;
    }

    /**
     * The only way to create an instance, since the constructor is private; two calls give two
     * distinct listeners.
     */
    public static CompoundButton.OnCheckedChangeListener lambdaFactory$(TransactionEditActivity transactionEditActivity) {
        return new TransactionEditActivity$$Lambda$11(transactionEditActivity);
    }

    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean z) {
        this.arg$1.onSplitToggled(compoundButton, z);
    }
}
