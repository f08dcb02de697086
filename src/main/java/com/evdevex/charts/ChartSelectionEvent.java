package com.evdevex.charts;

/**
 * The Class ChartSelectionEvent.
 */
public class ChartSelectionEvent {
	
	/**
	 * Sets the previous index.
	 *
	 * @param previousIndex the new previous index
	 */
	void setPreviousIndex(int previousIndex) {
		// All setters here are package-private, so users can only read these events.
		if (this.previousIndex != previousIndex) {
			this.previousIndex = previousIndex;
		}
	}
	
	/**
	 * Gets the selected index.
	 *
	 * @return the selected index
	 */
	public int getSelectedIndex() {
		// The value is -1 when nothing is selected, which is also the default.
		return selectedIndex;
	}
	
	/**
	 * Sets the selected index.
	 *
	 * @param selectedIndex the new selected index
	 */
	void setSelectedIndex(int selectedIndex) {
		if (this.selectedIndex != selectedIndex) {
			this.selectedIndex = selectedIndex;
		}
	}
	
	/**
	 * Gets the series.
	 *
	 * @return the series
	 */
	public ChartSeries getSeries() {
		// On a deselect this is null.
		return series;
	}
	
	/**
	 * Sets the series.
	 *
	 * @param series the new series
	 */
	void setSeries(ChartSeries series) {
		if (this.series != series) {
			this.series = series;
		}
	}

	/** The previous index. */
	int previousIndex = -1;
	
	/** The selected index. */
	int selectedIndex = -1;
	
	/** The series. */
	ChartSeries series;
	
	/** The segment. */
	ChartSegment segment;

	/**
	 * Sets the segment.
	 *
	 * @param segment the new segment
	 */
	void setSegment(ChartSegment segment) {
		if (this.segment != segment) {
			this.segment = segment;
		}
	}
}
