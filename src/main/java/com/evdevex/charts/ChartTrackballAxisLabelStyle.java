package com.evdevex.charts;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.PointF;

import com.evdevex.charts.enums.ChartLabelAlignment;

/**
 * Label style for the axis label shown while the trackball is active. It can be shifted toward or
 * away from the tracked point.
 */
public class ChartTrackballAxisLabelStyle extends ChartLabelStyle {

    ChartAxis axis;
    ChartLabelAlignment alignment;

    /**
     * Sets the <b>ChartLabelAlignment</b> to align a <i>alignment</i> of the trackball label.
     *
     * @param alignment the enumeration of the chart label alignment which need to be used
     *                  to position the trackball label near to the point, at center of the point,
     *                  and far from the point.@link ChartLabelAlignment
     */
    public void setAlignment(ChartLabelAlignment alignment) {
        if (this.alignment != alignment) {
            this.alignment = alignment;
        }
    }

    /**
     * Creates a trackball axis label style with default colors, margins and center alignment.
     */
    public ChartTrackballAxisLabelStyle() {
        setTextColor(Color.WHITE);
        setTextSize(9);
        setStrokeWidth(1);
        setStrokeColor(Color.WHITE);
        setFill(Color.BLACK);
        setMarginBottom(5);
        setMarginTop(5);
        setMarginRight(5);
        setMarginLeft(5);
        setAlignment(ChartLabelAlignment.Center);
    }

    @Override
    void drawBackground(Canvas canvas, float labelX, float labelY) {
        PointF position = computeLabelPosition(labelX, labelY);
        super.drawBackground(canvas, position.x, position.y);
    }

    /**
     * Center returns the point unchanged. When the first series on the axis is transposed,
     * the shift is vertical; otherwise it is horizontal. For example, with a text height of 20 and
     * a bottom margin of 5, Near moves labelY from 100 to 85. The text bounds must already be
     * measured, and the axis must be set.
     */
    PointF computeLabelPosition(float labelX, float labelY) {
        PointF position;
        // The label is only shifted when the axis has series to take the direction from
        if (axis.series.size() > 0) {
            if (axis.series.get(0).isTransposed()) {
                if (alignment == ChartLabelAlignment.Near) {
                    labelY = labelY - textBounds.height() / 2 - marginBottom;
                } else if (alignment == ChartLabelAlignment.Far) {
                    labelY = labelY + textBounds.height() / 2 + marginTop;
                }
            } else if (alignment == ChartLabelAlignment.Near) {
                labelX = labelX - textBounds.width() / 2 - marginRight;
            } else if (alignment == ChartLabelAlignment.Far) {
                labelX = labelX + textBounds.width() / 2 + marginLeft;
            }
        }
        position = new PointF(labelX, labelY);
        return position;
    }
}
