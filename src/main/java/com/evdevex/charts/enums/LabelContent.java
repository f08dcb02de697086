/*
 * Two constants, YValue and Percentage, with no fields or methods.
 */
package com.evdevex.charts.enums;

public enum LabelContent {
	YValue, Percentage
}
