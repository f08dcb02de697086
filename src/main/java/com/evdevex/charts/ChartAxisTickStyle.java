package com.evdevex.charts;

import android.graphics.Color;
import android.graphics.Paint;

/**
 * Provides functionality to configure the style of the axis ticks.
 */
public class ChartAxisTickStyle extends ChartStyle {

	/** The tick size. */
	float tickLength;
	private Paint paint;

	/**
	 * Instantiates a new chart tick style.
	 */
	public ChartAxisTickStyle() {
		super();
		this.tickLength = 5;
		this.paint = new Paint();
		this.paint.setStyle(Paint.Style.STROKE);
		this.paint.setStrokeWidth(1);
		this.paint.setColor(Color.rgb(89, 89, 89));
	}

	/**
	 * Sets the size of the ticks.
	 * 
	 * @param size
	 *            the new size
	 */
	public void setTickLength(float size) {
		if (this.tickLength != size) {
			this.tickLength = size;
			// The true flag asks for a full layout rather than only a redraw of axis elements.
			this.notifyValueChanged("ChartTickStyle.size", true);
		}
	}

	boolean isTickVisible() {
		// Ticks are hidden when either the stroke width or the length is zero or negative.
		return this.paint.getStrokeWidth() > 0 && this.tickLength > 0;
	}

	Paint getPaint() {
		return this.paint;
	}
}
