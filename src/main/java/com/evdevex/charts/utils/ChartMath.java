package com.evdevex.charts.utils;

public final class ChartMath {

	private ChartMath() {
	}

	/**
	 * Limits value to the range min..max.
	 */
	public static double clamp(double value, double min, double max) {
		return Math.max(min, Math.min(max, value));
	}
}
