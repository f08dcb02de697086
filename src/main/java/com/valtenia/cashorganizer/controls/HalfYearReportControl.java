/*
 * Card widget that draws a column chart of monthly balance or monthly expenses for a window ending
 * with the current month. The constructor inflates the layout, binds the views and builds one
 * chart with a category axis and a numeric axis that abbreviates large labels. refresh sets the
 * title, builds a ReportMonthly filtered by date, loads the item ids on a background thread, then
 * on the UI thread turns each item into a point coloured by sign and replaces the chart's series.
 * setReportType switches between balance and expense data and reloads, and clicks open the
 * matching monthly report.
 */
package com.valtenia.cashorganizer.controls;

import android.content.Context;
import android.os.AsyncTask;
import android.support.v7.widget.CardView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.evdevex.charts.CategoryAxis;
import com.evdevex.charts.ChartAxis;
import com.evdevex.charts.ChartDataPoint;
import com.evdevex.charts.ColumnSeries;
import com.evdevex.charts.NumericalAxis;
import com.evdevex.charts.SfChart;
import com.evdevex.charts.enums.ChartColorPalette;
import com.evdevex.charts.enums.LabelPlacement;
import com.valtenia.cashorganizer.R;
import com.valtenia.cashorganizer.core.IntVector;
import com.valtenia.cashorganizer.core.ReportMonthly;
import com.valtenia.cashorganizer.core.ReportMonthlyItem;
import com.valtenia.cashorganizer.core.UtilDate;
import com.valtenia.cashorganizer.infrastructure.Localization;
import com.valtenia.cashorganizer.infrastructure.MyApplication;
import com.valtenia.cashorganizer.infrastructure.types.Action;

import java.util.ArrayList;
import java.util.List;

/**
 * Shows no data until refresh or setReportType is called; the constructor only builds the empty
 * chart.
 */
public class HalfYearReportControl extends CardView implements IMainWidget {

    @Bind(R.id.txtTitle)
    public TextView _txtTitle;

    @Bind(R.id.chartHolder)
    public FrameLayout _chartHolder;

    @Bind(R.id.loadingPanel)
    RelativeLayout _loadingPanel;

    /**
     * Created once in setupChart and reused; each refresh swaps its series instead of building a
     * new chart.
     */
    private SfChart chart;

    private Action hidingListener;

    public enum ReportType {
        Balance,
        Expense
    }


    /**
     * Defaults to Balance; it picks the title, the amount read from each item and the report that
     * a click opens.
     */
    private ReportType reportType = ReportType.Balance;


    public HalfYearReportControl(final Context context) {
        super(context);
        setupChart();
    }

    /**
     * Must run before any use of the bound fields, since ButterKnife.bind is what assigns
     * _txtTitle, _chartHolder and _loadingPanel.
     */
    private void setupChart() {

        LayoutInflater inflater = (LayoutInflater) getContext().getSystemService
                (Context.LAYOUT_INFLATER_SERVICE);
        // Inflating with this as root attaches the layout's views directly to the card.
        View view = inflater.inflate(R.layout.halfyear_report_control, this);
        ButterKnife.bind(this, view);

        chart = new SfChart(getContext());

        CategoryAxis primaryAxis = new CategoryAxis();

        chart.setPrimaryAxis(primaryAxis);

        // The category range is fixed at 1 to 6 with auto interval off, matching the six-month
        // window that refresh asks for.
        chart.getPrimaryAxis().setMaximum(6.0);
        chart.getPrimaryAxis().setAutoInterval(false);
        chart.getPrimaryAxis().getMajorGridStyle().setStrokeColor(
                getContext().getResources().getColor(R.color.gridcolor));
        chart.getPrimaryAxis().setMinimum(1.0);
        ((CategoryAxis) chart.getPrimaryAxis()).setLabelPlacement(LabelPlacement.BetweenTicks);

        NumericalAxis axis = new NumericalAxis();

        chart.setSecondaryAxis(axis);

        chart.getSecondaryAxis().getMajorGridStyle().setStrokeColor(
                getContext().getResources().getColor(R.color.gridcolor));

        // Abbreviate large axis values as millions (M) or thousands (K)
        chart.getSecondaryAxis().setLabelCreatedListener(new ChartAxis.OnLabelCreatedListener() {
            @Override
            public void onLabelCreated(int i, ChartAxis.ChartAxisLabel chartAxisLabel) {

                double labelValue = chartAxisLabel.getValue();

                // E.g. 2500000 becomes "2.5M" and -1500 becomes "-1.5K"; values under 1000 in
                // magnitude keep the chart's own label.
                if (Math.abs(labelValue) >= 1000000) {

                    String temp = String.valueOf(labelValue / 1000000) + "M";

                    chartAxisLabel.setLabel(temp);

                } else if (Math.abs(labelValue) >= 1000) {

                    String temp = String.valueOf(labelValue / 1000) + "K";

                    chartAxisLabel.setLabel(temp);

                }
            }
        });


        _chartHolder.addView(chart);

        // Raised above the chart just added, so the loading overlay covers it while data loads.
        _loadingPanel.bringToFront();

        _chartHolder.invalidate();

        // In the layout editor's preview no click handlers are attached, since they reach the
        // application's navigator.
        if (!isInEditMode()) {

            // Clicks on either the card or the chart open the detailed report for the current
            // type.
            view.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View view) {
                    openDetails();
                }
            });


            chart.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View view) {
                    openDetails();
                }
            });
        }
    }

    @Override
    public void refresh() {

        // Filled by report.getList on the background thread and read in onPostExecute.
        final IntVector itemIds = new IntVector();

        // In edit mode literal titles replace the Localization lookup.
        if (reportType == ReportType.Balance)
            _txtTitle.setText(isInEditMode() ? "БАЛАНС ЗА ПОСЛЕДНИЕ 6 МЕСЯЦЕВ" : Localization.getString2(R.string.report_title_daily_balance));
        else if (reportType == ReportType.Expense)
            _txtTitle.setText(isInEditMode() ? "Расходы за последние 6 месяцев" : Localization.getString2(R.string.report_title_daily_expenses));

        final List<ChartDataPoint> points = new ArrayList<>();

        final ArrayList<Integer> colors = new ArrayList<>();

        final ReportMonthly report = new ReportMonthly();
        report.resetFilter();

        long today = UtilDate.GetLocalDate();
        long date = UtilDate.CalcDate(today, 0, -5,  0);
        // The filter spans from the start of date's month to the end of the current month.
        long monthEnd = UtilDate.GetMonthEnd(today);


        report.setFilterDate(UtilDate.GetMonthStart(date), monthEnd);

        // doInBackground only fills itemIds; every view and chart update happens in onPreExecute
        // and onPostExecute, which run on the UI thread.
        AsyncTask asyncTask = new AsyncTask() {
            @Override
            protected void onPreExecute() {

                _loadingPanel.setVisibility(View.VISIBLE);
            }

            @Override
            protected Object doInBackground(Object[] params) {

                report.getList(itemIds);

                return 0;
            }

            @Override
            protected void onPostExecute(Object o) {

                // Each item is read here on the UI thread; only the id list is fetched in the
                // background.
                for (int i = 0; i <itemIds.size(); i++) {

                    ReportMonthlyItem item = new ReportMonthlyItem();
                    report.getItem(item, itemIds.get(i));

                    double value;

                    // The raw amount is divided by 100, so 12345 becomes 123.45.
                    if (reportType == ReportType.Balance)
                        value = (double)item.getTotalAmount().getVal()/100;
                    else
                        value = (double)item.getExpenseAmount().getVal()/100;

                    ChartDataPoint point = new ChartDataPoint(item.getDesc().toStdString(), value);

                    points.add(point);

                    // A value of exactly zero gets red, like a negative one.
                    if (value > 0)
                        colors.add(getContext().getResources().getColor(R.color.chart_green));
                    else
                        colors.add(getContext().getResources().getColor(R.color.chart_red));
                }

                ColumnSeries series = new ColumnSeries();

                series.setSelected(false);


                series.setColor(getContext().getResources().getColor(R.color.chart_series_fill_color));

                series.setDataSource(points);
                // The custom palette holds one colour per point in the same order, so each column
                // gets its own green or red.
                series.getColorModel().setColorPalette(ChartColorPalette.Custom);
                series.getColorModel().setCustomColors(colors);


                // Clearing first keeps repeated refreshes from stacking series on top of each
                // other.
                chart.getSeries().clear();

                chart.getSeries().add(series);

                _loadingPanel.setVisibility(View.GONE);

            }
        };


        asyncTask.execute();
    }

    @Override
    public void setOnHiddingRequestListener(Action listener) {
        hidingListener = listener;
    }

    /**
     * Reloads at once so the title, data and click target all match the new type.
     */
    public void setReportType(ReportType reportType) {

        this.reportType = reportType;
        refresh();
    }

    public ReportType getReportType() {
        return reportType;
    }

    /**
     * Opens the monthly report of the same kind the card currently shows.
     */
    private void openDetails() {

        if (reportType == ReportType.Expense) {
            MyApplication.getComponent().getNavigator().openMonthlyExpenseReport(getContext());

        } else if (reportType == ReportType.Balance) {
            MyApplication.getComponent().getNavigator().openMonthlyBalanceReport(getContext());
        }
    }
}
