/*
 * A card that shows the current month's expenses as a donut chart beside a list of expense items.
 * The constructor inflates and binds the layout, applies styled attributes and draws an empty
 * chart. refresh loads the month's data off the UI thread, builds a new adapter and calls
 * updateChart, which repaints the chart segments from that adapter and then attaches it to the
 * list. The adapter is the state shared by refresh and updateChart, and overviewHelper is created
 * only outside edit mode.
 */
package com.valtenia.cashorganizer.controls;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.os.AsyncTask;
import android.support.v7.widget.CardView;
import android.util.AttributeSet;
import android.util.Pair;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.androidplot.pie.PieRenderer;
import com.androidplot.pie.Segment;
import com.androidplot.pie.SegmentFormatter;
import com.valtenia.cashorganizer.R;
import com.valtenia.cashorganizer.adapters.ExpenseOverviewItemListAdapter;
import com.valtenia.cashorganizer.core.IntVector;
import com.valtenia.cashorganizer.core.OverviewExpenseHelper;
import com.valtenia.cashorganizer.core.Str;
import com.valtenia.cashorganizer.infrastructure.EngineHelper;
import com.valtenia.cashorganizer.infrastructure.Localization;
import com.valtenia.cashorganizer.infrastructure.MyApplication;
import com.valtenia.cashorganizer.infrastructure.enums.PeriodType;
import com.valtenia.cashorganizer.infrastructure.helpers.AnalyticsHelper;
import com.valtenia.cashorganizer.infrastructure.types.Action;
import com.valtenia.cashorganizer.models.ExpenseItem;

import java.util.List;

public class ExpensesControl extends CardView implements IMainWidget {
    @Bind(R.id.listView)
    ListView _listView;
    @Bind(R.id.pieChart)
    MyPieChart _pieChart;
    @Bind(R.id.pnlChartHolder)
    LinearLayout _pnlChartHolder;
    @Bind(R.id.txtTitle)
    TextView _txtTitle;
    @Bind(R.id.btnViewAllReports)
    Button _btnViewAllReports;
    @Bind(R.id.viewAllReportsHolder)
    LinearLayout _viewAllReportsHolder;
    @Bind(R.id.spacer1)
    View _spacer1;
    @Bind(R.id.spacer2)
    View _spacer2;

    private Action hidingListener;


    /**
     * Created in setup only when not in edit mode. It holds the date filter that refresh sets, and
     * it produces the group, category and total data.
     */
    private OverviewExpenseHelper overviewHelper;

    /**
     * Replaced on every refresh. updateChart reads it and, when it is empty, appends a placeholder
     * row to it.
     */
    private ExpenseOverviewItemListAdapter adapter;

    public ExpensesControl(Context context) {
        super(context);
        // Null attributes mean setup applies no XML-declared attributes, so the reports holder
        // keeps its layout-defined visibility.
        setup(null);
    }


    @Override
    public void refresh() {
        // In edit mode the engine is unavailable, so a fixed placeholder title is shown.
        _txtTitle.setText(isInEditMode() ? "Расходы" : EngineHelper.Overview.getExpenseOverviewName());

        // The pair holds the start of the current month in first and its end in second. Both are
        // passed straight to the helper's date filter.
        Pair<Long, Long> dateRange = PeriodType.getRange(PeriodType.CURR_MONTH);

        // The filter is reset first so that no earlier filter setting carries over into this
        // query.
        overviewHelper.resetFilter();
        overviewHelper.setFilterDate(dateRange.first, dateRange.second);

        // These holders are filled on the background thread and read in onPostExecute. They must
        // be final so the anonymous task can capture them.
        final IntVector categIds = new IntVector();
        final IntVector groupIds = new IntVector();
        final Str dateRangeStr = new Str();
        // A one-element array serves as an out parameter for getTotalAmount.
        final boolean[] exchangeRatesProblem = new boolean[1];

        // doInBackground runs off the UI thread and performs the queries. onPostExecute runs on
        // the UI thread, which is why the adapter and chart are touched only there.
        new AsyncTask() {
            @Override
            protected void onPreExecute() {
            }

            @Override
            protected Object doInBackground(Object[] params) {
                // getExpenseGroupList must run first, because getTotalAmount reads the categIds
                // it fills.
                overviewHelper.getExpenseGroupList(categIds, groupIds);
                overviewHelper.getTotalAmount(categIds, dateRangeStr, exchangeRatesProblem);
                return 0;
            }

            @Override
            protected void onPostExecute(Object result) {
                // Each group id becomes one list item, and those items feed both the chart and the
                // list.
                List<ExpenseItem> itemList = EngineHelper.Overview.toExpenseItems(overviewHelper, groupIds);
                EngineHelper.Overview.toExpenseItems(overviewHelper, categIds);

                // Item x takes the x-th palette colour. updateChart reuses that colour for segment
                // x, so a row and its slice match.
                for (int x = 0; x < itemList.size(); x++) {
                    itemList.get(x).set_color(getResources().getIntArray(R.array.itemPalette)[x]);
                }
                // The new adapter replaces the empty one from setup, and updateChart then draws
                // from it.
                adapter = new ExpenseOverviewItemListAdapter(getContext(), R.layout.item_overview_expense_item, itemList);

                updateChart();
            }
        }.execute();
    }

    @Override
    public void setOnHiddingRequestListener(Action listener) {
        hidingListener = listener;
    }

    private void updateChart() {
        // The chart is cleared first so segments from the previous refresh don't accumulate.
        _pieChart.clear();

        // With no data, one segment of weight 100 fills the whole ring in the divider colour. A
        // "no data" row with value 0 is added so the list is not blank.
        if (adapter.isEmpty()) {
            int color = getResources().getColor(R.color.devline);
            SegmentFormatter formatter = new SegmentFormatter();
            formatter.getFillPaint().setColor(color);
            formatter.getOuterEdgePaint().setColor(color);
            formatter.getInnerEdgePaint().setColor(color);
            formatter.getRadialEdgePaint().setColor(color);
            Segment segment = new Segment("", 100);
            _pieChart.addSegment(segment, formatter);

            ExpenseItem item = new ExpenseItem("", 0L, false, color, Localization.getString2(R.string.noData));
            adapter.add(item);
        } else {
            // Each item becomes one segment weighted by its value. For example, items worth 300
            // and 100 fill 75% and 25% of the ring.
            for (int x = 0; x < adapter.getCount(); x++) {
                SegmentFormatter formatter = new SegmentFormatter();

                formatter.getFillPaint().setColor(adapter.getItem(x).get_color());
                formatter.getOuterEdgePaint().setColor(adapter.getItem(x).get_color());
                formatter.getInnerEdgePaint().setColor(adapter.getItem(x).get_color());
                formatter.getRadialEdgePaint().setColor(adapter.getItem(x).get_color());

                Segment segment = new Segment("", adapter.getItem(x).get_value());
                _pieChart.addSegment(segment, formatter);
            }
        }

        // The adapter is attached only after any placeholder row has been added, so the list shows
        // it.
        _listView.setAdapter(adapter);

        // The hole is set to 40 percent, which turns the pie into a donut, and redraw applies the
        // new segments.
        _pieChart.getRenderer(PieRenderer.class).setDonutSize(0.4f, PieRenderer.DonutMode.PERCENT);
        _pieChart.redraw();
    }

    private void setup(AttributeSet attrs) {
        LayoutInflater inflater = (LayoutInflater) getContext()
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Inflating with this as the root attaches the layout as a child of the card. bind then
        // fills every @Bind field, and it must run before any field is used.
        View layout = inflater.inflate(R.layout.control_expenses, this);
        ButterKnife.bind(this, layout);

        _btnViewAllReports.setText(isInEditMode()
                ? "Посмотреть все отчеты"
                : Localization.getString2(R.string.reports));


        // Only attributes actually present are iterated. The reports-button flag sets the holder's
        // visibility and adjusts the spacers.
        TypedArray ta = getContext().obtainStyledAttributes(attrs, R.styleable.ExpensesControl);
        int N = ta.getIndexCount();
        for (int i = 0; i < N; ++i) {
            int attr = ta.getIndex(i);
            switch (attr) {
                case R.styleable.ExpensesControl_viewArallReportsButtonVisible:
                    boolean vis = ta.getBoolean(attr, false);
                    _viewAllReportsHolder.setVisibility(vis ? VISIBLE : GONE);
                    updateSpacers(vis);
                    break;
            }
        }
        // The typed array is recycled once its values have been read.
        ta.recycle();



        _listView.setDividerHeight(0);
        // An empty adapter lets the updateChart call at the end of setup run before any refresh.
        adapter = new ExpenseOverviewItemListAdapter(getContext(), R.layout.item_overview_expense_item);

        // Edit mode skips the chart paint setup, helper creation and click handlers.
        if (!isInEditMode()) {
            // The border and backgrounds are made transparent so the card's own background shows
            // through the chart.
            _pieChart.getBorderPaint().setColor(Color.TRANSPARENT);
            _pieChart.getBackgroundPaint().setColor(Color.TRANSPARENT);
            _pieChart.setBackgroundColor(Color.TRANSPARENT);
            _pieChart.getBackgroundPaint().setAlpha(0);
            _pieChart.setAlpha(0.99f);

            overviewHelper = new OverviewExpenseHelper();

            // A tap on the card body and a tap on any list row both open the monthly expense
            // report.
            layout.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    openExpenseReports();
                }
            });

            _listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    openExpenseReports();
                }
            });
        }

        // The adapter is still empty here, so this first draw shows the "no data" ring and row.
        updateChart();
    }

    private void openExpenseReports() {
        // An analytics event is logged before navigating.
        AnalyticsHelper.logEvent("Обзор", "Расходы за месяц");
        MyApplication.getComponent().getNavigator().openExpensesReport(getContext());
    }

    /**
     * The runtime counterpart of the styled attribute handled in setup.
     */
    public void setViewAllReportsButtonVisible(boolean vis) {
        _viewAllReportsHolder.setVisibility(vis ? VISIBLE : GONE);
        updateSpacers(vis);
    }

    /**
     * Widths are set only in landscape and are in pixels. With the button hidden, both spacers
     * become 50 on tablets and 150 otherwise. With it shown, phones get 150 and tablets keep their
     * width. Portrait leaves both spacers untouched.
     */
    private void updateSpacers(boolean visible) {
        Configuration config = getResources().getConfiguration();
        ViewGroup.LayoutParams params1 = _spacer1.getLayoutParams();
        ViewGroup.LayoutParams params2 = _spacer2.getLayoutParams();

        if (config.orientation == Configuration.ORIENTATION_LANDSCAPE && !visible) {
            if (MyApplication.isTabletLayout()) {
                params1.width = 50;
                params2.width = 50;
            } else {
                params1.width = 150;
                params2.width = 150;
            }

            _spacer1.setLayoutParams(params1);
            _spacer2.setLayoutParams(params2);
        } else if (config.orientation == Configuration.ORIENTATION_LANDSCAPE && visible) {
            if (!MyApplication.isTabletLayout()) {
                params1.width = 150;
                params2.width = 150;
                _spacer1.setLayoutParams(params1);
                _spacer2.setLayoutParams(params2);
            }
        }
    }

    @OnClick(R.id.btnViewAllReports)
    public void onClick(View view){
        MyApplication.getComponent().getNavigator().openReportsHub(getContext());
    }
}
