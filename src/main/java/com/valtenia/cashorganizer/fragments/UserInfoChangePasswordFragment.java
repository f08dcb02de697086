/*
 * Shows a form with the old password and a new password entered twice, and lets its owner read and
 * check what was typed. The fragment has no listener and saves no state. The owner reads
 * getOldPassword and getPassword1, and checks the two new fields with passwordsMatch or
 * getPasswordMismatchError; clearFields empties all three. Every method here except clearFields
 * needs onCreateView to have bound the views first.
 */
package com.valtenia.cashorganizer.fragments;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.valtenia.cashorganizer.R;
import com.valtenia.cashorganizer.infrastructure.Localization;

/**
 * Fragment presenting change user password screen
 */
public class UserInfoChangePasswordFragment extends Fragment {

    @Bind(R.id.user_info_change_password_txt_old_password_label) TextView  _txtOldPasswordLabel;
    @Bind(R.id.user_info_change_password_txt_password1_label)    TextView  _txtPassword1Label;
    @Bind(R.id.user_info_change_password_txt_password2_label)    TextView  _txtPassword2Label;

    @Bind(R.id.user_info_change_password_edit_old_password) EditText _editOldPassword;
    @Bind(R.id.user_info_change_password_edit_password1)    EditText _editPassword1;
    @Bind(R.id.user_info_change_password_edit_password2)    EditText _editPassword2;





    public static UserInfoChangePasswordFragment newInstance() {
        return new UserInfoChangePasswordFragment();
    }

    public UserInfoChangePasswordFragment() {}

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_change_user_password, container, false);
        ButterKnife.bind(this, view);

        //set all label texts to localized strings
        _txtOldPasswordLabel.setText(Localization.getString2(R.string.user_info_change_password_old_password));
        _txtPassword1Label.setText(Localization.getString2(R.string.new_password_key));
        _txtPassword2Label.setText(Localization.getString2(R.string.new_password_verify_key));

        return view;
    }

    public String getOldPassword() {
        return _editOldPassword.getText().toString();
    }

    /**
     * Reads only the first new-password field; whether the second one matches is checked
     * separately.
     */
    public String getPassword1() {
        return _editPassword1.getText().toString();
    }

    /**
     * Exact, case-sensitive text comparison; two empty fields count as a match.
     */
    public boolean passwordsMatch() {
        return _editPassword1.getText().toString().equals(_editPassword2.getText().toString());
    }

    /**
     * Check if passwords mismatch in this form and get proper error message if check fails
     * @return  null if password fields match, otherwise a localized error message
     */
    public String getPasswordMismatchError() {
       // Same test as passwordsMatch, returning a message instead. For example, "abc" against
       // "abd" gives the localized mismatch text, while equal texts give null.
       return (!_editPassword1.getText().toString().equals(_editPassword2.getText().toString())) ?
               Localization.getString2(R.string.error_password_mismatch) : null;
    }

    /**
     * Each field is null-checked, so a call before the view is created or after unbind simply does
     * nothing.
     */
    public void clearFields() {
        if(_editOldPassword != null) _editOldPassword.setText("");
        if(_editPassword1 != null)   _editPassword1.setText("");
        if(_editPassword2 != null)   _editPassword2.setText("");
    }
}
