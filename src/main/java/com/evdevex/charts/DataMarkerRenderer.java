/*
 * Wraps one series in an Android View. Its onDraw clips the canvas to the bounds last given to
 * setClipBounds, then has the series draw its data markers.
 */
package com.evdevex.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.RectF;
import android.view.View;


public class DataMarkerRenderer extends View implements ChartRenderer{

    ChartSeries series;
    RectF clipBounds;

    public DataMarkerRenderer(Context context, ChartSeries series) {
        super(context);
        this.series = series;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if(clipBounds != null)
            canvas.clipRect(clipBounds);

        // Markers are drawn only when the series has points, has a dataMarker and is Visible.
        if(series.pointCount > 0 && series.dataMarker != null && series.visibility == com.evdevex.charts.enums.Visibility.Visible)
            series.drawDataMarkers(canvas);
    }

    @Override
    public View getView() {
        return this;
    }

    @Override
    public void setClipBounds(RectF bounds) {
        if(clipBounds != bounds)
            clipBounds = bounds;
    }
}
