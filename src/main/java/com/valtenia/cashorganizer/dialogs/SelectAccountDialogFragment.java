/*
 * Shows a searchable, full-window list of accounts grouped as the host supplies them, and lets the
 * user pick one account or several. The choice goes back to the host activity with the caller's
 * request code. The host must implement two interfaces: one builds the grouped list for a search
 * text and request code, and the other receives the result. selectedIds is synced with the
 * adapter's live selection before each reload and at save time, so the selection survives
 * filtering and recreation. Single mode can close itself after a delay on a tap; multi mode
 * reports its set on back.
 */
package com.valtenia.cashorganizer.dialogs;

import android.app.Activity;
import android.app.SearchManager;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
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
import android.widget.ListView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.valtenia.cashorganizer.R;
import com.valtenia.cashorganizer.adapters.account.SelectAccountListAdapter;
import com.valtenia.cashorganizer.core.AccGroupListHelper;
import com.valtenia.cashorganizer.core.Account;
import com.valtenia.cashorganizer.core.IntVector;
import com.valtenia.cashorganizer.infrastructure.EngineHelper;
import com.valtenia.cashorganizer.infrastructure.Localization;
import com.valtenia.cashorganizer.infrastructure.MyApplication;
import com.valtenia.cashorganizer.infrastructure.store.IconStore;
import com.valtenia.cashorganizer.models.AccountGroup;
import com.valtenia.cashorganizer.models.AccountItem;
import com.valtenia.cashorganizer.models.SelectResult;

import java.util.ArrayList;
import java.util.List;

public class SelectAccountDialogFragment extends BaseDialogFragment {
    /**
     * Working copy of the selection. It starts with the ids given to the factory and is later
     * refreshed from the adapter, which holds the live selection.
     */
    private List<Integer> selectedIds = new ArrayList<>();
    private boolean multiSelect;
    private boolean closeOnSelect;
    private boolean allowCreateNew;
    private int requestCode;
    @Bind(R.id.lvAccounts)
    ListView _lvAccounts;
    @Bind(R.id.toolbar)
    Toolbar _toolbar;
    /**
     * Assigned in setupToolbar. The confirm runnable, the scroll listener and every close path
     * call clearFocus on it.
     */
    private SearchView searchView;
    /**
     * Current search text. It is null on first start and passed to loadAccountMap unchanged; it
     * becomes "" after the search is cancelled.
     */
    private String query;
    private SelectAccountListAdapter adapter;
    private OnSelectResultListener resultListener;
    private OnAccountMapRequestListener accountMapListener;
    /**
     * The account of the most recently tapped row, read by confirmRunnable when the delayed close
     * fires.
     */
    private int accountId;
    /**
     * True from a close-on-select tap until the runnable runs, so onResume can repost a delivery
     * that onPause cancelled.
     */
    private boolean confirmPending;
    private final Handler confirmHandler = new Handler(Looper.getMainLooper());
    private final Runnable confirmRunnable = new Runnable() {
        @Override
        public void run() {
            confirmPending = false;
            // The result is skipped if the listener is gone or accountId is -1, but the dialog
            // still closes.
            if(resultListener != null && accountId != -1) {
                resultListener.onResult(SelectResult.ofOneId("SELECT_ACCOUNT_DIALOG", accountId), requestCode);
            }
            searchView.clearFocus();
            dismiss();
        }
    };

    /**
     * Single mode: a tap selects one account, and with closeOnSelect also delivers it and closes
     * the dialog after a delay. A null selectedAccountId starts with no selection.
     */
    public static SelectAccountDialogFragment newSingleSelect(int requestCode, Integer selectedAccountId, boolean closeOnSelect, boolean allowCreateNew) {
        SelectAccountDialogFragment fragment = new SelectAccountDialogFragment();
        if (selectedAccountId != null) {
            fragment.selectedIds.add(selectedAccountId);
        }
        fragment.multiSelect = false;
        fragment.closeOnSelect = closeOnSelect;
        fragment.requestCode = requestCode;
        fragment.allowCreateNew = allowCreateNew;
        fragment.setCancelable(true);
        return fragment;
    }

    /**
     * Multi mode never closes on a tap; the set is reported when the dialog is left through the
     * back arrow or back key. A null list starts empty; otherwise its elements are copied into
     * selectedIds.
     */
    public static SelectAccountDialogFragment newMultiSelect(int requestCode, List<Integer> selectedAccountIds, boolean allowCreateNew) {
        SelectAccountDialogFragment fragment = new SelectAccountDialogFragment();
        if (selectedAccountIds != null) {
            fragment.selectedIds.addAll(selectedAccountIds);
        }
        fragment.multiSelect = true;
        fragment.closeOnSelect = false;
        fragment.requestCode = requestCode;
        fragment.allowCreateNew = allowCreateNew;
        fragment.setCancelable(true);
        return fragment;
    }

    @Override
    public void onStart() {
        super.onStart();

        // Reloads the list with the current query and selection each time the fragment starts, for
        // example after the add item opened another screen and the user came back.
        filterAccounts(query);
    }

    @Override
    public void onSaveInstanceState(Bundle savedInstanceState) {
        super.onSaveInstanceState(savedInstanceState);
        // Pulls the adapter's live selection first, because selectedIds can be out of date after
        // taps.
        selectedIds.clear();
        selectedIds.addAll(adapter.getSelectedIds());
        // The cast holds because selectedIds is only ever the ArrayList created at its
        // declaration.
        savedInstanceState.putIntegerArrayList("SELECT_ACCOUNT_IDS_KEY", (ArrayList<Integer>) selectedIds);
        savedInstanceState.putBoolean("IS_MULTISELECT_KEY", multiSelect);
        savedInstanceState.putBoolean("CLOSE_ON_SELECT_KEY", closeOnSelect);
        savedInstanceState.putBoolean("ALLOW_CREATE_NEW_PARAM", allowCreateNew);
        savedInstanceState.putInt("REQUEST_CODE_KEY", requestCode);
        savedInstanceState.putString("QUERY_PARAM", query);
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // Both interfaces must be implemented by the activity. A missing one fails here with a
        // message naming it.
        try {
            accountMapListener = (OnAccountMapRequestListener) activity;
        } catch (ClassCastException e) {
            throw new ClassCastException(activity.toString()
                    + " must implement OnAccountMapRequestListener");
        }

        try {
            resultListener = (OnSelectResultListener) activity;
        } catch (ClassCastException e) {
            throw new ClassCastException(activity.toString()
                    + " must implement OnSelectResultListener");
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        accountMapListener = null;
        resultListener = null;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        int style = STYLE_NO_FRAME;
        int theme = R.style.DialogTheme;
        setStyle(style, theme);

        // The adapter belongs to the fragment instance, so it outlives any single view created in
        // onCreateView.
        adapter = new SelectAccountListAdapter(this.getContext());
        if (savedInstanceState != null) {
            selectedIds.clear();
            // A restored selection replaces whatever the factory put in; the mode flags, request
            // code and query come back from the bundle as well.
            selectedIds.addAll(savedInstanceState.getIntegerArrayList("SELECT_ACCOUNT_IDS_KEY"));
            adapter.setSelectedIds(selectedIds);
            multiSelect = savedInstanceState.getBoolean("IS_MULTISELECT_KEY");
            closeOnSelect = savedInstanceState.getBoolean("CLOSE_ON_SELECT_KEY");
            allowCreateNew = savedInstanceState.getBoolean("ALLOW_CREATE_NEW_PARAM");
            requestCode = savedInstanceState.getInt("REQUEST_CODE_KEY");
            query = savedInstanceState.getString("QUERY_PARAM");
        } else {
            adapter.setSelectedIds(selectedIds);
        }

        // onAttach has already run, so accountMapListener is set for this first load.
        filterAccounts(query);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        View dialogView = inflater.inflate(R.layout.dialog_select_account, null);
        ButterKnife.bind(this, dialogView);

        // setupToolbar assigns searchView, so it must run before the searchView.clearFocus call
        // below.
        setupToolbar();

        _lvAccounts.setDividerHeight(0);
        _lvAccounts.setAdapter(adapter);
        _lvAccounts.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, final long id) {
                // Only rows of view type 0 carry an account. Taps on any other row type do
                // nothing.
                if (adapter.getItemViewType(position) == 0) {
                    accountId = adapter.getAccount(position).getAccountId();

                    if (!multiSelect) {
                        adapter.setSelectedId(accountId);
                        if (closeOnSelect) {
                            // Deliver the result and close after a short delay
                            confirmPending = true;
                            // Removing the callback first restarts the delay. After taps on A and
                            // then B within the delay, only B is delivered, and only once.
                            confirmHandler.removeCallbacks(confirmRunnable);
                            confirmHandler.postDelayed(confirmRunnable, BaseDialogFragment.CLOSE_DELAY);
                        }
                    } else {
                        // In multi mode a tap flips the account in or out of the adapter's
                        // selection; nothing is reported yet.
                        adapter.toggleSelection(accountId);
                    }
                }
            }
        });
        _lvAccounts.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
                // State 1 is a touch scroll, so dragging the list takes focus away from the search
                // field.
                if(scrollState == 1)
                    searchView.clearFocus();
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {

            }
        });
        // Focus goes to the list instead of the search field, which setIconified(false) left
        // expanded.
        _lvAccounts.requestFocusFromTouch();
        searchView.clearFocus();

        setupDialogLayout();

        return dialogView;
    }

    @Override
    public void onResume() {
        super.onResume();
        // In multi mode, back reports the adapter's selection as a multi-id result; in single mode
        // it closes without a result. Returning true stops the default cancel.
        getDialog().setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface arg0, int keyCode, KeyEvent event) {
                if ((keyCode == android.view.KeyEvent.KEYCODE_BACK)) {
                    if (multiSelect && resultListener != null) {
                        resultListener.onResult(SelectResult.ofMultiId("SELECT_ACCOUNT_DIALOG", adapter.getSelectedIds()), requestCode);
                    }
                    searchView.clearFocus();
                    dismiss();
                    return true;
                } else
                    return false;
            }
        });
        // Re-arms a close that onPause cancelled, starting the full delay again from resume.
        if (confirmPending) {
            confirmHandler.removeCallbacks(confirmRunnable);
            confirmHandler.postDelayed(confirmRunnable, BaseDialogFragment.CLOSE_DELAY);
        }
    }

    @Override
    public void onPause() {
        // Stops a pending close from firing while paused. confirmPending stays true so onResume
        // can repost it.
        confirmHandler.removeCallbacks(confirmRunnable);
        super.onPause();
    }

    /**
     * Requires the fragment to be attached, since accountMapListener is used. Takes a snapshot of
     * the adapter's selection, replaces the rows with the host's map for this filter and request
     * code, then reapplies the snapshot to the new rows.
     */
    public void filterAccounts(String filter) {
        selectedIds.clear();
        selectedIds.addAll(adapter.getSelectedIds());
        adapter.setAccounts(accountMapListener.loadAccountMap(filter, requestCode));
        adapter.setSelectedIds(selectedIds);
    }

    private void setupToolbar() {
        _toolbar.setOverflowIcon(IconStore.getOverflowIcon(getActivity()));
        _toolbar.setNavigationIcon(IconStore.getBackIcon(getActivity()));
        // Same exit as the back key: multi mode reports the selection, then the dialog closes.
        _toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (multiSelect && resultListener != null) {
                    resultListener.onResult(SelectResult.ofMultiId("SELECT_ACCOUNT_DIALOG", adapter.getSelectedIds()), requestCode);
                }
                searchView.clearFocus();
                dismiss();
            }
        });
        _toolbar.inflateMenu(R.menu.menu_select_account);
        Menu menu = _toolbar.getMenu();
        // The search item's action view is the SearchView; setIconified(false) shows it already
        // expanded.
        searchView = (SearchView) MenuItemCompat.getActionView(menu.findItem(R.id.mnuSearch));
        searchView.setIconified(false);
        SearchManager searchManager = (SearchManager) getActivity().getSystemService(Context.SEARCH_SERVICE);
        // Binds the search field to the activity's searchable configuration.
        searchView.setSearchableInfo(searchManager.getSearchableInfo(getActivity().getComponentName()));
        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String newText) {
                // Returning false leaves submit to the SearchView's default handling, since
                // filtering already happens on every change.
                return false;
            }

            @Override
            public boolean onQueryTextChange(String query) {
                // Storing the text lets it be saved and reused by onStart; the list is then
                // reloaded for it.
                SelectAccountDialogFragment.this.query = query;
                filterAccounts(SelectAccountDialogFragment.this.query);
                return true;
            }
        });
        searchManager.setOnCancelListener(new SearchManager.OnCancelListener() {
            @Override
            public void onCancel() {
                // Cancelling resets the query to an empty string rather than null.
                SelectAccountDialogFragment.this.query = "";
                filterAccounts(SelectAccountDialogFragment.this.query);
            }
        });
        menu.findItem(R.id.mnuSearch).setTitle(Localization.getString2(R.string.common_search));
        // Without allowCreateNew the add item is hidden entirely.
        if (allowCreateNew) {
            _toolbar.getMenu().findItem(R.id.mnuAdd).setTitle(Localization.getString2(R.string.account_add_account));
            _toolbar.getMenu().findItem(R.id.mnuAdd).setIcon(getResources().getDrawable(R.drawable.ic_material_add));
            _toolbar.getMenu().findItem(R.id.mnuAdd).setEnabled(true);
        } else {
            _toolbar.getMenu().findItem(R.id.mnuAdd).setVisible(false);
        }
        _toolbar.setTitle(Localization.getString2(R.string.account_select_account));
        // Visible only in multi mode.
        _toolbar.getMenu().findItem(R.id.mnuExpand).setVisible(multiSelect);
        _toolbar.getMenu().findItem(R.id.mnuExpand).setTitle(Localization.getString2(R.string.account_quick_selection));
        _toolbar.getMenu().findItem(R.id.mnuSelectAll).setTitle(Localization.getString2(R.string.account_select_all));
        _toolbar.getMenu().findItem(R.id.mnuSelectNone).setTitle(Localization.getString2(R.string.account_select_none));
        _toolbar.getMenu().findItem(R.id.mnuSelectAccounts).setTitle(Localization.getString2(R.string.account_select_accounts));
        _toolbar.getMenu().findItem(R.id.mnuSelectCredits).setTitle(Localization.getString2(R.string.account_select_credits));
        _toolbar.getMenu().findItem(R.id.mnuSelectLoans).setTitle(Localization.getString2(R.string.account_select_loans));
        _toolbar.setOnMenuItemClickListener(new Toolbar.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem item) {
                switch (item.getItemId()) {
                    case R.id.mnuAdd:
                        // Opens account creation, which needs the host context to be an
                        // AppCompatActivity for the cast to hold.
                        MyApplication.getComponent().getNavigator().openAccountCreate((AppCompatActivity) getContext(), 0, Account.Type.saving);
                        break;
                    case R.id.mnuSelectAll:
                        // Collects the id of every account row currently in the adapter, so while
                        // a query is active only the matching accounts are selected.
                        selectedIds.clear();
                        for (int i = 0; i < adapter.getCount(); i++) {
                            if (adapter.getItemViewType(i) == 0) {
                                selectedIds.add(adapter.getAccount(i).getAccountId());
                            }
                        }
                        adapter.setSelectedIds(selectedIds);
                        // filterAccounts reads the new selection back from the adapter and
                        // reloads, so the rows redraw showing it.
                        filterAccounts(query);
                        break;
                    case R.id.mnuSelectNone:
                        selectedIds.clear();
                        adapter.setSelectedIds(selectedIds);
                        filterAccounts(query);
                        break;
                    case R.id.mnuSelectAccounts:
                    case R.id.mnuSelectCredits:
                    case R.id.mnuSelectLoans:
                        selectedIds.clear();
                        // Each of these three items fills the vector with the ids of one account
                        // group from AccGroupListHelper, replacing the whole selection. The ids
                        // come from the group, not from the rows currently shown.
                        IntVector idVector = new IntVector();
                        if (item.getItemId() == R.id.mnuSelectAccounts) {
                            AccGroupListHelper.getGroupAccountIds(idVector, (int) AccGroupListHelper.groupIdBank);
                        } else if (item.getItemId() == R.id.mnuSelectCredits) {
                            AccGroupListHelper.getGroupAccountIds(idVector, (int) AccGroupListHelper.groupIdCreditCard);
                        } else if (item.getItemId() == R.id.mnuSelectLoans) {
                            AccGroupListHelper.getGroupAccountIds(idVector, (int) AccGroupListHelper.groupIdCash);
                        }
                        selectedIds.addAll(EngineHelper.Converter.toIntegerList(idVector));
                        adapter.setSelectedIds(selectedIds);
                        filterAccounts(query);
                        break;
                }

                // Every item click is reported as handled.
                return true;
            }
        });
    }

    /**
     * Receives single-id or multi-id results tagged "SELECT_ACCOUNT_DIALOG", along with the
     * request code.
     */
    public interface OnSelectResultListener {
        void onResult(SelectResult result, int requestCode);
    }

    public interface OnAccountMapRequestListener {
        /**
         * Returns the grouped rows for a query and request code. It is called on create, on each
         * start and on every refilter.
         */
        List<Pair<AccountGroup, List<AccountItem>>> loadAccountMap(String query, int requestCode);
    }

}
