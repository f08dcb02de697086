/*
 * Declares the navigation contract for opening the app's screens, alerts and web links, one method
 * per destination. The first parameter splits the methods into two groups: list, report and hub
 * screens take a plain Context, while editors and parameterised screens take an AppCompatActivity,
 * and most of those also take an int code beside an id or payload. Data beyond plain ids travels
 * in wrapper types such as FilterWrapper and SyncDataWrapper, or in exchange-data types nested in
 * the shared-user activities. The interface holds no fields and imposes no call order, so all
 * behaviour lives in its implementations.
 */
package com.valtenia.cashorganizer.infrastructure.navigation;

import android.content.Context;
import android.support.v7.app.AppCompatActivity;

import com.valtenia.cashorganizer.activity.sharedUser.SharedSettingsActivity;
import com.valtenia.cashorganizer.activity.sharedUser.SharedUserEditActivity;
import com.valtenia.cashorganizer.core.Account;
import com.valtenia.cashorganizer.infrastructure.enums.SelectTransactionDirection;
import com.valtenia.cashorganizer.models.FilterWrapper;
import com.valtenia.cashorganizer.models.ScheduledTranIdWrapper;
import com.valtenia.cashorganizer.models.SyncDataWrapper;

/**
 * Every method returns void, so no navigation result can come back through these signatures.
 */
public interface INavigator {
	//back navigation
	void openSyncError();

	//alerts
	void openBankError(int level, String message, String context, boolean showLongMessage);

	//home navigation
	void openGoals(Context context);

	//transaction lists
	void openBankView(Context context, int accountID);
	/**
	 * Takes category and payee ids on top of the account id and filter, whereas
	 * openExpensesSubreport takes only the account id and filter.
	 */
	void openCashflowSubreport(Context context, int accountID, int categoryID, int payeeId, FilterWrapper filterWrapper);
	void openExpensesSubreport(Context context, int accountID, FilterWrapper filterWrapper);

	//filter navigation
	void openCashflowWithFilter(Context context, FilterWrapper filterWrapper);
	/**
	 * The boolean is passed alongside the filter; how it changes the navigation is left to the
	 * implementation.
	 */
	void openTransactions(Context context, FilterWrapper filterWrapper, boolean filterDuringNavigation);

	//syncData navigation
	void openSyncData(Context context, SyncDataWrapper syncDataWrapper);

	//activities
	void openCreateMenu(AppCompatActivity context, int id);
	/**
	 * Edit methods take a code and an id, while the matching create methods take only an id; the
	 * same split holds for tags, categories, projects, account groups, budget groups and plans.
	 */
	void openGoalEdit(AppCompatActivity context, int code, int id);

	//activities with parameters
	void openGoalPayTransaction(AppCompatActivity context, int code, int mainEntity, long start, long end, String toolbarTitle);
	/**
	 * Bundles a direction enum, a filter and three strings for the toolbar title and the text
	 * around the message, so callers must supply all of them even when some are unused.
	 */
	void openSelectTransaction(AppCompatActivity context, int code, int locationOfTransaction, SelectTransactionDirection selectTransactionDirection, FilterWrapper filterWrapper, String toolbarTitle, String messagePre, String messagePost);

	//shared user
	void openSharedSettings(AppCompatActivity context, int code, SharedSettingsActivity.SharedSettingsExchangeData data);
	/**
	 * Both shared-user methods pass nested types of their target activity classes, which ties
	 * callers to those activities.
	 */
	void openSharedUserEdit(AppCompatActivity context, int code, SharedUserEditActivity.SharedUserEditExchangeData data);

	/**
	 * Picks the new account's kind by Account.Type rather than by an id.
	 */
	void openAccountCreate(AppCompatActivity context, int code, Account.Type accountType);

	void openReportSettings(AppCompatActivity context, int code, FilterWrapper filterWrapper, boolean refreshLists, boolean displayCashflow, String title);
	/**
	 * The scheduled transaction is identified through a ScheduledTranIdWrapper instead of a plain
	 * int.
	 */
	void openScheduledTransaction(AppCompatActivity context, int code, ScheduledTranIdWrapper scheduledTranId);

	void openTagCreateWithName(AppCompatActivity context, int code, String itemType);

	/**
	 * Takes no code, only the address and the title strings.
	 */
	void openWebLink(AppCompatActivity context, String address, String title);

	//editors
	void openGoalCreate(AppCompatActivity context, int id);
	/**
	 * The CreateWithName variants identify the target by a String name rather than an int id, alongside the
	 * same int code.
	 */
	void openCategoryCreateWithName(AppCompatActivity context, int code, String name);
	/**
	 * Clone methods for goals, plans and transactions share the edit signature of a code plus an
	 * id.
	 */
	void openGoalClone(AppCompatActivity context, int code, int id);

	void openTagDictionary(Context context);
	void openExpensesReportWithFilter(Context context, FilterWrapper filterWrapper);

	void openTagCreate(AppCompatActivity context, int id);
	void openProjectCreateWithName(AppCompatActivity context, int code, String name);
	void openTagEdit(AppCompatActivity context, int code, int id);
	void openCategories(Context context);

	void openCategoryCreate(AppCompatActivity context, int id);
	void openCategoryEdit(AppCompatActivity context, int code, int id);
	void openProjects(Context context);

	void openProjectCreate(AppCompatActivity context, int id);
	void openProjectEdit(AppCompatActivity context, int code, int id);
	void openAccountGroups(Context context);

	void openAccountGroupCreate(AppCompatActivity context, int id);
	void openAccountGroupEdit(AppCompatActivity context, int code, int id);
	void openCashflow(Context context);

	void openBudgetGroupCreate(AppCompatActivity context, int id);
	void openBudgetEdit(AppCompatActivity context, int code, int id);
	void openExpensesReport(Context context);

	void openPlanCreate(AppCompatActivity context, int id);
	void openBudgetGroupEdit(AppCompatActivity context, int code, int id);
	void openReportsHub(Context context);

	void openIntro(AppCompatActivity context, int id);
	void openPlanEdit(AppCompatActivity context, int code, int id);
	void openMonthlyBalanceReport(Context context);

	void openPlanClone(AppCompatActivity context, int code, int id);
	void openMonthlyExpenseReport(Context context);

	void openAccountEdit(AppCompatActivity context, int code, int id);
	void openAdviceList(Context context);

	void openTransactionEdit(AppCompatActivity context, int code, int id);
	void openBudgetView(Context context);

	void openTransactionClone(AppCompatActivity context, int code, int id);
	void openScheduled(Context context);

	/**
	 * From here to the end, every method takes only a Context.
	 */
	void openAccounts(Context context);

	void openBanks(Context context);

	void openUserSettings(Context context);

	void openLogin(Context context);

	void openChangePassword(Context context);

	void openAppSettings(Context context);

	void openBackupManager(Context context);

	void openAddBank(Context context);
}
