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
 * Contract for opening screens. Methods that take a Context can be called with any Context.
 * Methods that take an AppCompatActivity need an activity instance.
 */
public interface INavigator {
	//back navigation
	void navigateUp();

	//alerts
	void showAlert(int level, String message, String context, boolean showLongMessage);

	//home navigation
	void openHome(Context context);

	//transaction lists
	void openAccount(Context context, int accountID);
	/**
	 * The three int ids are positional and share a type, so passing them in the wrong order still
	 * compiles and fails silently.
	 */
	void openTransactionList(Context context, int accountID, int categoryID, int payeeId, FilterWrapper filterWrapper);
	void openFilteredList(Context context, int accountID, FilterWrapper filterWrapper);

	//filter navigation
	void openFilter(Context context, FilterWrapper filterWrapper);
	void openFilterOptions(Context context, FilterWrapper filterWrapper, boolean filterDuringNavigation);

	//syncData navigation
	void openSyncData(Context context, SyncDataWrapper syncDataWrapper);

	//activities
	void startActivityById(AppCompatActivity context, int id);
	/**
	 * code and id are both int, and code comes first. Swapping them is not caught by the compiler.
	 */
	void startActivityWithCode(AppCompatActivity context, int code, int id);

	//activities with parameters
	void openDateRangeReport(AppCompatActivity context, int code, int mainEntity, long start, long end, String toolbarTitle);
	/**
	 * code comes before locationOfTransaction, and both are int. messagePre and messagePost are
	 * both String, so their order must also be kept by hand.
	 */
	void openSelectTransaction(AppCompatActivity context, int code, int locationOfTransaction, SelectTransactionDirection selectTransactionDirection, FilterWrapper filterWrapper, String toolbarTitle, String messagePre, String messagePost);

	//shared user
	void openSharedSettings(AppCompatActivity context, int code, SharedSettingsActivity.SharedSettingsExchangeData data);
	void openSharedUserEdit(AppCompatActivity context, int code, SharedUserEditActivity.SharedUserEditExchangeData data);

	void openAccountType(AppCompatActivity context, int code, Account.Type accountType);

	/**
	 * refreshLists comes before displayCashflow. Both are boolean, so swapped arguments still
	 * compile.
	 */
	void openFilterResults(AppCompatActivity context, int code, FilterWrapper filterWrapper, boolean refreshLists, boolean displayCashflow, String title);
	void openScheduledTransaction(AppCompatActivity context, int code, ScheduledTranIdWrapper scheduledTranId);

	void openNamedItem(AppCompatActivity context, int code, String itemType);

	/**
	 * Unlike most AppCompatActivity methods here, this one takes no code parameter.
	 */
	void openWebLink(AppCompatActivity context, String address, String title);

	//editors
	void openEditorById(AppCompatActivity context, int id);
	/**
	 * The Named variants identify the target by a String name rather than an int id, alongside the
	 * same int code.
	 */
	void openEditorNamed(AppCompatActivity context, int code, String name);
	void openEditorWithCode(AppCompatActivity context, int code, int id);

	void openSettings(Context context);
	void openFilterSettings(Context context, FilterWrapper filterWrapper);

	void openCategoryById(AppCompatActivity context, int id);
	void openCategoryNamed(AppCompatActivity context, int code, String name);
	void openCategoryWithCode(AppCompatActivity context, int code, int id);
	void openCategories(Context context);

	void openPayeeById(AppCompatActivity context, int id);
	void openPayeeWithCode(AppCompatActivity context, int code, int id);
	void openPayees(Context context);

	void openBudgetById(AppCompatActivity context, int id);
	void openBudgetWithCode(AppCompatActivity context, int code, int id);
	void openBudgets(Context context);

	void openReportById(AppCompatActivity context, int id);
	void openReportWithCode(AppCompatActivity context, int code, int id);
	void openReports(Context context);

	void openScheduleById(AppCompatActivity context, int id);
	void openScheduleWithCode(AppCompatActivity context, int code, int id);
	void openSchedules(Context context);

	void openTagById(AppCompatActivity context, int id);
	void openTagWithCode(AppCompatActivity context, int code, int id);
	void openTags(Context context);

	void openImportById(AppCompatActivity context, int id);
	void openImportWithCode(AppCompatActivity context, int code, int id);
	void openImport(Context context);

	void openExportWithCode(AppCompatActivity context, int code, int id);
	void openExport(Context context);

	void openBackupWithCode(AppCompatActivity context, int code, int id);
	void openBackup(Context context);

	void openRestoreWithCode(AppCompatActivity context, int code, int id);
	void openRestore(Context context);

	void openSyncWithCode(AppCompatActivity context, int code, int id);
	void openSync(Context context);

	void openHelp(Context context);

	void openBanks(Context context);

	void openLicense(Context context);

	void openFeedback(Context context);

	void openPrivacy(Context context);

	void openSharing(Context context);

	void openProfile(Context context);

	void openWelcome(Context context);
}
