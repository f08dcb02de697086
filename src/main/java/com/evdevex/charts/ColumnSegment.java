/*
 * One column of a column series. setPoints stores the column's data-space corners and widens the
 * series' primary and secondary ranges to include them. reset converts the corners to pixels
 * through the series' actual axes, and draw paints the resulting rectangle with a fill and an
 * optional border. reset must run after the axes have their visible ranges and before draw or
 * hitTest; a column outside the visible range gets a NaN left edge and draw skips it.
 */
package com.evdevex.charts;

import android.graphics.Canvas;
import android.graphics.Color;

public class ColumnSegment extends ChartSegment {

    CartesianSeries series;

    double xStart, yStart, xEnd, yEnd;

    float left;

    float right;

    double centerX;

    float bottom;

    float top;

    double barHeight;

    public void setPoints(double[] values) {
        xStart = values[0];
        yStart = values[1];
        xEnd = values[2];
        yEnd = values[3];
        // The midpoint is kept in data space; xStart 2 and xEnd 4 give centerX 3.
        centerX = xStart + (xEnd - xStart) / 2;
        updateSeriesBounds();
    }

    /**
     * Only grows the series ranges and never shrinks them, so the stored minimums and maximums
     * must be reset elsewhere before the series is rebuilt.
     */
    private void updateSeriesBounds() {
        if (xStart < series.minPrimary) {
            series.minPrimary = (xStart);
        }

        if (xEnd > series.maxPrimary) {
            series.maxPrimary = (xEnd);
        }

        if (yStart > series.maxSecondary) {
            series.maxSecondary = (yStart);
        }

        if (yStart < series.minSecondary) {
            series.minSecondary = (yStart);
        }

        if (yEnd > series.maxSecondary) {
            series.maxSecondary = (yEnd);
        }

        if (yEnd < series.minSecondary) {
            series.minSecondary = (yEnd);
        }
    }

    @Override
    public void reset() {
        ChartAxis primaryAxis = series.getActualPrimaryAxis();
        ChartAxis secondaryAxis = series.getActualSecondaryAxis();

        double line = Math.floor(primaryAxis.visibleRange.start);
        double limit = Math.ceil(primaryAxis.visibleRange.end);
        // Only segments overlapping the visible range get pixel positions
        if ((xStart >= line && xStart <= limit)
                || (xEnd >= line && xEnd <= limit)
                || (line >= xStart && line <= xEnd)) {
            float xPos1 = primaryAxis.getPixelPosition(xStart);
            float yPos1 = secondaryAxis.getPixelPosition(yStart);
            float xPos2 = primaryAxis.getPixelPosition(xEnd);
            float yPos2 = secondaryAxis.getPixelPosition(yEnd);
            bottom = yPos2;

            // barHeight is recorded only once the series reports its data ready; the swap below
            // then orders top and bottom when the first y pixel is the larger one.
            if (series.isDataReady()) {
                barHeight = yPos2 - yPos1;
                top = yPos2;
            } else {
                top = yPos1;
            }
            // Left and right are ordered so that an inversed axis still gives a positive width.
            if (xPos1 > xPos2) {
                left = xPos2;
                right = xPos1;
            } else {
                right = xPos2;
                left = xPos1;
            }
            if (yPos1 > yPos2) {
                top = yPos2;
                bottom = yPos1;
            }
        } else {
            left = Float.NaN;
        }
    }

    @Override
    public void draw(Canvas canvas) {
        if (!Double.isNaN(left)) {
            canvas.drawRect(left, top, right, bottom, fillPaint());

            // The border is inset by half the stroke width so its outer edge lines up with the
            // fill: a width of 4 moves each side in by 2.
            if (strokeWidth > 0f && borderColor != Color.TRANSPARENT) {
                float strokeOffset = strokeWidth / 2f;
                canvas.drawRect(left + strokeOffset, top + strokeOffset, right - strokeOffset, bottom - strokeOffset, strokePaint());
            }
        }
    }

    /**
     * Returns this segment's index in the series' segment list when the point lies inside the
     * rectangle, and -1 otherwise.
     */
    @Override
    protected int hitTest(float x, float y) {
        return isInside(left, top, right, bottom, x, y) ? series.getSegments().indexOf(this) : -1;
    }
}
