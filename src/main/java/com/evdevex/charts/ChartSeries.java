/*
 * Abstract base for chart series: it holds the series color, the selection state, the segment
 * list, the data manager and two lazily created renderers, one drawing the series view and one
 * drawing the data-marker view. Subclasses fill the segment list through createSegments, which
 * reloadSegments calls after clearing the list. Each segment added with add passes through
 * initializeSegment via the collection listener and picks up paint, color, stroke width, border
 * color and opacity. Selection changes go to the first ChartSelectionBehavior in chart.behaviors.
 * A color-model change re-initializes all segments and redraws both views.
 */
package com.evdevex.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.view.View;
import android.widget.FrameLayout;

import com.evdevex.charts.enums.ChartColorPalette;
import com.evdevex.charts.enums.ChartLegendIcon;
import com.evdevex.charts.enums.ChartValueType;
import com.evdevex.charts.enums.DataMarkerType;
import com.evdevex.charts.enums.LabelContent;
import com.evdevex.charts.enums.Visibility;
import com.evdevex.charts.utils.ChartShapeUtils;

import java.text.DecimalFormat;
import java.util.Date;

/**
 * Base class for all series types
 */
public abstract class ChartSeries {
    /**
     * Series color. initializeSegment gives it only to the segment at the clamped selected index
     * while the series is selected; every other segment takes resolveColor instead.
     */
    int color = Color.parseColor("#513F3F");
    /**
     * The index of the selected point in the series.
     */
    int selectedIndex = -1;
    /**
     * Compared with selectedIndex in setSelectedIndex and reloadSegments; when the two are equal,
     * the selection behavior is not asked to select the point again.
     */
    int lastSelectedIndex = -1;
    /**
     * Cleared by invalidateSeries, and for every visible series when updateVisibility handles a
     * stacked series.
     */
    boolean needsLayout;
    /**
     * Created on first use by getRenderer and stays null until then, so the invalidation helpers
     * check for null before touching its view.
     */
    ChartRenderer renderer;
    /**
     * Created on first use by getDataMarkerRenderer; the code that shows, hides or adds it assumes
     * it exists whenever dataMarker is non-null.
     */
    ChartRenderer dataMarkerRenderer;
    /**
     * A single Paint that initializeSegment hands to every segment, so all segments of a series
     * share this instance.
     */
    Paint paint = new Paint();
    SfChart chart;
    boolean selected;
    
    /** The color of the stroke. */
    int strokeColor;
    
    /** The data manager. */
    ChartDataManager dataManager;

    /** The data marker. */
    ChartDataMarker dataMarker;
    
    /**
     * Observable list. Only items added with add reach initializeSegment through
     * collectionListener; items that are set, inserted at an index or bulk-added are not styled by
     * it.
     */
    ObservableArrayList<ChartSegment> segments;
    
    /** The value type. */
    ChartValueType valueType = ChartValueType.None;
 
    /**
     * Set by hitTest to the first segment that reports a hit. A miss leaves the previous value in
     * place.
     */
    ChartSegment selectedSegment;
    
    /** The visibility of the series. */
    Visibility visibility = Visibility.Visible;
    
    /**
     * Number of data points. It bounds getPointValue and is the length of the index-based x array
     * built by getXValues.
     */
    protected int pointCount;
    
    /** The series name. */
    String seriesName;
    
    /** Indicates whether the series is enabled or not. */
    boolean enabled = true;
    
    /** Indicates whether the series has data points. */
    boolean hasData = true;
    
    /** Indicats if this series is ready to be drawn in the chart. */
    boolean ready;
    
    /** The border width of the series. */
    float borderWidth = 2;
    
    /**
     * Integer.MAX_VALUE means no fixed color. Any other value is returned by resolveColor for
     * every index, ahead of both palettes.
     */
    int fixedColor = Integer.MAX_VALUE;
    
    /**
     * Icon used for this series' legend entry; circle by default.
     */
    ChartLegendIcon legendIcon = ChartLegendIcon.Circle;
    
    Visibility legendVisibility = Visibility.Visible;
    
    /**
     * Applied to each segment by initializeSegment; 1 is fully opaque.
     */
    float opacity = 1;
    
    /**
     * Optional hook that may replace each data-marker label text produced by getLabelText.
     */
    OnDataMarkerLabelCreatedListener labelCreatedListener;
    
    /**
     * Of these callbacks only onItemAdded acts; the others leave segments unchanged.
     */
    ObservableArrayList.OnCollectionChangedListener collectionListener = new ObservableArrayList.OnCollectionChangedListener() {
        @Override
        public void onItemSet(int index, Object element) {
        }

        @Override
        public void onItemInserted(int index, Object element) {
        }

        @Override
        public void onItemAdded(Object item) {
            // The list holds ChartSegment items, so the cast matches what reloadSegments and
            // subclasses add.
            initializeSegment((ChartSegment) item);
        }

        @Override
        public void onItemRemovedAt(int index, Object element) {
        }

        @Override
        public void onItemRemoved(Object item) {
        }

        @Override
        public void onCleared() {
        }

        @Override
        public void onItemsAdded(int count) {
        }
    };
    
    /**
     * Per-series palette; resolveColor checks it before the chart-wide palette.
     */
    ChartColorModel colorModel = new ChartColorModel();

    protected ChartSeries(){
        // When any color-model property changes, this series' legend item is removed from the
        // chart, every segment is re-initialized to pick up the new palette color, and both
        // renderer views are invalidated if they exist.
        this.colorModel.setValueChangedListener(new ChartColorModel.ValueChangedListener() {
            @Override
            public void onValueChanged(String propertyName) {
                
                if (chart != null)
                    chart.removeLegendItem(ChartSeries.this);
                for (ChartSegment segment : segments) {
                    initializeSegment(segment);
                }
                if (renderer != null)
                    renderer.getView().invalidate();
                if (dataMarkerRenderer != null)
                    dataMarkerRenderer.getView().invalidate();
            }
        });
        this.segments = new ObservableArrayList<ChartSegment>();
        // From here on, every segment added to the list is styled by initializeSegment.
        this.segments.addListener(collectionListener);
    }

    /**
     * Supplies a new empty segment of the subclass' type.
     */
    protected abstract ChartSegment createSegment();

    /**
     * Fills segments for the current data. reloadSegments clears the list first, so
     * implementations only add.
     */
    protected abstract void createSegments();

    protected void onSeriesUpdate(){
    }

    /**
     * Get the color of the series.
     * @return int of the Color
     */
    public int getColor() {
        return color;
    }

    /**
     * Set the color of the series.
     *
     * @param color int value of color
     */
    public void setColor(int color) {
        // Setting the same color does nothing, so no segment is restyled and no redraw occurs.
        if (this.color == color)
            return;

        this.color = color;
        // The new color is stored in every case, but it is pushed to a segment only when the
        // series is attached, selected and has a non-negative selected index; otherwise the next
        // initializeSegment call picks it up.
        if( this.chart == null || chart.behaviors == null || !this.selected || this.selectedIndex<0)
            return;

        // Only the first selection behavior counts. The selected segment is re-initialized so it
        // shows the new series color, accumulation series also drop their legend item, and both
        // views redraw.
        for (ChartBehavior behavior : chart.behaviors){
            if (behavior instanceof ChartSelectionBehavior){
                if(this.isSelectionEnabled())
                    this.initializeSegment(getSegments().get(this.clampIndex(this.selectedIndex)));
                if (this instanceof AccumulationSeries)
                    chart.removeLegendItem(this);
                invalidateRenderers();
                break;
            }
        }
    }

    /**
     * Get the index of the selected point in the series.
     * @return int value of the selected index of the field selectedIndex
     */
    public int getSelectedIndex() {
        return selectedIndex;
    }

    /**
     * Set the index of the selected point in the series.
     * @param index int value of selected index
     */
    public void setSelectedIndex(int index) {
        // Reassigning the current index is ignored.
        if (this.selectedIndex == index)
            return;

        this.selectedIndex = index;
        // The index is stored even with no chart attached; reloadSegments forwards it to the
        // selection behavior later if the series is selected.
        if( this.chart == null || chart.behaviors == null || this.lastSelectedIndex == index) 
            return;

        for (ChartBehavior behavior : chart.behaviors){
            if (behavior instanceof ChartSelectionBehavior){
                ChartSelectionBehavior selectionBehavior = (ChartSelectionBehavior)behavior;
                // The visual change is delegated to the first selection behavior. With none
                // registered, only the field changes.
                selectionBehavior.selectPoint(this, index);
                break;
            }
        }

    }

    /**
     * Sets the selected.
     * @param selected bool value of selected
     */
    public void setSelected(boolean selected) {
        if (this.selected == selected)
            return;

        // The flag is stored before the chart checks, so an unattached series keeps its selection
        // until attachRenderers runs.
        this.selected = selected;
        if( this.chart == null || chart.behaviors == null)
            return;

        if(this.chart.behaviorRenderer!=null)
            this.chart.behaviorRenderer.invalidate();

        // Selecting a series on a chart that has no selection behavior adds one with pressed set,
        // so the styling below has a behavior to work through.
        if (this.selected && !hasSelectionBehavior()){
            ChartSelectionBehavior selectionBehavior =  new ChartSelectionBehavior();
            selectionBehavior.pressed = true;
            chart.behaviors.add(selectionBehavior);
        }
        // When the index is negative or past the last segment, the flag and behavior are updated
        // but no segment is restyled, which keeps the get calls below within bounds.
        if (selectedIndex < 0 || getSegments().size() <= selectedIndex)
            return;

        // Unlike setColor, this loop does not stop at the first match, so each selection behavior
        // applies or clears the style and invalidates the views.
        for (ChartBehavior behavior : this.chart.behaviors) {
            if (behavior instanceof ChartSelectionBehavior) {
                ChartSelectionBehavior selectionBehavior = (ChartSelectionBehavior) behavior;
                if (this.selected) {
                    if (this.isSelectionEnabled())
                        selectionBehavior.applySelectedStyle(this, selectedIndex);
                } 
                else
                {
                    if(this.isSelectionEnabled())
                    {
                        // Deselecting restores the palette color. HiLoOpenClose segments that are
                        // not candles also use that color for their border; all other segments go
                        // back to strokeColor.
                        ChartSegment segment = getSegments().get(selectedIndex);
                        segment.selected = false;
                        segment.setColor(this.resolveColor(selectedIndex));
                        if (segment instanceof HiLoOpenCloseSegment && !(segment instanceof CandleSegment))
                            segment.setBorderColor(this.resolveColor(selectedIndex));
                        else
                            segment.setBorderColor(this.strokeColor);
                    }
                }
                if (this instanceof AccumulationSeries)
                    this.chart.removeLegendItem(this);
                this.invalidateRenderers();
            }
        }
    }

    /**
     * Expects chart to be set, since it reads chart.behaviors without a null check.
     */
    boolean hasSelectionBehavior() {
        for (ChartBehavior behavior : this.chart.behaviors) {
            if (behavior instanceof ChartSelectionBehavior)
                return true;
        }

        return false;
    }

    /**
     * Expects chart and renderer to be set. It adds the series to or removes it from
     * chart.visibleSeries and shows or hides the views to match.
     */
    void updateVisibility() {
        if (visibility == Visibility.Visible) {
            if (chart.series.contains(this) && !chart.visibleSeries.contains(this)) {
                int index = chart.indexOfSeries(this);
                int size = chart.visibleSeries.size();
                // The series goes back at its position in chart.series, clamped to the visible
                // list size. For example, series index 3 with 2 visible series is appended at
                // position 2.
                chart.visibleSeries.add(index <= size ? index : size, this);
                renderer.getView().setVisibility(View.VISIBLE);
                if (dataMarker != null)
                    dataMarkerRenderer.getView().setVisibility(View.VISIBLE);
            }
        } else {
            if (chart.visibleSeries.contains(this)) {
                chart.visibleSeries.remove(this);
                renderer.getView().setVisibility(View.GONE);
                if (dataMarker != null)
                    dataMarkerRenderer.getView().setVisibility(View.GONE);
            }
        }

        // For stacked series, the chart's stack groups and stacking flag are cleared, along with
        // needsLayout on each visible series, before the layout is invalidated.
        if (hasStackedLayout() || this instanceof StackingSeriesBase) {
            chart.stackGroups = null;
            chart.stackingDirty = false;

            for (ChartSeries series : chart.visibleSeries) {
                series.needsLayout = false;
            }
        }

        chart.invalidateLayout();
    }

    /**
     * Renderers are created here if needed, using each layout's context. Setting dataMarker.view
     * marks the marker view as added, so getDataMarker will not add it a second time.
     */
    void attachRenderers(FrameLayout seriesLayout, FrameLayout dataMarkerLayout) {
        seriesLayout.addView(getRenderer(seriesLayout.getContext()).getView());
        if (dataMarker != null)
        {
            dataMarkerLayout.addView(getDataMarkerRenderer(dataMarkerLayout.getContext()).getView());
            dataMarker.view = dataMarkerRenderer.getView();
        }
        // Same as in setSelected: a series that was selected before attaching gets a pressed
        // selection behavior if the chart has none.
        if (selected && !hasSelectionBehavior()){
            ChartSelectionBehavior selectionBehavior =  new ChartSelectionBehavior();
            selectionBehavior.pressed = true;
            chart.behaviors.add(selectionBehavior);
        }
    }

    void detachRenderers(final FrameLayout seriesLayout, FrameLayout dataMarkerLayout) {
        View view = renderer.getView();
        // A view is removed only from the layout that currently holds it, so detaching twice or
        // from the wrong layout does nothing.
        if (view.getParent() == seriesLayout)
            seriesLayout.removeView(view);

        if (dataMarker != null) {
            view = dataMarkerRenderer.getView();
            if (view.getParent() == dataMarkerLayout)
                dataMarkerLayout.removeView(view);
        }
    }

    /**
     * Returns the data marker of the series.
     * @return ChartDataMarker object of data marker
     */
    public ChartDataMarker getDataMarker() {
        // The marker is created on first access. When the series is attached and the marker view
        // is not yet placed, the renderer view is added to the chart's data-marker layout.
        if (dataMarker == null)
            dataMarker = new ChartDataMarker(this);
        if (dataMarker != null && chart != null && dataMarker.view == null) {
            chart.dataMarkerLayout.addView(getDataMarkerRenderer(chart.getContext()).getView());
            dataMarker.view = dataMarkerRenderer.getView();
        }
        return dataMarker;
    }

    /**
     * Expects dataMarker to exist. Fill and text colors are overridden only when the marker is
     * visible and the style has not had them set explicitly; the text becomes white.
     */
    void applyMarkerColor(int color) {
        if (dataMarker.visible && !dataMarker.labelStyle.fillSet)
            dataMarker.labelStyle.fillPaint.setColor(color);
        if (dataMarker.visible && !dataMarker.labelStyle.textColorSet)
            dataMarker.labelStyle.setTextColor(Color.WHITE);
    }

    /**
     * Gets the segments.
     * @return ObservableArrayList object for segments.
     */
    public ObservableArrayList<ChartSegment> getSegments() {
        return segments;
    }


    /**
     * Get the values of Opacity.
     * @return float value of Opacity.
     */
    public float getOpacity() {
        return opacity;
    }
    
    /**
     * Gets the width of the series border.
     * @return float value of series border width
     */
    public float getBorderWidth() {
        return borderWidth;
    }

    /**
     * Gets the color model.
     * @return ChartColorModel object of color model
     */
    public ChartColorModel getColorModel() {
        return colorModel;
    }

    /**
     * The base series is not transposed; subclasses may override this.
     */
    boolean isTransposed() {
        return false;
    }


    /**
     * Lazy creation. The context matters only on the first call; later calls return the same
     * renderer.
     */
    ChartRenderer getRenderer(Context context) {
        if (this.renderer == null)
            this.renderer = new SeriesRenderer(context, this);
        return this.renderer;
    }
    
    ChartRenderer getDataMarkerRenderer(Context context) {
        if (this.dataMarkerRenderer == null)
            this.dataMarkerRenderer = new DataMarkerRenderer(context, this);
        return this.dataMarkerRenderer;
    }
    
    void reloadSegments() {
        // Clearing first means createSegments always starts from an empty list, and every segment
        // it adds is re-initialized through the listener.
        if (this.segments.size() != 0)
           this.segments.clear();
        this.createSegments();
        
        // If the selected index is at or beyond the new segment count, no selection is reapplied.
        // A negative index falls through and is rejected by the check below.
        if (this.segments.size() <= this.selectedIndex)
            return;
        if (this.chart != null && chart.behaviors != null && this.selected && this.selectedIndex >= 0
                && this.lastSelectedIndex != this.selectedIndex)
         {
             for (ChartBehavior behavior : this.chart.behaviors)
             {
                 if (behavior instanceof ChartSelectionBehavior)
                 {
                     ChartSelectionBehavior selectionBehavior = (ChartSelectionBehavior) behavior;
                     selectionBehavior.selectPoint(this, this.selectedIndex);
                     break;
                 }
             }
         }
    }
    
    /**
     * Expects renderer to be set. Each segment is reset before the series view is asked to redraw.
     */
    void refreshSegments() {
        for (int i = 0; i < this.segments.size(); i++) {
            this.segments.get(i).reset();
        }
        this.renderer.getView().invalidate();
        
        if (this.dataMarker != null && this.dataMarkerRenderer != null)
            this.dataMarkerRenderer.getView().invalidate();
    }

    boolean isDataReady() {
        return hasData && ready;
    }
    
    /**
     * String series return the stored string and Date series build a Date from the x value read as
     * milliseconds; any other type returns the x value as a boxed Double. Indexes at or past
     * pointCount, or a missing data manager, give null.
     */
    Object getPointValue(int pointIndex){
        if (pointIndex < pointCount && this.dataManager != null)
        {
            if (valueType == ChartValueType.String)
                return this.dataManager.stringValues.get(pointIndex);
            else if (valueType == ChartValueType.Date)
                return new Date((long)this.dataManager.xValues[pointIndex]);
            return this.dataManager.xValues[pointIndex];
        } 
        return null;
    }
    
    /**
     * Returns the data manager's own x array, not a copy, unless the series uses custom x or that
     * array is null. In those cases it builds indices 0 to pointCount-1, so pointCount 3 gives {0,
     * 1, 2}. It returns null without a data manager.
     */
    final double[] getXValues() {
        double[] xValues;
        if (dataManager != null) {
            if (!this.usesCustomX() && this.dataManager.xValues != null) {
                xValues = this.dataManager.xValues;
            } else {
                xValues = new double[pointCount];
                for (int i = 0; i < pointCount; i++) {
                    xValues[i] = i;
                }
            }
        } else {
            xValues = null;
        }

        return xValues;
    }
    
    void drawDataMarkers(Canvas canvas) {
    }
    
    /**
     * i is -1 for a segment not yet in the list. The selected segment gets the series color. Other
     * segments get resolveColor when a fixed color is set or the series is not financial, so
     * financial series without a fixed color keep each segment's own color.
     */
    final void initializeSegment(ChartSegment segment) {
        segment.paint = this.paint;
        int i = this.segments.indexOf(segment);
        if(i == this.clampIndex(selectedIndex) && selected && color != Integer.MAX_VALUE && this.isSelectionEnabled())
            segment.setColor(getColor());
        else if (fixedColor != Integer.MAX_VALUE || !(this instanceof FinancialSeriesBase))
            segment.setColor(this.resolveColor(i));
        segment.setStrokeWidth(this.borderWidth);
        segment.setBorderColor(strokeColor);
        segment.setOpacity(getOpacity());
    }

    boolean usesCustomX() {
        return false;
    }
    
    /**
     * A negative index gives -1. While selection is enabled (true by default) the index is
     * returned unchanged. Otherwise a list of 0 or 1 segments gives 0, and an index at or past the
     * size gives size-1: with 4 segments, 4 or 7 both map to 3.
     */
    int clampIndex(int index) {
       if (index >= 0) {
             if (this.isSelectionEnabled())
                   return index;
             if (this.getSegments().size() != 0 && this.getSegments().size() != 1) {
                if (index == this.getSegments().size() || index > this.getSegments().size()) {
                       return this.getSegments().size() - 1;
                }
                return index;
             }
             return 0;
       }
       return -1;
    }
    
    /**
     * Expects dataMarker to be set once a data manager exists. YValue gives the raw y value as a
     * string; Percentage gives y / total * 100, so y 25 with a total of 200 gives "12.5".
     */
    String getLabelText(int pointIndex) {
        if(dataManager == null)
            return null;

        String labelText = "";

        if(dataMarker.labelContent == LabelContent.YValue)
            labelText = String.valueOf(dataManager.yValues[pointIndex]);
        else if(dataMarker.labelContent == LabelContent.Percentage)
            labelText = String.valueOf((dataManager.yValues[pointIndex] / dataManager.getYTotal().doubleValue()) * 100);

        // A non-null label-style text is used as a DecimalFormat pattern, and the value is parsed
        // back from the string before formatting.
        if (dataMarker.labelStyle.text != null) {
            DecimalFormat decimalFormat = new DecimalFormat(dataMarker.labelStyle.text);
            labelText = decimalFormat.format(Double.parseDouble(labelText));
        }

        // The listener gets a DataMarkerLabel and may change its text; whatever text it leaves is
        // returned.
        if(labelCreatedListener != null) {
            DataMarkerLabel label = new DataMarkerLabel(pointIndex, labelText);
            labelCreatedListener.onLabelCreated(label);
            labelText = label.text;
        }

        return labelText;
    }
    
    /**
     * Priority: fixed color, then this series' palette indexed by point, then the chart palette
     * indexed by this series' position in chart.series. The last step needs chart set. It returns
     * 0, a fully transparent color, when none applies.
     */
    int resolveColor(int index) {
        if (fixedColor != Integer.MAX_VALUE) {
          return fixedColor;
       } 
       if (colorModel.getColorPalette() != ChartColorPalette.None) {
          return colorModel.getColor(index);
       } 
       if (chart.colorModel.getColorPalette() != ChartColorPalette.None) {
           int pos = chart.series.indexOf(this);
          if (pos >= 0)
                 return chart.colorModel.getColor(pos);
       } 
       return 0;
    }
    
    boolean isSelectionEnabled() {
        return true;
    }
    
    boolean hasStackedLayout() {
        return false;
    }

    /**
     * Requests a new layout of the series view and of the chart; stacking series also clear the
     * chart's stackingDirty flag.
     */
    protected void invalidateSeries() {
        this.needsLayout = false;
        if (this.renderer != null)
            this.renderer.getView().requestLayout();
        if (this.chart != null && this instanceof StackingSeriesBase)
            this.chart.stackingDirty = false;
        this.requestChartLayout();
    }

    /**
     * Touch coordinates are made relative to the series area by subtracting its origin and the
     * chart padding; a touch at x 150 with bounds left 40 and padding 10 becomes 100. The result
     * is the point index from the first segment that hits, or -1 if none does.
     */
    public int hitTest(float x, float y) {
        x -= this.chart.getSeriesBounds().left + this.chart.getPaddingLeft();
        y -= this.chart.getSeriesBounds().top + this.chart.getPaddingTop();
        int pointIndex = -1;
        for (int i = 0; i < this.getSegments().size(); i++) {
            ChartSegment segment = this.getSegments().get(i);
            if ((pointIndex = segment.hitTest(x, y)) < 0)
                continue;
            this.selectedSegment = segment;
            break;
        }
        return pointIndex;
    }

    final void requestChartLayout() {
        if (this.chart != null) {
            this.chart.invalidateLayout();
        }
    }
    
    /**
     * Redraws whichever of the two views already exist; this is safe to call before attachment.
     */
    final void invalidateRenderers() {
        if (this.renderer != null) {
            this.renderer.getView().invalidate();
        }
        if (this.dataMarkerRenderer != null)
            this.dataMarkerRenderer.getView().invalidate();
    }
    
    /**
     * The value type goes back to None, the data manager is created only once and then reused, and
     * the series is marked as having data.
     */
    public void setDataSource(Iterable data) {
        this.valueType = ChartValueType.None;
        if (dataManager == null)
            dataManager = new ChartDataManager(this);
        dataManager.setData(data);
        hasData = true;
    }

    /**
     * Horizontal and vertical lines are drawn straight onto the canvas with the fill paint only.
     * Every other type is built into shapePath, then filled and stroked. An unlisted type leaves
     * the path empty, so nothing visible is drawn.
     */
    protected void drawDataMarkerShape(int pointIndex, Canvas canvas, Paint paint, Paint strokePaint, float x, float y) {
        Path shapePath = new Path();
        float markerWidth = dataMarker.markerWidth;
        float markerHeight = dataMarker.markerHeight;

        switch(dataMarker.markerType) {
            case Cross:
                ChartShapeUtils.drawCross(shapePath, x, y, markerWidth, markerHeight);
                break;
            case Diamond:
                ChartShapeUtils.drawDiamond(shapePath, x, y, markerWidth, markerHeight);
                break;
            case Ellipse:
                // The box is centered on the point: x 50 with width 10 spans 45 to 55.
                float left = x - (markerWidth / 2);
                float top = y - (markerHeight / 2);
                float right = left + markerWidth;
                float bottom = top + markerHeight;
                shapePath.addArc(new RectF(left, top, right, bottom), 0, 360);
                break;
            case HorizontalLine:
                canvas.drawLine(x - (markerWidth / 2), y, x + (markerWidth / 2), y, paint);
                break;
            case VerticalLine:
                canvas.drawLine(x, y - (markerHeight / 2), x, y + (markerHeight / 2), paint);
                break;
            case Pentagon:
                ChartShapeUtils.drawPentagon(shapePath, x, y, markerWidth, markerHeight);
                break;
            case Square:
                left = x - (markerWidth / 2);
                top = y - (markerHeight / 2);
                right = x + (markerWidth / 2);
                bottom = y + (markerHeight / 2);
                shapePath.addRect(left, top, right, bottom, Path.Direction.CW);
                break;
            case Triangle:
                ChartShapeUtils.drawTriangle(shapePath, x, y, markerWidth, markerHeight);
                break;
            case InvertedTriangle:
                ChartShapeUtils.drawInvertedTriangle(shapePath, x, y, markerWidth, markerHeight);
                break;
            case Hexagon:
                ChartShapeUtils.addHexagonPath(shapePath, x, y, markerWidth, markerHeight);
                break;
            case Plus:
                ChartShapeUtils.addPlusPath(shapePath, x, y, markerWidth, markerHeight);
                break;
        }

        if(dataMarker.markerType != DataMarkerType.HorizontalLine && dataMarker.markerType != DataMarkerType.VerticalLine) {
            canvas.drawPath(shapePath, paint);
            canvas.drawPath(shapePath, strokePaint);
        }
    }

    /**
     * The rotation is applied around the label anchor between save and restore, so it does not
     * affect later drawing. The background is drawn only for a visible marker or a style with fill
     * or stroke set.
     */
    protected void drawDataMarkerLabel(int pointIndex, Canvas canvas, String label,float x, float y) {
        canvas.save();

        if(dataMarker.labelStyle.getRotation() != 0)
            canvas.rotate(dataMarker.labelStyle.getRotation(), x, y);

        if (dataMarker.visible || dataMarker.labelStyle.isFillOrStrokeSet())
            dataMarker.labelStyle.drawBackground(canvas, x, y);
        dataMarker.labelStyle.drawText(canvas, label, x, y);

        canvas.restore();
    }

    /**
     * Implementations may replace label.text; getLabelText returns the replaced text.
     */
    public interface OnDataMarkerLabelCreatedListener {
        void onLabelCreated(DataMarkerLabel label);
    }
}
