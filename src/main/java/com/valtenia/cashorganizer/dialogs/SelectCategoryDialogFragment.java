/*
 * Shows a dialog for picking categories from a searchable, sectioned list, with an optional type
 * selector, an optional "only this" switch and an optional trial banner, and reports the choice to
 * the host activity. The factory methods set fields directly, and onSaveInstanceState with
 * onCreateView carries them across recreation. The host supplies rows through
 * OnCategoryListRequestListener each time reloadCategories runs: on start, on a category change
 * event, on each search keystroke and on each type change. The host receives the outcome through
 * OnSelectResultListener. Single selection answers after a delay and then closes; multi selection
 * answers when the user leaves through back or the navigation icon.
 */
package com.valtenia.cashorganizer.dialogs;

import android.app.Activity;
import android.app.SearchManager;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.support.annotation.Nullable;
import android.support.v4.view.MenuItemCompat;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.SearchView;
import android.support.v7.widget.Toolbar;
import android.util.Pair;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.valtenia.cashorganizer.R;
import com.valtenia.cashorganizer.adapters.category.SelectCategoryListAdapter;
import com.valtenia.cashorganizer.controls.PinnedSectionListView;
import com.valtenia.cashorganizer.controls.SelectorControl;
import com.valtenia.cashorganizer.infrastructure.EngineHelper;
import com.valtenia.cashorganizer.infrastructure.ListChangedEvent;
import com.valtenia.cashorganizer.infrastructure.Localization;
import com.valtenia.cashorganizer.infrastructure.MyApplication;
import com.valtenia.cashorganizer.infrastructure.helpers.AnalyticsHelper;
import com.valtenia.cashorganizer.infrastructure.helpers.EventBusHelper;
import com.valtenia.cashorganizer.infrastructure.navigation.INavigator;
import com.valtenia.cashorganizer.infrastructure.store.IconStore;
import com.valtenia.cashorganizer.infrastructure.utils.BuyHelper;
import com.valtenia.cashorganizer.models.CategoryItem;
import com.valtenia.cashorganizer.models.SelectResult;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * The host activity must implement both listener interfaces, or onAttach throws; every reload and
 * every result passes through them.
 */
public class SelectCategoryDialogFragment extends BaseDialogFragment {

	/**
	 * Returns groups, each a String key with its items, which are handed unchanged to the
	 * adapter's setGroups. query is null before any typing and empty after a search cancel.
	 */
	public interface OnCategoryListRequestListener {
		List<Pair<String,List<CategoryItem>>> fetchCategoryItems(String query, EngineHelper.CategoryListHelper.CategoryType categoryType, int requestCode, Bundle tagBundle);
	}

	/**
	 * Receives the outcome together with the requestCode given to the factory, so one host can
	 * tell several pickers apart. Cancel, or back in single mode, arrives as a failure result.
	 */
	public interface OnSelectResultListener {
		void onResult(SelectResult result, int requestCode);
	}

	/**
	 * Bundle keys for onSaveInstanceState. The factories do not use fragment arguments, so every
	 * field they set is saved under one of these keys.
	 */
	private static final String SELECTED_CATEGORY_ID_PARAM = "SELECTED_CATEGORY_ID_PARAM";
	private static final String QUERY_PARAM = "QUERY_PARAM";
	private static final String ALLOW_CREATE_NEW_PARAM = "ALLOW_CREATE_NEW_PARAM";
	private static final String SHOW_ONLY_THIS_PARAM = "SHOW_ONLY_THIS_PARAM";
	private static final String VAL_ONLY_THIS_PARAM = "VAL_ONLY_THIS_PARAM";
	private static final String REQUEST_CODE_KEY = "REQUEST_CODE_KEY";
	private static final String CREATE_CATEGORY_REQUEST_CODE_KEY = "CREATE_CATEGORY_REQUEST_CODE_KEY";
	private static final String TAG_KEY = "TAG_KEY";
	private static final String SHOW_TYPE_FILTER_PARAM = "SHOW_TYPE_FILTER_PARAM";
	private static final String CAT_TYPE_FILTER = "CAT_TYPE_FILTER";
	private static final String TRANSFER_SELECTED_PARAM = "TRANSFER_SELECTED_PARAM";
	private static final String MULTI_SELECT_PARAM = "MULTI_SELECT_PARAM";
	private static final String SHOW_TRIAL_MSG = "SHOW_TRIAL_MSG";

	/**
	 * Current search text. It is null until the user types, an empty string after the search is
	 * cancelled, and is passed as is to fetchCategoryItems.
	 */
	private String query;

	private OnCategoryListRequestListener categoryListRequestListener;
	private OnSelectResultListener selectResultListener;

	/**
	 * Working selection. It is copied from the adapter after each tap and pushed back into the
	 * adapter after each reload, because setGroups replaces the rows.
	 */
	private ArrayList<Integer> selectedCategoryIds = new ArrayList<>();
	/**
	 * Type the host is asked to list. The type selector changes it, and its code goes back as the
	 * result's priority.
	 */
	private EngineHelper.CategoryListHelper.CategoryType categoryType = EngineHelper.CategoryListHelper.CategoryType.WITHOUT_CATEGORY;

	/**
	 * Set by MyApplication's component in onCreate; used only to open the create-category screen.
	 */
	INavigator navigator;

	@Bind(R.id.lvCategories) PinnedSectionListView _lvCategories;
	@Bind(R.id.toolbar) Toolbar _toolbar;
	@Bind(R.id.holderOnlyThis) LinearLayout _holderOnlyThis;
	@Bind(R.id.txtOnlyThisLabel) TextView _txtOnlyThisLabel;
	@Bind(R.id.switchOnlyThis) Switch _switchOnlyThis;
	@Bind(R.id.typeHolder) LinearLayout _typeHolder;
	@Bind(R.id.typeSelector) SelectorControl _typeSelector;
	@Bind(R.id.txtTrialMsg) TextView _txtTrialMsg;

	private SearchView searchView;

	private int requestCode;
	private boolean allowCreateNew;
	private boolean showOnlyThis;
	private boolean onlyThisValue;
	private Bundle tagBundle;
	private int createCategoryRequestCode;
	// bit flags: 1 = income, 2 = expense, 4 = transfer
	private int showTypeFilter = 0;
	private SelectCategoryListAdapter categoryAdapter;
	private boolean multiSelect;
	private final Handler confirmHandler = new Handler(Looper.getMainLooper());
	/**
	 * Pending single-select confirmation. It is non-null from the tap until it runs, so onResume
	 * can repost it after onPause removed it.
	 */
	private Runnable confirmRunnable;
	private boolean transferSelected = false;
	private boolean showTrialMessage = false;

	/**
	 * Single pick with create-new enabled; the type selector offers expense and income (filter 3 =
	 * 1 | 2). A null categoryId starts with nothing selected. Every factory calls
	 * setCancelable(false).
	 */
	public static SelectCategoryDialogFragment createForSingleSelection(int requestCode, Integer categoryId, int createCategoryRequestCode) {
		SelectCategoryDialogFragment f = new SelectCategoryDialogFragment();
		f.requestCode = requestCode;
		if (categoryId != null) {
			f.selectedCategoryIds.add(categoryId);
		}
		f.allowCreateNew = true;
		f.createCategoryRequestCode = createCategoryRequestCode;
		f.showTypeFilter = 3;
		f.showOnlyThis = false;
		f.onlyThisValue = false;
		f.tagBundle = null;
		f.setCancelable(false);
		f.multiSelect = false;
		return f;
	}

	/**
	 * Same as createForSingleSelection, except that the trial banner shows when showTrialMsg is
	 * true.
	 */
	public static SelectCategoryDialogFragment createForSingleSelectionWithTrial(int requestCode, Integer categoryId, int createCategoryRequestCode, boolean showTrialMsg) {
		SelectCategoryDialogFragment f = new SelectCategoryDialogFragment();
		f.requestCode = requestCode;
		if (categoryId != null) {
			f.selectedCategoryIds.add(categoryId);
		}
		f.allowCreateNew = true;
		f.createCategoryRequestCode = createCategoryRequestCode;
		f.showTypeFilter = 3;
		f.showOnlyThis = false;
		f.onlyThisValue = false;
		f.tagBundle = null;
		f.setCancelable(false);
		f.multiSelect = false;
		f.showTrialMessage = showTrialMsg;
		return f;
	}

	/**
	 * Single pick without create-new, offering all three types (filter 7 = 1 | 2 | 4). tagBundle
	 * is passed to every fetch and returned in every result.
	 */
	public static SelectCategoryDialogFragment createWithTagAndTrial(int requestCode, Integer categoryId, Bundle tagBundle, boolean showTrialMsg) {
		SelectCategoryDialogFragment f = new SelectCategoryDialogFragment();
		f.requestCode = requestCode;
		if (categoryId != null) {
			f.selectedCategoryIds.add(categoryId);
		}
		f.allowCreateNew = false;
		f.createCategoryRequestCode = 0;
		f.showTypeFilter = 7;
		f.showOnlyThis = false;
		f.onlyThisValue = false;
		f.tagBundle = tagBundle;
		f.setCancelable(false);
		f.multiSelect = false;
		f.showTrialMessage = showTrialMsg;
		return f;
	}

	/**
	 * Single pick without create-new or trial banner, offering expense and income.
	 */
	public static SelectCategoryDialogFragment createForCategory(int requestCode, Integer categoryId) {
		SelectCategoryDialogFragment f = new SelectCategoryDialogFragment();
		f.requestCode = requestCode;
		if (categoryId != null) {
			f.selectedCategoryIds.add(categoryId);
		}
		f.allowCreateNew = false;
		f.createCategoryRequestCode = 0;
		f.showTypeFilter = 3;
		f.tagBundle = null;
		f.showOnlyThis = false;
		f.onlyThisValue = false;
		f.multiSelect = false;
		f.setCancelable(false);
		return f;
	}

	/**
	 * Multi pick. incomeSide true gives filter 5 (income and transfer); false gives 6 (expense and
	 * transfer). Every given id starts selected.
	 */
	public static SelectCategoryDialogFragment createForMultiSelection(int requestCode, List<Integer> categoryIds, boolean incomeSide, int createCategoryRequestCode) {
		SelectCategoryDialogFragment f = new SelectCategoryDialogFragment();
		f.requestCode = requestCode;
		if (categoryIds != null) {
			f.selectedCategoryIds.addAll(categoryIds);
		}
		f.allowCreateNew = true;
		f.createCategoryRequestCode = createCategoryRequestCode;
		f.showTypeFilter = (incomeSide ? 5 : 6);
		f.tagBundle = null;
		f.showOnlyThis = false;
		f.onlyThisValue = false;
		f.multiSelect = true;
		f.setCancelable(false);
		return f;
	}

	/**
	 * Multi pick with the "only this" switch shown. The showOnlyThis argument becomes the switch's
	 * starting state, onlyThisValue, which goes back in the result.
	 */
	public static SelectCategoryDialogFragment createForMultiSelectionOnlyThis(int requestCode, List<Integer> categoryIds, boolean showOnlyThis, int createCategoryRequestCode) {
		SelectCategoryDialogFragment f = new SelectCategoryDialogFragment();
		f.requestCode = requestCode;
		if (categoryIds != null) {
			f.selectedCategoryIds.addAll(categoryIds);
		}
		f.allowCreateNew = true;
		f.createCategoryRequestCode = createCategoryRequestCode;
		f.showTypeFilter = 3;
		f.tagBundle = null;
		f.showOnlyThis = true;
		f.onlyThisValue = showOnlyThis;
		f.multiSelect = true;
		f.setCancelable(false);
		return f;
	}

	/**
	 * Saves the configuration and the working selection. tagBundle is saved only when present,
	 * which is why the restore checks containsKey.
	 */
	@Override
	public void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		outState.putIntegerArrayList(SELECTED_CATEGORY_ID_PARAM, selectedCategoryIds);
		outState.putString(QUERY_PARAM, query);
		outState.putBoolean(ALLOW_CREATE_NEW_PARAM, allowCreateNew);
		outState.putBoolean(SHOW_ONLY_THIS_PARAM, showOnlyThis);
		outState.putBoolean(VAL_ONLY_THIS_PARAM, onlyThisValue);
		outState.putInt(REQUEST_CODE_KEY, requestCode);
		outState.putInt(CREATE_CATEGORY_REQUEST_CODE_KEY, createCategoryRequestCode);
		if (tagBundle != null) {
			outState.putBundle(TAG_KEY, tagBundle);
		}
		outState.putInt(SHOW_TYPE_FILTER_PARAM, showTypeFilter);
		outState.putInt(CAT_TYPE_FILTER, categoryType.getCode());
		outState.putBoolean(TRANSFER_SELECTED_PARAM, transferSelected);
		outState.putBoolean(SHOW_TRIAL_MSG, showTrialMessage);
		outState.putBoolean(MULTI_SELECT_PARAM, multiSelect);
	}

	/**
	 * Registers for list-change events and loads the list. onStart follows onCreateView, so a
	 * restored query, type and selection are already in place for this load.
	 */
	@Override
	public void onStart() {
		super.onStart();
		EventBusHelper.register(this);
		reloadCategories(query);
	}

	/**
	 * Unregisters before stopping, so change events reach the dialog only while it is started.
	 */
	@Override
	public void onStop() {
		EventBusHelper.unregister(this);
		super.onStop();
	}

	/**
	 * Casts the activity to both listeners; each failed cast is rethrown with a message that names
	 * the missing interface.
	 */
	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
		try {
			this.categoryListRequestListener = (OnCategoryListRequestListener) activity;
		} catch (ClassCastException e) {
			throw new ClassCastException(activity.toString() + " must implement OnCategoryListRequestListener");
		}
		try {
			this.selectResultListener = (OnSelectResultListener) activity;
		} catch (ClassCastException e) {
			throw new ClassCastException(activity.toString() + " must implement OnSelectResultListener");
		}
	}

	/**
	 * Clears the listeners; the delayed confirmation checks for null, so it sends nothing after
	 * detach.
	 */
	@Override
	public void onDetach() {
		super.onDetach();
		this.categoryListRequestListener = null;
		this.selectResultListener = null;
	}

	/**
	 * Applies a frameless dialog style, injects navigator, and creates the adapter once, so the
	 * adapter outlives view recreation.
	 */
	@Override
	public void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setStyle(STYLE_NO_FRAME, R.style.Base_Theme_AppCompat_Light_DialogWhenLarge);
		MyApplication.getComponent().inject(this);
		categoryAdapter = new SelectCategoryListAdapter(getContext());
	}

	/**
	 * Any CATEGORY change reloads the list with the current query; changes to other entity types
	 * are ignored.
	 */
	@Subscribe(threadMode = ThreadMode.MAIN)
	public void onEventMainThread(ListChangedEvent event) {
		if (event.entityType == ListChangedEvent.EntityType.CATEGORY) {
			reloadCategories(query);
		}
	}

	/**
	 * Binds the views and restores state when recreated. It then configures the toolbar, banner,
	 * switch, list and type selector, and finally focuses the search field.
	 */
	@Override
	public View onCreateView(final LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
		getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);
		View view = inflater.inflate(R.layout.dialog_fragment_select_category, null);
		ButterKnife.bind(this, view);
		// Restoring overwrites the factory-set fields, and the adapter gets the restored selection
		// before the first reload.
		if (savedInstanceState != null) {
			selectedCategoryIds = savedInstanceState.getIntegerArrayList(SELECTED_CATEGORY_ID_PARAM);
			categoryAdapter.setSelectedIds(selectedCategoryIds);
			query = savedInstanceState.getString(QUERY_PARAM);
			requestCode = savedInstanceState.getInt(REQUEST_CODE_KEY);
			createCategoryRequestCode = savedInstanceState.getInt(CREATE_CATEGORY_REQUEST_CODE_KEY);
			allowCreateNew = savedInstanceState.getBoolean(ALLOW_CREATE_NEW_PARAM);
			showOnlyThis = savedInstanceState.getBoolean(SHOW_ONLY_THIS_PARAM);
			onlyThisValue = savedInstanceState.getBoolean(VAL_ONLY_THIS_PARAM);
			showTypeFilter = savedInstanceState.getInt(SHOW_TYPE_FILTER_PARAM);
			categoryType = EngineHelper.CategoryListHelper.CategoryType.fromValue(savedInstanceState.getInt(CAT_TYPE_FILTER));
			transferSelected = savedInstanceState.getBoolean(TRANSFER_SELECTED_PARAM);
			showTrialMessage = savedInstanceState.getBoolean(SHOW_TRIAL_MSG);
			multiSelect = savedInstanceState.getBoolean(MULTI_SELECT_PARAM);
			if (savedInstanceState.containsKey(TAG_KEY))
				tagBundle = savedInstanceState.getBundle(TAG_KEY);
		}
		else {
			// On a fresh start the adapter takes the ids given to the factory.
			categoryAdapter.setSelectedIds(selectedCategoryIds);
		}

		setupToolbar();

		_txtTrialMsg.setVisibility(showTrialMessage ? View.VISIBLE : View.GONE);
		_txtTrialMsg.setText(Localization.getString2(R.string.TEXT_ONLY_PRO_VERSION_ADVANCE_TRIAL));
		_txtTrialMsg.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) { BuyHelper.startProBuyActivity(getActivity(), 1); }
		});

		// The switch only updates onlyThisValue; that value is sent when the dialog is left in
		// multi mode.
		_holderOnlyThis.setVisibility(showOnlyThis ? View.VISIBLE : View.GONE);
		if(showOnlyThis) {
			_txtOnlyThisLabel.setText(Localization.getString2(R.string.DIALOG_SELECT_CATEGORY_SHOW_ONLY_THIS));
			_switchOnlyThis.setChecked(onlyThisValue);
			_switchOnlyThis.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
				@Override
				public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) { onlyThisValue = isChecked;	}
			});
		}

		_lvCategories.setDividerHeight(0);
		_lvCategories.setAdapter(categoryAdapter);
		_lvCategories.setOnItemClickListener(this::onCategoryItemClick);
		// Starting a touch scroll takes focus away from the search field.
		_lvCategories.setOnScrollListener(new AbsListView.OnScrollListener() {
			@Override
			public void onScrollStateChanged(AbsListView view, int scrollState) {
				if (scrollState == SCROLL_STATE_TOUCH_SCROLL) {
					searchView.clearFocus();
				}
			}
			@Override
			public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) { }
		});

		setupTypeFilter();

		requestSearchFocus();

		return view;
	}

	private void onCategoryItemClick(AdapterView parent, View view, int position, long id) {
		// Only rows of view type 0 react; rows of other types are ignored, and so are unselectable
		// rows.
		if (categoryAdapter.getItemViewType(position) == 0) {
			if (categoryAdapter.getItemAt(position).second.isSelectable()) {
				// A restricted row opens the buy dialog and leaves the selection unchanged.
				if (categoryAdapter.getItemAt(position).second.isTrialRestricted())
					BuyHelper.showBuyDialog(getActivity(), 1, Localization.getString2(R.string.TEXT_ONLY_PRO_VERSION_ADVANCE));
				else {
					// The item's getId() value is what the adapter selects and what is returned
					// as the category id.
					int seletedCategoryId = categoryAdapter.getItemAt(position).second.getId();
					// Multi mode flips this id in or out of the set; single mode makes it the only
					// selected id.
					if (multiSelect) {
						categoryAdapter.toggleId(seletedCategoryId);
					} else {
						categoryAdapter.selectId(categoryAdapter.getItemAt(position).second.getId());
					}
					// The adapter's selection is authoritative; copying its ids keeps reloads and
					// saved state in step with it.
					selectedCategoryIds.clear();
					selectedCategoryIds.addAll(categoryAdapter.getSelectedIds());
					if (!multiSelect) {
						// Single select returns the pick after `CLOSE_DELAY` and then closes. A pause
						// holds the wait back until the dialog resumes. A -1 position or id means
						// nothing is selected, and nothing is sent.
						confirmHandler.removeCallbacks(confirmRunnable);
						// Any earlier pending confirmation was removed just above, so quick
						// repeated taps send one result, for the last pick.
						confirmRunnable = new Runnable() {
							@Override
							public void run() {
								confirmRunnable = null;
								if (selectResultListener != null && categoryAdapter.getSelectedPosition() != -1) {
									int selectedCategoryId = categoryAdapter.getSelectedId();
									if (selectedCategoryId != -1) {
										SelectResult result = SelectResult.ofOneId(null, selectedCategoryId, tagBundle);
										// The result carries the code of the currently listed type
										// as its priority.
										result.priority = categoryType.getCode();
										selectResultListener.onResult(result, requestCode);
									}
								}
								// Dismisses even when no result was sent.
								searchView.clearFocus();
								dismiss();
							}
						};
						confirmHandler.postDelayed(confirmRunnable, CLOSE_DELAY);
					}
				}
			}
		}
	}

	/**
	 * Shows the type selector when any flag bit is set, and lists the allowed types in the order
	 * expense, income, transfer. For example, filter 5 lists income then transfer, and 0 hides the
	 * holder. Picking a type stores it, marks it and reloads the list for it.
	 */
	private void setupTypeFilter() {
		_typeHolder.setVisibility(showTypeFilter != 0 ? View.VISIBLE : View.GONE);
		if (showTypeFilter != 0) {
			ArrayList<Pair<Integer, String>> items = new ArrayList<>();
			if ((showTypeFilter & 2) != 0)
				items.add(new Pair<>(EngineHelper.CategoryListHelper.CategoryType.EXPENSE.getCode(), Localization.getString2(R.string.TEXT_EXPENSE)));
			if ((showTypeFilter & 1) != 0)
				items.add(new Pair<>(EngineHelper.CategoryListHelper.CategoryType.INCOME.getCode(), Localization.getString2(R.string.TEXT_INCOME)));
			if ((showTypeFilter & 4) != 0)
				items.add(new Pair<>(EngineHelper.CategoryListHelper.CategoryType.TRANSFER.getCode(), Localization.getString2(R.string.TEXT_TRANSFER)));
			_typeSelector.setItems(items);
			_typeSelector.setSelected(categoryType.getCode());

			_typeSelector.setOnItemSelectListener(new SelectorControl.OnItemSelectListener() {
				@Override
				public void onItemSelected(int id) {
					categoryType = EngineHelper.CategoryListHelper.CategoryType.fromValue(id);
					_typeSelector.setSelected(categoryType.getCode());
					reloadCategories(query);
				}
			});
		}
	}

	/**
	 * Installs the back-key handler and reposts any confirmation that onPause held back; the
	 * repost restarts the full delay.
	 */
	@Override
	public void onResume() {
		super.onResume();
		getDialog().setOnKeyListener(this::onDialogKeyPressed);
		if (confirmRunnable != null)
			confirmHandler.postDelayed(confirmRunnable, CLOSE_DELAY);
	}

	/**
	 * Holds back a pending confirmation; onResume reposts it.
	 */
	@Override
	public void onPause() {
		confirmHandler.removeCallbacks(confirmRunnable);
		super.onPause();
	}

	/**
	 * The back key is consumed and closes the dialog. Multi mode returns the current selection,
	 * with the switch value when the switch is shown; single mode returns a failure and logs a
	 * cancel event. Other keys return false, so default handling continues.
	 */
	private boolean onDialogKeyPressed(DialogInterface dialog, int keyCode, KeyEvent event) {
		boolean result = false;
		if ((keyCode == KeyEvent.KEYCODE_BACK)) {
			if (multiSelect && selectResultListener != null) {
				SelectResult selectResult;
				if (showOnlyThis) {
					selectResult = SelectResult.ofMultiId(null, categoryAdapter.getSelectedIds(), onlyThisValue, tagBundle);
				} else {
					selectResult = SelectResult.ofMultiId(null, categoryAdapter.getSelectedIds(), tagBundle);
				}
				selectResult.priority = categoryType.getCode();
				selectResultListener.onResult(selectResult, requestCode);
			}
			else if (selectResultListener != null) {
				selectResultListener.onResult(SelectResult.ofFailure(null, tagBundle), requestCode);
				AnalyticsHelper.logEvent("Выбор категории", "Отмена выбора");
			}
			searchView.clearFocus();
			dismiss();
			result = true;
		}
		return result;
	}

	/**
	 * Asks the host for groups matching query, categoryType, requestCode and tagBundle. It then
	 * reapplies selectedCategoryIds, because the new groups replace the adapter's rows, and
	 * scrolls to the selection. It needs the host attached and the views bound.
	 */
	public void reloadCategories(String query) {
		categoryAdapter.setGroups(categoryListRequestListener.fetchCategoryItems(query, categoryType, requestCode, tagBundle));
		categoryAdapter.setSelectedIds(selectedCategoryIds);
		scrollToSelectedCategory();
	}

	/**
	 * Inflates the toolbar menu and turns the search item's action view into an expanded, focused
	 * search field. Every text change reloads the list.
	 */
	private void setupToolbar() {
		_toolbar.inflateMenu(R.menu.menu_select_category);
		Menu menu = _toolbar.getMenu();
		MenuItem searchItem = menu.findItem(R.id.menu_item_search);
		searchView = (SearchView) MenuItemCompat.getActionView(searchItem);
		searchView.setIconified(false);
		searchView.requestFocusFromTouch();
		SearchManager searchManager = (SearchManager) getActivity().getSystemService(Context.SEARCH_SERVICE);
		searchView.setSearchableInfo(searchManager.getSearchableInfo(getActivity().getComponentName()));
		searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
			@Override
			public boolean onQueryTextSubmit(String s) {
				// Returning false leaves submit to the SearchView's default handling.
				return false;
			}

			@Override
			public boolean onQueryTextChange(String s) {
				query = s;
				reloadCategories(query);
				return true;
			}
		});
		// A cancel from the system search manager clears the query and reloads the unfiltered
		// list.
		searchManager.setOnCancelListener(new SearchManager.OnCancelListener() {
			@Override
			public void onCancel() {
				query = "";
				reloadCategories(query);
			}
		});
		menu.findItem(R.id.menu_item_search).setTitle(Localization.getString2(R.string.MENU_SEARCH));

		// The add item shows only when creating a category is allowed.
		if (allowCreateNew) {
			_toolbar.getMenu().findItem(R.id.menu_item_add).setTitle(Localization.getString2(R.string.MENU_TITLE_ADD));
			_toolbar.getMenu().findItem(R.id.menu_item_add).setIcon(getResources().getDrawable(R.drawable.ic_menu_add_category));
			_toolbar.getMenu().findItem(R.id.menu_item_add).setEnabled(true);
		}
		else {
			_toolbar.getMenu().findItem(R.id.menu_item_add).setVisible(false);
		}

		_toolbar.setOverflowIcon(IconStore.getOverflowIcon(getActivity()));
		_toolbar.setNavigationIcon(IconStore.getBackIcon(getActivity()));
		// The navigation icon gives the same outcome as the back key.
		_toolbar.setNavigationOnClickListener(this::onCancelClicked);
		_toolbar.setTitle(Localization.getString2(R.string.TEXT_CATEGORIES));
		_toolbar.setOnMenuItemClickListener(this::onToolbarMenuItemSelected);
	}

	/**
	 * Multi mode returns the current selection; single mode returns a failure and logs the cancel
	 * event. The dialog closes in both cases.
	 */
	private void onCancelClicked(View view) {
		if (multiSelect && selectResultListener != null) {
			SelectResult selectResult;
			if (showOnlyThis) {
				selectResult = SelectResult.ofMultiId(null, categoryAdapter.getSelectedIds(), onlyThisValue, tagBundle);
			} else {
				selectResult = SelectResult.ofMultiId(null, categoryAdapter.getSelectedIds(), tagBundle);
			}
			selectResult.priority = categoryType.getCode();
			selectResultListener.onResult(selectResult, requestCode);
		}
		else if (selectResultListener != null) {
			selectResultListener.onResult(SelectResult.ofFailure(null, tagBundle), requestCode);
			AnalyticsHelper.logEvent("Выбор категории", "Отмена выбора");
		}
		searchView.clearFocus();
		dismiss();
	}

	/**
	 * Returns true for every item. The add item opens the create screen with
	 * createCategoryRequestCode, using the current search text as the starting name.
	 */
	private boolean onToolbarMenuItemSelected(MenuItem item) {
		boolean handled = true;
		switch (item.getItemId()) {
			case R.id.menu_item_add: {
				navigator.openCategoryCreateWithName((AppCompatActivity) getContext(), createCategoryRequestCode, searchView.getQuery().toString());
				break;
			}
		}
		return handled;
	}

	/**
	 * A position of -1 means nothing is selected, so no scroll happens. Otherwise the list scrolls
	 * so the row sits 100 px from the top, over 30 ms.
	 */
	private void scrollToSelectedCategory() {
		int position = categoryAdapter.getSelectedPosition();
		if(position != -1)
			_lvCategories.smoothScrollToPositionFromTop(position, 100, 30);
	}

	private void requestSearchFocus() {
		searchView.requestFocusFromTouch();
	}

	/**
	 * Reports a failure with tagBundle. The cancel event is logged even when the listener is
	 * already gone.
	 */
	@Override
	public void onCancel(DialogInterface dialog) {
		super.onCancel(dialog);
		if (selectResultListener != null) {
			selectResultListener.onResult(SelectResult.ofFailure(null, tagBundle), requestCode);
		}
		AnalyticsHelper.logEvent("Выбор категории", "Отмена выбора");
	}
}
