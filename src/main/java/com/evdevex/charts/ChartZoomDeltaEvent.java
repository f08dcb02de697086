/*
 * Zoom event adding previous factor and position plus a cancel flag.
 */
package com.evdevex.charts;

public class ChartZoomDeltaEvent extends ChartZoomEvent {
    public boolean isCancelled() {
        return _isCancelled;
    }

    float previousZoomFactor;

    float previousPosition;

    boolean _isCancelled;
}
