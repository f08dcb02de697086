package com.evdevex.charts;

import android.graphics.Canvas;
import android.graphics.Path;

import com.evdevex.charts.enums.DataMarkerLabelPosition;
import com.evdevex.charts.enums.Orientation;

/**
 * Base of the series with one y value per x value. It draws their data markers and labels; the
 * subclasses place the labels through the hooks below.
 */
public abstract class XyDataSeries extends CartesianSeries {

    /**
     * This series' slot around each x value, set when the segments are built.
     */
    DoubleRange xRange;

    double[] getYValues() {
        return dataManager != null ? dataManager.yValues : null;
    }

    ChartAxis getValueAxis() {
        return getActualSecondaryAxis();
    }

    ChartAxis getHorizontalAxis() {
        return getActualPrimaryAxis().orientation == Orientation.Horizontal ? getActualPrimaryAxis() : getActualSecondaryAxis();
    }

    ChartAxis getVerticalAxis() {
        return getActualPrimaryAxis().orientation == Orientation.Horizontal ? getActualSecondaryAxis() : getActualPrimaryAxis();
    }

    @Override
    void computeRanges() {
        super.computeRanges();
        clampMinimum();
    }

    /**
     * Lets a series adjust its value range (secondaryRange) once the ranges are computed.
     */
    void clampMinimum() {
    }

    /**
     * Pixel position of a value of point i along the value axis.
     */
    protected float scaleX(int i, double value) {
        return getValueAxis().getPixelPosition(value);
    }

    /**
     * Where the label of point i sits along the value axis: at the point itself.
     */
    protected float getLabelOffsetX(int index, double value) {
        return scaleX(index, value);
    }

    /**
     * Where the label of point i sits along the x axis: at its x value.
     */
    protected float getSegmentLabelY(int index, double value) {
        return getActualPrimaryAxis().getPixelPosition(value);
    }

    /**
     * Moves the label end of the connector along its angle (in radians).
     */
    float offsetLabelX(int index, float x, double value, float labelAngle, float dataMarkerOffset) {
        return (float) (x + dataMarkerOffset * Math.cos(labelAngle));
    }

    float offsetLabelY(int index, float y, double value, float labelAngle, float dataMarkerOffset) {
        return (float) (value >= 0 ? y - dataMarkerOffset * Math.sin(labelAngle) : y + dataMarkerOffset * Math.sin(labelAngle));
    }

    /**
     * Draws an Inner label, inside the point.
     */
    abstract void drawLabelAbove(int i, Canvas canvas, String text, float x, float y, float labelWidth, float labelHeight, double value, float dataMarkerOffset);

    /**
     * Draws an Outer label, outside the point.
     */
    abstract void drawLabelBelow(int i, Canvas canvas, String text, float x, float y, float labelWidth, float labelHeight, double value, float dataMarkerOffset);

    /**
     * Draws an Auto label, placed by the series.
     */
    abstract void positionLabel(int index, Canvas canvas, String text, float x, float y, float labelWidth, float labelHeight, double value, float dataMarkerOffset);

    /**
     * Draws the marker, the connector and the label of every point with a value.
     */
    @Override
    void drawDataMarkers(Canvas canvas) {
        double[] xValues = getXValues();
        double[] yValues = getYValues();
        ConnectorLineStyle connector = dataMarker.getConnectorStyle();
        float angle = (float) Math.toRadians(connector.elbowAngle);
        float length = connector.getLineLength();
        float offset = dataMarker.labelStyle.getOffset();

        for (int i = 0; i < pointCount; i++) {
            double value = yValues[i];
            if (Double.isNaN(value))
                continue;

            float x = getSegmentLabelY(i, xValues[i]);
            float y = getLabelOffsetX(i, value);

            if (dataMarker.visible)
                drawDataMarkerShape(i, canvas, dataMarker.fillPaint, dataMarker.strokePaint, x, y);

            if (length > 0) {
                Path path = new Path();
                path.moveTo(x, y);
                x = offsetLabelX(i, x, value, angle, length);
                y = offsetLabelY(i, y, value, angle, length);
                path.lineTo(x, y);
                if (connector.hasStroke())
                    canvas.drawPath(path, connector.getPaint());
            }

            if (dataMarker.showLabel) {
                applyMarkerColor(i == getSelectedIndex() && selected ? getColor() : resolveColor(i));
                String text = getLabelText(i);
                Size size = dataMarker.labelStyle.measure(text);
                DataMarkerLabelPosition position = dataMarker.labelStyle.getLabelPosition();
                if (position == DataMarkerLabelPosition.Inner)
                    drawLabelAbove(i, canvas, text, x, y, size.width, size.height, value, offset);
                else if (position == DataMarkerLabelPosition.Outer)
                    drawLabelBelow(i, canvas, text, x, y, size.width, size.height, value, offset);
                else
                    positionLabel(i, canvas, text, x, y, size.width, size.height, value, offset);
            }
        }
    }
}
