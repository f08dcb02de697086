/*
 * Android view that draws one series: it clips the canvas to the bounds last given to
 * setClipBounds, if any, then has each of the series' segments draw itself.
 */
package com.evdevex.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.RectF;
import android.view.View;

import java.util.ArrayList;

public class SeriesRenderer extends View implements ChartRenderer {

	ChartSeries series;
    RectF clipBounds;

    public SeriesRenderer(Context context, ChartSeries series) {
        super(context);
        this.series = series;
    }

    @Override
    public void setClipBounds(RectF value) {
        if (clipBounds != value) {
            this.clipBounds = value;
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (this.clipBounds != null)
            canvas.clipRect(this.clipBounds);
        ArrayList<ChartSegment> segments = series.segments;
        // With pointCount zero nothing is drawn, whatever the segment list holds.
        if (series.pointCount > 0) {
        	for (ChartSegment item : segments)
        		item.draw(canvas);
        }
    }

    @Override
    public View getView() {
        return this;
    }
}
