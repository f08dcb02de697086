/*
 * Eleven constants, from Ellipse first to Plus last, with no other members.
 */
package com.evdevex.charts.enums;

public enum DataMarkerType {
	Ellipse, Square, Cross, Diamond, Hexagon, HorizontalLine, VerticalLine, InvertedTriangle, Triangle, Pentagon, Plus
}
