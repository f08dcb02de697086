/*
 * Keeps a chart series' per-point values in parallel primitive arrays that share one fill counter.
 * The x values are stored as doubles for numeric and date points, or as strings for category
 * points. setData swaps the data source, attaches one change listener picked by series kind, and
 * reloads everything through loadData. loadData detects the value type from the first point and
 * hands off to a loader chosen by value type and series kind. Loaders and listener callbacks grow
 * the arrays on demand, write at the next free slot, advance both the counter and
 * series.pointCount, then invalidate the series. Sums are cached lazily and adjusted in place once
 * computed.
 */
package com.evdevex.charts;

import com.evdevex.charts.enums.ChartValueType;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.Iterator;

public class ChartDataManager {

	/**
	 * Parallel per-point arrays: slot i of each array in use belongs to the same point. Only slots
	 * below count hold data, and clear and removals zero the slots they vacate.
	 */
	double[] yValues;
	/**
	 * Holds numeric x values, with dates stored as Date.getTime milliseconds. It is null for
	 * String value types, and the listeners test that null to choose between this array and the
	 * category list.
	 */
	double[] xValues;

	double[] highValues;
	double[] lowValues;
	double[] openValues;
	double[] closeValues;

	/**
	 * Bubble sizes, filled from each point's volume.
	 */
	double[] bubbleSizes;
	/**
	 * Category x labels in point order, used in place of xValues when the value type is String.
	 */
	ArrayList<String> stringValues;

	ChartSeries series;

	/**
	 * Number of filled slots, shared by every array. Loaders and listeners write at this index and
	 * compare it with the array length to decide growth.
	 */
	int count;
	/**
	 * Raw iterable whose elements are cast to DataPoint wherever it is read.
	 */
	private Iterable dataSource;
	/**
	 * Cached sums, where null means not computed yet. clear sets all five back to null.
	 */
	Double yTotal, highTotal, lowTotal, openTotal, closeTotal;

	/**
	 * On the first call, sums the first series.pointCount y values, skipping NaN, and caches the
	 * result; for y = {2, NaN, 5} it returns 7. Later listener calls adjust the cached value
	 * through addToYTotal instead of summing again.
	 */
	Double getYTotal() {
		if (yTotal == null) {
			double sum = 0.0;
			for (int i = 0; i < series.pointCount; i++) {
				if (!Double.isNaN(yValues[i])) {
					sum += yValues[i];
				}
			}
			yTotal = sum;
		}
		return yTotal;
	}

	/**
	 * Sums the high values lazily like getYTotal but without a NaN test, so a single NaN high
	 * makes the cached total NaN.
	 */
	Double getHighTotal() {
		if (highTotal == null) {
			double sum = 0.0;
			for (int i = 0; i < series.pointCount; i++) sum += highValues[i];
			highTotal = sum;
		}
		return highTotal;
	}

	/**
	 * Same lazy sum over the low values.
	 */
	Double getLowTotal() {
		if (lowTotal == null) {
			double sum = 0.0;
			for (int i = 0; i < series.pointCount; i++) sum += lowValues[i];
			lowTotal = sum;
		}
		return lowTotal;
	}

	/**
	 * Same lazy sum over the close values.
	 */
	Double getCloseTotal() {
		if (closeTotal == null) {
			double sum = 0.0;
			for (int i = 0; i < series.pointCount; i++) sum += closeValues[i];
			closeTotal = sum;
		}
		return closeTotal;
	}

	/**
	 * These kind checks are always tested in financial, bubble, range order. That order decides
	 * which arrays, loader and listener a series gets.
	 */
	private boolean isFinancialSeries() {
		return series instanceof FinancialSeriesBase;
	}

	private boolean isBubbleSeries() {
		return series instanceof BubbleSeries;
	}

	private boolean isRangeSeries() {
		return series instanceof RangeSeriesBase;
	}

	/**
	 * No arrays are allocated here; loadData allocates the ones the series kind needs on the first
	 * load.
	 */
	public ChartDataManager(ChartSeries series) {
		super();
		this.series = series;
	}

	/**
	 * Acts only when the type actually changes. Double and Date share the numeric xValues array,
	 * while String uses the category list. The other kind's storage is dropped, so afterwards
	 * exactly one of the two is non-null. A fresh xValues starts with 12 slots.
	 */
	private void setValueType(ChartValueType valueType) {
		if (series.valueType != valueType) {
			if (valueType == ChartValueType.Double || valueType == ChartValueType.Date) {
				stringValues = null;
				xValues = new double[12];
			} else {
				xValues = null;
				stringValues = new ArrayList<>();
			}
			series.valueType = valueType;
		}
	}

	/**
	 * Registers one listener chosen by series kind; financial, bubble and range are checked in
	 * that order and the first match wins. Only an ObservableArrayList source reports later
	 * changes, and a source replaced by another one stops reporting here. The full load then
	 * starts from an empty state.
	 */
	public void setData(Iterable dataSource) {
		// All four listeners are detached from an observable old source. Whichever one setData
		// registered earlier therefore stops receiving events, regardless of the series kind at
		// that time.
		if (this.dataSource instanceof ObservableArrayList) {
			ObservableArrayList oldSource = (ObservableArrayList) this.dataSource;
			oldSource.removeListener(financialListener);
			oldSource.removeListener(bubbleListener);
			oldSource.removeListener(rangeListener);
			oldSource.removeListener(defaultListener);
		}
		this.dataSource = dataSource;
		if (dataSource instanceof ObservableArrayList) {
			if (isFinancialSeries()) ((ObservableArrayList) dataSource).addListener(financialListener);
			else if (isBubbleSeries()) ((ObservableArrayList) dataSource).addListener(bubbleListener);
			else if (isRangeSeries()) ((ObservableArrayList) dataSource).addListener(rangeListener);
			else ((ObservableArrayList) dataSource).addListener(defaultListener);
		}
		// loadData ends by invalidating the series too, so this path invalidates it twice.
		loadData(true);
		updateSeries();
	}

	/**
	 * First allocates, with 12 slots, any array the series kind needs that is still null. It
	 * clears when clearData is true, then loads the whole source. Each loader's return value is
	 * added to series.pointCount, so after a clearing load that count equals the number of source
	 * points.
	 */
	private void loadData(boolean clearData) {
		if (isFinancialSeries()) {
			if (highValues == null) highValues = new double[12];
			if (lowValues == null) lowValues = new double[12];
			if (openValues == null) openValues = new double[12];
			if (closeValues == null) closeValues = new double[12];
		} else if (isBubbleSeries()) {
			if (yValues == null) yValues = new double[12];
			if (bubbleSizes == null) bubbleSizes = new double[12];
		} else if (isRangeSeries()) {
			if (highValues == null) highValues = new double[12];
			if (lowValues == null) lowValues = new double[12];
		} else {
			if (yValues == null) yValues = new double[12];
		}

		// clear resets count to 0, so the loaders overwrite from slot 0 instead of appending after
		// old data.
		if (clearData) clear();

		if (dataSource != null) {
			final Iterator iterator = dataSource.iterator();

			if (iterator.hasNext()) {
				// The iterator only peeks at the first point to detect the type. Each loader
				// iterates dataSource again from its start, so that first point is still loaded.
				// An empty source loads nothing and leaves the type as it was.
				if (series.valueType == ChartValueType.None)
					setValueType(detectValueType(((DataPoint) iterator.next()).getX()));

				// Double and Date types both take the numeric loaders, which convert x to a
				// double.
				if (series.valueType != ChartValueType.String) {
					if (isFinancialSeries()) series.pointCount += loadFinancialPoints();
					else if (isBubbleSeries()) series.pointCount += loadBubblePoints();
					else if (isRangeSeries()) series.pointCount += loadRangePoints();
					else series.pointCount += loadNumericPoints();
				} else {
					if (isFinancialSeries()) series.pointCount += loadCategoryFinancialPoints();
					else if (isBubbleSeries()) series.pointCount += loadCategoryBubblePoints();
					else if (isRangeSeries()) series.pointCount += loadCategoryRangePoints();
					else series.pointCount += loadCategoryPoints();
				}
			}
		}
		updateSeries();
	}

	/**
	 * Appends every source point as x, y and volume at this.count and returns how many were added.
	 * All three arrays grow together when xValues is full, keeping them equal in length since each
	 * starts with 12 slots. Growth adds 12 slots below 6 entries and half the current size
	 * otherwise, so a full 12-slot array becomes 18, then 27.
	 */
	private int loadBubblePoints() {
		if (yValues == null) yValues = new double[12];
		if (bubbleSizes == null) bubbleSizes = new double[12];

		int count = 0;

		for (Object obj : dataSource) {
			DataPoint point = (DataPoint) obj;
			// The next free slot index, not an array length. The local count only counts points
			// from this call.
			int length = this.count;

			if (length == xValues.length) {
				double[] temp = new double[length + (length < 6 ? 12 : length >> 1)];
				System.arraycopy(xValues, 0, temp, 0, length);
				xValues = temp;

				temp = new double[length + (length < 6 ? 12 : length >> 1)];
				System.arraycopy(yValues, 0, temp, 0, length);
				yValues = temp;

				temp = new double[length + (length < 6 ? 12 : length >> 1)];
				System.arraycopy(bubbleSizes, 0, temp, 0, length);
				bubbleSizes = temp;
			}

			double x = 0, y, bubbleSize;
			Comparable xValue = point.getX();

			// Numbers give their double value and dates their millisecond time; any other x leaves
			// 0.
			if (xValue instanceof Number) x = ((Number) xValue).doubleValue();
			else if (xValue instanceof Date) x = ((Date) xValue).getTime();

			y = point.getY().doubleValue();
			bubbleSize = point.getVolume().doubleValue();

			xValues[length] = x;
			yValues[length] = y;
			bubbleSizes[length] = bubbleSize;

			this.count = length + 1;
			count++;
		}
		return count;
	}

	/**
	 * Category variant: each x is appended to stringValues as a String. With no xValues array, y
	 * and bubble sizes are checked for growth separately.
	 */
	private int loadCategoryBubblePoints() {
		if (yValues == null) yValues = new double[12];
		if (bubbleSizes == null) bubbleSizes = new double[12];
		int count = 0;
		for (Object obj : dataSource) {
			DataPoint point = (DataPoint) obj;
			int length = this.count;

			if (length == yValues.length) {
				double[] temp = new double[length + (length < 6 ? 12 : length >> 1)];
				System.arraycopy(yValues, 0, temp, 0, length);
				yValues = temp;
			}

			if (length == bubbleSizes.length) {
				double[] temp = new double[length + (length < 6 ? 12 : length >> 1)];
				System.arraycopy(bubbleSizes, 0, temp, 0, length);
				bubbleSizes = temp;
			}

			stringValues.add((String) point.getX());

			double yValue = point.getY().doubleValue();
			double bubbleSize = point.getVolume().doubleValue();

			yValues[length] = yValue;
			bubbleSizes[length] = bubbleSize;

			this.count = length + 1;
			count++;
		}
		return count;
	}

	/**
	 * Same pattern for range series: x, high and low are written at this.count, and all three grow
	 * when xValues is full.
	 */
	private int loadRangePoints() {
		if (highValues == null) highValues = new double[12];
		if (lowValues == null) lowValues = new double[12];
		int count = 0;
		for (Object obj : dataSource) {
			DataPoint point = (DataPoint) obj;
			int length = this.count;

			if (length == xValues.length) {
				double[] temp = new double[length + (length < 6 ? 12 : length >> 1)];
				System.arraycopy(xValues, 0, temp, 0, length);
				xValues = temp;

				temp = new double[length + (length < 6 ? 12 : length >> 1)];
				System.arraycopy(highValues, 0, temp, 0, length);
				highValues = temp;

				temp = new double[length + (length < 6 ? 12 : length >> 1)];
				System.arraycopy(lowValues, 0, temp, 0, length);
				lowValues = temp;
			}

			double x = 0, high, low;
			Comparable xValue = point.getX();

			if (xValue instanceof Number) x = ((Number) xValue).doubleValue();
			else if (xValue instanceof Date) x = ((Date) xValue).getTime();

			high = point.getHigh().doubleValue();
			low = point.getLow().doubleValue();

			xValues[length] = x;
			highValues[length] = high;
			lowValues[length] = low;

			this.count = length + 1;
			count++;
		}
		return count;
	}

	/**
	 * Category range variant: labels go to stringValues, and high and low grow independently.
	 */
	private int loadCategoryRangePoints() {
		if (highValues == null) highValues = new double[12];
		if (lowValues == null) lowValues = new double[12];
		int count = 0;
		for (Object obj : dataSource) {
			DataPoint point = (DataPoint) obj;
			int length = this.count;

			if (length == highValues.length) {
				double[] temp = new double[length + (length < 6 ? 12 : length >> 1)];
				System.arraycopy(highValues, 0, temp, 0, length);
				highValues = temp;
			}

			if (length == lowValues.length) {
				double[] temp = new double[length + (length < 6 ? 12 : length >> 1)];
				System.arraycopy(lowValues, 0, temp, 0, length);
				lowValues = temp;
			}

			stringValues.add((String) point.getX());

			double highValue = point.getHigh().doubleValue();
			double lowValue = point.getLow().doubleValue();

			highValues[length] = highValue;
			lowValues[length] = lowValue;

			this.count = length + 1;
			count++;
		}
		return count;
	}

	/**
	 * Default numeric loader writing x and y at this.count. yValues grows only when xValues does,
	 * so the two must keep the same length.
	 */
	private int loadNumericPoints() {
		if (yValues == null) yValues = new double[12];
		int count = 0;
		for (Object obj : dataSource) {
			DataPoint point = (DataPoint) obj;
			int length = this.count;

			if (length == xValues.length) {
				double[] temp = new double[length + (length < 6 ? 12 : length >> 1)];
				System.arraycopy(xValues, 0, temp, 0, length);
				xValues = temp;

				temp = new double[length + (length < 6 ? 12 : length >> 1)];
				System.arraycopy(yValues, 0, temp, 0, length);
				yValues = temp;
			}

			double x = 0, y;
			Comparable xValue = point.getX();

			if (xValue instanceof Number) x = ((Number) xValue).doubleValue();
			else if (xValue instanceof Date) x = ((Date) xValue).getTime();
			y = point.getY().doubleValue();

			xValues[length] = x;
			yValues[length] = y;

			this.count = length + 1;
			count++;
		}
		return count;
	}

	/**
	 * Default category loader: only yValues is an array here, and labels go to stringValues.
	 */
	private int loadCategoryPoints() {
		if (yValues == null) yValues = new double[12];
		int count = 0;
		for (Object obj : dataSource) {
			DataPoint point = (DataPoint) obj;
			int length = this.count;
			if (length == yValues.length) {
				double[] temp = new double[length + (length < 6 ? 12 : length >> 1)];
				System.arraycopy(yValues, 0, temp, 0, length);
				yValues = temp;
			}

			stringValues.add((String) point.getX());

			double value = point.getY().doubleValue();
			yValues[length] = value;

			this.count = length + 1;
			count++;
		}
		return count;
	}

	/**
	 * Growth is keyed on highValues, and growFinancialArrays grows all four price arrays at once.
	 * There is no null check here, so this relies on loadData having allocated them first.
	 */
	private int loadCategoryFinancialPoints() {
		int count = 0;

		for (Object obj : dataSource) {
			DataPoint point = (DataPoint) obj;
			int length = this.count;

			if (length == highValues.length) {
				growFinancialArrays(length);
			}
			stringValues.add((String) point.getX());

			setFinancialValues(point, length);

			this.count = length + 1;
			count++;
		}
		return count;
	}

	/**
	 * When xValues is full, it and the four price arrays grow in one step, all to the same new
	 * size from the same length.
	 */
	private int loadFinancialPoints() {
		int count = 0;

		for (Object obj : dataSource) {
			DataPoint point = (DataPoint) obj;
			int length = this.count;

			if (length == xValues.length) {
				double[] temp = new double[length + (length < 6 ? 12 : length >> 1)];
				System.arraycopy(xValues, 0, temp, 0, length);
				xValues = temp;

				growFinancialArrays(length);
			}
			double x = 0;
			Comparable xValue = point.getX();
			if (xValue instanceof Number) x = ((Number) xValue).doubleValue();
			else if (xValue instanceof Date) x = ((Date) xValue).getTime();
			xValues[length] = x;

			setFinancialValues(point, length);

			this.count = length + 1;
			count++;
		}
		return count;
	}

	// Grows the high, low, open and close arrays, keeping the first length values.
	private void growFinancialArrays(int length) {
		// From a full 12-slot array this allocates 12 + 6 = 18 slots; below 6 entries it adds 12
		// instead.
		double[] temp = new double[length + (length < 6 ? 12 : length >> 1)];
		System.arraycopy(highValues, 0, temp, 0, length);
		highValues = temp;

		temp = new double[length + (length < 6 ? 12 : length >> 1)];
		System.arraycopy(lowValues, 0, temp, 0, length);
		lowValues = temp;

		temp = new double[length + (length < 6 ? 12 : length >> 1)];
		System.arraycopy(openValues, 0, temp, 0, length);
		openValues = temp;

		temp = new double[length + (length < 6 ? 12 : length >> 1)];
		System.arraycopy(closeValues, 0, temp, 0, length);
		closeValues = temp;
	}

	/**
	 * Reads all four prices, feeds them to the cached totals, and stores them at the given slot.
	 * During a full load the totals are null after clear, so only listener calls actually change
	 * them.
	 */
	private void setFinancialValues(DataPoint point, int length) {
		double high, low, open, close;
		high = point.getHigh().doubleValue();
		low = point.getLow().doubleValue();
		open = point.getOpen().doubleValue();
		close = point.getClose().doubleValue();

		addToFinancialTotals(high, low, open, close);

		highValues[length] = high;
		lowValues[length] = low;
		openValues[length] = open;
		closeValues[length] = close;
	}

	/**
	 * Zeroes only the used prefix of each array and keeps the capacity for reuse. The point count
	 * and all cached totals are reset even when count is already 0.
	 */
	void clear() {
		if (this.count != 0) {
			if (xValues != null) Arrays.fill(xValues, 0, this.count, 0d);
			if (yValues != null) Arrays.fill(yValues, 0, this.count, 0d);
			if (highValues != null) Arrays.fill(highValues, 0, this.count, 0d);
			if (lowValues != null) Arrays.fill(lowValues, 0, this.count, 0d);
			if (openValues != null) Arrays.fill(openValues, 0, this.count, 0d);
			if (closeValues != null) Arrays.fill(closeValues, 0, this.count, 0d);
			if (bubbleSizes != null) Arrays.fill(bubbleSizes, 0, this.count, 0d);

			if (stringValues != null) stringValues.clear();

			this.count = 0;
		}
		series.pointCount = 0;
		yTotal = highTotal = lowTotal = openTotal = closeTotal = null;
	}

	/**
	 * Strings map to String and Dates to Date; every other x, including numbers and null, maps to
	 * Double.
	 */
	private ChartValueType detectValueType(Object obj) {
		return obj instanceof String ? ChartValueType.String : (obj instanceof Date ? ChartValueType.Date : ChartValueType.Double);
	}

	private final void updateSeries() {
		series.invalidateSeries();
	}

	/**
	 * Grows the arrays before the default listener writes at index count. xValues is tested for
	 * null because String series have none. yValues is not tested, since listeners are only
	 * registered by setData after loadData has allocated it.
	 */
	private final void ensureCapacity() {
		if (xValues != null && this.count == xValues.length) {
			double[] temp = new double[this.count + (this.count < 6 ? 12 : this.count >> 1)];
			System.arraycopy(xValues, 0, temp, 0, this.count);
			xValues = temp;
		}
		if (this.count == yValues.length) {
			double[] temp = new double[this.count + (this.count < 6 ? 12 : this.count >> 1)];
			System.arraycopy(yValues, 0, temp, 0, this.count);
			yValues = temp;
		}
	}

	/**
	 * Bubble version: also grows bubbleSizes, with each array checked separately against count.
	 */
	private final void ensureBubbleCapacity() {
		if (xValues != null && this.count == xValues.length) {
			double[] temp = new double[this.count + (this.count < 6 ? 12 : this.count >> 1)];
			System.arraycopy(xValues, 0, temp, 0, this.count);
			xValues = temp;
		}
		if (this.count == yValues.length) {
			double[] temp = new double[this.count + (this.count < 6 ? 12 : this.count >> 1)];
			System.arraycopy(yValues, 0, temp, 0, this.count);
			yValues = temp;
		}
		if (this.count == bubbleSizes.length) {
			double[] temp = new double[this.count + (this.count < 6 ? 12 : this.count >> 1)];
			System.arraycopy(bubbleSizes, 0, temp, 0, this.count);
			bubbleSizes = temp;
		}
	}

	/**
	 * Range version, growing x, high and low independently.
	 */
	private final void ensureRangeCapacity() {
		if (xValues != null && this.count == xValues.length) {
			double[] temp = new double[this.count + (this.count < 6 ? 12 : this.count >> 1)];
			System.arraycopy(xValues, 0, temp, 0, this.count);
			xValues = temp;
		}
		if (this.count == highValues.length) {
			double[] temp = new double[this.count + (this.count < 6 ? 12 : this.count >> 1)];
			System.arraycopy(highValues, 0, temp, 0, this.count);
			highValues = temp;
		}
		if (this.count == lowValues.length) {
			double[] temp = new double[this.count + (this.count < 6 ? 12 : this.count >> 1)];
			System.arraycopy(lowValues, 0, temp, 0, this.count);
			lowValues = temp;
		}
	}

	/**
	 * When xValues grows, the method calls itself, and on that inner call only the price check can
	 * still fire. Trace with count 12 and every array at 12 slots: the outer call grows xValues to
	 * 18, and the inner call grows the four price arrays to 18. Back in the outer call, the price
	 * check sees 18, not 12, and is skipped.
	 */
	private final void ensureFinancialCapacity() {
		if (xValues != null && this.count == xValues.length) {
			double[] temp = new double[this.count + (this.count < 6 ? 12 : this.count >> 1)];
			System.arraycopy(xValues, 0, temp, 0, this.count);
			xValues = temp;
			ensureFinancialCapacity();
		}

		if (this.count == highValues.length) {
			double[] temp = new double[this.count + (this.count < 6 ? 12 : this.count >> 1)];
			System.arraycopy(highValues, 0, temp, 0, this.count);
			highValues = temp;

			temp = new double[this.count + (this.count < 6 ? 12 : this.count >> 1)];
			System.arraycopy(lowValues, 0, temp, 0, this.count);
			lowValues = temp;

			temp = new double[this.count + (this.count < 6 ? 12 : this.count >> 1)];
			System.arraycopy(openValues, 0, temp, 0, this.count);
			openValues = temp;

			temp = new double[this.count + (this.count < 6 ? 12 : this.count >> 1)];
			System.arraycopy(closeValues, 0, temp, 0, this.count);
			closeValues = temp;
		}
	}

	/**
	 * Listener for plain series that keeps x or categories and y in step with list changes. Set
	 * and object-removal events are ignored.
	 */
	ObservableArrayList.OnCollectionChangedListener defaultListener = new ObservableArrayList.OnCollectionChangedListener() {
		@Override
		public void onItemSet(int index, Object object) {}

		@Override
		public void onItemAdded(Object item) {
			DataPoint point = (DataPoint) item;
			double yValue = point.getY().doubleValue();
			// Changes the cached total only if it was already computed; otherwise the next
			// getYTotal sums the arrays.
			addToYTotal(yValue);

			// A source that started empty leaves the type as None, so the first live point decides
			// it.
			if (series.valueType == ChartValueType.None)
				setValueType(detectValueType(point.getX()));

			ensureCapacity();
			// For String series this appends the label, which lines up with the new slot because
			// an add always goes at the end.
			setXValue(count, point.getX());
			yValues[count] = yValue;
			count++;

			series.pointCount++;
			updateSeries();
		}

		@Override
		public void onItemInserted(int index, Object item) {
			DataPoint point = (DataPoint) item;
			double yValue = point.getY().doubleValue();
			addToYTotal(yValue);

			if (series.valueType == ChartValueType.None)
				setValueType(detectValueType(point.getX()));

			ensureCapacity();
			// Shifts slots index to count-1 right by one before writing, so index must not exceed
			// count. With count 3 and index 1, slots 1 and 2 move to 2 and 3, and the new point
			// lands in slot 1.
			if (xValues == null) {
				String value = (String) ((DataPoint) item).getX();
				stringValues.add(index, value);
			} else {
				System.arraycopy(xValues, index, xValues, index + 1, (count - index));
				setXValue(index, point.getX());
			}

			System.arraycopy(yValues, index, yValues, index + 1, (count - index));
			yValues[index] = yValue;
			count++;

			series.pointCount++;
			updateSeries();
		}

		@Override
		public void onItemRemovedAt(int index, Object item) {
			// Ignored when nothing is loaded. The field is copied to a local, changed, and written
			// back after the shifts.
			if (count != 0) {
				int count = ChartDataManager.this.count;
				DataPoint point = (DataPoint) item;
				double yValue = point.getY().doubleValue();
				addToYTotal(-yValue);

				if (xValues != null) {
					// Moves the tail left over the removed slot and zeroes the last old slot. With
					// count 4 and index 1, slots 2 and 3 move to 1 and 2, slot 3 becomes 0, and
					// count becomes 3.
					System.arraycopy(xValues, index + 1, xValues, index, count - 1 - index);
					xValues[count - 1] = 0;
				} else {
					stringValues.remove(index);
				}

				System.arraycopy(yValues, index + 1, yValues, index, count - 1 - index);
				yValues[--count] = 0;
				ChartDataManager.this.count = count;
				series.pointCount--;
				updateSeries();
			}
		}

		@Override
		public void onItemRemoved(Object item) {}

		@Override
		public void onCleared() {
			clear();
			yTotal = null;
			updateSeries();
		}

		@Override
		public void onItemsAdded(int itemsCount) {
			// A bulk add reloads the whole source from slot 0 rather than appending only the new
			// items.
			loadData(true);
			updateSeries();
		}
	};

	/**
	 * Same flow as the default listener, with each point's volume stored in bubbleSizes and
	 * shifted alongside y.
	 */
	ObservableArrayList.OnCollectionChangedListener bubbleListener = new ObservableArrayList.OnCollectionChangedListener() {
		@Override
		public void onItemInserted(int index, Object item) {
			DataPoint point = (DataPoint) item;
			double yValue = point.getY().doubleValue();
			addToYTotal(yValue);

			if (series.valueType == ChartValueType.None)
				setValueType(detectValueType(point.getX()));

			ensureBubbleCapacity();
			if (xValues == null) {
				String value = (String) ((DataPoint) item).getX();
				stringValues.add(index, value);
			} else {
				System.arraycopy(xValues, index, xValues, index + 1, (count - index));
				setXValue(index, point.getX());
			}

			System.arraycopy(yValues, index, yValues, index + 1, (count - index));
			System.arraycopy(bubbleSizes, index, bubbleSizes, index + 1, (count - index));
			yValues[index] = yValue;
			bubbleSizes[index] = point.getVolume().doubleValue();

			count++;

			series.pointCount++;
			updateSeries();
		}

		@Override
		public void onItemAdded(Object item) {
			DataPoint point = (DataPoint) item;
			double yValue = point.getY().doubleValue();
			addToYTotal(yValue);

			if (series.valueType == ChartValueType.None)
				setValueType(detectValueType(point.getX()));

			ensureBubbleCapacity();
			setXValue(count, point.getX());

			yValues[count] = yValue;
			bubbleSizes[count] = point.getVolume().doubleValue();
			count++;

			series.pointCount++;
			updateSeries();
		}

		@Override
		public void onItemRemovedAt(int index, Object item) {
			if (count != 0) {
				int count = ChartDataManager.this.count;
				DataPoint point = (DataPoint) item;
				double yValue = point.getY().doubleValue();
				addToYTotal(-yValue);

				if (xValues != null) {
					System.arraycopy(xValues, index + 1, xValues, index, count - 1 - index);
					xValues[count - 1] = 0;
				} else {
					stringValues.remove(index);
				}

				System.arraycopy(yValues, index + 1, yValues, index, count - 1 - index);
				System.arraycopy(bubbleSizes, index + 1, bubbleSizes, index, count - 1 - index);
				yValues[--count] = 0;
				bubbleSizes[count] = 0;
				ChartDataManager.this.count = count;
				series.pointCount--;
				updateSeries();
			}
		}

		@Override
		public void onItemRemoved(Object item) {}

		@Override
		public void onCleared() {
			clear();
			yTotal = null;
			updateSeries();
		}

		@Override
		public void onItemsAdded(int itemsCount) {
			loadData(true);
			updateSeries();
		}

		@Override
		public void onItemSet(int index, Object object) {}
	};

	/**
	 * Range listener: high and low replace y, and both feed the range totals on add, insert and
	 * removal.
	 */
	ObservableArrayList.OnCollectionChangedListener rangeListener = new ObservableArrayList.OnCollectionChangedListener() {
		@Override
		public void onItemInserted(int index, Object item) {
			DataPoint point = (DataPoint) item;
			double highValue = point.getHigh().doubleValue();
			double lowValue = point.getLow().doubleValue();
			addToRangeTotals(highValue, lowValue);

			if (series.valueType == ChartValueType.None)
				setValueType(detectValueType(point.getX()));

			ensureRangeCapacity();
			if (xValues == null) {
				String value = (String) ((DataPoint) item).getX();
				stringValues.add(index, value);
			} else {
				System.arraycopy(xValues, index, xValues, index + 1, (count - index));
				setXValue(index, point.getX());
			}

			System.arraycopy(highValues, index, highValues, index + 1, (count - index));
			System.arraycopy(lowValues, index, lowValues, index + 1, (count - index));
			highValues[index] = highValue;
			lowValues[index] = lowValue;
			count++;

			series.pointCount++;
			updateSeries();
		}

		@Override
		public void onItemAdded(Object item) {
			DataPoint point = (DataPoint) item;
			double highValue = point.getHigh().doubleValue();
			double lowValue = point.getLow().doubleValue();
			addToRangeTotals(highValue, lowValue);

			if (series.valueType == ChartValueType.None)
				setValueType(detectValueType(point.getX()));

			ensureRangeCapacity();
			setXValue(count, point.getX());

			highValues[count] = highValue;
			lowValues[count] = lowValue;
			count++;

			series.pointCount++;
			updateSeries();
		}

		@Override
		public void onItemRemovedAt(int index, Object item) {
			if (count != 0) {
				int count = ChartDataManager.this.count;
				DataPoint point = (DataPoint) item;
				double highValue = point.getHigh().doubleValue();
				double lowValue = point.getLow().doubleValue();
				// The negated values make addToRangeTotals subtract the removed point.
				addToRangeTotals(-highValue, -lowValue);

				if (xValues != null) {
					System.arraycopy(xValues, index + 1, xValues, index, count - 1 - index);
					xValues[count - 1] = 0;
				} else {
					stringValues.remove(index);
				}

				System.arraycopy(highValues, index + 1, highValues, index, count - 1 - index);
				System.arraycopy(lowValues, index + 1, lowValues, index, count - 1 - index);
				highValues[--count] = 0;
				lowValues[count] = 0;

				ChartDataManager.this.count = count;
				series.pointCount--;
				updateSeries();
			}
		}

		@Override
		public void onItemRemoved(Object item) {}

		@Override
		public void onCleared() {
			clear();
			yTotal = null;
			highTotal = null;
			updateSeries();
		}

		@Override
		public void onItemsAdded(int itemsCount) {
			loadData(true);
			updateSeries();
		}

		@Override
		public void onItemSet(int index, Object object) {}
	};

	/**
	 * Financial listener: totals are updated inside setFinancialValues on add and insert, and by
	 * negated prices on removal.
	 */
	ObservableArrayList.OnCollectionChangedListener financialListener = new ObservableArrayList.OnCollectionChangedListener() {
		@Override
		public void onItemSet(int index, Object object) {}

		@Override
		public void onItemAdded(Object item) {
			DataPoint point = (DataPoint) item;

			if (series.valueType == ChartValueType.None)
				setValueType(detectValueType(point.getX()));

			ensureFinancialCapacity();
			setXValue(count, point.getX());

			setFinancialValues(point, count);
			count++;

			series.pointCount++;
			updateSeries();
		}

		@Override
		public void onItemInserted(int index, Object item) {
			DataPoint point = (DataPoint) item;

			if (series.valueType == ChartValueType.None)
				setValueType(detectValueType(point.getX()));

			ensureFinancialCapacity();
			if (xValues == null) {
				String value = (String) ((DataPoint) item).getX();
				stringValues.add(index, value);
			} else {
				System.arraycopy(xValues, index, xValues, index + 1, (count - index));
				setXValue(index, point.getX());
			}

			System.arraycopy(highValues, index, highValues, index + 1, (count - index));
			System.arraycopy(lowValues, index, lowValues, index + 1, (count - index));
			System.arraycopy(openValues, index, openValues, index + 1, (count - index));
			System.arraycopy(closeValues, index, closeValues, index + 1, (count - index));
			// Runs after all four shifts so the new prices land in the opened slot and also reach
			// the cached totals.
			setFinancialValues(point, index);
			count++;

			series.pointCount++;
			updateSeries();
		}

		@Override
		public void onItemRemovedAt(int index, Object item) {
			if (count != 0) {
				int count = ChartDataManager.this.count;
				DataPoint point = (DataPoint) item;
				// Negating all four prices makes addToFinancialTotals subtract them; if any is
				// NaN, none of the totals change.
				addToFinancialTotals(-point.getHigh().doubleValue(), -point.getLow().doubleValue(), -point.getOpen().doubleValue(), -point.getClose().doubleValue());

				if (xValues != null) {
					System.arraycopy(xValues, index + 1, xValues, index, count - 1 - index);
					xValues[count - 1] = 0;
				} else {
					stringValues.remove(index);
				}

				System.arraycopy(highValues, index + 1, highValues, index, count - 1 - index);
				System.arraycopy(lowValues, index + 1, lowValues, index, count - 1 - index);
				System.arraycopy(openValues, index + 1, openValues, index, count - 1 - index);
				System.arraycopy(closeValues, index + 1, closeValues, index, count - 1 - index);
				highValues[--count] = 0;
				lowValues[count] = 0;
				openValues[count] = 0;
				closeValues[count] = 0;

				ChartDataManager.this.count = count;
				series.pointCount--;
				updateSeries();
			}
		}

		@Override
		public void onItemRemoved(Object item) {}

		@Override
		public void onCleared() {
			clear();
			highTotal = null;
			lowTotal = null;
			openTotal = null;
			closeTotal = null;
			updateSeries();
		}

		@Override
		public void onItemsAdded(int itemsCount) {
			loadData(true);
			updateSeries();
		}
	};

	/**
	 * Writes a numeric or date x at the given slot. For String series it appends to stringValues
	 * and ignores the index. An x that is neither a number nor a date leaves the slot unchanged.
	 */
	private final void setXValue(int count, Comparable comparable) {
		if (xValues != null) {
			if (comparable instanceof Number) xValues[count] = ((Number) comparable).doubleValue();
			else if (comparable instanceof Date) xValues[count] = ((Date) comparable).getTime();
		} else stringValues.add((String) comparable);
	}

	/**
	 * NaN is skipped to match getYTotal, and a null cache is left null.
	 */
	private final void addToYTotal(double value) {
		if (yTotal != null && !Double.isNaN(value)) yTotal += value;
	}

	/**
	 * Both values must be non-NaN, otherwise neither total changes; each total is adjusted only
	 * once it has been computed.
	 */
	private final void addToRangeTotals(double high, double low) {
		if (!Double.isNaN(high) && !Double.isNaN(low)) {
			if (highTotal != null) highTotal += high;
			if (lowTotal != null) lowTotal += low;
		}
	}

	/**
	 * Applies all four values only when none is NaN, and only to totals already computed.
	 */
	private final void addToFinancialTotals(double high, double low, double open, double close) {
		if (!Double.isNaN(high) && !Double.isNaN(low) && !Double.isNaN(open) && !Double.isNaN(close)) {
			if (highTotal != null) highTotal += high;
			if (closeTotal != null) closeTotal += close;
			if (lowTotal != null) lowTotal += low;
			if (openTotal != null) openTotal += open;
		}
	}
}
