/*
 * Paints the strip lines of its chart's axes. onDraw first clips the canvas to the bounds last
 * passed to setClipBounds, then walks each axis's strip lines and has each one draw itself against
 * that axis, skipping lines whose visibility is Gone. Only the constructor that takes a chart sets
 * the chart field, so a view built from XML attributes draws nothing until that field is assigned.
 */
package com.evdevex.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;


public class ChartStripLinesRenderer extends View implements ChartRenderer {

    SfChart chart;

    private RectF clipBounds;

    public ChartStripLinesRenderer(Context context, SfChart chart) {
        super(context);
        this.chart = chart;
    }

    public ChartStripLinesRenderer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ChartStripLinesRenderer(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void setClipBounds(RectF clipBounds) {
        if (this.clipBounds != clipBounds) {
            this.clipBounds = clipBounds;
        }
    }

    @Override
    public View getView() {
        return this;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Clipping comes before any strip line is drawn so every line is cut to the series area;
        // with null bounds the whole view is used.
        if (clipBounds != null) {
            canvas.clipRect(clipBounds);
        }

        if (chart != null) {
            for (ChartAxis axis : chart.axes) {
                if (axis.stripLines.size() > 0) {
                    for (ChartStripLine stripLine : axis.stripLines) {
                        if (stripLine.getVisibility() == com.evdevex.charts.enums.Visibility.Gone)
                            continue;

                        stripLine.drawStripLine(canvas, axis, stripLine);
                    }
                }
            }
        }
    }
}
