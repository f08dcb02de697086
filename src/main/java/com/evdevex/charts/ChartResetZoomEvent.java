package com.evdevex.charts;

/**
 * The Class ChartResetZoomEvent.
 */
public class ChartResetZoomEvent {
	
	/** The axis. */
	ChartAxis axis;
	
	/** The zoom factor. */
	float zoomFactor;
	
	/** The zoom position. */
	float zoomPosition;
}
