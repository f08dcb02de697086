/*
 * A single constant, Outside, a different type from AxisElementPosition.Outside despite the shared
 * name.
 */
package com.evdevex.charts.enums;

public enum LegendPosition {
	Outside
}
