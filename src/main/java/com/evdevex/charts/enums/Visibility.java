/*
 * Two constants, Visible and Gone, with no fields or methods.
 */
package com.evdevex.charts.enums;

public enum Visibility {
	Visible, Gone
}
