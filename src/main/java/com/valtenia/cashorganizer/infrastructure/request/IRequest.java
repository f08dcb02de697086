/*
 * Declares the operations callers use to open picker dialogs for items, dates, tags, currencies,
 * payees, notes, strings, numbers, goal and account types and contacts. Every method returns
 * nothing. Most take the hosting FragmentActivity and an int request code, while the ForFragment
 * variants take a Fragment host. The two date-picker methods take no request code and instead pass
 * the chosen date, in milliseconds, to an Action1<Long>.
 */
package com.valtenia.cashorganizer.infrastructure.request;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;

import com.valtenia.cashorganizer.infrastructure.types.Action1;

import java.util.List;

public interface IRequest {
    /**
     * In Request, the id is used both as the dialog's request code and as the request code for the
     * target fragment.
     */
    void showItemDialogForFragment(Fragment fragment, int id, String displayName, String dialogTitle, Integer selectItemId);

    /**
     * The time is epoch milliseconds; the callback receives the picked day in the same unit.
     */
    void showDatePickerForFragment(Fragment fragment, long time, Action1<Long> action);

    void showGoalTypeDialog(FragmentActivity fa, int requestCode);

    /**
     * Request passes the two ints on as the dialog's request code and its tag-creation request
     * code.
     */
    void showTagDialog(FragmentActivity fa, int accountId, int createIfMissing, List<Integer> selectedItems);

    void showDateEndDialog(FragmentActivity fa, int requestCode, long time);

    void showDateRangeDialog(FragmentActivity fa, int requestCode, long startDate, long endDate);

    void showCurrencyDialog(FragmentActivity fa, int currencyId, Integer selectCurrencyId);

    void showNoteDialog(FragmentActivity fa, int requestCode, String memo, String dialogTitle);

    void showNoteDialogWithArgs(FragmentActivity fa, int requestCode, String memo, String dialogTitle, Bundle args);

    void showItemDialog(FragmentActivity fa, int requestCode, String tableName, String dialogTitle, Integer selectItemId);

    /**
     * Takes the preselected value as Object, where showItemDialog takes an Integer id; Request
     * calls a different factory for each.
     */
    void showItemDialogWithValue(FragmentActivity fa, int requestCode, String tableName, String dialogTitle, Object selectId);

    void showStringDialog(FragmentActivity fa, int requestCode, String dlgTitle, String defaultValue, String value);

    /**
     * The list form preselects several payees; showPayeeDialog preselects one.
     */
    void showPayeeDialogForList(FragmentActivity fa, int requestCode, List<Integer> selectedPayeeId);

    void showDatePickerDialog(FragmentActivity fa, long time, Action1<Long> action);

    void showContactDialog(FragmentActivity fa, int requestCode);

    void showMainCurrencyDialog(FragmentActivity fa, int requestCode, Integer selectCurrencyId);

    void showNumberDialog(FragmentActivity fa, int requestCode, String title, String defaultValue);

    void showAccountTypeDialog(FragmentActivity fa, int id, Integer selectAccountTypeId);

    void showPayeeDialog(FragmentActivity fa, int requestCode, Integer selectedPayeeId);
}
