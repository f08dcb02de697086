/*
 * Turns touch gestures on a chart into zooming and panning of its axes by changing each axis's
 * zoomFactor (the visible fraction, 1 for the full range) and rangeOffset (where that fraction
 * starts). Scrolls pan, a pinch goes through a ScaleGestureDetector into scaleAxes, a double tap
 * toggles between a 2.5x zoom and the full range, and a double tap followed by a drag draws a
 * selection rectangle that is zoomed into on release. Before several changes it raises the chart's
 * listener events, and some of those listeners can veto the change. initialize must run before
 * handleTouch because it creates the scale detector.
 */
package com.evdevex.charts;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PathEffect;
import android.graphics.RectF;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;

import com.evdevex.charts.enums.Orientation;
import com.evdevex.charts.enums.ZoomMode;
import com.evdevex.charts.utils.ChartMath;

public class ChartZoomPanBehavior extends ChartBehavior {
    private ScaleGestureDetector scaleDetector;

    boolean panEnabled = true;

    boolean zoomEnabled = true;

    boolean tapZoomEnabled = true;

    ZoomMode zoomMode = ZoomMode.XY;

    /**
     * NaN means no limit; otherwise it is the largest scale, the inverse of zoomFactor, that pinch
     * and selection zoom may reach.
     */
    float zoomLimit = Float.NaN;

    /**
     * Written only by the double-tap toggle: 1 after a reset and 2.5 after zooming in.
     */
    float currentZoomLevel = 1f;

    /**
     * Rectangle drawn and zoomed into during a selection; it is emptied when each selection ends.
     */
    RectF selectionRect = new RectF();

    /**
     * Proposed rectangle shown to the selection-delta listener before it is copied into
     * selectionRect.
     */
    RectF candidateRect = new RectF();

    /**
     * Selection anchor with chart padding removed; a double tap sets it when selection is enabled.
     */
    float touchDownX;

    float touchDownY;

    /**
     * Opposite corner of the selection; updateSelection can swap it with the anchor so it ends up
     * as the larger coordinate.
     */
    float currentX;

    float currentY;

    /**
     * One Paint is shared by strokePaint and fillPaint, so each call reconfigures it and each
     * result must be drawn with before the other is requested.
     */
    Paint rectPaint = new Paint();

    float strokeWidth = 2f;

    int fillColor = Color.parseColor("#F6F6F6");

    int strokeColor = Color.parseColor("#000000");

    /**
     * True from a selection double tap until release; while set, it blocks pinch scaling and the
     * tap zoom.
     */
    boolean selecting;

    /**
     * True while a pinch is active; while set, a double tap does not start a selection.
     */
    boolean scaling;

    /**
     * Set by any scroll and cleared on finger up; when selection is enabled, pinch scaling
     * proceeds only while this is set.
     */
    boolean panning;

    PathEffect dashEffect;

    boolean selectionEnabled;

    /**
     * Panning pins each axis to a fixed range and moves its offset by the drag divided by the
     * axis's current scale, so the same finger movement covers less data when zoomed in.
     * zoomFactor 0.5 gives a scale of 2.
     */
    @Override
    protected void onScroll2(float x, float y, float distanceX, float distanceY) {
        if (panEnabled) {
            for (ChartAxis axis : chart.axes) {
                axis.useFixedRange = true;
                panAxis(axis, distanceX, distanceY, Math.max(1f / ChartMath.clamp(axis.zoomFactor, 0, 1), 1));
            }
            chart.invalidateLayout();
        }
        // panning is set even when panning is disabled, which still lets scaleAxes run while
        // selection is enabled.
        panning = true;
    }

    /**
     * A touch down marks the chart's zoom as preserved; a single tap clears the flag again.
     */
    @Override
    protected void onTouchDown(float x, float y) {
        chart.zoomPreserved = true;
    }

    @Override
    protected void onSingleTap(float x, float y) {
        chart.zoomPreserved = false;
    }

    /**
     * Acts only when the tap, with padding removed, falls inside the series bounds and no
     * selection is in progress. The focus point is measured from the series area's top-left
     * corner.
     */
    @Override
    protected void onDoubleTapUp(float x, float y) {
        if (this.tapZoomEnabled && !this.selecting && this.chart.getSeriesBounds()
                .contains(x - this.chart.getPaddingLeft(), y - this.chart.getPaddingTop())) {
            float focusX = x - this.chart.getSeriesBounds().left - this.chart.getPaddingLeft();
            float focusY = y - this.chart.getSeriesBounds().top - this.chart.getPaddingTop();
            float width = this.chart.getSeriesBounds().width();
            float height = this.chart.getSeriesBounds().height();
            // Toggle: if any axis is zoomed in, each zoomable axis returns to factor 1 and offset
            // 0, and a reset event reports its old values; otherwise each zoomable axis zooms in
            // around the tap.
            if (isAnyAxisZoomed()) {
                for (ChartAxis axis : this.chart.axes) {
                    if (isAxisZoomable(axis)) {
                        float previousZoom = axis.zoomFactor;
                        float previousPosition = axis.rangeOffset;
                        axis.rangeOffset = 0;
                        axis.zoomFactor = 1;
                        notifyResetZoom(axis, previousZoom, previousPosition);
                        currentZoomLevel = 1f;
                    }
                }
            } else {
                // Example with zero axis padding: a tap in the horizontal middle gives position
                // 0.5, so updateAxisZoom(2.5) yields factor 0.4 and offset (1 - 0.4) * 0.5 = 0.3,
                // showing 0.3 to 0.7 of the range.
                float zoomPos;
                for (ChartAxis axis : this.chart.axes) {
                    if (isAxisZoomable(axis)) {
                        zoomPos = computeAxisPosition(focusX, focusY, width, height, axis);
                        updateAxisZoom(2.5f, zoomPos, axis);
                        currentZoomLevel = 2.5f;
                    }
                }
            }
            doubleTapPending = false;
            this.selecting = false;
            this.chart.invalidateLayout();
        }
    }

    /**
     * True when any axis, zoomable or not, shows less than its full range.
     */
    private boolean isAnyAxisZoomed() {
        for (ChartAxis axis : this.chart.axes) {
            if (axis.zoomFactor < 1f) {
                return true;
            }
        }

        return false;
    }

    /**
     * Only marks the pinch as active; the ScaleListener's onScale then forwards to scaleAxes while
     * this flag holds.
     */
    protected void beginScale(float focusX, float focusY, float scaleFactor) {
        this.scaling = true;
    }

    /**
     * Pinch zoom is skipped during a selection, and when selection is enabled it applies only
     * after a scroll has set panning.
     */
    protected void scaleAxes(float focusX, float focusY, float scaleFactor) {
        if (zoomEnabled && !selecting && (!selectionEnabled || panning)) {
            float width = this.chart.getSeriesBounds().width();
            float height = this.chart.getSeriesBounds().height();

            float scale = 0;
            float zoomPos;
            for (ChartAxis axis : this.chart.axes) {
                // Axes whose zoom start was cancelled have showLabels false and stay unchanged
                // until the pinch ends and their labels are restored.
                if (axis.showLabels && isAxisZoomable(axis)) {
                    // The new scale is the axis's current scale times the detector's
                    // frame-to-frame factor: zoomFactor 0.5 and factor 1.2 give 2.4, which is then
                    // capped at zoomLimit when a limit is set.
                    scale = (float) Math.max(1 / ChartMath.clamp(axis.zoomFactor, 0, 1), 1) * scaleFactor;
                    if (!Float.isNaN(zoomLimit) && !(scale <= zoomLimit)) {
                        scale = zoomLimit;
                    }
                    zoomPos = computeAxisPosition(focusX, focusY, width, height, axis);
                    // The zoom-delta listener can veto the change for this axis alone while the
                    // other axes still update.
                    if (shouldApplyZoomDelta(scale, zoomPos, axis)) {
                        updateAxisZoom(scale, zoomPos, axis);
                    }
                }
            }
            this.scaling = true;
            this.doubleTapPending = false;
            this.chart.invalidateLayout();
        }
    }

    /**
     * Maps a focus point to a 0..1 fraction along the axis after removing the axis's default
     * padding. Vertical axes are flipped so that a point near the top maps near 1, and inversed
     * axes flip the other way. Example: focusX 150 on a 300-wide non-inversed horizontal axis with
     * padding 0 gives 0.5; focusY 75 on a 300-high vertical axis gives 0.75.
     */
    private float computeAxisPosition(float focusX, float focusY, float width, float height, ChartAxis axis) {
        float axisPosition;
        if (axis.orientation == Orientation.Horizontal) {
            axisPosition = axis.isInversed() ? 1 - (focusX - axis.defaultPadding) / width : (focusX - axis.defaultPadding) / width;
        } else {
            axisPosition = axis.isInversed() ? (focusY - axis.defaultPadding) / height : 1 - (focusY - axis.defaultPadding) / height;
        }
        return axisPosition;
    }

    /**
     * Ends the pinch and reports each axis's final factor and offset to the zoom-end listener.
     */
    protected void endScale(float focusX, float focusY, float scaleFactor) {
        this.scaling = false;
        for (ChartAxis axis : this.chart.axes) {
            notifyZoom(axis);
        }
    }

    /**
     * When selection is enabled and no pinch is running, a double tap starts a selection; the
     * anchor is stored with padding removed so that updateSelection can compare it with later
     * points.
     */
    @Override
    void onDoubleTap2(float x, float y) {
        super.onDoubleTap2(x, y);
        if (selectionEnabled && !scaling) {
            this.selecting = true;
            startSelection(x, y);
            touchDownX = x - this.chart.getPaddingLeft();
            touchDownY = y - this.chart.getPaddingTop();
        }
    }

    @Override
    protected void handleTouch(MotionEvent motionEvent) {
        // Gestures are ignored until the chart has a primary or secondary axis.
        if (chart.primaryAxis != null || chart.secondaryAxis != null) {
            super.handleTouch(motionEvent);
            // Each event goes to both the base gesture handling and the scale detector, so a
            // scroll and a pinch can come from the same event stream.
            this.scaleDetector.onTouchEvent(motionEvent);
            if (motionEvent.getAction() == MotionEvent.ACTION_MOVE && selecting) {
                updateSelection(motionEvent.getX(), motionEvent.getY());
            }

            if (motionEvent.getAction() == MotionEvent.ACTION_UP) {
                // On release, a selection wider or taller than 20 pixels is zoomed into; a smaller
                // one is treated as a double tap and toggles the 2.5x zoom.
                if (selectionEnabled && selecting) {
                    if (selectionRect.width() > 20 || selectionRect.height() > 20) {
                        finishSelection();
                    } else {
                        // selecting is cleared first because onDoubleTapUp ignores taps while a
                        // selection is active.
                        selecting = false;
                        onDoubleTapUp(motionEvent.getX(), motionEvent.getY());
                    }
                }

                // panning is cleared on every release, so with selection enabled the next pinch
                // needs a new scroll before it scales.
                panning = false;
            }
        }
    }

    /**
     * Connects the scale detector's begin, scale and end callbacks to beginScale, scaleAxes and
     * endScale.
     */
    private class ScaleListener extends ScaleGestureDetector.SimpleOnScaleGestureListener {
        @Override
        public void onScaleEnd(ScaleGestureDetector detector) {
            if (scaling) {
                endScale(detector.getFocusX(), detector.getFocusY(), detector.getScaleFactor());
            }

            // Labels are shown again on every axis after a pinch, which undoes any zoom-start
            // cancellation.
            for (ChartAxis axis : chart.axes) {
                axis.showLabels = true;
            }
        }

        @Override
        public boolean onScaleBegin(ScaleGestureDetector detector) {
            beginScale(detector.getFocusX(), detector.getFocusY(), detector.getScaleFactor());
            // Each axis's zoom-start listener result decides whether that axis takes part in this
            // pinch.
            for (ChartAxis axis : chart.axes) {
                notifyZoomStart(axis);
            }
            // Returning true tells the detector to keep sending onScale calls for this gesture.
            return true;
        }

        @Override
        public boolean onScale(ScaleGestureDetector detector) {
            boolean result = false;
            // When no pinch is marked active, onScale returns false, so the detector keeps
            // building up its factor instead of starting over.
            if (scaling) {
                scaleAxes(detector.getFocusX(), detector.getFocusY(), detector.getScaleFactor());
                result = true;
            }
            return result;
        }
    }

    /**
     * The detector is created from the chart's context, so the chart must already be set when this
     * runs.
     */
    @Override
    void initialize() {
        super.initialize();
        this.scaleDetector = new ScaleGestureDetector(chart.getContext(), new ScaleListener());
    }

    /**
     * The rectangle starts as a point at the tap, so onDraw and handleTouch ignore it until the
     * drag passes 20 pixels.
     */
    void startSelection(float x, float y) {
        selectionRect.set(x, y, x, y);
        notifySelectionZoom(selectionRect);
    }

    /**
     * Turns the anchor and the current finger position into an ordered rectangle clipped to the
     * series bounds.
     */
    void updateSelection(float x, float y) {
        currentX = x - this.chart.getPaddingLeft();
        currentY = y - this.chart.getPaddingTop();
        float left = touchDownX;
        float top = touchDownY;
        // The corners are swapped so that left and top are the smaller coordinates whichever way
        // the finger drags. Example: anchor (200,150) and finger (120,300) give left 120, right
        // 200, top 150 and bottom 300 before clipping.
        if (left > currentX) {
            left = currentX;
            currentX = touchDownX;
        }

        if (top > currentY) {
            top = currentY;
            currentY = touchDownY;
        }

        if (chart.getSeriesBounds().left > left) {
            left = chart.getSeriesBounds().left;
        }

        if (chart.getSeriesBounds().top > top) {
            top = chart.getSeriesBounds().top;
        }

        if (chart.getSeriesBounds().right < currentX) {
            currentX = chart.getSeriesBounds().right;
        }

        if (chart.getSeriesBounds().bottom < currentY) {
            currentY = chart.getSeriesBounds().bottom;
        }

        candidateRect.set(left, top, currentX, currentY);
        // A selection-delta listener can reject the candidate, which leaves the previous rectangle
        // on screen.
        if (!isSelectionZoomCancelled(candidateRect)) {
            selectionRect.set(left, top, currentX, currentY);
            refresh();
        }
    }

    /**
     * The zoom is applied only when the chart has a clip rectangle and axes; the end event,
     * clearing of the rectangle and the redraw happen whether or not it is applied.
     */
    private final void finishSelection() {
        if (selecting) {
            if (chart != null && chart.seriesClipRect != null && chart.axes != null) {
                applySelectionZoom(selectionRect);
                doubleTapPending = false;
                selecting = false;
            }
        }
        notifySelectionZoomEnd(selectionRect);
        selectionRect.set(0, 0, 0, 0);
        refresh();
    }

    /**
     * Converts a drag distance into an offset change: distance over the series size, divided by
     * the scale, then clamped so the window stays between 0 and 1 - zoomFactor. Example: a
     * 100-pixel drag on a 400-wide area at zoomFactor 0.5 (scale 2) moves the offset by 0.125, and
     * the offset can reach at most 0.5. The vertical sign is reversed relative to the horizontal
     * one.
     */
    private final void panAxis(ChartAxis axis, double distanceX, double distanceY, double scale) {
        float position;

        if (axis.orientation == Orientation.Horizontal) {
            double offset = distanceX / chart.getSeriesBounds().width() / scale;
            position = (float) ChartMath.clamp(axis.isInversed() ? axis.rangeOffset - offset : axis.rangeOffset + offset, 0, 1 - axis.zoomFactor);
        } else {
            double offset = distanceY / chart.getSeriesBounds().height() / scale;
            position = (float) ChartMath.clamp(axis.isInversed() ? axis.rangeOffset + offset : axis.rangeOffset - offset, 0, 1 - axis.zoomFactor);
        }
        // When a scroll listener is set, its event decides whether the new offset is stored.
        if (shouldScroll(axis, position)) {
            axis.rangeOffset = position;
        }
    }

    /**
     * Shrinks the visible factor to 1/scale and shifts the offset by the width lost times the
     * focus fraction, so the point under the focus stays in place; a scale of exactly 1 resets to
     * the full range. When offset plus factor would pass 1, the factor is trimmed to fit. Returns
     * whether the axis changed.
     */
    public boolean updateAxisZoom(float scale, float zoomPosition, ChartAxis axis) {
        if (axis != null) {
            float position;
            float factor;

            if (scale == 1.0f) {
                position = 0f;
                factor = 1f;
            } else {
                factor = (float) ChartMath.clamp(1f / scale, 0, 1);
                position = Math.max(0f, axis.rangeOffset + ((axis.zoomFactor - factor) * zoomPosition));
            }
            if (axis.rangeOffset != position || axis.zoomFactor != factor) {
                axis.rangeOffset = position;
                axis.zoomFactor = position + factor > 1 ? 1 - position : factor;
                return true;
            }
        }
        return false;
    }

    /**
     * Computes the same position and factor as updateAxisZoom without touching the axis, so the
     * listener sees the values that are about to be applied.
     */
    public boolean shouldApplyZoomDelta(float scale, float zoomPosition, ChartAxis axis) {
        float position;
        float factor;

        if (scale == 1.0f) {
            position = 0f;
            factor = 1f;
        } else {
            factor = (float) ChartMath.clamp(1f / scale, 0, 1);
            position = Math.max(0f, axis.rangeOffset + ((axis.zoomFactor - factor) * zoomPosition));
        }
        if ((position + factor) > 1) {
            factor = 1 - position;
        }

        // The zoom is applied unless a listener cancels it
        boolean apply = true;
        if (chart.zoomDeltaListener != null) {
            ChartZoomDeltaEvent zoomDeltaEvent = new ChartZoomDeltaEvent();
            zoomDeltaEvent.axis = axis;
            zoomDeltaEvent.previousPosition = axis.rangeOffset;
            zoomDeltaEvent.previousZoomFactor = axis.zoomFactor;
            zoomDeltaEvent.zoomFactor = factor;
            zoomDeltaEvent.position = position;

            chart.zoomDeltaListener.onZoomDelta(chart, zoomDeltaEvent);
            apply = !zoomDeltaEvent.isCancelled();
        }

        return apply;
    }

    /**
     * For each axis, the new factor is the selection's share of the series area times the current
     * factor, and the offset moves to where the selection starts inside the current window.
     * Example: a 100-wide selection starting 50 pixels in on a 400-wide area, at factor 1 and
     * offset 0, gives factor 0.25 and offset 0.125.
     */
    public void applySelectionZoom(RectF selectionRect) {
        for (ChartAxis axis : chart.axes) {
            if (axis == null) {
                continue;
            }
            float previousZoomFactor = axis.zoomFactor;
            float previousRangeOffset = axis.rangeOffset;

            // When the first series is transposed, the mode mapping is swapped: horizontal
            // axes follow Y mode and vertical axes follow X mode, as in isAxisZoomable.
            if (axis.series.size() > 0 && axis.series.get(0) != null && axis.series.get(0).isTransposed()) {
                if (axis.orientation == Orientation.Horizontal) {
                    float zoomFactor = (selectionRect.width() / chart.getSeriesBounds().width()) * previousZoomFactor;
                    // The limit caps the zoom by setting the factor to its inverse: with limit 4,
                    // a factor of 0.1 becomes 0.25.
                    if (!Float.isNaN(zoomLimit) && !(1 / zoomFactor <= zoomLimit)) {
                        zoomFactor = 1 / zoomLimit;
                    }
                    // An axis outside the zoom mode gets factor 1, while its offset is still
                    // rewritten below when the computed factor changed.
                    axis.zoomFactor = zoomMode == ZoomMode.X ? 1 : zoomFactor;

                    if (zoomFactor != previousZoomFactor) {
                        float rangeOffset = 0;
                        if (zoomMode != ZoomMode.X) {
                            rangeOffset = Math.abs((selectionRect.left - chart.getSeriesBounds().left + (axis.isInversed() ? selectionRect.width() : 0)) / chart.getSeriesBounds().width()) * previousZoomFactor + previousRangeOffset;
                        }
                        if (axis.isInversed()) {
                            rangeOffset = 1 - rangeOffset;
                        }
                        axis.rangeOffset = rangeOffset;
                    }
                } else {
                    float zoomFactor = (selectionRect.height() * previousZoomFactor) / chart.getSeriesBounds().height();
                    if (!Float.isNaN(zoomLimit) && !(1 / zoomFactor <= zoomLimit)) {
                        zoomFactor = 1 / zoomLimit;
                    }
                    axis.zoomFactor = zoomMode == ZoomMode.Y ? 1 : zoomFactor;
                    if (zoomFactor != previousZoomFactor) {
                        float rangeOffset = 0;
                        if (zoomMode != ZoomMode.Y) {
                            // Vertical offsets count from the bottom, so the part of the area
                            // below the selection's bottom edge becomes the new offset within the
                            // current window.
                            rangeOffset = (1 - Math.abs(((axis.isInversed() ? 0 : selectionRect.height()) + selectionRect.top - chart.getSeriesBounds().top) / chart.getSeriesBounds().height())) * previousZoomFactor + previousRangeOffset;
                        }
                        if (axis.isInversed()) {
                            rangeOffset = 1 - rangeOffset;
                        }
                        axis.rangeOffset = rangeOffset;
                    }
                }
            } else {
                if (axis.orientation == Orientation.Horizontal) {
                    float zoomFactor = (selectionRect.width() / chart.getSeriesBounds().width()) * previousZoomFactor;

                    if (!Float.isNaN(zoomLimit) && !(1 / zoomFactor <= zoomLimit)) {
                        zoomFactor = 1 / zoomLimit;
                    }
                    axis.zoomFactor = zoomMode == ZoomMode.Y ? 1 : zoomFactor;
                    if (zoomFactor != previousZoomFactor) {
                        float rangeOffset = 0;
                        if (zoomMode != ZoomMode.Y) {
                            rangeOffset = Math.abs((selectionRect.left - chart.getSeriesBounds().left + (axis.isInversed() ? selectionRect.width() : 0)) / chart.getSeriesBounds().width()) * previousZoomFactor + previousRangeOffset;
                        }
                        if (axis.isInversed()) {
                            rangeOffset = 1 - rangeOffset;
                        }
                        axis.rangeOffset = rangeOffset;
                    }
                } else {
                    float zoomFactor = (selectionRect.height() * previousZoomFactor) / chart.getSeriesBounds().height();
                    if (!Float.isNaN(zoomLimit) && !(1 / zoomFactor <= zoomLimit)) {
                        zoomFactor = 1 / zoomLimit;
                    }
                    axis.zoomFactor = zoomMode == ZoomMode.X ? 1 : zoomFactor;
                    if (zoomFactor != previousZoomFactor) {
                        float rangeOffset = 0;
                        if (zoomMode != ZoomMode.X) {
                            rangeOffset = (1 - Math.abs(((axis.isInversed() ? 0 : selectionRect.height()) + selectionRect.top - chart.getSeriesBounds().top) / chart.getSeriesBounds().height())) * previousZoomFactor + previousRangeOffset;
                        }
                        if (axis.isInversed()) {
                            rangeOffset = 1 - rangeOffset;
                        }
                        axis.rangeOffset = rangeOffset;
                    }
                }
            }
        }
        // A single layout pass follows the update of all axes.
        chart.invalidateLayout();
    }

    /**
     * A null first series, or a series that is not transposed, uses the direct mapping:
     * horizontal axes follow X mode and vertical axes follow Y mode.
     */
    private boolean isAxisZoomable(ChartAxis axis) {
        if (axis.series.size() > 0 && axis.series.get(0) != null && axis.series.get(0).isTransposed()) {
            return axis.getOrientation() == Orientation.Horizontal && (zoomMode == ZoomMode.Y || zoomMode == ZoomMode.XY) || axis.getOrientation() == Orientation.Vertical && (zoomMode == ZoomMode.X || zoomMode == ZoomMode.XY);
        } else {
            return (axis.getOrientation() == Orientation.Vertical && (zoomMode == ZoomMode.Y || zoomMode == ZoomMode.XY)
                    || axis.getOrientation() == Orientation.Horizontal && (zoomMode == ZoomMode.X || zoomMode == ZoomMode.XY));
        }
    }

    /**
     * With no listener, showLabels is left as it is; a cancelled event hides the labels, and
     * scaleAxes then skips that axis.
     */
    private void notifyZoomStart(ChartAxis axis) {
        if (chart.zoomStartListener != null) {
            ChartZoomStartEvent zoomStartEvent = new ChartZoomStartEvent();
            zoomStartEvent.axis = axis;
            zoomStartEvent.zoomFactor = axis.zoomFactor;
            zoomStartEvent.position = axis.rangeOffset;
            chart.zoomStartListener.onZoomStart(chart, zoomStartEvent);
            axis.showLabels = !zoomStartEvent.isCancelled();
        }
    }

    private void notifyZoom(ChartAxis axis) {
        if (chart.zoomEndListener != null) {
            ChartZoomEvent zoomEvent = new ChartZoomEvent();
            zoomEvent.axis = axis;
            zoomEvent.zoomFactor = axis.zoomFactor;
            zoomEvent.position = axis.rangeOffset;
            chart.zoomEndListener.onZoomEnd(chart, zoomEvent);
        }
    }

    /**
     * The event carries the factor and offset from before the reset, because the axis already
     * holds the reset values.
     */
    private void notifyResetZoom(ChartAxis axis, float previousZoom, float previousPosition) {
        if (this.chart.resetZoomListener != null) {
            ChartResetZoomEvent resetZoomEvent = new ChartResetZoomEvent();
            resetZoomEvent.axis = axis;
            resetZoomEvent.zoomFactor = previousZoom;
            resetZoomEvent.zoomPosition = previousPosition;
            this.chart.resetZoomListener.onResetZoom(this.chart, resetZoomEvent);
        }
    }

    /**
     * With no scroll listener, the scroll is applied.
     */
    private boolean shouldScroll(ChartAxis axis, float offset) {
        boolean scrollable = true;
        if (this.chart.scrollListener != null) {
            ChartScrollEvent scrollEvent = new ChartScrollEvent();
            scrollEvent.axis = axis;
            scrollEvent.offset = offset;
            this.chart.scrollListener.onScroll(this.chart, scrollEvent);
            scrollable = !scrollEvent.isScrollable();
        }

        return scrollable;
    }

    private void notifySelectionZoom(RectF rect) {
        if (chart.selectionZoomStartListener != null) {
            ChartSelectionZoomEvent zoomEvent = new ChartSelectionZoomEvent();
            zoomEvent.zoomRect = rect;
            chart.selectionZoomStartListener.onSelectionZoomStart(chart, zoomEvent);
        }
    }

    /**
     * True only when a listener is set and marks the event cancelled.
     */
    private boolean isSelectionZoomCancelled(RectF rect) {
        boolean cancel = false;
        if (this.chart.selectionZoomDeltaListener != null) {
            ChartSelectionZoomDeltaEvent zoomEvent = new ChartSelectionZoomDeltaEvent();
            zoomEvent.zoomRect = rect;
            this.chart.selectionZoomDeltaListener.onSelectionZoomDelta(this.chart, zoomEvent);
            cancel = zoomEvent.isCancelled();
        }

        return cancel;
    }

    private void notifySelectionZoomEnd(RectF rect) {
        if (chart.selectionZoomEndListener != null) {
            ChartSelectionZoomEvent zoomEvent = new ChartSelectionZoomEvent();
            zoomEvent.zoomRect = rect;
            chart.selectionZoomEndListener.onSelectionZoomEnd(chart, zoomEvent);
        }
    }

    /**
     * Alpha is set after the colour because setColor also replaces the alpha; 128 keeps the chart
     * visible under the selection.
     */
    private Paint strokePaint() {
        rectPaint.setColor(strokeColor);
        rectPaint.setStrokeWidth(strokeWidth);
        rectPaint.setStyle(Paint.Style.STROKE);
        rectPaint.setPathEffect(dashEffect);
        rectPaint.setAlpha(128);
        return rectPaint;
    }

    /**
     * fillPaint leaves the path effect and stroke width set by strokePaint in place, since both
     * work on the same Paint.
     */
    private Paint fillPaint() {
        rectPaint.setStyle(Paint.Style.FILL);
        rectPaint.setColor(fillColor);
        rectPaint.setAlpha(128);
        return rectPaint;
    }

    /**
     * The selection is drawn only while selecting, when chart.areaType is 0 and once it passes the
     * same 20-pixel threshold that handleTouch uses. The stroke is drawn before the fill is
     * requested because both use the shared Paint.
     */
    @Override
    protected void onDraw(Canvas canvas) {
        if (this.selectionEnabled && this.selecting && chart.areaType == 0 && (this.selectionRect.width() > 20 || this.selectionRect.height() > 20)) {
            canvas.drawRect(this.selectionRect, strokePaint());
            canvas.drawRect(this.selectionRect, fillPaint());
        }
    }
}
