/*
 * Hosts a chart inside an Android FrameLayout. The constructor inflates a fixed layout, links its
 * child views (axis layout, grid lines, strip lines, series and marker layers, title) back to this
 * chart, and listens to the series collection and the behavior list. Changes to the series
 * collection route to addSeries, insertSeries and removeSeries, which register axes, maintain
 * visibleSeries and the legend, reset stacking state and call invalidateLayout. invalidateLayout
 * requests one layout pass, and onLayout then runs refreshChart, which assigns default axes,
 * reloads and ranges series, positions the series layers and clears layoutPending.
 * buildStackGroups and applyStacking share stackGroups and the stacked flags of the series to
 * compute stacked values.
 */
package com.evdevex.charts;

import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Color;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

import com.evdevex.charts.enums.ChartColorPalette;
import com.evdevex.charts.enums.Orientation;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

/**
 * Extends FrameLayout so the inflated chart layout and the behavior renderer are children of the
 * chart view itself.
 */
public class SfChart extends FrameLayout {

	/**
	 * Shared by all charts: it is -1 until the first chart's initView reads the display metrics,
	 * and each new chart overwrites it.
	 */
	static float density = -1;

	/**
	 * Layer for data markers; layoutSeriesArea moves it to the top-left of seriesClipRect together
	 * with seriesLayout.
	 */
	FrameLayout dataMarkerLayout;

	/**
	 * Layer that series renderers attach to; the series collection's onCleared empties it.
	 */
	FrameLayout seriesLayout;

	CartesianGridLinesRenderer gridLinesRenderer;

	/**
	 * Hidden when the area type becomes 1; layoutSeriesArea arranges the axes for currentSize.
	 */
	ChartCartesianAxisLayout cartesianAxisLayout;

	/**
	 * Created in initView and added to the root layout; invalidated after each refreshChart.
	 */
	BehaviorRenderer behaviorRenderer;

	/**
	 * Chart-level horizontal axis: setPrimaryAxis forces its orientation and puts it at the front
	 * of axes, and refreshChart gives it to cartesian series that lack their own.
	 */
	ChartAxis primaryAxis;

	/**
	 * Chart-level vertical axis, handled like primaryAxis by setSecondaryAxis and refreshChart.
	 */
	RangeAxisBase secondaryAxis;

	ChartTitle title;

	ChartLegend legend;

	/**
	 * Behaviors get touches in list order; the list's listener attaches each behavior added
	 * singly.
	 */
	ObservableArrayList<ChartBehavior> behaviors;

	/**
	 * True from the moment invalidateLayout requests a layout until refreshChart finishes, so
	 * repeated invalidations issue a single requestLayout; while it is true, onMeasure skips
	 * rearranging the series area.
	 */
	boolean layoutPending;

	/**
	 * 0 for cartesian series, 1 for accumulation series.
	 */
	int areaType;

	/**
	 * Size the series area was last arranged for; onMeasure copies pendingSize into it when the
	 * two differ.
	 */
	Size currentSize = Size.EMPTY;

	/**
	 * onMeasure compares this with currentSize; any difference in width or height rearranges the
	 * series area.
	 */
	Size pendingSize = Size.EMPTY;

	/**
	 * Starts on the Metro palette. Its change listener re-initializes the segments of visible
	 * series, drops legend items and requests a layout.
	 */
	ChartColorModel colorModel;

	/**
	 * If this flag is set to true, series will be placed side by side.
	 */
	boolean sideBySide = true;

	/**
	 * Smallest nonzero gap between neighbouring x values fed to updateMinDelta; starts at
	 * Double.MAX_VALUE and updateMinDelta only ever lowers it.
	 */
	double minDelta = Double.MAX_VALUE;

	/**
	 * Stored by setOnLabelsGeneratedListener; its interface declares no callbacks.
	 */
	private OnLabelsGeneratedListener labelsGeneratedListener;

	OnSelectionChangedListener selectionChangedListener;

	OnSelectionChangingListener selectionChangingListener;

	/**
	 * This class stores the zoom, scroll and selection-zoom listeners but never calls them itself.
	 */
	OnZoomStartListener zoomStartListener;

	OnZoomDeltaListener zoomDeltaListener;

	OnZoomEndListener zoomEndListener;

	OnResetZoomListener resetZoomListener;

	OnScrollListener scrollListener;

	OnSelectionZoomStartListener selectionZoomStartListener;

	OnSelectionZoomDeltaListener selectionZoomDeltaListener;

	OnSelectionZoomEndListener selectionZoomEndListener;

	/**
	 * Guards applyStacking. Adding, inserting, removing or clearing series sets it false.
	 * applyStacking sets it true once it loops over at least one visible series, so later calls
	 * skip the work until the next series change.
	 */
	boolean stackingDirty;

	/**
	 * Maps a zero-based group key to the series stacked together. Null means buildStackGroups must
	 * rebuild it, and applyStacking does nothing while it is null.
	 */
	HashMap<Integer, List<ChartSeries>> stackGroups;

	/**
	 * Plot area in areaLayout coordinates. For accumulation charts layoutSeriesArea sets it to the
	 * whole currentSize; for cartesian charts this class reads it without setting it.
	 */
	RectF seriesClipRect;

	/**
	 * One rectangle that getSeriesBounds refills and returns on every call, so callers share the
	 * same instance.
	 */
	RectF seriesBounds;

	float clipLeft, clipTop, clipRight, clipBottom;

	/**
	 * When false, refreshChart clears useFixedRange on every axis at the end of each layout pass.
	 */
	boolean zoomPreserved;

	ChartAreaLayout areaLayout;

	ChartSeriesCollection series;

	/**
	 * Holds the members of series that are Visible and match the current area type; layout,
	 * stacking and refresh work from this list rather than from series.
	 */
	ChartSeriesCollection visibleSeries;

	/**
	 * setPrimaryAxis and setSecondaryAxis insert the chart-level axes at index 0, while addSeries
	 * and insertSeries append series axes once each.
	 */
	ArrayList<ChartAxis> axes;

	ChartRootLayout rootLayout;

	ChartStripLinesRenderer stripLinesRenderer;

	public SfChart(Context context) {
		this(context, null);
	}

	/**
	 * Both constructors end in initView, so every chart has its child views, collections and color
	 * model before any setter runs.
	 */
	public SfChart(Context context, AttributeSet attrs) {
		super(context, attrs);
		initView();
	}

	/**
	 * Set the listener for SelectionChanged.
	 * 
	 * @param listener
	 *            - OnSelectionChangedListener instance for SelectionChanged
	 */
	public void setOnSelectionChangedListener(OnSelectionChangedListener listener) {
		// A null listener is ignored, so passing null does not clear a listener set earlier.
		if (listener != null) {
			selectionChangedListener = listener;
		}
	}

	public void setOnSelectionChangingListener(OnSelectionChangingListener listener) {
		// Unlike the selection-changed setter, null is stored here and turns the callback off.
		selectionChangingListener = listener;
	}

	public void setOnZoomStartListener(OnZoomStartListener listener) {
		zoomStartListener = listener;
	}

	public void setOnZoomDeltaListener(OnZoomDeltaListener listener) {
		zoomDeltaListener = listener;
	}

	public void setOnZoomEndListener(OnZoomEndListener listener) {
		zoomEndListener = listener;
	}

	public void setOnResetZoomListener(OnResetZoomListener listener) {
		resetZoomListener = listener;
	}

	public void setOnScrollListener(OnScrollListener listener) {
		scrollListener = listener;
	}

	public void setOnSelectionZoomStartListener(OnSelectionZoomStartListener listener) {
		selectionZoomStartListener = listener;
	}

	public void setOnSelectionZoomDeltaListener(OnSelectionZoomDeltaListener listener) {
		selectionZoomDeltaListener = listener;
	}

	public void setOnSelectionZoomEndListener(OnSelectionZoomEndListener listener) {
		selectionZoomEndListener = listener;
	}

	public void setOnLabelsGeneratedListener(OnLabelsGeneratedListener listener) {
		labelsGeneratedListener = listener;
	}

	/**
	 * Called on series selection.
	 */
	void dispatchSelection(ChartSelectionEvent args) {

		// Nothing is sent until a listener is set; the chart passes itself as the source.
		if (selectionChangedListener != null) {
			selectionChangedListener.onSelectionChanged(this, args);
		}
	}

	/**
	 * Called on series Selection Changing.
	 */
	void dispatchSelectionChanging(ChartSelectionChangingEvent args) {

		if (selectionChangingListener != null) {
			selectionChangingListener.onSelectionChanging(this, args);
		}
	}

	private final void initView() {
		// The layout must be inflated before the findViewById lookups below. The child renderers
		// receive their chart reference before any series can arrive through the listener.
		density = getContext().getResources().getDisplayMetrics().density;

		LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		// Passing true as attachToRoot makes the inflated views children of this chart.
		inflater.inflate(R.layout.chart_layout, this, true);

		cartesianAxisLayout = (ChartCartesianAxisLayout) findViewById(R.id.axisLayout);
		rootLayout = (ChartRootLayout) findViewById(R.id.rootLayout);
		areaLayout = (ChartAreaLayout) findViewById(R.id.chartAreaLayout);
		areaLayout.chart = this;
		stripLinesRenderer = (ChartStripLinesRenderer) findViewById(R.id.stripLinesLayout);
		stripLinesRenderer.chart = this;
		seriesLayout = (FrameLayout) findViewById(R.id.seriesLayout);
		dataMarkerLayout = (FrameLayout) findViewById(R.id.dataMarkerLayout);
		gridLinesRenderer = (CartesianGridLinesRenderer) findViewById(R.id.gridLineLayout);
		gridLinesRenderer.chart = this;
		cartesianAxisLayout.chart = this;

		visibleSeries = new ChartSeriesCollection();
		series = new ChartSeriesCollection();
		
		// Only series gets the change listener. addSeries, insertSeries, removeSeries and
		// updateAreaType keep visibleSeries up to date.
		series.addListener(seriesChangeListener);

		axes = new ObservableArrayList<ChartAxis>();
		// Going through setBehaviors registers behaviorChangeListener on the new list.
		setBehaviors(new ObservableArrayList<ChartBehavior>());
		colorModel = new ChartColorModel();
		colorModel.setColorPalette(ChartColorPalette.Metro);
		colorModel.setValueChangedListener(new ChartColorModel.ValueChangedListener() {
			@Override
			public void onValueChanged(String value) {

				// After a palette change, every segment of every visible series is initialized
				// again. Passing null to removeLegendItem then drops all legend items before a
				// layout is requested.
				for (ChartSeries s : visibleSeries) {

					for (ChartSegment segment : s.segments) {
						s.initializeSegment(segment);
					}
				}
				SfChart.this.removeLegendItem(null);
				SfChart.this.invalidateLayout();
			}
		});

		// Children may draw outside their own bounds and into the chart's padding.
		setClipChildren(false);
		setClipToPadding(false);
		// Added after inflation, so the behavior renderer is the last child of the root layout and
		// draws above the inflated children.
		behaviorRenderer = new BehaviorRenderer(getContext(), this);
		rootLayout.addView(behaviorRenderer);

		title = (ChartTitle) findViewById(R.id.chartTitle);
		title.chart = this;
		title.setTextSize(18);
		title.setTextColor(Color.BLACK);

		// Screens in the large size class or above get 20 px of padding on each side; smaller ones
		// get 10 px.
		if ((getContext().getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK) >= Configuration.SCREENLAYOUT_SIZE_LARGE) {
			setPadding(20, 20, 20, 20);
		} else {
			setPadding(10, 10, 10, 10);
		}
		seriesBounds = new RectF();
	}

	private void setAreaType(int type) {
		// Nothing happens when the type is unchanged. Type 1 hides the axis layout and grid lines,
		// and any other type shows them.
		if (areaType != type) {
			areaType = type;
			if (type == 1) {
				cartesianAxisLayout.setVisibility(View.GONE);
				gridLinesRenderer.setVisibility(View.GONE);
			} else {
				cartesianAxisLayout.setVisibility(View.VISIBLE);
				gridLinesRenderer.setVisibility(View.VISIBLE);
			}
		}
	}

	void invalidateLayout() {
		// The flag collapses many invalidations into one requestLayout until refreshChart clears
		// it.
		if (!layoutPending) {
			layoutPending = true;
			rootLayout.requestLayout();
		}
	}

	/**
	 * Gets the axes of SfChart.
	 * 
	 * @return the axes
	 */
	public ArrayList<ChartAxis> getAxes() {
		return axes;
	}

	final HashMap<Double, Double> computePercentTotals(List<ChartSeries> collection, StackingSeriesBase series) {

		HashMap<Double, Double> totalXValues = null;
		if (collection != null && collection.size() > 0) {
			totalXValues = new HashMap<Double, Double>();
			for (ChartSeries cs : collection) {
				if (cs.getClass().getName().contains("100")) {
					if (cs.visibility == com.evdevex.charts.enums.Visibility.Visible && series.getActualPrimaryAxis().series.contains(cs)) {

						StackingSeriesBase stackingSeries = (StackingSeriesBase) cs;
						double[] yValues = stackingSeries.getYValues();
						double[] xValues = stackingSeries.getXValues();

						for (int i = 0; i < stackingSeries.pointCount; i++) {
							double yVal = Double.isNaN(yValues[i]) ? 0 : yValues[i];
							double xVal = xValues[i];
							if (totalXValues.containsKey(xVal)) {
								totalXValues.put(xVal, Math.abs(yVal) + totalXValues.get(xVal));
							} else {
								totalXValues.put(xVal, Math.abs(yVal));
							}
						}
					}
				}
			}
		}
		return totalXValues;
	}

	final void applyStacking() {

		if (stackGroups != null && !stackingDirty) {
			for (ChartSeries current : visibleSeries) {
				stackingDirty = true;
				if (current instanceof com.evdevex.charts.StackingSeriesBase) {
					List<ChartSeries> list = ((StackingSeriesBase) current).getActualPrimaryAxis().series;
					StackingSeriesBase stackingseries = (StackingSeriesBase) current;
					for (ChartSeries series : list) {
						if (series instanceof com.evdevex.charts.StackingSeriesBase && series.visibility != com.evdevex.charts.enums.Visibility.Gone) {
							StackingSeriesBase previousSeries = null;
							HashMap<Double, Double> xValuesPositiveTotal = new HashMap<Double, Double>();
							HashMap<Double, Double> xValuesNegativeTotal = new HashMap<Double, Double>();
							// Only series that share both axes with stackingseries, have the same
							// class as the outer series and are not Gone are stacked in this pass.
							for (ChartSeries cs : stackingseries.getActualSecondaryAxis().series) {

								if (cs instanceof com.evdevex.charts.StackingSeriesBase) {
									StackingSeriesBase mseries = (StackingSeriesBase) cs;
									if (stackingseries.getActualPrimaryAxis().series.contains(cs)) {
										if (haveSameType(mseries, (StackingSeriesBase) series) && cs.visibility != com.evdevex.charts.enums.Visibility.Gone) {
											// Totals restart when consecutive series on one
											// primary axis belong to different stacking groups, so
											// each group stacks from zero.
											if (needsNewStack(previousSeries, mseries)) {
												xValuesPositiveTotal = new HashMap<Double, Double>();
												xValuesNegativeTotal = new HashMap<Double, Double>();
											}
											// Percent totals come from the series' stack group, or
											// from the whole secondary axis when the series
											// belongs to no group.
											List<ChartSeries> collection = getStackGroup(cs);

											if (collection == null) {
												collection = stackingseries.getActualSecondaryAxis().series;
											}

											HashMap<Double, Double> totalXValues = computePercentTotals(collection, stackingseries);

											previousSeries = (StackingSeriesBase) cs;

											int pointCount = previousSeries.pointCount;
											double[] yValues = previousSeries.getYValues();
											double[] xValues = previousSeries.getXValues();
											for (int j = 0; j < pointCount; j++) {

												double xVal = xValues[j];
												double value = yValues[j];
												if (totalXValues != null && totalXValues.size() > 0) {
													// A percent series turns each value into its share
													// of the x total: 30 out of a total of 120 becomes
													// 25. A NaN result, for example when every value at
													// that x is 0, is stored as 0.
													if (cs.getClass().toString().contains("100")) {
														value = (value / totalXValues.get(xVal)) * 100;
														value = Double.isNaN(value) ? 0 : value;
													}
												}

												// The first value at an x starts from base 0, and
												// later values sit on the running total. Example:
												// values 2 and then 3 at the same x give base 0 with
												// top 2, then base 2 with top 5.
												if (value >= 0) {
													if (!xValuesPositiveTotal.containsKey(xVal)) {
														xValuesPositiveTotal.put(xVal, value);
														previousSeries.stackBase[j] = 0;
														previousSeries.stackedValues[j] = value;
													} else {
														// The running total and the new value are rounded to
														// 8 decimals (half-even) before they are added.
														// stackBase keeps the unrounded total, while
														// stackedValues and the new running total use the
														// rounded sum.
														double previousValue = BigDecimal.valueOf(xValuesPositiveTotal.get(xVal))
																.setScale(8, RoundingMode.HALF_EVEN).doubleValue();
														double currentValue = BigDecimal.valueOf(value).setScale(8, RoundingMode.HALF_EVEN).doubleValue();
														previousSeries.stackBase[j] = xValuesPositiveTotal.get(xVal);
														previousSeries.stackedValues[j] = previousValue + currentValue;
														currentValue += previousValue;
														xValuesPositiveTotal.put(xVal, currentValue);
													}
												} else {
													// Negative values keep their own running total
													// without rounding, so -1 and then -4 at one x give
													// tops of -1 and -5.
													if (!xValuesNegativeTotal.containsKey(xVal)) {
														xValuesNegativeTotal.put(xVal, value);
														previousSeries.stackBase[j] = 0;
														previousSeries.stackedValues[j] = value;
													} else {
														previousSeries.stackBase[j] = xValuesNegativeTotal.get(xVal);
														previousSeries.stackedValues[j] = xValuesNegativeTotal.get(xVal) + value;
														value += xValuesNegativeTotal.get(xVal);
														xValuesNegativeTotal.put(xVal, value);
													}
												}
											}
											// Later series in this pass check primary-axis
											// membership against the series just stacked.
											stackingseries = previousSeries;
										}
									}
								}
							}
						}
					}
				}
			}
		}
	}

	List<ChartSeries> getStackGroup(ChartSeries value) {
		// Checks keys 0 through size-1 in order and returns the first group that contains value,
		// or null when none does.
		List<ChartSeries> collection = null;
		for (int i = 0; i < stackGroups.size(); i++) {
			if (stackGroups.get(i).contains(value)) {
				collection = stackGroups.get(i);
				break;
			}
		}
		return collection;
	}

	boolean needsNewStack(StackingSeriesBase previousSeries, StackingSeriesBase currentSeries) {

		// True only when there is a previous series, its stacking group differs from the current
		// one's (compared with !=), and the current series is on the previous series' primary
		// axis.
		return (previousSeries != null && previousSeries.getStackingGroup() != currentSeries.getStackingGroup() && previousSeries.getActualPrimaryAxis().series.contains(currentSeries));
	}

	final void buildStackGroups() {

		if (stackGroups == null) {
			stackGroups = new HashMap<Integer, List<ChartSeries>>();
			for (ChartSeries series : visibleSeries) {
				if (series instanceof CartesianSeries) {
					((CartesianSeries) series).stacked = false;
				}
			}

			for (ChartSeries cs : visibleSeries) {
				if (cs instanceof CartesianSeries) {
					CartesianSeries cseries = (CartesianSeries) cs;
					HashMap<String, Integer> indices = new HashMap<String, Integer>();
					int index = -1;
					if (cseries.getActualPrimaryAxis() != null) {

						for (ChartSeries series : cseries.getActualPrimaryAxis().series) {
							if (series.hasStackedLayout()) {
								CartesianSeries mseries = (CartesianSeries) series;
								if (!mseries.stacked) {
									if (mseries instanceof StackingSeriesBase) {
										for (ChartSeries stack : mseries.getActualSecondaryAxis().series) {
											if (mseries.getActualPrimaryAxis().series.contains(stack)) {
												if (stack instanceof StackingSeriesBase) {
													StackingSeriesBase scseries = (StackingSeriesBase) stack;
													if (!scseries.stacked) {
														String type = ((scseries.stackingGroup) + "");
														int stacks = 0;
														// A series joins an existing group only if the
														// group's last member has it on its secondary axis
														// and has the same class. Otherwise a new group
														// starts even for the same stacking group, and
														// indices then points to the newer group.
														if (stackGroups.size() > 0 && indices.size() > 0 && indices.containsKey(type)) {
															stacks = stackGroups.get(indices.get(type)).size();
														}
														boolean canadd = false;
														if (stacks > 0) {
															StackingSeriesBase stseries = (StackingSeriesBase) stackGroups.get(indices.get(type)).get(stacks - 1);
															if (stseries != null && stseries.getActualSecondaryAxis().series.contains(scseries)) {
																canadd = haveSameType(stseries, scseries);
															}
														}

														if (indices.containsKey(type) && canadd) {
															stackGroups.get(indices.get(type)).add(stack);
															scseries.seriesIndex = indices.get(type);
															scseries.stacked = true;
														} else {
															index++;
															indices.put(type, index);
															// The outer series' primary axis gets axisIndex
															// equal to the number of groups created so far in
															// this pass, one more than the zero-based key.
															cseries.getPrimaryAxis().axisIndex = index + 1;
															stackGroups.put(index, new ArrayList<ChartSeries>());
															stackGroups.get(index).add(stack);
															scseries.seriesIndex = index;
															scseries.stacked = true;
														}
													}
												}
											}
										}
									} else {
										// Stacked-layout series that are not StackingSeriesBase
										// each get a group of their own.
										index++;
										stackGroups.put(index, new ArrayList<ChartSeries>());
										cseries.getPrimaryAxis().axisIndex = index + 1;
										stackGroups.get(index).add(mseries);
										mseries.seriesIndex = index;
										mseries.stacked = true;
									}
								}
							}
						}
					}
				}
			}
		}
	}

	boolean haveSameType(StackingSeriesBase previousSeries, StackingSeriesBase currentSeries) {
		// Same type means the same runtime class, so two different subclasses of one base do not
		// match.
		return previousSeries.getClass().toString().equals(currentSeries.getClass().toString());
	}

	final void updateMinDelta(double[] xValues, int count, boolean intervalChanged) {

		double deltaValue = 1.0d;
		if (xValues != null && !intervalChanged) {
			// Sorting a clone leaves the caller's array in its original order.
			double[] array = xValues.clone();
			Arrays.sort(array, 0, count);
			deltaValue = Double.MAX_VALUE;
			for (int i = 0; i < count - 1; i++) {
				double neighbour = array[i + 1] - array[i];
				deltaValue = Math.min(neighbour == 0 ? deltaValue : Math.abs(neighbour), deltaValue);
			}
		}

		if (deltaValue == Double.MAX_VALUE) {
			deltaValue = 1d;
		}
		minDelta = Math.min(minDelta, deltaValue);
		applyStacking();
	}

	void removeLegendItem(ChartSeries series) {
		// Does nothing unless a legend exists, is Visible and has items. A cartesian series
		// removes only its own item, while null or an accumulation series removes every item.
		if (legend == null || legend.emptyVisibility != com.evdevex.charts.enums.Visibility.Visible || legend.layout == null || legend.layout.items == null) {
			return;
		}
		// A copy is iterated, since items are removed from the list on the way.
		for (ChartLegendItem item : new ArrayList<ChartLegendItem>(legend.layout.items)) {
			if (series != null && !(series instanceof AccumulationSeries)) {
				if (series == item.series) {
					legend.layout.removeItem(item);
					return;
				}
			} else {
				legend.layout.removeItem(item);
			}
		}
	}

	final void addSeries(ChartSeries value) {

		stackingDirty = false;
		if (visibleSeries.size() == 0) {
			if (value instanceof CartesianSeries) {
				setAreaType(0);
			} else {
				setAreaType(1);
			}
		}

		value.chart = this;
		value.attachRenderers(seriesLayout, dataMarkerLayout);

		if (value instanceof CartesianSeries) {
			CartesianSeries cs = ((CartesianSeries) value);

			if (cs.getPrimaryAxis() != null) {
				if (!axes.contains(cs.getPrimaryAxis())) {
					axes.add(cs.getPrimaryAxis());
				}
				cs.getPrimaryAxis().chart = this;
			}

			if (cs.getSecondaryAxis() != null) {
				cs.getSecondaryAxis().chart = this;
				if (!axes.contains(cs.getSecondaryAxis())) {
					axes.add(cs.getSecondaryAxis());
				}
			}
			
			// A stacked series makes the groups stale, and null makes buildStackGroups start over.
			if (cs.hasStackedLayout()) {
				stackGroups = null;
			}

			if ((areaType == 0 || areaType == Integer.MAX_VALUE) && value.visibility == com.evdevex.charts.enums.Visibility.Visible) {
				visibleSeries.add(value);
			}
		} else if ((areaType == 1 || areaType == Integer.MAX_VALUE) && value.visibility == com.evdevex.charts.enums.Visibility.Visible) {
			visibleSeries.add(value);
		}
		// The legend index comes from the series collection, so a series not in the collection
		// gets -1.
		addLegendItem(series.indexOf(value), value);
		value.onSeriesUpdate();
		// Clearing needsLayout makes the next refreshChart reload segments for every visible
		// series.
		resetSeriesFlags();
		invalidateLayout();
	}

	final void insertSeries(int index, ChartSeries value) {

		stackingDirty = false;
		updateAreaType();
		value.chart = this;
		value.attachRenderers(seriesLayout, dataMarkerLayout);

		if (value instanceof CartesianSeries) {
			CartesianSeries cs = ((CartesianSeries) value);
			if (cs.getPrimaryAxis() != null) {
				if (!axes.contains(cs.getPrimaryAxis())) {
					axes.add(cs.getPrimaryAxis());
				}
				cs.getPrimaryAxis().chart = this;
			}

			if (cs.getSecondaryAxis() != null) {
				cs.getSecondaryAxis().chart = this;
				if (!axes.contains(cs.getSecondaryAxis())) {
					axes.add(cs.getSecondaryAxis());
				}
			}
			
			if (cs.hasStackedLayout()) {
				stackGroups = null;
			}

			if ((areaType == 0 || areaType == Integer.MAX_VALUE) && value.visibility == com.evdevex.charts.enums.Visibility.Visible && !visibleSeries.contains(value)) {
					visibleSeries.add(value);
			}
		} else if ((areaType == 1 || areaType == Integer.MAX_VALUE) && value.visibility == com.evdevex.charts.enums.Visibility.Visible && !visibleSeries.contains(value)) {
			visibleSeries.add(value);
		}

		addLegendItem(index, value);
		value.onSeriesUpdate();
		resetSeriesFlags();
		invalidateLayout();
	}

	void addLegendItem(int index, ChartSeries value) {
		// Only a Visible legend gets an item, and only for a series whose legendVisibility is
		// Visible.
		if (legend != null && legend.emptyVisibility == com.evdevex.charts.enums.Visibility.Visible && value.legendVisibility == com.evdevex.charts.enums.Visibility.Visible) {
			legend.updateSeries(index, value);
		}
	}

	final void removeSeries(ChartSeries value) {

		stackingDirty = false;
		if (legend != null && value.legendVisibility == com.evdevex.charts.enums.Visibility.Visible) {
			legend.refreshSeries(value);
		}

		if (visibleSeries.contains(value)) {
			visibleSeries.remove(value);
		}
		updateAreaType();
		value.detachRenderers(seriesLayout, dataMarkerLayout);

		if (!(value instanceof AccumulationSeries)) {
			CartesianSeries cs = (CartesianSeries) value;
			ChartAxis primaryAxis = cs.getPrimaryAxis();
			ChartAxis secondaryAxis = cs.getSecondaryAxis();

			if (primaryAxis != null) {
				if (primaryAxis.series.contains(value)) {
					primaryAxis.removeSeries(value);
				}
				// Axes other than the chart-level ones are removed from axes together with the
				// series.
				if (primaryAxis != this.primaryAxis) {
					axes.remove(primaryAxis);
				}
			}

			if (secondaryAxis != null) {
				if (secondaryAxis.series.contains(value)) {
					secondaryAxis.removeSeries(value);
				}
				if (secondaryAxis != this.secondaryAxis) {
					axes.remove(secondaryAxis);
				}
				
			}
		}
		
		// Removing a stacked or stacking series forces buildStackGroups to regroup.
		if (value.hasStackedLayout() || value instanceof StackingSeriesBase) {
			stackGroups = null;
		}

		resetSeriesFlags();
		invalidateLayout();
	}

	void updateAreaType() {
		// An empty collection resets the chart to cartesian and empties visibleSeries. Otherwise
		// the first series decides the type, and visibleSeries is rebuilt only when that type
		// changes.
		if (series.size() == 0) {
			setAreaType(0);
			visibleSeries.clear();
		} else {
			int type = (series.get(0) instanceof CartesianSeries) ? 0 : 1;
			if (type != areaType) {
				setAreaType(type);

				visibleSeries.clear();
				for (ChartSeries item : series) {
					// Each renderer is shown first; a Visible series of the other kind then has
					// its renderer hidden below.
					if (item.renderer != null) {
						item.renderer.getView().setVisibility(View.VISIBLE);
					}
					if (item.visibility == com.evdevex.charts.enums.Visibility.Visible) {
						if (areaType == 0 && item instanceof CartesianSeries) {
							visibleSeries.add(item);
						} else if (areaType == 1 && item instanceof AccumulationSeries) {
							visibleSeries.add(item);
						} else {
							if (item.renderer != null) {
								item.renderer.getView().setVisibility(View.GONE);
							}
						}
					}
				}
			}
		}
	}

	private void resetSeriesFlags() {
		// Clearing needsLayout makes refreshChart reload the segments of each visible series.
		for (ChartSeries s : visibleSeries) {
			s.needsLayout = false;
		}
	}

	void setAxisforSeries(CartesianSeries cs) {

		if (cs != null) {
			if (cs.getPrimaryAxis() == null) {
				cs.setPrimaryAxis(primaryAxis);
			}
			if (cs.getSecondaryAxis() == null) {
				cs.setSecondaryAxis(secondaryAxis);
			}
		}
	}

	void setClipRect(float left, float top, float right, float bottom) {
		clipLeft = left;
		clipBottom = bottom;
		clipRight = right;
		clipTop = top;
	}

	int indexOfSeries(ChartSeries value) {
		return series.indexOf(value);
	}

	private void layoutSeriesArea() {

		if (areaType == 0 || areaType == Integer.MAX_VALUE) {
			cartesianAxisLayout.arrangeAxes(currentSize);
			cartesianAxisLayout.invalidate();
			gridLinesRenderer.invalidate();
		} else {
			seriesClipRect = new RectF(0, 0, currentSize.width, currentSize.height);
		}

		// Precondition: seriesClipRect is non-null by this point.
		seriesLayout.setX(seriesClipRect.left);
		seriesLayout.setY(seriesClipRect.top);
		dataMarkerLayout.setX(seriesClipRect.left);
		dataMarkerLayout.setY(seriesClipRect.top);
		stripLinesRenderer.setX(seriesClipRect.left);
		stripLinesRenderer.setY(seriesClipRect.top);
		stripLinesRenderer.setClipBounds(new RectF(0, 0, seriesClipRect.width(), seriesClipRect.height()));
	}

	/**
	 * Returns the collection of chart behaviors.
	 * 
	 * @return the behaviors
	 */
	public ObservableArrayList<ChartBehavior> getBehaviors() {
		return behaviors;
	}

	/**
	 * Sets the collection chart behaviors.
	 * 
	 * @param value
	 *            the behaviors to set
	 */
	public void setBehaviors(ObservableArrayList<ChartBehavior> value) {
		behaviors = value;
		value.addListener(behaviorChangeListener);
	}

	/**
	 * Dedupe the selection behavior.
	 */
	void dedupeSelectionBehavior() {
		// When the list holds both a pressed selection behavior and one that is not pressed, the
		// last pressed one is removed. If all selection behaviors are pressed, or none are,
		// nothing changes.
		boolean flag = false;
		int index = -1;

		for (ChartBehavior behavior : behaviors) {
			if (behavior instanceof ChartSelectionBehavior) {
				if (((ChartSelectionBehavior) behavior).pressed) {
					index = behaviors.indexOf(behavior);
				} else {
					flag = true;
				}
			}
		}
		if (index >= 0 && flag) {
			behaviors.remove(index);
		}
	}

	void refreshChart() {
		// Runs on every layout pass. Series get their missing axes first; segments are reloaded
		// only when needsLayout is false, and ranges are computed before the series area is
		// arranged, so axes see current ranges. Segments are refreshed last.
		for (ChartSeries cs : visibleSeries) {
			if (cs instanceof CartesianSeries) {
				setAxisforSeries((CartesianSeries) cs);
			}
		}

		for (ChartSeries s : visibleSeries) {
			if (!s.needsLayout) {
				s.reloadSegments();
				s.needsLayout = true;
			}

			if (s instanceof CartesianSeries) {
				((CartesianSeries) s).computeRanges();
			}
		}

		layoutSeriesArea();

		for (ChartSeries s : visibleSeries) {
			s.refreshSegments();
		}
		// Clearing the flag here lets the next invalidateLayout request another layout.
		layoutPending = false;

		if (behaviorRenderer != null)
			behaviorRenderer.invalidate();

		if (stripLinesRenderer != null)
			stripLinesRenderer.getView().invalidate();

		if (behaviors != null) {
			// onAttach runs for every behavior on every layout pass, not only when the behavior is
			// added.
			for (ChartBehavior behavior : behaviors) {
				behavior.onAttach();
			}
		}
		// Unless zoomPreserved is set, each layout pass releases fixed axis ranges.
		if (!zoomPreserved) {
			for (ChartAxis axis : axes) {
				axis.useFixedRange = false;
			}
		}
	}

	/**
	 * Returns the chart's title.
	 * 
	 * @return the title
	 */
	public ChartTitle getTitle() {
		return title;
	}

	/**
	 * Returns the chart legend.
	 * 
	 * @return the legend
	 */
	public ChartLegend getLegend() {
		// The legend is created on the first call, so legend stays null and the legend steps
		// elsewhere are skipped until getLegend is used.
		if (legend == null) {
			legend = new ChartLegend(getContext());
			legend.chart = this;
		}
		return legend;
	}

	/**
	 * Returns chart's color model.
	 * 
	 * @return the color model
	 */
	public ChartColorModel getColorModel() {
		return colorModel;
	}

	/**
	 * Specifies whether series can be arranged in side by side placement.
	 * 
	 * @param value
	 *            the sideBySideSeriesPlacement to set
	 */
	public void setSideBySideSeriesPlacement(boolean value) {
		// Only series with a stacked layout get needsLayout cleared, so only they reload their
		// segments on the next layout.
		if (sideBySide != value) {
			sideBySide = value;
			for (ChartSeries series : visibleSeries) {
				if (series.hasStackedLayout()) {
					series.needsLayout = false;
				}
			}
			invalidateLayout();
		}
	}

	public RectF getSeriesClipRect() {
		// Returns the field itself, which stays null until it is first assigned.
		return seriesClipRect;
	}

	/**
	 * Returns the series to be plotted in the chart.
	 * 
	 * @return the series
	 */
	public ChartSeriesCollection getSeries() {
		return series;
	}

	/**
	 * Sets the series to be plotted in the chart.
	 * 
	 * @param value
	 *            the series to set
	 */
	public void setSeries(ChartSeriesCollection value) {
		// Removes each old series, clears visibleSeries, attaches the listener to the new
		// collection and adds its series in order. Passing null leaves the chart with no
		// collection.
		if (series != value) {
			if (series != null) {
				for (ChartSeries cs : series) {
					removeSeries(cs);
				}
			}
			series = value;
			visibleSeries.clear();
			if (series != null) {
				series.addListener(seriesChangeListener);
				for (ChartSeries sc : value) {
					addSeries(sc);
				}
			}
		}
	}

	/**
	 * Gets the primary axis object.
	 * 
	 * @return ChartAxis
	 */
	public ChartAxis getPrimaryAxis() {
		return primaryAxis;
	}

	/**
	 * Sets the primary axis for the chart.
	 * 
	 * @param value
	 *            the primaryAxis to set
	 */
	public void setPrimaryAxis(ChartAxis value) {

		// Null detaches the current axis from axes and from the series that used it, marking them
		// for reload. A new axis replaces the old one in those series as null, so refreshChart
		// later gives them the new axis. The new axis goes to the front of axes.
		if (primaryAxis == value)
			return;
		if (value == null && primaryAxis != null) {
			axes.remove(primaryAxis);
			for (ChartSeries series : visibleSeries) {
				if (series instanceof CartesianSeries) {
					CartesianSeries cs = ((CartesianSeries) series);
					if (cs.getPrimaryAxis() == primaryAxis) {
						cs.setPrimaryAxis((ChartAxis) null);
						series.needsLayout = false;
					}
				}
			}
			primaryAxis = null;
			invalidateLayout();
		} else {
			// The primary axis is made horizontal here, whatever orientation it had before.
			value.orientation = Orientation.Horizontal;
			if (primaryAxis != null && axes.contains(primaryAxis)) {
				axes.remove(primaryAxis);
				for (ChartSeries series : visibleSeries) {
					if (series instanceof CartesianSeries) {
						CartesianSeries cs = ((CartesianSeries) series);
						if (cs.getPrimaryAxis() == primaryAxis) {
							cs.setPrimaryAxis((ChartAxis) null);
						}
					}
				}
			}
			primaryAxis = value;

			value.chart = this;
			if (!axes.contains(primaryAxis)) {
				axes.add(0, primaryAxis);
			}

			for (ChartSeries series : visibleSeries) {

				if (series instanceof CartesianSeries) {
					CartesianSeries scries = (CartesianSeries) series;
					// Stacked series that still have no primary axis update their range right
					// away.
					if (scries.getPrimaryAxis() == null && scries.hasStackedLayout()) {
						scries.updateAxisRange();
					}
				}
			}
			invalidateLayout();
		}
	}

	public RangeAxisBase getSecondaryAxis() {
		return secondaryAxis;
	}

	public void setSecondaryAxis(RangeAxisBase value) {
		// Mirrors setPrimaryAxis for the vertical axis, but with no stacked-range update.
		if (secondaryAxis == value)
			return;
		if (value == null && secondaryAxis != null) {
			axes.remove(secondaryAxis);
			for (ChartSeries series : visibleSeries) {
				if (series instanceof CartesianSeries) {
					CartesianSeries cs = ((CartesianSeries) series);
					if (cs.getSecondaryAxis() == secondaryAxis) {
						cs.setSecondaryAxis((RangeAxisBase) null);
						series.needsLayout = false;
					}
				}
			}
			secondaryAxis = null;
			invalidateLayout();
		} else {
			value.orientation = Orientation.Vertical;

			if (secondaryAxis != null && axes.contains(secondaryAxis)) {
				axes.remove(secondaryAxis);
				for (ChartSeries series : visibleSeries) {
					if (series instanceof CartesianSeries) {
						CartesianSeries cs = ((CartesianSeries) series);
						if (cs.getSecondaryAxis() == secondaryAxis) {
							cs.setSecondaryAxis((RangeAxisBase) null);
						}
					}
				}
			}

			secondaryAxis = value;

			value.chart = this;

			if (!axes.contains(secondaryAxis)) {
				axes.add(0, secondaryAxis);
			}

			invalidateLayout();
		}
	}

	public RectF getSeriesBounds() {
		// Offsets seriesClipRect by areaLayout's x and y: a clip left of 40 with an area x of 10
		// gives 50. The shared seriesBounds instance is returned.
		seriesBounds.set(seriesClipRect.left + areaLayout.getX(), seriesClipRect.top + areaLayout.getY(),
				seriesClipRect.right + areaLayout.getX(), seriesClipRect.bottom + areaLayout.getY());
		return seriesBounds;
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);
		// When the pending size differs from the current one, it becomes current and, unless a
		// layout is already pending, the series area is rearranged at once.
		if (pendingSize.height != currentSize.height || pendingSize.width != currentSize.width) {
			currentSize = pendingSize;

			if (!layoutPending) {
				layoutSeriesArea();
			}
		}
	}

	@Override
	protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
		super.onLayout(changed, left, top, right, bottom);
		// Every layout pass runs refreshChart, whether or not the bounds changed.
		refreshChart();
	}

	@Override
	public boolean onTouchEvent(MotionEvent ev) {

		// Each behavior sees every event in list order. Returning true keeps the rest of the
		// gesture coming to this view.
		for (ChartBehavior behavior : behaviors) {
			behavior.handleTouch(ev);
		}

		super.onTouchEvent(ev);
		return true;
	}

	/**
	 * Attaches behaviors added to the collection.
	 */
	ObservableArrayList.OnCollectionChangedListener behaviorChangeListener = new ObservableArrayList.OnCollectionChangedListener() {
		@Override
		public void onItemSet(int index, Object item) {
		}

		@Override
		public void onItemAdded(Object item) {
			// Only single additions are handled: the behavior gets this chart, a selection
			// behavior triggers deduplication, and then initialize runs. The other callbacks leave
			// behaviors as they are.
			ChartBehavior behavior = (ChartBehavior) item;
			behavior.chart = SfChart.this;
			if (behavior instanceof ChartSelectionBehavior) {
				dedupeSelectionBehavior();
			}
			behavior.initialize();
		}

		@Override
		public void onItemsAdded(int startIndex) {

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
		public void onCleared() {
		}
	};

	/**
	 * Detects when series are added to or removed from the collection.
	 */
	ObservableArrayList.OnCollectionChangedListener seriesChangeListener = new ObservableArrayList.OnCollectionChangedListener() {

		@Override
		public void onItemSet(int index, Object item) {
			// A slot was replaced: visible series no longer in the collection are removed, then
			// the new item is inserted at index. A copy is iterated because removeSeries changes
			// visibleSeries.
			for (ChartSeries old : new ArrayList<ChartSeries>(visibleSeries)) {
				if (!series.contains(old)) {
					removeSeries(old);
				}
			}
			insertSeries(index, (ChartSeries) item);
		}

		@Override
		public void onItemAdded(Object item) {
			addSeries((ChartSeries) item);
		}

		// Bulk additions get no handling here, so series added that way are not attached by this
		// listener.
		@Override
		public void onItemsAdded(int startIndex) {
		}

		@Override
		public void onItemInserted(int index, Object item) {
			insertSeries(index, (ChartSeries) item);
		}

		@Override
		public void onItemRemovedAt(int index, Object item) {
			removeSeries((ChartSeries) item);
		}

		@Override
		public void onItemRemoved(Object item) {
			removeSeries((ChartSeries) item);
		}

		@Override
		public void onCleared() {
			// Empties the series and marker layers, the legend, the axis links of visible series,
			// and then visibleSeries. removeSeries is not called for each series, so stackGroups
			// and the area type keep their values.
			stackingDirty = false;
			// Children are removed from the end so the remaining indices stay valid.
			for (int i = seriesLayout.getChildCount() - 1; i >= 0; i--) {
				seriesLayout.removeViewAt(i);
			}
			if (legend != null)
				legend.clearItems();

			if (dataMarkerLayout != null) {
				for (int i = dataMarkerLayout.getChildCount() - 1; i >= 0; i--) {
					dataMarkerLayout.removeViewAt(i);
				}
			}
			for (int i = visibleSeries.size() - 1; i >= 0; i--) {
				ChartSeries cseries = visibleSeries.get(i);
				if (!(cseries instanceof AccumulationSeries)) {
					CartesianSeries cs = (CartesianSeries) cseries;
					ChartAxis primaryAxis = cs.getPrimaryAxis();
					ChartAxis secondaryAxis = cs.getSecondaryAxis();
					if (primaryAxis != null) {
						if (primaryAxis.series.contains(cseries)) {
							primaryAxis.removeSeries(cseries);
						}
						// Axes other than the chart-level ones are dropped from axes, as in
						// removeSeries.
						if (primaryAxis != SfChart.this.primaryAxis) {
							axes.remove(primaryAxis);
						}
					}
					if (secondaryAxis != null) {
						if (secondaryAxis.series.contains(cseries)) {
							secondaryAxis.removeSeries(cseries);
						}
						if (secondaryAxis != SfChart.this.secondaryAxis) {
							axes.remove(secondaryAxis);
						}
					}
				}
			}
			visibleSeries.clear();
			invalidateLayout();
		}
	};

	/**
	 * Listener for reset zoom.
	 */
	public static interface OnResetZoomListener {

		/**
		 * Called on reset zoom.
		 */
		public void onResetZoom(SfChart chart, ChartResetZoomEvent e);
	}

	/**
	 * Listener for selectionChanged.
	 */
	public static interface OnSelectionChangedListener {

		/**
		 * Called on selection changed.
		 */
		public void onSelectionChanged(SfChart chart, ChartSelectionEvent e);
	}

	/**
	 * Listener for selectionChanging.
	 */
	public static interface OnSelectionChangingListener {

		/**
		 * Called on selection changing.
		 */
		public void onSelectionChanging(SfChart chart, ChartSelectionChangingEvent e);
	}

	/**
	 * Listener for zoom start.
	 */
	public static interface OnZoomStartListener {

		/**
		 * Called on zoom start.
		 */
		public void onZoomStart(SfChart chart, ChartZoomStartEvent e);
	}

	/**
	 * Listener for zoom delta.
	 */
	public static interface OnZoomDeltaListener {

		/**
		 * Called on zoom delta.
		 */
		public void onZoomDelta(SfChart chart, ChartZoomDeltaEvent e);
	}

	/**
	 * Listener for zoom end.
	 */
	public static interface OnZoomEndListener {

		/**
		 * Called on zoom end.
		 */
		public void onZoomEnd(SfChart chart, ChartZoomEvent e);
	}

	/**
	 * Listener for selection zoom start.
	 */
	public static interface OnSelectionZoomStartListener {

		/**
		 * Called on selection zoom start.
		 */
		public void onSelectionZoomStart(SfChart chart, ChartSelectionZoomEvent e);
	}

	/**
	 * Listener for selection zoom delta.
	 */
	public static interface OnSelectionZoomDeltaListener {

		/**
		 * Called on selection zoom delta.
		 */
		public void onSelectionZoomDelta(SfChart chart, ChartSelectionZoomDeltaEvent e);
	}

	/**
	 * Listener for selection zoom end.
	 */
	public static interface OnSelectionZoomEndListener {

		/**
		 * Called on selection zoom end.
		 */
		public void onSelectionZoomEnd(SfChart chart, ChartSelectionZoomEvent e);
	}

	/**
	 * Listener for scroll.
	 */
	public static interface OnScrollListener {

		/**
		 * Called on scroll.
		 */
		public void onScroll(SfChart chart, ChartScrollEvent e);
	}

	/**
	 * Declares no callbacks; the chart only stores an instance of it.
	 */
	public static interface OnLabelsGeneratedListener {
	}
}
