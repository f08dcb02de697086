package com.evdevex.charts;

import android.graphics.RectF;

/**
 * The Class ChartSelectionZoomEvent.
 */
public class ChartSelectionZoomEvent {
	
	/** The zoom rect. */
	RectF zoomRect;
}
