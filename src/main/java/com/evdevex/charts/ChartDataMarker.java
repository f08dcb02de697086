/*
 * Holds the settings for markers drawn at a series' data points: shape, size, visibility, label
 * and connector switches, plus fill and stroke paints, a label style and a connector style. Both
 * styles share one listener that invalidates the attached view, so any style change redraws the
 * view when one is set.
 */
package com.evdevex.charts;

import android.graphics.Color;
import android.graphics.Paint;
import android.view.View;

import com.evdevex.charts.enums.DataMarkerType;
import com.evdevex.charts.enums.LabelContent;

public class ChartDataMarker {
    boolean showConnector;
    boolean showLabel;

    LabelContent labelContent = LabelContent.YValue;
    DataMarkerType markerType = DataMarkerType.Ellipse;

    float markerWidth = 30;
    float markerHeight = 30;

    boolean visible = true;

    /**
     * Connector lines take the series palette color unless their stroke color was set.
     */
    boolean useSeriesPalette = true;

    /**
     * Ignores the property name and the flag, and only requests a redraw.
     */
    ChartStyle.OnValueChangedListener styleChangedListener = new ChartStyle.OnValueChangedListener() {
        @Override
        public void onValueChanged(String propertyName, boolean invalidateLegendVisibility) {
            invalidateView();
        }
    };

    Paint strokePaint = new Paint();

    Paint fillPaint;
    ChartDataMarkerLabelStyle labelStyle;
    ConnectorLineStyle connectorStyle;
    ChartSeries series;
    View view;

    /**
     * The label style gets 5 px margins on every side, a zero stroke width, text size 11 and the
     * text "#.##". Its listener is attached only after these setters have run.
     */
    public ChartDataMarker(ChartSeries series) {
        this.strokePaint.setAntiAlias(true);
        this.strokePaint.setStyle(Paint.Style.STROKE);

        this.fillPaint = new Paint();
        this.fillPaint.setStyle(Paint.Style.FILL);
        this.fillPaint.setAntiAlias(true);
        this.fillPaint.setColor(Color.BLUE);

        this.labelStyle = new ChartDataMarkerLabelStyle();
        this.labelStyle.setMarginBottom(5f);
        this.labelStyle.setMarginTop(5f);
        this.labelStyle.setMarginLeft(5f);
        this.labelStyle.setMarginRight(5f);
        this.labelStyle.setStrokeWidth(0);
        this.labelStyle.setTextSize(11);
        this.labelStyle.valueChangedListener = this.styleChangedListener;
        this.labelStyle.text = "#.##";

        this.connectorStyle = new ConnectorLineStyle();
        this.connectorStyle.setStrokeWidth(1);
        this.connectorStyle.valueChangedListener = this.styleChangedListener;
        this.connectorStyle.getPaint().setAntiAlias(true);

        this.series = series;
    }

    public ConnectorLineStyle getConnectorStyle() {
        return this.connectorStyle;
    }

    public ChartDataMarkerLabelStyle getLabelStyle() {
        return labelStyle;
    }

    /**
     * Does nothing until a view has been assigned.
     */
    void invalidateView() {
        if (this.view != null) {
            this.view.invalidate();
        }
    }
}
