/*
 * Derives the range and tick interval of a linear axis from series data, user bounds and a padding
 * mode. computeSeriesRange picks the raw range, honoring userMinimum, userMaximum and startAtZero.
 * adjustRange then pads it through applyPadding, with the mode resolved by initialize, and leaves
 * any user-fixed side as given. getDefaultInterval takes minimumValue as the interval when it is
 * positive, and updateVisibleRange recomputes the interval when zoomed or offset.
 */
package com.evdevex.charts;

import com.evdevex.charts.enums.NumericalPadding;
import com.evdevex.charts.enums.Orientation;

/**
 * This class is responsible to create a linear axis.
 */
public class NumericalAxis extends RangeAxisBase {

    // #region Members

	NumericalPadding rangePadding = NumericalPadding.Auto;
    boolean startAtZero;
    /**
     * NaN marks an unset bound; each range method tests the two with Double.isNaN.
     */
    double userMinimum = Double.NaN;
    double userMaximum = Double.NaN;

    // #endregion

    // #region Events

    /**
     * This method canbe used to initialize the value for strip line.
     * @param value It accepts the stripLines
     */
    public void setStripLines(ObservableArrayList<Object> value) {
        // A null value is ignored and the current strip lines stay. The list instance itself is
        // kept, so later changes reach stripLinesChangedListener, and the view is invalidated
        // through the first line only when the list is non-empty.
        if (value != null)
        {
            stripLines = (ObservableArrayList<ChartStripLine>)(ObservableArrayList<?>)value;
            stripLines.addListener(stripLinesChangedListener);
            if (stripLines.size() > 0)
                stripLines.get(0).invalidateView();
        }
    }

    // #endregion

    // #region Implementation

    /**
     * Applies the padding to the range values.
     */
	private DoubleRange applyPadding(DoubleRange range, double interval)
    {
        NumericalPadding resolvedPadding = initialize();

        if (resolvedPadding == NumericalPadding.Normal)
        {
            double min = range.start;
            double n;

            // Example, start -37 and interval 10: n = -38.85. Java's remainder keeps the sign, so
            // -8.85 + 10 = 1.15 is within 3.65, and n drops to -48.85, then floors to -50. min
            // becomes 0, so the top padding is a twentieth of end alone.
            if (range.start < 0)
            {
                // Negative ranges are extended by a twentieth and aligned to the interval.
                min = 0;
                n = range.start + range.start / 20;
                if ((interval * 0.365) >= (n % interval + interval))
                    n -= interval;
                if (n % interval < 0)
                    n = n - interval - n % interval;
            }
            else
            {
                // Starts at zero unless the values lie close together.
                if (range.start < (5.0 / 6.0) * range.end)
                    n = 0;
                else
                    n = range.start - (range.end - range.start) / 2;
                if (n % interval > 0)
                    n -= n % interval;
            }

            double max = range.end;
            // Example, 12 to 95 with interval 10: x = 83/20 + 95 = 99.15. Its gap of 0.85 to the
            // next multiple is within 3.65, so x gains 10 and rounds up to 110. Since 12 is below
            // 5/6 of 95, the range is 0 to 110.
            double x = (range.end - min) / 20 + max;
            if ((interval * 0.365) >= (interval - (x % interval)))
                x += interval;

            if (x % interval > 0)
                x = x + interval - x % interval;

            range = new DoubleRange(n, x);

            // With the bottom at zero, actualInterval is recomputed for the new range and the top
            // is rounded up to a multiple of it.
            if (n == 0)
            {
                actualInterval = getDefaultInterval(range, size);
                range = new DoubleRange(0, Math.ceil(x / actualInterval) * actualInterval);
            }
        }
        else if (resolvedPadding == NumericalPadding.Round || resolvedPadding == NumericalPadding.Additional)
        {
            // Example, 12 to 95 with interval 10: Round gives 10 to 100, Additional 0 to 110.
            double n = Math.floor(range.start / interval) * interval;
            double x = Math.ceil(range.end / interval) * interval;

            if (resolvedPadding == NumericalPadding.Additional)
            {
                n -= interval;
                x += interval;
            }

            range = new DoubleRange(n, x);
        }

        return range;
    }

    @Override
    protected DoubleRange computeSeriesRange()
    {
        // Without actualRange the base range is used. startAtZero wins over a set userMinimum when
        // the data start above zero. With both bounds set, actualRange is returned as it is.
        if (actualRange == null)
            return super.computeSeriesRange();
        else if (Double.isNaN(userMinimum) || Double.isNaN(userMaximum))
        {
            DoubleRange seriesRange = super.computeSeriesRange();

            if (startAtZero && seriesRange.start > 0)
                return new DoubleRange(0, Double.isNaN(userMaximum) ? seriesRange.end : userMaximum);
            else if (!Double.isNaN(userMinimum))
                return new DoubleRange(userMinimum, seriesRange.end);
            else if (!Double.isNaN(userMaximum))
                return new DoubleRange(seriesRange.start, userMaximum);
            else
                return seriesRange;
        }
        else
            return actualRange;
    }

    @Override
    protected DoubleRange adjustRange(DoubleRange ra, double interval)
    {
        if (Double.isNaN(userMinimum) || Double.isNaN(userMaximum))
        {
            if (Double.isNaN(userMinimum) && Double.isNaN(userMaximum))
                return applyPadding(super.adjustRange(ra, interval), interval);
            else
            {
                // With one bound set, the padded range supplies only the other end; the user-fixed
                // end comes unpadded from ra.
                DoubleRange range = applyPadding(super.adjustRange(ra, interval), interval);
                return !Double.isNaN(userMinimum) ? new DoubleRange(ra.start, range.end) : new DoubleRange(range.start, ra.end);
            }
        }

        return ra;
    }

    /**
     * Gets the padding to apply, resolving Auto from the orientation and the first series.
     */
    final NumericalPadding initialize()
    {
        // Auto becomes Round for a vertical axis with an untransposed first series, or a
        // horizontal axis with a transposed one. Otherwise Auto is returned, and applyPadding then
        // pads nothing.
        if (rangePadding == NumericalPadding.Auto && chart != null && chart.series.size() > 0)
        {
            if (orientation == Orientation.Vertical && !chart.series.get(0).isTransposed())
                return NumericalPadding.Round;
            
            if (orientation == Orientation.Horizontal && chart.series.get(0).isTransposed())
                return NumericalPadding.Round;
        }

        return rangePadding;
    }

    @Override
    protected double getDefaultInterval(DoubleRange range, Size size)
    {
        return (Double.isNaN(minimumValue) || minimumValue <= 0) ? super.calculateInterval(range, size) : minimumValue;
    }

    @Override
    protected void updateVisibleRange(Size size)
    {
        super.updateVisibleRange(size);

        // The interval is recomputed from visibleRange only when zoomed in or offset; minimumValue
        // is used only while autoInterval is off.
        if (zoomFactor < 1 || rangeOffset > 0)
        {
            if (!Double.isNaN(minimumValue))
            {
                double min = minimumValue;
                interval = autoInterval ? calculateInterval(visibleRange, size) : min;
            }
            else
                interval = calculateInterval(visibleRange, size);
        }
    }

    // #endregion
 
}
