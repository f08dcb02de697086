package com.evdevex.charts;

/**
 * The Class ChartScrollEvent.
 */
public class ChartScrollEvent {
	
	/** The offset. */
	float offset;
	
	/** The scrollable. */
	boolean scrollable;
	
	/** The axis. */
	ChartAxis axis ;
	
	/**
	 * Checks if is scrollable.
	 *
	 * @return true, if is scrollable
	 */
	public boolean isScrollable() {
		// This class never changes the flag, so it reports whatever the chart stored.
		return scrollable;
	}
}
