/*
 * Draws candles as CandleSegment objects and places each data-marker label according to whether
 * the candle rises or falls. drawLabel and drawLabelInverted read the segment's open and close
 * values and pass the label to one of two placement helpers. The helpers mirror each other: Inner
 * and Outer move the label by half its height plus a margin in opposite directions. Auto clamps
 * the label inside the series clip rectangle, but only when neither axis is zoomed in. The margin
 * is the label style's offset only when no marker is drawn.
 */
package com.evdevex.charts;

import android.graphics.Canvas;
import android.graphics.Color;

import com.evdevex.charts.enums.DataMarkerLabelPosition;

public class CandleSeries extends HiLoOpenCloseSeries {

    public CandleSeries() {
        strokeColor = Color.GRAY;
    }

    @Override
    protected ChartSegment createSegment() {
        return new CandleSegment();
    }

    @Override
    void drawLabel(int index, Canvas canvas, String label, float xPos, float yPos, Size labelSize) {
        CandleSegment segment = (CandleSegment) segments.get(index);
        float margin = 0.0F;
        // The label offset is used only when the marker has no height; otherwise the label sits
        // with no extra gap.
        if (dataMarker.markerHeight == 0) {
            margin = dataMarker.labelStyle.getOffset();
        }  
        // A falling candle (for example open 12, close 10) takes the inverted placement, so Inner
        // and Outer move the label the other way.
        if (segment.close < segment.open)
            placeOpenCloseLabelInverted(index, canvas, label, xPos, yPos, labelSize, margin);
        else
            placeOpenCloseLabel(index, canvas, label, xPos, yPos, labelSize, margin);
    }

    private void placeOpenCloseLabel(int index, Canvas canvas, String label, float xPos, float yPos, Size labelSize, float margin) {
        if (dataMarker.labelStyle.labelPosition == DataMarkerLabelPosition.Inner) {
            // Inner moves the label downward on the canvas, for example yPos 100, height 20,
            // margin 4 gives 114.
            yPos = labelSize.height / 2f + yPos + margin;
        } else if (dataMarker.labelStyle.labelPosition == DataMarkerLabelPosition.Outer) {
            yPos = yPos - labelSize.height / 2f - margin;
        } else if (dataMarker.labelStyle.labelPosition == DataMarkerLabelPosition.Auto
                && !((getPrimaryAxis().getZoomFactor() < 1) || (getSecondaryAxis().getZoomFactor() < 1))) {
            // Auto clamping is skipped when either axis has a zoom factor below 1; otherwise the
            // label centre is kept half a label width from each side, so width 40 and xPos 10
            // gives 20.
            if (xPos <= labelSize.width / 2)
                xPos = labelSize.width / 2;
            else if (xPos >= chart.seriesClipRect.width() - labelSize.width / 2)
                xPos = chart.seriesClipRect.width() - labelSize.width / 2;

            // The top clamp keeps the label half its height plus the margin below the top edge of
            // the clip rectangle.
            if (yPos <= labelSize.height / 2 + margin)
                yPos = labelSize.height / 2 + margin;
            else if (yPos >= chart.seriesClipRect.height() - labelSize.height / 2)
                yPos = chart.seriesClipRect.height() - labelSize.height / 2 - margin;
        }

        drawDataMarkerLabel(index, canvas, label, xPos, yPos);
    }

    private void placeOpenCloseLabelInverted(int index, Canvas canvas, String label, float xPos, float yPos,
                                             Size labelSize, float margin) {
        if (dataMarker.labelStyle.labelPosition == DataMarkerLabelPosition.Inner) {
            // In the inverted case Inner moves the label upward, for example yPos 100, height 20,
            // margin 4 gives 86.
            yPos = yPos - labelSize.height / 2f - margin;
        } else if (dataMarker.labelStyle.labelPosition == DataMarkerLabelPosition.Outer) {
            yPos = labelSize.height / 2f + yPos + margin;
        } else if (dataMarker.labelStyle.labelPosition == DataMarkerLabelPosition.Auto
                && !((getPrimaryAxis().getZoomFactor() < 1) || (getSecondaryAxis().getZoomFactor() < 1))) {
            if (xPos <= labelSize.width / 2)
                xPos = labelSize.width / 2;
            else if (xPos >= chart.seriesClipRect.width() - labelSize.width / 2)
                xPos = chart.seriesClipRect.width() - labelSize.width / 2;

            if (yPos <= labelSize.height / 2 + margin)
                yPos = labelSize.height / 2 + margin;
            else if (yPos >= chart.seriesClipRect.height() - labelSize.height / 2 - margin)
                yPos = chart.seriesClipRect.height() - labelSize.height / 2 - margin;
        }

        drawDataMarkerLabel(index, canvas, label, xPos, yPos);
    }

    @Override
    void drawLabelInverted(int index, Canvas canvas, String label, float xPos, float yPos, Size labelSize) {
        CandleSegment segment = (CandleSegment) segments.get(index);
        float margin = 0.0F;
        // The margin rule is the same as in drawLabel.
        if (dataMarker.markerHeight == 0) {
            margin = dataMarker.labelStyle.getOffset();
        } if (segment.close > segment.open)
            placeOpenCloseLabelInverted(index, canvas, label, xPos, yPos, labelSize, margin);
        else
            placeOpenCloseLabel(index, canvas, label, xPos, yPos, labelSize, margin);
    }
}
