/*
 * Draws major and minor grid lines for every axis of the chart inside the series clip area. onDraw
 * clips to the series clip rectangle, translates to the clip origin and then calls drawGridLines
 * for each axis. A horizontal axis gives vertical lines and a vertical axis gives horizontal
 * lines; each line spans the bounds of the perpendicular axes linked to this axis through its
 * series, or the chart's own other axis when it has no series. All the lines of one kind are
 * collected into one path and drawn in a single call.
 */
package com.evdevex.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

import com.evdevex.charts.enums.Orientation;

import java.util.ArrayList;

/**
 * Represents the cartesian gridlines area.
 */
public class CartesianGridLinesRenderer extends View {

    /**
     * It refers a SfChart object.
     */
    SfChart chart;

    public CartesianGridLinesRenderer(Context context) {
        super(context);
    }

    public CartesianGridLinesRenderer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CartesianGridLinesRenderer(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The chart reference is assigned from outside, and until it is set nothing is drawn.
        if (chart != null) {
            canvas.save();
            if(chart.seriesClipRect != null)
                canvas.clipRect(chart.seriesClipRect);
            // After this translation drawGridLines subtracts clipLeft and clipTop from chart
            // coordinates so that the lines land in the clip's local frame.
            canvas.translate(chart.clipLeft, chart.clipTop);
            for (ChartAxis axis : chart.axes){
                drawGridLines(axis,canvas);
            }
            canvas.restore();
        }
    }


    private final void drawGridLines(ChartAxis axis,Canvas canvas) {
        ArrayList<Double> labelValues = axis.labelValues;
        // An axis with no labels draws neither major nor minor lines.
        if (labelValues.size() > 0) {
            Path gridLinePath = new Path();
            Path minorGridLinePath = new Path();
            float left = axis.innerBounds.left - chart.clipLeft;
            float right = axis.innerBounds.right - chart.clipLeft;
            float top = axis.innerBounds.top - chart.clipTop;
            float bottom = axis.innerBounds.bottom - chart.clipTop;
            Paint majorGridLinePaint = axis.majorGridStyle.getPaint();
            // The minor paint is looked up only for aligned axes, and the minor path is drawn only
            // in that case too.
            Paint minorGridLinePaint = axis.alignedLabels ?
                    ((RangeAxisBase)(axis)).lineStyle.getPaint() : null;
            ArrayList<ChartAxis> connectedAxisList;
            if (axis.orientation == Orientation.Horizontal) {
                float width = right - left;
                // Each connected axis adds its own set of lines, so lines repeat when several axes
                // are connected; with no series, the chart's secondary axis sets the line length.
                if (axis.series.size() > 0) {
                    connectedAxisList = axis.getConnectedAxes();
                } else {
                    connectedAxisList = new ArrayList<>();
                    connectedAxisList.add(chart.secondaryAxis);
                }
                for (ChartAxis connectedAxis : connectedAxisList) {
                    if (connectedAxis != null) {
                        // Line length comes from the connected axis's bounds, shifted into the
                        // clip frame.
                        float gridLineTop = connectedAxis.bounds.top - chart.clipTop;
                        float gridLineBottom = gridLineTop + connectedAxis.bounds.height();
                        if (axis.isGridLinesVisible()) {
                            for (double value : labelValues) {
                                // Example: ratio 0.5, width 300 and left 20 give x = 150 + 20 =
                                // 170.
                                float x = Math.round((double) axis.getRelativePosition(value) * width) + left;
                                gridLinePath.moveTo(x, gridLineTop);
                                gridLinePath.lineTo(x, gridLineBottom);
                            }
                        }
                        // Minor lines are collected only when isMinorGridVisible() returns true.
                        if (axis.alignedLabels && ((RangeAxisBase)(axis)).isMinorGridVisible()) {
                            for (double value : ((RangeAxisBase)(axis)).minorTickValues) {
                                float x = Math.round((double) axis.getRelativePosition(value) * width) + left;
                                minorGridLinePath.moveTo(x, gridLineTop);
                                minorGridLinePath.lineTo(x, gridLineBottom);
                            }
                        }
                    }
                }
            } else {
                /* Vertical axis */
                float height = bottom - top;
                // With no series, the chart's primary axis sets the line length.
                if (axis.series.size() > 0) {
                    connectedAxisList = axis.getConnectedAxes();
                } else {
                    connectedAxisList = new ArrayList<>();
                    connectedAxisList.add(chart.primaryAxis);
                }
                for (ChartAxis connectedAxis : connectedAxisList) {
                    if (connectedAxis != null) {
                        float gridLineLeft = connectedAxis.bounds.left - chart.clipLeft;
                        float gridLineRight = gridLineLeft + connectedAxis.bounds.width();
                        if (axis.isGridLinesVisible()) {
                            for (double value : labelValues) {
                                // The ratio is flipped so larger values sit higher: ratio 0.25,
                                // height 200 and top 0 give y = 150.
                                float y = Math.round(height * (1f - axis.getRelativePosition(value))) + top;
                                gridLinePath.moveTo(gridLineLeft, y);
                                gridLinePath.lineTo(gridLineRight, y);
                            }
                        }
                        if (axis.alignedLabels && ((RangeAxisBase)(axis)).isMinorGridVisible()) {
                            for (double value : ((RangeAxisBase)(axis)).minorTickValues) {
                                float y = Math.round(height * (1f - axis.getRelativePosition(value))) + top;
                                minorGridLinePath.moveTo(gridLineLeft, y);
                                minorGridLinePath.lineTo(gridLineRight, y);
                            }
                        }
                    }
                }
            }
            canvas.drawPath(gridLinePath, majorGridLinePaint);
            // The minor path is drawn for every aligned axis and stays empty when the minor grid
            // is hidden.
            if (axis.alignedLabels) {
                canvas.drawPath(minorGridLinePath, minorGridLinePaint);
            }
        }
    }
}
