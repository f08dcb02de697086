package com.valtenia.cashorganizer.fragments;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.valtenia.cashorganizer.R;
import com.valtenia.cashorganizer.infrastructure.Localization;
import com.valtenia.cashorganizer.infrastructure.helpers.KeyboardHelper;

/**
 * Fragment presenting change user data screen
 */
public class UserInfoChangeDataFragment extends Fragment {
    @Bind(R.id.user_info_change_data_txt_first_name_label)
    TextView  _txtFirstNameLabel;
    @Bind(R.id.user_info_change_data_txt_last_name_label) TextView  _txtLastNameLabel;
    @Bind(R.id.user_info_change_data_edit_first_name)      EditText _editFirstName;
    @Bind(R.id.user_info_change_data_edit_last_name)       EditText _editLastName;


    //member indicating if edit mode is enabled
    private boolean editMode;

    //member indicating whether user made any change on this form
    private boolean dirty;
    private boolean dirtyBeforeRestore;

    private static final String IS_EDIT_MODE_KEY = "IS_EDIT_MODE_KEY";
    private static final String IS_DIRTY_KEY = "IS_DIRTY_KEY";

    /**
     * Both flags are saved so edit mode and unsaved changes survive recreation.
     */
    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putBoolean(IS_EDIT_MODE_KEY, editMode);
        outState.putBoolean(IS_DIRTY_KEY, dirty);
    }

    public UserInfoChangeDataFragment() { }

    public static UserInfoChangeDataFragment newInstance() {
        return new UserInfoChangeDataFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_change_user_data, container, false);
        ButterKnife.bind(this, view);

        // Restored before updateEditState below, so the fields come back enabled or disabled as
        // they were.
        if(savedInstanceState != null) {
            editMode = savedInstanceState.getBoolean(IS_EDIT_MODE_KEY);
            dirty = savedInstanceState.getBoolean(IS_DIRTY_KEY);
        }

        //set all texts to localized strings
        _txtFirstNameLabel.setText(Localization.getString2(R.string.user_info_header_first_name));
        _txtLastNameLabel.setText(Localization.getString2(R.string.user_info_header_last_name));

        //setup text watchers for user input fields
        _editFirstName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) { }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Any text change marks the form dirty, including text set in code. setNames
                // clears the flag afterwards.
                dirty = true;
            }

            @Override
            public void afterTextChanged(Editable s) { }
        });
        _editLastName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) { }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                dirty = true;
            }

            @Override
            public void afterTextChanged(Editable s) { }
        });




        // Applies editMode to the fields. On first creation editMode is false, so both fields
        // start disabled.
        updateEditState();
        dirtyBeforeRestore = dirty;
        return view;
    }

    @Override
    public void onViewStateRestored(Bundle savedInstanceState) {
        super.onViewStateRestored(savedInstanceState);
        // Restored text fires the watchers, after a recreation or a return from the back stack, so
        // the flag as onCreateView left it is applied again afterwards.
        dirty = dirtyBeforeRestore;
    }

    //set enabled state of all fields
    private void updateEditState() {
        _editFirstName.setEnabled(editMode);
        _editLastName.setEnabled(editMode);
    }

    /**
     * Set edit mode
     * @param editMode  true = enable editing, false = disable editing
     */
    public void setEditMode(boolean editMode) {
        // Uses the fields without null checks, so call it only while the view is bound. Text
        // colour is set here only, not in updateEditState.
        this.editMode = editMode;
        _editFirstName.setTextColor(editMode ? getResources().getColor(R.color.color_text_dark) :
                getResources().getColor(R.color.color_edit_text_disabled));
        _editLastName.setTextColor(editMode ? getResources().getColor(R.color.color_text_dark) :
                getResources().getColor(R.color.color_edit_text_disabled));

        updateEditState();
    }

    /**
     * Set names for this user
     * @param firstName  first name to set
     * @param lastName   last name to set
     */
    public void setNames(String firstName, String lastName) {
        _editFirstName.setText(firstName);
        _editLastName.setText(lastName);

        // Must come after both setText calls. Those calls fire the watchers and set dirty, and
        // clearing it here keeps loaded names from counting as user changes.
        dirty = false;
    }

    public String getFirstName() {
        return _editFirstName.getText().toString();
    }

    public String getLastName() {
        return _editLastName.getText().toString();
    }

    /**
     * Check if user made any changes on this form
     */
    public boolean isDirty() {
        return dirty;
    }

    /**
     * Force focus on first name field
     */
    public void requestFirstNameFocus() {
        // The fields are disabled outside edit mode, so no focus or keyboard is requested then.
        if(editMode) {
            _editFirstName.requestFocus();
            _editFirstName.requestFocusFromTouch();
            // Posting shows the keyboard on a later pass of the message queue, after the focus
            // request is handled.
            _editFirstName.post(new Runnable() {
                @Override
                public void run() {
                    KeyboardHelper.showKeyboard(getActivity(), _editFirstName);
                }
            });
        }
    }
}
