/*
 * Three constants; XyDataSeries compares the primary axis with Horizontal to pick its horizontal
 * and vertical axes.
 */
package com.evdevex.charts.enums;

public enum Orientation {
	Auto, Horizontal, Vertical
}
