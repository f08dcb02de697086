/*
 * Shows one message in one of two modes chosen by its arguments: a plain message with a close
 * button, or a prompt with two named action buttons. onCreate reads the arguments, onCreateView
 * fills the views, and button clicks report the message key, plus the chosen action key, to the
 * context. onAttach requires that context to implement OnMessageInteractionListener. The listener
 * is dropped on detach, so clicks after that are ignored.
 */
package com.valtenia.cashorganizer.fragments;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.valtenia.cashorganizer.R;
import com.valtenia.cashorganizer.infrastructure.Localization;

public class MessageFragment extends Fragment {

    /**
     * Callbacks to the context; key identifies which message the event belongs to, and action is
     * the key of the pressed action button.
     */
    public interface OnMessageInteractionListener {
        void onMessageClosed(int key);
        void onMessageAction(int key, String action);
    }

    @Bind(R.id.message_txt) TextView _txtMessage;
    @Bind(R.id.message_close_btn) Button _btnClose;
    @Bind(R.id.message_actions) LinearLayout _actionsPlaceholder;
    @Bind(R.id.message_action_1_btn) Button _btnAction1;
    @Bind(R.id.message_action_2_btn) Button _btnAction2;

    private String message;
    /**
     * Identifier passed back with every callback; it stays 0 when no arguments were given.
     */
    private int key;
    /**
     * True for a plain message with a close button; false selects the two action buttons.
     */
    private boolean isMessage;
    private String action1Key;
    private String action1Name;
    private String action2Key;
    private String action2Name;
    private OnMessageInteractionListener listener;

    public MessageFragment() {
        // Required empty public constructor
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            message = getArguments().getString("MESSAGE_PARAM");
            key = getArguments().getInt("KEY_PARAM");
            isMessage = getArguments().getBoolean("IS_MESSAGE_PARAM");
            // Action keys and names are read only in action mode, so in message mode they stay
            // null.
            if (!isMessage) {
                action1Key = getArguments().getString("ACTION_1_KEY_PARAM");
                action1Name = getArguments().getString("ACTION_1_NAME_PARAM");
                action2Key = getArguments().getString("ACTION_2_KEY_PARAM");
                action2Name = getArguments().getString("ACTION_2_NAME_PARAM");
            }
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_message, container, false);
        ButterKnife.bind(this, view);

        _txtMessage.setText(message);

        _btnClose.setText(Localization.getString2(R.string.close));
        // The close button shows only in message mode and the action row only in action mode;
        // click listeners are set on all three buttons either way.
        _btnClose.setVisibility(isMessage ? View.VISIBLE : View.GONE);
        _btnClose.setOnClickListener(MessageFragment$$Lambda$1.create(this));

        if (!isMessage) {
            _btnAction1.setText(action1Name);
            _btnAction2.setText(action2Name);
        }
        _actionsPlaceholder.setVisibility(isMessage ? View.GONE : View.VISIBLE);

        _btnAction1.setOnClickListener(MessageFragment$$Lambda$2.create(this));
        _btnAction2.setOnClickListener(MessageFragment$$Lambda$3.create(this));


        return view;
    }

    /**
     * Each handler forwards the event only while a listener is attached, since onDetach clears it.
     */
    final void onCloseClicked(View v) {
        if (listener != null)
            listener.onMessageClosed(key);
    }

    final void onAction1Clicked(View v) {
        if (listener != null)
            listener.onMessageAction(key, action1Key);
    }

    final void onAction2Clicked(View v) {
        if (listener != null)
            listener.onMessageAction(key, action2Key);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        try {
            // Fails early with a clearer ClassCastException that names the context when it does
            // not implement the callback interface.
            listener = (OnMessageInteractionListener) context;
        } catch (ClassCastException e) {
            throw new ClassCastException(context.toString()
                    + " must implement OnMessageInteractionListener");
        }
    }


    @Override
    public void onDetach() {
        super.onDetach();
        listener = null;
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Stores message and key under the same names used for the arguments.
        outState.putString("MESSAGE_PARAM", message);
        outState.putInt("KEY_PARAM", key);
    }
}
