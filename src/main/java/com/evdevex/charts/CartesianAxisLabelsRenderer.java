/*
 * Measures and draws an axis's labels through an AxisLabelLayout. Each measure call builds a fresh
 * layout for the axis, stores it and keeps its measured size, and draw passes the canvas to that
 * layout. Offset and extent are stored for the layout code only.
 */
package com.evdevex.charts;

import android.graphics.Canvas;

public class CartesianAxisLabelsRenderer implements LayoutCalculator {
    private ChartAxis axis;
    private AxisLabelLayout labelLayout;
    private Size size;

    private float offset;
    private float extent;

    public CartesianAxisLabelsRenderer(ChartAxis cartesianAxis) {
        axis = cartesianAxis;
    }

    @Override
    public void draw(Canvas canvas, Size viewSize) {
        // Before the first measure there is no layout, and draw does nothing.
        if (labelLayout != null) {
            labelLayout.drawLabelGuides(canvas, viewSize);
        }
    }

    @Override
    public float getExtent() {
        return extent;
    }

    @Override
    public void setExtent(float extend) {
        this.extent = extend;
    }

    @Override
    public float getOffset() {
        return offset;
    }

    @Override
    public void setOffset(float value) {
        offset = value;
    }

    @Override
    public Size getSize() {
        return size;
    }

    @Override
    public Size measure(Size viewSize) {
        labelLayout = AxisLabelLayout.createLabelLayout(axis);
        size = labelLayout.measureLabels(viewSize);
        return size;
    }
}
