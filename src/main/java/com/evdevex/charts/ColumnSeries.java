/*
 * Builds one column per data point, spanning a slot around the point's x from its y value down to
 * 0, and places each column's data label. createSegments reads the point arrays and the offset
 * pair from getVisibleRange, makes each ColumnSegment through createSegment and appends it to
 * segments. clampMinimum widens the value range so that 0 is included, which keeps every column
 * base inside it. The label hooks then place each label: getLabelOffsetX, offsetLabelX and
 * offsetLabelY pick an anchor from markerPosition, and positionLabel keeps the label inside
 * chart.seriesClipRect before drawDataMarkerLabel paints it.
 */
package com.evdevex.charts;

import android.graphics.Canvas;

import com.evdevex.charts.enums.DataMarkerLabelPosition;
import com.evdevex.charts.enums.DataMarkerPosition;

public class ColumnSeries extends XyDataSeries {

    /**
     * Gap left around each column, as a share of its x slot.
     * <b>Default value:</b> 0.2
     */
    private double columnWidth = 0.2;

    /**
     * Position of the data labels relative to the column.
     * <b>Default value:</b> Top
     * Accepts any one value from {@link com.evdevex.charts.enums.DataMarkerPosition}
     * <b>Getter: </b>{@link #getMarkerPosition()}
     */
    DataMarkerPosition markerPosition = DataMarkerPosition.Top;


    public DataMarkerPosition getMarkerPosition() {
        return markerPosition;
    }

    @Override
    double getPaddingRatio() {
        // Hands columnWidth to the base series as its padding ratio; no other code in this class
        // reads the field.
        return columnWidth;
    }

    @Override
    boolean hasStackedLayout() {
        return true;
    }

    @Override
    void clampMinimum() {
        super.clampMinimum();
        // Only a positive start is pulled down to 0. A range of 5 to 20 becomes 0 to 20, while -3
        // to 20 stays as it is. This runs after the base clamp, so it adjusts that result.
        double min = secondaryRange.start > 0.0d ? 0.0 : secondaryRange.start;
        secondaryRange = new DoubleRange(min, secondaryRange.end);
    }

    @Override
    protected void createSegments() {
        double[] xValues = getXValues();
        double[] yValues = getYValues();
        int count = pointCount;
        // xRange serves as a pair of offsets, not an absolute range. Its start and end are added
        // to each x to give the column's edges, so with -0.4 to 0.4 and x = 3 the column spans 2.6
        // to 3.4.
        xRange = getVisibleRange();

        // Real x values are used only when custom x is off and the array exists; otherwise each
        // point is centred on its index. Both loops read pointCount entries, so the arrays must
        // hold at least that many.
        if (!usesCustomX() && xValues != null) {
            for (int i = 0; i < count; i++) {
                double x = xValues[i];
                // The y value is the column top and 0.0 is its base, the floor that clampMinimum
                // keeps in range.
                addSegment(xRange.start + x, yValues[i], xRange.end + x, 0.0);
            }
        } else {
            for (int i = 0; i < count; i++) {
                addSegment(xRange.start + i, yValues[i], xRange.end + i, 0.0);
            }
        }
    }

    private final void addSegment(double xStart, double yStart, double xEnd, double yEnd) {
        // The cast needs createSegment to return a ColumnSegment, and another segment type fails
        // here. Points are stored as xStart, yStart, xEnd, yEnd.
        ColumnSegment segment = (ColumnSegment) createSegment();
        segment.series = this;
        segment.setPoints(new double[]{xStart, yStart, xEnd, yEnd});
        segments.add(segment);
    }

    @Override
    protected ChartSegment createSegment() {
        return new ColumnSegment();
    }

    @Override
    protected float getLabelOffsetX(int index, double value) {
        // Bottom anchors the label at the pixel of 0, the column base. Center anchors it at half
        // the value, so a value of 40 uses the pixel of 20. Top and any other position use the
        // base placement.
        if (markerPosition == DataMarkerPosition.Bottom) {
            return getValueAxis().getPixelPosition(0.0);
        } else if (markerPosition == DataMarkerPosition.Center) {
            return getValueAxis().getPixelPosition(value / 2);
        }
        return super.getLabelOffsetX(index, value);
    }

    @Override
    protected float getSegmentLabelY(int index, double value) {
        // The base method receives the segment's centerX in place of the point value, so segments
        // must already hold this index.
        ColumnSegment segment = (ColumnSegment) segments.get(index);
        return super.getSegmentLabelY(index, segment.centerX);
    }

    @Override
    void positionLabel(int index, Canvas canvas, String text, float x, float y, float labelWidth, float labelHeight, double value, float dataMarkerOffset) {

        // There are three cases: a position other than Top or Center, then a positive value, then
        // a zero or negative value. In each, if either axis has a zoom factor below 1 the label is
        // only shifted by half its height plus dataMarkerOffset; otherwise x and y are clamped to
        // the clip rectangle.
        if (getMarkerPosition() != DataMarkerPosition.Top && getMarkerPosition() != DataMarkerPosition.Center) {
            if (getHorizontalAxis().getZoomFactor() < 1 || getVerticalAxis().getZoomFactor() < 1) {
                y = value > 0 ? (labelHeight / 2) + y + dataMarkerOffset : y - (labelHeight / 2) - dataMarkerOffset;
            } else {
                // Left boundary
                if ((x - (labelWidth / 2)) <= 0) {
                    // The centre is pulled to half the label width from the edge, so with a width
                    // of 40 and x = 10, x becomes 20.
                    x = 0 + (labelWidth / 2);
                }
                // Right boundary
                else if (x + labelWidth / 2 >= chart.seriesClipRect.width()) {
                    x = chart.seriesClipRect.width() - labelWidth / 2;
                }
                // Top boundary
                if ((y - (labelHeight / 2) - dataMarkerOffset) <= 0) {
                    y = 0 + (labelHeight / 2) + dataMarkerOffset;
                }
                // Bottom boundary
                else if (y + labelHeight / 2 + dataMarkerOffset >= chart.seriesClipRect.height()) {
                    y = chart.seriesClipRect.height() - labelHeight / 2 - dataMarkerOffset;
                } else {
                    y = value > 0 ? (labelHeight / 2) + y + dataMarkerOffset : y - (labelHeight / 2) - dataMarkerOffset;
                }
            }
        } else if (value > 0) {
            if (getHorizontalAxis().getZoomFactor() < 1 || getVerticalAxis().getZoomFactor() < 1) {
                y = y - (labelHeight / 2) - dataMarkerOffset;
            } else {
                // Left boundary
                if ((x - (labelWidth / 2)) <= 0) {
                    x = 0 + (labelWidth / 2);
                }
                // Right boundary
                else if (x + labelWidth / 2 >= chart.seriesClipRect.width()) {
                    x = chart.seriesClipRect.width() - labelWidth / 2;
                }
                // Top boundary
                if ((y - labelHeight - dataMarkerOffset) <= 0) {
                    // At the top edge, a label with a connector line is pinned inside the edge;
                    // without a line it is flipped below the point.
                    if (dataMarker.getConnectorStyle().getLineLength() > 0) {
                        y = 0 + (labelHeight / 2) + dataMarkerOffset;
                    } else {
                        y = y + (labelHeight / 2) + dataMarkerOffset;
                    }
                }
                // Bottom boundary
                else if (y + labelHeight / 2 + dataMarkerOffset >= chart.seriesClipRect.height()) {
                    y = chart.seriesClipRect.height() - labelHeight / 2;
                } else {
                    // In the usual case a positive value's label sits above the point.
                    y = y - (labelHeight / 2) - dataMarkerOffset;
                }
            }
        } else {
            // Zero counts as non-positive, so a value of 0 gets its label below the point.
            if (getHorizontalAxis().getZoomFactor() < 1 || getVerticalAxis().getZoomFactor() < 1) {
                y = (labelHeight / 2) + y + dataMarkerOffset;
            } else {
                // Left boundary
                if ((x - (labelWidth / 2)) <= 0) {
                    x = 0 + (labelWidth / 2);
                }
                // Right boundary
                else if (x + labelWidth / 2 >= chart.seriesClipRect.width()) {
                    x = chart.seriesClipRect.width() - labelWidth / 2;
                }
                // Top boundary
                if ((y - (labelHeight / 2)) <= 0) {
                    y = 0 + labelHeight / 2;
                }
                // Bottom boundary
                else if (y + labelHeight + dataMarkerOffset >= chart.seriesClipRect.height()) {
                    // At the bottom edge, a label with a connector line stays pinned inside the
                    // edge; without a line it is flipped above the point.
                    if (dataMarker.getConnectorStyle().getLineLength() > 0) {
                        y = (chart.seriesClipRect.height() - (labelHeight / 2)) - dataMarkerOffset;
                    } else {
                        y = (y - (labelHeight / 2)) - dataMarkerOffset;
                    }
                } else {
                    y = (labelHeight / 2) + y + dataMarkerOffset;
                }
            }
        }
        drawDataMarkerLabel(index, canvas, text, x, y);

    }

    @Override
    void drawLabelAbove(int i, Canvas canvas, String text, float x, float y, float labelWidth, float labelHeight, double value, float dataMarkerOffset)
    {
        // The above hook uses the helper's inside drawing and drawLabelBelow uses its outside
        // drawing; labelWidth is not passed on.
        ChartDataMarkerHelper.drawLabelInside(this, i, canvas, text, x, y, labelHeight, value, dataMarkerOffset, getMarkerPosition());
    }

    @Override
    void drawLabelBelow(int i, Canvas canvas, String text, float x, float y, float labelWidth, float labelHeight, double value, float dataMarkerOffset)
    {
        ChartDataMarkerHelper.drawLabelOutside(this, i, canvas, text, x, y, labelHeight, value, dataMarkerOffset, getMarkerPosition());
    }

    @Override

    float offsetLabelX(int index, float x, double value, float labelAngle, float dataMarkerOffset) {

        // Math.cos takes radians, so an angle of 0 adds the full offset to x.
        return (float) (x + (dataMarkerOffset * Math.cos(labelAngle)));
    }

    @Override
    float offsetLabelY(int index, float y, double value, float labelAngle, float dataMarkerOffset) {

        // For positions other than Bottom, an outer label on a positive value moves up and an
        // inner label moves down, and both flip for zero or negative values; Bottom reverses every
        // case. With angle π/2, y 100 and offset 10, a Top outer positive label gets 90.
        if(getMarkerPosition() == DataMarkerPosition.Bottom) {
            if (dataMarker.labelStyle.labelPosition == DataMarkerLabelPosition.Inner) {
                return value > 0 ? (float) (y - (dataMarkerOffset * Math.sin(labelAngle))) : (float) (y + (dataMarkerOffset * Math.sin(labelAngle)));
            } else {
                return value > 0 ? (float) (y + (dataMarkerOffset * Math.sin(labelAngle))) : (float) (y - (dataMarkerOffset * Math.sin(labelAngle)));
            }
        } else {
            if (dataMarker.labelStyle.labelPosition == DataMarkerLabelPosition.Inner) {
                return value > 0 ? (float) (y + (dataMarkerOffset * Math.sin(labelAngle))) : (float) (y - (dataMarkerOffset * Math.sin(labelAngle)));
            } else {
                return value > 0 ? (float) (y - (dataMarkerOffset * Math.sin(labelAngle))) : (float) (y + (dataMarkerOffset * Math.sin(labelAngle)));
            }
        }

    }

}
