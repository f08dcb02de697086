package com.evdevex.charts;

import android.graphics.Color;

import java.math.BigDecimal;
import java.util.ArrayList;

// #region Application

/**
 * This class is provide same functionalities to drive numerical axes.
 */
public abstract class RangeAxisBase extends ChartAxis {

    // #region Fields

    private boolean minorEnabled = true;
    int minorTickCount;
    final ArrayList<Double> minorTickValues = new ArrayList<Double>();
    ChartAxisTickStyle minorTickStyle;
    ChartLineStyle lineStyle;

    // #endregion

    // #region Constructor
    
    protected RangeAxisBase()
    {
        lineStyle = new ChartLineStyle();
        lineStyle.valueChangedListener = this;
        // Thin, antialiased grey line style; it also notifies this axis when its values change.
        lineStyle.setStrokeColor(Color.rgb(89, 89, 89)); // #595959
        lineStyle.setStrokeWidth(0.5f);
        lineStyle.getPaint().setAntiAlias(true);
        minorTickStyle = new ChartAxisTickStyle();
        minorTickStyle.setTickLength(4.0f);
        minorTickStyle.valueChangedListener = this;
    }
 
    // #endregion

    // #region Properties


    boolean isMinorGridVisible()
    {
        // Minor grid lines are visible only when minor ticks are enabled and the line style has a
        // stroke.
        return minorEnabled && lineStyle.hasStroke();
    }

    public ChartAxisTickStyle getMinorTickStyle()
    {
        return minorTickStyle;
    }

    @Override
    protected void createLabels()
    {
        minorTickValues.clear();
        // Aligns the first value to a multiple of actualInterval. With start 23 and interval 10 it
        // is 20; with -23 it is -20.
        double labelValue = visibleRange.start - visibleRange.start % actualInterval;
        // BigDecimal addition keeps the step from drifting: in doubles, 0.1 + 0.2 is
        // 0.30000000000000004, while BigDecimal gives 0.3.
        for (double v = labelValue, minorInterval = interval; v <= visibleRange.end; v = BigDecimal.valueOf(v).add(BigDecimal.valueOf(minorInterval)).doubleValue())
        {
            // Values before the visible start still get minor ticks but no label.
            if (visibleRange.inside(v))
            {
                labels.add(new ChartAxisLabel(v, formatLabel(v)));
                labelValues.add(v);
            }

            if (minorTickCount > 0)
                addMinorTicks(v, minorInterval);
        }
    }

    /**
     * addMinorTicks at tickInterval. Number of minor ticks to be drawn in each intervals.
     * @param value Start value of the interval
     * @param interval Interval value
     */
    protected void addMinorTicks(double value, double interval)
    {
        // With interval 10 and minorTickCount 4, the step is 2, giving ticks at +2, +4, +6 and +8.
        double increase = interval / (minorTickCount + 1);
        double range = visibleRange.end;
        double max = value + interval;
        // Rounding to hundredths stops accumulated error from placing an extra tick at the
        // interval end.
        for (double x = value + increase; Math.round(x * 100) / 100.0 < max && x <= range; x += increase)
        {
            if (visibleRange.inside(x))
                minorTickValues.add(x);
        }
    }

    // #endregion

}

// #endregion
