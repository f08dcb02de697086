/*
 * Abstract base for a searchable list screen; subclasses supply the adapter, display Options,
 * filtering, item actions and deletion. onCreate creates the adapter and Options first, because
 * the toolbar, search, list and hint setup all read them. Search text changes, onStart,
 * ListChangedEvent posts and an OK result for request code 0 all end in refreshList. That method
 * passes the current query to filterAdapter. The context menu offers edit (id 0) and delete (id
 * 1). Delete runs only when canDelete allows it, and a failed deleteItem result is shown in a
 * dialog.
 */
package com.valtenia.cashorganizer.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.SearchView;
import android.support.v7.widget.Toolbar;
import android.view.ContextMenu;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.afollestad.materialdialogs.AlertDialogWrapper;
import com.valtenia.cashorganizer.R;
import com.valtenia.cashorganizer.adapters.FlatListAdapter;
import com.valtenia.cashorganizer.infrastructure.ListChangedEvent;
import com.valtenia.cashorganizer.infrastructure.TaskResult;
import com.valtenia.cashorganizer.infrastructure.helpers.EventBusHelper;
import com.valtenia.cashorganizer.infrastructure.helpers.UserRequestHelper;
import com.valtenia.cashorganizer.infrastructure.store.IconStore;
import com.valtenia.cashorganizer.infrastructure.types.Action;
import com.valtenia.cashorganizer.infrastructure.types.Func;
import com.valtenia.cashorganizer.infrastructure.utils.Strings;
import com.valtenia.cashorganizer.infrastructure.wrappers.AppCompatSearchViewWrapper;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public abstract class BaseDictionaryActivity<T> extends MyPinActivity {
	
	/**
	 * Mode passed to onItemAction for both a row tap and the edit menu item.
	 */
	private final int defaultMode = 0;
	/**
	 * Equals AbsListView's SCROLL_STATE_TOUCH_SCROLL value, so search focus drops when the user
	 * starts dragging the list.
	 */
	private final int touchScrollState = 1;
	/**
	 * Index passed to onAddRequested from the toolbar's add item.
	 */
	private final int defaultIndex = 0;

    @Bind(R.id.listViewCategories)
    ListView _listView;

    @Bind(R.id.search_view)
    SearchView _searchView;

	@Bind(R.id.toolbar)
    Toolbar _toolbar;

	@Bind(R.id.txtHint)
    TextView _txtHint;

	private FlatListAdapter<T> adapter;

	private Options options;

    @Override
	public void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		// Saves the query so onCreate can put it back after recreation, or an empty string if
		// there is no search view.
		outState.putString("SEARCH_QUERY_PARAM", _searchView == null ? "" : _searchView.getQuery().toString()); 
	}
	
    /**
     * The list is refreshed on every start, and ListChangedEvent is only received between onStart
     * and onStop.
     */
    @Override protected void onStart() { super.onStart(); EventBusHelper.register(getBaseActivity()); refreshList(); }
    @Override protected void onStop() { EventBusHelper.unregister(getBaseActivity()); super.onStop(); }
	
	@Override protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState); setContentView(R.layout.activity_base_dictionary);
		ButterKnife.bind(this);
        // Both must be set before the setup calls below, which read adapter and options.
        adapter = createAdapter();
        options = createOptions();
        setupToolbar();
        setupSearch();
        setupListView();
        updateHint();
		// Restoring the query goes through the search view's query listener, which refreshes the
		// list with it.
		if (savedInstanceState != null) { _searchView.setQuery(savedInstanceState.getString("SEARCH_QUERY_PARAM"), true); }
		if (options.showSearchFocus) focusSearch();
	}
	
	private void updateHint() {
        if (Strings.isNotEmpty(options.hintText)) { _txtHint.setText(options.hintText); }
        // The hint view is hidden whenever options.hintText is empty.
        _txtHint.setVisibility(Strings.isEmpty(options.hintText) ? View.GONE : View.VISIBLE);
	}
	
	private void setupSearch() {
		AppCompatSearchViewWrapper.create(this, _searchView).configure().setQueryHint(options.searchHintRes, 2131624066).
            setPlateVisible(false).setOnQueryTextChangeListener(new AppCompatSearchViewWrapper.OnQueryTextChangeListener() { @Override public boolean onQueryTextChange(String s) {
                refreshList(); return true; } });
	}

    public void refreshList()
    {
       final String searchQuery = _searchView == null ? "" : _searchView.getQuery().toString();
       filterAdapter(adapter, searchQuery);
    }
	
	private void focusSearch() {
		_searchView.requestFocusFromTouch();
	}
	
    private void setupListView() {
		_listView.setDividerHeight(0);
		_listView.setAdapter(adapter);
		_listView.setOnCreateContextMenuListener(new View.OnCreateContextMenuListener() { @Override
		public void onCreateContextMenu(ContextMenu menu, View v, ContextMenu.ContextMenuInfo menuInfo) {
		    final int position = ((AdapterView.AdapterContextMenuInfo)menuInfo).position;
            final T item = adapter.getItem(position);
		    menu.setHeaderTitle(options.headerTitle);
		    menu.add(Menu.NONE, 0, 1, options.editItemLabel);
            // Both items share order 1. Delete is still listed when canDelete is false, but it is
            // disabled.
            menu.add(Menu.NONE, 1, 1, options.disabledItemLabel).setEnabled(canDelete(item)); } });
        _listView.setOnScrollListener(new AbsListView.OnScrollListener() {
	        @Override public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {}
			@Override public void onScrollStateChanged(AbsListView view, int scrollState) {
	            if (scrollState == touchScrollState) { _searchView.clearFocus(); } } });
        _listView.setOnItemClickListener(new AdapterView.OnItemClickListener() { @Override
        public void onItemClick(AdapterView<?> parent, View v, int position, long id) {
            final T item = adapter.getItem(position);
            onItemAction(item, defaultMode);
        } });
	}

	@Override public boolean onContextItemSelected(MenuItem menuItem) {
        // Ids other than 0 and 1 skip handling and still return true.
        if (menuItem.getItemId() == 1 || menuItem.getItemId() == 0) {
            final AdapterView.AdapterContextMenuInfo info = (AdapterView.AdapterContextMenuInfo)menuItem.getMenuInfo();
            final T action = adapter.getItem(info.position);
            switch (menuItem.getItemId()) {
            case 0:
                onItemAction(action, defaultMode);
                break;
            case 1:
                // canDelete is checked again here. DeleteHelper runs runDelete, and on failure a
                // dialog uses the result's detail as its title and its message as the body.
                if (canDelete(action)) UserRequestHelper.DeleteHelper.create(this, new Func() { @Override public TaskResult compute() {
                return runDelete();
            } public TaskResult runDelete() {
                final TaskResult result = deleteItem(action);
                if (result.isFailed()) {
                    final AlertDialogWrapper.Builder builder = new AlertDialogWrapper.Builder(getBaseActivity()).setTitle(result.getDetail()).setMessage(result.getMessage());
                    builder.show(); }
                return result;
            } }).setOnDeleted(new Action() {
                @Override public void run() { }

            }).show(); break;
            default:
                return super.onContextItemSelected(menuItem);
            }   }
        return true;
    }

	private void setupToolbar() {
		if (_toolbar == null) { return; }
		setSupportActionBar(_toolbar);
		
		_toolbar.setNavigationIcon(IconStore.getBackIcon(this));
		getSupportActionBar().setTitle(options.title);
		getSupportActionBar().setDisplayHomeAsUpEnabled(true);
		_toolbar.setOnMenuItemClickListener(new Toolbar.OnMenuItemClickListener() { @Override
		public boolean onMenuItemClick(MenuItem menuItem) {
		    // Home finishes the screen, and the add item calls onAddRequested(0). The listener
		    // returns true for any item.
		    if (menuItem.getItemId() == android.R.id.home)
		        { finish(); }
		    if (menuItem.getItemId() == R.id.menuBaseDictionaryAdd)
		        { onAddRequested(defaultIndex); }
		    return true; } });
		
		_toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View v) { finish(); } });	
	}
	
	@Override public boolean onCreateOptionsMenu(Menu menu) { getMenuInflater().inflate(R.menu.menu_base_dictionary, menu);
		// The add item's title is options.menuTitle in upper case, so createOptions must set
		// menuTitle.
		menu.findItem(R.id.menuBaseDictionaryAdd).setTitle(options.menuTitle.toUpperCase());
		return true;
	}

	@Override protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		
		// Only request code 0 with RESULT_OK refreshes; other results are ignored.
		if (requestCode == 0 && resultCode == RESULT_OK) {
            this.refreshList();
        }
	}

    @Subscribe(threadMode = ThreadMode.MAIN) public void onEventMainThread(ListChangedEvent event) { refreshList(); }

    /**
     * Filled once by createOptions and read during onCreate setup and when menus are built.
     */
    public static class Options
    {
        public String title;
        public boolean showSearchFocus;
        public String searchHintRes;
        public String headerTitle;
        public String menuTitle;
        public String disabledItemLabel;
        public String editItemLabel;
        public String hintText;
    }

    protected abstract void onAddRequested(int i);

    /**
     * Called on every refresh with the current query, or an empty string when there is no search
     * view.
     */
    protected abstract void filterAdapter(FlatListAdapter<T> adapter, String query);

    protected abstract void onItemAction(T item, int mode);

    protected abstract boolean canDelete(final T item);

    /**
     * A result whose isFailed is true makes the base class show its detail and message in a
     * dialog.
     */
    protected abstract TaskResult deleteItem(final T item);

    /**
     * The returned object is registered with EventBus in onStart and unregistered in onStop, and
     * is also used as the dialog context.
     */
    protected abstract BaseDictionaryActivity<T> getBaseActivity();

    /**
     * Called once in onCreate, before any setup.
     */
    protected abstract FlatListAdapter<T> createAdapter();

    protected abstract Options createOptions();
}
