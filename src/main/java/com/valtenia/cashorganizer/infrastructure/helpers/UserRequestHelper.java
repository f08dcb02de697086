/*
 * Groups static dialog builders that ask the user for something and report the answer through
 * callbacks. Each show method builds and displays a dialog, then returns at once; the Action,
 * Action1 or Func passed in runs later from a button or cancel callback. DeleteHelper works
 * differently: create builds it, setOnDeleted may add a follow-up, and show runs the supplied task
 * when the user confirms. show then displays the task's failure message or runs onDeleted.
 */
package com.valtenia.cashorganizer.infrastructure.helpers;

import android.content.Context;
import android.content.DialogInterface;
import android.support.annotation.NonNull;
import android.text.InputType;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.afollestad.materialdialogs.AlertDialogWrapper;
import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.valtenia.cashorganizer.R;
import com.valtenia.cashorganizer.infrastructure.Localization;
import com.valtenia.cashorganizer.infrastructure.TaskResult;
import com.valtenia.cashorganizer.infrastructure.types.Action;
import com.valtenia.cashorganizer.infrastructure.types.Action1;
import com.valtenia.cashorganizer.infrastructure.types.Func;
import com.valtenia.cashorganizer.infrastructure.utils.Enviropment;
import com.valtenia.cashorganizer.infrastructure.utils.Strings;

/**
 * some useful tools to assist with asking some question or information from user
 */
public class UserRequestHelper {

    /**
     * asks user to register, reporting the user's choice to analytics
     */
    public static class RegisterRequestHelper {
        /**
         * Logs one analytics event when the dialog is shown and one for each way it ends, always
         * with the same first string. The positive button runs onRegister. The negative button
         * runs onRefuse if it is set and closes the dialog. Cancelling by back or by tapping
         * outside logs the same two strings as the negative button but runs no callback.
         */
        public static void showRegisterRequest(Context context,
                                               final Action onRegister,
                                               final Action onRefuse) {
            // Inflated with a null parent and attachToRoot false, so the view is not attached
            // until customView places it. Each literal backslash-n in the localized text becomes
            // the platform line separator.
            View view = ((LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE))
                    .inflate(2130968735, null, false);
            ((TextView) view.findViewById(2131755228))
                    .setText(Localization.getString2(2131297403).replace("\\n", Enviropment.getLineSeparator()));
            ((TextView) view.findViewById(2131755188)).setText(Localization.getString2(2131297406));
            AnalyticsHelper.logEvent("\u0417\u0430\u043f\u0440\u043e\u0441 \u0440\u0435\u0433\u0438\u0441\u0442\u0440\u0430\u0446\u0438\u0438 \u043f\u043e\u043b\u044c\u0437\u043e\u0432\u0430\u0442\u0435\u043b\u044f",
                    "\u041f\u043e\u043a\u0430\u0437 \u043e\u043a\u043d\u0430");
            // The false argument to customView means the custom view is not wrapped in a scroll
            // view.
            new MaterialDialog.Builder(context)
                    .customView(view, false)
                    .positiveText(Localization.getString2(2131297405))
                    .onPositive(new MaterialDialog.SingleButtonCallback() {
                        @Override
                        public void onClick(@NonNull MaterialDialog materialDialog, @NonNull DialogAction dialogAction) {
                            AnalyticsHelper.logEvent("\u0417\u0430\u043f\u0440\u043e\u0441 \u0440\u0435\u0433\u0438\u0441\u0442\u0440\u0430\u0446\u0438\u0438 \u043f\u043e\u043b\u044c\u0437\u043e\u0432\u0430\u0442\u0435\u043b\u044f",
                                    "\u041d\u0430\u0436\u0430\u043b\u0438 \u043a\u043d\u043e\u043f\u043a\u0443 \u0420\u0435\u0433\u0438\u0441\u0442\u0440\u0430\u0446\u0438\u044f");
                            // The dialog is closed only inside this check, after onRegister has
                            // run.
                            if (onRegister != null) {
                                onRegister.run();
                                materialDialog.dismiss();
                            }
                        }
                    })
                    .negativeText(Localization.getString2(2131297404))
                    .onNegative(new MaterialDialog.SingleButtonCallback() {
                        @Override
                        public void onClick(@NonNull MaterialDialog materialDialog, @NonNull DialogAction dialogAction) {
                            AnalyticsHelper.logEvent("\u0417\u0430\u043f\u0440\u043e\u0441 \u0440\u0435\u0433\u0438\u0441\u0442\u0440\u0430\u0446\u0438\u0438 \u043f\u043e\u043b\u044c\u0437\u043e\u0432\u0430\u0442\u0435\u043b\u044f",
                                    "\u041e\u0442\u043a\u0430\u0437 \u043e\u0442 \u0440\u0435\u0433\u0438\u0441\u0442\u0440\u0430\u0446\u0438\u0438");
                            // The negative button closes the dialog whether or not onRefuse is
                            // set.
                            if (onRefuse != null)
                                onRefuse.run();
                            materialDialog.dismiss();
                        }
                    })
                    .cancelListener(new DialogInterface.OnCancelListener() {
                        @Override
                        public void onCancel(DialogInterface dialogInterface) {
                            AnalyticsHelper.logEvent("\u0417\u0430\u043f\u0440\u043e\u0441 \u0440\u0435\u0433\u0438\u0441\u0442\u0440\u0430\u0446\u0438\u0438 \u043f\u043e\u043b\u044c\u0437\u043e\u0432\u0430\u0442\u0435\u043b\u044f",
                                    "\u041e\u0442\u043a\u0430\u0437 \u043e\u0442 \u0440\u0435\u0433\u0438\u0441\u0442\u0440\u0430\u0446\u0438\u0438");
                        }
                    }).show();
        }
    }

    /**
     * show user request to submit some text string ...
     */
    public static class TextRequestHelper {
        /**
         * Shows a text input of class TYPE_CLASS_TEXT, filled in with preText and showing hint.
         * Submitting passes the text to onResult after String.valueOf.
         */
        public static void showTextRequest(Context context,
                                        String title,
                                        String request,
                                        String hint,
                                        String preText,
                                        final Action1<String> onResult) {
            new MaterialDialog.Builder(context)
                    .title(title)
                    .content(request)
                    .positiveText(Localization.getString2(R.string.whole_submit))
                    .inputType(InputType.TYPE_CLASS_TEXT)
                    .input(hint, preText, new MaterialDialog.InputCallback() {
                        @Override
                        public void onInput(MaterialDialog materialDialog, CharSequence charSequence) {
                            if (onResult != null) {
                                onResult.accept(String.valueOf(charSequence));
                            }
                        }
                    })
                    .negativeText(Localization.getString2(R.string.whole_cancel))
                    .onNegative(new MaterialDialog.SingleButtonCallback() {
                        @Override
                        public void onClick(@NonNull MaterialDialog materialDialog, @NonNull DialogAction dialogAction) {
                            // Cancelling only closes the dialog, so onResult is not called.
                            materialDialog.dismiss();
                        }
                    }).show();
        }
    }

    /**
     * some useful dialogs for NO/YES answer
     */
    public static class ActionConfirmHelper {
        /**
         * The positive button, labelled prompt, runs onConfirm. The negative button always shows
         * the localized cancel label and only closes the dialog.
         */
        public static void showConfirm(Context context,
                                       String title,
                                       String request,
                                       String prompt,
                                       final Action onConfirm) {
            new MaterialDialog.Builder(context).title(title).content(request).positiveText(prompt)
                    .onPositive(new MaterialDialog.SingleButtonCallback() {
                @Override
                public void onClick(@NonNull MaterialDialog materialDialog, @NonNull DialogAction dialogAction) {
                    if (onConfirm != null) {
                        onConfirm.run();
                        materialDialog.dismiss();
                    }
                }
            }).negativeText(Localization.getString2(R.string.whole_cancel))
                    .onNegative(new MaterialDialog.SingleButtonCallback() {
                        @Override
                        public void onClick(@NonNull MaterialDialog materialDialog, @NonNull DialogAction dialogAction) {
                            materialDialog.dismiss();
                        }
                    }).show();
        }

        /**
         * Works the same as showConfirm, except that the caller gives the negative button label.
         */
        public static void showConfirmWithLabel(Context context,
                                                String title,
                                                String request,
                                                String prompt,
                                                String negativeLabel,
                                                final Action onConfirm) {
            new MaterialDialog.Builder(context).title(title).content(request).positiveText(prompt)
                    .onPositive(new MaterialDialog.SingleButtonCallback() {
                        @Override
                        public void onClick(@NonNull MaterialDialog materialDialog, @NonNull DialogAction dialogAction) {
                            if (onConfirm != null) {
                                onConfirm.run();
                                materialDialog.dismiss();
                            }
                        }
                    }).negativeText(negativeLabel)
                    .onNegative(new MaterialDialog.SingleButtonCallback() {
                        @Override
                        public void onClick(@NonNull MaterialDialog materialDialog, @NonNull DialogAction dialogAction) {
                            materialDialog.dismiss();
                        }
                    }).show();
        }

        /**
         * Works like showConfirm, but the negative button also runs onNegative, if it is set,
         * before closing. Dismissing by back or by tapping outside runs neither action.
         */
        public static void showConfirmWithCancel(Context context,
                                                String title,
                                                String request,
                                                String prompt,
                                                final Action onConfirm,
                                                final Action onNegative) {
            new MaterialDialog.Builder(context).title(title).content(request).positiveText(prompt)
                    .onPositive(new MaterialDialog.SingleButtonCallback() {
                        @Override
                        public void onClick(@NonNull MaterialDialog materialDialog, @NonNull DialogAction dialogAction) {
                            if (onConfirm != null) {
                                onConfirm.run();
                                materialDialog.dismiss();
                            }
                        }
                    }).negativeText(Localization.getString2(R.string.whole_cancel))
                    .onNegative(new MaterialDialog.SingleButtonCallback() {
                        @Override
                        public void onClick(@NonNull MaterialDialog materialDialog, @NonNull DialogAction dialogAction) {
                            if (onNegative != null)
                                onNegative.run();
                            materialDialog.dismiss();
                        }
                    }).show();
        }
    }

    public static class ActionSelectHelper {
        /**
         * Uses the positive and neutral buttons, not the negative one. Each runs its action if it
         * is set, then closes the dialog.
         */
        public static void showActionSelect(Context context,
                                        String title,
                                        String request,
                                        String yesLabel,
                                        final Action onYes,
                                        String noLabel,
                                        final Action onNo) {
            new MaterialDialog.Builder(context)
                    .title(title)
                    .content(request)
                    .positiveText(yesLabel)
                    .onPositive(new MaterialDialog.SingleButtonCallback() {
                        @Override
                        public void onClick(@NonNull MaterialDialog materialDialog, @NonNull DialogAction dialogAction) {
                            if (onYes != null)
                                onYes.run();
                            materialDialog.dismiss();
                        }
                    }).neutralText(noLabel)
                    .onNeutral(new MaterialDialog.SingleButtonCallback() {
                        @Override
                        public void onClick(@NonNull MaterialDialog materialDialog, @NonNull DialogAction dialogAction) {
                            if (onNo != null)
                                onNo.run();
                            materialDialog.dismiss();
                        }
                    }).show();
        }
    }

    /**
     * A confirm-then-delete dialog built in steps: create stores the context and task, and
     * setOnDeleted stores the follow-up.
     */
    public static class DeleteHelper {
        private Context context;
        /**
         * Runs only after the user presses yes. Its TaskResult decides between the failure dialog
         * and onDeleted.
         */
        private Func<TaskResult> taskSupplier;
        private Action onDeleted;
        /**
         * When this is empty, show falls back to a localized title.
         */
        private String title;
        /**
         * When this is empty, show falls back to the localized delete question.
         */
        private String message;

        /**
         * Instances come only from create.
         */
        private DeleteHelper() {}

        public static DeleteHelper create(Context ctx, Func<TaskResult> action) {
            DeleteHelper helper = new DeleteHelper();
            helper.context = ctx;
            helper.taskSupplier = action;
            return helper;
        }

        /**
         * Returns this so calls can be chained, as in create(ctx,
         * task).setOnDeleted(refresh).show().
         */
        public DeleteHelper setOnDeleted(Action onDeleted) {
            this.onDeleted = onDeleted;
            return this;
        }

        /**
         * The task runs synchronously in the yes handler, so a slow task holds the dialog's thread
         * until it returns. The no button has a null listener and only closes the dialog.
         */
        public void show() {
            new AlertDialogWrapper.Builder(context)
                    .setTitle(Strings.isEmpty(title) ? Localization.getString2(R.string.whole_error) : title)
                    .setMessage(Strings.isEmpty(message) ? Localization.getString2(R.string.delete_dialog_question) : message)
                    .setPositiveButton(Localization.getString2(R.string.delete_dialog_yes), new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialogInterface, int i) {
                            // compute must not return null, because the result is used right away.
                            TaskResult result = taskSupplier.compute();
                            // On failure, a second dialog shows result.getMessage(), and onDeleted
                            // is skipped.
                            if (result.isFailed()) {
                                new AlertDialogWrapper.Builder(context)
                                        .setTitle(Localization.getString2(R.string.delete_dialog_failed_title))
                                        .setMessage(result.getMessage())
                                        .show();
                                return;
                            }

                            if (onDeleted != null)
                                onDeleted.run();
                        }
                    }).setNegativeButton(Localization.getString2(R.string.delete_dialog_no), null)
                    .show();
        }
    }
}
