package com.valtenia.cashorganizer.activity.transaction;

import android.view.View;

import com.valtenia.cashorganizer.controls.EditableItemLayout;

/**
 * Editor click listener tied to the SplitItem captured when built. Clicks go to onSplitNoteClick
 * with that item and the view, so sharing one instance across rows would edit one item.
 */
final class TransactionEditActivity$$Lambda$18 implements EditableItemLayout.OnEditorClickListener {
    private final TransactionEditActivity arg$1;
    private final TransactionEditActivity.SplitItem arg$2;

    private TransactionEditActivity$$Lambda$18(TransactionEditActivity transactionEditActivity, TransactionEditActivity.SplitItem splitItem) {
        this.arg$1 = transactionEditActivity;
        this.arg$2 = splitItem;
    }

    public static EditableItemLayout.OnEditorClickListener lambdaFactory$(TransactionEditActivity transactionEditActivity, TransactionEditActivity.SplitItem splitItem) {
        return new TransactionEditActivity$$Lambda$18(transactionEditActivity, splitItem);
    }

    @Override
    public void onEditorClick(View view) {
        this.arg$1.onSplitNoteClick(this.arg$2, view);
    }
}
