package com.evdevex.charts;

import com.evdevex.charts.enums.ChartLabelAlignment;

/**
 * Represents the label style of StripLine.
 */
public class ChartStripLineLabelStyle extends ChartLabelStyle {

    ChartAxis axis;

    /**
     * Gets or sets the horizontal alignment of stripline label.
     */
    ChartLabelAlignment horizontalAlignment = ChartLabelAlignment.Center;

    /**
     * Gets or sets the vertical alignment of stripline label.
     */
    ChartLabelAlignment verticalAlignment =ChartLabelAlignment.Center;
    /**
     * Label rotation in degrees, applied in ChartStripLine.drawText. Zero means no rotation.
     */
    float rotation;
}
