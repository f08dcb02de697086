/*
 * Shows the reports screen, which has a toolbar with a back arrow, a button that opens a
 * create-new menu, a report type selector and a vertical list of report widgets. onCreate binds
 * the views, sets up each control and fills the adapter with four fixed widget items. After that,
 * every refresh goes through refreshAfterSync, which asks the adapter to reload its widgets.
 * Refreshes come from onStart, the create-menu callback and three event subscriptions. The adapter
 * is built in the constructor, so it already exists when onCreate attaches it to the list.
 */
package com.valtenia.cashorganizer.activity.reports;

import android.os.Bundle;
import android.support.design.widget.FloatingActionButton;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.util.Pair;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.valtenia.cashorganizer.R;
import com.valtenia.cashorganizer.activity.SyncRefreshableMyPinActivity;
import com.valtenia.cashorganizer.adapters.WidgetListAdapter;
import com.valtenia.cashorganizer.controls.SelectorControl;
import com.valtenia.cashorganizer.infrastructure.ListChangedEvent;
import com.valtenia.cashorganizer.infrastructure.Localization;
import com.valtenia.cashorganizer.infrastructure.SECallbackInfo;
import com.valtenia.cashorganizer.infrastructure.SyncCallbackInfo;
import com.valtenia.cashorganizer.infrastructure.helpers.CreateNewMenuHelper;
import com.valtenia.cashorganizer.infrastructure.store.IconStore;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ReportsActivity extends SyncRefreshableMyPinActivity {

    /**
     * Created in the constructor, before any view exists, with the shared drag listener from
     * ReportsActivity$$Lambda$1.
     */
    private WidgetListAdapter adapter;

    @Bind(R.id.recycler_view)
    RecyclerView _recyclerView;

    @Bind(R.id.toolbar)
    Toolbar _toolbar;

    @Bind(R.id.fab)
    FloatingActionButton _fab;

    @Bind(R.id.selectorHolder)
    FrameLayout _selectorHolder;

    @Bind(R.id.reportTypeSelector)
    SelectorControl _reportTypeSelector;

    /**
     * Passed unchanged to CreateNewMenuHelper.showCreateMenu.
     */
    private final int mode = 1;

    public ReportsActivity() {
        adapter = new WidgetListAdapter(WidgetListAdapter.WidgetListType.Reports, ReportsActivity$$Lambda$1.getInstance());
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Runs on every start, including the first. On the first start this refresh follows the
        // one onCreate already made.
        refreshAfterSync();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_reports);
        // Must run after setContentView and before the setup calls, because they dereference the
        // bound fields.
        ButterKnife.bind(this);
        setupToolbar();
        setupFab();
        setupReportTypeSelector();
        // The selector is set up with its items but stays hidden.
        _selectorHolder.setVisibility(View.GONE);

        // Fixed widget order: expenses, half-year balance, half-year expense, then an Empty item.
        // Each item is given the same true flag.
        List<WidgetListAdapter.WidgetItem> items = new ArrayList<>();
        items.add(new WidgetListAdapter.WidgetItem(WidgetListAdapter.WidgetItem.WidgetType.Expenses, true));
        items.add(new WidgetListAdapter.WidgetItem(WidgetListAdapter.WidgetItem.WidgetType.HalfYearBalance, true));
        items.add(new WidgetListAdapter.WidgetItem(WidgetListAdapter.WidgetItem.WidgetType.HalfYearExpense, true));
        items.add(new WidgetListAdapter.WidgetItem(WidgetListAdapter.WidgetItem.WidgetType.Empty, true));

        _recyclerView.setHasFixedSize(true);
        _recyclerView.setLayoutManager(new LinearLayoutManager(this));
        _recyclerView.setAdapter(adapter);

        // Items are set after the adapter is attached to the list, and the next line loads their
        // data.
        adapter.setItems(items);

        adapter.refreshWidgets();
    }

    private void setupToolbar() {
        if (_toolbar == null || _toolbar == null)
            return;

        _toolbar.setNavigationIcon(IconStore.getBackIcon(this));
        _toolbar.setTitle(Localization.getString2(R.string.title_reports));
        // The navigation arrow closes this activity.
        _toolbar.setNavigationOnClickListener(this::onBackClicked);
    }

    private void onBackClicked(final View view) {
        finish();
    }

    private void setupFab() {
        _fab.setVisibility(View.VISIBLE);
        _fab.setOnClickListener(this::showCreateNewMenu);
    }

    private void showCreateNewMenu(final View view) {
        // When the menu's action completes, onSyncActionDone is called and reloads the widgets.
        CreateNewMenuHelper.showCreateMenu(this, mode, this::onSyncActionDone);
    }

    final void onSyncActionDone() {
        refreshAfterSync();
    }

    private void setupReportTypeSelector() {
        final ArrayList<Pair<Integer, String>> countryInfo = new ArrayList<>();
        // The selector gets two entries, with ids 0 and 1, each paired with a display label.
        countryInfo.add(new Pair<>(0, "Стандартные"));
        countryInfo.add(new Pair<>(1, "Сохраненные"));
        _reportTypeSelector.setItems(countryInfo);

        // The handler is static, so the selector's listener keeps no reference to this activity.
        _reportTypeSelector.setOnItemSelectListener(ReportsActivity::onReportTypeSelected);
        _reportTypeSelector.setEnabled(true);
    }

    private static void onReportTypeSelected(final int position) {
        switch (position) {
            default:
                return;
        }
    }

    @Override
    protected void refreshAfterSync() {
        adapter.refreshWidgets();
    }

    /**
     * Delivered on the main thread, so touching the adapter here is allowed.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(ListChangedEvent event) {
        refreshAfterSync();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(SECallbackInfo event) {
        // A refresh happens for any message type except Msg_None and Msg_WaitingSaltedge.
        if (event.getMessageType() != SECallbackInfo.MessageType.Msg_None && event.getMessageType() != SECallbackInfo.MessageType.Msg_WaitingSaltedge) {
            refreshAfterSync();
        }
    }

    @Override
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(SyncCallbackInfo event) {
        // Only a SyncDone message triggers a refresh; other sync messages are ignored.
        if (event.getMsg() == SyncCallbackInfo.Msg.SyncDone) {
            refreshAfterSync();
        }
    }

    // Accessors used by the generated lambda classes to reach private members.
    static void access$1100(int i) {
        onReportTypeSelected(i);
    }

    static void access$1500(ReportsActivity activity, View view) {
        activity.onBackClicked(view);
    }

    static void access$1600(ReportsActivity activity, View view) {
        activity.showCreateNewMenu(view);
    }
}
