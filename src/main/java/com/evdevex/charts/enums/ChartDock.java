/*
 * Five constants, Left, Top, Right, Bottom and Floating, in that order.
 */
package com.evdevex.charts.enums;

public enum ChartDock {
	Left, Top, Right, Bottom, Floating
}
