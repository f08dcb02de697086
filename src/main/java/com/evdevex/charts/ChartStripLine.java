/*
 * Draws a shaded band along a chart axis. drawStripLine finds a cross axis, then walks from start
 * toward end in steps from getStepSize; an end of zero means the axis' visible end. Each step
 * computes a rectangle through the horizontal or vertical bounds method, fills and strokes it with
 * rounded corners, and draws the optional label. Range strip lines take their cross-axis extent
 * from rangeStart and rangeEnd, while others span the cross axis. Fill and stroke share one Paint,
 * so each getter reconfigures it before drawing.
 */
package com.evdevex.charts;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PathEffect;
import android.graphics.Rect;
import android.graphics.RectF;

import com.evdevex.charts.enums.ChartLabelAlignment;
import com.evdevex.charts.enums.Orientation;
import com.evdevex.charts.enums.Visibility;

import java.util.Date;

/**
 * Represents a strip line that can be used as a visual indicator among other visual elements displayed along a chart axis
 */
public class ChartStripLine {

    /**
     * Border color used by getStrokePaint.
     */
    private int color;

    private PathEffect pathEffect;

    private float lineWidth;

    /**
     * Default band fill: light grey, mostly opaque.
     */
    private int fillColor = Color.argb(229, 221, 221, 221);

    /**
     * Shared by getStrokePaint and getFillPaint, which mutate and return this same instance, so a
     * returned paint is only valid until the next getter call.
     */
    private final Paint paint = new Paint();

    /**
     * Walk start value on the axis.
     */
    double start;

    /**
     * Walk end value; zero is read as the axis' visible end.
     */
    double end;

    private String text;
    private Visibility visibility = Visibility.Visible;
    ChartStripLineLabelStyle labelStyle;

    public Visibility getVisibility() {
        return visibility;
    }

    /**
     * Chooses the branch in both bounds methods that sizes the cross direction from rangeStart and
     * rangeEnd.
     */
    private boolean isRange;

    /**
     * Start in case of range values.
     */
    private Object rangeStart;

    /**
     * The end.
     */
    private Object rangeEnd;

    /**
     * Pixel extent of the strip line, used when {@link #useOffset} is set.
     */
    double offset;

    /**
     * Whether the extent is taken from {@link #offset} instead of the mapped value.
     */
    private boolean useOffset;

    /**
     * Name of the cross axis to look up in the chart's axes.
     */
    private String axisName;

    /**
     * Owning axis; needed for the axisName lookup and for invalidateView.
     */
    ChartAxis axis;

    /**
     * Corner radius for both the fill and the border of the band.
     */
    private float cornerRadius;

    /**
     * Initializes a new instance of the {@see ChartStripLine} class.
     */
    public ChartStripLine(){
        // The label starts with no border, black text and 4-pixel margins on every side; drawText
        // grows the label background by these margins.
        labelStyle= new ChartStripLineLabelStyle();

        labelStyle.setStrokeWidth(0);
        labelStyle.setStrokeColor(Color.TRANSPARENT);
        labelStyle.setTextColor(Color.BLACK);
        this.labelStyle.marginLeft = 4;
        this.labelStyle.marginTop = 4;
        this.labelStyle.marginRight = 4;
        this.labelStyle.marginBottom = 4;
    }

    /**
     * Returns the label style.
     * @return ChartStripLineLabelStyle object of ChartStripLineLabelStyle
     */
    public ChartStripLineLabelStyle getLabelStyle() {
        return labelStyle;
    }

    /**
     * Converts value of type Object to double
     * @param value  Number or Date object to convert
     * @return double value of given value
     */
    private double toDouble(Object value) {
        // Numbers give their double value and Dates their time in milliseconds; anything else,
        // null included, gives 0.
        if (value instanceof Number) {
            return ((Number) value).doubleValue();
        }

        if (value instanceof Date) {
            return ((Date) value).getTime();
        }

        return 0;
    }

    /**
     * Draws strip line.
     * @param canvas    Canvas object
     * @param axis      ChartAxis object
     * @param stripLine ChartStripLine object
     */
    void drawStripLine(Canvas canvas, ChartAxis axis, ChartStripLine stripLine) {
        double endValue;
        double currentValue;
        ChartAxis crossAxis = null;


        // Cross-axis order: the chart axis whose name matches, then the first connected axis, then
        // the other of the primary and secondary axes. The name lookup needs stripLine.axis and
        // its chart to be set.
        if (stripLine.axisName != null) {
            for (ChartAxis axis1 : stripLine.axis.chart.axes) {
                if (stripLine.axisName.equals(axis1.axisName)) {
                    crossAxis = axis1;
                    break;
                }
            }

            if (crossAxis == null && axis.getConnectedAxes().size() > 0)
                crossAxis = axis.getConnectedAxes().get(0);
            if (crossAxis == null)
                crossAxis = axis == axis.chart.getSecondaryAxis() ? axis.chart.getPrimaryAxis() : axis.chart.getSecondaryAxis();
        } else if (axis.getConnectedAxes().size() > 0) {
            crossAxis = axis.getConnectedAxes().get(0);
        } else {
            crossAxis = axis == axis.chart.getSecondaryAxis() ? axis.chart.getPrimaryAxis() : axis.chart.getSecondaryAxis();
        }
        // Start and end are read from this instance, not from the stripLine argument.
        endValue = this.end;
        currentValue = this.start;
        // an end of zero means the end of the visible range
        if (endValue == 0.0D) {
            endValue = axis.visibleRange.end;
        }
        // The step is negated when walking downward, so the loop moves toward endValue.
        double spacing = getStepSize();
        if (endValue < currentValue) {
            spacing = -spacing;
        }

        // The body runs at least once, and the loop continues while the step is non-zero and the
        // value has not passed endValue. With start 0, end 10 and step 4, bands are drawn at 0, 4
        // and 8.
        do {
            RectF bound;

            if (axis.orientation == Orientation.Horizontal) {
                bound = computeHorizontalBounds(axis, crossAxis, stripLine, currentValue);
            } else {
                bound = computeVerticalBounds(axis, crossAxis, stripLine, currentValue);
            }

            if (bound != null) {
                stripLine.drawBackground(canvas, bound);
                if (stripLine.text != null)
                    drawLabel(canvas, bound, stripLine);
            }
            currentValue += spacing;
        } while (spacing != 0.0D && (endValue < this.start ? currentValue > endValue : currentValue < endValue));
    }

    private RectF computeHorizontalBounds(ChartAxis axis, ChartAxis axis1, ChartStripLine stripLine, double currentValue) {
        RectF bounds;
        double s = currentValue;
        double e;
        // The band's starting pixel comes from the walk value, taken before the range branch
        // overwrites s with rangeStart.
        float startCoeff = axis.getPixelPosition(s);

        if (!stripLine.isRange) {
            bounds = null;
            currentValue = mapValue(currentValue);
            // A non-range band is skipped when the mapped end lies before the visible start or the
            // walk value lies past the visible end.
            if (!(currentValue < axis.visibleRange.start) && !(s > axis.visibleRange.end)) {
                float endCoeff;
                if (stripLine.useOffset) {
                    endCoeff = (float) (startCoeff + stripLine.offset);
                } else {
                    endCoeff = axis.getPixelPosition(currentValue);
                }

                // The axis' right edge in series-area coordinates; the band's end is clamped to
                // it.
                float right = (axis.bounds.left + axis.bounds.width()) - axis.chart.getSeriesBounds().left;
                endCoeff = right > endCoeff ? endCoeff : right;
                // The two ends are swapped when needed so the rectangle's left edge never exceeds
                // its right edge.
                if (startCoeff > endCoeff) {
                    float temp = endCoeff;
                    endCoeff = startCoeff;
                    startCoeff = temp;
                }

                // Vertically the band runs from the strip-line renderer's top to the bottom of the
                // cross axis.
                float leftValue = axis.chart.stripLinesRenderer.getTop();
                float rightValue = axis1.bounds.height();
                float y = axis1.bounds.top + rightValue;
                bounds = new RectF(startCoeff, leftValue, endCoeff, y);
            }
        } else {
            bounds = null;

            s = toDouble(stripLine.rangeStart);
            e = toDouble(stripLine.rangeEnd);

            if (Double.isNaN(s) || Double.isNaN(e)) {
                return null;
            }

            float endCoeff;
            if (stripLine.useOffset) {
                endCoeff = (float) (startCoeff + stripLine.offset);
            } else {
                currentValue = mapValue(currentValue);
                // The mapped end is capped at the visible end before it is converted to pixels.
                currentValue = (currentValue > axis.visibleRange.end) ? axis.visibleRange.end : currentValue;
                endCoeff = axis.getPixelPosition(currentValue);
            }

            float startYCoeff = axis1.getPixelPosition(s);
            float endYCoeff = axis1.getPixelPosition(e);

            // Pixel order can flip on an inverted axis, so the values are sorted before the
            // rectangle is built.
            if (startYCoeff > endYCoeff) {
                float temp = startYCoeff;
                startYCoeff = endYCoeff;
                endYCoeff = temp;
            }

            if (startCoeff > endCoeff) {
                float temp = endCoeff;
                endCoeff = startCoeff;
                startCoeff = temp;
            }

            bounds = new RectF(startCoeff, startYCoeff, endCoeff, endYCoeff);

        }

        return bounds;
    }

    private RectF computeVerticalBounds(ChartAxis axis, ChartAxis axis1, ChartStripLine stripLine, double currentHorizontal) {
        RectF bounds;
        float startCoeff = axis.getPixelPosition(currentHorizontal);

        if (!stripLine.isRange) {
            bounds = null;
            float top;
            if (stripLine.useOffset) {
                // With an offset, the band extends upward from the start pixel by the offset, but
                // never by more than the axis height.
                top = (float) ((stripLine.offset < axis.bounds.height()) ? startCoeff - stripLine.offset : startCoeff - axis.bounds.height());
            } else {
                top = axis.getPixelPosition(mapValue(currentHorizontal));
            }

            // The top is clamped so it never rises above the axis top in series-area coordinates.
            top = ((top > (axis.bounds.top - axis.chart.getSeriesBounds().top)) ? top : axis.bounds.top - axis.chart.getSeriesBounds().top);
            if (startCoeff > top) {
                float temp = top;
                top = startCoeff;
                startCoeff = temp;
            }

            // right holds the cross axis' left edge and left holds its right edge, both in
            // series-area coordinates, giving a band that spans the full cross axis.
            float right = axis1.bounds.left - axis.chart.getSeriesBounds().left;
            float left = (axis1.bounds.width() + axis1.bounds.left - axis.chart.getSeriesBounds().left);
            bounds = new RectF(right, startCoeff, left, top);
        } else {
            bounds = null;

            // Range bands take their horizontal extent from the cross-axis pixels of rangeStart
            // and rangeEnd.
            double s = toDouble(stripLine.rangeStart);
            double e = toDouble(stripLine.rangeEnd);

            if (Double.isNaN(s) || Double.isNaN(e)) {
                return null;
            }
            float top;

            if (stripLine.useOffset) {
                // An offset band here is not clamped to the axis height, unlike the non-range
                // case.
                top = (float) (startCoeff - stripLine.offset);
            } else {
                currentHorizontal = mapValue(currentHorizontal);
                currentHorizontal = (currentHorizontal > axis.visibleRange.end) ? axis.visibleRange.end : currentHorizontal;
                top = axis.getPixelPosition(currentHorizontal);
            }

            float startYCoeff = axis1.getPixelPosition(s);
            float endYCoeff = axis1.getPixelPosition(e);

            if (startYCoeff > endYCoeff) {
                float temp = startYCoeff;
                startYCoeff = endYCoeff;
                endYCoeff = temp;
            }

            if (startCoeff > top) {
                float temp = top;
                top = startCoeff;
                startCoeff = temp;
            }

            // Cross-axis pixels give the band's left and right, and the walk pixels give its top
            // and bottom.
            bounds = new RectF(startYCoeff, startCoeff, endYCoeff, top);

        }
        return bounds;
    }

    /**
     * Maps the value
     * @param value  double value to map
     * @return double value of mapped value
     */
    double mapValue(double value) {
        // Returns zero here, so without an offset a non-range band's far edge is at the pixel for
        // value 0.
        return 0.0D;
    }

    /**
     * Gets the step size.
     * @return double value of step size
     */
    double getStepSize() {
        // Zero here, which makes drawStripLine's loop stop after drawing one band.
        return 0.0D;
    }

    private void drawLabel(Canvas canvas, RectF bounds, ChartStripLine stripLine) {
        float x, y;
        Rect bound = new Rect();
        // The text is measured first; every alignment below positions it using these bounds.
        stripLine.labelStyle.getTextPaint().getTextBounds(stripLine.text, 0, stripLine.text.length(), bound);

        if (stripLine.getLabelStyle().horizontalAlignment == ChartLabelAlignment.Center) {
            // Center horizontally: bounds 100 to 300 with text center offset 20 gives x = 300 -
            // 100 - 20 = 180.
            x = bounds.right - bounds.width() / 2 - bound.centerX();
        } else if(stripLine.getLabelStyle().horizontalAlignment == ChartLabelAlignment.Near){
            x = bounds.left;
        } else {
            // Far puts the text's right edge at the band's right edge, using twice the center
            // offset as the text width.
            x = bounds.right - bound.exactCenterX() * 2;
        }

        if (stripLine.getLabelStyle().verticalAlignment == ChartLabelAlignment.Center) {
            // exactCenterY is usually negative for text measured from the baseline, so subtracting
            // it moves the baseline down to center the text vertically.
            y = bounds.bottom - bounds.height() / 2 - bound.exactCenterY();
        } else if (stripLine.getLabelStyle().verticalAlignment == ChartLabelAlignment.Near) {
            y = (bounds.top + bound.height()) + bound.exactCenterY();
        } else {
            y = bounds.bottom;
        }

        // The text rectangle is narrowed by the margin on the aligned side: left for Near, right
        // for Far.
        if(stripLine.getLabelStyle().horizontalAlignment == ChartLabelAlignment.Near) {
            stripLine.drawText(canvas, new RectF(x + labelStyle.marginLeft, y - bound.height(), x + bound.width(), y));
        }  else if (stripLine.getLabelStyle().horizontalAlignment == ChartLabelAlignment.Far) {
            stripLine.drawText(canvas, new RectF(x, y - bound.height(), x+ bound.width() - labelStyle.marginRight , y));
        }   else {
            stripLine.drawText(canvas, new RectF(x, y - bound.height(), x + bound.width(), y));
        }
    }


    /**
     * Reconfigures the shared paint as an anti-aliased stroke using the border color, width and
     * path effect.
     */
    private Paint getStrokePaint() {
        paint.setColor(this.color);
        paint.setAntiAlias(true);
        paint.setStrokeWidth(lineWidth);
        paint.setStyle(Paint.Style.STROKE);
        paint.setPathEffect(pathEffect);
        return paint;
    }

    /**
     * Reconfigures the shared paint as an anti-aliased fill. It leaves the stroke width and path
     * effect untouched, but they do not affect a fill.
     */
    private Paint getFillPaint() {
        paint.setStyle(Paint.Style.FILL);
        paint.setAntiAlias(true);
        paint.setColor(fillColor);
        return paint;
    }


    /**
     * The fill is drawn before the stroke. Each call reconfigures the shared paint immediately
     * before it is used.
     */
    protected void drawBackground(Canvas canvas, RectF rectF) {
        canvas.drawRoundRect(rectF, this.cornerRadius, this.cornerRadius, this.getFillPaint());
        canvas.drawRoundRect(rectF, this.cornerRadius, this.cornerRadius, this.getStrokePaint());
    }

    protected void drawText(Canvas canvas, RectF rectF) {
        canvas.save();
        // The rotation pivots near the text's center, measured from the rectangle's bottom-left
        // corner.
        if (this.getLabelStyle().rotation != 0) {
            Rect rect = new Rect();
            labelStyle.getTextPaint().getTextBounds(this.text, 0, this.text.length(), rect);
            canvas.rotate(this.getLabelStyle().rotation, rectF.left + rect.exactCenterX(), rectF.bottom + rect.exactCenterY());
        }

        // labelWidth holds the left margin and labelLeft holds the right margin; both widen the
        // background rectangle.
        float labelWidth = labelStyle.marginLeft;
        float labelLeft = labelStyle.marginRight;
        float labelTop = labelStyle.marginTop;
        float labelBottom = labelStyle.marginBottom;

        if (labelStyle.isFillOrStrokeSet()) {
            canvas.drawRect(rectF.left - labelWidth, rectF.top - labelTop, rectF.right + labelLeft, rectF.bottom + labelBottom, labelStyle.getFillPaint());
            // The border is drawn only when the style's stroke width is positive.
            if(labelStyle.getStrokeWidth2() > 0) {
                canvas.drawRect(rectF.left - labelWidth, rectF.top - labelTop, rectF.right + labelLeft, rectF.bottom + labelBottom, labelStyle.getStrokePaint());
            }
        }

        if(this.text != null) {
            // The text baseline sits 2 pixels above the rectangle's bottom, starting at its left
            // edge.
            canvas.drawText(this.text, rectF.left, rectF.bottom - 2, labelStyle.getTextPaint());
        }
        canvas.restore();
    }

    /**
     * Invalidates strip line view
     */
    public void invalidateView() {
        // Does nothing when the strip line is not attached to an axis on a chart.
        if (this.axis != null && this.axis.chart != null) {
            axis.chart.stripLinesRenderer.invalidate();
        }
    }
}
