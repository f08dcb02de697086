package com.evdevex.charts;

import android.graphics.Canvas;

import java.text.DecimalFormat;

/**
 * Financial series with one segment per point, placed side by side with the other such series.
 * Data labels show the high value at the top of the wick and the low value at its bottom.
 */
public abstract class HiLoOpenCloseSeries extends FinancialSeriesBase {

    @Override
    boolean hasStackedLayout() {
        return true;
    }

    @Override
    protected void createSegments() {
        double[] xValues = getXValues();
        DoubleRange slot = getVisibleRange();
        for (int i = 0; i < pointCount; i++) {
            HiLoOpenCloseSegment segment = (HiLoOpenCloseSegment) createSegment();
            segment.series = this;
            segment.setValues(new double[]{xValues[i] + slot.start, xValues[i] + slot.end, dataManager.highValues[i],
                    dataManager.lowValues[i], dataManager.openValues[i], dataManager.closeValues[i]});
            segments.add(segment);
        }
    }

    /**
     * Draws the label of the high value at the top of the wick.
     */
    abstract void drawLabel(int index, Canvas canvas, String label, float xPos, float yPos, Size labelSize);

    /**
     * Draws the label of the low value at the bottom of the wick.
     */
    abstract void drawLabelInverted(int index, Canvas canvas, String label, float xPos, float yPos, Size labelSize);

    @Override
    void drawDataMarkers(Canvas canvas) {
        if (!dataMarker.showLabel)
            return;
        for (int i = 0; i < segments.size(); i++) {
            HiLoOpenCloseSegment segment = (HiLoOpenCloseSegment) segments.get(i);
            applyMarkerColor(resolveColor(i));
            String text = formatValue(segment.high);
            drawLabel(i, canvas, text, segment.pixelX, segment.pixelHigh, dataMarker.labelStyle.measure(text));
            text = formatValue(segment.low);
            drawLabelInverted(i, canvas, text, segment.pixelX, segment.pixelLow, dataMarker.labelStyle.measure(text));
        }
    }

    private String formatValue(double value) {
        return dataMarker.labelStyle.text != null ? new DecimalFormat(dataMarker.labelStyle.text).format(value) : String.valueOf(value);
    }
}
