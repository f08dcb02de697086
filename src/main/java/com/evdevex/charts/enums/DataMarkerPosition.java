/*
 * Three constants, Top, Center and Bottom, with ordinals 0, 1 and 2.
 */
package com.evdevex.charts.enums;

public enum DataMarkerPosition {
	Top, Center, Bottom
}
