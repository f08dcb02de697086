/*
 * Shows a full-window dialog with a toolbar and two password fields, and reports either the
 * entered password or a cancellation to a listener, together with the caller's request code. The
 * listener is the target fragment when one is set and the host activity otherwise; it is dropped
 * on detach, so each callback checks it for null. The toolbar's done button accepts only when both
 * fields hold the same text. The back arrow and the hardware back key report failure. title and
 * requestCode survive recreation through the saved-state bundle.
 */
package com.valtenia.cashorganizer.dialogs;

import android.app.Activity;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.afollestad.materialdialogs.AlertDialogWrapper;
import com.valtenia.cashorganizer.R;
import com.valtenia.cashorganizer.infrastructure.Localization;
import com.valtenia.cashorganizer.infrastructure.helpers.KeyboardHelper;
import com.valtenia.cashorganizer.infrastructure.store.IconStore;
import com.valtenia.cashorganizer.models.SelectResult;

public class PasswordDialogFragment extends BaseDialogFragment {
    private String title;
    /**
     * Passed back unchanged with every result, on success and on failure alike.
     */
    private int requestCode;
    /**
     * Null before onAttach and after onDetach. All three places that report a result skip the call
     * when it is null.
     */
    private PasswordDialogInteractionListener listener;
    @Bind(R.id.toolbar)
    Toolbar _toolbar;
    @Bind(R.id.editPassword1)
    EditText _editPassword1;
    @Bind(R.id.editPassword2)
    EditText _editPassword2;

    /**
     * title and requestCode are plain fields, not arguments. Both are written in
     * onSaveInstanceState and read back in onCreate.
     */
    public static PasswordDialogFragment newInstance(int requestCode, String title) {
        PasswordDialogFragment fragment = new PasswordDialogFragment();
        fragment.title = title;
        fragment.requestCode = requestCode;
        fragment.setCancelable(true);
        return fragment;
    }

    @Override
    public void onSaveInstanceState(Bundle savedInstanceState) {
        super.onSaveInstanceState(savedInstanceState);
        // These keys must match the ones read in onCreate, or the values are lost after
        // recreation.
        savedInstanceState.putInt("REQUEST_CODE_KEY", requestCode);
        savedInstanceState.putString("TITLE_KEY", title);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setStyle has to run here, before the dialog is created, for the style and theme to take
        // effect.
        int style = STYLE_NO_FRAME;
        int theme = R.style.DialogTheme;
        setStyle(style, theme);

        // On a fresh start the fields keep the values that newInstance put in.
        if (savedInstanceState != null) {
            requestCode = savedInstanceState.getInt("REQUEST_CODE_KEY");
            title = savedInstanceState.getString("TITLE_KEY");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // A window feature must be requested before the inflated view becomes the dialog's
        // content, so the system title bar is removed here.
        getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        View dialogView = inflater.inflate(R.layout.dialog_get_password, null);
        // Fills the @Bind fields. Every line below that touches _toolbar or the edit fields
        // depends on this running first.
        ButterKnife.bind(this, dialogView);

        if (savedInstanceState != null) {
            requestCode = savedInstanceState.getInt("REQUEST_CODE_KEY");
        }

        // setupToolbar reads title, so it relies on onCreate having already restored it.
        setupToolbar();
        _editPassword1.setHint(Localization.getString2(R.string.password));
        _editPassword2.setHint(Localization.getString2(R.string.confirm_password));
        // Opens the soft keyboard on the first field so typing can start at once.
        KeyboardHelper.showDialogKeyboard(this, _editPassword1);

        return dialogView;
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);

        // A target fragment takes priority over the activity, even if the activity also implements
        // the interface.
        if (getTargetFragment() == null) {
            try {
                listener = (PasswordDialogInteractionListener) activity;
            } catch (ClassCastException e) {
                // Replaces the bare cast error with one that names the object lacking the
                // interface.
                throw new ClassCastException(activity.toString()
                        + " must implement PasswordDialogInteractionListener");
            }
        }
        else {
            try {
                listener = (PasswordDialogInteractionListener) getTargetFragment();
            } catch (ClassCastException e) {
                throw new ClassCastException(getTargetFragment().toString()
                        + " must implement PasswordDialogInteractionListener");
            }
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // After this, results can no longer reach a host that has detached.
        listener = null;
    }

    private void setupToolbar() {
        // The menu must be inflated before findItem can return password_done.
        _toolbar.inflateMenu(R.menu.menu_password);
        _toolbar.setTitle(title);
        final MenuItem item = _toolbar.getMenu().findItem(R.id.password_done);
        // The done item's action view is replaced by a button, so taps arrive through the button's
        // click listener rather than a menu-item listener. That listener passes the item along
        // only for its id.
        item.setActionView(R.layout.button_toolbar);
        Button btnSave = (Button) item.getActionView();
        btnSave.setText(Localization.getString2(R.string.common_done));
        btnSave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                handleMenuItem(item, view);
            }
        });

        // The back arrow acts as cancel.
        _toolbar.setNavigationIcon(IconStore.getBackIcon(getActivity()));
        _toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onCancelClicked(v);
            }
        });

        _toolbar.getMenu().findItem(R.id.password_done).setTitle(Localization.getString2(R.string.common_done));
    }

    private void handleMenuItem(MenuItem item, View actionView) {
        switch (item.getItemId()) {
            case R.id.password_done:
                // The raw texts are compared exactly. "abc" against "abd" shows the mismatch alert
                // and keeps the dialog open. Two empty fields count as equal and deliver an empty
                // string.
                if (!_editPassword1.getText().toString().equals(_editPassword2.getText().toString())) {
                    new AlertDialogWrapper.Builder(getActivity())
                            .setTitle(Localization.getString2(R.string.password_diff_title))
                            .setMessage(Localization.getString2(R.string.password_diff_message))
                            .setOnDismissListener(new DialogInterface.OnDismissListener() {
                                @Override
                                public void onDismiss(DialogInterface dialog) {
                                    // Once the alert closes, focus and the keyboard move to the
                                    // confirmation field so it can be retyped.
                                    _editPassword2.requestFocusFromTouch();
                                    KeyboardHelper.showKeyboard(getActivity(), _editPassword2);
                                }
                            })
                            .show();
                } else {
                    if (listener != null) {
                        // Success carries the first field's text; because both fields match,
                        // either field would give the same value.
                        listener.onResult(SelectResult.ofString(null, _editPassword1.getText().toString()), requestCode);
                    }
                    // The keyboard is hidden while the fields are still attached, before dismiss
                    // removes them.
                    clearFocusAndHideKeyboard();
                    dismiss();
                }
                break;
        }
    }

    /**
     * Reports a failure result for the request code, then closes the dialog the same way a
     * successful save does.
     */
    final void onCancelClicked(View v) {
        if (listener != null) {
            listener.onResult(SelectResult.ofFailure(null), requestCode);
        }
        clearFocusAndHideKeyboard();
        dismiss();
    }

    /**
     * Clears focus from both fields and asks the helper to hide the keyboard for each one, so the
     * keyboard closes whichever field held it.
     */
    private void clearFocusAndHideKeyboard() {
        _editPassword1.clearFocus();
        _editPassword1.getParent().clearChildFocus(_editPassword1);
        _editPassword2.clearFocus();
        KeyboardHelper.hideKeyboard(getActivity(), _editPassword1);
        _editPassword2.getParent().clearChildFocus(_editPassword2);
        KeyboardHelper.hideKeyboard(getActivity(), _editPassword2);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Intercepts the back key. It reports failure, dismisses, and returns true so the default
        // cancel handling does not also run.
        getDialog().setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface arg0, int keyCode, KeyEvent event) {
                if ((keyCode == android.view.KeyEvent.KEYCODE_BACK)) {
                    if (listener != null) {
                        listener.onResult(SelectResult.ofFailure(null), requestCode);
                    }
                    dismiss();
                    return true;
                } else
                    return false;
            }
        });
    }

    /**
     * Implemented by the target fragment or the host activity. The result is either a string
     * holding the password or a failure.
     */
    public interface PasswordDialogInteractionListener {
        void onResult(SelectResult result, int requestCode);
    }
}
