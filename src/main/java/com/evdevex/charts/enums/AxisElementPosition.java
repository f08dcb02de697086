/*
 * Two constants, Inside and Outside, with ordinals 0 and 1.
 */
package com.evdevex.charts.enums;

public enum AxisElementPosition {
	Inside, Outside
}
