/*
 * Shows the user's goals as a list, topped by a collapsible summary panel with totals and a
 * progress bar. onCreate binds views, injects the navigator, restores the expanded flag and wires
 * click, context-menu and toggle listeners. refreshAfterSync reloads the panel and the list from
 * GoalListHelper and GoalListAdapter. It runs on start, on every return from a child screen, on
 * each toggle and after a successful delete. Row clicks, the context menu and the floating button
 * all leave through the injected navigator, using request codes that bring control back to
 * onActivityResult.
 */
package com.valtenia.cashorganizer.activity.goal;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.FloatingActionButton;
import android.support.v7.widget.Toolbar;
import android.view.ContextMenu;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import javax.inject.Inject;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.valtenia.cashorganizer.R;
import com.valtenia.cashorganizer.activity.SyncRefreshableMyPinActivity;
import com.valtenia.cashorganizer.adapters.goal.GoalListAdapter;
import com.valtenia.cashorganizer.controls.PinnedSectionListView;
import com.valtenia.cashorganizer.core.Amount;
import com.valtenia.cashorganizer.core.GoalEditHelper;
import com.valtenia.cashorganizer.core.GoalListHelper;
import com.valtenia.cashorganizer.core.GoalListItem;
import com.valtenia.cashorganizer.core.IntVector;
import com.valtenia.cashorganizer.core.Str;
import com.valtenia.cashorganizer.infrastructure.ListChangedEvent;
import com.valtenia.cashorganizer.infrastructure.Localization;
import com.valtenia.cashorganizer.infrastructure.MyApplication;
import com.valtenia.cashorganizer.infrastructure.TaskResult;
import com.valtenia.cashorganizer.infrastructure.enums.GoalEditErrors;
import com.valtenia.cashorganizer.infrastructure.helpers.AnalyticsHelper;
import com.valtenia.cashorganizer.infrastructure.helpers.EventBusHelper;
import com.valtenia.cashorganizer.infrastructure.helpers.UserRequestHelper;
import com.valtenia.cashorganizer.infrastructure.navigation.INavigator;
import com.valtenia.cashorganizer.infrastructure.store.IconStore;
import com.valtenia.cashorganizer.infrastructure.types.Action;
import com.valtenia.cashorganizer.infrastructure.types.Func;
import com.valtenia.cashorganizer.infrastructure.utils.Enviropment;

/**
 * Overrides refreshAfterSync from the base activity; this class also calls it directly from its
 * own lifecycle and listener code.
 */
public class GoalListActivity extends SyncRefreshableMyPinActivity {

    /**
     * Set by the Dagger members injector in onCreate; it is read only inside click and menu
     * handlers, which run after injection.
     */
    @Inject INavigator navigator;

    /**
     * These fields are populated by ButterKnife.bind in onCreate and stay null before that call.
     */
    @Bind(R.id.hldTotalInfoHolder) RelativeLayout _hldTotalInfoHolder;
    @Bind(R.id.imgExpandedIndicator) ImageView _imgExpandedIndicator;
    @Bind(R.id.txtActionLabel) TextView _txtActionLabel;
    @Bind(R.id.txtMounthLeft) TextView _txtMounthLeft;
    @Bind(R.id.infoHolder) RelativeLayout _infoHolder;
    @Bind(R.id.progressBar) ProgressBar _progressBar;
    @Bind(R.id.txtAccumulatedLabel) TextView _txtAccumulatedLabel;
    @Bind(R.id.txtAccumulated) TextView _txtAccumulated;
    @Bind(R.id.txtRemainLabel) TextView _txtRemainLabel;
    @Bind(R.id.txtRemain) TextView _txtRemain;
    @Bind(R.id.listView) PinnedSectionListView _listView;
    @Bind(R.id.fab) FloatingActionButton _fab;
    @Bind(R.id.toolbar) Toolbar _toolbar;
    @Bind(R.id.txtHint) TextView _txtHint;

    /**
     * Controls whether the summary details are shown; it defaults to false and survives recreation
     * through IS_EXPANDED_KEY.
     */
    private boolean expanded;
    private static final String IS_EXPANDED_KEY = "IS_EXPANDED_KEY";

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putBoolean(IS_EXPANDED_KEY, expanded);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The layout must be set before ButterKnife.bind, because the binder looks each view up
        // inside the inflated content.
        setContentView(R.layout.activity_goal_list);
        ButterKnife.bind(this);
        MyApplication.getComponent().inject(this);

        // Only a recreated activity has a bundle, so a fresh launch starts collapsed.
        if(savedInstanceState != null) {
            expanded = savedInstanceState.getBoolean(IS_EXPANDED_KEY);
        }
        setupToolbar();

        setupFab();

        // The adapter starts empty; its first reload happens in refreshAfterSync, called from
        // onStart.
        adapter = new GoalListAdapter(this);
        _listView.setDividerHeight(0);
        _listView.setAdapter(adapter);

        _listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View v, int position, long id) {
                // view type 1 rows hold a GoalListItem
                if (adapter.getItemViewType(position) == 1) {
                    AnalyticsHelper.logEvent("Список Цели", "Редактирование цели");
                    // Passing editRequest makes the return from the edit screen land in
                    // onActivityResult, which refreshes this list.
                    navigator.openGoalEdit(GoalListActivity.this, editRequest,
                            ((GoalListItem)adapter.getItem(position)).getId());
                }
            }
        });

        _listView.setOnCreateContextMenuListener(new View.OnCreateContextMenuListener() {
            @Override
            public void onCreateContextMenu(ContextMenu menu, View v, ContextMenu.ContextMenuInfo menuInfo) {
                // The cast holds because this listener is registered on an AdapterView, which
                // supplies AdapterContextMenuInfo.
                AdapterView.AdapterContextMenuInfo acmi = (AdapterView.AdapterContextMenuInfo) menuInfo;
                int position = acmi.position;
                // For rows that are not goals, the method returns before adding a header or any
                // items.
                if (adapter.getItemViewType(position) != 1) return;
                final GoalListItem goalItem = (GoalListItem) adapter.getItem(position);

                AnalyticsHelper.logEvent("Список Цели", "Нажали кнопку меню для цели");

                LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                // The header layout is inflated without a parent; its title and subtitle come from
                // the goal's two description strings.
                View layout = inflater.inflate(R.layout.list_context_menu_header, null);
                TextView titleTextView = (TextView)layout.findViewById(R.id.title);
                TextView subtitleTextView = (TextView)layout.findViewById(R.id.subtitle);
                titleTextView.setText(goalItem.getDesc().toStdString());
                subtitleTextView.setText(goalItem.getDesc2().toStdString());
                menu.setHeaderView(layout);
                // Item ids are the constants declared below, matched again in
                // onContextItemSelected; the order arguments 0 to 3 fix the display order.
                menu.add(Menu.NONE, editMenuItem, 0, Localization.getString2(R.string.EDIT));
                menu.add(Menu.NONE, duplicateMenuItem, 1, Localization.getString2(R.string.DUPLICATE));
                menu.add(Menu.NONE, deleteMenuItem, 2, Localization.getString2(R.string.DELETE));
                menu.add(Menu.NONE, cancelMenuItem, 3, Localization.getString2(R.string.CANCEL));
            }
        });

        _hldTotalInfoHolder.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Toggling triggers a full refresh, which reloads the totals and the list as well
                // as the panel's visibility.
                expanded = !expanded;
                refreshAfterSync();
            }
        });

        // The localized hint contains the two characters backslash and n; these are swapped for
        // the platform line separator to produce real line breaks.
        _txtHint.setText(Localization.getString2(R.string.GOALS_HINT).replace("\\n", Enviropment.getLineSeparator()));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Request and result codes are ignored, so any return from create, edit or duplicate (even
        // a cancelled one) reloads the screen.
        refreshAfterSync();
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Refreshing on each start picks up changes made while the activity was stopped.
        refreshAfterSync();
    }

    private GoalListAdapter adapter;
    /**
     * Context-menu item ids 1 to 4, distinct from each other so the switch in
     * onContextItemSelected can tell them apart.
     */
    private final int editMenuItem = 1;
    private final int duplicateMenuItem = 2;
    private final int deleteMenuItem = 3;
    private final int cancelMenuItem = 4;
    /**
     * createRequest goes to openCreateMenu. editRequest is used for both editing and
     * duplicating.
     */
    private final int createRequest = 0;
    private final int editRequest = 1;
    /**
     * One helper per activity, used by refreshAfterSync for both the goal list and the totals.
     */
    private GoalListHelper helper = new GoalListHelper();

    @Override
    protected void refreshAfterSync() {
        // The indicator icon and the details panel follow expanded: expanded shows the panel,
        // collapsed removes it from layout with GONE.
        _imgExpandedIndicator.setImageDrawable(expanded ? IconStore.getExpandedIndicatorIcon(this) : IconStore.getCollapsedIndicatorIcon(this));
        _infoHolder.setVisibility(expanded ? View.VISIBLE : View.GONE);

        IntVector goals = new IntVector();
        helper.getList(goals);

        Str action = new Str();
        Str accLabel = new Str();
        Str remainLabel = new Str();
        Amount monthesLeft = new Amount();
        Amount accum = new Amount();
        Amount remain = new Amount();
        // A one-element array serves as an int out-parameter; getTotalInfo fills it and the six
        // Str and Amount holders created above.
        int[] percentDone = new int[1];
        helper.getTotalInfo(action, monthesLeft, accLabel, accum, remainLabel, remain, percentDone);

        _txtActionLabel.setText(action.toStdString());
        _txtAccumulatedLabel.setText(accLabel.toStdString());
        _txtRemainLabel.setText(remainLabel.toStdString());
        _txtMounthLeft.setText(monthesLeft.getStr().toStdString());
        _txtAccumulated.setText(accum.getStr().toStdString());
        _txtRemain.setText(remain.getStr().toStdString());
        _progressBar.setProgress(percentDone[0]);

        // The adapter is reloaded before getCount is read, so the visibility checks below see the
        // fresh data.
        adapter.reload();

        // The hint and the list are mutually exclusive: with zero goals the hint shows and the
        // list is gone; with one or more it is the reverse.
        _txtHint.setVisibility(adapter.getCount() == 0 ? View.VISIBLE : View.GONE);
        _listView.setVisibility(adapter.getCount() == 0? View.GONE : View.VISIBLE);
    }

    private void setupFab() {
        _fab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // createRequest also brings control back through onActivityResult, so a goal
                // created there appears on return.
                navigator.openCreateMenu(GoalListActivity.this, createRequest);
            }
        });
    }

    private void setupToolbar() {
        // Without a toolbar, the action bar title, back icon and navigation handler are all
        // skipped.
        if(_toolbar == null) return;
        setSupportActionBar(_toolbar);

        _toolbar.setNavigationIcon(IconStore.getBackIcon(this));
        getSupportActionBar().setTitle(Localization.getString2(R.string.TITLE_GOAL_LIST));
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        _toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The navigation icon closes this activity instead of starting a parent screen.
                finish();
            }
        });
    }

    @Override
    public boolean onContextItemSelected(MenuItem item) {
        // The position is read again from the selected item's menu info, because nothing is stored
        // between menu creation and selection.
        AdapterView.AdapterContextMenuInfo contextMenuInfo = (AdapterView.AdapterContextMenuInfo) item.getMenuInfo();
        final int position = contextMenuInfo.position;
        // Selections on non-goal rows are consumed with true and no action.
        if (adapter.getItemViewType(position) != 1) return true;
        final GoalListItem goalItem = (GoalListItem) adapter.getItem(position);
        switch (item.getItemId()) {
            case editMenuItem:
                AnalyticsHelper.logEvent("Список Цели", "Выбор действия Редактирование цели");
                navigator.openGoalEdit(this, editRequest, goalItem.getId());
                return true;
            case duplicateMenuItem:
                AnalyticsHelper.logEvent("Список Цели", "Выбор действия Дублирование цели");
                // Duplication opens the clone screen for this goal's id, under the same request
                // code as editing.
                navigator.openGoalClone(this, editRequest, goalItem.getId());
                return true;
            case deleteMenuItem:
                // The Func handed to DeleteHelper performs the deletion and reports the outcome as
                // a TaskResult.
                UserRequestHelper.DeleteHelper.create(this, new Func() {
                    @Override
                    public Object compute() {
                        return computeTaskResult();
                    }
                    public TaskResult computeTaskResult() {
                        int id = goalItem.getId();
                        // The numeric result of deleteById is mapped to GoalEditErrors; only
                        // ERROR_NONE counts as success.
                        GoalEditErrors error = GoalEditErrors.fromCode(GoalEditHelper.deleteById(goalItem.getId()));
                        if (error == GoalEditErrors.ERROR_NONE) {
                            AnalyticsHelper.logEvent("Список Цели", "Выбор действия Удаление цели");
                            // The id is captured before deletion and broadcast as a GOAL REMOVE
                            // event so other subscribers can update; this screen then reloads
                            // itself.
                            EventBusHelper.postEvent(ListChangedEvent.ofItem(ListChangedEvent.ActionType.REMOVE, ListChangedEvent.EntityType.GOAL, id));
                            refreshAfterSync();
                        }
                        // A failure's message is the enum constant name, for example the name of
                        // whichever GoalEditErrors value deleteById produced.
                        return error == GoalEditErrors.ERROR_NONE ?
                                TaskResult.success() :
                                TaskResult.failure(error.name());
                    }
                }) .setOnDeleted(new Action() {
                    @Override
                    public void run() {

                    }
                }).show();
            // The delete case has no return of its own, so after show() it continues here and also
            // returns true.
            case cancelMenuItem:
                return true;
            default:
                // Ids outside the four constants go to the superclass handler.
                return super.onContextItemSelected(item);
        }
    }
}
