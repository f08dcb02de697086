/*
 * An androidplot pie chart whose measure pass makes the content area square. After the normal
 * measure it keeps the measured width and sets the height so that the area inside the padding is
 * as tall as it is wide.
 */
package com.valtenia.cashorganizer.controls;

import android.content.Context;
import android.util.AttributeSet;

import com.androidplot.Plot;
import com.androidplot.pie.PieChart;

public class MyPieChart extends PieChart {

    public MyPieChart(Context context, String title) {
        super(context, title);
    }

    public MyPieChart(Context context, String title, Plot.RenderMode renderMode) {
        super(context, title, renderMode);
    }

    public MyPieChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }


    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {

        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        int w = getMeasuredWidth();
        int h = getMeasuredHeight();

        // Keep the chart square, sized by the available width
        int width = w - getPaddingLeft() - getPaddingRight();
        // E.g. measured width 300, padding 10 left and right and 5 top and bottom: the content is
        // 280 wide, giving 300 by 290.
        setMeasuredDimension(width + getPaddingLeft() + getPaddingRight(), width + getPaddingTop() + getPaddingBottom());
    }
}
