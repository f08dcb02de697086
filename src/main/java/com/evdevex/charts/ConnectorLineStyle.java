package com.evdevex.charts;

/**
 * Style of the line joining a data label to its point. A positive length changes how columns clamp
 * labels at plot edges.
 */
public class ConnectorLineStyle extends ChartLineStyle {

    /**
     * Gets/Sets corner angle, which allows to appear the connector line in bent.
     * <b>Default value: </b> 90.
     */
    float elbowAngle = 90;

    /**
     * Gets/Sets Length of the connecting line between data label and data point.
     * <b>Default value: </b> 0
     */
    float lineLength;

    public float getLineLength() {
        return lineLength;
    }
}
