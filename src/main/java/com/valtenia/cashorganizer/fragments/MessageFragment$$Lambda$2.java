/*
 * Click listener tied to one MessageFragment that forwards each click, with its view, to
 * onAction1Clicked; the fragment sets it on its first action button.
 */
package com.valtenia.cashorganizer.fragments;

import android.view.View;

final class MessageFragment$$Lambda$2 implements View.OnClickListener {
    private final MessageFragment fragment;

    private MessageFragment$$Lambda$2(MessageFragment fragment) {
        this.fragment = fragment;
    }

    public static View.OnClickListener create(MessageFragment fragment) {
        return new MessageFragment$$Lambda$2(fragment);
    }

    @Override
    public void onClick(View view) {
        this.fragment.onAction1Clicked(view);
    }
}
