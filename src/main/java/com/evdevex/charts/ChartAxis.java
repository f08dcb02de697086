/*
 * Builds one Cartesian axis from the series bound to it. layoutAxis takes the union of those
 * series' ranges, or keeps the existing range when a fixed range is requested. It then picks an
 * interval and derives the visible window from the zoom state or from an
 * OnActualRangeChangedListener. From that window it creates the formatted labels and measures the
 * axis through its renderer. The axis layout later calls setBounds, which fixes the inner bounds
 * and insets that getPixelPosition uses, so layoutAxis must run before setBounds and both must run
 * before pixel positions are asked for. The style objects report edits through onValueChanged,
 * which triggers either a full chart relayout or only an axis and grid repaint.
 */
package com.evdevex.charts;

import android.graphics.Color;
import android.graphics.RectF;

import com.evdevex.charts.enums.AxisElementPosition;
import com.evdevex.charts.enums.AxisLabelsIntersectAction;
import com.evdevex.charts.enums.ChartValueType;
import com.evdevex.charts.enums.EdgeLabelsDrawingMode;
import com.evdevex.charts.enums.Orientation;
import com.evdevex.charts.enums.Visibility;

import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;

/**
 * The Class ChartAxis.
 */
public abstract class ChartAxis implements ChartStyle.OnValueChangedListener {

	/**
	 * Pairs a numeric axis value with the object that is drawn for it. An OnLabelCreatedListener
	 * can swap the drawn object through setLabel while keeping the value.
	 */
	public class ChartAxisLabel {

		/** The value. */
		double value;

		/** The label. */
		Object label;

		/** The visible. */
		boolean visible = true;

		/**
		 * Instantiates a new chart axis label.
		 * 
		 * @param d
		 *            the d
		 * @param text
		 *            the text
		 */
		ChartAxisLabel(double d, Object text) {
			this.value = d;
			this.label = text;
		}

		/**
		 * Sets the label.
		 * 
		 * @param label
		 *            the new label
		 */
		public void setLabel(Object label) {
			this.label = label;
		}

		/**
		 * Gets the value.
		 * 
		 * @return the value
		 */
		public double getValue() {
			return this.value;
		}
	}

	public interface OnActualRangeChangedListener {

		/**
		 * Called when the ActualRange property has changed.
		 * 
		 * @param e
		 *            A {@link com.evdevex.charts.ActualRangeChangedEvent}
		 *            instance containing the event data.
		 */
		void onActualRangeChanged(ActualRangeChangedEvent e);
	}

	public interface OnLabelCreatedListener {
		/**
		 * Called when a label is created on an axis. Use this event to change
		 * the content of the axis label.
		 * 
		 * @see com.evdevex.charts.ChartAxis.ChartAxisLabel
		 * @param index
		 * @param labelInfo
		 *            A {@link com.evdevex.charts.ChartAxis.ChartAxisLabel}
		 *            instance containing the event data.
		 */
		void onLabelCreated(int index, ChartAxisLabel labelInfo);
	}

	/**
	 * Multipliers of a power of ten that calculateInterval tries from largest to smallest.
	 */
	final int[] niceSteps = { 10, 5, 2, 1 };

	boolean alignedLabels;

	int axisIndex;

	String axisName;

	boolean autoInterval = true;

	ObservableArrayList<ChartAxisLabel> labels;

	ArrayList<Double> labelValues;

	RectF bounds;

	RectF innerBounds;

	float insetX;

	float insetY;

	SfChart chart;

	LayoutCalculator labelsRenderer;

	LayoutCalculator elementRenderer;

	ChartCartesianAxisRenderer renderer;

	float zoomFactorUnused;

	OnLabelCreatedListener labelCreatedListener;

	/**
	 * When true and maximumValue is set, calculateRange skips the series scan. Only the visible
	 * range is rebuilt from the existing actualRange and actualInterval.
	 */
	boolean useFixedRange;

	/**
	 * Set while a compatibility check is posted and not yet finished, so that adding several
	 * series posts only one check.
	 */
	boolean validationPending;

	float minPadding;

	/**
	 * Interval.
	 */
	double actualInterval;

	ArrayList<ChartSeries> series;

	/**
	 * Full range covered by the series after adjustRange. rangeOffset and zoomFactor are fractions
	 * of its delta.
	 */
	DoubleRange actualRange;

	/**
	 * Window actually shown. Labels and pixel positions are computed against this range, not
	 * against actualRange.
	 */
	DoubleRange visibleRange;

	float defaultPadding;

	/**
	 * Pixels removed from each end along the axis direction, both when sizing the interval and
	 * when deriving innerBounds.
	 */
	float padding;

	float outerExtent;

	Size axisSize;

	Size size;

	/**
	 * Gets the orientation.
	 * 
	 * @return the orientation
	 */
	public Orientation getOrientation() {
		return this.orientation;
	}

	Orientation orientation;

	/**
	 * Gets a value indicating whether the current axis renders its labels
	 * opposed to it normally occurring positions.
	 * 
	 * @return the opposed.
	 */
	public boolean isOpposed() {
		return this.opposed;
	}

	/**
	 * Only additions are reported. indexOf finds the label that was just added because
	 * ChartAxisLabel is matched by identity. On an inversed axis the index reported is the
	 * insertion index from before updateLabels reverses the list.
	 */
	ObservableArrayList.OnCollectionChangedListener labelsChangedListener = new ObservableArrayList.OnCollectionChangedListener() {
		@Override
		public void onItemAdded(Object added) {
			if (ChartAxis.this.labelCreatedListener != null) {
				ChartAxis.this.labelCreatedListener.onLabelCreated(ChartAxis.this.labels.indexOf(added),
						(ChartAxisLabel) added);
			}
		}

		@Override
		public void onCleared() {
		}

		@Override
		public void onItemInserted(int index, Object item) {
		}

		@Override
		public void onItemRemovedAt(int index, Object item) {
		}

		@Override
		public void onItemRemoved(Object item) {
		}

		@Override
		public void onItemsAdded(int count) {
		}

		@Override
		public void onItemSet(int index, Object item) {
		}
	};

	/**
	 * Attaches added strip lines to this axis and redraws on removal.
	 */
	ObservableArrayList.OnCollectionChangedListener stripLinesChangedListener = new ObservableArrayList.OnCollectionChangedListener() {
		@Override
		public void onItemSet(int index, Object item) {
			// Set, add and insert bind the strip line to this axis the same way. Its label style
			// then reports to onValueChanged and can force a relayout.
			ChartStripLine line = (ChartStripLine) item;
			line.axis = ChartAxis.this;
			line.labelStyle.valueChangedListener = ChartAxis.this;
			line.labelStyle.axis = ChartAxis.this;
			line.invalidateView();
		}

		@Override
		public void onItemAdded(Object added) {
			ChartStripLine line = (ChartStripLine) added;
			line.axis = ChartAxis.this;
			line.labelStyle.valueChangedListener = ChartAxis.this;
			line.labelStyle.axis = ChartAxis.this;
			line.invalidateView();
		}

		@Override
		public void onItemRemovedAt(int index, Object item) {
			ChartAxis.this.chart.stripLinesRenderer.invalidate();
		}

		@Override
		public void onItemRemoved(Object item) {
			ChartAxis.this.chart.stripLinesRenderer.invalidate();
		}

		@Override
		public void onCleared() {
			// A cleared collection requests a full chart layout, while a single removal only
			// repaints the strip lines.
			ChartAxis.this.invalidateChart();
		}

		@Override
		public void onItemsAdded(int count) {
		}

		@Override
		public void onItemInserted(int index, Object item) {
			ChartStripLine line = (ChartStripLine) item;
			line.axis = ChartAxis.this;
			line.labelStyle.valueChangedListener = ChartAxis.this;
			line.labelStyle.axis = ChartAxis.this;
			line.invalidateView();
		}
	};

	/** The tick style. */
	ChartAxisTickStyle tickStyle;

	/**
	 * Start of the visible window as a fraction of actualRange.delta, measured from
	 * actualRange.start.
	 */
	float rangeOffset;

	/**
	 * Axes that share at least one series with this axis. addSeries keeps the relation symmetric.
	 */
	private ArrayList<ChartAxis> connectedAxes;

	double interval;

	Visibility visibility = Visibility.Visible;

	/** The label style. */
	ChartAxisLabelStyle labelStyle;

	boolean opposed;

	/** The major grid style. */
	ChartLineStyle majorGridStyle;

	/** The axis line style. */
	ChartLineStyle axisLineStyle;

	boolean showLabels = true;

	/** The is inversed. */
	boolean inversed;

	EdgeLabelsDrawingMode edgeLabelsMode = EdgeLabelsDrawingMode.Center;

	/**
	 * Scales the pixel spacing in getMinimumInterval. At zero or below, updateLabels creates no
	 * labels.
	 */
	int labelDensity = 3;

	AxisLabelsIntersectAction labelsIntersectAction = AxisLabelsIntersectAction.Hide;

	/**
	 * Amount by which labels overhang the axis. The layout deducts it from the first axis on a
	 * side. layoutAxis resets it to 0.
	 */
	float labelExtent;

	/**
	 * Rotation of the labels in degrees; 0 (or NaN) leaves them unrotated.
	 */
	float labelAngle;

	ObservableArrayList<ChartStripLine> stripLines;

	ChartTrackballAxisLabelStyle trackballLabelStyle;

	AxisTitleStyle titleStyle;

	AxisElementPosition elementPosition;

	/**
	 * Visible fraction of actualRange, where 1 shows the whole range. It is recomputed only when
	 * maximumValue is set or when the range-changed listener supplies a visible range.
	 */
	float zoomFactor = 1.0F;

	OnActualRangeChangedListener actualRangeChangedListener;

	/**
	 * Instantiates a new chart axis.
	 */
	public ChartAxis() {
		super();
		this.initialize();
	}

	/**
	 * Sets a handler for the LabelCreated event.
	 * 
	 * @param handler
	 *            The listener for this event.
	 */
	public void setLabelCreatedListener(final OnLabelCreatedListener handler) {
		this.labelCreatedListener = handler;
	}

	/**
	 * NaN means unset. Because NaN != NaN, calling setMinimum(Double.NaN) while it is already NaN
	 * still invalidates the chart.
	 */
	double minimumValue = Double.NaN;

	/**
	 * Sets the minimum.
	 * 
	 * @param value
	 *            the new minimum
	 */
	public void setMinimum(double value) {
		if (this.minimumValue != value) {
			this.minimumValue = value;
			this.invalidateChart();
		}
	}

	double maximumValue = Double.NaN;

	public void setAutoInterval(boolean autoInterval) {
		if (this.autoInterval != autoInterval) {
			this.autoInterval = autoInterval;
			this.invalidateChart();
		}
	}

	public boolean isInversed() {
		return this.inversed;
	}

	/**
	 * Grid lines count as visible only if they are enabled and the style has a stroke.
	 */
	boolean isGridLinesVisible() {
		return this.gridEnabled && this.majorGridStyle.hasStroke();
	}

	/**
	 * Gets the label style.
	 * 
	 * @return the label style
	 */
	public ChartAxisLabelStyle getLabelStyle() {
		return this.labelStyle;
	}

	/**
	 * Gets the major grid style.
	 * 
	 * @return the major grid style
	 */
	public ChartLineStyle getMajorGridStyle() {
		return this.majorGridStyle;
	}

	public ArrayList<ChartAxis> getConnectedAxes() {
		return this.connectedAxes;
	}

	/**
	 * Sets the maximum.
	 * 
	 * @param value
	 *            the new maximum
	 */
	public void setMaximum(double value) {
		if (this.maximumValue != value) {
			this.maximumValue = value;
			this.invalidateChart();
		}
	}

	/**
	 * Gets the current zoom factor.
	 * 
	 * @return the zoom factor
	 */
	public float getZoomFactor() {
		return this.zoomFactor;
	}

	private boolean gridEnabled = true;

	/**
	 * The check compares references, and layout passes a new RectF each time, so this normally
	 * recomputes. Example: a horizontal axis with bounds left 10, width 200 and padding 5 gets
	 * inner left 15, inner width 190 and insetX 5. The width and height are clamped at 0 when the
	 * padding exceeds half the size.
	 */
	void setBounds(RectF bounds) {
		if (this.bounds != bounds) {
			this.bounds = bounds;
			if (this.orientation == Orientation.Horizontal) {
				float width = Math.max(0, (bounds.width() - (this.padding * 2)));
				float left = bounds.left + this.padding;
				this.innerBounds = new RectF(left, bounds.top, left + width, bounds.top + bounds.height());
			} else {
				float top = bounds.top + this.padding;
				float height = Math.max(0, bounds.height() - 2 * this.padding);
				this.innerBounds = new RectF(bounds.left, top, bounds.left + bounds.width(), top + height);
			}

			this.insetX = this.innerBounds.left - this.bounds.left;
			this.insetY = this.innerBounds.top - this.bounds.top;
			// The renderer is null before the first visible layout and after a hidden one, so
			// arranging is skipped in those cases.
			if (this.renderer != null) {
				this.renderer.arrange(new Size(this.bounds.width(), this.bounds.height()));
			}
		}

	}

	/**
	 * Initialize.
	 */
	private final void initialize() {

		this.labels = new ObservableArrayList<ChartAxisLabel>();

		// Runs from the constructor, before the subclass's own field initializers. The strip-line
		// collection is installed through the concrete subclass's setter, and any type other than
		// DateTimeAxis or NumericalAxis is cast to CategoryAxis.
		if (this instanceof DateTimeAxis) {
			((DateTimeAxis) this).setStripLines(new ObservableArrayList<Object>());
		} else if (this instanceof NumericalAxis) {
			((NumericalAxis) this).setStripLines(new ObservableArrayList<Object>());
		} else {
			((CategoryAxis) this).setStripLines(new ObservableArrayList<Object>());
		}

		this.labels.addListener(this.labelsChangedListener);

		this.labelValues = new ArrayList<Double>();

		this.axisLineStyle = new ChartLineStyle();
		// Every style created here reports to this axis, so style edits reach onValueChanged.
		this.axisLineStyle.valueChangedListener = this;
		this.axisLineStyle.setStrokeWidth(1);
		this.axisLineStyle.setStrokeColor(Color.rgb(89, 89, 89));

		this.labelStyle = new ChartAxisLabelStyle();
		this.labelStyle.valueChangedListener = this;
		this.labelStyle.setTextColor(Color.rgb(89, 89, 89));
		this.labelStyle.setTextSize(9);
		this.labelStyle.marginTop = 2.0F;
		this.labelStyle.marginLeft = 2.0F;
		this.labelStyle.marginRight = 2.0F;
		this.labelStyle.marginBottom = 2.0F;

		this.majorGridStyle = new ChartLineStyle();
		this.majorGridStyle.valueChangedListener = this;
		this.majorGridStyle.setStrokeColor(Color.rgb(89, 89, 89));
		this.majorGridStyle.setStrokeWidth(.5f);
		this.majorGridStyle.getPaint().setAntiAlias(true);

		this.tickStyle = new ChartAxisTickStyle();
		this.tickStyle.valueChangedListener = this;

		this.trackballLabelStyle = new ChartTrackballAxisLabelStyle();
		this.trackballLabelStyle.axis = this;

		this.series = new ArrayList<ChartSeries>();
		this.connectedAxes = new ArrayList<ChartAxis>();
	}

	/**
	 * Produces a one-unit range starting at min. It is used for empty or zero-width data, for
	 * example when every point is 5 the range becomes 5..6.
	 */
	DoubleRange createRange(Double min) {
		return new DoubleRange(min, min + 1);
	}

	private void initRenderers() {
		if (this.labelsRenderer == null) {
			this.labelsRenderer = new CartesianAxisLabelsRenderer(this);
		}
		if (this.elementRenderer == null) {
			this.elementRenderer = new CartesianAxisElementRenderer(this);
		}

		// The calculators are kept across layouts, and the renderer's list is cleared and
		// refilled. It therefore always holds exactly the labels calculator followed by the
		// element calculator, with no duplicates.
		if (this.renderer != null) {
			this.renderer.layoutCalculators.clear();
		} else {
			this.renderer = new ChartCartesianAxisRenderer(this);
		}
		this.renderer.layoutCalculators.add(this.labelsRenderer);
		this.renderer.layoutCalculators.add(this.elementRenderer);
	}
	

	/**
	 * Check series compatibility.
	 */
	private void checkSeriesCompatibility() {

		// The check is posted to the chart's thread. The IllegalStateException is thrown there,
		// not from addSeries, when any series' isTransposed differs from the first series. Without
		// a chart nothing is checked.
		if (!this.validationPending) {
			if (this.chart != null) {
				this.chart.post(new Runnable() {
					@Override
					public void run() {
						for (ChartSeries series : ChartAxis.this.series) {
							if (((CartesianSeries) ChartAxis.this.series.get(0)).isTransposed() != ((CartesianSeries) series)
									.isTransposed()) {
								throw new IllegalStateException("The Axis of " + ChartAxis.this.series.get(0).getClass()
										+ " is not compatible with the Axis of " + series.getClass());
							}
						}
						ChartAxis.this.validationPending = false;
					}
				});

				this.validationPending = true;
			}
		}
	}

	/**
	 * Adds the series.
	 * 
	 * @param pChartSeries
	 *            the series
	 */
	void addSeries(ChartSeries pChartSeries) {
		this.series.add(pChartSeries);
		CartesianSeries series = (CartesianSeries) pChartSeries;
		ChartAxis primaryAxis = series.getPrimaryAxis();
		ChartAxis secondaryAxis = series.getSecondaryAxis();
		// Links the two axes of the series in both directions, skipping links that already exist.
		if (primaryAxis != null && secondaryAxis != null) {
			if (!primaryAxis.connectedAxes.contains(secondaryAxis)) {
				primaryAxis.connectedAxes.add(secondaryAxis);
			}
			if (!secondaryAxis.connectedAxes.contains(primaryAxis)) {
				secondaryAxis.connectedAxes.add(primaryAxis);
			}
		}
		this.checkSeriesCompatibility();
	}

	/**
	 * Removes the series.
	 * 
	 * @param pChartSeries
	 *            the series
	 */
	void removeSeries(ChartSeries pChartSeries) {
		this.series.remove(pChartSeries);

		CartesianSeries series = (CartesianSeries) pChartSeries;
		ChartAxis primaryAxis = series.getActualPrimaryAxis();
		ChartAxis secondaryAxis = series.getActualSecondaryAxis();
		// An axis link is dropped only when the partner axis is no longer in chart.axes, because
		// another series may still join the pair.
		if (this.chart != null && primaryAxis != null && secondaryAxis != null) {
			if (!this.chart.axes.contains(secondaryAxis)) {
				primaryAxis.connectedAxes.remove(secondaryAxis);
			}
			if (!this.chart.axes.contains(primaryAxis)) {
				secondaryAxis.connectedAxes.remove(primaryAxis);
			}
		}
	}

	private final void calculateRange(Size size) {

		DoubleRange range;
		// The fixed-range branch keeps the previous actualRange and actualInterval and only
		// re-windows them.
		if (this.useFixedRange && !Double.isNaN(this.maximumValue)) {
			this.updateVisibleRange(size);
		} else {
			range = this.computeSeriesRange();
			if (range.empty) {
				range = this.createRange(0.0d);
			}
			if (range.start == range.end) {
				range = this.createRange(range.start);
			}

			Size availableSize;
			if (this.orientation == Orientation.Horizontal) {
				// The padding is removed along the axis direction, matching what setBounds later
				// does to innerBounds.
				availableSize = new Size(size.width - this.padding * 2, size.height);
			} else {
				availableSize = new Size(size.width, (size.height - this.padding * 2));
			}

			// The base class returns an interval of 1 and leaves the range unchanged. Subclasses
			// can override both.
			this.actualInterval = this.getDefaultInterval(range, availableSize);

			this.actualRange = this.adjustRange(range, this.actualInterval);

			// maximumValue acts as the width of a window that ends at the actual maximum. Example:
			// actualRange 0..100 with maximumValue 30 gives a visible range of 70..100, zoomFactor
			// 0.3 and rangeOffset 0.7. updateVisibleRange then rebuilds the same 70..100 window.
			if (!Double.isNaN(this.maximumValue)) {
				if (this.maximumValue >= 0) {
					this.visibleRange = new DoubleRange(this.getRangeOffset(this.actualRange), this.actualRange.end);
					this.zoomFactor = (float) (this.visibleRange.delta / this.actualRange.delta);
					this.rangeOffset = 1 - this.zoomFactor;
				}
			}

			// A listener may replace both ranges. Without one, the visible range comes from the
			// zoom state.
			if (this.actualRangeChangedListener != null) {
				this.raiseActualRangeChanged(availableSize);
			} else {
				this.updateVisibleRange(availableSize);
			}
		}
	}

	/**
	 * Gets the range offset.
	 * 
	 * @param range
	 *            the range
	 * @return the range offset
	 */
	double getRangeOffset(DoubleRange range) {
		return range.getEnd() - this.maximumValue;
	}

	/**
	 * Raise actual range changed.
	 * 
	 * @param pavailableSize
	 *            the size
	 */
	void raiseActualRangeChanged(Size pavailableSize) {

		ActualRangeChangedEvent e = new ActualRangeChangedEvent(this);
		e.setActualMaximum(this.actualRange.getEnd());
		e.setActualMinimum(this.actualRange.getStart());

		this.actualRangeChangedListener.onActualRangeChanged(e);

		// The replacement range is compared by reference, so the interval is recomputed whenever
		// the listener supplies a new range object.
		DoubleRange range = e.getActualRange();

		if (range != this.actualRange) {
			this.actualRange = range;
			this.actualInterval = this.getDefaultInterval(this.actualRange, pavailableSize);
		}

		range = e.getVisibleRange();
		if (range.isEmpty()) {
			this.updateVisibleRange(pavailableSize);
		} else {
			this.visibleRange = range;
			this.interval = (this.autoInterval) ? this.calculateInterval(this.visibleRange, pavailableSize)
					: this.actualInterval;
			// Converts the supplied window back into zoom state. Example: actual 0..100 and
			// visible 20..50 give rangeOffset 0.2 and zoomFactor 0.3.
			this.rangeOffset = (float) ((this.visibleRange.getStart() - this.actualRange.getStart()) / this.actualRange.getDelta());
			this.zoomFactor = (float) ((this.visibleRange.getEnd() - this.visibleRange.getStart()) / this.actualRange.getDelta());
		}

	}

	void layoutAxis(Size availableSize) {

		this.size = availableSize;

		this.calculateRange(availableSize);

		if (this.visibility == Visibility.Visible) {

			this.labelExtent = 0;

			this.initRenderers();

			this.updateLabels();

			this.axisSize = this.renderer.measure(availableSize);

		} else {
			// Labels are still rebuilt while the axis is hidden. The renderer is dropped, so
			// nothing is drawn, and the axis takes zero thickness across its direction.
			this.updateLabels();
			this.padding = this.defaultPadding;
			this.labelExtent = 0;
			this.renderer = null;

			this.axisSize = (this.orientation == Orientation.Horizontal) ? new Size(availableSize.width, 0) : new Size(
					0, availableSize.height);

		}
	}

	/**
	 * Invalidates the chart.
	 */
	final void invalidateChart() {
		if (this.chart != null) {
			this.chart.invalidateLayout();
		}
	}

	/**
	 * Invalidates the axis.
	 */
	final void invalidateAxisElements() {
		if (this.chart != null) {
			this.chart.cartesianAxisLayout.invalidate();
			this.chart.gridLinesRenderer.invalidate();
		}
	}

	/**
	 * Updates axis labels.
	 */
	private final void updateLabels() {
		// When the visible range has zero or negative width, the previous labels are left as they
		// were.
		if (this.visibleRange.delta > 0) {

			this.labels.clear();

			this.labelValues.clear();

			if (this.labelDensity > 0) {
				this.createLabels();

				if (this.isInversed()) {
					// An inversed axis lists its labels from the end of the range back to the
					// start.
					Collections.reverse(this.labels);
				}
			}
		}
	}

	/**
	 * Creates the axis labels.
	 */
	protected void createLabels() {
		double step = this.interval;
		// The start is aligned down to a multiple of actualInterval and then advanced by interval.
		// Example: visible 23..70 with both intervals 10 starts at 20, which is skipped because it
		// is outside the range, and labels follow from 30. Java's % keeps the sign of the start,
		// so a start of -23 aligns to -20.
		double labelValue = this.visibleRange.start - (this.visibleRange.start % this.actualInterval);

		while (labelValue <= this.visibleRange.end) {
			if (this.visibleRange.inside(labelValue)) {
				this.labels.add(new ChartAxisLabel(labelValue, this.formatLabel(labelValue)));
			}
			labelValue += step;
		}

	}

	/**
	 * Converts a numeric value to a axis label.
	 * 
	 * @param value
	 * @return
	 */
	protected Object formatLabel(double value) {
		String formatString = this.labelStyle.getText();

		// The label style text serves as the format pattern, and a null text becomes an empty
		// pattern.
		if (formatString == null) {
			formatString = "";
		}
		Object formattedValue;

		if (this.series != null && this.series.size() > 0 && this.series.get(0).valueType == ChartValueType.Date) {

			// A date pattern is used only when the first series holds dates and the orientation
			// matches the first visible series' isTransposed. SimpleDateFormat reads the
			// number as epoch milliseconds and drops the fraction.
			if ((this.orientation == Orientation.Vertical && this.chart.visibleSeries != null
					&& this.chart.visibleSeries.size() > 0 && this.chart.visibleSeries.get(0).isTransposed())
					|| (this.orientation == Orientation.Horizontal && this.chart.visibleSeries != null
							&& this.chart.visibleSeries.size() > 0 && !this.chart.visibleSeries.get(0)
							.isTransposed())) {

				SimpleDateFormat dateFormatter = new SimpleDateFormat(formatString);
				formattedValue = dateFormatter.format(value);

			} else {
				DecimalFormat formatter = new DecimalFormat(formatString);
				// Numeric labels keep at most six fraction digits, whatever the pattern allows.
				formatter.setMaximumFractionDigits(6);

				formattedValue = formatter.format(value);
			}

		} else {

			DecimalFormat formatter = new DecimalFormat(formatString);
			formatter.setMaximumFractionDigits(6);

			formattedValue = formatter.format(value);
		}
		return formattedValue;
	}

	protected double getMinimumInterval(Size availableSize) {
		if (this.orientation == Orientation.Horizontal) {
			// Returns pixel spacing scaled by labelDensity, at least 1. Example: width 500 with
			// density 3 gives 500*1.62/100 = 8.1. A vertical height of 400 with density 3 gives
			// 12.
			return Math.max(((double) availableSize.width * (0.54 * this.labelDensity)) / 100.0, 1.0);
		} else {
			return Math.max((availableSize.height * (1.0 * this.labelDensity)) / 100.0, 1.0);
		}
	}

	protected double calculateInterval(DoubleRange range, Size availableSize) {
		double abs = range.delta;
		double minimumInterval = this.getMinimumInterval(availableSize);
		// Example: delta 100 and minimumInterval 8.1 give a raw value of 12.35 and a magnitude of
		// 10. The steps 100, 50 and 20 each yield at most 8.1 divisions and are accepted. Step 10
		// gives 10 divisions and stops the loop, so 20 is returned.
		double calculatedInterval = abs / minimumInterval;
		double magnitude = Math.pow(10, Math.floor(Math.log10(calculatedInterval)));

		double tempInterval = 0;

		for (int step : this.niceSteps) {
			tempInterval = step * magnitude;
			if (minimumInterval < (abs / tempInterval)) {
				break;
			}
			calculatedInterval = tempInterval;
		}
		return calculatedInterval;
	}

	protected double getDefaultInterval(DoubleRange range, Size size) {
		return 1;
	}

	protected DoubleRange adjustRange(DoubleRange range, double interval) {
		return range;
	}

	protected void updateVisibleRange(Size size) {
		this.visibleRange = this.actualRange;
		this.interval = this.actualInterval;

		if (this.zoomFactor < 1) {

			// Example: actual 0..100 with zoom 0.5 and offset 0.8 gives 80..130. The window is
			// then shifted back inside the range to 50..100, keeping its width.
			double min = this.actualRange.start + this.rangeOffset * this.actualRange.delta;
			double max = min + this.zoomFactor * this.actualRange.delta;

			// Adjusting the Max to the Min, if the value exceeds the
			// Minimum value.
			if (min < this.actualRange.start) {
				max = max + (this.actualRange.start - min);
				min = this.actualRange.start;
			}

			// Adjusting the Max to the Actual Maximum, if the value
			// exceeds the Maximum value.
			if (max > this.actualRange.end) {
				min = min - (max - this.actualRange.end);
				max = this.actualRange.end;
			}
			this.visibleRange = new DoubleRange(min, max);
		}
	}

	/**
	 * Computes the combined range for all series connected to this axis.
	 * 
	 * @return The combined range of the series.
	 */
	protected DoubleRange computeSeriesRange() {
		DoubleRange range = DoubleRange.empty();
		// Reads chart.visibleSeries, so the axis must be attached to a chart. A series whose
		// primary and secondary axes are both this axis contributes only its primary range.
		for (ChartSeries series : this.chart.visibleSeries) {
			if (series instanceof CartesianSeries) {
				CartesianSeries cartesianSeries = (CartesianSeries) series;
				if (cartesianSeries.getActualPrimaryAxis() == this) {
					range.union(cartesianSeries.primaryRange);
				} else if (cartesianSeries.getActualSecondaryAxis() == this) {
					range.union(cartesianSeries.secondaryRange);
				}
			}
		}

		return range;
	}

	@Override
	public void onValueChanged(String sender, boolean axisInvalidationNeeded) {
		// When true, the whole chart is laid out again. Otherwise only the axis layout and the
		// grid lines are repainted.
		if (axisInvalidationNeeded) {
			this.invalidateChart();
		} else {
			this.invalidateAxisElements();
		}
	}

	/**
	 * Returns a proportional position from -inf to inf
	 * 
	 * @param value
	 * @return
	 */
	public float getRelativePosition(double value) {
		// Example: visible 0..200 and value 50 give 0.25, or 0.75 when inversed. Values outside
		// the window give results below 0 or above 1.
		double rel = (value - this.visibleRange.start) / this.visibleRange.delta;
		if (this.inversed) {
			rel = 1 - rel;
		}
		return (float) rel;
	}

	public float getPixelPosition(double value) {
		float xy = getRelativePosition(value);

		// Positions are relative to the axis bounds origin, where onDraw translates the canvas.
		// The vertical axis is flipped so larger values sit higher. Example: inner height 300,
		// insetY 10 and relative position 0.25 give 0.75*300+10 = 235.
		return (this.orientation == Orientation.Horizontal) ? xy * this.innerBounds.width() + this.insetX
				: (1 - xy) * this.innerBounds.height() + this.insetY;
	}

}
