/*
 * Holds the paints, margins and text size of a chart label, and measures and draws label text and
 * its box. Each setter notifies only when the value differs, passing a property name and a flag
 * that is true for size-affecting changes (margins, text size, stroke width) and false for colour
 * changes. measure and drawText both overwrite the shared textBounds, and drawBackground reads it.
 * measure or drawText for the same text must therefore run just before drawBackground.
 */
package com.evdevex.charts;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;

public class ChartLabelStyle extends ChartStyle {
    private Paint textPaint;
    private Paint strokePaint;
    Paint fillPaint;

    float marginLeft;
    float marginTop;
    float marginBottom;
    float marginRight;

    float textSize;

    /**
     * These flags record an explicit choice: text colour and fill are marked even when the colour
     * is unchanged, while stroke is marked only on a real change.
     */
    boolean textColorSet;
    boolean fillSet;
    boolean strokeSet;
    String text;
    /**
     * Scratch bounds, overwritten by every measure and drawText call.
     */
    Rect textBounds = new Rect();

    public ChartLabelStyle() {
        this.textPaint = new Paint();
        this.textPaint.setStyle(Paint.Style.FILL);
        this.textPaint.setAntiAlias(true);

        this.fillPaint = new Paint();
        this.fillPaint.setStyle(Paint.Style.FILL);
        this.fillPaint.setAntiAlias(true);
        // Fill and stroke start transparent, so the label box is invisible until one of them is
        // set.
        this.fillPaint.setColor(Color.TRANSPARENT);

        this.strokePaint = new Paint();
        this.strokePaint.setAntiAlias(true);
        this.strokePaint.setStyle(Paint.Style.STROKE);
        this.strokePaint.setColor(Color.TRANSPARENT);
    }

    /** Sets the left margin of labelStyle */
    public void setMarginLeft(float left) {
        if (this.marginLeft != left) {
            this.marginLeft = left;
            notifyValueChanged("ChartLabelStyle.marginLeft", true);
        }
    }

    /** Sets the top margin of labelStyle */
    public void setMarginTop(float top) {
        if (this.marginTop != top) {
            this.marginTop = top;
            notifyValueChanged("ChartLabelStyle.marginTop", true);
        }
    }

    /** Sets the bottom margin of labelStyle */
    public void setMarginBottom(float bottom) {
        if (this.marginBottom != bottom) {
            this.marginBottom = bottom;
            notifyValueChanged("ChartLabelStyle.marginBottom", true);
        }
    }

    /** Sets the right margin of labelStyle */
    public void setMarginRight(float right) {
        if (this.marginRight != right) {
            this.marginRight = right;
            notifyValueChanged("ChartLabelStyle.marginRight", true);
        }
    }

    /** Set the size of text in labelStyle */
    public void setTextSize(float size) {
        if (this.textSize != size) {
            textSize = size;
            // The field keeps the unscaled size and the paint gets size × SfChart.density, so 11
            // at density 2 becomes 22.
            this.textPaint.setTextSize(this.textSize * SfChart.density);
            notifyValueChanged("ChartLabelStyle.textSize", true);
        }
    }

    /** Set the color of text in labelStyle */
    public void setTextColor(int color) {
        this.textColorSet = true;
        if (this.textPaint.getColor() != color) {
            this.textPaint.setColor(color);
            notifyValueChanged("ChartLabelStyle.textColor", false);
        }
    }

    /** Set the fill color of labelStyle */
    public void setFill(int color){
        this.fillSet = true;
        if (this.fillPaint.getColor() != color){
            this.fillPaint.setColor(color);
            notifyValueChanged("ChartLabelStyle.fill", false);
        }
    }

    /** Set the color of stroke label */
    public void setStrokeColor(int color){
        // Setting the current colour, including the initial transparent one, leaves strokeSet
        // false.
        if (this.strokePaint.getColor() != color){
            this.strokeSet = true;
            this.strokePaint.setColor(color);
            notifyValueChanged("ChartLabelStyle.strokeColor", false);
        }
    }

    /** Returns the width of stroke label */
    public float getStrokeWidth2() {
        // Returns the stroke paint's width as stored, with no density scaling.
        return this.strokePaint.getStrokeWidth();
    }

    /** Sets the width of stroke label */
    public void setStrokeWidth(float value) {
        // Unlike the text size, the stroke width goes to the paint unscaled.
        if (this.strokePaint.getStrokeWidth() != value) {
            this.strokePaint.setStrokeWidth(value);
            notifyValueChanged("ChartLabelStyle.strokeWidth", true);
        }
    }

    public String getText() {
        return text;
    }

    Paint getTextPaint() {
        return this.textPaint;
    }

    Paint getStrokePaint() {
        return this.strokePaint;
    }

    Paint getFillPaint() {
        return this.fillPaint;
    }

    Boolean isFillOrStrokeSet() {
        return this.fillSet || this.strokeSet;
    }

    /**
     * Uses the tight glyph bounds, not the advance width, plus the margins: bounds of 30×10 with 5
     * px margins give 40×20. text must be non-null.
     */
    Size measure(String text) {
        this.textPaint.getTextBounds(text, 0, text.length(), this.textBounds);
        return new Size(this.textBounds.width() + this.marginLeft + this.marginRight, this.textBounds.height() + this.marginTop + this.marginBottom);
    }

    void drawText(Canvas canvas, String text, float centerX, float centerY) {
        this.textPaint.getTextBounds(text, 0, text.length(), this.textBounds);
        // Subtracting the exact bounds centre puts the centre of the glyphs' box at (centerX,
        // centerY), not the baseline.
        canvas.drawText(text, centerX - this.textBounds.exactCenterX(), centerY - this.textBounds.exactCenterY(), this.textPaint);
    }

    /**
     * The box runs from the centre by margin plus half the text bounds on each side. The halves
     * use integer division, so a width of 31 gives 15 each way.
     */
    void drawBackground(Canvas canvas, float centerX, float centerY) {
        float leftMargin = this.marginLeft + this.textBounds.width() / 2;
        float rightMargin = this.marginRight + this.textBounds.width() / 2;
        float topMargin = this.marginTop + this.textBounds.height() / 2;
        float bottomMargin = this.marginBottom + this.textBounds.height() / 2;

        canvas.drawRect(centerX - leftMargin, centerY - topMargin, centerX + rightMargin, centerY + bottomMargin, this.getFillPaint());
        // The fill is always drawn; the outline is drawn only when the stroke width is positive.
        if (this.getStrokePaint().getStrokeWidth() > 0) {
            canvas.drawRect(centerX - leftMargin, centerY - topMargin, centerX + rightMargin, centerY + bottomMargin, this.getStrokePaint());
        }
    }
}
