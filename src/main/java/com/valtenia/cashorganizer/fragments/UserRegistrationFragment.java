/*
 * Registration form with a login, a password typed twice and one action button. On click the two
 * password entries are compared. A mismatch shows a localized error; otherwise the login and the
 * first password go to the host activity, which must implement
 * OnRegistrationFragmentActionListener. setLogin lets the host prefill the login once the views
 * are bound.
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

public class UserRegistrationFragment extends Fragment {

    public static UserRegistrationFragment newInstance() {
        return new UserRegistrationFragment();
    }

    /**
     * Set in onAttach and cleared in onDetach; the click handler skips the call while it is null.
     */
    private OnRegistrationFragmentActionListener listener;

    public interface OnRegistrationFragmentActionListener {
        void onRegisterRequested(String login, String password);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View viewRoot = inflater.inflate(2130968773, container, false);
        ButterKnife.bind(this, viewRoot);

        initLocalizedText();

        setupListeners();

        // The error label starts hidden each time the view is built.
        _txtError.setVisibility(View.GONE);

        return viewRoot;
    }

    private void initLocalizedText() {
        _txtTitle.setText(Localization.getString2(2131297410));
        _editLogin.setHint(Localization.getString2(2131296853));
        _editPassword1.setHint(Localization.getString2(2131297157));
        _editPassword2.setHint(Localization.getString2(2131297155));
        _btnAction.setText(Localization.getString2(2131296783));
    }

    private void setupListeners() {
        _btnAction.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The comparison is exact and case-sensitive, and two empty entries count as
                // equal. For example, "abc" against "ABC" shows the error, while "" against ""
                // passes on to the host.
                if (!_editPassword1.getText().toString().equals(_editPassword2.getText().toString())) {
                    showError(Localization.getString2(2131297004));
                    return;
                }

                if (listener != null) {
                    listener.onRegisterRequested(_editLogin.getText().toString(), _editPassword1.getText().toString());
                }
            }
        });
    }

    @Bind(R.id.txtTitle) TextView _txtTitle;
    @Bind(R.id.editLogin) EditText _editLogin;
    @Bind(R.id.editPassword1) EditText _editPassword1;
    @Bind(R.id.editPassword2) EditText _editPassword2;
    @Bind(R.id.btnAction) Button _btnAction;
    @Bind(R.id.txtError) TextView _txtError;

    /**
     * A non-empty message is shown, and focus is requested through the parent so a scrolling
     * container can bring the label into view. An empty message hides the label.
     */
    public void showError(String error) {
        _txtError.setVisibility(Strings.isEmpty(error) ? View.GONE : View.VISIBLE);
        if (Strings.isNotEmpty(error)) {
            _txtError.setText(error);
            _txtError.getParent().requestChildFocus(_txtError, _txtError);
        }
    }

    /**
     * Does nothing before onCreateView or after unbind, because the field is null then, and the
     * text is not kept for later.
     */
    public void setLogin(String login) {
        if (_editLogin != null) {
            _editLogin.setText(login);
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        try {
            // A host without the interface fails at attach time with a ClassCastException naming
            // it.
            listener = (OnRegistrationFragmentActionListener)context;
        }
        catch (ClassCastException e) {
            throw new ClassCastException(context.toString() + " must implement OnRegistrationFragmentActionListener");
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        listener = null;
    }
}
