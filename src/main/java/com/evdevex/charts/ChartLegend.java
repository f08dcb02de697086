/*
 * Holds legend settings and a ChartLegendLayout that owns the item views; series are added,
 * refreshed and removed through this class. The constructor copies dock and position into the
 * layout once, and nothing shown here passes later changes to those fields on to the layout.
 */
package com.evdevex.charts;

import android.content.Context;

import com.evdevex.charts.enums.ChartDock;
import com.evdevex.charts.enums.LegendPosition;
import com.evdevex.charts.enums.Orientation;
import com.evdevex.charts.enums.Visibility;

public class ChartLegend {

    ChartLegendTitleView titleView;
    SfChart chart;
    LegendPosition position = LegendPosition.Outside;

    public int getItemWidth() {
        return itemWidth;
    }

    public int getItemHeight() {
        return itemHeight;
    }

    ChartDock dock = ChartDock.Top;
    int paddingLeft = 5;
    int paddingTop = 5;
    int paddingRight = 5;
    int paddingBottom = 5;
    Visibility emptyVisibility = Visibility.Gone;
    Visibility visibility = Visibility.Visible;
    int itemWidth = 20;
    int itemHeight = 20;
    boolean toggleOnTap;
    Orientation orientation = Orientation.Auto;
    ChartLegendLayout layout;
    ChartLegendLabelStyle labelStyle = new ChartLegendLabelStyle();

    public ChartLegend(Context context) {
        this.labelStyle.legend = this;
        this.layout = new ChartLegendLayout(context, this);
        this.layout.gravity = this.dock;
        this.layout.position = this.position;
    }

    /**
     * Refreshes the colours of the first item whose series matches, then stops. Does nothing when
     * the layout or its item list is null.
     */
    void refreshItem(ChartSeries series) {
        if(this.layout != null && this.layout.items != null)
        for (ChartLegendItem item : this.layout.items) {
            if (item.series == series) {
                item.updateColors();
                break;
            }
        }
    }

    /**
     * The two checks are independent: a series with Visible legend visibility but Gone visibility
     * is added and then greyed.
     */
    void updateSeries(int seriesIndex, ChartSeries series) {
        if (series.legendVisibility == Visibility.Visible) {
            this.layout.addSeries(seriesIndex, series);
        }
        if (series.visibility == Visibility.Gone) {
            refreshItem(series);
        }
    }

    /**
     * Removes only the child views; the layout's items list is not touched here.
     */
    void clearItems() {
        this.layout.itemsLayout.removeAllViews();
    }

    void refreshSeries(ChartSeries chartSeries) {
        if(this.layout != null)
            this.layout.removeSeries(chartSeries);
    }
}
