/*
 * Hosts a live search screen in which query text changes, cancel, returning from the editor, and
 * relevant data or sync events all go through refreshAfterSync. That method re-runs the adapter's
 * search with the current queryText. The toolbar's SearchView owns the input, and the adapter
 * reports taps back through onItemSelected and onItemRemoved. Tapping an account opens a filtered
 * transaction list, a transaction opens its editor, and a recent query is replayed into the search
 * box; each of these records a query in a persisted, most-recent-first history matched without
 * regard to case. Query text and list scroll position survive recreation through the
 * saved-instance bundle.
 */
package com.valtenia.cashorganizer.activity;

import android.app.SearchManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.support.v4.view.MenuItemCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SearchView;
import android.support.v7.widget.Toolbar;
import android.view.ContextMenu;
import android.view.Menu;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.valtenia.cashorganizer.R;
import com.valtenia.cashorganizer.activity.transaction.TransactionEditActivity;
import com.valtenia.cashorganizer.activity.transaction.TransactionListActivity;
import com.valtenia.cashorganizer.adapters.SearchRecycleViewAdapter;
import com.valtenia.cashorganizer.controls.ContextMenuRecyclerView;
import com.valtenia.cashorganizer.core.TranListHelper;
import com.valtenia.cashorganizer.infrastructure.ListChangedEvent;
import com.valtenia.cashorganizer.infrastructure.Localization;
import com.valtenia.cashorganizer.infrastructure.SECallbackInfo;
import com.valtenia.cashorganizer.infrastructure.SyncCallbackInfo;
import com.valtenia.cashorganizer.infrastructure.store.AppSettingsStore;
import com.valtenia.cashorganizer.infrastructure.store.IconStore;
import com.valtenia.cashorganizer.models.FilterType;
import com.valtenia.cashorganizer.models.FilterWrapper;

import java.util.ArrayList;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class SearchActivity extends SyncRefreshableMyPinActivity implements SearchRecycleViewAdapter.ItemClickListener {
    private final int defaultRank = 0;
    private final int defaultIndex = 0;
    /**
     * Current search text: null until the first text change or restore, and set to empty on
     * cancel. Shared by the search listeners, saved state and the history calls.
     */
    private String queryText;
    /**
     * Bundle keys for the query text and for the layout manager's saved scroll state.
     */
    private static String filterStringKey = "FILTER_STRING_PARAM";
    private static String recyclerLayoutKey = "RECYCLER_LAYOUT_PARAM";

    @Bind(R.id.transaction_toolbar) Toolbar _toolbar;
    @Bind(R.id.searchRecyclerView) ContextMenuRecyclerView _recyclerView;

    private SearchRecycleViewAdapter searchAdapter;
    private SearchView searchView;

    public SearchActivity() {}

    @Override
    protected void onSaveInstanceState(Bundle savedInstanceState) {
        super.onSaveInstanceState(savedInstanceState);
        savedInstanceState.putString(filterStringKey, this.queryText);
        // Saving the layout manager's state lets the list return to the same scroll position after
        // recreation.
        savedInstanceState.putParcelable(recyclerLayoutKey, _recyclerView.getLayoutManager().onSaveInstanceState());
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        // Reads back what onSaveInstanceState stored under the same keys.
        queryText = savedInstanceState.getString(filterStringKey);
        Parcelable recyclerState = savedInstanceState.getParcelable(recyclerLayoutKey);
        _recyclerView.getLayoutManager().onRestoreInstanceState(recyclerState);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search);
        // Must run before setupToolbar and the list setup, since both use the bound toolbar and
        // RecyclerView fields.
        ButterKnife.bind(this);

        setupToolbar();
        // Any touch on the list takes focus away from the search box. Returning false means the
        // list never intercepts, so it still scrolls and receives clicks.
        _recyclerView.addOnItemTouchListener(new RecyclerView.OnItemTouchListener()
        {
            @Override
            public boolean onInterceptTouchEvent(RecyclerView recyclerView, MotionEvent motionEvent) {
                searchView.clearFocus();
                return false;
            }

            @Override
            public void onTouchEvent(RecyclerView recyclerView, MotionEvent motionEvent) {

            }

            @Override
            public void onRequestDisallowInterceptTouchEvent(boolean b) {

            }
        });
        // The context-menu listener adds no items, and onContextItemSelected reports any selection
        // as handled.
        _recyclerView.setOnCreateContextMenuListener(new View.OnCreateContextMenuListener() {
            @Override
            public void onCreateContextMenu(ContextMenu contextMenu, View view, ContextMenu.ContextMenuInfo contextMenuInfo) {

            }
        });

        // The adapter calls back into this activity for taps and removals, and it must exist
        // before onStart's first refreshAfterSync.
        searchAdapter = new SearchRecycleViewAdapter();
        searchAdapter.setItemClickListener(this);
        _recyclerView.setHasFixedSize(true);
        _recyclerView.setAdapter(searchAdapter);
        _recyclerView.setLayoutManager(new LinearLayoutManager(this));
    }

    @Override
    public boolean onContextItemSelected(MenuItem item) {
        return true;
    }

    /**
     * Inflates the search menu and wires the SearchView: it starts expanded and focused, takes its
     * searchable configuration from this activity's component, and routes text changes, cancel and
     * close into queryText and refreshAfterSync.
     */
    private void setupToolbar() {
        _toolbar.setNavigationIcon(IconStore.getBackIcon(this));
        _toolbar.setTitle(Localization.getString2(R.string.common_button_search));
        _toolbar.setOverflowIcon(IconStore.getOverflowIcon(this));
        _toolbar.inflateMenu(R.menu.menu_activity_search);

        Menu menu = _toolbar.getMenu();
        searchView = (SearchView) MenuItemCompat.getActionView(menu.findItem(R.id.action_search));
        // Shown expanded rather than as an icon, so the text field is ready for input as soon as
        // the screen opens.
        searchView.setIconified(false);
        searchView.requestFocusFromTouch();
        SearchManager searchManager = (SearchManager) getSystemService(Context.SEARCH_SERVICE);
        searchView.setSearchableInfo(searchManager.getSearchableInfo(getComponentName()));
        searchView.setOnCloseListener(new SearchView.OnCloseListener() {
            @Override
            public boolean onClose() {
                // Close finishes the screen only when the query is empty, with null counting as
                // empty. Returning true then consumes the close; false leaves SearchView's own
                // close handling in place.
                boolean finishActivity = queryText == null || queryText.isEmpty();
                if (finishActivity)
                    finish();
                return finishActivity;
            }
        });
        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String s) {
                // Returning false leaves submission to SearchView's default handling, since
                // results already follow every text change.
                return false;
            }

            @Override
            public boolean onQueryTextChange(String s) {
                // Each keystroke updates queryText and re-runs the search, so results track the
                // text live.
                queryText = s;
                refreshAfterSync();
                return true;
            }
        });
        searchManager.setOnCancelListener(new SearchManager.OnCancelListener() {
            @Override
            public void onCancel() {
                // Cancelling resets to an empty query rather than null, then refreshes.
                queryText = "";
                refreshAfterSync();
            }
        });

        menu.findItem(R.id.action_search).setTitle(Localization.getString2(R.string.common_button_search));
        _toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Runs the initial search; on first start queryText is still null and is passed to the
        // adapter as is.
        refreshAfterSync();
    }

    @Override
    public void refreshAfterSync() {
        searchAdapter.search(queryText);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(ListChangedEvent event) {
        if (event.entityType == ListChangedEvent.EntityType.TRANSACTION || event.entityType == ListChangedEvent.EntityType.ACCOUNT || event.entityType == ListChangedEvent.EntityType.PLAN) {
            switch (event.actionType) {
                case ADD:
                case REMOVE:
                case CHANGE:
                case RESET:
                    refreshAfterSync();
                    break;
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(SECallbackInfo info) {
        if (info.getMessageType() != SECallbackInfo.MessageType.Msg_WaitingSaltedge && info.getMessageType() != SECallbackInfo.MessageType.Msg_None) {
            refreshAfterSync();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    @Override
    public void onEventMainThread(SyncCallbackInfo info) {
        if (info.getMsg() == SyncCallbackInfo.Msg.SyncDone) {
            refreshAfterSync();
        }
    }

    /**
     * Returns the index of the first entry equal to value ignoring case, or -1 when none matches.
     * Value must be non-null, which both callers ensure. For example, "rent" against ["Food",
     * "Rent"] returns 1.
     */
    private int indexOfIgnoreCase(ArrayList<String> list, String value) {
        int result = -1;
        for (int i = 0; i < list.size(); i++) {
            int compare = value.compareToIgnoreCase(list.get(i));
            if (compare == 0) {
                result = i;
                break;
            }
        }
        return result;
    }

    // Moves the query to the top of the stored history, dropping the oldest entry when the history is full
    private void saveRecentQuery(String query) {
        // Null and empty queries are not stored.
        if (query == null || query.isEmpty()) {
            return;
        }
        ArrayList<String> history = AppSettingsStore.getSearchHistory(this);
        int maxHistorySize = 100;
        // Example: with 100 stored entries and a new query, the last entry is dropped and the
        // query inserted at index 0, so the size stays 100. If "Rent" sits at index 5, saving
        // "rent" removes it and puts "rent" first, leaving the size unchanged.
        int matchIndex = indexOfIgnoreCase(history, query);
        if (matchIndex >= 0) {
            history.remove(matchIndex);
        } else if (history.size() >= maxHistorySize) {
            history.remove(history.size() - 1);
        }
        history.add(0, query);
        AppSettingsStore.saveSearchHistory(this, history);
    }

    /**
     * Deletes the first case-insensitive match from the stored history and writes back only when
     * something was removed. Null, empty or absent queries leave storage untouched.
     */
    private void removeRecentQuery(String query) {
        if (query == null || query.isEmpty()) {
            return;
        }

        ArrayList<String> history = AppSettingsStore.getSearchHistory(this);
        int removeIndex = indexOfIgnoreCase(history, query);
        if (removeIndex >= 0) {
            history.remove(removeIndex);
            AppSettingsStore.saveSearchHistory(this, history);
        }
    }

    @Override
    public void onItemSelected(SearchRecycleViewAdapter.SearchRecycleViewItem selectedItem) {
        // Item types: 1 - account, 2 - transaction, 3 - recent search query
        if (selectedItem.type == 1) {
            // Builds a fresh filter holding only the tapped account (selectedItem.value) and
            // passes it to the transaction list as a non-report view.
            TranListHelper helper = new TranListHelper();
            helper.resetFilter();
            helper.addFilterArrayItem(selectedItem.value, FilterType.ACCOUNT.toReportFilterType());

            FilterWrapper filter = FilterWrapper.fromEngineReportFilter(helper.getReportFilter());
            Intent intent = new Intent(this, TransactionListActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.putExtra("FILTER_ARG", filter);
            intent.putExtra("IS_REPORT_ARG", false);
            startActivity(intent);
            // The current search text, not the tapped item, is what goes into history.
            saveRecentQuery(queryText);
        } else if (selectedItem.type == 2) {
            Intent intent = new Intent(SearchActivity.this, TransactionEditActivity.class);
            intent.putExtra("ITEM_ID_KEY", selectedItem.value);
            intent.putExtra("ACTION_KEY", "ACTION_CHANGE");
            // Request code 0 is the one onActivityResult checks to refresh results after editing.
            startActivityForResult(intent, 0);
            saveRecentQuery(queryText);
        } else if (selectedItem.type == 3) {
            // Setting different text fires onQueryTextChange, which updates queryText and
            // refreshes. Submitting then reaches onQueryTextSubmit, whose false return leaves
            // default handling.
            searchView.setQuery(selectedItem.text, true);
            searchView.clearFocus();
            // Saving the picked query again moves it to the top of the history.
            saveRecentQuery(selectedItem.text);
        }
    }

    @Override
    public void onItemRemoved(SearchRecycleViewAdapter.SearchRecycleViewItem selectedItem) {
        // Removes the query from history, then re-runs the search so the list reflects the
        // removal.
        removeRecentQuery(selectedItem.text);
        refreshAfterSync();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Matches the request code used when opening the editor; results refresh whatever the
        // result code is.
        int editActivityCode = 0;
        if (requestCode == editActivityCode) {
            refreshAfterSync();
        }
    }
}
