/*
 * Draws one candlestick: a wick line from the high pixel to the low pixel at pixelX and a body
 * rectangle between the corner pixels. Points with any NaN price are skipped. Hit tests accept
 * either the wick or the body.
 */
package com.evdevex.charts;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;

public class CandleSegment extends HiLoOpenCloseSegment {
    @Override
    protected Paint strokePaint() {
        // The stroke takes the border color, set again on each call.
        Paint paint = super.strokePaint();
        paint.setColor(getBorderColor());
        return paint;
    }

    @Override
    public void draw(Canvas canvas) {
        if (Double.isNaN(high) || Double.isNaN(low) || Double.isNaN(open) || Double.isNaN(close))
            return;

        float x0, x1, y0, y1;
        y0 = pixelTop;
        y1 = pixelBottom;
        x0 = pixelLeft;
        x1 = pixelRight;
        // Orders the corners so the body rectangle has top above bottom and left before right,
        // however they are stored.
        if (y0 > y1) {
            y0 = pixelBottom;
            y1 = pixelTop;
        }
        if (x1 < x0) {
            x1 = pixelLeft;
            x0 = pixelRight;
        }
        canvas.drawLine(pixelX, pixelHigh, pixelX, pixelLow, strokePaint());
        // With a visible border, the fill is inset by a quarter of the stroke width and the
        // outline by a further quarter; a width of 4 insets them by 1 and 2 pixels.
        if (strokeWidth > 0 && borderColor != Color.TRANSPARENT) {
            x0 += strokeWidth / 4;
            y0 += strokeWidth / 4;
            x1 -= strokeWidth / 4;
            y1 -= strokeWidth / 4;
            canvas.drawRect(x0, y0, x1, y1, fillPaint());
            x0 += strokeWidth / 4;
            y0 += strokeWidth / 4;
            x1 -= strokeWidth / 4;
            y1 -= strokeWidth / 4;
            canvas.drawRect(x0, y0, x1, y1, strokePaint());
        } else
            canvas.drawRect(x0, y0, x1, y1, fillPaint());
    }

    @Override
    protected int hitTest(float x, float y) {
        float x0, x1, y0, y1;
        x0 = pixelLeft;
        x1 = pixelRight;
        y0 = pixelTop;
        y1 = pixelBottom;
        if (y0 > y1) {
            y0 = pixelBottom;
            y1 = pixelTop;
        }
        if (x1 < x0) {
            x1 = pixelLeft;
            x0 = pixelRight;
        }

        // The wick test passes the series border width to isNearPoint; a wick or body hit returns
        // this segment's index in the series, otherwise -1.
        boolean found = isNearPoint(pixelX, pixelHigh, pixelX, pixelLow, x, y, series.getBorderWidth());
        found = isInside(x0, y0, x1, y1, x, y) || found;
        return found ? series.getSegments().indexOf(this) : -1;
    }
}
