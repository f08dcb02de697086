/*
 * Holds one chart point. The constructor sets only x and y; high, low, open, close and volume
 * start null and can be assigned only through package access, and the getters return them as
 * stored.
 */
package com.evdevex.charts;

public class ChartDataPoint<Tx extends Comparable, Ty extends Number> implements DataPoint<Tx,Ty> {

    Tx xValue;
    Ty yValue;
    Ty high;
    Ty open;
    Ty close;
    Ty volume;
    Ty low;

    public ChartDataPoint(Tx xValue, Ty yValue) {
        this.xValue = xValue;
        this.yValue = yValue;
    }

    @Override
    public Tx getX() {
        return this.xValue;
    }

    @Override
    public Ty getY() {
        return this.yValue;
    }

    @Override
    public Ty getLow() {
       return this.low;
    }

    @Override
    public Ty getHigh() {
        return this.high;
    }

    @Override
    public Ty getOpen() {
        return this.open;
    }

    @Override
    public Ty getClose() {
        return this.close;
    }

    @Override
    public Ty getVolume() {
        return this.volume;
    }
}
