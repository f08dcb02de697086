/*
 * Four constants, Auto, None, Round and Additional, with ordinals 0 to 3.
 */
package com.evdevex.charts.enums;

public enum DateTimeRangePadding {
	Auto, None, Round, Additional
}
