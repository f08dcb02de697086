/*
 * Shows a column chart of monthly totals, either balance or expenses depending on the report type.
 * The user can pick a month to see its period and amount, or open that month in a detailed report.
 * onCreate builds the filter (restored from saved state, or a default date window) and sets up the
 * toolbar, button and chart; onStart then loads the data. refreshAfterSync fetches item ids from
 * the ReportMonthly engine on a background thread and rebuilds items, colours and the series back
 * on the main thread. currentMonth and currentMonthSelected are shared by chart selection, the
 * info panel, saved state and the filter result, and they tie the chosen month to an item by its
 * start date.
 */
package com.valtenia.cashorganizer.activity.reports;

import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.design.widget.FloatingActionButton;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.evdevex.charts.CategoryAxis;
import com.evdevex.charts.ChartAxis;
import com.evdevex.charts.ChartDataPoint;
import com.evdevex.charts.ChartSelectionEvent;
import com.evdevex.charts.ChartZoomPanBehavior;
import com.evdevex.charts.ColumnSeries;
import com.evdevex.charts.NumericalAxis;
import com.evdevex.charts.SfChart;
import com.evdevex.charts.enums.ChartColorPalette;
import com.evdevex.charts.enums.LabelPlacement;
import com.valtenia.cashorganizer.R;
import com.valtenia.cashorganizer.activity.SyncRefreshableMyPinActivity;
import com.valtenia.cashorganizer.core.IntVector;
import com.valtenia.cashorganizer.core.Period;
import com.valtenia.cashorganizer.core.ReportFilter;
import com.valtenia.cashorganizer.core.ReportMonthly;
import com.valtenia.cashorganizer.core.ReportMonthlyItem;
import com.valtenia.cashorganizer.core.UtilDate;
import com.valtenia.cashorganizer.infrastructure.EngineHelper;
import com.valtenia.cashorganizer.infrastructure.ListChangedEvent;
import com.valtenia.cashorganizer.infrastructure.Localization;
import com.valtenia.cashorganizer.infrastructure.MyApplication;
import com.valtenia.cashorganizer.infrastructure.SECallbackInfo;
import com.valtenia.cashorganizer.infrastructure.SyncCallbackInfo;
import com.valtenia.cashorganizer.infrastructure.helpers.CreateNewMenuHelper;
import com.valtenia.cashorganizer.infrastructure.navigation.INavigator;
import com.valtenia.cashorganizer.infrastructure.store.IconStore;
import com.valtenia.cashorganizer.infrastructure.types.Action;
import com.valtenia.cashorganizer.models.FilterWrapper;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ReportByMonthsActivity extends SyncRefreshableMyPinActivity {

    /**
     * Runs on every start, not only after creation, so data changed while another screen was in
     * front shows on return. It also performs the first load after onCreate.
     */
    @Override
    protected void onStart()
    {
        // refresh data again
        super.onStart();
        refreshAfterSync();
    }

    /**
     * Stores what onCreate needs to rebuild the screen without the intent: the report type as its
     * id, the filter as a Parcelable wrapper, and the chosen month with its selected flag. Items
     * are not saved because onStart reloads them.
     */
    @Override
    protected void onSaveInstanceState(Bundle outState)
    {
        super.onSaveInstanceState(outState);
        outState.putInt(REPORT_TYPE_KEY, reportType.getId());
        outState.putParcelable(FILTER_KEY, FilterWrapper.fromEngineReportFilter(reportMonthly.getReportFilter()));
        outState.putLong(CURRENT_MONTH_KEY, currentMonth);
        outState.putBoolean(CURRENT_MONTH_IS_SELECTED_KEY, currentMonthSelected);
    }

    // DI
    INavigator navigator;

    // Types
    public enum ReportType {
        /**
         * Each constant carries a fixed id that travels through the intent extra and saved state.
         * Balance plots total amounts; Expense plots expense amounts.
         */
        Balance(0),
        Expense(1);

        private final int id;
        ReportType(int id) { this.id = id; }

        /**
         * Linear search over the constants. An id that matches none throws instead of returning
         * null, so callers only ever get Balance (0) or Expense (1).
         */
        public static ReportType fromId(int id) {
            for (ReportType type : ReportType.values())
                if (type.getId() == id)
                    return type;
            throw new IllegalArgumentException("Wrong id for ReportByMonthsActivity::ReportType enum");
        }

        public int getId() { return id; }
    }

    // Butterknife
    @Bind(R.id.toolbar) Toolbar _toolbar;
    @Bind(R.id.txtPeriod) TextView _txtPeriod;
    @Bind(R.id.txtValue) TextView _txtValue;
    @Bind(R.id.imgEditable) ImageView _imgEditable;
    @Bind(R.id.chartHolder) FrameLayout _chartHolder;
    @Bind(R.id.txtHint) TextView _txtHint;
    @Bind(R.id.fab) FloatingActionButton _fab;
    @Bind(R.id.infoHolder) LinearLayout _infoHolder;
    /**
     * Overlay that is visible while refreshAfterSync runs and hidden when the results are drawn.
     */
    @Bind(R.id.loadingPanel) RelativeLayout _loadingPanel;

    // Keys and request codes
    public static final String REPORT_TYPE_KEY = "REPORT_TYPE_KEY";
    public static final String FILTER_KEY = "FILTER_KEY";
    public static final String CURRENT_MONTH_KEY = "CURRENT_MONTH_KEY";
    public static final String CURRENT_MONTH_IS_SELECTED_KEY = "CURRENT_MONTH_IS_SELECTED_KEY";
    /**
     * Request code for the report settings screen, checked in onActivityResult.
     */
    public static final int SET_FILTER_RESULT = 2;

    // Fields
    private ReportType reportType;
    private final int balanceTypeId = 1;
    private final int expenseTypeId = 2;
    /**
     * Start date of the chosen month, compared with ReportMonthlyItem.getDateFrom. -1 means
     * nothing has been chosen yet, and the next load then picks the last item.
     */
    private long currentMonth;
    /**
     * Set by a chart tap or restored from saved state. When false, the month still shows in the
     * info panel, but the column is not highlighted and clearing the selection does not open it.
     */
    private boolean currentMonthSelected;

    // Chart
    private com.evdevex.charts.SfChart chart;

    /**
     * Engine object that holds the filter and produces the monthly list. It lives for the whole
     * activity and is used both by the background load and by the main thread.
     */
    private ReportMonthly reportMonthly = new ReportMonthly();
    /**
     * Items from the latest load, in the same order as the chart's data points, so a chart
     * selection index is also an index into this list. Only onPostExecute replaces the contents.
     */
    private List<ReportMonthlyItem> items = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);

        // DI + Butterknife
        setContentView(R.layout.activity_report_by_slices);
        // Binding must happen before the setup methods touch the views. Injection must set
        // navigator before any click can open another screen.
        ButterKnife.bind(this);
        MyApplication.getComponent().inject(this);

        // Filter
        reportMonthly.resetFilter();
        // resetFilter runs first in both branches. The saved filter then replaces it as a whole,
        // or only the date range is set on the reset filter.
        if (savedInstanceState != null) {
            reportType = ReportType.fromId(savedInstanceState.getInt(REPORT_TYPE_KEY));
            FilterWrapper wrapper = savedInstanceState.getParcelable(FILTER_KEY);
            reportMonthly.setFilter(wrapper.toEngineReportFilter());
            currentMonth = savedInstanceState.getLong(CURRENT_MONTH_KEY);
            currentMonthSelected = savedInstanceState.getBoolean(CURRENT_MONTH_IS_SELECTED_KEY);
        }
        else {
            // default filter: from the start of the month five months ago to the end of the current month
            long currentDate = UtilDate.GetLocalDate();
            // The window starts at the month start of the date that CalcDate returns for a middle
            // argument of -5, and ends at the end of the current month.
            long scope3Months = UtilDate.CalcDate(currentDate, 0, -5, 0);
            reportMonthly.setFilterDate(UtilDate.GetMonthStart(scope3Months), UtilDate.GetMonthEnd(currentDate));

            // If the intent has no extra, Balance's id is used. An unknown id throws from fromId.
            reportType = ReportType.fromId(getIntent().getIntExtra(REPORT_TYPE_KEY, ReportType.Balance.getId()));
            // With -1, the first load picks the newest month and leaves it unhighlighted.
            currentMonth = -1;
            currentMonthSelected = false;
        }

        // UI
        setupToolbar();
        setupFab();
        setupChart();

        // Icons
        _imgEditable.setImageDrawable(IconStore.getEditIcon(this));

        // Open selected month on info click
        _infoHolder.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                // The info panel opens the chosen month whether or not it was tapped on the chart.
                openSelectedMonth();
            }
        });

        // Set hint text
        _txtHint.setText(Localization.getString2(R.string.hint_no_report));
    }

    /**
     * reportType must already be set when this runs, because it picks the toolbar title. The
     * method also installs the filter menu and routes its clicks.
     */
    private void setupToolbar()
    {
        if (_toolbar != null) {
            // Icons
            _toolbar.setNavigationIcon(IconStore.getBackIcon(this));
            _toolbar.setOverflowIcon(IconStore.getOverflowIcon(this));
            // Title
            _toolbar.setTitle(reportType == ReportType.Balance ? Localization.getString2(R.string.title_reports) : Localization.getString2(R.string.title_reports_expenses));
            // Load menu
            _toolbar.inflateMenu(R.menu.menu_general_filter);
            _toolbar.getMenu().findItem(R.id.menu_item_filter).setTitle(Localization.getString2(R.string.caption_filter));
            _toolbar.setOnMenuItemClickListener(new Toolbar.OnMenuItemClickListener()
            {
                @Override
                public boolean onMenuItemClick(MenuItem item)
                {
                    return onToolbarMenuItemClick(item);
                }
            });
            // Navigation listener
            _toolbar.setNavigationOnClickListener(new View.OnClickListener()
            {
                @Override
                public void onClick(View v)
                {
                    onNavigationClick(v);
                }
            });
        }
    }
    /**
     * Only the filter item does anything. It opens report settings with the current filter under
     * request code SET_FILTER_RESULT, and the edited filter comes back under FILTER_KEY. Every
     * item id, including unknown ones, is reported as handled.
     */
    private boolean onToolbarMenuItemClick(MenuItem item)
    {
        switch (item.getItemId()) {
            case R.id.menu_item_filter:
                ReportFilter filter = reportMonthly.getReportFilter();
                navigator.openReportSettings(this, SET_FILTER_RESULT, FilterWrapper.fromEngineReportFilter(filter), false, false, FILTER_KEY);
                break;
        }
        return true;
    }
    private void onNavigationClick(View view)
    {
        finish();
    }

    private void setupFab()
    {
        _fab.setVisibility(View.VISIBLE);
        _fab.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View view)
            {
                // After something is created from this menu, the callback reloads so the chart
                // includes the new entry.
                CreateNewMenuHelper.showCreateMenu(ReportByMonthsActivity.this, 1, new Action()
                {
                    @Override
                    public void run()
                    {
                        refreshAfterSync();
                    }
                });
            }
        });
    }

    private void setupChart()
    {
        // Chart
        chart = new SfChart(this);
        chart.setPrimaryAxis(new CategoryAxis());

        // Primary axis
        chart.getPrimaryAxis().setMaximum(6.0);
        // The category axis gets a fixed range of 1.0 to 6.0 with automatic interval off, instead
        // of a range derived from the number of items.
        chart.getPrimaryAxis().setAutoInterval(false);
        chart.getPrimaryAxis().getMajorGridStyle().setStrokeColor(getResources().getColor(R.color.chart_y_axis_line));
        chart.getPrimaryAxis().setMinimum(1.0);
        ((CategoryAxis) chart.getPrimaryAxis()).setLabelPlacement(LabelPlacement.BetweenTicks);

        // Secondary axis
        chart.setSecondaryAxis(new NumericalAxis());
        chart.getSecondaryAxis().getMajorGridStyle().setStrokeColor(getResources().getColor(R.color.chart_y_axis_line));
        chart.getSecondaryAxis().setLabelCreatedListener(new ChartAxis.OnLabelCreatedListener()
        {
            @Override
            public void onLabelCreated(int index, ChartAxis.ChartAxisLabel axisLabel)
            {
                // Format labels
                double value = axisLabel.getValue();
                // Shortens large labels. For example, 2500000 becomes 2500000 / 1000000 = 2.5,
                // shown as "2.5M"; 1500 becomes "1.5K"; -3000 becomes "-3.0K". Magnitudes below
                // 1000 keep the label the library made.
                if (Math.abs(value) >= 1000000)
                    axisLabel.setLabel(String.valueOf(value / 1000000) + "M");
                else if (Math.abs(value) >= 1000)
                    axisLabel.setLabel(String.valueOf(value / 1000) + "K");
            }
        });

        // Selection event handler
        chart.setOnSelectionChangedListener(new SfChart.OnSelectionChangedListener()
        {
            @Override
            public void onSelectionChanged(SfChart sfChart, ChartSelectionEvent chartSelectionEvent)
            {
                // -1 means the selection was cleared. If the user had selected a month, that
                // clearing opens it; otherwise nothing happens. Any other index points into items,
                // because the series data was built from items in the same order.
                int selectedIndex = chartSelectionEvent.getSelectedIndex();
                if (selectedIndex == -1) {
                    if (currentMonthSelected)
                        openSelectedMonth();
                }
                else {
                    ReportMonthlyItem item = items.get(selectedIndex);
                    // The start date is stored instead of the index, so the choice still matches
                    // after a reload changes or reorders the list.
                    currentMonth = item.getDateFrom();
                    currentMonthSelected = true;
                    showSelectedItem(selectedIndex);
                }
            }
        });

        // Enable global zooming/panning
        chart.getBehaviors().add(new ChartZoomPanBehavior());

        // Add chart to holder view
        _chartHolder.addView(chart);
        // Raises the loading panel in its parent's drawing order after the chart has been added.
        _loadingPanel.bringToFront();
        _chartHolder.invalidate();
    }

    // Filter
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        // Only a successful result for the filter request is handled. A cancelled one leaves the
        // filter and month unchanged.
        if (resultCode == RESULT_OK && requestCode == SET_FILTER_RESULT) {

            FilterWrapper wrapper = data.getParcelableExtra(FILTER_KEY);
            reportMonthly.setFilter(wrapper.toEngineReportFilter());

            // also invalidate current month if it's outside of period
            if ((wrapper.getmDateFrom() != 0 || wrapper.getmDateTo() != 0) &&
                (currentMonth < wrapper.getmDateFrom() || currentMonth > wrapper.getmDateTo()))
                currentMonth = -1;
            // A range of 0 to 0 is treated as having no date limit, so the month is kept.
            // Otherwise a month starting outside the range becomes -1, and this reload then picks
            // the newest month. For example, a range starting in March resets a January
            // currentMonth.
            refreshAfterSync();
        }
    }

    /**
     * Every trigger (start, the filter result, the create menu and bus events) starts a new task.
     * The engine list call runs off the main thread, while reading items and touching views
     * happens in onPostExecute. ids is shared between the two halves through the closure.
     */
    @Override
    protected void refreshAfterSync()
    {
        final IntVector ids = new IntVector();
        new AsyncTask()
        {
            @Override
            protected void onPreExecute()
            {
                _loadingPanel.setVisibility(View.VISIBLE);
            }

            @Override
            protected Object doInBackground(Object[] params)
            {
                reportMonthly.getList(ids);
                // The return value is ignored; results reach onPostExecute only through ids.
                return 0;
            }

            @Override
            protected void onPostExecute(Object o)
            {
                // Fill items
                items.clear();
                // Each id is turned into a fresh ReportMonthlyItem, keeping the engine's order,
                // which becomes the chart order.
                for (int i = 0; i < ids.size(); ++i) {
                    ReportMonthlyItem item = new ReportMonthlyItem();
                    reportMonthly.getItem(item, ids.get(i));
                    items.add(item);
                }

                // ensure we select last month if no date has been selected before
                if (currentMonth == -1 && items.size() > 0) {
                    currentMonth = items.get(items.size() - 1).getDateFrom();
                    currentMonthSelected = false;
                }

                // fill data
                List<ChartDataPoint> data = new ArrayList<>();
                ArrayList<Integer> colors = new ArrayList<>();
                Integer selectedIndex = null;
                for (int i = 0; i < items.size(); ++i) {
                    ReportMonthlyItem item = items.get(i);
                    // The raw amount is divided by 100 for plotting. For example, 12345 plots as
                    // 123.45.
                    double value = reportType == ReportType.Balance ?
                            (double)item.getTotalAmount().getVal() / 100 :
                            (double)item.getExpenseAmount().getVal() / 100;
                    ChartDataPoint chartDataPoint = new ChartDataPoint(item.getDesc().toStdString(), value);
                    data.add(chartDataPoint);
                    // Strictly positive values get the positive colour; zero and negative values
                    // get the negative one.
                    if (value > 0)
                        colors.add(getResources().getColor(R.color.balance_positive));
                    else
                        colors.add(getResources().getColor(R.color.balance_negative));
                    // If several items share the start date, the last one wins. If none match,
                    // selectedIndex stays null and the panel shows the zoom hint.
                    if (currentMonth == item.getDateFrom())
                        selectedIndex = i;
                }

                // fill series
                ColumnSeries series = new ColumnSeries();
                series.setSelected(false);
                series.setColor(getResources().getColor(R.color.chart_foreground));
                series.setDataSource(data);
                // Switches to the custom palette so the per-column colours collected above are
                // used.
                series.getColorModel().setColorPalette(ChartColorPalette.Custom);
                series.getColorModel().setCustomColors(colors);
                series.setSelected(true);
                series.setColor(getResources().getColor(R.color.chart_selection));
                // The info panel follows currentMonth even when it was not tapped, but the column
                // is highlighted only when currentMonthSelected is true.
                if (selectedIndex != null) {
                    if (currentMonthSelected)
                        series.setSelectedIndex(selectedIndex);
                    showSelectedItem(selectedIndex);
                }
                else
                    showSelectedItem(null);

                // add series to chart
                chart.getSeries().clear();
                chart.getSeries().add(series);

                // Show hint only if report is empty
                _txtHint.setVisibility(reportMonthly.isEmpty() ? View.VISIBLE : View.GONE);
                _loadingPanel.setVisibility(View.GONE);
            }
        }.execute();
    }

    /**
     * Copies the current filter and narrows its dates to the item whose start equals currentMonth,
     * then opens the cash-flow or expenses screen depending on reportType. If no item matches, for
     * example while currentMonth is still -1 before the first load, nothing opens.
     */
    private void openSelectedMonth()
    {
        // open the selected month with the current filter
        FilterWrapper wrapper = FilterWrapper.fromEngineReportFilter(reportMonthly.getReportFilter());
        for (ReportMonthlyItem item : items)
            if (item.getDateFrom() == currentMonth) {
                wrapper.setmDateFrom(item.getDateFrom());
                wrapper.setmDateTo(item.getDateTo());
                if (reportType == ReportType.Balance)
                    navigator.openCashflowWithFilter(this, wrapper);
                else if (reportType == ReportType.Expense)
                    navigator.openExpensesReportWithFilter(this, wrapper);
                break;
            }
    }

    /**
     * With null, the panel shows the zoom hint and clears the value. Otherwise it shows the item's
     * period and the engine's formatted amount for the report type.
     */
    private void showSelectedItem(Integer selectedIndex)
    {
        // show selected item
        if (selectedIndex != null) {
            final ReportMonthlyItem item = items.get(selectedIndex);
            _txtPeriod.setText(Period.periodToStr(item.getDateFrom(), item.getDateTo()).toStdString());

            double value = reportType == ReportType.Balance ?
                    (double)item.getTotalAmount().getVal() / 100 :
                    (double)item.getExpenseAmount().getVal() / 100;
            _txtValue.setText(reportType == ReportType.Balance ?
                    items.get(selectedIndex).getTotalAmount().getStr().toStdString() :
                    items.get(selectedIndex).getExpenseAmount().getStr().toStdString());
            // Colour comes from the same value divided by 100 as the chart, but only value < 0
            // counts as negative here, so zero gets the non-negative colour.
            _txtValue.setTextColor(EngineHelper.getAmountColor(value < 0));
        }
        else {
            _txtPeriod.setText(Localization.getString2(R.string.caption_zoom_hint));
            _txtValue.setText(null);
        }
    }

    /**
     * Any list change reloads the chart on the main thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(ListChangedEvent event) {
        refreshAfterSync();
    }

    /**
     * Msg_None and Msg_WaitingSaltedge are ignored; every other message type reloads.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(SECallbackInfo event) {
        if (event.getMessageType() != SECallbackInfo.MessageType.Msg_None
                && event.getMessageType() != SECallbackInfo.MessageType.Msg_WaitingSaltedge) {
            refreshAfterSync();
        }
    }

    /**
     * Replaces the base handler without calling it. Only SyncDone triggers a reload.
     */
    @Override
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(SyncCallbackInfo event)
    {
        if (event.getMsg() == SyncCallbackInfo.Msg.SyncDone)
            refreshAfterSync();
    }
}
