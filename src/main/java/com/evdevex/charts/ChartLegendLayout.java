package com.evdevex.charts;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.evdevex.charts.enums.ChartDock;
import com.evdevex.charts.enums.ChartValueType;
import com.evdevex.charts.enums.LegendPosition;
import com.evdevex.charts.enums.Orientation;

import java.util.ArrayList;
import java.util.Iterator;

/**
 * The Class ChartLegendLayout.
 */
public class ChartLegendLayout extends LinearLayout {
	
	/** The view. */
	View view; // inflates chart_legend.xml
	
	/** The position. */
	LegendPosition position;
	
	/** The visible. */
	boolean visible = true;
	
	/** The gravity. */
	ChartDock gravity = ChartDock.Top;
	
	/** The legend. */
	ChartLegend legend;
	
	/** The items. */
	ArrayList<ChartLegendItem> items;
	
	/**
	 * Instantiates a new chart legend layout.
	 *
	 * @param context the context
	 * @param legend the legend
	 */
	public ChartLegendLayout(Context context, ChartLegend legend) {
		// The legend must be assigned and chart_legend inflated before setupTitle and the
		// findViewById calls, because they read legend.titleView and search the inflated children.
		super(context);
		// inflate chart_legend.xml
		this.legend = legend;
		LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		// attachToRoot is true, so the inflated views become children of this layout and
		// findViewById on this finds them.
		view = inflater.inflate(R.layout.chart_legend, this, true);

		// find ViewGroup
		viewGroup = (LinearLayout) findViewById(R.id.legendViewGroup);

		// find title view
		setupTitle();

		// find items container
		itemsLayout = (LinearLayout) findViewById(R.id.legendItemsLayout);
	}

	/* Used to track positioning of outside legend */
	public ChartDock getLegendLayoutGravity()
	{
		return gravity;
	}
	
	/* Used to track positioning of outside legend */
	public void setLegendLayoutGravity(ChartDock gravity)
	{
		// ChartRootLayout reads this value, not the legend's dock, to decide which border an
		// outside legend takes and where it is placed.
		this.gravity = gravity;
	}

	/**
	 * Gets the view.
	 *
	 * @return the view
	 */
	public View getView() {
		// Orientation is recomputed every time the view is requested, so orientation or dock
		// changes take effect without rebuilding the layout.
		setItemsLayoutOrientation(legend);
		return view;
	}


	/**
	 * Setup title.
	 */
	void setupTitle() {
		// The first layout gives its own header to the legend. Later layouts for the same legend
		// put that shared title view at index 0 of viewGroup, so it stays above the items.
		if (legend.titleView == null) {
			titleView = (ChartLegendTitleView) findViewById(R.id.legendHeader);
			legend.titleView = titleView;
		} else {
			viewGroup.removeView(findViewById(R.id.legendHeader));
			if (legend.titleView.getParent() != null)
				((ViewGroup) legend.titleView.getParent()).removeView(legend.titleView);
			viewGroup.addView(legend.titleView, 0);
			titleView = legend.titleView;
		}
		updateTitleVisibility();
	}
	
	/**
	 * Sets the items layout orientation.
	 *
	 * @param legend the new items layout orientation
	 */
	void setItemsLayoutOrientation(ChartLegend legend) {
		// An explicit Horizontal or Vertical orientation always wins. Otherwise Left or Right
		// docking, or Floating, stacks items vertically, and any other dock lays them out
		// horizontally.
		if (legend.orientation == Orientation.Horizontal)
			itemsLayout.setOrientation(LinearLayout.HORIZONTAL);
		else if (legend.orientation == Orientation.Vertical) {
			itemsLayout.setOrientation(LinearLayout.VERTICAL);
		}
		else
		{
			if ((legend.dock == ChartDock.Left || legend.dock == ChartDock.Right) || (legend.dock == ChartDock.Floating && legend.orientation == Orientation.Auto))
			{
				itemsLayout.setOrientation(LinearLayout.VERTICAL);	
			}
			else
			{
				itemsLayout.setOrientation(LinearLayout.HORIZONTAL);	
			}
		}
	}

	/** The index used to resolve the color of the next legend item. */
	private int seriesIndex;

	/**
	 * Adds the series.
	 *
	 * @param index the index
	 * @param series the series
	 */
	void addSeries(int index, ChartSeries series) {
		// A series that is not attached to a chart gets no legend entry.
		if (series.chart != null) {
			// The list is created on the first call. With areaType 1, each accumulation series
			// replaces every entry, because each of its points gets its own item.
			if (items == null) {
				items = new ArrayList<ChartLegendItem>();
				updateTitleVisibility();
			} else if (series.chart.areaType == 1) {
				if (series instanceof AccumulationSeries) {
					items = new ArrayList<ChartLegendItem>();
					itemsLayout.removeAllViews();
				}
			}

			if (series.chart.areaType == 1 && series instanceof AccumulationSeries) {
				if (series.legendVisibility == com.evdevex.charts.enums.Visibility.Visible) {
					// The counter restarts so that point i is colored with resolveColor(i).
					seriesIndex = 0; 

					for (int i = 0; i < series.pointCount; i++) {
						Object label = series.getPointValue(i);
						// A whole-number Double such as 3.0 is stored as the long 3. This cast
						// assumes getPointValue returns a Double whenever valueType is Double.
						if (series.valueType == ChartValueType.Double) {
							double temp = ((Double) label).doubleValue();
							if (temp == (long) temp)
								label = (long) temp;
						}
						ChartLegendItem item = new ChartLegendItem(getContext());
						item.series = series;
						item.value = label;
						itemsLayout.addView(item.getView()); 					

						if (item.iconView != null) {
							item.iconView.series = series;
							updateIcon(item.iconView, series.resolveColor(seriesIndex));
						}   

						applyLabelStyle(this.legend.labelStyle, item.labelView); 
						setItemMargins(this.legend, item);
						items.add(item);
						seriesIndex = seriesIndex + 1;

					}
				}
			} else if (series.chart.areaType == 0 && series instanceof CartesianSeries) {
				// Cartesian series get one item per series.
				ChartLegendItem item = new ChartLegendItem(getContext());
				int color = Integer.MAX_VALUE;
				if(items.size() == 0)
					seriesIndex = 0; 
				item.series = series;
				// Index -1 appends and colors from the running count. Any other index is capped at
				// the list size (index 7 with 3 items inserts at 3), and the color comes from that
				// index.
				if (index == -1) { 
					itemsLayout.addView(item.getView()); 					
					items.add(item);
					color = series.resolveColor(seriesIndex);
				}
				else {
					if (index > items.size()) {
						index = items.size();
					}
					itemsLayout.addView(item.getView(), index); 
					items.add(index, item);
					color = (series).resolveColor(index);
					// Items from the insert point on have moved, so they are recolored from their
					// series positions, including the new item.
					if (index < items.size() - 1)
						for (int i = index; i < items.size(); i++) {
							updateItem(items.get(i));
						}       	
				}
				if (item.iconView != null) {
					item.iconView.series = series;
					updateIcon(item.iconView, color);
				}
				applyLabelStyle(this.legend.labelStyle, item.labelView); 

				setItemMargins(this.legend, item);
				// Only appends advance the counter. After two appends and one insert, the next
				// append is colored with resolveColor(2), even though it is the fourth item.
				if (index == -1) { 
					seriesIndex = seriesIndex + 1;
				}
			}
		}
	}

	/**
	 * Removes the series.
	 *
	 * @param series the series
	 */
	void removeSeries(ChartSeries series) {
		// Every item of an accumulation legend belongs to the points of one series, so all of them
		// go.
		if (series instanceof AccumulationSeries) {
			items.clear();
			itemsLayout.removeAllViews(); 
			itemsLayout.invalidate(); 
		}
		else
		{
			// Only the first item whose series equals the argument is removed.
			ChartLegendItem item = null; 
			for (ChartLegendItem legendItem : items) {
				if (legendItem.series.equals(series)) {
					item = legendItem;
					break;
				}
			}
			if (item != null) {
				items.remove(item); 
				itemsLayout.removeView(item); 
			}

			// Removal can shift positions in chart.series, so every remaining icon is recolored.
			for (ChartLegendItem legendItem : items) { 
				updateItem(legendItem); 
			}

		} 
	} 

	/**
	 * Removes one item and its view.
	 *
	 * @param item the item
	 */
	void removeItem(ChartLegendItem item) {
		items.remove(item);
		itemsLayout.removeView(item);
	}

	/**
	 * Update item.
	 *
	 * @param item the item
	 */
	void updateItem(ChartLegendItem item) { 
		ChartSeries series = item.series;  
		int color = Integer.MAX_VALUE;

		// The accumulation item at the series' selected index uses the series' own color. Other
		// accumulation items are colored by their position in items, and cartesian items by their
		// series' position in chart.series.
		if (series instanceof AccumulationSeries) { 
			if (items.indexOf(item) == series.getSelectedIndex()) {
				color = series.getColor();
			} else {
				color = series.resolveColor(items.indexOf(item));
			}
		} else { 
			color = series.resolveColor(series.chart.series.indexOf(series));
		} 

		// A hidden series only stores the color in savedColor, and its icon is not redrawn.
		if(item.series.visibility==com.evdevex.charts.enums.Visibility.Visible)
		{
			updateIcon(item.iconView, color); 
			item.iconView.invalidate();
		}
		else
		{
			item.iconView.savedColor = color;
		}
	}

	/**
	 * Update title visibility.
	 */
	void updateTitleVisibility() {
		if (titleView.getText().length() != 0)
			titleView.setVisibility(View.VISIBLE);
		else
			titleView.setVisibility(View.GONE);
	}
	
	// bind to either xml controls or alternate impl	
	/** The items layout. */
	LinearLayout itemsLayout; 
	
	/** The title view. */
	ChartLegendTitleView titleView;
	
	/** The view group. */
	LinearLayout viewGroup;




	/**
	 * Update icon.
	 *
	 * @param icon the icon
	 * @param color the color
	 */
	void updateIcon(ChartLegendIconView icon, int color) { 
		// The icon must already have LinearLayout params. Its size comes from the legend, and
		// hiding uses GONE so the icon takes no space.
		LayoutParams itemParams = (LayoutParams) icon.getLayoutParams(); 
		itemParams.height = legend.getItemHeight(); 
		itemParams.width = legend.getItemWidth(); 
		if (legend.visibility == com.evdevex.charts.enums.Visibility.Visible) {
			icon.setVisibility(View.VISIBLE);
		}
		else
			icon.setVisibility(View.GONE);
		// The color is only stored here. updateItem invalidates the icon afterwards.
		icon.color = color;
	} 


	/**
	 * Sets the item margins.
	 *
	 * @param legend the legend
	 * @param item the item
	 */
	void setItemMargins(ChartLegend legend, ChartLegendItem item) {
		// The item must already sit in a LinearLayout for this cast to succeed.
		LayoutParams params  = (LayoutParams)item.getLayoutParams();
		params.setMargins(legend.paddingLeft, legend.paddingTop, legend.paddingRight, legend.paddingBottom); 

		item.setLayoutParams(params);
	}

	/**
	 * Apply label style.
	 *
	 * @param labelStyle the label style
	 * @param labelView the label view
	 */
	void applyLabelStyle(ChartLegendLabelStyle labelStyle, TextView labelView) {
		labelView.setTextColor(labelStyle.textColor);
		// TextView.setTextSize(float) treats the value as scaled sp, while the padding is in
		// pixels.
		labelView.setTextSize(labelStyle.textSize);
		labelView.setTypeface(labelStyle.typeface);
		labelView.setPadding(labelStyle.paddingLeft, labelStyle.paddingTop, labelStyle.paddingRight, labelStyle.paddingBottom);
	}
}
