/*
 * View that draws nothing itself; on each draw it lets every behavior of its chart paint onto the
 * canvas, in list order.
 */
package com.evdevex.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.view.View;

public class BehaviorRenderer extends View {
    SfChart chart;

    public BehaviorRenderer(Context context, SfChart chart) {
        super(context);
        this.chart = chart;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        for (ChartBehavior behavior : chart.behaviors) {
            behavior.onDraw(canvas);
        }
    }
}
