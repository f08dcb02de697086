/*
 * Category axis whose positions are point indexes of one series and whose labels come from that
 * series' values. adjustRange runs first: it picks as labelSeries the visible Cartesian series on
 * this axis with the most points. For BetweenTicks it also widens the range to half a slot before
 * the first index and after the last one. createLabels then steps through indexes in the visible
 * range and adds a label for each. It adds tick values at the indexes for OnTicks, or at the
 * midpoints between them for BetweenTicks. formatLabel turns an index into text from that series'
 * numeric x value, date or string value.
 */
package com.evdevex.charts;

import com.evdevex.charts.enums.LabelPlacement;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

public class CategoryAxis extends ChartAxis {

    ChartSeries labelSeries;

    //
    // summary:
    //     Sets the strip lines to be drawn corresponding to the axis.
    public void setStripLines(ObservableArrayList<Object> chartStripLines) {
        // A null list is ignored; the list is cast without a check, and the first strip line is
        // asked to invalidate the view.
        if (chartStripLines != null) {
            this.stripLines = (ObservableArrayList<ChartStripLine>) (Object) chartStripLines;
            this.stripLines.addListener(stripLinesChangedListener);
            if (stripLines.size() > 0) stripLines.get(0).invalidateView();
        }
    }

    /**
     * Sets the placement for the labels which are placed either on crossing or between grid lines.
     */
    public void setLabelPlacement(LabelPlacement labelPlacement) {
        // The chart is invalidated only when the placement actually changes.
        if (this.labelPlacement != labelPlacement) {
            this.labelPlacement = labelPlacement;
            this.invalidateChart();
        }
    }

    LabelPlacement labelPlacement = LabelPlacement.OnTicks;

    @Override
    protected double getDefaultInterval(DoubleRange range, Size desiredSize) {
        // A positive interval set by the user wins; otherwise the range delta is divided by the
        // minimum interval and floored, but never below 1: 20 and 3 give 6, and 2 and 3 give 1.
        if (!Double.isNaN(interval) && !(interval <= 0)) {
            return interval;
        } else {
            double minimumInterval = getMinimumInterval(desiredSize);
            return Math.max(1, Math.floor(range.delta / minimumInterval));
        }
    }

    @Override
    protected void createLabels() {
        if (labelSeries != null) {
            DoubleRange range = visibleRange;
            double minorInterval = actualInterval, labelInterval = this.interval;
            // The start is moved back to a multiple of the actual interval: start 2.5 and interval
            // 2 give 0.5.
            double start = range.start - (range.start % minorInterval);
            double val, roundVal;

            int pointCount = labelSeries.pointCount;
            // The loop steps by the interval field, while the start above is aligned to
            // actualInterval.
            for (val = start; val <= range.end; val = val + labelInterval) {
                //To hide the label when it's out of range
                if (range.inside(val))
                    if (val < pointCount && val > -1) {
                        //To compute the roundedVal.
                        roundVal = (int) Math.round(val);
                        Object formatLabel = formatLabel(roundVal);
                        labels.add(new ChartAxisLabel((int) roundVal, formatLabel));
                        // For BetweenTicks the ticks are added separately below, at half-index
                        // positions.
                        if (labelPlacement != LabelPlacement.BetweenTicks) {
                            labelValues.add(roundVal);
                        }
                    }
            }
            if (labelPlacement == LabelPlacement.BetweenTicks) {
                roundVal = 0;
                start = range.start - (range.start % minorInterval);
                // Ticks go half a slot before each index: with a range of -0.5 to 3.5 and 4 points
                // the loop starts at 0 and adds -0.5, 0.5, 1.5 and 2.5.
                for (val = start; val <= range.end; val++) {
                    //To round the intermediate position
                    roundVal = (int) Math.round(val) - 0.5;
                    if (range.inside(roundVal))
                        if (roundVal < pointCount && roundVal > -1) {
                            labelValues.add(roundVal);
                        }
                }
                //To add the last edge tick.
                if (range.inside(roundVal + 1))
                    if (roundVal + 1 < pointCount && roundVal + 1 > -1) {
                        labelValues.add(roundVal + 1);
                    }
            }
        }
    }

    @Override
    protected Object formatLabel(double value) {
        // labelSeries must already be set by adjustRange, since it is read here without a check.
        double[] xValues = labelSeries.dataManager.xValues;
        Object text = null;
        // Indexes within the numeric x values use them; other indexes fall back to the series'
        // string values.
        if (xValues != null && xValues.length > value && value >= 0) {
            switch (labelSeries.valueType) {
                case Double:
                    value = xValues[(int) value];
                    text = super.formatLabel(value);
                    break;
                case Date:
                    String textPattern = labelStyle.getText();
                    // The label style's text is used as the date pattern, with dd/MM/yyyy when it
                    // is null, and the x value is read as milliseconds for Date.
                    SimpleDateFormat format = new SimpleDateFormat(textPattern != null ? textPattern : "dd/MM/yyyy");
                    long timeStamp = (long) xValues[(int) value];
                    Date date = new Date(timeStamp);
                    text = format.format(date);
                    break;
                // Other value types leave the text null.
                default:
                    //Do nothing
                    break;
            }
        } else {
            ArrayList<String> stringXValues = labelSeries.dataManager.stringValues;
            if (stringXValues != null && stringXValues.size() > value && value >= 0) {
                text = stringXValues.get((int) value);
            }
        }
        return text;
    }



    @Override
    protected DoubleRange adjustRange(DoubleRange range, double delta) {
        // Side effect: this sets labelSeries, which createLabels and formatLabel depend on, so it must
        // run before them.
        labelSeries = initialize();
        if (labelPlacement == LabelPlacement.BetweenTicks) {
            // The start is always -0.5 and the end is the truncated end plus 0.5, so an end of 4.7
            // becomes 4.5.
            double start = -0.5, end = (int)range.end + 0.5;
            range = new DoubleRange(start, end);
        }
        return range;
    }

    private final ChartSeries initialize() {
        ChartSeries mSeries = null;
        int mPointCount = 0;
        for (ChartSeries series : chart.visibleSeries) {
            if (series instanceof CartesianSeries) {
                CartesianSeries currentSeries = (CartesianSeries) series;
                // Only a strictly larger point count replaces the current choice, so on a tie the
                // earlier series is kept, and null is returned when no series on this axis has any
                // points.
                if (currentSeries.getActualPrimaryAxis() == this && currentSeries.pointCount > mPointCount) {
                    mPointCount = series.pointCount;
                    mSeries = series;
                }
            }
        }
        return mSeries;
    }
}
