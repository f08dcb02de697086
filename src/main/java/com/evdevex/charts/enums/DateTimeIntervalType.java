/*
 * The same eight constants as DateTimeDeltaType in the same order, but a distinct type.
 */
package com.evdevex.charts.enums;

public enum DateTimeIntervalType {
	Auto, Years, Months, Days, Hours, Minutes, Seconds, Milliseconds
}
