/*
 * Implements IRequest by building each dialog fragment through its static factory and showing it
 * on a fragment manager under a fixed tag. Activity-hosted dialogs use the activity's support
 * fragment manager. The fragment-hosted item dialog also sets the fragment as its target and shows
 * on that fragment's own manager. The two date pickers build a third-party DatePickerDialog from a
 * Calendar set to the given time and show it on the platform fragment manager. They return the
 * chosen date in milliseconds through the Action1 callback instead of a request code.
 */
package com.valtenia.cashorganizer.infrastructure.request;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;

import com.valtenia.cashorganizer.dialogs.SelectAccountTypeDialogFragment;
import com.valtenia.cashorganizer.dialogs.SelectContactDialogFragment;
import com.valtenia.cashorganizer.dialogs.SelectCurrencyDialogFragment;
import com.valtenia.cashorganizer.dialogs.SelectDateEndDialogFragment;
import com.valtenia.cashorganizer.dialogs.SelectDateRangeDialogFragment;
import com.valtenia.cashorganizer.dialogs.SelectGoalTypeDialogFragment;
import com.valtenia.cashorganizer.dialogs.SelectItemDialogFragment;
import com.valtenia.cashorganizer.dialogs.SelectMainCurrencyDialogFragment;
import com.valtenia.cashorganizer.dialogs.SelectNoteDialogFragment;
import com.valtenia.cashorganizer.dialogs.SelectNumberDialogFragment;
import com.valtenia.cashorganizer.dialogs.SelectPayeeDialogFragment;
import com.valtenia.cashorganizer.dialogs.SelectStringDialogFragment;
import com.valtenia.cashorganizer.dialogs.SelectTagDialogFragment;
import com.valtenia.cashorganizer.infrastructure.types.Action1;
import com.valtenia.cashorganizer.infrastructure.utils.DateUtils;
import com.wdullaer.materialdatetimepicker.date.DatePickerDialog;

import java.util.Calendar;
import java.util.List;

/**
 * Holds no fields, so one instance can be shared by all callers.
 */
public class Request implements IRequest {
    @Override
    public void showTagDialog(FragmentActivity fa, int requestCode, int createTagRequestCode, List<Integer> selectedTagIds) {
        SelectTagDialogFragment f = SelectTagDialogFragment.newInstance(requestCode, createTagRequestCode, selectedTagIds);
        // The tag is the name the fragment manager files the dialog under; each method uses its
        // own tag, except the pairs of note, item and payee methods, which share one.
        f.show(fa.getSupportFragmentManager(), "SELECT_TAG_DIALOG");
    }

    @Override
    public void showStringDialog(FragmentActivity fa, int requestCode, String dlgTitle, String defaultValue, String value) {
        SelectStringDialogFragment f = SelectStringDialogFragment.newInstance(requestCode, dlgTitle, defaultValue, value);
        f.show(fa.getSupportFragmentManager(), "SELECT_STRING_DIALOG");

    }

    @Override
    public void showNoteDialog(FragmentActivity fa, int requestCode, String memo, String dialogTitle) {
        SelectNoteDialogFragment f = SelectNoteDialogFragment.newInstance(requestCode, memo, dialogTitle);
        f.show(fa.getSupportFragmentManager(), "SELECT_NOTE_DIALOG");
    }

    @Override
    public void showNoteDialogWithArgs(FragmentActivity fa, int requestCode, String memo, String dialogTitle, Bundle args) {
        SelectNoteDialogFragment f = SelectNoteDialogFragment.newInstance(requestCode, memo, dialogTitle, args);
        // Shares the tag of showNoteDialog; only the extra Bundle handed to the factory differs.
        f.show(fa.getSupportFragmentManager(), "SELECT_NOTE_DIALOG");
    }

    @Override
    public void showNumberDialog(FragmentActivity fa, int requestCode, String title, String defaultValue) {
        SelectNumberDialogFragment f = SelectNumberDialogFragment.newInstance(requestCode, title, defaultValue);
        f.show(fa.getSupportFragmentManager(), "SELECT_NUMBER_DIALOG");
    }

    @Override
    public void showItemDialogWithValue(FragmentActivity fa, int requestCode, String tableName, String dialogTitle, Object selectId) {
        // Uses the Object-taking newInstance factory, while showItemDialog uses newInstanceWithId
        // with an Integer.
        SelectItemDialogFragment f = SelectItemDialogFragment.newInstance(requestCode, tableName, dialogTitle, selectId);
        f.show(fa.getSupportFragmentManager(), "SELECT_ITEM_DIALOG");
    }

    @Override
    public void showItemDialog(FragmentActivity fa, int requestCode, String tableName, String dialogTitle, Integer selectItemId) {
        SelectItemDialogFragment f = SelectItemDialogFragment.newInstanceWithId(requestCode, tableName, dialogTitle, selectItemId);
        f.show(fa.getSupportFragmentManager(), "SELECT_ITEM_DIALOG");
    }

    @Override
    public void showItemDialogForFragment(Fragment fr, int requestCode, String tableName, String dialogTitle, Integer selectItemId) {
        SelectItemDialogFragment f = SelectItemDialogFragment.newInstanceWithId(requestCode, tableName, dialogTitle, selectItemId);
        // Making the caller the target fragment, with the same request code, ties the dialog to
        // that fragment rather than to the activity.
        f.setTargetFragment(fr, requestCode);
        // Shown on the fragment's own manager, not the activity's support manager used elsewhere
        // in this class.
        f.show(fr.getFragmentManager(), "SELECT_ITEM_DIALOG");
    }

    @Override
    public void showGoalTypeDialog(FragmentActivity fa, int requestCode) {
        SelectGoalTypeDialogFragment f = SelectGoalTypeDialogFragment.newInstance(requestCode);
        f.show(fa.getSupportFragmentManager(), "SELECT_GOAL_TYPE_DIALOG");
    }

    @Override
    public void showCurrencyDialog(FragmentActivity fa, int currencyId, Integer selectCurrencyId) {
        SelectCurrencyDialogFragment f = SelectCurrencyDialogFragment.newInstance(currencyId, selectCurrencyId);
        f.show(fa.getSupportFragmentManager(), "SELECT_CURRENCY_DIALOG");
    }

    @Override
    public void showMainCurrencyDialog(FragmentActivity fa, int currencyId, Integer selectCurrencyId) {
        SelectMainCurrencyDialogFragment f = SelectMainCurrencyDialogFragment.newInstance(currencyId, selectCurrencyId);
        f.show(fa.getSupportFragmentManager(), "SELECT_MAIN_CURRENCY_DIALOG");
    }

    @Override
    public void showAccountTypeDialog(FragmentActivity fa, int id, Integer selectAccountTypeId) {
        SelectAccountTypeDialogFragment f = SelectAccountTypeDialogFragment.newInstance(id, selectAccountTypeId);
        f.show(fa.getSupportFragmentManager(), "SELECT_ACCOUNT_TYPE_DIALOG");
    }

    @Override
    public void showDateEndDialog(FragmentActivity fa, int requestCode, long dateTime) {
        SelectDateEndDialogFragment newFragment = SelectDateEndDialogFragment.newInstance(requestCode, dateTime);
        newFragment.show(fa.getSupportFragmentManager(), "SELECT_DATE_END_DIALOG");
    }

    @Override
    public void showDateRangeDialog(FragmentActivity fa, int requestCode, long startDate, long endDate) {
        SelectDateRangeDialogFragment newFragment = SelectDateRangeDialogFragment.newInstance(requestCode, startDate, endDate);
        newFragment.show(fa.getSupportFragmentManager(), "SELECT_DATE_RANGE_DIALOG");
    }

    @Override
    public void showDatePickerDialog(FragmentActivity fa, long dateFrom, Action1<Long> action) {


        // The calendar is set to dateFrom so the picker opens on that day; the lambda below
        // captures the same instance.
        Calendar cal = DateUtils.createCalendar();
        cal.setTimeInMillis(dateFrom);

        DatePickerDialog dpd = DatePickerDialog.newInstance(
                (view, year, monthOfYear, dayOfMonth) -> {
                    // Only year, month and day are replaced, so the time of day from dateFrom
                    // survives. For example, dateFrom at 14:30 on 3 March plus a pick of 10 May
                    // gives 10 May 14:30 in the calendar's zone. The month goes straight back into
                    // Calendar.set, as Calendar.MONTH was passed in at open time.
                    cal.set(year, monthOfYear, dayOfMonth);
                    long milisDate = cal.getTimeInMillis();
                    // A null action is allowed; the pick then only updates the captured calendar.
                    if (action != null) {
                        action.accept(milisDate);
                    }
                },
                cal.get(Calendar.YEAR),
                cal.get(Calendar.MONTH),
                cal.get(Calendar.DAY_OF_MONTH));

        // Uses the platform fragment manager from getFragmentManager, not the support manager the
        // other dialogs use.
        dpd.show(fa.getFragmentManager(), "DATE_PICKER_DIALOG");
    }

    @Override
    public void showDatePickerForFragment(Fragment fr, long dateFrom, Action1<Long> action) {


        Calendar cal = DateUtils.createCalendar();
        cal.setTimeInMillis(dateFrom);

        DatePickerDialog dpd = DatePickerDialog.newInstance(
                (view, year, monthOfYear, dayOfMonth) -> {
                    // Same time-preserving update as in showDatePickerDialog: only the date fields
                    // change.
                    cal.set(year, monthOfYear, dayOfMonth);
                    long milisDate = cal.getTimeInMillis();
                    if (action != null) {
                        action.accept(milisDate);
                    }
                },
                cal.get(Calendar.YEAR),
                cal.get(Calendar.MONTH),
                cal.get(Calendar.DAY_OF_MONTH));

        // Goes through getActivity(), so the fragment must be attached when this is called, or the
        // call fails with a NullPointerException.
        dpd.show(fr.getActivity().getFragmentManager(), "DATE_PICKER_DIALOG");
    }

    @Override
    public void showPayeeDialog(FragmentActivity fa, int requestCode, Integer selectedPayeeId) {
        // Overload resolution picks the Integer factory at compile time, so even a null
        // selectedPayeeId reaches this overload.
        SelectPayeeDialogFragment newFragment = SelectPayeeDialogFragment.newInstance(requestCode, selectedPayeeId);
        newFragment.show(fa.getSupportFragmentManager(), "SELECT_PAYEE_DIALOG");
    }

    @Override
    public void showPayeeDialogForList(FragmentActivity fa, int requestCode, List<Integer> selectedPayeeId) {
        // The same factory name, resolved to its List overload, preselects several payees.
        SelectPayeeDialogFragment newFragment = SelectPayeeDialogFragment.newInstance(requestCode, selectedPayeeId);
        newFragment.show(fa.getSupportFragmentManager(), "SELECT_PAYEE_DIALOG");
    }

    @Override
    public void showContactDialog(FragmentActivity fa, int requestCode) {
        SelectContactDialogFragment f = SelectContactDialogFragment.newInstance(requestCode);
        f.show(fa.getSupportFragmentManager(), "SELECT_CONTACT_DIALOG");
    }
}
