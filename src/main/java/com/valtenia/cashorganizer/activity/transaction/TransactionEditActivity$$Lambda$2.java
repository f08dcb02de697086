/*
 * Routes clicks from an EditableItemLayout editor to the activity's onAmountHolderClick, handing
 * over the view that was clicked.
 */
package com.valtenia.cashorganizer.activity.transaction;

import android.view.View;

import com.valtenia.cashorganizer.controls.EditableItemLayout;

final class TransactionEditActivity$$Lambda$2 implements EditableItemLayout.OnEditorClickListener {
    /**
     * Final reference set once, so the listener always targets the same activity and keeps it
     * reachable while the listener is.
     */
    private final TransactionEditActivity arg$1;

    private TransactionEditActivity$$Lambda$2(TransactionEditActivity transactionEditActivity) {
        this.arg$1 = transactionEditActivity;
    }

    /**
     * Each call returns a new listener; the private constructor leaves this as the only way in.
     */
    public static EditableItemLayout.OnEditorClickListener lambdaFactory$(TransactionEditActivity transactionEditActivity) {
        return new TransactionEditActivity$$Lambda$2(transactionEditActivity);
    }

    @Override
    public void onEditorClick(View view) {
        this.arg$1.onAmountHolderClick(view);
    }
}
