package com.evdevex.charts;

/**
 * One financial point: a wick from high to low and a body from open to close, within the series'
 * slot around its x value.
 */
public abstract class HiLoOpenCloseSegment extends ChartSegment {

    CartesianSeries series;

    double xStart, xEnd, high, low, open, close;

    float pixelLeft, pixelRight, pixelX, pixelTop, pixelBottom, pixelHigh, pixelLow;

    /**
     * Values are read in the order xStart, xEnd, high, low, open, close. Building a segment widens
     * the series data range.
     */
    public void setValues(double[] values) {
        xStart = values[0];
        xEnd = values[1];
        high = values[2];
        low = values[3];
        open = values[4];
        close = values[5];

        series.minPrimary = Math.min(series.minPrimary, xStart);
        series.maxPrimary = Math.max(series.maxPrimary, xEnd);
        series.minSecondary = Math.min(series.minSecondary, Math.min(low, high));
        series.maxSecondary = Math.max(series.maxSecondary, Math.max(low, high));
    }

    @Override
    public void reset() {
        ChartAxis xAxis = series.getActualPrimaryAxis();
        ChartAxis yAxis = series.getActualSecondaryAxis();
        pixelLeft = xAxis.getPixelPosition(xStart);
        pixelRight = xAxis.getPixelPosition(xEnd);
        pixelX = xAxis.getPixelPosition(xStart + (xEnd - xStart) / 2);
        pixelHigh = yAxis.getPixelPosition(high);
        pixelLow = yAxis.getPixelPosition(low);
        pixelTop = yAxis.getPixelPosition(Math.max(open, close));
        pixelBottom = yAxis.getPixelPosition(Math.min(open, close));
    }
}
