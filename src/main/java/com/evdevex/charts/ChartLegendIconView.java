/*
 * Draws a legend entry's icon across the whole view, in color, with the shape picked by the
 * series' legendIcon. For SeriesType the shape comes from the series' class simple name. The
 * legend item sets color and uses savedColor to restore it after greying.
 */
package com.evdevex.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import com.evdevex.charts.utils.ChartShapeUtils;

public class ChartLegendIconView extends View {
    ChartSeries series;
    int color;
    int savedColor;
    /**
     * Only the colour is set at the top of onDraw, so a style or stroke width set by one branch
     * stays on this paint for later draws.
     */
    Paint paint;

    public ChartLegendIconView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initPaint();
    }

    public ChartLegendIconView(Context context) {
        super(context);
        initPaint();
    }

    public ChartLegendIconView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initPaint();
    }

    void initPaint() {
        this.paint = new Paint();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        this.paint.setColor(this.color);
        // series must be assigned before the first draw.
        switch (this.series.legendIcon) {
            case Rectangle:
                canvas.drawRect(0, 0, this.getWidth(), this.getHeight(), this.paint);
                break;
            case Circle:
                // A full 360° sweep with useCenter draws a filled ellipse inscribed in the view.
                canvas.drawArc(new RectF(0, 0, this.getWidth(), this.getHeight()), 0, 360, true, this.paint);
                break;
            case StraightLine:
                this.paint.setStrokeWidth(this.series.borderWidth);
                // The midline uses integer halves of the view height.
                canvas.drawLine(0, this.getHeight() / 2, this.getWidth(), this.getHeight() / 2, this.paint);
                break;
            case Cross: {
                Path path = new Path();
                // The shape helpers take the centre and the full width and height, and write into
                // path.
                ChartShapeUtils.drawCross(path, this.getWidth() / 2, this.getHeight() / 2, this.getWidth(), this.getHeight());
                canvas.drawPath(path, this.paint);
                break;
            }
            case Diamond: {
                Path path = new Path();
                ChartShapeUtils.drawDiamond(path, this.getWidth() / 2, this.getHeight() / 2, this.getWidth(), this.getHeight());
                canvas.drawPath(path, this.paint);
                break;
            }
            case Pentagon: {
                Path path = new Path();
                ChartShapeUtils.drawPentagon(path, this.getWidth() / 2, this.getHeight() / 2, this.getWidth(), this.getHeight());
                canvas.drawPath(path, this.paint);
                break;
            }
            case Triangle: {
                Path path = new Path();
                ChartShapeUtils.drawTriangle(path, this.getWidth() / 2, this.getHeight() / 2, this.getWidth(), this.getHeight());
                canvas.drawPath(path, this.paint);
                break;
            }
            case InvertedTriangle: {
                Path path = new Path();
                ChartShapeUtils.drawInvertedTriangle(path, this.getWidth() / 2, this.getHeight() / 2, this.getWidth(), this.getHeight());
                canvas.drawPath(path, this.paint);
                break;
            }
            case SeriesType: {
                Path path = new Path();
                drawSeriesShape(canvas, path, this.paint);
                break;
            }
            case None:
                // Hides the view from inside drawing; nothing in this class makes it visible
                // again.
                this.setVisibility(View.GONE);
                break;
        }
    }

    /**
     * The first matching test wins, using exact names for single types and contains for families,
     * so a name holding both "Column" and "Area" gets a rectangle. A name that matches no test
     * draws nothing.
     */
    void drawSeriesShape(Canvas canvas, Path path, Paint paint) {
        String seriesType = this.series.getClass().getSimpleName();
        if (seriesType.equals("SplineSeries")) {
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeWidth(this.series.borderWidth);
            paint.setAntiAlias(true);
            ChartShapeUtils.drawSpline(path, this.getWidth() / 2, this.getHeight() / 2, this.getWidth(), this.getHeight());
            canvas.drawPath(path, paint);
        } else if (seriesType.contains("LineSeries")) {
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeWidth(this.series.borderWidth);
            paint.setAntiAlias(true);
            ChartShapeUtils.drawLine(path, this.getWidth() / 2, this.getHeight() / 2, this.getWidth(), this.getHeight());
            canvas.drawPath(path, paint);
        } else if (seriesType.contains("Column") || seriesType.contains("Bar")) {
            canvas.drawRect(0, 0, this.getWidth(), this.getHeight(), paint);
        } else if (seriesType.contains("Area")) {
            ChartShapeUtils.drawArea(path, this.getWidth() / 2, this.getHeight() / 2, this.getWidth(), this.getHeight());
            canvas.drawPath(path, paint);
        } else if (seriesType.equals("PieSeries")) {
            ChartShapeUtils.drawPie(path, this.getWidth() / 2, this.getHeight() / 2, this.getWidth(), this.getHeight());
            canvas.drawPath(path, paint);
        } else if (seriesType.equals("BubbleSeries") || seriesType.equals("ScatterSeries")) {
            canvas.drawArc(new RectF(0, 0, this.getWidth(), this.getHeight()), 0, 360, true, paint);
        } else if (seriesType.equals("CandleSeries")) {
            // Candle and HiLoOpenClose stroke as well as fill, with the series border width.
            paint.setStyle(Paint.Style.FILL_AND_STROKE);
            paint.setStrokeWidth(this.series.borderWidth);
            ChartShapeUtils.drawCandle(path, this.getWidth() / 2, this.getHeight() / 2, this.getWidth(), this.getHeight());
            canvas.drawPath(path, paint);
        } else if (seriesType.equals("HiLoOpenCloseSeries")) {
            paint.setStyle(Paint.Style.FILL_AND_STROKE);
            paint.setStrokeWidth(this.series.borderWidth);
            ChartShapeUtils.drawHiLoOpenClose(path, this.getWidth() / 2, this.getHeight() / 2, this.getWidth(), this.getHeight());
            canvas.drawPath(path, paint);
        } else if (seriesType.equals("DoughnutSeries")) {
            ChartShapeUtils.drawDoughnut(path, this.getWidth() / 2, this.getHeight() / 2, this.getWidth(), this.getHeight());
            // The doughnut path is closed before drawing.
            path.close();
            canvas.drawPath(path, paint);
        } else if (seriesType.equals("PyramidSeries")) {
            // Pyramid reuses the triangle shape and funnel the inverted triangle.
            ChartShapeUtils.drawTriangle(path, this.getWidth() / 2, this.getHeight() / 2, this.getWidth(), this.getHeight());
            canvas.drawPath(path, paint);
        } else if (seriesType.equals("FunnelSeries")) {
            ChartShapeUtils.drawInvertedTriangle(path, this.getWidth() / 2, this.getHeight() / 2, this.getWidth(), this.getHeight());
            canvas.drawPath(path, paint);
        }
    }
}
