package com.evdevex.charts;

/**
 * Base of the series whose points carry high, low, open and close values instead of one y value.
 */
public abstract class FinancialSeriesBase extends CartesianSeries {
}
