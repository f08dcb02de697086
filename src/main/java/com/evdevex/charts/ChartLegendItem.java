/*
 * One legend row: it inflates an icon and a label from a layout resource and shows the series
 * name, or for accumulation series the item's value. When the legend allows it, a tap toggles the
 * series' visibility. updateColors greys the entries of a hidden series and restores the saved
 * icon colour when the series is shown again.
 */
package com.evdevex.charts;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;


public class ChartLegendItem extends LinearLayout {
    TextView labelView;
    ChartLegendIconView iconView;
    ChartSeries series;
    Object value;
    View itemView;

    public ChartLegendItem(Context context) {
        super(context);
    }

    ChartLegend getLegend() {
        return series.chart.legend;
    }

    /**
     * Returning true for every event keeps the gesture coming to this view, so ACTION_UP arrives;
     * the toggle runs only on up.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        super.onTouchEvent(event);
        if (event.getAction() == MotionEvent.ACTION_UP &&
                this.getLegend().toggleOnTap ) {
            if (series.visibility == com.evdevex.charts.enums.Visibility.Visible)
                series.visibility = com.evdevex.charts.enums.Visibility.Gone;
            else
                series.visibility = com.evdevex.charts.enums.Visibility.Visible;

            // Visibility is flipped first, so updateVisibility and updateColors both see the new
            // state.
            series.updateVisibility();
            updateColors();
        }
        return true;
    }

    /**
     * Inflates only once, but looks up the views and resets the label on every call; series must
     * already be set.
     */
    View getView() {
        if (this.itemView == null) {
            LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(
                    Context.LAYOUT_INFLATER_SERVICE);
            itemView = inflater.inflate(R.layout.chart_legend_item, this, true);
        }
        this.iconView = (ChartLegendIconView) this.findViewById(R.id.iconView);
        this.labelView = (TextView)this.findViewById(R.id.label);
        // String.valueOf turns a null value into the text "null".
        String labelText = (this.series instanceof AccumulationSeries) ? String.valueOf(this.value) : this.series.seriesName;
        this.labelView.setText(labelText);
        return this.itemView;
    }

    void updateColors() {
        // For accumulation series, every item in the legend follows this item's series visibility,
        // not its own.
        if (series instanceof AccumulationSeries) {
            for (ChartLegendItem item : this.getLegend().layout.items) {
                if (series.visibility == com.evdevex.charts.enums.Visibility.Gone) {
                    // savedColor holds the real colour only if Gone and Visible passes alternate;
                    // two Gone passes in a row would save the grey.
                    item.iconView.savedColor = item.iconView.color;
                    // Grey is alpha 99 of 255 with all channels at 99.
                    item.iconView.color = Color.argb(99, 99, 99, 99);
                    item.labelView.setTextColor(Color.argb(99, 99, 99, 99));
                } else {
                    item.iconView.color = item.iconView.savedColor;
                    item.labelView.setTextColor(getLegend().labelStyle.textColor);
                }
                item.iconView.invalidate();
            }
        } else {
            if (series.visibility == com.evdevex.charts.enums.Visibility.Gone) {
                iconView.savedColor = iconView.color;
                iconView.color = Color.argb(99, 99, 99, 99);
                labelView.setTextColor(Color.argb(99, 99, 99, 99));
            } else {
                iconView.color = iconView.savedColor;
                labelView.setTextColor(this.getLegend().labelStyle.textColor);
            }
            iconView.invalidate();
        }
    }
}
