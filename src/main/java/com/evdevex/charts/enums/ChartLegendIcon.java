/*
 * Ten constants, from SeriesType first to None last, with no other members.
 */
package com.evdevex.charts.enums;

public enum ChartLegendIcon {
	SeriesType, Rectangle, Circle, StraightLine, Cross, Diamond, Pentagon, Triangle, InvertedTriangle, None
}
