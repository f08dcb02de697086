package com.evdevex.charts;

import android.graphics.Color;
import android.graphics.Paint;

/**
 * Class ChartLineStyle is used for customising the line style such as
 * stroke color and stroke width 
 */
public class ChartLineStyle extends ChartStyle {

	/** The paint. */
	private Paint paint = new Paint();

	/**
	 * Instantiates a new chart line style.
	 */
	public ChartLineStyle() {
		// STROKE makes this paint draw outlines only.
		paint.setStyle(Paint.Style.STROKE);
	}

	/** mark true when the stroke color is changed. */
	boolean colorChanged;

	/**
	 * Gets the stroke color.
	 *
	 * @return the stroke color
	 */
	public int getStrokeColor() {
		return paint.getColor();
	}

	/**
	 * <p>
	 * To set the color for line style.
	 *
	 * @param strokeColor
	 *            the new stroke color
	 */
	public void setStrokeColor(int strokeColor) {
		// The listener fires only on an actual change. colorChanged is never reset here, so it
		// records that a color was set at least once.
		if (paint.getColor() != strokeColor) {
			paint.setColor(strokeColor);
			colorChanged = true;
			if (valueChangedListener != null) {
				valueChangedListener.onValueChanged("ChartLineStyle.strokeColor", false);
			}
		}
	}

	/**
	 * Gets the stroke width.
	 *
	 * @return the stroke width
	 */
	public float getStrokeWidth() {
		return paint.getStrokeWidth();
	}

	/**
	 * To set the width for line style.
	 *
	 * @param strokeWidth
	 *            the new stroke width
	 */
	public void setStrokeWidth(float strokeWidth) {
		if (paint.getStrokeWidth() != strokeWidth) {
			paint.setStrokeWidth(strokeWidth);
			if (valueChangedListener != null) {
				valueChangedListener.onValueChanged("ChartLineStyle.strokeWidth", true);
			}
		}
	}

	/**
	 * Checks for stroke.
	 *
	 * @return true, if successful
	 */
	boolean hasStroke() {
		// Nothing is drawn when the width is 0 or the color is Color.TRANSPARENT. A color with
		// alpha 0 but nonzero RGB still counts as a stroke.
		return paint.getStrokeWidth() > 0 && paint.getColor() != Color.TRANSPARENT;
	}
	
	/**
	 * Gets the paint.
	 *
	 * @return the paint
	 */
	Paint getPaint() {
		// This returns the live paint, so any change to it alters this style.
		return paint;
	}
}
