/*
 * Zoom-start event; cancelling it keeps the axis out of pinch scaling.
 */
package com.evdevex.charts;

public class ChartZoomStartEvent extends ChartZoomEvent {
    public boolean isCancelled() {
        return _isCancelled;
    }

    boolean _isCancelled;

}
