/*
 * Shows a screen where the user enters an e-mail login to restore a forgotten password, and passes
 * the entered text to the host activity. onAttach requires the host to implement
 * OnForgotPasswordFragmentActionListener, and the restore button calls it with the login field's
 * text. The fragment saves no state of its own. The host reports problems back through showError.
 */
package com.valtenia.cashorganizer.fragments;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.valtenia.cashorganizer.R;
import com.valtenia.cashorganizer.infrastructure.Localization;
import com.valtenia.cashorganizer.infrastructure.utils.Strings;

public class UserForgotPasswordFragment extends Fragment {


    @Bind(R.id.login_txt_title)          TextView _txtTitle;
    @Bind(R.id.forgot_password_editLogin )  EditText _editLogin;
    @Bind(R.id.forgot_password_txt_error)   TextView _txtError;
    @Bind(R.id.forgot_password_btn_restore) Button   _btnRestore;

    /**
     * Interface implemented by the host activity so it can react to events triggered by user interaction
     * on this fragment
     */
    public interface OnForgotPasswordFragmentActionListener {
        /**
         * Gets the login field's text exactly as typed, with no checks, so it may be empty.
         */
        void onRestorePasswordRequested(String eMail);
    }

    //interface reference
    private OnForgotPasswordFragmentActionListener listener;

    public UserForgotPasswordFragment() {
    }

    public static UserForgotPasswordFragment newInstance() {
        return new UserForgotPasswordFragment();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_forgot_password, container, false);
        ButterKnife.bind(this, view);

        setLocalizedTexts();
        setupListeners();
        // The error line stays hidden until showError is given a non-empty message.
        _txtError.setVisibility(View.GONE);

        return view;
    }

    /**
     * Set all texts in this view to localized strings
     */
    private void setLocalizedTexts() {
        _txtTitle.setText(Localization.getString2(R.string.forgot_password_txt_header));
        _editLogin.setHint(Localization.getString2(R.string.login_txt_email_hint));
        _btnRestore.setText(Localization.getString2(R.string.forgot_password_btn_restore_title));
    }

    /**
     * Register listeners for buttons on this view
     */
    private void setupListeners() {
        _btnRestore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Null between onDetach and the next onAttach, so clicks in that window do
                // nothing.
                if(listener != null) {
                    listener.onRestorePasswordRequested(_editLogin.getText().toString());
                }
            }
        });
    }

    /**
     * Display an error message in this view
     * @param error  string to display
     */
    public void showError(String error) {
        // An empty message hides the line and keeps its earlier text, while a non-empty one
        // replaces the text and requests focus for the error view.
        _txtError.setVisibility(Strings.isEmpty(error) ? View.GONE : View.VISIBLE);
        if(Strings.isNotEmpty((CharSequence) error)) {
            _txtError.setText(error);
            _txtError.getParent().requestChildFocus(_txtError, _txtError);
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        try {
            // Fails at attach time with the host's name in the message if the host lacks the
            // interface, rather than later on a click.
            listener = (OnForgotPasswordFragmentActionListener) context;
        } catch (ClassCastException e) {
            throw new ClassCastException(context.toString() + " must implement OnForgotPasswordFragmentActionListener");
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Released so the detached activity is no longer referenced.
        listener = null;
    }
}
