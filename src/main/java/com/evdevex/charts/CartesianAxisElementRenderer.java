/*
 * Draws an axis's line, its major tick marks and, for axes with aligned labels, its minor tick
 * marks, all inside a band whose size measure computes. measure must run before draw, because
 * drawTick and drawAxisLine read the stored size to find the band's far edge. Each tick is placed
 * from the axis's relative position for a value, its padding and its inner bounds. The Inside or
 * outside position and the opposed flag decide which edge of the band the line and ticks touch.
 * Offset and extent are only stored for the layout code and are not used in drawing.
 */
package com.evdevex.charts;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;

import com.evdevex.charts.enums.AxisElementPosition;
import com.evdevex.charts.enums.Orientation;

import java.util.ArrayList;

public class CartesianAxisElementRenderer implements LayoutCalculator {

    ChartAxis axis;

    private Size size;

    float offset;

    float extent;

    CartesianAxisElementRenderer(ChartAxis cartesianAxis) {
        axis = cartesianAxis;
    }

    @Override
    public final void draw(Canvas canvas, Size viewSize) {
        if (axis.axisLineStyle.hasStroke()) {
            drawAxisLine(canvas);
        }
        if (axis.tickStyle.isTickVisible()) {
            drawTickMarks(canvas);
        }
        // Minor ticks need aligned labels, and in that case the axis is cast to RangeAxisBase to
        // reach its minor tick style.
        if (axis.alignedLabels && ((RangeAxisBase)
                axis).getMinorTickStyle().isTickVisible()) {
            drawMinorTickMarks(canvas);
        }
    }

    @Override
    public final float getExtent() {
        return extent;
    }

    @Override
    public final void setExtent(float newExtent) {
        extent = newExtent;
    }

    @Override
    public final float getOffset() {
        return offset;
    }

    @Override
    public final void setOffset(float value) {
        offset = value;
    }

    @Override
    public final Size getSize() {
        return size;
    }

    @Override
    public final Size measure(Size viewSize) {
        Size sz;
        float tickHeight = 0;
        // Axes with aligned labels reserve room for whichever is longer, the major or the minor
        // tick.
        if (axis.alignedLabels) {
            tickHeight = ((RangeAxisBase) axis).minorTickStyle.tickLength;
        }
        if (axis.orientation == Orientation.Vertical) {
            // The band's thickness is the longer tick plus the axis line stroke, for example
            // max(6, 4) + 1 = 7.
            sz = new Size(Math.max(axis.tickStyle.tickLength, tickHeight)
                    + axis.axisLineStyle.getStrokeWidth(), viewSize.width);
        } else {
            sz = new Size(viewSize.height, Math.max(axis.tickStyle.tickLength, tickHeight)
                    + axis.axisLineStyle.getStrokeWidth());
        }
        // drawTick and drawAxisLine read this stored size, so draw depends on measure having run
        // first.
        this.size = sz;
        return sz;
    }

    private final void drawTickMarks(Canvas canvas) {
        Orientation orientation = axis.orientation;
        AxisElementPosition position = axis.elementPosition;
        boolean opposed = axis.opposed;

        float tickHeight = axis.tickStyle.tickLength;
        for (double value : axis.labelValues) {
            drawTick(canvas, axis.tickStyle.getPaint(), orientation, position, opposed, tickHeight, value);
        }
    }

    private final void drawMinorTickMarks(Canvas canvas) {
        RangeAxisBase alignedAxis = (RangeAxisBase) axis;
        Orientation orientation = axis.orientation;
        AxisElementPosition position = alignedAxis.elementPosition;
        boolean opposed = axis.opposed;
        float tickHeight = alignedAxis.minorTickStyle.tickLength;
        ArrayList<Double> minorValues = alignedAxis.minorTickValues;
        for (int i = 0, count = minorValues.size(); i < count; i++) {
            drawTick(canvas, alignedAxis.minorTickStyle.getPaint(), orientation, position, opposed,
                        tickHeight, minorValues.get(i));
        }
    }

    private void drawTick(Canvas canvas, Paint paint, Orientation orientation,
                             AxisElementPosition position, boolean opposed, float tickHeight, double value) {
        float startX, endX, startY, endY;
        float axisLineWidth = axis.axisLineStyle.getPaint().getStrokeWidth();
        // The relative position is the value's fraction along the axis, used below to turn values
        // into pixels.
        double relativeRatio = axis.getRelativePosition(value);
        if (orientation == Orientation.Horizontal) {
            //Horizontal axis
            startX = axis.padding + Math.round(relativeRatio * axis.innerBounds.width());
            if (position == AxisElementPosition.Inside) {
                // The tick starts just past the axis line on the chosen edge; Inside and outside
                // swap which edge that is, and opposed swaps it again.
                startY = opposed ? axisLineWidth : size.height - tickHeight - axisLineWidth;
            } else {
                startY = opposed ? size.height - tickHeight - axisLineWidth : axisLineWidth;
            }
            endX = startX;
            endY = startY + tickHeight;
        } else {
            //Vertical axis
            startY = axis.padding + Math.round((1 - relativeRatio) * axis.innerBounds.height());
            if (position == AxisElementPosition.Inside) {
                startX = opposed ? size.width - tickHeight - axisLineWidth : axisLineWidth;
            } else {
                startX = opposed ? axisLineWidth : size.width - tickHeight - axisLineWidth;
            }
            endX = startX + tickHeight;
            endY = startY;
        }
        canvas.drawLine(startX, startY, endX, endY, paint);
    }

    private void drawAxisLine(Canvas canvas) {
        float startX, endX, startY, endY;
        float axisWidth = axis.bounds.width();
        float axisHeight = axis.bounds.height();
        //To check orientation type.
        Orientation orientation = axis.orientation;
        boolean isOpposed = axis.isOpposed();
        AxisElementPosition position = axis.elementPosition;
        // The XOR puts the line on the far edge when exactly one of Inside or opposed holds.
        boolean opposed = (position == AxisElementPosition.Inside) ^ isOpposed;
        // The line is shortened by the axis's outer extent at both ends.
        float inset = axis.outerExtent;
        // Half the stroke width keeps the whole line inside the band instead of half of it being
        // clipped at the edge.
        float axisLineWidth = axis.axisLineStyle.getStrokeWidth() / 2;
        if (orientation == Orientation.Horizontal) {
            //Horizontal axis.
            startX = inset;
            startY = opposed ? size.height - axisLineWidth : axisLineWidth;
            endX = axisWidth - inset;
            endY = startY;

        } else {
            //Vertical axis lines.
            startX = opposed ? axisLineWidth : size.width - axisLineWidth;
            startY = inset;
            endX = startX;
            endY = axisHeight - inset;
        }
        Path path = new Path();
        path.moveTo(startX, startY);
        path.lineTo(endX, endY);
        canvas.drawPath(path, axis.axisLineStyle.getPaint());
    }

}
