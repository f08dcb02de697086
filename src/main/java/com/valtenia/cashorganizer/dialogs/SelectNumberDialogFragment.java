/*
 * Shows a frameless dialog in which the user edits one number string and then confirms or cancels
 * it. newInstance takes a request code, a header title and the starting text. onAttach takes the
 * result listener from the target fragment if one is set, otherwise from the host activity.
 * onCreateView binds the views, restores the request code and any extras after recreation, and
 * fills in the starting text. OK hands the raw text, unparsed, to the listener with the request
 * code; Cancel and back just close, and all three hide the keyboard first.
 */
package com.valtenia.cashorganizer.dialogs;

import android.app.Activity;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.valtenia.cashorganizer.R;
import com.valtenia.cashorganizer.infrastructure.Localization;
import com.valtenia.cashorganizer.infrastructure.helpers.KeyboardHelper;
import com.valtenia.cashorganizer.infrastructure.utils.Strings;
import com.valtenia.cashorganizer.models.SelectResult;

public class SelectNumberDialogFragment extends BaseDialogFragment {

    /**
     * Receives the confirmed text as a string, together with the request code that was passed to
     * newInstance.
     */
    public interface NumberSelectInteractionListener {
        void onNumberSelected(SelectResult result, int requestCode);
    }

    private String initialNumber = "";
    private String title = "";
    /**
     * Returned with each result and saved under REQUEST_CODE_KEY across recreation.
     */
    private int requestCode;
    private NumberSelectInteractionListener interactionListener;
    /**
     * Only ever set when restored from a saved state; this class's single factory never assigns
     * it.
     */
    private Bundle resultExtras;

    @Bind(R.id.btnOk)
    TextView _btnOk;
    @Bind(R.id.btnCancel)
    TextView _btnCancel;
    @Bind(R.id.btnDelete)
    TextView _btnDelete;
    @Bind(R.id.tvStringEntryHeader)
    TextView _tvHeader;
    @Bind(R.id.editNumber)
    EditText _editNumber;
    @Bind(R.id.imgClear)
    ImageView _imgClear;

    /**
     * Fields are assigned on the new instance; setCancelable(false) blocks closing by an outside
     * touch or by default back handling.
     */
    public static SelectNumberDialogFragment newInstance(int requestCode, String title, String number)
    {
        SelectNumberDialogFragment f = new SelectNumberDialogFragment();
        f.initialNumber = number;
        f.title = title;
        f.requestCode = requestCode;

        f.setCancelable(false);
        return f;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Attached once the dialog exists, so back presses are handled by onDialogKey even though
        // the dialog is not cancelable.
        getDialog().setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                return onDialogKey(dialog, keyCode, event);
            }
        });
    }

    /**
     * The back key is consumed and closes the dialog without a result; other keys return false and
     * are handled normally.
     */
    private boolean onDialogKey(DialogInterface dialog, int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            hideKeyboard();
            dismiss();
            return true;
        }
        return false;
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Only the request code and the extras are kept; onCreateView restores them.
        outState.putInt("REQUEST_CODE_KEY", requestCode);
        if (resultExtras != null)
            outState.putBundle("TAG_KEY", resultExtras);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs in onCreate because setStyle must be called before the dialog is created.
        int style = STYLE_NO_FRAME;
        int theme = 2131427694;
        setStyle(style, theme);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The no-title feature must be requested before any content is added to the window.
        getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        View rootView = inflater.inflate(2130968727, null);

        // Fills the @Bind fields; the code below needs them to be set.
        ButterKnife.bind(this, rootView);

        // Only a recreated fragment has saved state; extras are read back only if a bundle was
        // stored.
        if (savedInstanceState != null)
        {
            requestCode = savedInstanceState.getInt("REQUEST_CODE_KEY");
            if (savedInstanceState.containsKey("TAG_KEY"))
                resultExtras = savedInstanceState.getBundle("TAG_KEY");
        }

        _editNumber.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Clear icon is INVISIBLE while the text is empty and VISIBLE otherwise; entering
                // "5" shows it, and erasing that "5" hides it.
                _imgClear.setVisibility(Strings.isEmpty(s) ? View.INVISIBLE : View.VISIBLE);
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        _imgClear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                clearNumber(v);
            }
        });
        setupButtons();
        // setText("") fires the watcher so the icon starts hidden; append adds the starting text
        // and shows the icon when that text is not empty.
        _editNumber.setText("");
        _editNumber.append(initialNumber);
        // Focus is requested, passed through the parent, and requested again so the number field
        // has focus when the dialog opens.
        _editNumber.requestFocus();
        _editNumber.getParent().requestChildFocus(_editNumber,_editNumber);
        _editNumber.requestFocus();
        // With ADJUST_RESIZE the window shrinks for the soft keyboard instead of being hidden
        // behind it.
        getDialog().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        return rootView;
    }

    /**
     * Null empties the field; the watcher reacts by hiding the clear icon.
     */
    final void clearNumber(View view) {
        _editNumber.setText(null);
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);

        // The listener comes from the host activity when there is no target fragment, otherwise
        // from the target fragment; a host that does not implement NumberSelectInteractionListener
        // causes a ClassCastException naming that host.
        if (getTargetFragment() == null)
            try {
                interactionListener = (NumberSelectInteractionListener) activity;
            } catch (ClassCastException e) {
                throw new ClassCastException(activity.toString() + " must implement OnSelectResultListener");
            }
        else
            try {
                interactionListener = (NumberSelectInteractionListener) getTargetFragment();
            } catch (ClassCastException e) {
                throw new ClassCastException(getTargetFragment().toString() + " must implement OnSelectResultListener");
            }

    }

    @Override
    public void onDetach() {
        super.onDetach();
        // After detach the listener is null, and onOkClicked then skips reporting.
        interactionListener = null;
    }

    private void setupButtons() {
        // An empty title falls back to a localized default header.
        _tvHeader.setText(Strings.isEmpty(title) ? Localization.getString2(2131297732) : title);

        _btnOk.setText(Localization.getString2(2131296897));
        _btnOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onOkClicked(v);
            }
        });

        _btnCancel.setText(Localization.getString2(2131296888));
        _btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onCancelClicked(v);
            }
        });

        // Hidden with GONE, taking no space, so only OK and Cancel are offered.
        _btnDelete.setVisibility(View.GONE);
    }

    final void onOkClicked(View v)
    {
        // The text goes out exactly as typed, possibly empty, with resultExtras and requestCode;
        // the dialog still closes when no listener is attached.
        if (interactionListener != null)
            interactionListener.onNumberSelected(SelectResult.ofString(null, _editNumber.getText().toString(), resultExtras), requestCode);
        hideKeyboard();
        dismiss();
    }

    /**
     * Closes without calling the listener.
     */
    final void onCancelClicked(View v)
    {
        hideKeyboard();
        dismiss();
    }

    private void hideKeyboard() {
        // Focus is cleared from the field and its parent before KeyboardHelper hides the soft
        // input for that field.
        _editNumber.clearFocus();
        _editNumber.getParent().clearChildFocus(_editNumber);
        KeyboardHelper.hideKeyboard(getActivity(), _editNumber);
    }
}
