package com.valtenia.cashorganizer.dialogs;

import android.support.v4.app.DialogFragment;
import android.view.ViewGroup;

/**
 * Base of the app's dialogs: the delay before a dialog closes after a pick, so the user sees the
 * selected row, and the full-screen window layout of the select dialogs.
 */
public class BaseDialogFragment extends DialogFragment {

    public static final int CLOSE_DELAY = 300;

    /**
     * Stretches the dialog's window over the whole screen. Called from onCreateView, before the
     * dialog is shown. The window's decor is made first, as making it sets a floating window back
     * to wrap content.
     */
    protected void setupDialogLayout() {
        getDialog().getWindow().getDecorView();
        getDialog().getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
    }
}
