/*
 * Base for accumulation series: invalidating one refreshes its chart's legend entries, when the
 * legend is visible, before running the inherited invalidation.
 */
package com.evdevex.charts;

import com.evdevex.charts.enums.Visibility;

public abstract class AccumulationSeries extends ChartSeries {
    int selectedIndex2 = -1;
    float explodeOffset = 15;

    @Override
    protected void invalidateSeries() {
        if (chart != null && chart.legend != null && chart.legend.visibility == Visibility.Visible)
            chart.legend.updateSeries(-1, this);
        super.invalidateSeries();
    }
}
