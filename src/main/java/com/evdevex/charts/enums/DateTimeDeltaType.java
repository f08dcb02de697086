/*
 * Eight constants: Auto first, then units from Years down to Milliseconds.
 */
package com.evdevex.charts.enums;

public enum DateTimeDeltaType {
	Auto, Years, Months, Days, Hours, Minutes, Seconds, Milliseconds
}
