package com.evdevex.charts;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Paint.Style;

/**
 * The Class ChartSegment is the base of the segments drawn by a chart series.
 */
public abstract class ChartSegment {
	
	/**
	 * Draw.
	 *
	 * @param canvas the canvas
	 */
	public abstract void draw(Canvas canvas);
	
	/**
	 * Hit test.
	 *
	 * @param x the x
	 * @param y the y
	 * @return the int
	 */
	protected abstract int hitTest(float x, float y);
	
	/** The paint. */
	Paint paint;
	
	/** The color. */
	int color = Color.WHITE;
	
	/** The opacity. */
	float opacity= 1f;
	
	/**
	 * Sets the color.
	 *
	 * @param color the new color
	 */
	public void setColor(int color)
	{		
		this.color=color;
	}
	
	/**
	 * Sets the opacity.
	 *
	 * @param opacity the new opacity
	 */
	public void setOpacity(float opacity)
	{
		this.opacity=opacity;
	}
	
	/**
	 * Gets the color.
	 *
	 * @return the color
	 */
	public int getColor()
	{
		return this.color;
		
	}
	
	/**
	 * Gets the opacity.
	 *
	 * @return the opacity
	 */
	public float getOpacity()
	{
		return this.opacity;		
	}
	
	/** The border color. */
	int borderColor = Color.WHITE;
	
	/**
	 * Sets the border color.
	 *
	 * @param borderColor the new border color
	 */
	public void setBorderColor(int borderColor)
	{
		this.borderColor = borderColor;
	}
	
	/**
	 * Gets the border color.
	 *
	 * @return the border color
	 */
	public int getBorderColor()
	{
		return this.borderColor;
	}
	
	/** The stroke width. */
	float strokeWidth;
	
	/**
	 * Sets the stroke width.
	 *
	 * @param strokeWidth the new stroke width
	 */
	public void setStrokeWidth(float strokeWidth)
	{
		this.strokeWidth = strokeWidth;
	}
	
	/** The selected. */
	boolean selected=false;
	
	/**
	 * Reset.
	 */
	public void reset() { 
		
	}	 
	
	/**
	 * Stroke paint.
	 *
	 * @return the paint
	 */
	protected Paint strokePaint() {
		// strokePaint and fillPaint return the same Paint. Each call overwrites the other's style
		// and color, so use the result before calling the other.
		paint.setColor(borderColor);
		paint.setStrokeWidth(strokeWidth);
		paint.setStyle(Style.STROKE); 
		return paint;
	} 

	/**
	 * Fill paint.
	 *
	 * @return the paint
	 */
	protected Paint fillPaint() {
		paint.setStyle(Style.FILL); 
		paint.setColor(color);

		// Transparent segments keep alpha 0. Opacity replaces the alpha when the color is opaque
		// or opacity is not 1, so opacity 0.5 gives alpha 127. Selected segments keep the color's
		// own alpha.
		if(color!=Color.TRANSPARENT)
		{
			if( paint.getAlpha() == 255 || this.opacity!=1f){
				if(selected)
				{
				}
				else
				paint.setAlpha((int) ((getOpacity()) *255));
			} 
		}	
		return paint;
	} 
	
	/**
	 * Checks if is inside.
	 *
	 * @param xBegin the x begin
	 * @param yBegin the y begin
	 * @param xEnd the x end
	 * @param yEnd the y end
	 * @param x the x
	 * @param y the y
	 * @return true, if is inside
	 */
	static boolean isInside(float xBegin, float yBegin, float xEnd, float yEnd, float x, float y) {
		// The bounds are strict, so a point exactly on an edge is outside.
		return xBegin < x && x < xEnd && yBegin < y && y < yEnd;
	}
	
	/**
	 * Checks if is near point.
	 *
	 * @param xBegin the x begin
	 * @param yBegin the y begin
	 * @param xEnd the x end
	 * @param yEnd the y end
	 * @param x the x
	 * @param y the y
	 * @param point the point
	 * @return true, if is near point
	 */
	boolean isNearPoint(float xBegin, float yBegin, float xEnd, float yEnd, float x, float y, float point){
		
		// The tolerance is at least 20. A point of 5 becomes 20, so the range 0..10 accepts x from
		// -20 to 30, both exclusive.
		if(point < 20)
			point = 20;
		
		return xBegin-point <  x && x < xEnd+point && yBegin-point < y && y < yEnd+point;
	}
}
