/*
 * Shows budgets for one period as an expandable list, where each top-level budget is a group and
 * its sub-budgets are children. A BudgetListHelper holds the period and the include-scheduled
 * filter; arrows, swipes and the toolbar toggle change that filter and then call refreshAfterSync.
 * refreshAfterSync pulls item ids from the helper, builds parent/child pairs, updates the month
 * labels and re-applies expansion state. Collapsed groups are tracked by budget id in
 * collapsedGroups, which is saved to the Bundle and to AppSettingsStore. Clicks open filtered
 * transactions or the budget editors through the injected navigator, and EventBus events trigger
 * refreshes.
 */
package com.valtenia.cashorganizer.activity.budget;

import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.FloatingActionButton;
import android.support.v4.view.GestureDetectorCompat;
import android.support.v7.widget.Toolbar;
import android.util.Pair;
import android.view.ContextMenu;
import android.view.Menu;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.valtenia.cashorganizer.R;
import com.valtenia.cashorganizer.activity.SyncRefreshableMyPinActivity;
import com.valtenia.cashorganizer.adapters.budget.BudgetExpandableListAdapter;
import com.valtenia.cashorganizer.controls.AnimatedExpandableListView;
import com.valtenia.cashorganizer.core.BudgetEditHelper;
import com.valtenia.cashorganizer.core.BudgetListHelper;
import com.valtenia.cashorganizer.core.BudgetListItem;
import com.valtenia.cashorganizer.core.ErrorInfo;
import com.valtenia.cashorganizer.core.IntVector;
import com.valtenia.cashorganizer.core.OverviewHelper;
import com.valtenia.cashorganizer.core.TranListHelper;
import com.valtenia.cashorganizer.core.UtilDate;
import com.valtenia.cashorganizer.core.UtilFormat;
import com.valtenia.cashorganizer.infrastructure.ListChangedEvent;
import com.valtenia.cashorganizer.infrastructure.Localization;
import com.valtenia.cashorganizer.infrastructure.MyApplication;
import com.valtenia.cashorganizer.infrastructure.MyGestureListener;
import com.valtenia.cashorganizer.infrastructure.SECallbackInfo;
import com.valtenia.cashorganizer.infrastructure.SyncCallbackInfo;
import com.valtenia.cashorganizer.infrastructure.TaskResult;
import com.valtenia.cashorganizer.infrastructure.enums.PeriodType;
import com.valtenia.cashorganizer.infrastructure.helpers.CreateNewMenuHelper;
import com.valtenia.cashorganizer.infrastructure.helpers.EventBusHelper;
import com.valtenia.cashorganizer.infrastructure.helpers.UserRequestHelper;
import com.valtenia.cashorganizer.infrastructure.navigation.INavigator;
import com.valtenia.cashorganizer.infrastructure.store.AppSettingsStore;
import com.valtenia.cashorganizer.infrastructure.store.IconStore;
import com.valtenia.cashorganizer.infrastructure.types.Action;
import com.valtenia.cashorganizer.infrastructure.types.Action1;
import com.valtenia.cashorganizer.infrastructure.types.Func;
import com.valtenia.cashorganizer.models.FilterWrapper;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class BudgetViewActivity extends SyncRefreshableMyPinActivity {

    private final int defaultMode = 1;
    /**
     * Request codes passed to the navigator; onActivityResult refreshes for any code, so they are
     * not checked on return.
     */
    public final int ACTION_EDIT = 0;
    public final int ACTION_DETAIL = 1;
    /**
     * Bundle key for the list of collapsed group ids, which is written in onSaveInstanceState and
     * read in onCreate.
     */
    private final String collapsedKeyName = "COLLAPSED_GROUPS_KEY";

    /**
     * Set by MyApplication's component in onCreate, so it is only usable after inject has run.
     */
    INavigator navigator;

    @Bind(R.id.lstExpandableBudget)
    AnimatedExpandableListView _listView;

    @Bind(R.id.toolbar)
    Toolbar _toolbar;

    @Bind(R.id.fab)
    FloatingActionButton _fab;

    @Bind(R.id.txtHint)
    TextView _txtHint;

    @Bind(R.id.txtPrevMonth)
    TextView _txtPrevMonth;

    @Bind(R.id.txtCurrMonth)
    TextView _txtCurrMonth;

    @Bind(R.id.txtNextMonth)
    TextView _txtNextMonth;


    private BudgetExpandableListAdapter adapter;
    private BudgetListHelper listHelper;
    /**
     * The include-scheduled toolbar item, which is assigned in setupToolbar; refreshAfterSync
     * updates its icon on every refresh.
     */
    private MenuItem menuItem;
    /**
     * Holds budget ids, not positions, of collapsed groups, so the state still fits after the list
     * is rebuilt or reordered. It stays null until the first refresh when neither saved state nor
     * settings supply it.
     */
    ArrayList<Integer> collapsedGroups;

    private GestureDetectorCompat gestureDetector;

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // store date
        long[] dateStart = new long[1];
        long[] dateEnd = new long[1];
        // getFilterDate writes through one-element arrays used as out-parameters.
        listHelper.getFilterDate(dateStart, dateEnd);
        outState.putLong("PERIOD_BEGIN_KEY", dateStart[0]);
        outState.putLong("PERIOD_END_KEY", dateEnd[0]);
        outState.putBoolean("INCLUDE_SCHEDULED_KEY", listHelper.getFilterIncludeScheduled());

        // store list state
        ArrayList<Integer> collapsedGroups = new ArrayList<>();
        for (int i = 0; i < adapter.getGroupCount(); i++) {
            BudgetListItem item = (BudgetListItem) adapter.getGroup(i);
            if (!_listView.isGroupExpanded(i)) {
                collapsedGroups.add(item.getId());
            }
        }
        outState.putIntegerArrayList(collapsedKeyName, collapsedGroups);
    }

    @Override
    protected void onStart() {
        super.onStart();
        refreshAfterSync();
    }

    @Override
    protected void onStop() {
        // onStart's refresh replaces a null list with an empty one, so by onStop the field holds a
        // list.
        AppSettingsStore.saveBudgetListCollapsed(this, collapsedGroups);
        super.onStop();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_budget_view);
        ButterKnife.bind(this);
        MyApplication.getComponent().inject(this);

        // The three callbacks are, in order, edit budget, open budget detail and toggle group by
        // position.
        adapter = new BudgetExpandableListAdapter(this,
                new Action1<Integer>() {
                    @Override
                    public void accept(Integer budgetId) {
                        openEditBudget(budgetId);
                    }
                },
                new Action1<Integer>() {
                    @Override
                    public void accept(Integer budgetId) {
                        openBudgetDetail(budgetId);
                    }
                },
                new Action1<Integer>() {
                    @Override
                    public void accept(Integer groupPosition) {
                        toggleGroup(groupPosition);
                    }
                });

        // The helper must exist before setupToolbar, which reads its include-scheduled flag to
        // choose the menu icon.
        listHelper = new BudgetListHelper();
        // Saved instance state is preferred over the persisted settings. With neither present,
        // collapsedGroups stays null and the first refresh expands every group.
        if (savedInstanceState == null) {
            if (AppSettingsStore.hasBudgetListCollapsed(this)) {
                collapsedGroups = AppSettingsStore.getBudgetListCollapsed(this);
            }
        } else {
            collapsedGroups = savedInstanceState.getIntegerArrayList(collapsedKeyName);
        }


        setupToolbar();

        setupFab();

        setupListView();

        setupGestureDetector();

        // The filter is set here after the views are set up. The list itself is filled later by
        // onStart's refreshAfterSync.
        if (savedInstanceState != null) {
            // restore date
            long dateStart = savedInstanceState.getLong("PERIOD_BEGIN_KEY");
            long dateEnd = savedInstanceState.getLong("PERIOD_END_KEY");
            listHelper.setFilterDate(dateStart, dateEnd);

            listHelper.setFilterIncludeScheduled(savedInstanceState.getBoolean("INCLUDE_SCHEDULED_KEY"));
        } else {
            // set default date
            Pair<Long, Long> pair = PeriodType.getRange(PeriodType.CURR_MONTH);

            listHelper.setFilterDate(pair.first, pair.second);
        }
        _txtPrevMonth.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                onPrevMonthClick(v);
            }
        });
        _txtNextMonth.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                onNextMonthClick(v);
            }
        });

        _txtHint.setText(Localization.getString2(R.string.hint_budget_list_amount));
    }

    private void markGroupExpanded(int groupPosition) {
        BudgetListItem item = (BudgetListItem) adapter.getGroup(groupPosition);
        if (collapsedGroups.contains(item.getId())) {
            // The cast makes this call remove(Object) rather than remove(int index). Without it, a
            // budget id such as 7 would remove the eighth entry in the list instead.
            collapsedGroups.remove((Integer) item.getId());
        }
    }

    private void markGroupCollapsed(int groupPosition) {
        BudgetListItem item = (BudgetListItem) adapter.getGroup(groupPosition);
        // The contains check keeps ids unique, because the collapse listener can fire again for a
        // group that is already recorded.
        if (!collapsedGroups.contains(item.getId())) {
            collapsedGroups.add(item.getId());
        }
    }

    private void openEditBudget(Integer budgetId) {
        navigator.openBudgetEdit(BudgetViewActivity.this, ACTION_EDIT,
                budgetId);
    }

    private void openBudgetDetail(Integer budgetId) {
        navigator.openBudgetGroupEdit(this, ACTION_DETAIL, budgetId);
    }

    /**
     * Wired into the adapter, since onGroupClicked consumes group clicks and so the list view
     * never toggles groups by itself.
     */
    private void toggleGroup(Integer groupPosition) {
        if (_listView.isGroupExpanded(groupPosition)) {
            _listView.collapseGroup(groupPosition);
        } else {
            _listView.expandGroup(groupPosition);
        }
    }

    final void onPrevMonthClick(View view) {
        shiftPeriod(false);
    }

    private void onNextMonthClick(View view) {
        shiftPeriod(true);
    }

    /**
     * The new range comes from the current start only. The old end is read but not passed on.
     */
    private void shiftPeriod(boolean isForward) {
        // get current date range
        long[] dateStart = new long[1];
        long[] dateEnd = new long[1];
        listHelper.getFilterDate(dateStart, dateEnd);

        long[] newDateStart = new long[1];
        long[] newDateEnd = new long[1];

        // calculate new month's date range
        int monthsShift = isForward ? 1 : -1;

        // The helper fills newDateStart[0] and newDateEnd[0]; monthsShift is +1 for forward and -1
        // for back.
        UtilDate.CalcMonthPeriod(dateStart[0],
                monthsShift,
                newDateStart, newDateEnd
        );

        listHelper.setFilterDate(newDateStart[0], newDateEnd[0]);

        refreshAfterSync();
    }

    private void setupGestureDetector() {
        // A left swipe moves forward one period and a right swipe moves back, matching the next
        // and previous labels.
        gestureDetector = new GestureDetectorCompat(this, new MyGestureListener() {
            @Override
            public void onSwipeLeft() {
                shiftPeriod(true);
            }

            @Override
            public void onSwipeRight() {
                shiftPeriod(false);
            }
        });
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // The detector's own return value is ignored, and the event always goes on to the default
        // handling.
        this.gestureDetector.onTouchEvent(event);
        return super.onTouchEvent(event);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(ListChangedEvent event) {
        refreshAfterSync();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(SECallbackInfo info) {
        switch (info.getMessageType()) {
            // These two message types leave the list as it is; every other SECallbackInfo message
            // triggers a refresh.
            case Msg_None:
            case Msg_WaitingSaltedge:
                break;
            default:
                // Refresh automatically
                refreshAfterSync();
                break;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    @Override
    public void onEventMainThread(SyncCallbackInfo callbackInfo) {
        // Only the SyncDone message refreshes; other sync progress messages are ignored here.
        if (callbackInfo.getMsg() == SyncCallbackInfo.Msg.SyncDone) {
            refreshAfterSync();
        }
    }

    @Override
    public void refreshAfterSync() {
        // include scheduled
        menuItem.setIcon((listHelper.getFilterIncludeScheduled()) ? IconStore.getScheduledOnIcon(this) : IconStore.getScheduledOffIcon(this));

        // The hint is shown only while scheduled transactions are included. INVISIBLE keeps its
        // space in the layout.
        _txtHint.setVisibility(listHelper.getFilterIncludeScheduled() ? View.VISIBLE : View.INVISIBLE);
        // update listview

        List<Pair<BudgetListItem, List<BudgetListItem>>> data = new ArrayList<>();

        IntVector list = new IntVector();
        listHelper.getList(list);

        List<BudgetListItem> topLevel = new ArrayList<>();
        List<BudgetListItem> subLevel = new ArrayList<>();

        // sort items into two lists
        for (int i = 0; i < list.size(); i++) {
            BudgetListItem listItem = new BudgetListItem();
            // F_ALL is passed so each item is filled with all its fields before its level is
            // checked.
            listHelper.getListItem(listItem, BudgetListHelper.F_ALL, list.get(i));

            // Level 0 items become groups; any other level is treated as a child.
            if (listItem.getLevel() == 0) {
                topLevel.add(listItem);
            } else {
                subLevel.add(listItem);
            }
        }

        // create list of pairs
        for (BudgetListItem parent : topLevel) {
            data.add(new Pair<>(parent, new ArrayList<BudgetListItem>()));
        }

        // Each child goes to the first group whose id equals its parentId, and a child with no
        // matching group is dropped. For example, A(level 0, id 5), B(level 1, parent 5) and
        // C(level 1, parent 9) give [(A, [B])].
        for (BudgetListItem child : subLevel) {
            for (Pair<BudgetListItem, List<BudgetListItem>> pair : data) {
                if (child.getParentId() == pair.first.getId()) {
                    pair.second.add(child);
                    break;
                }
            }
        }

        // Every child list ends with a null entry, so A's list from the example becomes [B, null].
        // The click and context-menu handlers skip null children.
        for (Pair<BudgetListItem, List<BudgetListItem>> pair : data) {
            pair.second.add(null);
        }

        long[] dateStart = new long[1];
        long[] dateEnd = new long[1];
        listHelper.getFilterDate(dateStart, dateEnd);

        // date range
        long startDate = UtilDate.CalcDate(dateStart[0], 0, -1, 0);
        long endDate = UtilDate.CalcDate(dateStart[0], 0, 1, 0);
        String prevDateString = UtilFormat.formatDateMonthYearLong(startDate, true).toStdString();
        String nextDateString = UtilFormat.formatDateMonthYearLong(endDate, true).toStdString();
        String currDateString = UtilFormat.formatDateMonthYearLong(dateStart[0], true).toStdString();

        _txtPrevMonth.setText(prevDateString);
        _txtCurrMonth.setText(currDateString);
        _txtNextMonth.setText(nextDateString);

        Date now = new Date();
        // The check is inclusive at both ends. A progress value is only passed to the adapter when
        // now lies inside the shown period; otherwise the adapter gets null.
        boolean isCurrentMonth = dateStart[0] <= now.getTime() && now.getTime() <= dateEnd[0];
        Integer progress = null;
        if (isCurrentMonth) {
            progress = OverviewHelper.getBudgetProgress();
        }
        adapter.setData(data, progress);

        // Only groups whose ids are not in collapsedGroups are expanded. Each expandGroup call
        // fires markGroupExpanded, which is a no-op for an id that is absent.
        if (collapsedGroups != null) {
            for (int i = 0; i < adapter.getGroupCount(); i++) {
                BudgetListItem item = (BudgetListItem) adapter.getGroup(i);
                if (!collapsedGroups.contains(item.getId())) {
                    _listView.expandGroup(i);
                }
            }
        } else {
            // The list is created before the loop because each expandGroup call fires
            // markGroupExpanded, which reads collapsedGroups.
            collapsedGroups = new ArrayList<>();
            // Expand all groups
            for (int i = 0; i < adapter.getGroupCount(); i++) {
                _listView.expandGroup(i);
            }
        }
    }

    private void setupListView() {
        // Setup ExpandableListView
        _listView.setGroupIndicator(null);
        _listView.setChildIndicator(null);
        _listView.setDividerHeight(0);
        _listView.setExpanded(true);
        _listView.setAdapter(adapter);

        // Context menus are registered on the list; buildContextMenu only fills them for child
        // rows.
        _listView.setOnCreateContextMenuListener(new View.OnCreateContextMenuListener() {
            @Override
            public void onCreateContextMenu(ContextMenu menu, View view, ContextMenu.ContextMenuInfo contextMenuInfo) {
                buildContextMenu(menu, view, contextMenuInfo);
            }
        });

        _listView.setOnChildClickListener(new ExpandableListView.OnChildClickListener() {
            public boolean onChildClick(ExpandableListView parent, View v, int groupPosition, int childPosition, long id) {
                return onChildClicked(parent, v, groupPosition, childPosition, id);
            }
        });

        _listView.setOnGroupClickListener(new ExpandableListView.OnGroupClickListener() {
            public boolean onGroupClick(ExpandableListView parent, View v, int groupPosition, long id) {
                return onGroupClicked(parent, v, groupPosition, id);
            }
        });

        // These listeners keep collapsedGroups in step with every expand and collapse, whether a
        // user toggles a group or refreshAfterSync expands it.
        _listView.setOnGroupExpandListener(new ExpandableListView.OnGroupExpandListener() {
            @Override
            public void onGroupExpand(int groupPosition) {
                markGroupExpanded(groupPosition);
            }
        });

        _listView.setOnGroupCollapseListener(new ExpandableListView.OnGroupCollapseListener() {
            @Override
            public void onGroupCollapse(int groupPosition) {
                markGroupCollapsed(groupPosition);
            }
        });
    }

    final void buildContextMenu(ContextMenu menu, View view, ContextMenu.ContextMenuInfo contextMenuInfo) {
        ExpandableListView.ExpandableListContextMenuInfo info = (ExpandableListView.ExpandableListContextMenuInfo) contextMenuInfo;

        long packedPosition = info.packedPosition;
        int groupPosition = ExpandableListView.getPackedPositionGroup(packedPosition);
        int childPosition = ExpandableListView.getPackedPositionChild(packedPosition);
        int groupType = ExpandableListView.getPackedPositionType(packedPosition);
        // Group rows get no menu items. A null child, which is the trailing entry of each group,
        // returns early with an empty menu.
        if (groupType == ExpandableListView.PACKED_POSITION_TYPE_CHILD) {
            Object childObject = adapter.getChild(groupPosition, childPosition);
            BudgetListItem item = (BudgetListItem) childObject;
            if (item == null) {
                return;
            }

            menu.setHeaderTitle(item.getDesc1().toStdString());
            // The item ids are 2 for Show, 0 for Edit and 1 for Delete, and onContextItemSelected
            // switches on them. The order values place Show first.
            menu.add(Menu.NONE, 2, 0, Localization.getString2(R.string.op_show));
            menu.add(Menu.NONE, 0, 1, Localization.getString2(R.string.op_edit));
            MenuItem deleteItem = menu.add(Menu.NONE, 1, 2, Localization.getString2(R.string.op_delete));
            deleteItem.setEnabled(true);
        }
    }

    final boolean onChildClicked(ExpandableListView parent, View v, int groupPosition, int childPosition, long id) {
        BudgetListItem item = (BudgetListItem) adapter.getChild(groupPosition, childPosition);
        // The trailing null child is ignored, but the click is still consumed.
        if (item != null) {
            openTransactions(item.getId());
        }
        return true;
    }

    final boolean onGroupClicked(ExpandableListView parent, View v, int groupPosition, long id) {
        BudgetListItem item = (BudgetListItem) adapter.getGroup(groupPosition);
        if (item != null) {
            openTransactions(item.getId());
        }
        // A group row opens transactions for the group's own budget id.
        return true; // consume event and avoid group collapse/expand
    }

    //region Fab
    private void setupFab() {
        _fab.setVisibility(View.VISIBLE);
        _fab.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                onFabClick(v);
            }
        });
    }

    private void onFabClick(View view) {
        // After an item is created from this menu, the refresh callback reloads the list.
        CreateNewMenuHelper.showCreateMenu(this, 1, new Action() {
            @Override
            public void run() {
                refreshView();
            }
        });
    }

    final void refreshView() {
        refreshAfterSync();
    }
    //endregion

    //region Toolbar
    private void setupToolbar() {
        // If the layout has no toolbar, menuItem stays null, and refreshAfterSync reads it on
        // every refresh.
        if (_toolbar != null) {
            _toolbar.setNavigationIcon(IconStore.getBackIcon(this));
            _toolbar.setTitle(Localization.getString2(R.string.nav_budget));
            _toolbar.inflateMenu(R.menu.menu_budget_list);

            menuItem = _toolbar.getMenu().findItem(R.id.menu_include_scheduled);
            menuItem.setTitle(Localization.getString2(R.string.op_scheduled_transactions));
            // The icon reflects the filter's initial state. refreshAfterSync sets it again after
            // each toggle.
            menuItem.setIcon((listHelper.getFilterIncludeScheduled()) ? IconStore.getScheduledOnIcon(this) : IconStore.getScheduledOffIcon(this));

            _toolbar.setOnMenuItemClickListener(new Toolbar.OnMenuItemClickListener() {
                @Override
                public boolean onMenuItemClick(MenuItem item) {
                    return toggleScheduled(item);
                }
            });

            _toolbar.setNavigationOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    onBackClicked(v);
                }
            });
        }
    }

    private boolean toggleScheduled(MenuItem item) {
        // The click is reported as handled for any item id, but only the include-scheduled item
        // changes state.
        if (item.getItemId() == R.id.menu_include_scheduled) {
            boolean includeScheduled = listHelper.getFilterIncludeScheduled();
            listHelper.setFilterIncludeScheduled(!includeScheduled);
            refreshAfterSync();
        }
        return true;
    }

    private void onBackClicked(View view) {
        finish();
    }
    //endregion

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The list refreshes after any launched screen returns, whatever its request or result
        // code, so edits made there appear here.
        refreshAfterSync();
    }

    @Override
    public boolean onContextItemSelected(MenuItem item) {
        ExpandableListView.ExpandableListContextMenuInfo info = (ExpandableListView.ExpandableListContextMenuInfo) item.getMenuInfo();
        long packedPosition = info.packedPosition;
        int groupPosition = ExpandableListView.getPackedPositionGroup(packedPosition);
        int childPosition = ExpandableListView.getPackedPositionChild(packedPosition);
        int groupType = ExpandableListView.getPackedPositionType(packedPosition);
        // Only child rows can get here, because buildContextMenu adds no items for groups or null
        // children.
        if (groupType == ExpandableListView.PACKED_POSITION_TYPE_CHILD) {
            Object childObject = adapter.getChild(groupPosition, childPosition);
            BudgetListItem listItem = (BudgetListItem) childObject;

            switch (item.getItemId()) {
                case 0:
                    navigator.openBudgetEdit(this, ACTION_EDIT, listItem.getId());
                    break;
                case 1:
                    confirmDelete(listItem);
                    break;
                case 2:
                    openTransactions(listItem.getId());
                    break;
                default:
                    break;
            }
        }
        return true;
    }

    private void confirmDelete(final BudgetListItem item) {
        // The Func runs deleteBudget, and onBudgetDeleted runs only when DeleteHelper reports the
        // delete as done.
        UserRequestHelper.DeleteHelper.create(this, new Func<TaskResult>() {
            public TaskResult compute() {
                return deleteBudget(item);
            }
        }).setOnDeleted(new Action() {
            @Override
            public void run() {
                onBudgetDeleted();
            }
        }).show();
    }

    /**
     * The method is static and only touches the item id, so it does not depend on the activity's
     * state.
     */
    private static TaskResult deleteBudget(final BudgetListItem item) {
        ErrorInfo errorInfo = new ErrorInfo();

        TaskResult result;
        if (BudgetEditHelper.delete(item.getId(), errorInfo)) {
            result = TaskResult.success();

            // The event is posted only after a successful delete. This activity's ListChangedEvent
            // subscriber refreshes too, so a delete leads to two refreshes.
            EventBusHelper.postEvent(ListChangedEvent.ofItem(
                    ListChangedEvent.ActionType.REMOVE,
                    ListChangedEvent.EntityType.BUDGET,
                    item.getId()));
        } else {
            // On failure, the title and message that BudgetEditHelper put into errorInfo become
            // the task's failure detail.
            result = TaskResult.failureWithDetail(
                    errorInfo.getTitle().toStdString(),
                    errorInfo.getMsg().toStdString());
        }
        return result;
    }

    final void onBudgetDeleted() {
        refreshAfterSync();
    }

    private void openTransactions(int id) {

        TranListHelper tranListHelper = new TranListHelper();

        // The helper fills tranListHelper from the budget id and the current filter state in
        // listHelper. Its report filter is then turned into the FilterWrapper passed to the
        // transaction list.
        listHelper.prepareTranHelper(id, tranListHelper);

        FilterWrapper filterWrapper = FilterWrapper.fromEngineReportFilter(tranListHelper.getReportFilter());

        navigator.openTransactions(this, filterWrapper, true);
    }
}
