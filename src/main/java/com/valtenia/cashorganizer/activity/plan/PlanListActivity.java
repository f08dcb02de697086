/*
 * Shows scheduled transactions in a pinned-section list under a collapsible month calendar, with a
 * search box and a create button. Every reload goes through refreshAfterSync, which reloads the
 * adapter, keeps the scroll position, sets the month title and redraws the calendar. It runs on
 * start, on month change, on each search text change, on calendar toggle, and when plan-change,
 * sync-done or some callback messages arrive. The calendar marks days by filtering a shared
 * ScheduledListHelper with the same search text as the list. Context-menu deletes post a plan
 * change event, which brings the screen back through that same refresh.
 */
package com.valtenia.cashorganizer.activity.plan;

import android.app.SearchManager;
import android.content.Context;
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
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.p_v.flexiblecalendar.FlexibleCalendarView;
import com.p_v.flexiblecalendar.entity.CalendarEvent;
import com.p_v.flexiblecalendar.entity.Event;
import com.p_v.flexiblecalendar.view.BaseCellView;
import com.p_v.flexiblecalendar.view.SquareCellView;
import com.valtenia.cashorganizer.R;
import com.valtenia.cashorganizer.activity.SyncRefreshableMyPinActivity;
import com.valtenia.cashorganizer.adapters.plan.PlanListAdapter;
import com.valtenia.cashorganizer.controls.PinnedSectionListView;
import com.valtenia.cashorganizer.core.IntVector;
import com.valtenia.cashorganizer.core.PlanEditHelper;
import com.valtenia.cashorganizer.core.ScheduledListHelper;
import com.valtenia.cashorganizer.core.Str;
import com.valtenia.cashorganizer.core.UtilDate;
import com.valtenia.cashorganizer.core.UtilFormat;
import com.valtenia.cashorganizer.infrastructure.EngineHelper;
import com.valtenia.cashorganizer.infrastructure.ListChangedEvent;
import com.valtenia.cashorganizer.infrastructure.Localization;
import com.valtenia.cashorganizer.infrastructure.MyApplication;
import com.valtenia.cashorganizer.infrastructure.SECallbackInfo;
import com.valtenia.cashorganizer.infrastructure.SyncCallbackInfo;
import com.valtenia.cashorganizer.infrastructure.TaskResult;
import com.valtenia.cashorganizer.infrastructure.helpers.CreateNewMenuHelper;
import com.valtenia.cashorganizer.infrastructure.helpers.EventBusHelper;
import com.valtenia.cashorganizer.infrastructure.helpers.UserRequestHelper;
import com.valtenia.cashorganizer.infrastructure.navigation.INavigator;
import com.valtenia.cashorganizer.infrastructure.store.AppSettingsStore;
import com.valtenia.cashorganizer.infrastructure.store.IconStore;
import com.valtenia.cashorganizer.infrastructure.types.Action;
import com.valtenia.cashorganizer.infrastructure.types.Func;
import com.valtenia.cashorganizer.infrastructure.utils.DateUtils;
import com.valtenia.cashorganizer.models.ScheduledTranIdWrapper;
import com.valtenia.cashorganizer.models.TransactionItem;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import javax.inject.Inject;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class PlanListActivity extends SyncRefreshableMyPinActivity {

    /**
     * Filled by the dependency component in onCreate; used to open the detail, edit and clone
     * screens.
     */
    @Inject
    INavigator navigator;
    @Bind(R.id.toolbar)
    Toolbar _toolbar;
    @Bind(R.id.listView)
    PinnedSectionListView _listView;
    @Bind(R.id.fab)
    FloatingActionButton _fab;
    @Bind(R.id.calendarView)
    FlexibleCalendarView _calendarView;

    /**
     * Position of the row behind the last context-menu action. Entries that arrive without menu
     * info reuse it.
     */
    private int selectedPosition;
    private PlanListAdapter adapter;
    /**
     * year and month are the calendar month shown in the toolbar title. month is passed straight
     * into Calendar.set, so it follows Calendar's zero-based month numbering.
     */
    private int year;
    private int month;
    /**
     * Item ids for the context menu, matched in onContextItemSelected; menuIdRepeat is the id of
     * the delete submenu itself.
     */
    private final int menuIdNone = 0;
    private final int menuIdEdit = 1;
    private final int menuIdTransfer = 2;
    private final int menuIdRepeat = 3;
    private final int menuIdRemove = 4;
    private final int menuIdOpen = 5;
    private final int menuIdDeleteOne = 6;
    private final int menuIdDeleteSeries = 7;
    private final int menuIdDeleteAll = 8;
    /**
     * Current search text, or null after the search is cancelled; it filters both the list and the
     * calendar day markers.
     */
    private String searchQuery;
    /**
     * One helper shared by every calendar day lookup. Each lookup resets its filter before setting
     * new dates, so no filter carries over from the previous day.
     */
    private ScheduledListHelper scheduledListHelper = new ScheduledListHelper();
    /**
     * Stays null until setupToolbar finds the toggle item; several methods only sync the calendar
     * state when it is set.
     */
    private MenuItem toggleMenuItem;
    /**
     * Whether the calendar should be expanded. It starts true, then comes from settings or saved
     * state in onCreate.
     */
    private boolean isExpanded = true;

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        // Saves the shown month and calendar state so onCreate can restore them after recreation
        // instead of jumping back to today.
        super.onSaveInstanceState(outState);

        outState.putInt(YEAR_KEY, year);
        outState.putInt(MONTH_KEY, month);
        outState.putBoolean(IS_EXPANDED_KEY, isExpanded);
    }

    private void setupFabListener() {
        _fab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // After something is created from the menu, the list is reloaded so the new entry
                // appears.
                CreateNewMenuHelper.showCreateMenu(PlanListActivity.this, 0, new Action() {
                    @Override
                    public void run() {
                        refreshAfterSync();
                    }
                });
            }
        });
    }

    private static final String YEAR_KEY = "YEAR_KEY";
    private static final String MONTH_KEY = "MONTH_KEY";
    private static final String IS_EXPANDED_KEY = "IS_EXPANDED_KEY";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The layout must be set before binding, and injection must run before navigator is used.
        setContentView(R.layout.activity_plan_list);
        ButterKnife.bind(this);
        MyApplication.getComponent().inject(this);

        adapter = new PlanListAdapter(this);
        // A fresh start shows today's month and the stored calendar visibility; a recreated screen
        // restores all three values from the bundle.
        if (savedInstanceState == null) {
            long localDate = UtilDate.GetLocalDate();
            this.year = UtilDate.GetYear(localDate);
            this.month = UtilDate.GetMonth(localDate);

            this.isExpanded = AppSettingsStore.isPlanCalendarVisible(this);
        } else {
            this.year = savedInstanceState.getInt(YEAR_KEY);
            this.month = savedInstanceState.getInt(MONTH_KEY);

            this.isExpanded = savedInstanceState.getBoolean(IS_EXPANDED_KEY);
        }

        long lastDate = UtilDate.CalcDate(UtilDate.GetLocalDate(), 1, 0, 0);
        // Records a date computed from today as the plans view's last date in the app settings.
        AppSettingsStore.setPlansViewLastDate(this, lastDate);

        // The toolbar must be set up before the calendar, because setupCalendarView checks
        // toggleMenuItem to decide between expand and collapse.
        setupToolbar();
        setupCalendarView();
        setupListView();
        setupFabListener();

    }

    @Override
    protected void onStart() {
        super.onStart();
        // Reloads on every start, so changes made in screens opened from here show up on return.
        refreshAfterSync();
    }

    private void setupListView() {
        _listView.setDividerHeight(0);
        _listView.setOnCreateContextMenuListener(new View.OnCreateContextMenuListener() {
            @Override
            public void onCreateContextMenu(ContextMenu menu, View v, ContextMenu.ContextMenuInfo menuInfo) {
                AdapterView.AdapterContextMenuInfo info = (AdapterView.AdapterContextMenuInfo) menuInfo;
                int position = info.position;
                int itemViewType = adapter.getItemViewType(position);

                // Only rows of view type 0 get entries; for other rows the menu stays empty and
                // nothing is shown.
                if (itemViewType == 0) {
                    TransactionItem transactionItem = adapter.getTransactionItem(position);

                    LayoutInflater inflater = (LayoutInflater) PlanListActivity.this.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                    View contextMenuView = inflater.inflate(R.layout.context_menu_view, null, false);

                    TextView txtCategoryName = (TextView) contextMenuView.findViewById(R.id.tv_categoryName);
                    TextView txtNote = (TextView) contextMenuView.findViewById(R.id.tv_note);

                    txtCategoryName.setText(transactionItem.getName());
                    txtNote.setText(transactionItem.getNote());

                    // The header shows the row's name and note in place of a plain title.
                    menu.setHeaderView(contextMenuView);

                    menu.add(Menu.NONE, menuIdOpen, Menu.NONE, Localization.getString2(R.string.lblContextMenu_DetailedView));
                    menu.add(Menu.NONE, menuIdEdit, 1, Localization.getString2(R.string.lblContextMenu_Edit));

                    // One-time plans get a single delete entry. Repeating plans get a submenu
                    // choosing one occurrence or the following ones, and a Cancel.
                    if (transactionItem.getScheduledTypes().contains(TransactionItem.ScheduledType.REPEAT_ONCE)) {
                        menu.add(Menu.NONE, menuIdDeleteAll, 2, Localization.getString2(R.string.lblContextMenu_RemoveMenu));
                    } else {
                        SubMenu menuDelete = menu.addSubMenu(Menu.NONE, menuIdRepeat, 2, Localization.getString2(R.string.lblContextMenu_RemoveMenu));
                        menuDelete.clearHeader();
                        menuDelete.add(1, menuIdDeleteOne, 0, Localization.getString2(R.string.lblContextMenu_RemoveSingleOccurance));
                        // The "following occurrences" entry is only enabled when the engine
                        // reports no error for deleting this plan.
                        menuDelete.add(1, menuIdDeleteSeries, 1, Localization.getString2(R.string.lblContextMenu_RemoveFollowingOccurances))
                                .setEnabled(EngineHelper.PlanEdit.Errors.fromCode(PlanEditHelper.canDelete(transactionItem.getScheduledTranId().getPlanId())) == EngineHelper.PlanEdit.Errors.ERROR_NONE);
                        menuDelete.add(1, menuIdRemove, 2, Localization.getString2(R.string.lblContextMenu_RemoveAllOccurances));
                    }
                    menu.add(Menu.NONE, menuIdTransfer, 3, Localization.getString2(R.string.lblContextMenu_ScheduleTransfer));
                    menu.add(Menu.NONE, menuIdRemove, 4, Localization.getString2(R.string.lblContextMenu_RemoveAllOccurances));
                }
            }
        });
        _listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View v, int position, long id) {
                // Manual items do nothing on click. Scheduled items open the same context menu as
                // a long press, and other items open the transaction editor.
                TransactionItem item = adapter.getTransactionItem(position);

                if (!item.isManual()) {
                    if (item.isScheduled()) {
                        _listView.showContextMenuForChild(v);
                    } else {
                        navigator.openTransactionEdit(PlanListActivity.this, 0, item.getItemId());
                    }
                }
            }
        });
    }

    /**
     * With a toggle item present the calendar follows isExpanded; without one it is always
     * expanded.
     */
    private void setupCalendarView() {
        if (toggleMenuItem != null)
            if (isExpanded)
                _calendarView.expand();
            else
                _calendarView.collapse();
        else
            _calendarView.expand();
        _calendarView.setShowDatesOutsideMonth(true);
        // Weeks start on the first weekday of the calendar returned by DateUtils.createCalendar.
        _calendarView.setStartDayOfTheWeek(DateUtils.createCalendar().getFirstDayOfWeek());
        _calendarView.setCalendarView(new FlexibleCalendarView.CalendarView() {
            @Override
            public BaseCellView getCellView(int cellPosition, View convertView, ViewGroup parent, int cellType) {
                BaseCellView cellView = (BaseCellView) convertView;

                if (cellView == null) {
                    cellView = (BaseCellView) LayoutInflater.from(PlanListActivity.this).inflate(R.layout.view_cell, null);
                }
                // Cells of type 5 get the disabled text color; other types keep the color from the
                // cell layout.
                if (cellType == 5) {
                    cellView.setTextColor(getResources().getColor(R.color.calendarActiveTextColorDisabled));
                }

                return cellView;
            }

            @Override
            public BaseCellView getCellView(int cellPosition, View convertView, ViewGroup parent) {
                BaseCellView cellView = (BaseCellView) convertView;

                if (cellView == null) {
                    LayoutInflater inflater = LayoutInflater.from(PlanListActivity.this);
                    cellView = (SquareCellView) inflater.inflate(R.layout.view_cell, null);
                }

                return cellView;
            }

            @Override
            public String getWeekdayName(int position, String text) {
                // The position is shifted down by one before the localized short weekday name is
                // looked up.
                return UtilFormat.getWeekDayShortByIndex(position - 1).toStdString();
            }
        });
        _calendarView.setOnMonthChangeListener(new FlexibleCalendarView.OnMonthChangeListener() {
            @Override
            public void onMonthChange(int newYear, int newMonth, int direction) {
                // Paging the calendar changes the toolbar title month and triggers a full reload.
                year = newYear;
                month = newMonth;
                refreshAfterSync();
            }
        });

        _calendarView.setOnDateClickListener(new FlexibleCalendarView.OnDateClickListener() {
            @Override
            public void onDateClick(int year, int month, int dayOfMonth) {

                Calendar calendar = DateUtils.createCalendar();
                calendar.set(year, month, dayOfMonth);
                // Converts the clicked day to a timestamp, asks the adapter for that day's row,
                // and selects the row just before it.
                int position = adapter.getPositionForId(calendar.getTimeInMillis());
                _listView.setSelection(position - 1);

            }
        });

        _calendarView.setEventDataProvider(new FlexibleCalendarView.EventDataProvider() {
            @Override
            public List<? extends Event> getEventsForTheDay(int year, int month, int day) {

                Calendar calendar = DateUtils.createCalendar();
                calendar.set(year, month, day);

                // The filter spans the whole clicked day, from its start to its end. The search
                // text is included, so the markers match what the filtered list can show.
                long fromDate = UtilDate.GetDateStart(calendar.getTimeInMillis());
                long toDate = UtilDate.GetDateEnd(calendar.getTimeInMillis());
                IntVector tranIds = new IntVector();
                scheduledListHelper.resetFilter();
                scheduledListHelper.setFilterDateFrom(fromDate);
                scheduledListHelper.setFilterDateTo(toDate);
                scheduledListHelper.setFilterText(new Str(searchQuery));
                scheduledListHelper.getList(tranIds);

                // Returns null for days without matching transactions. A day with any number of
                // matches gets exactly one marker in the event color.
                List<CalendarEvent> events = null;

                if (tranIds.size() > 0) {
                    events = new ArrayList<>(1);
                    events.add(new CalendarEvent(R.color.eventColor));
                }

                return events;
            }
        });
    }


    @Override
    public boolean onContextItemSelected(final MenuItem menuItem) {

        // Submenu entries can arrive without menu info, so the position stored by an earlier call
        // is reused. For that to work, the submenu parent must have been handled first to record
        // it.
        int position = menuItem.getMenuInfo() == null ? selectedPosition : ((AdapterView.AdapterContextMenuInfo) menuItem.getMenuInfo()).position;

        selectedPosition = position;
        int itemViewType = adapter.getItemViewType(position);
        // The item is read before the view type is checked; only type 0 rows act on it.
        final TransactionItem transactionItem = adapter.getTransactionItem(position);

        if (itemViewType == 0) {
            switch (menuItem.getItemId()) {
                case menuIdOpen:
                    navigator.openScheduledTransaction(this, 0, ScheduledTranIdWrapper.createFromEngine(transactionItem.getScheduledTranId()));
                    break;
                case menuIdEdit:
                    navigator.openPlanEdit(this, 0, transactionItem.getScheduledTranId().getPlanId());
                    break;
                case menuIdTransfer:
                    navigator.openPlanClone(this, 0, transactionItem.getScheduledTranId().getPlanId());
                    break;
                case menuIdRemove:
                    break;
                case menuIdDeleteSeries:
                case menuIdDeleteAll:
                    // The delete helper runs the Func and reports its TaskResult. On success the
                    // adapter drops this and the following occurrences, then a PLAN REMOVE event
                    // is posted, which makes onEventMainThread refresh the screen. The one-time
                    // plan entry uses the same path.
                    UserRequestHelper.DeleteHelper.create(this, new Func() {
                                @Override
                                public Object compute() {
                                    return execute();
                                }

                                public TaskResult execute() {
                                    int id = transactionItem.getItemId();
                                    boolean success = adapter.removeFollowingOccurrences(id);
                                    if (success)
                                        EventBusHelper.postEvent(ListChangedEvent.ofItem(ListChangedEvent.ActionType.REMOVE, ListChangedEvent.EntityType.PLAN, id));
                                    return success ? TaskResult.success() : TaskResult.failure("Error on delete");
                                }
                            }
                    ).setOnDeleted(new Action() {
                        @Override
                        public void run() {
                        }
                    }).show();
                    break;

                case menuIdDeleteOne:
                    // Same flow as above, but the adapter removes only the selected occurrence.
                    UserRequestHelper.DeleteHelper.create(this, new Func() {
                                @Override
                                public Object compute() {
                                    return execute();
                                }

                                public TaskResult execute() {
                                    int id = transactionItem.getItemId();
                                    boolean success = adapter.removeOccurrence(id);
                                    if (success)
                                        EventBusHelper.postEvent(ListChangedEvent.ofItem(ListChangedEvent.ActionType.REMOVE, ListChangedEvent.EntityType.PLAN, id));
                                    return success ? TaskResult.success() : TaskResult.failure("Error on delete");
                                }
                            }
                    ).setOnDeleted(new Action() {
                        @Override
                        public void run() {
                        }
                    }).show();
                    break;
                default:
                    // Unhandled ids, including the delete submenu's own id, go to the base class
                    // after the position has been stored.
                    return super.onContextItemSelected(menuItem);
            }
            return true;
        }

        return true;
    }

    @Override
    protected void refreshAfterSync() {

        // Calendar visibility is only reconciled once the toggle item exists. It expands or
        // collapses only when the shown state differs from isExpanded, then updates the toggle
        // icon to match.
        if (toggleMenuItem != null) {
            if (!_calendarView.isShown() && isExpanded)
                _calendarView.expand();
            else if (_calendarView.isShown() && !isExpanded)
                _calendarView.collapse();
            toggleMenuItem.setIcon(isExpanded ? IconStore.getCalendarExpandedIcon(this) : IconStore.getCalendarCollapsedIcon(this));
        }

        Calendar calendar = DateUtils.createCalendar();
        // The title is the long date format of the first day of the selected month.
        calendar.set(year, month, 1);
        String date = UtilFormat.formatDateLong(calendar.getTimeInMillis(), true, true).toStdString();
        _toolbar.setTitle(date);

        // Setting the adapter again resets the scroll, so the first visible position is read
        // beforehand and restored afterwards. The list contents depend on a date computed from
        // today and on the search text; year and month only affect the title here.
        int position = _listView.getFirstVisiblePosition();
        adapter.loadItems(UtilDate.CalcDate(UtilDate.GetLocalDate(), 0, 0, 1), searchQuery);
        _listView.setAdapter(adapter);
        _listView.setSelection(position);
        // Redraws the calendar so day markers are queried again with the current search text.
        _calendarView.refresh();
    }

    private void setupToolbar() {

        if (_toolbar != null) {
            _toolbar.setNavigationIcon(IconStore.getBackIcon(this));
            _toolbar.setOverflowIcon(IconStore.getOverflowIcon(this));
            _toolbar.setOnMenuItemClickListener(new Toolbar.OnMenuItemClickListener() {
                @Override
                public boolean onMenuItemClick(MenuItem item) {
                    switch (item.getItemId()) {

                        case R.id.action_toggle_calendar:
                            // The new state is the opposite of what is actually visible, not of
                            // isExpanded. It is saved to settings, and refreshAfterSync then
                            // expands or collapses the calendar.
                            isExpanded = !_calendarView.isShown();
                            AppSettingsStore.setPlanCalendarVisible(PlanListActivity.this, isExpanded);
                            refreshAfterSync();
                            break;
                    }
                    // Every toolbar menu click is reported as handled, including items other than
                    // the toggle.
                    return true;
                }
            });
            _toolbar.inflateMenu(R.menu.menu_plan_list);
            _toolbar.getMenu().findItem(R.id.action_search).setIcon(IconStore.getSearchIcon(this));
            SearchView searchView = (SearchView) MenuItemCompat.getActionView(_toolbar.getMenu().findItem(R.id.action_search));
            SearchManager searchManager =
                    (SearchManager) getSystemService(Context.SEARCH_SERVICE);
            searchView.setSearchableInfo(searchManager.getSearchableInfo(getComponentName()));

            searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {

                @Override
                public boolean onQueryTextSubmit(String query) {
                    // Returning false leaves submit handling to the SearchView; filtering already
                    // happens on each text change.
                    return false;
                }

                @Override
                public boolean onQueryTextChange(String newText) {
                    // Every keystroke reloads both the list and the calendar with the new text.
                    searchQuery = newText;
                    refreshAfterSync();
                    return true;
                }
            });
            searchManager.setOnCancelListener(new SearchManager.OnCancelListener() {
                @Override
                public void onCancel() {
                    // Cancelling search clears the filter and reloads the unfiltered list.
                    searchQuery = null;
                    refreshAfterSync();
                }
            });
            _toolbar.getMenu().findItem(R.id.action_search).setTitle(Localization.getString2(R.string.mnuFind));
            // From here on refreshAfterSync manages the calendar state and the toggle icon; the
            // title is cleared so only the icon shows.
            toggleMenuItem = _toolbar.getMenu().findItem(R.id.action_toggle_calendar);
            if (toggleMenuItem != null) {
                toggleMenuItem.setTitle(null);
                toggleMenuItem.setIcon(isExpanded ? IconStore.getCalendarExpandedIcon(this) : IconStore.getCalendarCollapsedIcon(this));
            }
            _toolbar.setNavigationOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    finish();
                }
            });
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(ListChangedEvent event) {
        // Only plan changes reload this screen; changes to other entity types are ignored.
        if (event.entityType == ListChangedEvent.EntityType.PLAN) {
            refreshAfterSync();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(SECallbackInfo message) {
        // Any callback message other than the waiting and none types triggers a reload.
        if (message.getMessageType() != SECallbackInfo.MessageType.Msg_WaitingSaltedge && message.getMessageType() != SECallbackInfo.MessageType.Msg_None)
            refreshAfterSync();
    }

    @Override
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(SyncCallbackInfo message) {
        // Reloads after a finished sync; other sync messages are ignored.
        if (message.getMsg() == SyncCallbackInfo.Msg.SyncDone) {
            refreshAfterSync();
        }
    }

}
