package com.evdevex.charts;

import android.app.Application;
import android.graphics.RectF;
import android.view.View.MeasureSpec;

import com.evdevex.charts.enums.LabelPlacement;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class SfChartTest {

    /**
     * A month column chart as the reports draw it: the category axis gets one label per month and
     * the value axis covers every value, negative ones included, leaving the plot area room for both.
     */
    @Test
    public void columnChartLaysOutItsAxesFromItsData() {
        SfChart chart = new SfChart(RuntimeEnvironment.getApplication());
        CategoryAxis primaryAxis = new CategoryAxis();
        chart.setPrimaryAxis(primaryAxis);
        primaryAxis.setLabelPlacement(LabelPlacement.BetweenTicks);
        NumericalAxis secondaryAxis = new NumericalAxis();
        chart.setSecondaryAxis(secondaryAxis);

        String[] months = {"Jan", "Feb", "Mar", "Apr", "May", "Jun"};
        double[] values = {120, -40, 310, 75, 0, 260};
        List<ChartDataPoint> points = new ArrayList<>();
        for (int i = 0; i < months.length; i++)
            points.add(new ChartDataPoint(months[i], values[i]));
        ColumnSeries series = new ColumnSeries();
        series.setDataSource(points);
        chart.getSeries().add(series);

        chart.measure(MeasureSpec.makeMeasureSpec(480, MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(320, MeasureSpec.EXACTLY));
        chart.layout(0, 0, 480, 320);

        List<String> labels = new ArrayList<>();
        for (ChartAxis.ChartAxisLabel label : primaryAxis.labels)
            labels.add(label.label.toString());
        assertEquals(Arrays.asList(months), labels);
        assertTrue(secondaryAxis.visibleRange.start <= -40 && secondaryAxis.visibleRange.end >= 310);
        RectF plot = chart.getSeriesClipRect();
        assertTrue(plot.left > 0 && plot.bottom < 300 && plot.width() > 300);
    }

    /** A series given a new list of points follows that list alone: edits to the list it had before leave it as it is. */
    @Test
    public void aSeriesGivenANewListNoLongerFollowsTheOldOne() {
        ObservableArrayList<ChartDataPoint> before = new ObservableArrayList<>();
        before.add(new ChartDataPoint("Jan", 10));
        ObservableArrayList<ChartDataPoint> after = new ObservableArrayList<>();
        after.add(new ChartDataPoint("Feb", 20));
        after.add(new ChartDataPoint("Mar", 30));
        ColumnSeries series = new ColumnSeries();
        series.setDataSource(before);
        series.setDataSource(after);

        before.add(new ChartDataPoint("Apr", 40));
        after.add(new ChartDataPoint("May", 50));
        assertEquals(3, series.pointCount);
    }
}
