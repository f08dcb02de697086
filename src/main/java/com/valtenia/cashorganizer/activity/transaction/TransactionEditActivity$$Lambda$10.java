/*
 * Bridges the EditableItemLayout editor-click interface to a single activity method, so the
 * activity needs no listener interface of its own.
 */
package com.valtenia.cashorganizer.activity.transaction;

import android.view.View;

import com.valtenia.cashorganizer.controls.EditableItemLayout;

/**
 * Forwards an editor click to onNumberClick on the held activity, passing the clicked view
 * through.
 */
final class TransactionEditActivity$$Lambda$10 implements EditableItemLayout.OnEditorClickListener {
    /**
     * Set once in the constructor and final, so the listener always targets the activity it was
     * built for and keeps that activity reachable while the listener itself is.
     */
    private final TransactionEditActivity arg$1;

    private TransactionEditActivity$$Lambda$10(TransactionEditActivity transactionEditActivity) {
        this.arg$1 = transactionEditActivity;
    }

    /**
     * Each call builds a distinct listener, even for the same activity.
     */
    public static EditableItemLayout.OnEditorClickListener lambdaFactory$(TransactionEditActivity transactionEditActivity) {
        return new TransactionEditActivity$$Lambda$10(transactionEditActivity);
    }

    @Override
    public void onEditorClick(View view) {
        this.arg$1.onNumberClick(view);
    }
}
