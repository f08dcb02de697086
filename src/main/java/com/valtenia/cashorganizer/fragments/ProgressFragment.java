/*
 * Shows a progress message with a localized cancel button and passes cancel presses back to the
 * host activity. newInstance puts the message and request key into the arguments, and onCreate
 * reads them back. onCreateView fills in the text and wires the button to call onActionClicked
 * with the key. onAttach takes the activity as the listener and onDetach drops it, so clicks after
 * detaching do nothing.
 */
package com.valtenia.cashorganizer.fragments;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.valtenia.cashorganizer.R;
import com.valtenia.cashorganizer.infrastructure.Localization;

public class ProgressFragment extends Fragment {

    private OnProgressInteractionListener listener;
    private String message;
    private int requestKey;

    public interface OnProgressInteractionListener {
        void onActionClicked(int requestKey);
    }

    public ProgressFragment() {
        // Required empty public constructor
    }

    /**
     * The request key comes back unchanged in onActionClicked, so the host can tell which pending
     * request the cancel belongs to.
     */
    public static ProgressFragment newInstance(int requestKey, String message) {
        ProgressFragment fragment = new ProgressFragment();
        Bundle args = new Bundle();
        args.putString("MESSAGE_PARAM", message);
        args.putInt("KEY_PARAM", requestKey);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            message = getArguments().getString("MESSAGE_PARAM");
            requestKey = getArguments().getInt("KEY_PARAM");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View result = inflater.inflate(R.layout.fragment_progress, container, false);

        ((TextView)result.findViewById(R.id.text_message)).setText(message);

        ((Button)result.findViewById(R.id.btn_cancel)).setText(Localization.getString2(R.string.wait_fragment_cancel_text));
        result.findViewById(R.id.btn_cancel).setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View v) {
                // listener is null once onDetach has run, so this check stops a late click from
                // failing.
                if (listener != null) {
                    listener.onActionClicked(requestKey);
                }
            }
        });

        return result;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        try {
            // Attaching to an activity that does not implement OnProgressInteractionListener
            // throws ClassCastException.
            listener = (OnProgressInteractionListener) context;
        } catch (ClassCastException e) {
            throw new ClassCastException(context.toString()
                    + " must implement OnProgressInteractionListener");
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
        // Only the key goes into saved state. The message is still restored from the arguments in
        // onCreate.
        outState.putInt("KEY_PARAM", requestKey);
    }
}
