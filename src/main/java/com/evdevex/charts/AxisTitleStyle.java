/*
 * Measures and draws an axis title with an optional filled and stroked background. measure must
 * run after titleText is set, because getTotalSize and draw read the titleSize and titleBounds it
 * leaves. draw places the title from positionX and positionY. On vertical axes it rotates the
 * canvas by -90 degrees, or by 90 when the axis is opposed.
 */
package com.evdevex.charts;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;

import com.evdevex.charts.enums.Orientation;

public class AxisTitleStyle extends ChartLabelStyle {
    ChartAxis axis;
    float positionX;
    float positionY;
    String titleText;
    Rect titleBounds;
    private Size titleSize;

    /**
     * titleText must be set before measuring. On a vertical axis the width and height are swapped
     * because the title is drawn rotated by 90 degrees.
     */
    void measure() {
        titleBounds = new Rect();
        getTextPaint().getTextBounds(titleText, 0, titleText.length(), titleBounds);
        if (axis.orientation == Orientation.Vertical)
            titleSize = new Size(titleBounds.height(), titleBounds.width());
        else
            titleSize = new Size(titleBounds.width(), titleBounds.height());
    }

    /**
     * Title size plus all four margins; a 50x12 title with margins of 4 gives 58x20.
     */
    Size getTotalSize() {
        return new Size(titleSize.width + marginLeft + marginRight, titleSize.height + marginTop + marginBottom);
    }

    void draw(Canvas canvas) {
        float y, x;
        if (axis.orientation == Orientation.Vertical) {
            // For vertical titles, x and y place the text before rotation, and the pivot is the
            // text bounds' centre offset from (x, y). titleBounds.bottom shifts x in opposite
            // directions for opposed and non-opposed axes.
            x = positionX + marginLeft + titleSize.width / 2 - (axis.opposed ? titleBounds.bottom : -titleBounds.bottom) - titleSize.height / 2;
            y = positionY + titleSize.width / 2 - (titleBounds.bottom);
            canvas.save();
            canvas.rotate(axis.opposed ? 90 : -90, x + titleBounds.exactCenterX(), y + titleBounds.exactCenterY());
            if (isFillOrStrokeSet()) {
                drawBackground(canvas, titleBounds, x, y);
            }
            canvas.drawText(titleText, x, y - titleBounds.bottom, getTextPaint());
            canvas.restore();
        } else {
            // Horizontal titles are centred on positionX and moved down by the text height plus
            // the top margin; drawing at y minus bounds.bottom keeps the part below the baseline
            // above y.
            x = positionX - titleBounds.width() / 2;
            y = positionY + titleBounds.height() + marginTop;
            if (isFillOrStrokeSet()) {
                drawBackground(canvas, titleBounds, x, y);
            }
            canvas.drawText(titleText, x, y - titleBounds.bottom, getTextPaint());
        }
    }

    protected void drawBackground(Canvas canvas, Rect bounds, float x, float y) {
        Paint fill = getFillPaint();
        Paint stroke = getStrokePaint();
        float offset = getStrokeWidth2() / 2;
        float marginTop, marginLeft, marginRight, marginBottom;
        // Margins are remapped because the rectangle is drawn before rotation. On a non-opposed
        // axis turned -90 degrees, the side left of the text ends up at the bottom, so it gets
        // marginBottom; opposed axes use the mirrored mapping.
        if (axis.orientation == Orientation.Vertical) {
            marginTop = axis.opposed ? this.marginBottom : this.marginTop;
            marginLeft = axis.opposed ? this.marginTop : this.marginBottom;
            marginRight = axis.opposed ? this.marginRight : this.marginLeft;
            marginBottom = axis.opposed ? this.marginLeft : this.marginRight;
            canvas.drawRect(x - marginLeft, y - marginRight - bounds.height(), x + bounds.width() + marginTop, y + marginBottom, fill);
            canvas.drawRect(x - marginLeft + offset, y - marginRight - bounds.height() + offset, x + bounds.width() + marginTop - offset, y + marginBottom - offset, stroke);
        } else {
            marginLeft = x - this.marginLeft;
            marginTop = y - this.marginTop - bounds.height();
            marginRight = x + bounds.width();
            marginBottom = y;
            canvas.drawRect(marginLeft, marginTop, marginRight + this.marginRight, marginBottom + this.marginBottom, fill);
            canvas.drawRect(x - this.marginLeft + offset, y - this.marginTop - bounds.height() + offset, x + bounds.width() + this.marginRight - offset, y + this.marginBottom - offset, stroke);
        }
    }
}
