package com.evdevex.charts;

/**
 * The series of a chart; the chart listens to it to attach and detach series.
 */
public class ChartSeriesCollection extends ObservableArrayList<ChartSeries> {
}
