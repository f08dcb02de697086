/*
 * Declares the injection entry points for the app's screens, dialogs, settings fragments and sync
 * service: each inject overload takes one concrete type and fills its injected fields, and
 * getNavigator hands out the navigator directly. DaggerAppComponent implements every method by
 * passing the target to one members injector per overload.
 */
package com.valtenia.cashorganizer.components;

import com.valtenia.cashorganizer.activity.BaseEditActivity;
import com.valtenia.cashorganizer.activity.MainActivity;
import com.valtenia.cashorganizer.activity.SettingsActivity;
import com.valtenia.cashorganizer.activity.SplashScreenActivity;
import com.valtenia.cashorganizer.activity.account.AccountListActivity;
import com.valtenia.cashorganizer.activity.advice.AdviceListActivity;
import com.valtenia.cashorganizer.activity.bank.BankDictionaryActivity;
import com.valtenia.cashorganizer.activity.budget.BudgetViewActivity;
import com.valtenia.cashorganizer.activity.errors.BankErrorActivity;
import com.valtenia.cashorganizer.activity.errors.SyncErrorActivity;
import com.valtenia.cashorganizer.activity.goal.GoalListActivity;
import com.valtenia.cashorganizer.activity.plan.PlanListActivity;
import com.valtenia.cashorganizer.activity.reports.ReportByMonthsActivity;
import com.valtenia.cashorganizer.activity.reports.ReportCashflowActivity;
import com.valtenia.cashorganizer.activity.reports.ReportExpensesActivity;
import com.valtenia.cashorganizer.activity.reports.ReportSettingsActivity;
import com.valtenia.cashorganizer.activity.sharedUser.SharedSettingsActivity;
import com.valtenia.cashorganizer.activity.sharedUser.SharedUserEditActivity;
import com.valtenia.cashorganizer.activity.transaction.TransactionListActivity;
import com.valtenia.cashorganizer.dialogs.ChangeCreditInfoDialogFragment;
import com.valtenia.cashorganizer.dialogs.SelectCategoryDialogFragment;
import com.valtenia.cashorganizer.dialogs.SelectContactDialogFragment;
import com.valtenia.cashorganizer.dialogs.SelectDateEndDialogFragment;
import com.valtenia.cashorganizer.dialogs.SelectDateRangeDialogFragment;
import com.valtenia.cashorganizer.dialogs.SelectProjectDialogFragment;
import com.valtenia.cashorganizer.dialogs.SelectTagDialogFragment;
import com.valtenia.cashorganizer.infrastructure.navigation.INavigator;
import com.valtenia.cashorganizer.services.SyncService;

/**
 * Java picks an overload by the argument's static type at compile time, so a new injectable class
 * needs its own overload here and a matching injector in DaggerAppComponent.
 */
public interface AppComponent {
    void inject(MainActivity activity);

    void inject(SplashScreenActivity activity);
    /**
     * The only target here that is not an activity or fragment; DaggerAppComponent gives it the
     * navigator only.
     */
    void inject(SyncService syncService);
    void inject(BankErrorActivity activity);
    void inject(SyncErrorActivity activity);

    void inject(AccountListActivity activity);
    void inject(TransactionListActivity activity);
    void inject(BudgetViewActivity budgetViewActivity);
    void inject(PlanListActivity activity);
    void inject(GoalListActivity activity);
    void inject(BankDictionaryActivity activity);
    void inject(AdviceListActivity activity);
    /**
     * A subclass instance passed here resolves to this overload when no narrower one exists, so it
     * gets only the fields that BaseEditActivity's injector sets (the navigator and the request
     * object in DaggerAppComponent).
     */
    void inject(BaseEditActivity activity);

    void inject(ReportByMonthsActivity activity);
    void inject(ReportSettingsActivity activity);
    void inject(ReportCashflowActivity activity);
    void inject(ReportExpensesActivity activity);

    /**
     * The nested fragment types of SettingsActivity have their own overloads, while
     * SettingsActivity itself has none here.
     */
    void inject(SettingsActivity.SettingsGeneralFragment fragment);
    void inject(SettingsActivity.SettingsAdditionFragment fragment);

    void inject(ChangeCreditInfoDialogFragment fragment);
    void inject(SelectCategoryDialogFragment fragment);
    void inject(SelectDateEndDialogFragment fragment);
    void inject(SelectProjectDialogFragment fragment);
    void inject(SelectTagDialogFragment fragment);
    void inject(SelectDateRangeDialogFragment fragment);
    void inject(SelectContactDialogFragment fragment);

    void inject(SharedUserEditActivity activity);
    void inject(SharedSettingsActivity activity);

    /**
     * Returns the navigator without any injection; DaggerAppComponent returns the same cached
     * instance it injects into the targets.
     */
    INavigator getNavigator();
}
