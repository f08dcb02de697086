/*
 * Shows a filtered, searchable list of transactions and scheduled items under a balance header
 * that can be expanded. reloadList loads TranListData from the engine using searchQuery and
 * filter, puts it in a new adapter and calls updateBalanceViews, which loads the same data again
 * to fill the header. Toolbar actions, context menu choices and event bus messages all change
 * shared state or engine state, then call reloadList or refreshAfterSync. The context menu item
 * ids built in setupListView must match the ids that onContextItemSelected switches on for view
 * types 0 and 2.
 */
package com.valtenia.cashorganizer.activity.transaction;

import android.app.SearchManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.design.widget.FloatingActionButton;
import android.support.v4.view.MenuItemCompat;
import android.support.v7.widget.SearchView;
import android.support.v7.widget.Toolbar;
import android.view.ContextMenu;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.SubMenu;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.valtenia.cashorganizer.R;
import com.valtenia.cashorganizer.activity.SyncRefreshableMyPinActivity;
import com.valtenia.cashorganizer.adapters.transaction.TransactionListAdapter;
import com.valtenia.cashorganizer.core.COEngine_Wrapper;
import com.valtenia.cashorganizer.core.ErrorInfo;
import com.valtenia.cashorganizer.core.PlanEditHelper;
import com.valtenia.cashorganizer.core.TranEditHelper;
import com.valtenia.cashorganizer.core.TranListData;
import com.valtenia.cashorganizer.core.UtilDate;
import com.valtenia.cashorganizer.infrastructure.EngineHelper;
import com.valtenia.cashorganizer.infrastructure.ListChangedEvent;
import com.valtenia.cashorganizer.infrastructure.Localization;
import com.valtenia.cashorganizer.infrastructure.MyApplication;
import com.valtenia.cashorganizer.infrastructure.SECallbackInfo;
import com.valtenia.cashorganizer.infrastructure.SyncCallbackInfo;
import com.valtenia.cashorganizer.infrastructure.TaskResult;
import com.valtenia.cashorganizer.infrastructure.enums.PeriodType;
import com.valtenia.cashorganizer.infrastructure.helpers.CreateNewMenuHelper;
import com.valtenia.cashorganizer.infrastructure.helpers.EventBusHelper;
import com.valtenia.cashorganizer.infrastructure.helpers.FileHelper;
import com.valtenia.cashorganizer.infrastructure.helpers.IntentHelper;
import com.valtenia.cashorganizer.infrastructure.helpers.UserRequestHelper;
import com.valtenia.cashorganizer.infrastructure.navigation.INavigator;
import com.valtenia.cashorganizer.infrastructure.request.IRequest;
import com.valtenia.cashorganizer.infrastructure.store.IconStore;
import com.valtenia.cashorganizer.infrastructure.types.Action;
import com.valtenia.cashorganizer.infrastructure.types.Func;
import com.valtenia.cashorganizer.infrastructure.utils.Strings;
import com.valtenia.cashorganizer.models.FilterWrapper;
import com.valtenia.cashorganizer.models.ScheduledTranIdWrapper;
import com.valtenia.cashorganizer.models.TransactionItem;

import java.io.File;
import java.nio.charset.Charset;
import java.nio.charset.IllegalCharsetNameException;
import java.util.List;

import javax.inject.Inject;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class TransactionListActivity extends SyncRefreshableMyPinActivity
{
	/**
	 * Bundle keys for the search text and the first visible row, which are saved and restored
	 * across recreation.
	 */
	private static String queryParamKey = "QUERY_PARAM";
	private static String positionParamKey = "POSITION_PARAM";
	/**
	 * Zero is used in several roles: the divider height, the pixel offset from the top when
	 * restoring a row, and the request code passed to the navigator and the create menu.
	 */
	private final int defaultOffset = 0;
	@Bind(R.id.tran_list_lv_transactions)
	ListView _lvTransactions;
	@Bind(R.id.tran_list_txt_receipts_value)
	TextView _txtReceiptsValue;
	@Bind(R.id.tran_list_txt_expenses_value)
	TextView _txtExpensesValue;
	@Bind(R.id.tran_list_fab)
	FloatingActionButton _fab;
	@Bind(R.id.tran_list_txt_balance)
	TextView _txtBalance;
	@Bind(R.id.tran_list_toolbar)
	Toolbar _toolbar;
	@Bind(R.id.tran_list_hld_balance_info_holder)
	View _hldBalanceInfoHolder;
	@Bind(R.id.tran_list_txt_receipts_label)
	TextView _txtReceiptsLabel;
	@Bind(R.id.tran_list_txt_expenses_label)
	TextView _txtExpensesLabel;
	@Bind(R.id.tran_list_txt_balance_label)
	TextView _txtBalanceLabel;
	@Bind(R.id.tran_list_img_expanded_indicator)
	ImageView _imgExpandedIndicator;
	@Bind(R.id.tran_list_hld_balance_ext_info_holder)
	View _hldBalanceExtInfoHolder;
	@Bind(R.id.tran_list_shp_receipts_left)
	View _shpReceiptsLeft;
	@Bind(R.id.tran_list_shp_receipts_right)
	View _shpReceiptsRight;
	@Bind(R.id.tran_list_shp_expenses_left)
	View _shpExpensesLeft;
	@Bind(R.id.tran_list_shp_expenses_right)
	View _shpExpensesRight;
	@Inject
	INavigator navigator;
	@Inject
	IRequest request;
	/**
	 * Taken from the "FILTER_ARG" intent extra and read without a null check by setupToolbar, both
	 * loads, the CSV export and getAccountIds, so the launching intent must supply it.
	 */
	FilterWrapper filter;
	/**
	 * Chooses the report layout of the balance header, with bars for receipts and expenses, and
	 * makes the header start expanded.
	 */
	private boolean isReport;
	private Drawable expandedIcon;
	private Drawable collapsedIcon;
	/**
	 * Replaced on every reloadList, so the positions used by the click and context menu handlers
	 * always index the list that is currently shown.
	 */
	private TransactionListAdapter adapter;
	/**
	 * Null when no search is active. The search view sets it, cancelling the search clears it, and
	 * every load and export passes it to the engine.
	 */
	String searchQuery;
	/**
	 * Selecting the delete submenu entry (id 3) stores that row's position here, so a following
	 * submenu choice that carries no menu info acts on the same row.
	 */
	private int contextPosition;
	@Override
	protected void onSaveInstanceState(Bundle outState)
	{
		super.onSaveInstanceState(outState);
		outState.putString(queryParamKey, searchQuery);
		// Only the index of the top row is saved, not its pixel offset, so the restored view
		// aligns that row to the top edge.
		int pos = _lvTransactions.getFirstVisiblePosition();
		outState.putInt(positionParamKey, pos);
	}
	@Override
	protected void onRestoreInstanceState(Bundle savedInstanceState)
	{
		super.onRestoreInstanceState(savedInstanceState);
		// The framework calls this after onStart, so the saved row is applied to the list that
		// onStart has just loaded.
		searchQuery = savedInstanceState.getString(queryParamKey);
		int pos = savedInstanceState.getInt(positionParamKey);
		_lvTransactions.setSelectionFromTop(pos, defaultOffset);
	}
	private void setupListView()
	{
		// A divider height of zero removes the lines between rows.
		_lvTransactions.setDividerHeight(defaultOffset);
		_lvTransactions.setOnCreateContextMenuListener(new View.OnCreateContextMenuListener()
		{
			@Override
			public void onCreateContextMenu(ContextMenu menu, View v, ContextMenu.ContextMenuInfo menuInfo)
			{
				// The cast assumes the menu was opened for a row of this ListView; the position
				// indexes the current adapter.
				final int pos = ((AdapterView.AdapterContextMenuInfo)menuInfo).position;

				// regular transaction
				if(adapter.getItemViewType(pos) == 0)
				{
					TransactionItem item = adapter.getTransactionItem(pos);

					LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
					View header = inflater.inflate(R.layout.template_header_transaction_list_item, null);

					TextView lbName = (TextView) header.findViewById(R.id.temp_transaction_list_header_lbName);
					TextView lbNote = (TextView) header.findViewById(R.id.temp_transaction_list_header_lbNote);

					lbName.setText(item.getName());
					lbNote.setText(item.getNote());

					menu.setHeaderView(header);
					
					// For view type 0, onContextItemSelected maps id 1 to the transaction editor,
					// 2 to a clone of the transaction, 3 to a delete prompt and 4 to no action.
					menu.add(Menu.NONE, 1, 0, Localization.getString2(R.string.restore));
					menu.add(Menu.NONE, 2, 1, Localization.getString2(R.string.sync));

					MenuItem deleteItem = menu.add(Menu.NONE, 3, 2, Localization.getString2(R.string.delete));
					// Delete is enabled only when TranEditHelper.canDelete returns a code that
					// maps to ERROR_NONE, so rows the engine refuses to delete show the entry
					// greyed out.
					deleteItem.setEnabled(EngineHelper.TransactionEdit.Errors.fromCode(TranEditHelper.canDelete(item.getItemId())) == EngineHelper.TransactionEdit.Errors.ERROR_NONE);
					
					menu.add(Menu.NONE, 4, 3, Localization.getString2(R.string.cancel));
				}
				// scheduled transaction
				else if (adapter.getItemViewType(pos) == 2)
				{
					TransactionItem item = adapter.getTransactionItem(pos);

					LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
					View header = inflater.inflate(R.layout.template_header_transaction_list_item, null, false);
					TextView lbName = (TextView) header.findViewById(R.id.temp_transaction_list_header_lbName);
					TextView lbNote = (TextView) header.findViewById(R.id.temp_transaction_list_header_lbNote);

					lbName.setText(item.getName());
					lbNote.setText(item.getNote());

					menu.setHeaderView(header);
					
					// For view type 2 the ids mean something else: 5 opens the scheduled
					// transaction, 1 edits its plan and 2 clones the plan. Rows of any other view
					// type get no menu at all.
					menu.add(Menu.NONE, 5, 0, Localization.getString2(R.string.open));
					menu.add(Menu.NONE, 1, 1, Localization.getString2(R.string.restore));

					// Id 3 only opens this submenu. onContextItemSelected has no case 3 for this
					// view type and passes it to super, but it records the row position first.
					SubMenu deleteSubMenu = menu.addSubMenu(0, 3, 2, Localization.getString2(R.string.delete));
					deleteSubMenu.clearHeader();
					deleteSubMenu.add(1, 6, 0, Localization.getString2(R.string.planitem_delete_remove));
					MenuItem deleteManually = deleteSubMenu.add(1, 7, 1, Localization.getString2(R.string.planitem_delete_forever));
					// The second delete choice is enabled only when PlanEditHelper.canDelete on
					// the row's plan id returns ERROR_NONE.
					deleteManually.setEnabled(EngineHelper.PlanEdit.Errors.fromCode(PlanEditHelper.canDelete(item.getScheduledTranId().getPlanId())) == EngineHelper.PlanEdit.Errors.ERROR_NONE);
					deleteSubMenu.add(1, 4, 2, Localization.getString2(R.string.cancel));

					menu.add(Menu.NONE, 2, 3, Localization.getString2(R.string.sync));
					menu.add(Menu.NONE, 4, 4, Localization.getString2(R.string.cancel));
				}
			}
		});
		_lvTransactions.setOnItemClickListener(new AdapterView.OnItemClickListener()
		{
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id)
			{
				TransactionItem transactionItem = adapter.getTransactionItem(position);

				// Manual items do nothing on a tap. Scheduled items open the same context menu as
				// a long press, and all other items open the transaction editor with request code
				// 0.
				if (!transactionItem.isManual())
				{
					if (transactionItem.isScheduled())
					{
						_lvTransactions.showContextMenuForChild(view);
					}
					else
					{
						navigator.openTransactionEdit(TransactionListActivity.this, 0, transactionItem.getItemId());
					}
				}
			}
		});
	}
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data)
	{
		super.onActivityResult(requestCode, resultCode, data);
		// Only redraws the existing rows. Reloading the data is left to onStart and to the event
		// bus handlers.
		_lvTransactions.invalidate();
		_lvTransactions.invalidateViews();
		_lvTransactions.postInvalidate();
	}
	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		// The layout must be set before ButterKnife.bind, which looks up every bound view inside
		// it.
		setContentView(R.layout.activity_transactionlist);
		ButterKnife.bind(this);
		
		// Injection must finish before any listener uses navigator or request.
		MyApplication.getComponent().inject(this);
		
		// The extras must be read before setupToolbar, because the toolbar title comes from
		// filter.
		filter = getIntent().getParcelableExtra("FILTER_ARG");
		isReport = getIntent().getBooleanExtra("IS_REPORT_ARG", false);
		
		setupToolbar();
		setupListView();

		expandedIcon = IconStore.getExpandedIndicatorIcon(this);
		collapsedIcon = IconStore.getCollapsedIndicatorIcon(this);
		// Tapping the header switches between the two stages and redraws it. updateBalanceViews
		// can force the header back to First, in which case the tap has no visible effect.
		_hldBalanceInfoHolder.setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View v)
			{
				if (viewStage == ViewStage.First)
					viewStage = ViewStage.Second;
				else if (viewStage == ViewStage.Second)
					viewStage = ViewStage.First;

				updateBalanceViews();
			}
		});
		_txtReceiptsLabel.setText(Localization.getString2(R.string.tranlist_receipts));
		_txtExpensesLabel.setText(Localization.getString2(R.string.tranlist_expenses));
		_txtBalanceLabel.setText(Localization.getString2(R.string.tranlist_balance));
		// Set after the extras are read and before the first load, so the first header drawing
		// already uses the correct stage.
		viewStage = isReport ? ViewStage.Second : ViewStage.First;
		_fab.setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View v)
			{
				// Opens the create menu with request code 0 and reloads the list once creation is
				// done.
				CreateNewMenuHelper.showCreateMenu(TransactionListActivity.this, defaultOffset, new Action()
				{
					@Override
					public void run()
					{
						refreshAfterSync();
					}
				});
			}
		});
		// Loads the list without keeping the position; onStart then reloads it again and keeps the
		// row.
		refreshAfterSync();
	}
	private void setupToolbar()
	{
		_toolbar.setNavigationIcon(IconStore.getBackIcon(this));

		// Uses the filter's own title when it is non-empty, otherwise the generic transactions
		// title.
		_toolbar.setTitle(Strings.isNotEmpty(filter.get_title()) ? filter.get_title() : Localization.getString2(R.string.mnu_transactions));
		_toolbar.setOverflowIcon(IconStore.getOverflowIcon(this));

		_toolbar.setOnMenuItemClickListener(new Toolbar.OnMenuItemClickListener()
		{

			@Override
			public boolean onMenuItemClick(MenuItem item)
			{
				switch (item.getItemId())
				{
					case R.id.trob_prd_today:
					{
						// Sets the engine's scheduled date to the second element of the period's
						// range, then reloads so the list reflects the new date.
						COEngine_Wrapper.setScheduledDate(PeriodType.getRange(PeriodType.TODAY).second);
						refreshAfterSync();
						break;
					}
					case R.id.trob_prd_next_month:
					{
						COEngine_Wrapper.setScheduledDate(PeriodType.getRange(PeriodType.NEXT_MONTH).second);
						refreshAfterSync();
						break;
					}
					case R.id.trob_prd_custom:
					{
						// The picker starts at the current local date, and the chosen value
						// reaches applyPeriodChange as a Long.
						request.showDatePickerDialog(TransactionListActivity.this, UtilDate.GetLocalDate(), o -> applyPeriodChange(o));
						break;
					}
					case R.id.trob_prt_csv_utf8:
					case R.id.trob_prt_csv_utf16:
					case R.id.trob_prt_csv_cyrillic:
					{
						// Exports using the same query, filter, list type and sort order as
						// reloadList, so the CSV holds the rows that are shown.
						String csv = new EngineHelper.TransactionList().exportTransactions(searchQuery, filter, EngineHelper.TransactionList.ListType.L_ALL, EngineHelper.TransactionList.SortType.SORT_DATE, false);

						try
						{
							// The item id chooses the encoding: UTF-8, UTF-16 (which Java writes
							// big-endian with a byte order mark) or Windows-1251 for the cyrillic
							// option. The file is shared only if writeBytes returns one.
							File file = FileHelper.writeBytes("transactions.csv", csv.getBytes(item.getItemId() == R.id.trob_prt_csv_utf8 ? Charset.forName("UTF-8") : item.getItemId() == R.id.trob_prt_csv_utf16 ? Charset.forName("UTF-16") : Charset.forName("Windows-1251")));

							if (file != null)
							{
								IntentHelper.shareFile(TransactionListActivity.this, file);
							}
						}
						catch (IllegalCharsetNameException ex)
						{
						}
						break;
					}
				}
				// Reports every toolbar item as handled, including ids that no case matches.
				return true;
			}
			private void applyPeriodChange(Long newModelPeriod)
			{
				COEngine_Wrapper.setScheduledDate(newModelPeriod);
				refreshAfterSync();
			}
		});
		// The menu is inflated after the listener is set, and every findItem call below depends on
		// this inflation.
		_toolbar.inflateMenu(R.menu.menu_transactionlist);

		Menu toolbarMenu = _toolbar.getMenu();
		_toolbar.getMenu().findItem(R.id.trob_search).setIcon(IconStore.getSearchIcon(this));

		toolbarMenu.findItem(R.id.trob_prt_label).setTitle(Localization.getString2(R.string.trob_prt_label));
		toolbarMenu.findItem(R.id.trob_prt_csv_cyrillic).setTitle(Localization.getString2(R.string.trob_prt_cyrillic));
		toolbarMenu.findItem(R.id.trob_prt_csv_utf8).setTitle(Localization.getString2(R.string.trob_prt_utf8));
		toolbarMenu.findItem(R.id.trob_prt_csv_utf16).setTitle(Localization.getString2(R.string.trob_prt_utf16));

		toolbarMenu.findItem(R.id.trob_prd_label).setTitle(Localization.getString2(R.string.trob_prd_label));
		toolbarMenu.findItem(R.id.trob_prd_today).setTitle(Localization.getString2(R.string.trob_prd_today));
		toolbarMenu.findItem(R.id.trob_prd_next_month).setTitle(Localization.getString2(R.string.trob_prd_next_month));
		toolbarMenu.findItem(R.id.trob_prd_custom).setTitle(Localization.getString2(R.string.trob_prd_custom));

		final SearchView searchView = (SearchView) MenuItemCompat.getActionView(toolbarMenu.findItem(R.id.trob_search));
		SearchManager sm = (SearchManager) getSystemService(Context.SEARCH_SERVICE);
		// Links the SearchView to this activity's searchable configuration through the system
		// SearchManager.
		searchView.setSearchableInfo(sm.getSearchableInfo(this.getComponentName()));
		searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener()
		{
			@Override
			public boolean onQueryTextSubmit(String query)
			{
				// Returning false leaves submit handling to the SearchView; the list is already
				// filtered on every text change.
				return false;
			}
			@Override
			public boolean onQueryTextChange(String query)
			{
				// Each keystroke reloads the whole list through refreshAfterSync, which does not
				// keep the scroll position.
				searchQuery = query;
				refreshAfterSync();
				return true;
			}
		});
		sm.setOnCancelListener(new SearchManager.OnCancelListener()
		{
			@Override
			public void onCancel()
			{
				searchQuery = null;
				refreshAfterSync();
			}
		});
		toolbarMenu.findItem(R.id.trob_search).setTitle(Localization.getString2(R.string.trom_stats_btn_search));

		// The cancel and done items from the shared menu resource are not used on this screen.
		toolbarMenu.findItem(R.id.trob_canc).setVisible(false);
		toolbarMenu.findItem(R.id.trob_done).setVisible(false);

		_toolbar.setNavigationOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View v)
			{
				TransactionListActivity.this.finish();
			}
		});
	}
	@Override
	public boolean onContextItemSelected(MenuItem item)
	{
		// Uses the row from the menu info when there is one. Otherwise it falls back to the
		// position stored by the previous selection, as happens with delete submenu choices.
		final int pos = item.getMenuInfo() == null ? contextPosition : ((AdapterView.AdapterContextMenuInfo)item.getMenuInfo()).position;
		contextPosition = pos;

		// The view type decides which id table applies: 0 for regular transactions and 2 for
		// scheduled ones. Rows of any other type fall through and the method returns true.
		int type = adapter.getItemViewType(pos);

		final TransactionItem transactionItem = adapter.getTransactionItem(pos);

		// regular transaction
		if (type == 0)
		{
			switch (item.getItemId())
			{
				case 1:
					navigator.openTransactionEdit(TransactionListActivity.this, defaultOffset, transactionItem.getItemId());
					break;
				case 2:
					navigator.openTransactionClone(TransactionListActivity.this, defaultOffset, transactionItem.getItemId());
					break;
				case 3:
				{
					// The delete prompt runs compute. On success, the REMOVE event it posts
					// reaches onEventMainThread, which reloads the list while keeping the
					// position.
					UserRequestHelper.DeleteHelper.create(TransactionListActivity.this, new Func<TaskResult>()
					{
						@Override
						public TaskResult compute()
						{
							int itemId = transactionItem.getItemId();
							ErrorInfo errInfo = new ErrorInfo();
							
							boolean delete = TranEditHelper.deleteTransaction(transactionItem.getItemId(), errInfo);
							if(delete)
								EventBusHelper.postEvent(ListChangedEvent.ofItem(ListChangedEvent.ActionType.REMOVE, ListChangedEvent.EntityType.TRANSACTION, itemId));
								
							// Failure details are taken from the title and message that the engine
							// wrote into errInfo.
							return  delete ? TaskResult.success() : TaskResult.failureWithDetail(errInfo.getTitle().toStdString(), errInfo.getMsg().toStdString());
						}
					}).setOnDeleted(new Action()
					{
						@Override
						public void run()
						{
						}
					}).show();
					break;
				}
				case 4:
					break;
				default:
					return super.onContextItemSelected(item);
			}
		}
		// scheduled transaction
		else if (type == 2)
		{
			// Ids 1 and 2 act on the row's plan id, id 5 wraps the scheduled transaction id, and
			// ids 6 and 7 pass the row's item id to the engine.
			switch (item.getItemId())
			{
				case 1:
					navigator.openPlanEdit(TransactionListActivity.this, defaultOffset, transactionItem.getScheduledTranId().getPlanId());
					break;
				case 2:
					navigator.openPlanClone(TransactionListActivity.this, defaultOffset, transactionItem.getScheduledTranId().getPlanId());
					break;
				case 5:
					navigator.openScheduledTransaction(TransactionListActivity.this, defaultOffset, ScheduledTranIdWrapper.createFromEngine(transactionItem.getScheduledTranId()));
					break;
				case 6:
					UserRequestHelper.DeleteHelper.create(TransactionListActivity.this, new Func<TaskResult>()
					{
						@Override
						public TaskResult compute()
						{
							int itemId = transactionItem.getItemId();
							
							// Removes the item through the same engine helper that the adapter
							// holds. A PLAN REMOVE event triggers the reload.
							boolean delete = transactionList.deleteScheduled(itemId);

							if (delete)
								EventBusHelper.postEvent(ListChangedEvent.ofItem(ListChangedEvent.ActionType.REMOVE, ListChangedEvent.EntityType.PLAN, itemId));

							return delete ? TaskResult.success() : TaskResult.failure("Error on delete");
						}
					}).setOnDeleted(new Action()
					{
						@Override
						public void run()
						{
						}
					}).show();
					break;
				case 7:
					UserRequestHelper.DeleteHelper.create(TransactionListActivity.this, new Func<TaskResult>()
					{
						@Override
						public TaskResult compute()
						{
							int itemId = transactionItem.getItemId();

							// Deletes through deletePlan instead of deleteScheduled, again keyed
							// by the row's item id, and posts the same PLAN REMOVE event.
							boolean delete = transactionList.deletePlan(itemId);

							if (delete)
								EventBusHelper.postEvent(ListChangedEvent.ofItem(ListChangedEvent.ActionType.REMOVE, ListChangedEvent.EntityType.PLAN, itemId));

							return delete ? TaskResult.success() : TaskResult.failure("Error on delete");
						}
					}).setOnDeleted(new Action()
					{
						@Override
						public void run()
						{
						}
					}).show();
					break;
				// Id 4 closes the menu without any action.
				case 4:
					break;
				default:
					// Ids not handled here, such as the submenu opener 3, go to the superclass.
					return super.onContextItemSelected(item);
			}
		}
		return true;
	}
	/**
	 * The single engine helper shared by reloadList, the adapter through setData, and both
	 * scheduled deletes. updateBalanceViews and the export create their own instances.
	 */
	private EngineHelper.TransactionList transactionList = new EngineHelper.TransactionList();
	/**
	 * First is the collapsed header and Second the expanded one.
	 */
	private ViewStage viewStage = ViewStage.First;
	private void updateBalanceViews()
	{
		//	Get data and detailed info
		EngineHelper.TransactionList.ListType transType = EngineHelper.TransactionList.ListType.L_ALL;
		EngineHelper.TransactionList.SortType sortType = EngineHelper.TransactionList.SortType.SORT_DATE;

		// Reloads the data with the same arguments as reloadList instead of reusing the adapter's
		// data, so the header totals match the list.
		TranListData td = new EngineHelper.TransactionList().loadTransactions(searchQuery, filter, transType, sortType, false);

		// Outside report mode the expanded stage is kept only when the engine says an available
		// balance can be shown.
		if (!isReport && !td.getShowBalanceAvailable())
		{
			viewStage = ViewStage.First;
		}

		_imgExpandedIndicator.setImageDrawable(viewStage == ViewStage.Second ? expandedIcon : collapsedIcon);
		if (isReport)
		{
			//Set balance extended info holder visiblity
			_hldBalanceExtInfoHolder.setVisibility(viewStage == ViewStage.Second ? View.VISIBLE : View.GONE);
			// In report mode the collapsed stage shows only the total, and the text colour is not
			// set here.
			if (viewStage == ViewStage.First)
			{
				//	Balance
				_txtBalanceLabel.setText(Localization.getString2(R.string.tranlist_balance));
				_txtBalance.setText(td.getTotal().getStr().toStdString());
			}
			else if (viewStage == ViewStage.Second)
			{
				//	Balance
				_imgExpandedIndicator.setImageDrawable(expandedIcon);
        _txtBalanceLabel.setText(Localization.getString2(R.string.trom_statistics_summary));
				_txtBalance.setText(td.getTotal().getStr().toStdString());
				_txtBalance.setTextColor(EngineHelper.getColor2(td.getTotal().getNegative()));
				_txtExpensesValue.setText(td.getTotalExpense().getStr().toStdString());
				_txtReceiptsValue.setText(td.getTotalIncome().getStr().toStdString());

        // Both bars are scaled against the larger absolute total; for income 500 and expense 2000,
        // maxAbsTotal is 2000, receipts are 25 and expenses are 100.
        long maxAbsTotal = Math.max(Math.abs(td.getTotalIncome().getVal()), Math.abs(td.getTotalExpense().getVal()));
        // Integer division truncates, so income 333 against expense 1000 gives 33. Both totals at
        // zero give 0.
        int percentRecipts = (int)((maxAbsTotal != 0) ? Math.abs(100 * td.getTotalIncome().getVal() / maxAbsTotal) : 0);
  			// An empty bar is drawn at weight 2 with a grey outline so that it stays visible.
  			if (percentRecipts == 0)
  			{
  				_shpReceiptsRight.setBackgroundResource(R.drawable.round_container_stroke_gray);
  				percentRecipts = 2;
  			}
  			else
  				_shpReceiptsRight.setBackgroundResource(R.drawable.round_container);

  			// Width 0 with a weight and height -1 (MATCH_PARENT) splits the row by weight, so the
  			// right part takes percentRecipts out of 100.
  			_shpReceiptsLeft.setLayoutParams(new LinearLayout.LayoutParams(0, -1, 100 - percentRecipts));
  			_shpReceiptsRight.setLayoutParams(new LinearLayout.LayoutParams(0, -1, percentRecipts));

        // Scaled in the same way as receipts. An empty expense bar also falls back to weight 2
        // with a grey outline, while a non-empty one uses the orange container.
        int percentExpenses = (int)((maxAbsTotal != 0) ? Math.abs(100 * td.getTotalExpense().getVal() / maxAbsTotal) : 0);
  			if (percentExpenses == 0)
  			{
  				_shpExpensesRight.setBackgroundResource(R.drawable.round_container_stroke_gray);
  				percentExpenses = 2;
  			}
  			else
  				_shpExpensesRight.setBackgroundResource(R.drawable.round_container_orange);
  			_shpExpensesLeft.setLayoutParams(new LinearLayout.LayoutParams(0, -1, 100 - percentExpenses));
  			_shpExpensesRight.setLayoutParams(new LinearLayout.LayoutParams(0, -1, percentExpenses));
			}
		}
		else
		{
			// Outside report mode there are no bars. The stage only switches between the total and
			// the available total, each coloured by its negative flag.
			_hldBalanceExtInfoHolder.setVisibility(View.GONE);
			if (viewStage == ViewStage.First)
			{
				//	Balance
				_txtBalanceLabel.setText(Localization.getString2(R.string.tranlist_balance));
				_txtBalance.setText(td.getTotal().getStr().toStdString());
				_txtBalance.setTextColor(EngineHelper.getColor2(td.getTotal().getNegative()));
			}
			else if (viewStage == ViewStage.Second)
			{
				//	Balance
				_txtBalanceLabel.setText(Localization.getString2(R.string.tranlist_balance_available));
				_txtBalance.setText(td.getTotalAvailable().getStr().toStdString());
				_txtBalance.setTextColor(EngineHelper.getColor2(td.getTotalAvailable().getNegative()));
			}
		}
	}
	@Override
	protected void onStart()
	{
		super.onStart();
		// Reloads each time the screen becomes visible, for example after returning from an
		// editor, and keeps the current row.
		reloadList(true);
	}
	@Override
	public void refreshAfterSync()
	{
		// Without keepPosition the new adapter leaves the list at its top row.
		reloadList(false);
	}
	public void reloadList(boolean keepPosition)
	{
		//	Latest position
		int pos = _lvTransactions.getFirstVisiblePosition();

		//	Load list
		EngineHelper.TransactionList.ListType transType = EngineHelper.TransactionList.ListType.L_ALL;
		EngineHelper.TransactionList.SortType sortType = EngineHelper.TransactionList.SortType.SORT_DATE;
		TranListData td = transactionList.loadTransactions(searchQuery, filter, transType, sortType, false);

		// A new adapter is built on every reload. It receives both the data and the shared engine
		// helper.
		adapter = new TransactionListAdapter(TransactionListActivity.this, true);
		adapter.setData(td, transactionList);
		_lvTransactions.setAdapter(adapter);
		updateBalanceViews();
		if (keepPosition)
		{
			_lvTransactions.setSelectionFromTop(pos, defaultOffset);
		}
	}

	public List<Integer> getAccountIds()
	{
		// Returns the account id list held by the filter passed in the intent.
		return filter.getmAccArr();
	}

	@Subscribe(threadMode = ThreadMode.MAIN)
	public void onEventMainThread(ListChangedEvent event)
	{
		//reload on transaction, account and plan changes
		if (event.entityType == ListChangedEvent.EntityType.TRANSACTION || event.entityType == ListChangedEvent.EntityType.ACCOUNT || event.entityType == ListChangedEvent.EntityType.PLAN)
		{
			// Any add, remove, reset or change of those entities reloads the list and keeps the
			// row; other actions are ignored.
			switch (event.actionType)
			{
				case ADD:
				case REMOVE:
				case RESET:
				case CHANGE:
					reloadList(true);
					break;
				default:
					break;
			}
		}
	}
	@Subscribe(threadMode = ThreadMode.MAIN)
	public void onEventMainThread(SECallbackInfo info)
	{
		// The waiting and empty messages are ignored; any other message reloads the list from its
		// top.
		if(info.getMessageType() == SECallbackInfo.MessageType.Msg_WaitingSaltedge || info.getMessageType() == SECallbackInfo.MessageType.Msg_None)
			return;

		refreshAfterSync();
	}
	@Override
	@Subscribe(threadMode = ThreadMode.MAIN)
	public void onEventMainThread(SyncCallbackInfo info)
	{
		// Only a finished sync reloads the list, and it keeps the scroll position.
		if (info.getMsg() == SyncCallbackInfo.Msg.SyncDone)
		{
			reloadList(true);
		}
	}
	private enum ViewStage
	{
		First,
		Second
	}
	private final int menuIdOne = 1;
	private final int menuIdTwo = 2;
	private final int menuIdThree = 3;
	private final int menuIdFour = 4;
	private final int menuIdFive = 5;
	private final int menuIdSix = 6;
	private final int menuIdSeven = 7;
}
