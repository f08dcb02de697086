package com.evdevex.charts;

/**
 * Pairs a label's text with the index of the data point it belongs to.
 */
public class DataMarkerLabel {

    /**
     * Specify data point text index.
     */
    int pointIndex;
    /**
     * String content that holds data label text.
     */
    String text;

    /**
     * Initializes a new instance of DataMarkerLabel class.
     * @param pointIndex Point index of data marker label.
     * @param text Label text value.
     */
    public DataMarkerLabel(int pointIndex, String text) {
        this.pointIndex = pointIndex;
        this.text = text;
    }
}
