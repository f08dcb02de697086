/*
 * Two constants, Hide and MultipleRows, with no fields or methods.
 */
package com.evdevex.charts.enums;

public enum AxisLabelsIntersectAction {
	Hide, MultipleRows
}
