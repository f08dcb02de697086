package com.evdevex.charts;

import com.evdevex.charts.enums.AxisElementPosition;

/**
 * Represents the style information for a {@link com.evdevex.charts.ChartAxis}
 * labels.
 */
public class ChartAxisLabelStyle extends ChartLabelStyle {

	/** The label position. */
	AxisElementPosition labelPosition;

	/**
	 * Instantiates a new chart axis label style.
	 */
	public ChartAxisLabelStyle() {
		super();
		// Axis labels default to the Outside position; other label settings come from
		// ChartLabelStyle.
		this.labelPosition = AxisElementPosition.Outside;
	}
}
