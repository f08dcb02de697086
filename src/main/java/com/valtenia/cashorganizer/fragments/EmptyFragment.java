package com.valtenia.cashorganizer.fragments;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.valtenia.cashorganizer.R;

/**
 * A simple {@link Fragment} subclass.
 * Use the {@link EmptyFragment#newInstance} factory method to
 * create an instance of this fragment.
 */
public class EmptyFragment extends Fragment {
    private static final String MESSAGE_PARAM = "MESSAGE_PARAM";

    private String message;

    /**
     * Use this factory method to create a new instance of
     * this fragment using the provided parameters.
     *
     * @return A new instance of fragment EmptyFragment.
     */
    public static EmptyFragment newInstance(String message) {
        EmptyFragment fragment = new EmptyFragment();
        fragment.setArguments(createArguments(message));

        return fragment;
    }

    /**
     * Usable on its own for hosts that build the fragment from a Bundle. Besides the message, it
     * tags the arguments with "EMPTY_TYPE" under TabHostPageFragment.typeArgsKey.
     */
    public static Bundle createArguments(String message){
        Bundle args = new Bundle();
        args.putString(MESSAGE_PARAM, message);

        args.putString(TabHostPageFragment.typeArgsKey, "EMPTY_TYPE");

        return args;
    }

    public EmptyFragment() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments the message stays null, and the text view shows empty text.
        if (getArguments() != null) {
            message = getArguments().getString(MESSAGE_PARAM);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_empty, container, false);
        ((TextView)rootView.findViewById(R.id.txt)).setText(message);
        return rootView;
    }
}
