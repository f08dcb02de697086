package com.evdevex.charts;

/**
 * A range of doubles from start to end. An empty range holds NaN ends until union gives it some.
 */
public class DoubleRange {

	public double start;

	public double end;

	/** end - start. */
	public double delta;

	/** The smaller and the larger of start and end. */
	public double minimum;

	public double maximum;

	public boolean empty;

	public DoubleRange(double start, double end) {
		set(start, end);
	}

	private void set(double start, double end) {
		this.start = start;
		this.end = end;
		this.delta = end - start;
		this.minimum = Math.min(start, end);
		this.maximum = Math.max(start, end);
		this.empty = Double.isNaN(start) || Double.isNaN(end);
	}

	public static DoubleRange empty() {
		return new DoubleRange(Double.NaN, Double.NaN);
	}

	public double getStart() {
		return start;
	}

	public double getEnd() {
		return end;
	}

	public double getDelta() {
		return delta;
	}

	public double getMinimum() {
		return minimum;
	}

	public double getMaximum() {
		return maximum;
	}

	public boolean isEmpty() {
		return empty;
	}

	public boolean inside(double value) {
		return value >= minimum && value <= maximum;
	}

	/**
	 * Widens this range in place to cover the other one; an empty other leaves it as it is.
	 */
	public void union(DoubleRange range) {
		if (range.empty) {
			return;
		}
		if (empty) {
			set(range.minimum, range.maximum);
		} else {
			set(Math.min(minimum, range.minimum), Math.max(maximum, range.maximum));
		}
	}
}
