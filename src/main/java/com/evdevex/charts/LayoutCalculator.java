package com.evdevex.charts;

import android.graphics.Canvas;

/**
 * One part of an axis (its labels or its line and ticks) that measures its thickness and draws
 * itself at the extent (x) and offset (y) its axis renderer gives it.
 */
interface LayoutCalculator {

	void draw(Canvas canvas, Size viewSize);

	float getExtent();

	void setExtent(float extent);

	float getOffset();

	void setOffset(float offset);

	Size getSize();

	Size measure(Size viewSize);
}
