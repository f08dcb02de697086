/*
 * Three constants, Near, Center and Far, with ordinals 0 to 2.
 */
package com.evdevex.charts.enums;

public enum ChartLabelAlignment {
	Near, Center, Far
}
