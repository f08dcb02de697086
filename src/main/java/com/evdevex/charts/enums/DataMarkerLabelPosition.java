/*
 * XyDataSeries draws Inner through drawLabelAbove, Outer through drawLabelBelow, and Auto through
 * positionLabel.
 */
package com.evdevex.charts.enums;

public enum DataMarkerLabelPosition {
	Auto, Inner, Outer
}
