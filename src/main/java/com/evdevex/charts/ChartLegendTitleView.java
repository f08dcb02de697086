package com.evdevex.charts;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * The header text above the legend items.
 */
public class ChartLegendTitleView extends TextView {

	public ChartLegendTitleView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
}
