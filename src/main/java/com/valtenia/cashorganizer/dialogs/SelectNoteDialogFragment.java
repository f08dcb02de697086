/*
 * Shows a frameless dialog where the user edits one note string and then confirms or cancels it. A
 * caller creates it through newInstance with a request code, a header title, the starting text and
 * optionally an extras bundle. onAttach picks the result listener: the target fragment if one is
 * set, otherwise the host activity. onCreateView inflates and binds the views, restores the
 * request code and extras after recreation, and fills in the starting text. OK sends the text, the
 * extras and the request code to the listener; Cancel and the back key send nothing, and each of
 * the three hides the soft keyboard before dismissing.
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

public class SelectNoteDialogFragment extends BaseDialogFragment {

    /**
     * Receives the confirmed text; requestCode lets one listener tell apart several dialogs it
     * opened.
     */
    public interface NoteSelectInteractionListener {
        void onResult(SelectResult result, int requestCode);
    }

    private String initialNote = "";
    private String title = "";
    /**
     * Returned with every result and kept across recreation under REQUEST_CODE_KEY.
     */
    private int requestCode;
    private NoteSelectInteractionListener interactionListener;
    /**
     * Optional caller data handed back inside the SelectResult; it stays null when the
     * three-argument factory is used.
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
    @Bind(R.id.editNote)
    EditText _editNote;
    @Bind(R.id.imgClear)
    ImageView _imgClear;

    /**
     * Fields are assigned directly on the new instance. setCancelable(false) stops the dialog from
     * being closed by an outside touch or the default back handling.
     */
    public static SelectNoteDialogFragment newInstance(int requestCode, String title, String note)
    {
        SelectNoteDialogFragment f = new SelectNoteDialogFragment();
        f.initialNote = note;
        f.title = title;
        f.requestCode = requestCode;

        f.setCancelable(false);
        return f;
    }

    /**
     * Same as the three-argument factory, but it also stores extras to return with the result.
     */
    public static SelectNoteDialogFragment newInstance(int requestCode, String title, String note, Bundle extras)
    {
        SelectNoteDialogFragment f = new SelectNoteDialogFragment();
        f.initialNote = note;
        f.title = title;
        f.requestCode = requestCode;
        f.resultExtras = extras;
        f.setCancelable(false);
        return f;
    }

    @Override
    public void onResume() {
        super.onResume();
        // The key listener is attached once the dialog exists, so back presses still reach
        // onDialogKey although the dialog is not cancelable.
        getDialog().setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                return onDialogKey(dialog, keyCode, event);
            }
        });
    }

    /**
     * Consumes only the back key, which closes the dialog without reporting a result; any other
     * key returns false and keeps its normal handling.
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
        // Only the request code and the extras are saved here; onCreateView reads them back.
        outState.putInt("REQUEST_CODE_KEY", requestCode);
        if (resultExtras != null)
            outState.putBundle("TAG_KEY", resultExtras);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setStyle only takes effect when it is called before the dialog is built, which is why it
        // runs in onCreate.
        int style = STYLE_NO_FRAME;
        int theme = 2131427694;
        setStyle(style, theme);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // A window feature must be requested before content is set, so this comes before any view
        // work.
        getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        View rootView = inflater.inflate(2130968726, null);

        // Fills the @Bind fields through the generated ViewBinder; every step below relies on
        // them.
        ButterKnife.bind(this, rootView);

        // savedInstanceState is non-null only when the fragment is being recreated; the extras are
        // restored only if they were saved.
        if (savedInstanceState != null)
        {
            requestCode = savedInstanceState.getInt("REQUEST_CODE_KEY");
            if (savedInstanceState.containsKey("TAG_KEY"))
                resultExtras = savedInstanceState.getBundle("TAG_KEY");
        }

        _editNote.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The clear icon is INVISIBLE, keeping its space, while the text is empty and
                // VISIBLE otherwise; typing "a" into an empty field shows it, and deleting that
                // "a" hides it again.
                _imgClear.setVisibility(Strings.isEmpty(s) ? View.INVISIBLE : View.VISIBLE);
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        _imgClear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                clearNote(v);
            }
        });
        setupButtons();
        // setText("") runs the watcher, so the icon starts hidden; append then adds the starting
        // text and shows the icon when that text is not empty.
        _editNote.setText("");
        _editNote.append(initialNote);
        // Focus is requested, the parent is told to focus this child, and focus is requested
        // again, so the note field holds focus when the dialog opens.
        _editNote.requestFocus();
        _editNote.getParent().requestChildFocus(_editNote,_editNote);
        _editNote.requestFocus();
        // ADJUST_RESIZE lets the window shrink when the keyboard opens instead of being covered by
        // it.
        getDialog().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        return rootView;
    }

    /**
     * Null text empties the field, and the watcher then hides the clear icon.
     */
    final void clearNote(View view) {
        _editNote.setText(null);
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);

        // With no target fragment the host activity must implement the listener; otherwise the
        // target fragment must. Either way a host that does not implement it makes attach fail
        // with a ClassCastException that names the host.
        if (getTargetFragment() == null)
            try {
                interactionListener = (NoteSelectInteractionListener) activity;
            } catch (ClassCastException e) {
                throw new ClassCastException(activity.toString() + " must implement OnSelectResultListener");
            }
        else
            try {
                interactionListener = (NoteSelectInteractionListener) getTargetFragment();
            } catch (ClassCastException e) {
                throw new ClassCastException(getTargetFragment().toString() + " must implement OnSelectResultListener");
            }

    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Cleared on detach; onOkClicked checks for null, so a detached dialog reports nothing.
        interactionListener = null;
    }

    private void setupButtons() {
        // An empty title falls back to a localized default header.
        _tvHeader.setText(Strings.isEmpty(title) ? Localization.getString2(2131297731) : title);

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

        // Removed with GONE so that it takes no space and only OK and Cancel are shown.
        _btnDelete.setVisibility(View.GONE);
    }

    final void onOkClicked(View v)
    {
        // Reports the field's text as it stands, even when it is empty, together with resultExtras
        // and requestCode; the dialog closes even when no listener is attached.
        if (interactionListener != null)
            interactionListener.onResult(SelectResult.ofString(null, _editNote.getText().toString(), resultExtras), requestCode);
        hideKeyboard();
        dismiss();
    }

    /**
     * Closes without notifying the listener.
     */
    final void onCancelClicked(View v)
    {
        hideKeyboard();
        dismiss();
    }

    private void hideKeyboard() {
        // Focus is taken off the field and its parent before KeyboardHelper hides the soft input
        // for that field.
        _editNote.clearFocus();
        _editNote.getParent().clearChildFocus(_editNote);
        KeyboardHelper.hideKeyboard(getActivity(), _editNote);
    }
}
