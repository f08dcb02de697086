/*
 * Works out the vertical centre for a data-marker label and passes it to
 * series.drawDataMarkerLabel, with one method for labels outside the point and one for labels
 * inside. The sign of value and whether the position is Bottom decide which side of resultY the
 * label goes on. The label is moved by half its height plus yDataMarkerOffset.
 */
package com.evdevex.charts;

import android.graphics.Canvas;

import com.evdevex.charts.enums.DataMarkerPosition;

public class ChartDataMarkerHelper {
    /**
     * Example, not Bottom: value 5, resultY 100, labelHeight 20 and offset 4 give 100 − 10 − 4 =
     * 86, the side of smaller y; Bottom mirrors this. A zero value takes the negative branch.
     */
    static final void drawLabelOutside(ChartSeries series, int pointIndex, Canvas canvas, String label, float labelWidth, float resultY,
                                float labelHeight, double value, float yDataMarkerOffset, DataMarkerPosition position) {
        series.drawDataMarkerLabel(pointIndex, canvas, label, labelWidth,
                position == DataMarkerPosition.Bottom ? (value > 0 ? labelHeight / 2 + resultY + yDataMarkerOffset
                        : resultY - labelHeight / 2 - yDataMarkerOffset) :
                        value > 0 ? resultY - labelHeight / 2 - yDataMarkerOffset
                                : labelHeight / 2 + resultY + yDataMarkerOffset);
    }

    /**
     * The inside placement flips the outside one. Bottom with a positive value uses only half the
     * offset: 100 − 10 − 2 = 88 for the numbers above.
     */
    static final void drawLabelInside(ChartSeries series, int pointIndex, Canvas canvas, String label, float labelWidth, float resultY,
                               float labelHeight, double value, float yDataMarkerOffset, DataMarkerPosition position) {
        series.drawDataMarkerLabel(pointIndex, canvas, label, labelWidth,
                position == DataMarkerPosition.Bottom ? (value > 0 ? resultY - labelHeight / 2 - yDataMarkerOffset / 2
                        : labelHeight / 2 + resultY + yDataMarkerOffset) :
                        value > 0 ? labelHeight / 2 + resultY + yDataMarkerOffset
                                : resultY - labelHeight / 2 - yDataMarkerOffset);
    }
}
