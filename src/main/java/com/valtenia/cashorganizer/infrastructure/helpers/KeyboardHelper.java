package com.valtenia.cashorganizer.infrastructure.helpers;

import android.app.Activity;
import android.content.Context;
import android.os.IBinder;
import android.support.v4.app.DialogFragment;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;

/**
 * provides some useful tools for working with keyboard
 */
public class KeyboardHelper {
    //hide keyboard related to the given view and to the Activity window
    public static void hideKeyboard(Activity activity, View view) {
        view.clearFocus();
        InputMethodManager imm = (InputMethodManager)activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        IBinder binder = activity.getWindow().getAttributes().token;
        imm.hideSoftInputFromWindow(binder, 0);
    }

    //hide any keyboard related for the current focused view in Activity
    public static void hideCurrentKeyboard(Activity activity) {
        View view = activity.getCurrentFocus();
        if (view != null) {
            view.clearFocus();
            InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    //show keyboard for the given view
    public static void showKeyboard(Context context, View view) {
        InputMethodManager imm = (InputMethodManager)context.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT);
    }

    //shows keyboard for given view inside Fragment Dialog
    public static void showDialogKeyboard(DialogFragment fragment, View view) {
        view.requestFocus();
        fragment.getDialog().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
    }
}
