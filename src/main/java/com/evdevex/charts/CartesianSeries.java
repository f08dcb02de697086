/*
 * Base for x/y series. It keeps the series' own primary and secondary axes and adds or removes
 * them in the chart's axis list. It tracks the minimum and maximum of the data on each dimension
 * and turns them into ranges. It also works out the slice of one x slot that this series takes.
 * reloadSegments resets the extents and rebuilds the chart's stacking before the base reload.
 * computeRanges then turns the extents into primaryRange and secondaryRange, padding or collapsing
 * them for stacked layouts and single points. Setting either axis requests a chart layout.
 * refreshSegments resets the segments, sets the renderers' clip bounds and invalidates their
 * views.
 */
package com.evdevex.charts;

import android.graphics.RectF;

import com.evdevex.charts.enums.DateTimeRangePadding;
import com.evdevex.charts.enums.NumericalPadding;
import com.evdevex.charts.enums.Orientation;

public abstract class CartesianSeries extends ChartSeries {

    public DoubleRange getVisibleRange() {
        // The slot width is the chart's minimum x delta shrunk by the padding ratio: delta 1 and
        // ratio 0.2 give 0.8, so without side-by-side placement the range is -0.4 to 0.4.
        double delta = chart.minDelta;
        delta = delta - getPaddingRatio() * delta;
        DoubleRange visibleRange;
        if (!chart.sideBySide) {
            visibleRange = new DoubleRange(-delta / 2, delta / 2);
        } else {
            if (getActualPrimaryAxis() == null)
                return DoubleRange.empty();
            // Side by side, the slot is split by the primary axis's axisIndex and seriesIndex
            // picks the part: delta 0.8, axisIndex 2 and seriesIndex 1 give size 0.4 and the range
            // 0 to 0.4.
            double size = delta / getActualPrimaryAxis().axisIndex;
            double min = seriesIndex * size - delta / 2;
            visibleRange = new DoubleRange(min, min + size);
        }
        return visibleRange;
    }

    /**
     * Specifies the first dimensional axis associated with this series.
     */
    private ChartAxis primaryAxis;
    /**
     * Specifies the second dimensional axis associated with this series.
     */
    private RangeAxisBase secondaryAxis;
    /**
     * These sentinels mean no value has been recorded yet; computeRanges maps any still left to 0.
     */
    double minPrimary = Double.MAX_VALUE, maxPrimary = -Double.MAX_VALUE;
    double minSecondary = Double.MAX_VALUE, maxSecondary = -Double.MAX_VALUE;
    DoubleRange primaryRange, secondaryRange, tertiaryRange;
    int seriesIndex;
    boolean stacked;


    /**
     * Subclasses override this; 0 keeps the full slot width in getVisibleRange and adds no padding
     * in computeRanges.
     */
    double getPaddingRatio() {
        return 0;
    }

    @Override
    protected void onSeriesUpdate() {
        super.onSeriesUpdate();
        updateAxisRange();
    }

    @Override
    protected void invalidateSeries() {
        super.invalidateSeries();
        // A series not yet attached to a chart skips the min-delta update.
        if (chart != null)
            updateAxisRange();
    }

    @Override
    void reloadSegments() {
        // Extents are reset so that values from earlier data do not widen the new ranges.
        minPrimary = Double.MAX_VALUE;
        maxPrimary = -Double.MAX_VALUE;
        minSecondary = Double.MAX_VALUE;
        maxSecondary = -Double.MAX_VALUE;

        // Stack groups are rebuilt before stacking is applied, and both happen before the base
        // reload.
        if (hasStackedLayout() || this instanceof StackingSeriesBase) {
            chart.buildStackGroups();
        }

        if (this instanceof StackingSeriesBase) {
            chart.applyStacking();
        }

        super.reloadSegments();
    }

    /**
     * Sets the primary axis corresponding to the series.
     */
    public void setPrimaryAxis(ChartAxis newValue) {
        changeAxis(primaryAxis, newValue);
        // Only a primary axis change recomputes the minimum delta, which is built from the series'
        // x values.
        updateAxisRange();
    }

    /**
     * Sets the secondary axis corresponding to the series.
     */
    public void setSecondaryAxis(RangeAxisBase newValue) {
        changeRangeAxis(secondaryAxis, newValue);
    }

    /**
     * Detaches this series from the old axis and clears the chart's stack groups. The old axis
     * leaves chart.axes when it has no series left, unless it is the chart's own primary or
     * secondary axis. Orientation comes from isTransposed(), the reverse of changeRangeAxis,
     * so the two axes stay perpendicular.
     */
    private void changeAxis(ChartAxis oldAxis, ChartAxis newAxis) {
        if (oldAxis != null && oldAxis.series.contains(this)) {
            oldAxis.removeSeries(this);
            // Moving a series off its primary axis discards the chart's stack groups;
            // changeRangeAxis does not.
            chart.stackGroups = null;
            if (oldAxis.series.size() == 0 && chart.axes.contains(oldAxis)) {
                if (chart.primaryAxis != oldAxis && chart.secondaryAxis != oldAxis)
                    chart.axes.remove(oldAxis);
            }
        }
        primaryAxis = newAxis;
        if (newAxis != null) {
            if (chart != null && !chart.axes.contains(newAxis)) {
                // The chart's own primary and secondary axes are never added to the list here, and
                // they are never removed in the branch above.
                if (newAxis != chart.primaryAxis && newAxis != chart.secondaryAxis)
                    chart.axes.add(newAxis);
            }
            // The new axis takes this series' chart, which may still be null.
            newAxis.chart = chart;

            if (!newAxis.series.contains(this))
                newAxis.addSeries(this);

            newAxis.orientation = isTransposed() ? Orientation.Vertical
                    : Orientation.Horizontal;
        }
        requestChartLayout();
    }

    private void changeRangeAxis(RangeAxisBase oldAxis, RangeAxisBase newAxis) {
        if (oldAxis != null && oldAxis.series.contains(this)) {
            oldAxis.removeSeries(this);
            if (oldAxis.series.size() == 0 && chart.axes.contains(oldAxis)) {
                if (chart.primaryAxis != oldAxis && chart.secondaryAxis != oldAxis)
                    chart.axes.remove(oldAxis);
            }
        }
        // The field is set before the checks, so a null argument detaches the secondary axis and
        // getActualSecondaryAxis then falls back to the chart's.
        secondaryAxis = newAxis;
        if (newAxis != null) {
            if (chart != null && !chart.axes.contains(newAxis)) {
                if (newAxis != chart.primaryAxis && newAxis != chart.secondaryAxis)
                    chart.axes.add(newAxis);
            }
            newAxis.chart = chart;
            if (!newAxis.series.contains(this))
                newAxis.addSeries(this);

            newAxis.orientation = isTransposed() ? Orientation.Horizontal
                    : Orientation.Vertical;
        }
        requestChartLayout();
    }

    /**
     * Gets the primary axis corresponding to the series.
     */
    public ChartAxis getPrimaryAxis() {
        return primaryAxis;
    }

    /**
     * Gets the secondary axis corresponding to the series.
     */
    public RangeAxisBase getSecondaryAxis() {
        return secondaryAxis;
    }

    /**
     * Gets the primary axis of this series, or the chart's primary axis when none is set.
     */
    public ChartAxis getActualPrimaryAxis() {
        // Both getActual methods read chart, so they need the series to be attached.
        return primaryAxis == null ? chart.primaryAxis : primaryAxis;
    }

    /**
     * Gets the secondary axis of this series, or the chart's secondary axis when none is set.
     */
    public RangeAxisBase getActualSecondaryAxis() {
        return secondaryAxis == null ? chart.secondaryAxis : secondaryAxis;
    }

    void computeRanges() {
        // Dimensions that never received a value collapse to 0, so an empty series yields the
        // range 0 to 0.
        if (minPrimary == Double.MAX_VALUE)
            minPrimary = 0;
        if (maxPrimary == -Double.MAX_VALUE)
            maxPrimary = 0;
        if (minSecondary == Double.MAX_VALUE)
            minSecondary = 0;
        if (maxSecondary == -Double.MAX_VALUE)
            maxSecondary = 0;
        primaryRange = new DoubleRange(minPrimary, maxPrimary);
        secondaryRange = new DoubleRange(minSecondary, maxSecondary);
        if (hasStackedLayout() && pointCount > 0 && dataManager != null) {
            // Stacked layouts pad by half the padding ratio of a slot: minDelta 1, ratio 0.2 and x
            // from 0 to 4 give -0.1 to 4.1.
            double size = chart.minDelta * (getPaddingRatio() / 2);
            primaryRange = new DoubleRange(primaryRange.start - size, primaryRange.end + size);
            // When the axis's range padding is None, half a slot is taken back from each side, so
            // the example becomes 0.4 to 3.6.
            if (((getActualPrimaryAxis() instanceof NumericalAxis &&
                    ((NumericalAxis) getActualPrimaryAxis()).rangePadding == NumericalPadding.None) ||
                    (getActualPrimaryAxis() instanceof DateTimeAxis && ((DateTimeAxis)
                            getActualPrimaryAxis()).rangePadding == DateTimeRangePadding.None)) &&
                    primaryRange != null) {
                double delta = chart.minDelta / 2;
                primaryRange = new DoubleRange(primaryRange.start + delta, primaryRange.end - delta);
            }
        } else if (segments.size() == 0 && pointCount == 1 && dataManager != null) {
            double[] xValues = getXValues();
            double[] yValues = this instanceof FinancialSeriesBase ? dataManager.highValues : dataManager.yValues;
            if (xValues != null && xValues.length > 0)
                primaryRange = new DoubleRange(xValues[0], xValues[0]);
            if (yValues != null && yValues.length > 0)
                secondaryRange = new DoubleRange(yValues[0], yValues[0]);
        }
    }

    @Override
    boolean usesCustomX() {
        // Positions on a category axis are point indexes, not the raw x values.
        return getActualPrimaryAxis() instanceof CategoryAxis;
    }

    final void updateAxisRange() {
        // The minimum x delta is updated only for series with a stacked layout, data and a chart.
        if (dataManager == null || !hasStackedLayout() || chart == null) {
            return;
        }
        chart.updateMinDelta(dataManager.xValues, pointCount, usesCustomX());
    }

    @Override
    void refreshSegments() {
        /*
        *Reset the segments to refresh their points
        */
        if (getActualPrimaryAxis() != null && getActualSecondaryAxis() != null)
            for (int i = 0; i < segments.size(); i++)
                segments.get(i).reset();
        if (chart.seriesClipRect != null && this instanceof CartesianSeries) {
            RectF rect = chart.seriesClipRect;
            // The clip bounds start at 0, 0 with the clip rectangle's size, matching a frame
            // translated to the clip origin.
            renderer.setClipBounds(new RectF(0, 0, rect.width(), rect.height()));
            if (dataMarker != null && dataMarkerRenderer != null)
                dataMarkerRenderer.setClipBounds(new RectF(0, 0, rect.width(), rect.height()));
        }
        renderer.getView().invalidate();
        if (dataMarker != null && dataMarkerRenderer != null)
            dataMarkerRenderer.getView().invalidate();
    }

}
