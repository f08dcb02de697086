/*
 * Five constants; Normal is the only one not also in DateTimeRangePadding.
 */
package com.evdevex.charts.enums;

public enum NumericalPadding {
	Auto, None, Normal, Round, Additional
}
