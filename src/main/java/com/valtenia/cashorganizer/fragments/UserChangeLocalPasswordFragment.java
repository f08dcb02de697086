/*
 * Shows a screen where the user types a new local password for a login chosen in advance, and
 * hands that password to the host activity. onAttach requires the host to implement
 * OnChangePasswordFragmentActionListener, and the action button calls it with the password text.
 * The login lives in a field that setLogin may fill before any view exists. It is saved across
 * recreation and copied into the login field once the views are bound. The host controls the error
 * line through showError.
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

/**
 * Fragment used when user needs to change his local password
 */
public class UserChangeLocalPasswordFragment extends Fragment {

    @Bind(R.id.login_txt_title)          TextView _txtTitle;
    @Bind(R.id.forgot_password_editLogin)            EditText _editLogin;
    @Bind(R.id.change_local_password_txt_password)         EditText _editPassword;
    @Bind(R.id.change_local_password_txt_action)           Button   _btnAction;
    @Bind(R.id.forgot_password_txt_error)      TextView _txtError;

    /**
     * Bundle key that onSaveInstanceState writes login under and onCreateView reads it back from.
     */
    private static final String LOGIN_KEY = "LOGIN_KEY";


    /**
     * Login shown in _editLogin; it can arrive through setLogin before views exist or from the
     * saved bundle.
     */
    private String login;

    /**
     * Interface implemented by the host activity so that it can react to events triggered by user
     * interaction in this fragment
     */
    public interface OnChangePasswordFragmentActionListener {
        void onPasswordChangeRequested(String password);
    }
    //reference to interface
    private OnChangePasswordFragmentActionListener listener;


    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString(LOGIN_KEY, login);
    }

    public UserChangeLocalPasswordFragment() {
        // Required empty public constructor
    }

    public static UserChangeLocalPasswordFragment newInstance() {
        return new UserChangeLocalPasswordFragment();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_change_password, container, false);
        ButterKnife.bind(this, view);

        // With no saved bundle, login keeps whatever setLogin stored before the view was created.
        if(savedInstanceState != null) {
            login = savedInstanceState.getString(LOGIN_KEY);
        }

        setLocalizedHints();
        setupListeners();

        // The error line starts hidden until showError receives a non-empty message.
        _txtError.setVisibility(View.GONE);

        // Puts into the field a login set before the views existed or restored from the bundle.
        _editLogin.setText(login);

        return view;
    }

    /**
     * Set all texts in this view to localized strings
     */
    private void setLocalizedHints() {
        _txtTitle.setHint(Localization.getString2(R.string.change_local_password_txt_dlg_title));
        _editPassword.setHint(Localization.getString2(R.string.new_password_key));
        _btnAction.setText(Localization.getString2(R.string.change_local_password_btn_action_title));
    }

    /**
     * Setup listeners for buttons in this screen
     */
    private void setupListeners() {
        _btnAction.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener is null after onDetach, so a click at that point is ignored.
                if(listener != null) {
                    listener.onPasswordChangeRequested(_editPassword.getText().toString());
                }
            }
        });
    }

    /**
     * Show error message in UI
     * @param error  string to display
     */
    public void showError(String error) {
        // An empty message hides the line and leaves its previous text unchanged, while a
        // non-empty one replaces the text and requests focus for it.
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
            // If the host does not implement the interface, the cast fails here. The rethrown
            // exception puts the host's name in its message, so wrong wiring shows up at attach
            // time rather than on the first click.
            listener = (OnChangePasswordFragmentActionListener) context;
        } catch (ClassCastException e) {
            throw new ClassCastException(context.toString() + " must implement OnChangePasswordFragmentActionListener");
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Cleared so the fragment keeps no reference to the detached activity.
        listener = null;
    }

    public void setLogin(String login) {
        this.login = login;
        // Views are null before onCreateView; in that case only the field is stored, and
        // onCreateView copies it in later.
        if(_editLogin != null) {
            _editLogin.setText(login);
        }
    }
}
