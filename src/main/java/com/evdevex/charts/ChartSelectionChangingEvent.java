package com.evdevex.charts;

/**
 * The Class ChartSelectionChangingEvent.
 */
public class ChartSelectionChangingEvent extends ChartSelectionEvent {
	
	/** The cancelled. */
	boolean cancelled;

	/**
	 * Checks if is cancelled.
	 *
	 * @return true, if is cancelled
	 */
	public boolean isCancelled() {
		// The field is package-private with no setter here, so only code in this package can
		// cancel.
		return cancelled;
	}
}
