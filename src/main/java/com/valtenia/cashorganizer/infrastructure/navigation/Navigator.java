/*
 * Turns each navigation request in the app into an explicit Intent for one screen, or into a
 * dialog fragment for web links. Methods that take an AppCompatActivity and a request code start
 * the target with startActivityForResult, so its answer comes back to that activity's
 * onActivityResult under the same code. Methods that take a plain Context call startActivity with
 * FLAG_ACTIVITY_NEW_TASK, which Android requires when the context is not an Activity. Edit screens
 * learn what to do from an ACTION_KEY string and, for existing items, from an ITEM_ID_KEY id. The
 * class has no fields, so one instance can serve every caller in any order.
 */
package com.valtenia.cashorganizer.infrastructure.navigation;

import android.content.Context;
import android.content.Intent;
import android.support.v7.app.AppCompatActivity;

import com.valtenia.cashorganizer.activity.BackupManagerActivity;
import com.valtenia.cashorganizer.activity.IntroActivity;
import com.valtenia.cashorganizer.activity.SelectProviderActivity;
import com.valtenia.cashorganizer.activity.SettingsActivity;
import com.valtenia.cashorganizer.activity.SharedAccountsApproveActivity;
import com.valtenia.cashorganizer.activity.account.AccountEditActivity;
import com.valtenia.cashorganizer.activity.account.AccountListActivity;
import com.valtenia.cashorganizer.activity.accountGroup.AccountGroupDictionaryActivity;
import com.valtenia.cashorganizer.activity.accountGroup.AccountGroupEditActivity;
import com.valtenia.cashorganizer.activity.advice.AdviceListActivity;
import com.valtenia.cashorganizer.activity.bank.BankDictionaryActivity;
import com.valtenia.cashorganizer.activity.bank.BankViewActivity;
import com.valtenia.cashorganizer.activity.budget.BudgetEditActivity;
import com.valtenia.cashorganizer.activity.budget.BudgetViewActivity;
import com.valtenia.cashorganizer.activity.budgetGroup.BudgetGroupEditActivity;
import com.valtenia.cashorganizer.activity.category.CategoryDictionaryActivity;
import com.valtenia.cashorganizer.activity.category.CategoryEditActivity;
import com.valtenia.cashorganizer.activity.errors.BankErrorActivity;
import com.valtenia.cashorganizer.activity.errors.SyncErrorActivity;
import com.valtenia.cashorganizer.activity.goal.GoalEditActivity;
import com.valtenia.cashorganizer.activity.goal.GoalListActivity;
import com.valtenia.cashorganizer.activity.plan.PlanEditActivity;
import com.valtenia.cashorganizer.activity.plan.PlanListActivity;
import com.valtenia.cashorganizer.activity.project.ProjectDictionaryActivity;
import com.valtenia.cashorganizer.activity.project.ProjectEditActivity;
import com.valtenia.cashorganizer.activity.reports.ReportByMonthsActivity;
import com.valtenia.cashorganizer.activity.reports.ReportCashflowActivity;
import com.valtenia.cashorganizer.activity.reports.ReportExpensesActivity;
import com.valtenia.cashorganizer.activity.reports.ReportSettingsActivity;
import com.valtenia.cashorganizer.activity.reports.ReportsActivity;
import com.valtenia.cashorganizer.activity.sharedUser.SharedSettingsActivity;
import com.valtenia.cashorganizer.activity.sharedUser.SharedUserEditActivity;
import com.valtenia.cashorganizer.activity.tag.TagDictionaryActivity;
import com.valtenia.cashorganizer.activity.tag.TagEditActivity;
import com.valtenia.cashorganizer.activity.transaction.SelectTransactionActivity;
import com.valtenia.cashorganizer.activity.transaction.TransactionEditActivity;
import com.valtenia.cashorganizer.activity.transaction.TransactionListActivity;
import com.valtenia.cashorganizer.activity.user.LoginActivity;
import com.valtenia.cashorganizer.activity.user.UserSettingsActivity;
import com.valtenia.cashorganizer.core.Account;
import com.valtenia.cashorganizer.dialogs.WebViewDialogFragment;
import com.valtenia.cashorganizer.infrastructure.MyApplication;
import com.valtenia.cashorganizer.infrastructure.enums.SelectTransactionDirection;
import com.valtenia.cashorganizer.infrastructure.helpers.CreateNewMenuHelper;
import com.valtenia.cashorganizer.models.FilterWrapper;
import com.valtenia.cashorganizer.models.ScheduledTranIdWrapper;
import com.valtenia.cashorganizer.models.SyncDataWrapper;

/**
 * Every extra name below is a string literal that the receiving screen must spell exactly the same
 * way. Nothing here checks that the two sides match. A misspelled name does not fail: the
 * receiver's getXxxExtra call just returns its default value, for example 0 for an int id or null
 * for a String.
 */
public class Navigator implements INavigator {
    /**
     * Hands this navigator, together with the parent and request code, to CreateNewMenuHelper, so
     * the helper has a navigator to use for the entry the user picks. The result, if any, goes
     * back to the parent under the given request code.
     */
    @Override
    public void openCreateMenu(AppCompatActivity parent, int requestCode) {
        CreateNewMenuHelper.showCreateMenu(parent, requestCode, this);
    }

    @Override
    public void openGoalCreate(AppCompatActivity parent, int requestCode) {
        // Create mode sends ACTION_KEY only and no ITEM_ID_KEY, so the edit screen gets no id to
        // load. A caller that wants the result must pass a non-negative request code, because
        // Android delivers no result for a negative one.
        Intent intent = new Intent(parent, GoalEditActivity.class);
        intent.putExtra("ACTION_KEY", "ACTION_CREATE");
        parent.startActivityForResult(intent, requestCode);
    }

    @Override
    public void openGoalEdit(AppCompatActivity parent, int requestCode, int id) {
        Intent intent = new Intent(parent, GoalEditActivity.class);
        intent.putExtra("ITEM_ID_KEY", id);
        // Edit and clone carry the same ITEM_ID_KEY id. The ACTION_CHANGE or ACTION_CLONE string
        // is the only thing that tells the screen which mode it is in, so changing one of these
        // values means changing the receiver too.
        intent.putExtra("ACTION_KEY", "ACTION_CHANGE");
        parent.startActivityForResult(intent, requestCode);
    }

    @Override
    public void openGoalClone(AppCompatActivity parent, int requestCode, int id) {
        Intent intent = new Intent(parent, GoalEditActivity.class);
        intent.putExtra("ITEM_ID_KEY", id);
        // Same extras as openGoalEdit except for the ACTION_CLONE value. For example, cloning goal
        // 7 sends ITEM_ID_KEY=7 and ACTION_KEY="ACTION_CLONE".
        intent.putExtra("ACTION_KEY", "ACTION_CLONE");
        parent.startActivityForResult(intent, requestCode);
    }

    /**
     * List and dictionary screens like this one are started without a request code, so nothing
     * comes back to the caller. NEW_TASK lets the caller pass any Context, including the
     * application context.
     */
    @Override
    public void openGoals(Context context) {
        Intent intent = new Intent(context, GoalListActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    @Override
    public void openTagCreate(AppCompatActivity parent, int requestCode) {
        Intent intent = new Intent(parent, TagEditActivity.class);
        intent.putExtra("ACTION_KEY", "ACTION_CREATE");
        parent.startActivityForResult(intent, requestCode);
    }

    /**
     * The prefilled name goes under INIT_TAG_DESC. The category and project variants use
     * INIT_CAT_DESC and INIT_PROJ_DESC, so each edit screen reads its own key. A null itemName is
     * stored as a null String extra and reads back as null.
     */
    @Override
    public void openTagCreateWithName(AppCompatActivity parent, int requestCode, String itemName) {
        Intent intent = new Intent(parent, TagEditActivity.class);
        intent.putExtra("ACTION_KEY", "ACTION_CREATE");
        intent.putExtra("INIT_TAG_DESC", itemName);
        parent.startActivityForResult(intent, requestCode);
    }

    @Override
    public void openTagEdit(AppCompatActivity parent, int requestCode, int itemId) {
        Intent intent = new Intent(parent, TagEditActivity.class);
        intent.putExtra("ITEM_ID_KEY", itemId);
        intent.putExtra("ACTION_KEY", "ACTION_CHANGE");
        parent.startActivityForResult(intent, requestCode);
    }

    /**
     * Opens the tag list with NEW_TASK and no result, in the same way as the other dictionary
     * screens.
     */
    @Override
    public void openTagDictionary(Context context) {
        Intent intent = new Intent(context, TagDictionaryActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    @Override
    public void openCategoryCreate(AppCompatActivity parent, int requestCode) {
        Intent intent = new Intent(parent, CategoryEditActivity.class);
        intent.putExtra("ACTION_KEY", "ACTION_CREATE");
        parent.startActivityForResult(intent, requestCode);
    }

    /**
     * Create mode as in openCategoryCreate, plus the initial text under INIT_CAT_DESC.
     */
    @Override
    public void openCategoryCreateWithName(AppCompatActivity parent, int requestCode, String itemName) {
        Intent intent = new Intent(parent, CategoryEditActivity.class);
        intent.putExtra("ACTION_KEY", "ACTION_CREATE");
        intent.putExtra("INIT_CAT_DESC", itemName);
        parent.startActivityForResult(intent, requestCode);
    }

    @Override
    public void openCategoryEdit(AppCompatActivity parent, int requestCode, int id) {
        Intent intent = new Intent(parent, CategoryEditActivity.class);
        intent.putExtra("ITEM_ID_KEY", id);
        intent.putExtra("ACTION_KEY", "ACTION_CHANGE");
        parent.startActivityForResult(intent, requestCode);
    }

    @Override
    public void openCategories(Context context) {
        Intent intent = new Intent(context, CategoryDictionaryActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    /**
     * The parameter is named context but is typed AppCompatActivity, which is what
     * startActivityForResult needs, so the result returns to that activity.
     */
    @Override
    public void openProjectCreate(AppCompatActivity context, int requestCode) {
        Intent intent = new Intent(context, ProjectEditActivity.class);
        intent.putExtra("ACTION_KEY", "ACTION_CREATE");
        context.startActivityForResult(intent, requestCode);
    }

    /**
     * The value of payeeName is stored under INIT_PROJ_DESC. The receiving project screen reads it
     * as its initial text, whatever the caller called it.
     */
    @Override
    public void openProjectCreateWithName(AppCompatActivity context, int requestCode, String payeeName) {
        Intent intent = new Intent(context, ProjectEditActivity.class);
        intent.putExtra("ACTION_KEY", "ACTION_CREATE");
        intent.putExtra("INIT_PROJ_DESC", payeeName);
        context.startActivityForResult(intent, requestCode);
    }

    @Override
    public void openProjectEdit(AppCompatActivity context, int requestCode, int id) {
        Intent intent = new Intent(context, ProjectEditActivity.class);
        intent.putExtra("ITEM_ID_KEY", id);
        intent.putExtra("ACTION_KEY", "ACTION_CHANGE");
        context.startActivityForResult(intent, requestCode);
    }

    @Override
    public void openProjects(Context context) {
        Intent intent = new Intent(context, ProjectDictionaryActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    /**
     * Account groups follow the same create, edit and list pattern as tags and categories, with no
     * name-prefill variant.
     */
    @Override
    public void openAccountGroupCreate(AppCompatActivity context, int requestCode) {
        Intent intent = new Intent(context, AccountGroupEditActivity.class);
        intent.putExtra("ACTION_KEY", "ACTION_CREATE");
        context.startActivityForResult(intent, requestCode);
    }

    @Override
    public void openAccountGroupEdit(AppCompatActivity context, int requestCode, int id) {
        Intent intent = new Intent(context, AccountGroupEditActivity.class);
        intent.putExtra("ITEM_ID_KEY", id);
        intent.putExtra("ACTION_KEY", "ACTION_CHANGE");
        context.startActivityForResult(intent, requestCode);
    }

    @Override
    public void openAccountGroups(Context context) {
        Intent intent = new Intent(context, AccountGroupDictionaryActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    /**
     * Four extras go to the settings screen. FILTER_KEY carries the filter object. The two skip
     * flags use key names with a double underscore before KEY, so the reader must spell them the
     * same way. ACTIVITY_RESULT_DATA_KEY carries a key name chosen by the caller.
     */
    @Override
    public void openReportSettings(
            AppCompatActivity context,
            int requestCode,
            FilterWrapper filter,
            boolean skipCategorySelection,
            boolean skipProjectSelection,
            String activityResultDataKey) {

        Intent intent = new Intent(context, ReportSettingsActivity.class);
        intent.putExtra("FILTER_KEY", filter);
        intent.putExtra("SKIP_CATEGORY_SELECT__KEY", skipCategorySelection);
        intent.putExtra("SKIP_PROJECT_SELECT__KEY", skipProjectSelection);
        // activityResultDataKey is stored as a plain String value, not used as an extra name here.
        // The settings screen receives it as data.
        intent.putExtra("ACTIVITY_RESULT_DATA_KEY", activityResultDataKey);
        context.startActivityForResult(intent, requestCode);
    }

    /**
     * With no FILTER_KEY extra, the cashflow screen gets null for the filter and falls back to
     * whatever it does by default.
     */
    @Override
    public void openCashflow(Context context) {
        Intent intent = new Intent(context, ReportCashflowActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    /**
     * Same screen and flag as openCashflow. The only difference is the FILTER_KEY extra.
     */
    @Override
    public void openCashflowWithFilter(Context context, FilterWrapper filter) {
        Intent intent = new Intent(context, ReportCashflowActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra("FILTER_KEY", filter);
        context.startActivity(intent);
    }

    /**
     * Adds three int extras to the filtered launch. For example, categoryId 5, projectId 2 and
     * month 3 give SUBREPORT_CATEGORY_ID_KEY=5, SUBREPORT_PROJECT_ID_KEY=2 and
     * SUBREPORT_INDEX_KEY=3. The month arrives under the INDEX key name, not a month key.
     */
    @Override
    public void openCashflowSubreport(Context context, int categoryId, int projectId, int month,
                                    FilterWrapper filter) {
        Intent intent = new Intent(context, ReportCashflowActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra("FILTER_KEY", filter);
        intent.putExtra("SUBREPORT_CATEGORY_ID_KEY", categoryId);
        intent.putExtra("SUBREPORT_PROJECT_ID_KEY", projectId);
        intent.putExtra("SUBREPORT_INDEX_KEY", month);
        context.startActivity(intent);
    }

    /**
     * The expenses report pairs openExpensesReport, openExpensesReportWithFilter and
     * openExpensesSubreport on one activity, in the same way as the cashflow trio.
     */
    @Override
    public void openExpensesReport(Context context) {
        Intent intent = new Intent(context, ReportExpensesActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    @Override
    public void openExpensesReportWithFilter(Context context, FilterWrapper filter) {
        Intent intent = new Intent(context, ReportExpensesActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra("FILTER_KEY", filter);
        context.startActivity(intent);
    }

    @Override
    public void openExpensesSubreport(Context context, int categoryId, FilterWrapper filter) {
        Intent intent = new Intent(context, ReportExpensesActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra("FILTER_KEY", filter);
        // Unlike openCashflowSubreport, this sends only a category id and no project or index.
        intent.putExtra("SUBREPORT_CATEGORY_ID_KEY", categoryId);
        context.startActivity(intent);
    }

    /**
     * The reports hub takes no extras, so it always opens in its default state.
     */
    @Override
    public void openReportsHub(Context context) {
        Intent intent = new Intent(context, ReportsActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    @Override
    public void openMonthlyBalanceReport(Context context) {
        Intent intent = new Intent(context, ReportByMonthsActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // The report type is sent as its getId() value, not as the enum, so the receiver has to
        // map the id back. openMonthlyBalanceReport and openMonthlyExpenseReport open the same screen and differ only in this
        // value.
        intent.putExtra(ReportByMonthsActivity.REPORT_TYPE_KEY, ReportByMonthsActivity.ReportType.Balance.getId());
        context.startActivity(intent);
    }

    @Override
    public void openMonthlyExpenseReport(Context context) {
        Intent intent = new Intent(context, ReportByMonthsActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // This is the same screen as openMonthlyBalanceReport, sent with the Expense id instead of Balance.
        intent.putExtra(ReportByMonthsActivity.REPORT_TYPE_KEY, ReportByMonthsActivity.ReportType.Expense.getId());
        context.startActivity(intent);
    }

    /**
     * Opens the advice list with no extras and no result.
     */
    @Override
    public void openAdviceList(Context context) {
        Intent intent = new Intent(context, AdviceListActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    /**
     * Budgets are opened here only in ACTION_CHANGE mode with an id. The ACTION_KEY and
     * ITEM_ID_KEY names are the same ones every other edit screen in this class uses.
     */
    @Override
    public void openBudgetEdit(AppCompatActivity context, int requestCode, int id) {
        Intent intent = new Intent(context, BudgetEditActivity.class);
        intent.putExtra("ITEM_ID_KEY", id);
        intent.putExtra("ACTION_KEY", "ACTION_CHANGE");
        context.startActivityForResult(intent, requestCode);
    }

    /**
     * The budget view takes no extras. NEW_TASK lets the caller pass a non-Activity context.
     */
    @Override
    public void openBudgetView(Context context) {
        Intent intent = new Intent(context, BudgetViewActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    /**
     * Budget groups follow the shared edit contract: the id under ITEM_ID_KEY and ACTION_CHANGE
     * under ACTION_KEY, with the result returned under requestCode.
     */
    @Override
    public void openBudgetGroupEdit(AppCompatActivity context, int requestCode, int id) {
        Intent intent = new Intent(context, BudgetGroupEditActivity.class);
        intent.putExtra("ITEM_ID_KEY", id);
        intent.putExtra("ACTION_KEY", "ACTION_CHANGE");
        context.startActivityForResult(intent, requestCode);
    }

    /**
     * Create mode for budget groups sends only ACTION_CREATE, like the other create methods.
     */
    @Override
    public void openBudgetGroupCreate(AppCompatActivity context, int requestCode) {
        Intent intent = new Intent(context, BudgetGroupEditActivity.class);
        intent.putExtra("ACTION_KEY", "ACTION_CREATE");
        context.startActivityForResult(intent, requestCode);
    }

    /**
     * Plans support create, change and clone through the same three ACTION_KEY values used for
     * goals and transactions.
     */
    @Override
    public void openPlanCreate(AppCompatActivity context, int requestCode) {
        Intent intent = new Intent(context, PlanEditActivity.class);
        intent.putExtra("ACTION_KEY", "ACTION_CREATE");
        context.startActivityForResult(intent, requestCode);
    }

    @Override
    public void openPlanEdit(AppCompatActivity context, int requestCode, int id) {
        Intent intent = new Intent(context, PlanEditActivity.class);
        intent.putExtra("ITEM_ID_KEY", id);
        intent.putExtra("ACTION_KEY", "ACTION_CHANGE");
        context.startActivityForResult(intent, requestCode);
    }

    @Override
    public void openPlanClone(AppCompatActivity context, int requestCode, int id) {
        Intent intent = new Intent(context, PlanEditActivity.class);
        intent.putExtra("ITEM_ID_KEY", id);
        intent.putExtra("ACTION_KEY", "ACTION_CLONE");
        context.startActivityForResult(intent, requestCode);
    }

    /**
     * Despite the method name, the target is PlanListActivity. Scheduled items and plans share
     * this list screen.
     */
    @Override
    public void openScheduled(Context context) {
        Intent intent = new Intent(context, PlanListActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    /**
     * The account type is stored as accountType.getValue(), not as the enum, so the edit screen
     * must map that value back. A null accountType throws NullPointerException here, before any
     * screen starts.
     */
    @Override
    public void openAccountCreate(AppCompatActivity context, int requestCode, Account.Type accountType) {
        Intent intent = new Intent(context, AccountEditActivity.class);
        intent.putExtra("ACTION_KEY", "ACTION_CREATE");
        intent.putExtra("INIT_ACCOUNT_TYPE_KEY", accountType.getValue());
        context.startActivityForResult(intent, requestCode);
    }

    /**
     * Account editing uses the shared ITEM_ID_KEY and ACTION_CHANGE pair.
     */
    @Override
    public void openAccountEdit(AppCompatActivity context, int requestCode, int id) {
        Intent intent = new Intent(context, AccountEditActivity.class);
        intent.putExtra("ITEM_ID_KEY", id);
        intent.putExtra("ACTION_KEY", "ACTION_CHANGE");
        context.startActivityForResult(intent, requestCode);
    }

    @Override
    public void openAccounts(Context context) {
        Intent intent = new Intent(context, AccountListActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    /**
     * The bank dictionary is opened without a result. Adding a bank goes through openAddBank
     * instead.
     */
    @Override
    public void openBanks(Context context) {
        Intent intent = new Intent(context, BankDictionaryActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    /**
     * Carries the bank id under ITEM_ID_KEY but sends no ACTION_KEY, and uses startActivity, so no
     * result comes back to the caller.
     */
    @Override
    public void openBankView(Context context, int bankId) {
        Intent intent = new Intent(context, BankViewActivity.class);
        intent.putExtra("ITEM_ID_KEY", bankId);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    /**
     * Takes no Context: both the Intent and the launch use MyApplication.getAppContext(), so it
     * can be called from code that has no activity at hand. Its extra names come from constants on
     * BankErrorActivity rather than literals, so the two sides cannot drift apart.
     */
    @Override
    public void openBankError(int loginId, String providerName, String message, boolean showEditButton) {
        Intent intent = new Intent(MyApplication.getAppContext(), BankErrorActivity.class);
        intent.putExtra(BankErrorActivity.providerNameKey, providerName);
        intent.putExtra(BankErrorActivity.errorMessageKey, message);
        intent.putExtra(BankErrorActivity.showEditButtonKey, showEditButton);
        intent.putExtra(BankErrorActivity.loginIdKey, loginId);
        // The application context is not an Activity, so without NEW_TASK startActivity would
        // throw an AndroidRuntimeException.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

        MyApplication.getAppContext().startActivity(intent);
    }

    @Override
    public void openSyncError() {
        // Like openBankError, this uses the application context, so NEW_TASK is mandatory. It sends no
        // extras.
        Intent intent = new Intent(MyApplication.getAppContext(), SyncErrorActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        MyApplication.getAppContext().startActivity(intent);
    }

    /**
     * Prefills a new transaction from the caller's values. The account id is stored as an int, the
     * date and amount as longs, and the note as a String. The receiver must read date and amount
     * with getLongExtra, because reading them as int returns its default. No ITEM_ID_KEY is sent.
     */
    @Override
    public void openGoalPayTransaction(
            AppCompatActivity context,
            int requestCode,
            int accountId,
            long date,
            long amount,
            String note) {

        Intent intent = new Intent(context, TransactionEditActivity.class);
        intent.putExtra("GMP_ACCOUNT_ID_KEY", accountId);
        intent.putExtra("GMP_DATE_KEY", date);
        intent.putExtra("GMP_AMOUNT_KEY", amount);
        intent.putExtra("GMP_NOTE_KEY", note);
        // ACTION_GOAL_MONTH_PAY is the value that tells TransactionEditActivity to read the GMP_
        // extras, not ITEM_ID_KEY.
        intent.putExtra("ACTION_KEY", "ACTION_GOAL_MONTH_PAY");
        context.startActivityForResult(intent, requestCode);
    }

    /**
     * Sends the scheduled-item identifier as one wrapper object under SCHEDULED_ID_KEY, with
     * ACTION_SCHEDULED, instead of an int id.
     */
    @Override
    public void openScheduledTransaction(AppCompatActivity context, int requestCode, ScheduledTranIdWrapper scheduledId) {
        Intent intent = new Intent(context, TransactionEditActivity.class);
        intent.putExtra("SCHEDULED_ID_KEY", scheduledId);
        intent.putExtra("ACTION_KEY", "ACTION_SCHEDULED");
        context.startActivityForResult(intent, requestCode);
    }

    /**
     * Transaction editing shares TransactionEditActivity with the goal-payment and scheduled
     * launches. ACTION_KEY is what selects among the four modes used here.
     */
    @Override
    public void openTransactionEdit(AppCompatActivity context, int requestCode, int id) {
        Intent intent = new Intent(context, TransactionEditActivity.class);
        intent.putExtra("ITEM_ID_KEY", id);
        intent.putExtra("ACTION_KEY", "ACTION_CHANGE");
        context.startActivityForResult(intent, requestCode);
    }

    /**
     * Same extras as openTransactionEdit except for ACTION_CLONE.
     */
    @Override
    public void openTransactionClone(AppCompatActivity context, int requestCode, int id) {
        Intent intent = new Intent(context, TransactionEditActivity.class);
        intent.putExtra("ITEM_ID_KEY", id);
        intent.putExtra("ACTION_KEY", "ACTION_CLONE");
        context.startActivityForResult(intent, requestCode);
    }

    /**
     * This screen reads FILTER_ARG and IS_REPORT_ARG, not the FILTER_KEY name the report screens
     * use. A filter stored under FILTER_KEY would not reach it.
     */
    @Override
    public void openTransactions(Context context, FilterWrapper filter, boolean isReport) {
        Intent intent = new Intent(context, TransactionListActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra("FILTER_ARG", filter);
        intent.putExtra("IS_REPORT_ARG", isReport);
        context.startActivity(intent);
    }

    /**
     * The direction enum is converted to its getDirectionId() int before it is stored, so the
     * selection screen gets a number and not the enum. The last three parameters are key names
     * chosen by the caller, passed as String values under fixed extra names.
     */
    @Override
    public void openSelectTransaction(
            AppCompatActivity context,
            int requestCode,
            int accountId,
            SelectTransactionDirection direction,
            FilterWrapper filter,
            String accountIdDataKey,
            String createNewTransactionDataKey,
            String transactionIdDataKey) {

        Intent intent = new Intent(context, SelectTransactionActivity.class);
        intent.putExtra("ACCOUNT_ID_KEY", accountId);
        intent.putExtra("FILTER_KEY", filter);
        // A null direction throws NullPointerException here, before the activity is started.
        intent.putExtra("DIRECTION_KEY", direction.getDirectionId());
        intent.putExtra("ACCOUNT_ID_DATA_KEY", accountIdDataKey);
        intent.putExtra("CREATE_NEW_TRANSACTION_DATA_KEY", createNewTransactionDataKey);
        intent.putExtra("TRANSACTION_ID_DATA_KEY", transactionIdDataKey);
        context.startActivityForResult(intent, requestCode);
    }

    /**
     * User settings and login both open with NEW_TASK and no result.
     */
    @Override
    public void openUserSettings(Context context) {
        Intent intent = new Intent(context, UserSettingsActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    /**
     * Opens LoginActivity without CHANGE_PASSWORD_ACTION_KEY, so the receiver sees the default
     * value for that flag.
     */
    @Override
    public void openLogin(Context context) {
        Intent intent = new Intent(context, LoginActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    @Override
    public void openChangePassword(Context context) {
        Intent intent = new Intent(context, LoginActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // This opens the same screen as openLogin. Only this boolean extra differs.
        intent.putExtra("CHANGE_PASSWORD_ACTION_KEY", true);
        context.startActivity(intent);
    }

    /**
     * The app settings screen takes no extras.
     */
    @Override
    public void openAppSettings(Context context) {
        Intent intent = new Intent(context, SettingsActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    /**
     * The backup manager takes no extras and returns no result.
     */
    @Override
    public void openBackupManager(Context context) {
        Intent intent = new Intent(context, BackupManagerActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    /**
     * Started with startActivityForResult and also with NEW_TASK. It is the only result-returning
     * launch here that sets that flag.
     */
    @Override
    public void openIntro(AppCompatActivity context, int requestCode) {
        Intent intent = new Intent(context, IntroActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivityForResult(intent, requestCode);
    }

    /**
     * Adding a bank opens SelectProviderActivity, not a bank edit screen, and the caller gets no
     * result back.
     */
    @Override
    public void openAddBank(Context context) {
        Intent intent = new Intent(context, SelectProviderActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    /**
     * Starts no activity. It shows a WebViewDialogFragment in the caller's support FragmentManager
     * under the tag WEB_VIEW_DIALOG, which findFragmentByTag can use to find it. show() commits a
     * fragment transaction, so the caller must not be past onSaveInstanceState, or the commit
     * throws IllegalStateException.
     */
    @Override
    public void openWebLink(AppCompatActivity context, String accessLink, String caption) {
        WebViewDialogFragment fragment = WebViewDialogFragment.newInstance(accessLink, caption);
        fragment.show(context.getSupportFragmentManager(), "WEB_VIEW_DIALOG");
    }

    /**
     * The exchange object is the only extra, stored under DATA_KEY. openSharedSettings uses the
     * same key name for a different type.
     */
    @Override
    public void openSharedUserEdit(AppCompatActivity context, int requestCode, SharedUserEditActivity.SharedUserEditExchangeData data) {
        Intent intent = new Intent(context, SharedUserEditActivity.class);
        intent.putExtra("DATA_KEY", data);
        context.startActivityForResult(intent, requestCode);
    }

    /**
     * Same DATA_KEY name as openSharedUserEdit. Each receiving screen reads its own exchange-data
     * type from that key.
     */
    @Override
    public void openSharedSettings(AppCompatActivity context, int requestCode, SharedSettingsActivity.SharedSettingsExchangeData data) {
        Intent intent = new Intent(context, SharedSettingsActivity.class);
        intent.putExtra("DATA_KEY", data);
        context.startActivityForResult(intent, requestCode);
    }

    /**
     * Despite the method name, the target is SharedAccountsApproveActivity. The data goes under
     * SYNC_DATA_KEY, and NEW_TASK allows a non-Activity context.
     */
    @Override
    public void openSyncData(Context context, SyncDataWrapper data) {
        Intent intent = new Intent(context, SharedAccountsApproveActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra("SYNC_DATA_KEY", data);
        context.startActivity(intent);
    }
}
