/*
 * Frame layout that measures as usual and then stores its measured width and height in the chart's
 * pendingSize.
 */
package com.evdevex.charts;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class ChartAreaLayout extends FrameLayout {
    SfChart chart;

    public ChartAreaLayout(Context context) {
        super(context);
    }

    public ChartAreaLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Until a chart is assigned the size is only measured, not recorded.
        if (chart != null) {
            chart.pendingSize = new Size(getMeasuredWidth(), getMeasuredHeight());
        }
    }

    public ChartAreaLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
