/*
 * Shows a grid bottom sheet of "create" actions and routes the chosen item to the matching screen.
 * showCreateMenu logs the opening and builds the sheet with numeric item ids. Its listener hands
 * the chosen id to onCreateMenuItemClick, which logs an analytics event and opens the screen,
 * mostly through INavigator. The request code is passed along so that results return to the
 * calling activity.
 */
package com.valtenia.cashorganizer.infrastructure.helpers;

import android.content.DialogInterface;
import android.content.Intent;
import android.support.v7.app.AppCompatActivity;

import com.cocosw.bottomsheet.BottomSheet;
import com.valtenia.cashorganizer.R;
import com.valtenia.cashorganizer.activity.transaction.TransactionEditActivity;
import com.valtenia.cashorganizer.activity.transaction.TransactionListActivity;
import com.valtenia.cashorganizer.core.Account;
import com.valtenia.cashorganizer.infrastructure.Localization;
import com.valtenia.cashorganizer.infrastructure.MyApplication;
import com.valtenia.cashorganizer.infrastructure.navigation.INavigator;
import com.valtenia.cashorganizer.infrastructure.store.IconStore;
import com.valtenia.cashorganizer.infrastructure.types.Action;

import java.util.List;

public class CreateNewMenuHelper {

    /**
     * Resolves the navigator from the application component and delegates to the overload that
     * takes one.
     */
    static public void showCreateMenu(AppCompatActivity activity, int requestCode, Action action){
        final INavigator navigator = MyApplication.getComponent().getNavigator();
        showCreateMenu(activity, requestCode, navigator);
    }

    public static void showCreateMenu(AppCompatActivity activity, int requestCode, INavigator navigator) {
        AnalyticsHelper.logEvent("Выпадающее меню", "Открыто");
        // The numeric ids passed to sheet are what onCreateMenuItemClick switches on, and they
        // differ from the display order. The two id 0 entries have an empty icon and title and
        // fill grid cells. Since 0 has no case, tapping them does nothing.
        new BottomSheet.Builder(activity, R.style.BottomSheet_StyleDialog)
            .title(Localization.getString2(2131297082))
            .grid()
            .sheet(1, IconStore.getBankIcon(activity), Localization.getString2(2131297083))
            .sheet(3, IconStore.getCashAccountIcon(activity), Localization.getString2(2131296515))
            .sheet(4, IconStore.getBudgetGroupIcon(activity), Localization.getString2(2131296667))
            .sheet(5, IconStore.getTagIcon(activity), Localization.getString2(2131297201))
            .sheet(6, IconStore.getAccountGroupIcon(activity), Localization.getString2(2131296847))
            .sheet(2, IconStore.getTransactionIcon(activity), Localization.getString2(2131296849))
            .sheet(0, IconStore.getEmptyIcon(activity), "")
            .sheet(7, IconStore.getGoalIcon(activity), Localization.getString2(2131296848))
            .sheet(0, IconStore.getEmptyIcon(activity), "")
            .listener((dialog, which) -> onCreateMenuItemClick(navigator, activity, requestCode, dialog, which))
            .show();
    }

    /**
     * which is the sheet item id and not the tapped position. Any id without a case is ignored.
     */
    static void onCreateMenuItemClick(INavigator navigator, AppCompatActivity activity, int requestCode, DialogInterface dialog, int which) {
        switch (which) {
            case 1:
                AnalyticsHelper.logEvent("Выпадающее меню", "Добавление банка");
                navigator.openAddBank(activity);
                break;
            case 2:
                AnalyticsHelper.logEvent("Выпадающее меню", "Создание транзакции");
                // Transaction creation builds its Intent directly instead of going through the
                // navigator, so it can add an account preset before starting.
                Intent intent = new Intent(activity, TransactionEditActivity.class);
                intent.putExtra("ACTION_KEY", "ACTION_CREATE");
                // The exact class comparison means only TransactionListActivity itself, not a
                // subclass, passes its selection. When exactly one account is selected, its id
                // becomes the new transaction's account. With zero or several selected, no account
                // is preset.
                if (activity.getClass() == TransactionListActivity.class) {
                    TransactionListActivity listActivity = (TransactionListActivity) activity;
                    List<Integer> selAccounts = listActivity.getAccountIds();
                    if (selAccounts.size() == 1) {
                        intent.putExtra("ACCOUNT_ID_ARG", selAccounts.get(0));
                    }
                }
                activity.startActivityForResult(intent, requestCode);
                break;
            case 3:
                AnalyticsHelper.logEvent("Выпадающее меню", "Добавление наличного счета");
                navigator.openAccountCreate(activity, requestCode, Account.Type.cash);
                break;
            case 4:
                AnalyticsHelper.logEvent("Выпадающее меню", "Создание Бюджетной Группы");
                navigator.openBudgetGroupCreate(activity, requestCode);
                break;
            case 5:
                // Id 5, shown with the tag icon and its label, opens plan creation and logs no
                // analytics event.
                navigator.openPlanCreate(activity, requestCode);
                break;
            case 6:
                AnalyticsHelper.logEvent("Выпадающее меню", "Создание группы счетов");
                navigator.openAccountGroupCreate(activity, requestCode);
                break;
            case 7:
                AnalyticsHelper.logEvent("Выпадающее меню", "Создание Цели");
                navigator.openGoalCreate(activity, requestCode);
                break;
        }
    }
}
