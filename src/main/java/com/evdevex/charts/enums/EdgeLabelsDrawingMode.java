/*
 * A single constant, Center, so values() returns an array of length one.
 */
package com.evdevex.charts.enums;

public enum EdgeLabelsDrawingMode {
	Center
}
