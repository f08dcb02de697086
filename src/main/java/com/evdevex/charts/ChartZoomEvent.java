/*
 * Carries one axis with its zoom factor and range offset.
 */
package com.evdevex.charts;

public class ChartZoomEvent {
    ChartAxis axis;

    float zoomFactor;

    float position;
}
