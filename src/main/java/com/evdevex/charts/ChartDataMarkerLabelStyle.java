package com.evdevex.charts;

import com.evdevex.charts.enums.DataMarkerLabelPosition;

/**
 * Label style for data markers, with a default offset of 3 and Auto position.
 */
public class ChartDataMarkerLabelStyle extends ChartLabelStyle {

    float offset = 3;
    DataMarkerLabelPosition labelPosition = DataMarkerLabelPosition.Auto;
    float minWidth;
    float maxHeight;
    float maxWidth;
    /**
     * Label rotation in degrees about the label's anchor. Zero means no rotation.
     */
    float rotation;
    /**
     * Shift of range labels from their anchor, in pixels.
     */
    float offsetX;
    float offsetY;

    /** Return the position of labelStyle */
    public DataMarkerLabelPosition getLabelPosition() {
        return labelPosition;
    }

    public float getOffset() {
        return offset;
    }

    public float getOffsetX() {
        return offsetX;
    }

    public float getOffsetY() {
        return offsetY;
    }

    public float getRotation() {
        return rotation;
    }

    public float getMinWidth() {
        return minWidth;
    }

    public float getMaxHeight() {
        return maxHeight;
    }

    public float getMaxWidth() {
        return maxWidth;
    }

    /**
     * With a nonzero rotation the measured text is passed through getRotatedSize with rotation. A
     * zero rotation means plain measurement.
     */
    @Override
    Size measure(String text) {
        return this.rotation != 0 ? AxisLabelLayout.getRotatedSize(this.rotation, super.measure(text)) : super.measure(text);
    }

}
