/*
 * Bridges the EditableItemLayout editor-click interface to one method on the activity, so the
 * activity needs no listener interface of its own.
 */
package com.valtenia.cashorganizer.activity.transaction;

import android.view.View;

import com.valtenia.cashorganizer.controls.EditableItemLayout;

/**
 * Forwards an editor click to onCategoryClick on the held activity, passing the
 * clicked view through.
 */
final class TransactionEditActivity$$Lambda$7 implements EditableItemLayout.OnEditorClickListener {
    /**
     * Final reference set once in the constructor; the listener keeps this activity reachable for
     * as long as the listener itself is reachable.
     */
    private final TransactionEditActivity arg$1;

    private TransactionEditActivity$$Lambda$7(TransactionEditActivity transactionEditActivity) {
        this.arg$1 = transactionEditActivity;
    }

    /**
     * The constructor is private, so instances come only from here, and each call returns a
     * distinct listener.
     */
    public static EditableItemLayout.OnEditorClickListener lambdaFactory$(TransactionEditActivity transactionEditActivity) {
        return new TransactionEditActivity$$Lambda$7(transactionEditActivity);
    }

    @Override
    public void onEditorClick(View view) {
        this.arg$1.onCategoryClick(view);
    }
}
