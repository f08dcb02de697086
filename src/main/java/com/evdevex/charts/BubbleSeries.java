/*
 * Builds one bubble segment per data point and places data-marker labels relative to each bubble's
 * radius. Each radius is scaled linearly between minBubbleSize and maxBubbleSize by the point's
 * absolute size value against the largest size value. createSegments reads x, y and size values
 * from the data manager. The label methods look up segments by data index.
 */
package com.evdevex.charts;

import android.graphics.Canvas;

import com.evdevex.charts.enums.DataMarkerLabelPosition;

/**
 * Represents the bubble series for {@link SfChart}.<br/>
 *
 * BubbleSeries used to display the data points as bubbles on a chart uses <b>Radius</b> as
 * third dimension.
 *
 */
public class BubbleSeries extends XyDataSeries {
    /**
     * A size of zero maps to minBubbleSize and the largest size maps to maxBubbleSize.
     */
    private float maxBubbleSize = 60;
    private float minBubbleSize = 30;

    /**
     * Constructor that enables anti-aliasing on the paint.
     */
    public BubbleSeries() {
        paint.setAntiAlias(true);
    }

    @Override
    protected void createSegments() {
        double[] xValues = getXValues();
        double[] yValues = getYValues();
        double[] sizeValues = getBubbleSizes();
        // Without size values no segments are created.
        if (sizeValues == null || sizeValues.length == 0) {
            return;
        }
        double maximumSize = sizeValues[0];
        for (int i = 0; i < sizeValues.length; i++) {
            if (sizeValues[i] > maximumSize) {
                maximumSize = sizeValues[i];
            }
        }
        int n = pointCount;
        // When usesCustomX() is true or there are no x values, the point index 0, 1, 2 and so on
        // is used as x; yValues and sizeValues need at least pointCount entries.
        if (usesCustomX() || xValues == null) {
            for (int i = 0; i < n; i++) {
                // add segment
                double x = i;
                double y = yValues[i];
                double size = Math.abs(sizeValues[i]);
                addSegment(x, y, size, maximumSize);
            }
        } else {
            for (int i = 0; i < n; i++) {
                // add segment
                double x = xValues[i];
                double y = yValues[i];
                double size = Math.abs(sizeValues[i]);
                addSegment(x, y, size, maximumSize);
            }
        }
    }

    private final void addSegment(double xValue, double yValue, double size, double max) {
        float minRadius = minBubbleSize;
        float maxRadius = maxBubbleSize;
        // With radii 30 to 60 and a largest size of 10, size 5 gives 30 + 30 x 0.5 = 45 and size
        // 10 gives 60; a zero maximum gives every bubble the minimum radius.
        float radius = minRadius + (maxRadius - minRadius) * (float) (max == 0 ? 0 : size / max);

        BubbleSegment segment = (BubbleSegment) createSegment();
        // The series must be set before setValues, which widens this series' primary and secondary
        // bounds to include the point.
        segment.series = this;
        segment.setValues(new double[]{xValue, yValue, radius});
        segments.add(segment);
    }

    /**
     * Gets the size values for bubble.<br/>
     *
     * @return Bubble size values, or null if no data manager is set.
     */
    double[] getBubbleSizes() {
        return dataManager != null ? dataManager.bubbleSizes : null;
    }

    @Override
    protected ChartSegment createSegment() {
        return new BubbleSegment();
    }

    @Override
    void drawLabelAbove(int dataIndex,
                      Canvas canvas,
                      String label,
                      float x,
                      float y,
                      float textWidth,
                      float textHeight,
                      double labelValue,
                      float labelOffset) {
        // With elbow angle 0, y moves up by the bubble radius, then down by half the text height
        // and the offset; otherwise y is kept.
        drawDataMarkerLabel(dataIndex, canvas, label, x,
                getDataMarker().getConnectorStyle().elbowAngle == 0 ? (float) (y - ((BubbleSegment) segments.get(dataIndex)).radius + textHeight / 2 + labelOffset) : y);
    }

    @Override
    void drawLabelBelow(int dataIndex,
                         Canvas canvas,
                         String label,
                         float x,
                         float y,
                         float textWidth,
                         float textHeight,
                         double labelValue,
                         float labelOffset) {
        // With elbow angle 0, y drops the radius, half the text height and the offset, so y 200,
        // radius 45, text height 12 and offset 5 give 144; otherwise y is kept.
        drawDataMarkerLabel(dataIndex, canvas, label, x,
                getDataMarker().getConnectorStyle().elbowAngle == 0 ? (float) (y - ((BubbleSegment) segments.get(dataIndex)).radius - textHeight / 2 - labelOffset) : y);
    }


    @Override
    void positionLabel(int dataIndex,
                          Canvas canvas,
                          String label,
                          float x,
                          float y,
                          float textWidth,
                          float textHeight,
                          double labelValue,
                          float labelOffset) {
        // While either axis has a zoom factor below 1, the label is drawn where given. Otherwise
        // its centre is pulled inside the series clip rectangle's width and height. With text
        // width 40, offset 5 and x 10, 10 - 20 - 5 <= 0, so x becomes 25.
        if (getHorizontalAxis().getZoomFactor() < 1 || getVerticalAxis().getZoomFactor() < 1) {
            drawDataMarkerLabel(dataIndex, canvas, label, x, y);
        } else {
            float position = x - (textWidth / 2) - labelOffset;
            if (position <= 0) {
                x = (textWidth / 2) + labelOffset;
            } else if ((textWidth / 2) + x + labelOffset >= chart.seriesClipRect.width()) {
                x = chart.seriesClipRect.width() - (textWidth / 2) - labelOffset;
            }

            position = y - (textHeight / 2) - labelOffset;
            if (position <= 0) {
                y = (textHeight / 2) + labelOffset;
            } else if ((textHeight / 2) + y + labelOffset >= chart.seriesClipRect.height()) {
                y = chart.seriesClipRect.height() - (textHeight / 2) - labelOffset;
            }

            drawDataMarkerLabel(dataIndex, canvas, label, x, y);
        }

    }

    float getLabelX(int dataIndex, float x, float alignmentFactor, Size textSize) {
        // Outer moves the label to the bubble's edge along angle alignmentFactor, taken in radians
        // by Math.cos; Inner stops half the text height short of the edge.
        if (dataMarker.labelStyle.labelPosition == DataMarkerLabelPosition.Outer) {
            double d = Math.cos(alignmentFactor);
            x += ((BubbleSegment) segments.get(dataIndex)).radius * d;
        } else if (dataMarker.labelStyle.labelPosition == DataMarkerLabelPosition.Inner) {
            double d = Math.cos(alignmentFactor) * (((BubbleSegment) segments.get(dataIndex)).radius - textSize.height / 2);
            x += d;
        }
        return x;
    }

    float getLabelY(int dataIndex, float y, float alignmentFactor, Size textSize) {
        // The y shift is subtracted because canvas y grows downward.
        if (dataMarker.labelStyle.labelPosition == DataMarkerLabelPosition.Outer) {
            double d = Math.sin(alignmentFactor);
            y -= ((BubbleSegment) segments.get(dataIndex)).radius * d;
        } else if (dataMarker.labelStyle.labelPosition == DataMarkerLabelPosition.Inner) {
            double d = Math.sin(alignmentFactor) * (((BubbleSegment) segments.get(dataIndex)).radius - textSize.height / 2);
            y -= d;
        }
        return y;
    }

}
