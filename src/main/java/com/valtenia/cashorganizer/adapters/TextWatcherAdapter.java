/*
 * Turns Android's three-callback TextWatcher into a single callback. On each text change it passes
 * the watched EditText and its full current text to a TextWatcherListener; the before and after
 * hooks do nothing.
 */
package com.valtenia.cashorganizer.adapters;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

public class TextWatcherAdapter implements TextWatcher {

    private final EditText editText;
    /**
     * Receives the EditText as well as the text, so one listener set on several fields can tell
     * which field changed.
     */
    private final TextWatcherListener listener;

    public TextWatcherAdapter(EditText editText, TextWatcherListener listener) {
        this.editText = editText;
        this.listener = listener;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Sends the whole current text rather than the changed range given by start, before and
        // count.
        listener.onTextValueChanged(editText, s.toString());
    }

    @Override
    public void afterTextChanged(Editable s) {
    }

    public interface TextWatcherListener {

        void onTextValueChanged(EditText editText, String value);
    }
}
