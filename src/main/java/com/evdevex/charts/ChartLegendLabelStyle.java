package com.evdevex.charts;

import android.graphics.Color;
import android.graphics.Typeface;

/**
 * Class {@link ChartLegendLabelStyle} is used for customising the legend label
 * appearance
 */
public class ChartLegendLabelStyle {

	/** The legend. */
	@SuppressWarnings("unused")
	ChartLegend legend;
	
	/** The padding top. */
	int paddingTop = 2;
	
	/** The padding bottom. */
	int paddingBottom = 2;
	
	/** The padding right. */
	int paddingRight = 2;
	
	/** The padding left. */
	int paddingLeft = 2;
	
	/** The text color. */
	int textColor = Color.BLACK;
	
	/** The text size. */
	int textSize = 14;
	
	/** The typeface. */
	Typeface typeface = Typeface.DEFAULT;
}
