package com.evdevex.charts.utils;

import android.graphics.RectF;

import com.evdevex.charts.Size;

public final class ChartLayoutUtils {

	private ChartLayoutUtils() {
	}

	/**
	 * The rect shrunk by the given insets on each side, never narrower or lower than 0.
	 */
	public static RectF subtractInsets(RectF rect, float left, float top, float right, float bottom) {
		float x = rect.left + left;
		float y = rect.top + top;
		return new RectF(x, y, Math.max(x, rect.right - right), Math.max(y, rect.bottom - bottom));
	}

	/**
	 * The size left for the chart area once the borders taken by the title and the legend are
	 * removed, never below 0.
	 */
	public static Size computeAreaSize(Size rootSize, int left, int right, int top, int bottom) {
		return new Size(Math.max(0, rootSize.getWidth() - left - right), Math.max(0, rootSize.getHeight() - top - bottom));
	}
}
