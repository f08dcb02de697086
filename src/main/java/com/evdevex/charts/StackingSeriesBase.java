package com.evdevex.charts;

/**
 * Represents an abstract base class for StackingSeries.
 */
public abstract class StackingSeriesBase extends XyDataSeries {

    // #region Fields

    double[] stackedValues;
    double[] stackBase;
    String stackingGroup;

    // #endregion

    // #region Properties

    /**
     * Gets the stacking group of the series.
     */
    public String getStackingGroup()
    {
        return stackingGroup;
    }

    
    // #endregion

    // #region Implementation

    @Override
    protected void invalidateSeries()
    {
        int length = pointCount;
        // The arrays are reallocated to pointCount and start at zero on each invalidation.
        stackBase = new double[length];
        stackedValues = new double[length];

        // Clears needsLayout on every stacking series, this one included, before the base class
        // invalidates.
        if (chart != null)
            for (ChartSeries s : chart.series)
                if (s instanceof StackingSeriesBase)
                    s.needsLayout = false;
        super.invalidateSeries();
    }

    // #endregion

    // #region Overrides

    @Override
    protected float scaleX(int i, double x)
    {
        // The pixel x comes from the stacked value at i; the x argument is ignored.
        return super.scaleX(i, stackedValues[i]);
    }

    // #endregion
}
