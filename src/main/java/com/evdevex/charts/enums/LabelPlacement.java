/*
 * Two constants, OnTicks and BetweenTicks, with ordinals 0 and 1.
 */
package com.evdevex.charts.enums;

public enum LabelPlacement {
	OnTicks, BetweenTicks
}
