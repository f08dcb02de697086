/*
 * Click listener tied to one MessageFragment that forwards each click, with its view, to
 * onCloseClicked; the fragment sets it on its close button.
 */
package com.valtenia.cashorganizer.fragments;

import android.view.View;

final class MessageFragment$$Lambda$1 implements View.OnClickListener {
    private final MessageFragment fragment;

    private MessageFragment$$Lambda$1(MessageFragment fragment) {
        this.fragment = fragment;
    }

    public static View.OnClickListener create(MessageFragment fragment) {
        return new MessageFragment$$Lambda$1(fragment);
    }

    @Override
    public void onClick(View view) {
        this.fragment.onCloseClicked(view);
    }
}
