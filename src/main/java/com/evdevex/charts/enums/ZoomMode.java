/*
 * Three constants, X, Y and XY, with ordinals 0, 1 and 2.
 */
package com.evdevex.charts.enums;

public enum ZoomMode {
	X, Y, XY
}
