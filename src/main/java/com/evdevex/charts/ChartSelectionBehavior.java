package com.evdevex.charts;

/**
 * Use SelectionBehavior to customize the various features of SelectionBehavior
 * for Chart.
 * 
 */
public class ChartSelectionBehavior extends ChartBehavior {

	/** The selected index. */
	int selectedIndex = -1;

	/**
	 * Select point.
	 *
	 * @param series the series
	 * @param index the index
	 */
	void selectPoint(ChartSeries series, int index) {
		// Only a selectable series updates and notifies now. Otherwise the index is just
		// remembered in lastSelectedIndex.
		if (series.selected) {
			updateSelection(series, index);
			dispatchSelectionEvent(series, series.getSegments().get(series.clampIndex(index)));
		} else {
			series.lastSelectedIndex = index;
		}
	}

	/**
	 * On touch down.
	 *
	 * @param x the x
	 * @param y the y
	 */
	@Override
	protected void onTouchDown(float x, float y) {
		super.onTouchDown(x, y);
		startX = x;
		startY = y;
	}

	/** The pressed. */
	boolean pressed;

	/** The start x. */
	float startX;

	/** The start y. */
	float startY;
	
	/**
	 * On single tap.
	 *
	 * @param x the x
	 * @param y the y
	 */
	@Override
	protected void onSingleTap(float x, float y) {
		super.onSingleTap(x, y);
		// A tap selects only if it lands within 5 of the touch-down position on both axes, so
		// drags do not select.
		if (Math.abs(x - startX) <= 5 && Math.abs(y - startY) <= 5) {
			selectAt(x, y);
		}
	}

	/**
	 * Select at this position.
	 *
	 * @param x the x
	 * @param y the y
	 */
	void selectAt(float x, float y) {
		// Series are searched from last to first, and the search stops at the first hit even if
		// the change is cancelled.
		for (int i = chart.visibleSeries.size() - 1; i >= 0; i--) {
			ChartSeries series = chart.visibleSeries.get(i);
			if (series.selected) {
				selectedIndex = series.hitTest(x, y);
				if (selectedIndex >= 0) {
					// selectedIndex must be set before this call because the events read it. The
					// selection itself is applied inside, through onSelectionChanging.
					if (confirmSelectionChange(series, series.selectedSegment)) {
						dispatchSelectionEvent(series, series.selectedSegment);
					}
					break;
				}
			}
		}
	}

	/**
	 * Update selection.
	 *
	 * @param series the series
	 * @param index the index
	 */
	void updateSelection(ChartSeries series, int index) {

		// Selecting the last selected index again deselects it.
		if (index == series.lastSelectedIndex) {
			series.selectedIndex = -1;
			selectedIndex = -1;
			resetSegment(series, index);
			if (series instanceof AccumulationSeries) {
				chart.removeLegendItem(series);
			}
			series.invalidateRenderers();
		} else {
			// The previous and current selections are restored to their default colors before the
			// new index is recorded.
			if (series.lastSelectedIndex != -1)
				resetSegment(series, series.lastSelectedIndex);

			if (series.selectedIndex != index) {
				if (series.selectedIndex != -1)
					resetSegment(series, series.selectedIndex);

				series.selectedIndex = index;
			}

			selectedIndex = index;
			if (series.isSelectionEnabled()) {
				applySelectedStyle(series, index);
			}

			// Accumulation series need a chart refresh, while other series only redraw their
			// renderers.
			if (series instanceof AccumulationSeries)
				chart.removeLegendItem(series);

			series.invalidateRenderers();
		}
	}

	/**
	 * Reset segment.
	 *
	 * @param series the series
	 * @param index the index
	 */
	void resetSegment(ChartSeries series, int index) {
		// For HiLoOpenClose segments other than candles, the border color also goes back to the
		// resolved color. Candle borders go back to the series strokeColor.
		if(series.isSelectionEnabled()){
			ChartSegment segment = series.getSegments().get(index);
			segment.selected = false;
			segment.setColor(series.resolveColor(index));  
			if (segment instanceof HiLoOpenCloseSegment && !(segment instanceof CandleSegment))   
				segment.setBorderColor(series.resolveColor(index));  

			else if (segment instanceof CandleSegment)
			{		
				segment.setBorderColor(series.strokeColor); 		
			}
		}
	}  

	/**
	 * Confirm selection change.
 *
 * @param series the series
 * @param selectedSegment the selected segment
 * @return true, if successful
 */
	boolean confirmSelectionChange(ChartSeries series, ChartSegment selectedSegment) {
		ChartSelectionChangingEvent selectionChangingEvent = new ChartSelectionChangingEvent();
		selectionChangingEvent.setSelectedIndex(selectedIndex);
		selectionChangingEvent.setPreviousIndex(series.lastSelectedIndex);
		selectionChangingEvent.setSeries(series);
		selectionChangingEvent.setSegment(selectedSegment);

		// Chart listeners are notified before the overridable hook. The hook performs the update
		// unless the event is cancelled, so an override that skips super also skips the selection.
		chart.dispatchSelectionChanging(selectionChangingEvent);

		onSelectionChanging(selectionChangingEvent);

		return !selectionChangingEvent.isCancelled();
	}
	
	/**
	 * On selection changing.
	 *
	 * @param selectionChangingEvent the selection changing event
	 */
	protected void onSelectionChanging(ChartSelectionChangingEvent selectionChangingEvent) {
		
		if(!selectionChangingEvent.isCancelled())
		{
			ChartSeries series = selectionChangingEvent.getSeries();
			updateSelection(series, selectedIndex);
		}
	}
	
	/**
	 * Dispatch selection event.
	 *
	 * @param series the series
	 * @param selectedSegment the selected segment
	 */
	void dispatchSelectionEvent(ChartSeries series, ChartSegment selectedSegment) {
		ChartSelectionEvent selectionEvent = new ChartSelectionEvent();
		selectionEvent.setSelectedIndex(selectedIndex);
		selectionEvent.setPreviousIndex(series.lastSelectedIndex);
		// A deselect, where selectedIndex is -1, reports a null series.
		if (selectedIndex != -1)
			selectionEvent.setSeries(series);
		else
			selectionEvent.setSeries((ChartSeries) null); 

		selectionEvent.setSegment(selectedSegment);

		chart.dispatchSelection(selectionEvent);

		onSelectionChanged(selectionEvent);

		// The new index is recorded only after the listeners run, so each event's previous index
		// is the one selected before it.
		series.lastSelectedIndex = series.selectedIndex;
	}

	/**
	 * On selection changed.
	 *
	 * @param selectionEvent the selection event
	 */
	protected void onSelectionChanged(ChartSelectionEvent selectionEvent) {
	}


	/**
	 * Apply selected style.
	 *
	 * @param series the series
	 * @param index the index
	 */
	void applySelectedStyle(ChartSeries series, int index) {
		// Integer.MAX_VALUE in series.color means no selection color, and the segment keeps its
		// own color.
		if(series.color != Integer.MAX_VALUE){
			series.getSegments().get(index).selected = true;
			series.getSegments().get(index).setColor(series.getColor());

			if (series instanceof HiLoOpenCloseSeries && !(series instanceof CandleSeries))  
			{ 
				series.getSegments().get(index).setBorderColor(series.getColor());
			}		
		}
	}

}
