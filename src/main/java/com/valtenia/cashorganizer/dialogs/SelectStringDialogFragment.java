/*
 * Shows a full-screen dialog with a toolbar and one text field, filled with a given text and hint,
 * and hands the typed string back along with a request code. newInstance sets the fields, which
 * are written to saved state and read back on recreation. onAttach chooses the listener, and
 * onCreateView binds the views and builds the toolbar. The done button reports the result, then
 * hides the keyboard and dismisses the dialog. The close icon dismisses without reporting
 * anything.
 */
package com.valtenia.cashorganizer.dialogs;

import android.app.Activity;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.valtenia.cashorganizer.R;
import com.valtenia.cashorganizer.infrastructure.Localization;
import com.valtenia.cashorganizer.infrastructure.helpers.KeyboardHelper;
import com.valtenia.cashorganizer.infrastructure.store.IconStore;
import com.valtenia.cashorganizer.models.SelectResult;

public class SelectStringDialogFragment extends BaseDialogFragment {
    @Bind(R.id._toolbar) Toolbar _toolbar;
    @Bind(R.id._edit_text) EditText _editText;

    private StringSelectInteractionListener listener;

    private String title;
    private String hint;
    private String text;
    private int requestCode;

    /**
     * Values are assigned to plain fields rather than fragment arguments, so after recreation they
     * come back only through onSaveInstanceState and onCreate.
     */
    public static SelectStringDialogFragment newInstance(int requestCode, String title, String hint, String text) {
        SelectStringDialogFragment fragment = new SelectStringDialogFragment();
        fragment.text = text;
        fragment.title = title;
        fragment.hint = hint;
        fragment.requestCode = requestCode;
        fragment.setCancelable(true);

        return fragment;
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);

        // The request code, title, hint and text are written to saved state. The request code is
        // read back in both onCreate and onCreateView.
        outState.putInt("REQUEST_CODE_KEY", requestCode);
        outState.putString("TITLE_KEY", title);
        outState.putString("HINT_KEY", hint);
        outState.putString("TEXT_KEY", text);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // STYLE_NO_FRAME combined with the full-screen theme makes the dialog cover the whole
        // screen without a frame.
        setStyle(STYLE_NO_FRAME, R.style.AppTheme_FullscreenDialog);

        if (savedInstanceState != null) {
            requestCode = savedInstanceState.getInt("REQUEST_CODE_KEY");
            title = savedInstanceState.getString("TITLE_KEY");
            hint = savedInstanceState.getString("HINT_KEY");
            text = savedInstanceState.getString("TEXT_KEY");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The window title is removed because the toolbar shows the title. requestFeature must run
        // before the dialog's content view is set.
        getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);

        // The layout is inflated with a null parent, so the root's layout params are not resolved
        // against a container.
        final View view = inflater.inflate(R.layout.dialog_string_select, null);
        ButterKnife.bind(this, view);

        if (savedInstanceState != null) {
            requestCode = savedInstanceState.getInt("REQUEST_CODE_KEY");
        }

        setupToolbar();

        // A null text or hint leaves the field or its hint empty.
        _editText.setText(text);
        _editText.setHint(hint);

        // The keyboard opens at once so the user can type without tapping the field first.
        KeyboardHelper.showDialogKeyboard(this, _editText);

        return view;
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);

        // The result goes to the target fragment if one is set, otherwise to the host activity
        if (getTargetFragment() == null) {
            // A host that does not implement the interface fails here with a message naming it,
            // instead of failing later when a result is delivered.
            try {
                listener = (StringSelectInteractionListener) activity;
            } catch (ClassCastException e) {
                throw new ClassCastException(activity.toString() + " must implement StringSelectInteractionListener");
            }
        } else {
            try {
                listener = (StringSelectInteractionListener) getTargetFragment();
            } catch (ClassCastException e) {
                throw new ClassCastException(getTargetFragment().toString() + " must implement StringSelectInteractionListener");
            }
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();

        // The listener is cleared so a detached dialog keeps no reference to its host.
        // handleMenuItemClick checks for null before it reports.
        listener = null;
    }

    private void setupToolbar() {
        _toolbar.inflateMenu(R.menu.menu_dialog_string_select);
        _toolbar.setTitle(title);

        final MenuItem item = _toolbar.getMenu().findItem(R.id.action_dialog_done);

        // The done item gets a custom button as its action view, so clicks arrive through the
        // button's listener and not the toolbar's menu callback. That listener forwards the item
        // to handleMenuItemClick.
        item.setActionView(R.layout.view_action_done);

        Button actionView = (Button) item.getActionView();
        actionView.setText(Localization.getString2(R.string.button_done));
        actionView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                handleMenuItemClick(item, v);
            }
        });

        _toolbar.setNavigationIcon(IconStore.getCloseIcon(getActivity()));
        _toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                handleNavigationClick(v);
            }
        });


        // The menu item's own title is set to the same localized text as the button label.
        _toolbar.getMenu().findItem(R.id.action_dialog_done).setTitle(Localization.getString2(R.string.button_done));
    }

    final void handleNavigationClick(View v) {
        clearFocusAndHideKeyboard();

        dismiss();
    }

    private void clearFocusAndHideKeyboard() {
        _editText.clearFocus();
        // The parent is also told to drop the field as its focused child, in addition to the field
        // clearing its own focus.
        _editText.getParent().clearChildFocus(_editText);

        KeyboardHelper.hideKeyboard(getActivity(), _editText);
    }

    final void handleMenuItemClick(MenuItem item, View v) {
        // Only the done item is handled, and any other id does nothing.
        switch (item.getItemId()) {
            case R.id.action_dialog_done:
                if (listener != null) {
                    // The result has a null first value and the current field contents. For
                    // example, typing Rent reports ofString(null, "Rent") with the request code
                    // passed to newInstance.
                    listener.onResult(SelectResult.ofString(null, _editText.getText().toString()), requestCode);
                }

                // The result is delivered before dismiss, while the view and listener are still in
                // place.
                clearFocusAndHideKeyboard();
                dismiss();

                break;
        }
    }

    /**
     * Implemented by the target fragment or the host activity. requestCode lets one receiver tell
     * several of these dialogs apart.
     */
    public interface StringSelectInteractionListener {
        void onResult(SelectResult args, int requestCode);
    }
}
