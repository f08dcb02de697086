/*
 * Password reset form with a restore code and a new password typed twice. The login is not typed
 * here: the host supplies it through setLogin, and the fragment keeps it in a field that survives
 * recreation. On click, a mismatch between the two password entries shows a localized error.
 * Otherwise the stored login, the code and the new password go to the host activity, which must
 * implement OnRestorePasswordFragmentActionListener.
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

public class UserRestorePasswordFragment extends Fragment {

    private static final String LOGIN_KEY = "LOGIN_KEY";

    public static UserRestorePasswordFragment newInstance() {
        return new UserRestorePasswordFragment();
    }

    private OnRestorePasswordFragmentActionListener listener;

    /**
     * Null until setLogin runs or saved state restores it, and passed to the host as it is, even
     * when null.
     */
    private String login;

    public interface OnRestorePasswordFragmentActionListener {
        void onRestorePasswordRequested(String login, String restoreCode, String newPassword);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // No view holds the login, so it is kept across recreation through the bundle.
        outState.putString(LOGIN_KEY, login);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View viewRoot = inflater.inflate(2130968774, container, false);
        ButterKnife.bind(this, viewRoot);

        // On recreation the saved value replaces whatever the field held.
        if (savedInstanceState != null) {
            login = savedInstanceState.getString(LOGIN_KEY);
        }

        initLocalizedText();

        setupListeners();

        _txtError.setVisibility(View.GONE);

        return viewRoot;
    }

    private void initLocalizedText() {
        _txtTitle.setText(Localization.getString2(2131297000));
        _editCode.setHint(Localization.getString2(2131296761));
        _editPassword1.setHint(Localization.getString2(2131297085));
        _editPassword2.setHint(Localization.getString2(2131297155));
        _btnAction.setText(Localization.getString2(2131297470));
    }

    private void setupListeners() {
        _btnAction.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // On a mismatch the host is not called. Equal entries pass even when both are
                // empty.
                if (!_editPassword1.getText().toString().equals(_editPassword2.getText().toString())) {
                    showError(Localization.getString2(2131297004));
                    return;
                }
                if (listener != null) {
                    // The login comes from the field rather than from a view, so it is whatever
                    // setLogin or the saved state provided.
                    listener.onRestorePasswordRequested(login, _editCode.getText().toString(), _editPassword1.getText().toString());
                }
            }
        });
    }

    @Bind(R.id.txtTitle) TextView _txtTitle;
    @Bind(R.id.editCode) EditText _editCode;
    @Bind(R.id.editPassword1) EditText _editPassword1;
    @Bind(R.id.editPassword2) EditText _editPassword2;
    @Bind(R.id.btnAction) Button _btnAction;
    @Bind(R.id.txtError) TextView _txtError;

    /**
     * A non-empty message is shown and brought into view through the parent. An empty message
     * hides the label.
     */
    public void showError(String error) {
        _txtError.setVisibility(Strings.isEmpty(error) ? View.GONE : View.VISIBLE);
        if (Strings.isNotEmpty(error)) {
            _txtError.setText(error);
            _txtError.getParent().requestChildFocus(_txtError, _txtError);
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        try {
            // A host without the interface fails at attach time with a message naming it.
            listener = (OnRestorePasswordFragmentActionListener)context;
        }
        catch (ClassCastException e) {
            throw new ClassCastException(context.toString() + " must implement OnRestorePasswordFragmentActionListener");
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        listener = null;
    }

    /**
     * Only stores the value, so it can be called before the view exists; onSaveInstanceState
     * carries it across recreation.
     */
    public void setLogin(String login) {
        this.login = login;
    }
}
