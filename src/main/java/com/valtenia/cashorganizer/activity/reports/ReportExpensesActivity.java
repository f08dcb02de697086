/*
 * Shows an expense report for one date period: a pie chart of the top categories, a list of
 * expense groups, a total and a hint, with controls to change the period and the filter. onCreate
 * builds an OverviewExpenseHelper whose filter comes from the intent extras, from saved state, or
 * from a current-month default. Swipes, the arrow images, the date range dialog, the filter screen
 * result, the legend toggle, event bus messages and onStart each update the helper or react to new
 * data, then call refreshAfterSync. That method rereads groups from the helper, assigns colours
 * and redraws the list, chart, total and hint. When subreportCategoryId is set, groups are read
 * for that category, and the id is saved and restored together with the filter.
 */
package com.valtenia.cashorganizer.activity.reports;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.PointF;
import android.os.Bundle;
import android.support.design.widget.FloatingActionButton;
import android.support.v4.view.GestureDetectorCompat;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.androidplot.pie.PieRenderer;
import com.androidplot.pie.Segment;
import com.androidplot.pie.SegmentFormatter;
import com.facebook.R;
import com.valtenia.cashorganizer.activity.SyncRefreshableMyPinActivity;
import com.valtenia.cashorganizer.adapters.ExpenseReportItemListAdapter;
import com.valtenia.cashorganizer.controls.FulllengthListView;
import com.valtenia.cashorganizer.controls.MyPieChart;
import com.valtenia.cashorganizer.core.IntVector;
import com.valtenia.cashorganizer.core.OverviewExpenseHelper;
import com.valtenia.cashorganizer.core.Period;
import com.valtenia.cashorganizer.core.ReportFilter;
import com.valtenia.cashorganizer.core.Str;
import com.valtenia.cashorganizer.dialogs.SelectDateRangeDialogFragment;
import com.valtenia.cashorganizer.infrastructure.EngineHelper;
import com.valtenia.cashorganizer.infrastructure.ListChangedEvent;
import com.valtenia.cashorganizer.infrastructure.Localization;
import com.valtenia.cashorganizer.infrastructure.MyApplication;
import com.valtenia.cashorganizer.infrastructure.MyGestureListener;
import com.valtenia.cashorganizer.infrastructure.SECallbackInfo;
import com.valtenia.cashorganizer.infrastructure.SyncCallbackInfo;
import com.valtenia.cashorganizer.infrastructure.helpers.CreateNewMenuHelper;
import com.valtenia.cashorganizer.infrastructure.navigation.INavigator;
import com.valtenia.cashorganizer.infrastructure.request.IRequest;
import com.valtenia.cashorganizer.infrastructure.store.IconStore;
import com.valtenia.cashorganizer.infrastructure.types.Action;
import com.valtenia.cashorganizer.models.CategoryItem;
import com.valtenia.cashorganizer.models.ExpenseItem;
import com.valtenia.cashorganizer.models.FilterWrapper;

import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ReportExpensesActivity extends SyncRefreshableMyPinActivity
        implements SelectDateRangeDialogFragment.DateRangeSelectInteractionListener {

    @Bind(R.id.listView)
    FulllengthListView _listView;

    @Bind(R.id.toolbar)
    Toolbar _toolbar;

    @Bind(R.id.fab)
    FloatingActionButton _fab;

    @Bind(R.id.txtPeriod)
    TextView _txtPeriod;

    @Bind(R.id.imgPrev)
    ImageView _imgPrev;

    @Bind(R.id.imgNext)
    ImageView _imgNext;

    @Bind(R.id.txtPieLabel)
    TextView _txtPieLabel;

    @Bind(R.id.pieChart)
    MyPieChart _pieChart;

    @Bind(R.id.txtTotalLabel)
    TextView _txtTotalLabel;

    @Bind(R.id.txtTotal)
    TextView _txtTotal;

    @Bind(R.id.txtAllTransactionsLabel)
    TextView _txtAllTransactionsLabel;

    @Bind(R.id.totalHolder)
    View _totalHolder;

    @Bind(R.id.scrollView)
    ScrollView _scrollView;

    @Bind(R.id.txtNoData)
    TextView _txtNoData;

    @Bind(R.id.imgEditable)
    ImageView _imgEditable;

    @Bind(R.id.txtHint)
    TextView _txtHint;

    /**
     * Neither field has a Bind annotation; both are set by the inject call in onCreate and are
     * null before it runs.
     */
    INavigator navigator;

    IRequest request;

    /**
     * Distinct request codes keep the results apart: the filter code is matched in
     * onActivityResult, the edit code in onDateRangeSelected, and the create code goes to the
     * create menu.
     */
    private final int createRequestCode = 1;
    private final int filterRequestCode = 2;
    private final int editRequestCode = 3;

    private ExpenseReportItemListAdapter listAdapter;
    private OverviewExpenseHelper overviewHelper;
    private GestureDetectorCompat gestureDetector;

    /**
     * Null means the top-level report. A value makes refreshAfterSync read groups for that
     * category, sets the toolbar title to the category label and raises the subreport flag for the
     * filter screen.
     */
    private Integer subreportCategoryId;

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);

        // Uses the same FILTER_KEY as the intent extra, so onCreate restores from either source in
        // the same way.
        outState.putParcelable("FILTER_KEY", FilterWrapper.fromEngineReportFilter(overviewHelper.getReportFilter()));

        // A Bundle cannot hold a null int, so the key is omitted instead; onCreate checks
        // containsKey and leaves the field null when it is missing.
        if (subreportCategoryId != null) {
            outState.putInt("SUBREPORT_CATEGORY_ID_KEY", subreportCategoryId);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The layout has to be set before ButterKnife.bind, because binding looks up every view in
        // it.
        setContentView(2130968641);
        ButterKnife.bind(this);

        MyApplication.getComponent().inject(this);

        overviewHelper = new OverviewExpenseHelper();
        // The filter is reset first, and each branch below then overrides it with the extra, the
        // saved state or the defaults.
        overviewHelper.resetFilter();

        listAdapter = new ExpenseReportItemListAdapter(this);

        if (savedInstanceState == null) {
            if (getIntent().hasExtra("FILTER_KEY")) {
                FilterWrapper wrapper = getIntent().getParcelableExtra("FILTER_KEY");
                overviewHelper.setFilter(wrapper.toEngineReportFilter());
            } else {
                // The default period and the hidden legend apply only when no filter extra is
                // passed.
                overviewHelper.setFilterDate(Period.Type.CURR_MONTH);
                overviewHelper.setShowLegend(false);
            }

            if (getIntent().hasExtra("SUBREPORT_CATEGORY_ID_KEY")) {
                // The default 0 is never returned, because hasExtra was checked first.
                subreportCategoryId = getIntent().getIntExtra("SUBREPORT_CATEGORY_ID_KEY", 0);
            }
        } else {
            if (savedInstanceState.containsKey("SUBREPORT_CATEGORY_ID_KEY")) {
                subreportCategoryId = savedInstanceState.getInt("SUBREPORT_CATEGORY_ID_KEY");
            }

            // The saved filter is read without a check; this relies on onSaveInstanceState always
            // writing FILTER_KEY.
            FilterWrapper wrapper = savedInstanceState.getParcelable("FILTER_KEY");
            overviewHelper.setFilter(wrapper.toEngineReportFilter());
        }

        // Runs after subreportCategoryId is resolved, because the toolbar title depends on it.
        // Data is not loaded here; onStart does that.
        setupToolbar(subreportCategoryId);
        setupFab();
        setupListView();
        setupPieChart();
        setupTextAndButtons();
        setupGestureDetector();

        _scrollView.smoothScrollTo(0, 0);
    }

    @Override
    protected void onStart() {
        super.onStart();

        // Refreshing on every start also reloads the report when the user comes back from the
        // transactions, settings or create screens.
        refreshAfterSync();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Cancelled results are dropped, and among successful ones only the filter screen result
        // is handled here.
        if (resultCode != RESULT_OK) {
            return;
        }

        if (requestCode == filterRequestCode) {
            FilterWrapper wrapper = data.getParcelableExtra("FILTER_KEY");
            overviewHelper.setFilter(wrapper.toEngineReportFilter());
            refreshAfterSync();
        }
    }

    private void setupGestureDetector() {
        // A left swipe moves the period forward and a right swipe moves it back, matching the next
        // and previous arrows.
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
        // The detector only observes the event; its return value is ignored and the result of
        // super decides whether the event is consumed.
        this.gestureDetector.onTouchEvent(event);
        return super.onTouchEvent(event);
    }

    private void setupTextAndButtons() {
        _txtNoData.setText(Localization.getString2(2131297186));
        _txtPieLabel.setText(Localization.getString2(2131297187));

        _txtTotalLabel.setText(Localization.getString2(2131297771));
        _txtAllTransactionsLabel.setText(Localization.getString2(2131296477));

        _imgPrev.setOnClickListener(this::onPrevClicked);
        _imgNext.setOnClickListener(this::onNextClicked);
        _totalHolder.setOnClickListener(this::onTotalClicked);
        _txtPeriod.setOnClickListener(this::onPeriodClicked);

        _imgEditable.setImageDrawable(IconStore.getEditIcon(this));
    }

    final void onPrevClicked(View view) {
        shiftPeriod(false);
    }

    final void onNextClicked(View view) {
        shiftPeriod(true);
    }

    final void onTotalClicked(View view) {
        // Opens the transaction list filtered by the helper's transaction filter for the whole
        // report, not for a single group.
        FilterWrapper wrapper = FilterWrapper.fromEngineReportFilter(overviewHelper.getTranReportFilter());
        navigator.openTransactions(this, wrapper, true);
    }

    final void onPeriodClicked(View v) {
        // Single-element arrays act as out-parameters that getFilterDateReal fills with the
        // current range start and end.
        long[] startDate = new long[1];
        long[] endDate = new long[1];

        overviewHelper.getFilterDateReal(startDate, endDate);

        // The chosen range comes back through onDateRangeSelected tagged with editRequestCode.
        request.showDateRangeDialog(this, editRequestCode, startDate[0], endDate[0]);
    }

    private void shiftPeriod(boolean isForward) {
        // The helper moves its own period, and the refresh then shows the new period text and
        // data.
        overviewHelper.moveFilterDate(isForward);
        refreshAfterSync();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(ListChangedEvent event) {
        refreshAfterSync();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(SECallbackInfo info) {
        // Messages of type Msg_None or Msg_WaitingSaltedge do not trigger a refresh; any other
        // type does.
        if (info.getMessageType() != SECallbackInfo.MessageType.Msg_None &&
                info.getMessageType() != SECallbackInfo.MessageType.Msg_WaitingSaltedge) {
            refreshAfterSync();
        }
    }

    @Override
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(SyncCallbackInfo info) {
        // Only a SyncDone message reloads the report; other sync progress messages are ignored.
        if (info.getMsg() == SyncCallbackInfo.Msg.SyncDone) {
            refreshAfterSync();
        }
    }

    private void setupListView() {
        _listView.setDividerHeight(0);
        _listView.setAdapter(listAdapter);
        _listView.setOnItemClickListener((parent, view, position, id) -> onItemClicked(parent, view, position, id));
    }

    final void onItemClicked(AdapterView<?> parent, final View view, int position, long id) {
        // The item id is used as the category id for both the subreport and the transaction
        // filter.
        ExpenseItem item = listAdapter.getItem(position);
        int categoryId = item.get_id();

        // check if we should open child report or just transactions
        ReportFilter childFilter = new ReportFilter();
        // getSubreportFilter fills childFilter and returns true when a nested report should open.
        // When it returns false, the transactions for that category open instead.
        if (overviewHelper.getSubreportFilter(categoryId, childFilter)) {
            navigator.openExpensesSubreport(this, categoryId, FilterWrapper.fromEngineReportFilter(childFilter));
        } else {
            FilterWrapper wrapper = FilterWrapper.fromEngineReportFilter(overviewHelper.getTranReportFilterAt(categoryId));
            navigator.openTransactions(this, wrapper, true);
        }
    }

    private void setupPieChart() {
        // disable border
        _pieChart.getBorderPaint().setColor(Color.TRANSPARENT);
        // disable background
        _pieChart.getBackgroundPaint().setColor(Color.TRANSPARENT);

        _pieChart.setBackgroundColor(Color.TRANSPARENT);
        _pieChart.getBackgroundPaint().setAlpha(0);
        _pieChart.getBackgroundPaint().setAlpha(0);

        _pieChart.setAlpha(0.99f);

        _pieChart.setOnTouchListener((view, event) -> onPieTouched(view, event));
    }

    /**
     * Returns false, so the touch is never consumed here and the chart's own touch handling still
     * runs.
     */
    final boolean onPieTouched(View view, MotionEvent event) {
        PointF pointF = new PointF(event.getX(), event.getY());

        if (_pieChart.getPieWidget().containsPoint(pointF)) {
            Segment segment = _pieChart.getRenderer(PieRenderer.class).getContainingSegment(pointF);

            if (segment != null && segment.getValue() != null && segment.getValue() instanceof Integer) {
                int categoryId = (Integer) segment.getValue();
            }
        }

        return false;
    }

    private void setupToolbar(Integer categoryId) {
        // If the layout has no toolbar, the menu, title and back navigation are all skipped.
        if (_toolbar == null) {
            return;
        }

        _toolbar.setNavigationIcon(IconStore.getBackIcon(this));

        if (categoryId == null) {
            // A subreport takes its title from the category label, so the id has to resolve to a
            // category through EngineHelper.
            _toolbar.setTitle(Localization.getString2(2131297593));
        } else {
            CategoryItem category = EngineHelper.CategoryListHelper.getCategory(categoryId);
            _toolbar.setTitle(category.getLabel());
        }

        _toolbar.inflateMenu(2131820559);

        // Only the filter item gets a localized title and icon here; the legend item keeps what
        // the menu resource defines.
        MenuItem menuItem = _toolbar.getMenu().findItem(R.id.action_filter);
        menuItem.setTitle(Localization.getString2(2131297583));
        menuItem.setIcon(IconStore.getFilterIcon(this));

        _toolbar.setOnMenuItemClickListener(item -> onMenuItemSelected(item));
        _toolbar.setNavigationOnClickListener(view -> onBackClicked(view));
    }

    private boolean onMenuItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.action_filter: {
                ReportFilter filter = overviewHelper.getReportFilter();
                // The boolean tells the settings screen whether this is a subreport. The edited
                // filter returns under FILTER_KEY with filterRequestCode and is applied in
                // onActivityResult.
                navigator.openReportSettings(this, filterRequestCode, FilterWrapper.fromEngineReportFilter(filter),
                        (subreportCategoryId != null), false, "FILTER_KEY");
                return true;
            }

            case R.id.action_chart_legend: {
                // Flips the legend flag stored in the helper, then redraws so the change shows.
                overviewHelper.setShowLegend(!overviewHelper.isShowLegend());
                refreshAfterSync();
                return true;
            }
        }

        // Returns true for any item id, so every menu click counts as handled.
        return true;
    }

    private void onBackClicked(View view) {
        finish();
    }

    private void setupFab() {
        _fab.setVisibility(android.view.View.VISIBLE);
        _fab.setOnClickListener(view -> onCreateNewClicked(view));
    }

    private void onCreateNewClicked(View view) {
        // The action runs refreshAfterSync, so the report is reloaded once the create menu reports
        // back.
        CreateNewMenuHelper.showCreateMenu(this, createRequestCode, new Action() {
            @Override
            public void run() {
                refreshAfterSync();
            }
        });
    }

    @Override
    protected void refreshAfterSync() {
        // The helper fills both vectors: groups drives the list and the total, and topCategories
        // drives the pie chart.
        IntVector topCategories = new IntVector();
        IntVector groups = new IntVector();

        if (subreportCategoryId == null) {
            overviewHelper.getExpenseGroupList(groups, topCategories);
        } else {
            overviewHelper.getSubreportGroupList(subreportCategoryId, groups, topCategories);
        }

        List<ExpenseItem> topCategoriesDataModel = EngineHelper.Overview.toExpenseItems(overviewHelper, topCategories);
        List<ExpenseItem> overviewDataModel = EngineHelper.Overview.toExpenseItems(overviewHelper, groups);

        int color = 0;

        // Index i picks colour i from the palette array, so the array needs at least as many
        // entries as there are top categories. Both branches give list item i and top item i the
        // same palette colour, but only the mismatch branch stores it in color. Groups past the
        // end of topCategories all reuse that stored colour, which is 0 (fully transparent) unless
        // a mismatch happened. Example: with three top categories and five groups whose first
        // three ids all match, groups 3 and 4 get colour 0; if index 2 differed, they get
        // palette[2].
        for (int i = 0; i < overviewDataModel.size(); ++i) {
            if (i < topCategoriesDataModel.size()) {
                if (overviewDataModel.get(i).get_id() == topCategoriesDataModel.get(i).get_id()) {
                    overviewDataModel.get(i).set_color(getResources().getIntArray(2131689473)[i]);
                    topCategoriesDataModel.get(i).set_color(getResources().getIntArray(2131689473)[i]);
                } else {
                    color = getResources().getIntArray(2131689473)[i];
                    overviewDataModel.get(i).set_color(color);
                    topCategoriesDataModel.get(i).set_color(color);
                }
            } else {
                overviewDataModel.get(i).set_color(color);
            }
        }

        // The list shows every group, while the pie below shows only the top categories.
        listAdapter.setItems(overviewDataModel);

        {
            _txtPeriod.setText(overviewHelper.getFilterDateStr().toStdString());
        }

        {
            // update pie chart
            _pieChart.clear();

            if (topCategoriesDataModel.size() > 0) {
                for (int i = 0; i < topCategoriesDataModel.size(); i++) {
                    SegmentFormatter formatter = new SegmentFormatter(
                    );

                    formatter.getFillPaint().setColor(topCategoriesDataModel.get(i).get_color());
                    formatter.getOuterEdgePaint().setColor(topCategoriesDataModel.get(i).get_color());
                    formatter.getInnerEdgePaint().setColor(topCategoriesDataModel.get(i).get_color());
                    formatter.getRadialEdgePaint().setColor(topCategoriesDataModel.get(i).get_color());

                    // Expense values can be negative, while a pie segment needs a positive size,
                    // so the absolute value is used.
                    Segment segment = new Segment("", Math.abs(topCategoriesDataModel.get(i).get_value()));
                    _pieChart.addSegment(segment, formatter);
                }

                // Makes the chart a ring whose hole is 40 percent of its size.
                _pieChart.getRenderer(PieRenderer.class).setDonutSize(.4f, PieRenderer.DonutMode.PERCENT);

                _pieChart.redraw();

                {
                    Str info = new Str();
                    boolean[] isPositive = new boolean[1];

                    // The total is computed over all groups, not only the top categories shown in
                    // the pie.
                    overviewHelper.getTotalAmount(groups, info, isPositive);

                    _txtTotal.setText(info.toStdString());

                    _totalHolder.setVisibility(View.VISIBLE);
                    _txtNoData.setVisibility(View.INVISIBLE);
                }
            } else {
                // With no top categories, one grey segment forms a full placeholder ring. Any
                // single positive value would fill the ring, so 100 is only a size.
                int emptyColor = getResources().getColor(2131624048);

                SegmentFormatter formatter = new SegmentFormatter(
                );

                formatter.getFillPaint().setColor(emptyColor);
                formatter.getOuterEdgePaint().setColor(emptyColor);
                formatter.getInnerEdgePaint().setColor(emptyColor);
                formatter.getRadialEdgePaint().setColor(emptyColor);

                Segment segment = new Segment("", 100);
                _pieChart.addSegment(segment, formatter);

                _pieChart.redraw();

                // INVISIBLE keeps the layout space, so the no-data text takes the total's place
                // without the content below shifting.
                _totalHolder.setVisibility(View.INVISIBLE);
                _txtNoData.setVisibility(View.VISIBLE);
            }
        }

        {
            _txtHint.setText(Localization.getString2(2131296768));
            // GONE, unlike INVISIBLE, also removes the hint's space when the helper says it is
            // hidden.
            _txtHint.setVisibility(overviewHelper.isHintVisible()
                    ? android.view.View.VISIBLE
                    : android.view.View.GONE);
        }

        // Every refresh returns the scroll position to the top, including refreshes caused by
        // period swipes and sync events.
        _scrollView.fullScroll(ScrollView.FOCUS_UP);
    }

    @Override
    public void onDateRangeSelected(long dateFrom, long dateTo, int requestCode) {
        // Ranges from any dialog not opened with editRequestCode are ignored.
        if (requestCode != editRequestCode) {
            return;
        }

        // Sets an explicit from and to range, replacing the preset period type, so the later arrow
        // and swipe shifts start from this range.
        overviewHelper.setFilterDate(dateFrom, dateTo);
        refreshAfterSync();
    }
}
