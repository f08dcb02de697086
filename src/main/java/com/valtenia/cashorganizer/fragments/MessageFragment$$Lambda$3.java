/*
 * Click listener tied to one MessageFragment that forwards each click, with its view, to
 * onAction2Clicked; the fragment sets it on its second action button.
 */
package com.valtenia.cashorganizer.fragments;

import android.view.View;

final class MessageFragment$$Lambda$3 implements View.OnClickListener {
    private final MessageFragment fragment;

    private MessageFragment$$Lambda$3(MessageFragment fragment) {
        this.fragment = fragment;
    }

    public static View.OnClickListener create(MessageFragment fragment) {
        return new MessageFragment$$Lambda$3(fragment);
    }

    @Override
    public void onClick(View view) {
        this.fragment.onAction2Clicked(view);
    }
}
