/*
 * Shows informational dialogs with AlertDialogWrapper. The message goes under a localized info or
 * error title or under a title the caller gives, as plain text or as Spanned text. Each method
 * builds and shows a new dialog with no buttons or callbacks, so the caller can't tell when it
 * closes.
 */
package com.valtenia.cashorganizer.infrastructure.helpers;

import android.content.Context;
import android.text.Spanned;

import com.afollestad.materialdialogs.AlertDialogWrapper;
import com.valtenia.cashorganizer.R;
import com.valtenia.cashorganizer.infrastructure.Localization;

public class UserResponseHelper {
    public static void showMessage(Context context, String message) {
        new AlertDialogWrapper.Builder(context)
                .setTitle(Localization.getString2(R.string.whole_info))
                .setMessage(message)
                .show();
    }

    public static void showTitledMessage(Context context, String title, String message) {
        new AlertDialogWrapper.Builder(context)
                .setTitle(title)
                .setMessage(message)
                .show();
    }

    /**
     * A Spanned message keeps styling spans that a plain String would lose.
     */
    public static void showSpannedMessage(Context context, String title, Spanned message) {
        new AlertDialogWrapper.Builder(context)
                .setTitle(title)
                .setMessage(message)
                .show();
    }

    public static void showErrorMessage(Context context, String message) {
        new AlertDialogWrapper.Builder(context)
                .setTitle(Localization.getString2(R.string.whole_error))
                .setMessage(message)
                .show();
    }
}
