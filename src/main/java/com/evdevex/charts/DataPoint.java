package com.evdevex.charts;

/**
 * Interface handling DataPoint types
 * @hide
 */
public interface DataPoint<Tx extends Comparable, Ty extends Number>
{
	/**
	 * X must be comparable so points can be ordered; every y-style value is numeric.
	 */
	Tx getX();

	Ty getY();

	//OHLC
	Ty getLow();
	Ty getHigh();
	Ty getOpen();
	Ty getClose();
	Ty getVolume();
}
