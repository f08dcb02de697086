package com.evdevex.charts;

import android.graphics.Canvas;
import android.graphics.Color;

/**
 * Bubble segment displays a data point as a circle.<br/>
 *
 * It is rendered in the <b>BubbleSeries</b>, to plot the data points as circles.
 *
 */
public class BubbleSegment extends ChartSegment {
    double xValue, yValue, radius;
    BubbleSeries series;

	/* pixels */
    private float pixelX, pixelY;

    /**
     * Sets the positions of the {@link BubbleSegment} with respect to data points.
     *
     * @param values Position of the BubbleSegment with respect to data points.
     *
     */
    public void setValues(double[] values) {
        // values holds x, y and the pixel radius, in that order, and needs at least three entries.
        xValue = values[0];
        yValue = values[1];
        radius = values[2];

        updateSeriesBounds();
    }

    /**
     * Only widens the series bounds from x and y; the radius never enters them.
     */
    private void updateSeriesBounds() {
        if (xValue < series.minPrimary) series.minPrimary = xValue;
        if (yValue < series.minSecondary) series.minSecondary = yValue;
        if (xValue > series.maxPrimary) series.maxPrimary = xValue;
        if (yValue > series.maxSecondary) series.maxSecondary = yValue;
    }


    /**
     * Performs the arrangements of {@link BubbleSegment} that are required before rendering.
     */
    @Override
    public void reset() {
        ChartAxis xAxis = series.getActualPrimaryAxis();
        ChartAxis yAxis = series.getActualSecondaryAxis();

        // make sure data point is inside the visible range
        double xmin = xAxis.visibleRange.minimum;
        double xmax = xAxis.visibleRange.maximum;
        // A point outside the visible x range gets a NaN pixelX.
        if (xValue >= xmin && xValue <= xmax) {
            pixelX = xAxis.getPixelPosition(xValue);
            pixelY = yAxis.getPixelPosition(yValue);
        } else pixelX = Float.NaN;
    }

    /**
     * Renders the {@link BubbleSegment}.
     *
     * @param canvas Canvas used for rendering the segment.
     */
    @Override
    public void draw(Canvas canvas) {
        if (!Float.isNaN(pixelX) && !Double.isNaN(pixelY)) {
            canvas.drawCircle(pixelX, pixelY, (float) radius, fillPaint());
            if (strokeWidth > 0 && borderColor != Color.TRANSPARENT)
                canvas.drawCircle(pixelX, pixelY, (float) radius, strokePaint());
        }
    }

    @Override
    protected int hitTest(float x, float y) {
        double dx = x - pixelX;
        double dy = y - pixelY;
        // The hit radius includes the stroke width, so a tap on the border still counts.
        return Math.sqrt(dx * dx + dy * dy) <= radius + strokeWidth ?
                series.getSegments().indexOf(this) : -1;
    }

}
