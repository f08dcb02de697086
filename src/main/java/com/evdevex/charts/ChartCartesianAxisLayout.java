/*
 * Sizes, positions and draws every axis of the chart inside one View. arrangeAxes splits the axes
 * by orientation and then measures them repeatedly, because horizontal axes need the width that
 * vertical axes leave free, while vertical axes need the height that horizontal axes leave. The
 * resulting insets become the chart's series clip rectangle, and positionAxes then gives each axis
 * its bounds from the sizes measured earlier. onDraw translates the canvas to each axis's bounds
 * and hands drawing to that axis's renderer. chart must be set before arranging or drawing.
 */
package com.evdevex.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import com.evdevex.charts.enums.Orientation;
import com.evdevex.charts.utils.ChartLayoutUtils;

import java.util.ArrayList;

/**
 * The Class ChartCartesianAxisLayout.
 */
public class ChartCartesianAxisLayout extends View {

	SfChart chart;

	/**
	 * Initializes the lists.
	 */
	final void initLists() {
		// Called from the constructor. The lists are reused and cleared on every arrange.
		this.leftSizes = new ArrayList<Float>();
		this.topSizes = new ArrayList<Float>();
		this.rightSizes = new ArrayList<Float>();
		this.bottomSizes = new ArrayList<Float>();
		this.verticalAxes = new ArrayList<ChartAxis>();
		this.horizontalAxes = new ArrayList<ChartAxis>();
	}

	/**
	 * Instantiates a new chart cartesian axis layout.
	 * 
	 * @param context
	 *            the context
	 */
	public ChartCartesianAxisLayout(Context context) {
		this(context, null);
	}

	/**
	 * Instantiates a new chart cartesian axis layout.
	 * 
	 * @param context
	 *            the context
	 * @param attrs
	 *            the attrs
	 */
	public ChartCartesianAxisLayout(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	/**
	 * Instantiates a new chart cartesian axis layout.
	 * 
	 * @param context
	 *            the context
	 * @param attrs
	 *            the attrs
	 * @param defStyle
	 *            the def style
	 */
	public ChartCartesianAxisLayout(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		this.initLists();
	}

	ArrayList<ChartAxis> verticalAxes, horizontalAxes;

	/**
	 * Calculate the current axes bounds
	 * 
	 * @param finalSize
	 * @return always null
	 */
	public Size arrangeAxes(Size finalSize) {
		this.leftInset = 0;
		this.topInset = 0;
		this.rightInset = 0;
		this.bottomInset = 0;

		// Loop 1: group axes by orientation
		this.verticalAxes.clear();
		this.horizontalAxes.clear();
		for (ChartAxis axis : this.chart.axes) {
			if (axis.orientation == Orientation.Vertical) {
				this.verticalAxes.add(axis);
			} else {
				// Every axis that is not vertical is treated as horizontal.
				this.horizontalAxes.add(axis);
			}
		}

		this.leftSizes.clear();
		this.rightSizes.clear();

		this.topSizes.clear();
		this.bottomSizes.clear();

		RectF innerBounds = this.computeLayoutRect(finalSize);

		this.chart.seriesClipRect = innerBounds;
		this.chart.setClipRect(this.leftInset, this.topInset, this.rightInset,
				this.bottomInset);

		// Positioning must follow measurement, because it reads axisSize and labelExtent as set by
		// the last layoutAxis call.
		this.positionAxes(finalSize);

		return null;
	}

	/**
	 * Positions the axes.
	 * 
	 * @param availableSize
	 */
	private void positionAxes(Size availableSize) {
		if (availableSize != null) {
			float rightPosition = availableSize.width - this.rightInset;
			float leftPosition = this.leftInset;

			float topPosition = this.topInset;
			float bottomPosition = availableSize.height - this.bottomInset;

			boolean separateGroups = true;
			boolean first = true;
			for (ChartAxis axis : this.verticalAxes) {
				// Opposed vertical axes start at the right inset edge, pulled in by the first
				// one's labelExtent, and stack rightwards.
				if (axis.opposed) {
					float labelPadding = (first ? axis.labelExtent : 0);
					float left = rightPosition - labelPadding;
					float rightOffset = axis.axisSize.width;
					float topOffset = axis.axisSize.height;
					RectF anchorRect = new RectF(left, this.topInset,
							rightOffset + left, topOffset
									+ this.topInset);
					axis.setBounds(anchorRect);
					rightPosition = left + rightOffset;
					first = false;

				} else {
					// Non-opposed vertical axes stack leftwards from leftInset, and the first
					// drops its label overhang. Example: leftInset 40 with a first axis 50 wide
					// and labelExtent 10 gives bounds from 0 to 40.
					float labelPadding = (separateGroups ? (axis.axisSize.width - axis.labelExtent)
							: axis.axisSize.width);
					float topOffset = axis.axisSize.height;
					leftPosition -= labelPadding;
					RectF anchorRect = new RectF(leftPosition, this.topInset,
							labelPadding + leftPosition, topOffset
									+ this.topInset);
					axis.setBounds(anchorRect);
					separateGroups = false;
				}
			}

			separateGroups = true;
			first = true;
			for (ChartAxis axis : this.horizontalAxes) {
				if (axis.opposed) {
					float rightOffset = axis.axisSize.width;
					// Opposed horizontal axes stack upwards from topInset. Non-opposed ones go
					// downwards from the bottom inset edge, with the first one's labelExtent
					// overlapping the plot area.
					float topOffset = (separateGroups ? (axis.axisSize.height - axis.labelExtent)
							: axis.axisSize.height);
					topPosition -= topOffset;
					RectF anchorRect = new RectF(this.leftInset, topPosition,
							rightOffset + this.leftInset, topPosition
									+ topOffset);
					axis.setBounds(anchorRect);
					separateGroups = false;
				} else {
					float rightOffset = axis.axisSize.width;
					float topOffset = axis.axisSize.height;
					float labelPadding = (first ? axis.labelExtent : 0);
					float top = bottomPosition - labelPadding;
					RectF anchorRect = new RectF(this.leftInset, top,
							rightOffset + this.leftInset, topOffset
									+ top);
					axis.setBounds(anchorRect);
					first = false;
					bottomPosition = top + topOffset;

				}
			}
		}

	}

	/**
	 * Computes the layout of the axes.
	 * 
	 * @param size
	 *            Total available size which will be shared among the chart
	 *            elements.
	 * @return Size available for the data element within the plot area after
	 *         the axes have been arranged.
	 */
	private RectF computeLayoutRect(Size size) {
		// On the first pass topSizes and bottomSizes are empty, so vertical axes are measured
		// against the full height. Later passes use the horizontal sizes from the previous pass.
		RectF currentRect = null;
		if (size != null) {
			currentRect = new RectF(0, 0, size.width, size.height);
			boolean recursive = true;
			boolean firstPass = true;

			while (recursive) {

				this.rightInset = 0;
				this.leftInset = 0;
				this.bottomInset = 0;
				this.topInset = 0;
				this.leftSizes.clear();
				this.rightSizes.clear();

				this.measureAxisGroupOpposite(this.verticalAxes, new Size(
						size.width, currentRect.height()), this.leftSizes,
						this.rightSizes);

				for (Float f : this.leftSizes) {
					this.leftInset += f;
				}
				for (Float f : this.rightSizes) {
					this.rightInset += f;
				}

				if (this.topSizes.size() > 0) {
					for (Float f : this.topSizes) {
						this.topInset += f;
					}
				}
				if (this.bottomSizes.size() > 0) {
					for (Float f : this.bottomSizes) {
						this.bottomInset += f;

					}
				}

				RectF paddedRect = ChartLayoutUtils
						.subtractInsets(new RectF(0, 0, size.width, size.height),
								this.leftInset, this.topInset, this.rightInset,
								this.bottomInset);

				// Horizontal axes are remeasured on the first pass and whenever the plot width
				// moved by more than half a pixel.
				if (Math.abs(currentRect.width() - paddedRect.width()) > 0.5
						|| firstPass) {

					this.topSizes.clear();
					this.bottomSizes.clear();
					// Second pass - horizontal axes with updated width
					this.measureAxisGroup(this.horizontalAxes, new Size(
							paddedRect.width(), size.height), this.topSizes,
							this.bottomSizes);

					this.bottomInset = 0;
					this.topInset = 0;

					for (Float f : this.topSizes) {
						this.topInset += f;
					}
					for (Float f : this.bottomSizes) {
						this.bottomInset += f;
					}

					currentRect = ChartLayoutUtils.subtractInsets(
							new RectF(0, 0, size.width, size.height),
							this.leftInset, this.topInset, this.rightInset,
							this.bottomInset);

					// The loop repeats while the horizontal axes changed the plot height by more
					// than half a pixel, because vertical axes must then be remeasured against the
					// new height.
					recursive = Math.abs(paddedRect.height()
							- currentRect.height()) > 0.5;
				} else {
					recursive = false;
				}

				firstPass = false;

			}

		}
		return currentRect;
	}

	private float leftInset, topInset, bottomInset, rightInset;

	private ArrayList<Float> leftSizes, rightSizes, topSizes, bottomSizes;

	@Override
	protected void onDraw(Canvas canvas) {
		if (this.chart != null) {
			for (ChartAxis axis : this.chart.axes) {
				RectF b = axis.bounds;
				// Axes that were never positioned have no bounds and are skipped. save and restore
				// stop the translations from adding up across axes.
				if (b != null) {
					canvas.save();
					canvas.translate(b.left, b.top);
					if (axis.renderer != null) {
						axis.renderer.draw(canvas);
					}
					canvas.restore();
				}
			}
		}
	}

	/**
	 * Each call runs layoutAxis, so every pass recomputes the range, labels and measured size of
	 * each axis. Opposed horizontal axes fill outerSizes (top), and the others fill innerSizes
	 * (bottom). The first of each group is reduced by labelExtent.
	 */
	private final void measureAxisGroup(ArrayList<ChartAxis> axes,
			Size availableSize, ArrayList<Float> outerSizes,
			ArrayList<Float> innerSizes) {
		boolean separate = true;
		boolean firstOuter = true;
		for (ChartAxis axis : axes) {
			axis.layoutAxis(availableSize);
			if (axis.opposed) {
				outerSizes.add((firstOuter ? axis.axisSize.height - axis.labelExtent
						: axis.axisSize.height));
				firstOuter = false;
			} else {
				innerSizes.add((separate ? axis.axisSize.height
						- axis.labelExtent : axis.axisSize.height));
				separate = false;
			}

		}
	}

	/**
	 * Vertical counterpart. Opposed axes fill innerSizes, which the caller passes as rightSizes,
	 * and the others fill outerSizes (left), using widths instead of heights.
	 */
	private final void measureAxisGroupOpposite(ArrayList<ChartAxis> axes,
			Size availableSize, ArrayList<Float> outerSizes,
			ArrayList<Float> innerSizes) {
		boolean separate = true;
		boolean firstOuter = true;
		for (ChartAxis axis : axes) {
			axis.layoutAxis(availableSize);
			if (axis.opposed) {
				innerSizes.add((separate ? axis.axisSize.width
						- axis.labelExtent : axis.axisSize.width));
				separate = false;

			} else {
				outerSizes.add((firstOuter ? axis.axisSize.width - axis.labelExtent
						: axis.axisSize.width));
				firstOuter = false;
			}
		}
	}

}
