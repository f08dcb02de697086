/*
 * Three constants, None, Metro and Custom, with no fields or methods.
 */
package com.evdevex.charts.enums;

public enum ChartColorPalette {
	None, Metro, Custom
}
