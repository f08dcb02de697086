/*
 * Four constants; inside this enum, Double and String name constants, not types.
 */
package com.evdevex.charts.enums;

public enum ChartValueType {
	None, Double, Date, String
}
