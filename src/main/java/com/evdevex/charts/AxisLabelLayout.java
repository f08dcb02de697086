/*
 * Measures an axis's labels, finds overlaps between neighbouring labels and draws each label
 * inside its frame. measureLabels must run first; it fills labelSizes, and also rotatedSizes (the
 * bounding boxes after turning) when the axis has a non-zero label angle. The subclass picked by
 * createLabelLayout fills rowLayouts with label rectangles keyed by label index.
 * resolveIntersections then hides overlapping labels or moves them into further rows. Unrotated
 * labels are compared as boxes and rotated labels by whether the edges of their turned corner
 * polygons cross.
 */
package com.evdevex.charts;

import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Point;
import android.graphics.PointF;
import android.graphics.Rect;
import android.graphics.RectF;

import com.evdevex.charts.enums.AxisElementPosition;
import com.evdevex.charts.enums.AxisLabelsIntersectAction;
import com.evdevex.charts.enums.Orientation;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;

public class AxisLabelLayout {
    boolean isRotated;
    ArrayList<Size> labelSizes;
    ArrayList<Size> rotatedSizes;
    ArrayList<LinkedHashMap<Integer, RectF>> rowLayouts;
    ChartAxis axis;
    float paddingTop;
    float paddingBottom;
    float paddingLeft;
    float paddingRight;

    AxisLabelLayout(ChartAxis axis) {
        super();
        this.axis = axis;
    }

    /**
     * Rotates the four corners of a box of the given size about its centre, truncates them to ints
     * and returns the width and height of their axis-aligned bounding box; a 40x10 box at 90
     * degrees gives about 10x40.
     */
    static Size getRotatedSize(float angle, Size size) {
        float px = size.width / 2;
        float py = size.height / 2;
        Matrix matrix = new Matrix();
        matrix.setRotate(angle, px, py);
        float[] point1 = {size.width, size.height};
        float[] point2 = {size.width, 0};
        float[] point3 = {0, 0};
        float[] point4 = {0, size.height};
        matrix.mapPoints(point1);
        matrix.mapPoints(point2);
        matrix.mapPoints(point3);
        matrix.mapPoints(point4);
        Point p1 = new Point((int)point1[0], (int)point1[1]);
        Point p2 = new Point((int)point2[0], (int)point2[1]);
        Point p3 = new Point((int)point3[0], (int)point3[1]);
        Point p4 = new Point((int)point4[0], (int)point4[1]);
        float left, top, right, bottom;
        float width, height;
        left = Math.min(Math.min(p3.x, p2.x), Math.min(p4.x, p1.x));
        top = Math.min(Math.min(p3.y, p2.y), Math.min(p4.y, p1.y));
        right = Math.max(Math.max(p3.x, p2.x), Math.max(p4.x, p1.x));
        bottom = Math.max(Math.max(p3.y, p2.y), Math.max(p4.y, p1.y));
        width = right - left;
        height = bottom - top;
        return new Size(width, height);
    }

    /**
     * Turns the label at index about the centre of its unrotated labelSizes entry placed at rect's
     * top-left, ignoring rect's own width. Returns corners in the order top-left, top-right,
     * bottom-right, bottom-left, truncated to whole numbers.
     */
    ArrayList<PointF> getRotatedCorners(float angle, RectF rect, int index) {
        float width = labelSizes.get(index).width;
        float height = labelSizes.get(index).height;
        float px = rect.left + width / 2;
        float py = rect.top + height / 2;
        Matrix matrix = new Matrix();
        matrix.setRotate(angle, px, py);
        ArrayList<PointF> corners = new ArrayList<PointF>();
        float[] P1 = {rect.left, rect.top};
        float[] P2 = {rect.left + width, rect.top};
        float[] P3 = {rect.left + width, rect.top + height};
        float[] P4 = {rect.left, rect.top + height};
        matrix.mapPoints(P1);
        matrix.mapPoints(P2);
        matrix.mapPoints(P3);
        matrix.mapPoints(P4);
        corners.add(new PointF((int)P1[0], (int)P1[1]));
        corners.add(new PointF((int)P2[0], (int)P2[1]));
        corners.add(new PointF((int)P3[0], (int)P3[1]));
        corners.add(new PointF((int)P4[0], (int)P4[1]));
        return corners;
    }

    /**
     * Tests each edge of poly1 against each edge of poly2, with the last vertex wrapping back to
     * the first; only crossing edges count, so one polygon lying wholly inside the other is not
     * reported.
     */
    private final boolean polygonsIntersect(ArrayList<PointF> poly1, ArrayList<PointF> poly2) {
        int next;
        for (int current = 0; current < poly1.size(); current++) {
            next = current == poly1.size() - 1 ? 0 : current + 1;
            PointF start = poly1.get(current);
            PointF end = poly1.get(next);
            for (int i = 0; i < poly2.size(); i++) {
                int j = i == poly2.size() - 1 ? 0 : i + 1;
                PointF C = poly2.get(i);
                PointF D = poly2.get(j);
                if (segmentsIntersect(start, end, C, D)) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Solves A + uA(B - A) = C + uB(D - C); the segments meet when both parameters lie in [0, 1].
     * A zero denominator means parallel or collinear segments, which are reported as not meeting.
     */
    private boolean segmentsIntersect(PointF A, PointF B, PointF C, PointF D) {
        double aLength = (D.y - C.y) * (B.x - A.x) - (D.x - C.x) * (B.y - A.y);
        if (aLength == 0) {
            return false;
        } else {
            double uA = ((D.x - C.x) * (A.y - C.y) - (D.y - C.y) * (A.x - C.x)) / aLength;
            double uB = ((B.x - A.x) * (A.y - C.y) - (B.y - A.y) * (A.x - C.x)) / aLength;
            if (uA >= 0 && uA <= 1 && uB >= 0 && uB <= 1) {
                return true;
            }
            return false;
        }
    }

    public static AxisLabelLayout createLabelLayout(ChartAxis axis) {
        return axis.orientation == Orientation.Horizontal ? new HorizontalLabelLayout(axis) : new VerticalLabelLayout(axis);
    }

    /**
     * Each size is the text bounds plus the style margins, and the height drops bounds.bottom, the
     * part below the baseline. When rotated, labelSizes and rotatedSizes are separate lists;
     * otherwise both names refer to one list. Always returns Size.EMPTY.
     */
    Size measureLabels(Size arg) {
        ChartLabelStyle labelStyle = this.axis.labelStyle;
        paddingTop = labelStyle.marginTop;
        paddingBottom = labelStyle.marginBottom;
        paddingLeft = labelStyle.marginLeft;
        paddingRight = labelStyle.marginRight;
        float nAngle = axis.labelAngle;
        isRotated = !Double.isNaN((double) nAngle) && nAngle != 0.0D;
        rotatedSizes = new ArrayList<Size>();
        labelSizes = rotatedSizes;
        if (isRotated) {
            rotatedSizes = new ArrayList<Size>();
        }
        float width, height;
        Paint paint = axis.labelStyle.getTextPaint();
        Rect bounds = new Rect();
        if (axis != null && axis.labels.size() > 0) {
            for (ChartAxis.ChartAxisLabel chartAxisLabel : axis.labels) {
                String label = chartAxisLabel.label.toString();
                paint.getTextBounds(label, 0, label.length(), bounds);
                width = bounds.width() + paddingLeft + paddingRight;
                height = bounds.height() + paddingTop + paddingBottom - bounds.bottom;
                Size size = new Size(width, height);
                labelSizes.add(size);
                if (isRotated)
                    rotatedSizes.add(getRotatedSize(nAngle, size));
            }
        }
        return Size.EMPTY;
    }

    protected final boolean isOutside() {
        return axis != null &&
                (axis.opposed && axis.getLabelStyle().labelPosition == AxisElementPosition.Outside ||
                        !axis.opposed && axis.getLabelStyle().labelPosition == AxisElementPosition.Inside);
    }

    /**
     * Walks row 0 in label order and compares each label with the last one kept. Hide makes an
     * overlapping label invisible, so later labels are still compared with the same earlier one.
     * MultipleRows moves the later label of an overlapping, visible pair into row 1 or beyond
     * through placeInRow. Row 0 must hold a layout for every label index. Always returns 0.
     */
    protected float resolveIntersections() {
        ArrayList<ChartAxis.ChartAxisLabel> labels = axis.labels;
        if (axis.labelsIntersectAction == AxisLabelsIntersectAction.Hide) {
            int labelCount = labels.size();
            int previous = 0;
            for (int current = 1; current < labelCount; current++) {
                boolean intersected = labelsOverlap(rowLayouts.get(0).get(previous), rowLayouts.get(0).get(current), previous, current);
                if (intersected) {
                    labels.get(current).visible = false;
                } else {
                    previous = current;
                }
            }
        } else if (axis.labelsIntersectAction == AxisLabelsIntersectAction.MultipleRows) {
            int previous = 0;
            int labelCount = labels.size();
            for (int current = 1; current < labelCount; current++) {
                boolean intersected = labelsOverlap(rowLayouts.get(0).get(previous), rowLayouts.get(0).get(current), previous, current);
                if (intersected && labels.get(current).visible && labels.get(previous).visible) {
                    RectF layout = rowLayouts.get(0).get(current);
                    rowLayouts.get(0).remove(current);
                    placeInRow(1, current, layout);
                } else {
                    previous = current;
                }
            }
        }
        return 0;
    }

    /**
     * A missing row is created with this label in it. Otherwise the label is compared with the
     * row's last inserted label, which LinkedHashMap order makes available, and recursion tries
     * the next row on overlap. If label 1 overlaps label 0, row 1 is created for it; if label 2
     * then overlaps both 0 and 1, it goes to row 2.
     */
    private void placeInRow(int rowIndex, int labelIndex, RectF labelLayout) {
        if (rowLayouts.size() <= rowIndex) {
            rowLayouts.add(new LinkedHashMap<Integer, RectF>());
            rowLayouts.get(rowIndex).put(labelIndex, labelLayout);
        } else {
            HashMap<Integer, RectF> row = rowLayouts.get(rowIndex);
            int index = row.size() - 1;
            int key = (Integer) row.keySet().toArray()[index];
            RectF previousLayout = row.get(key);

            boolean intersected = labelsOverlap(previousLayout, labelLayout, key, labelIndex);
            if (intersected) {
                placeInRow(rowIndex + 1, labelIndex, labelLayout);
            } else {
                rowLayouts.get(rowIndex).put(labelIndex, labelLayout);
            }
        }

    }

    /**
     * Rotated labels are compared by their turned corner polygons, the others by an inclusive box
     * test, so rectangles that only touch at an edge count as overlapping.
     */
    private boolean labelsOverlap(RectF prevLabelLayout, RectF currLabelLayout, int prevIndex, int currIndex) {
        float nAngle = axis.labelAngle;
        boolean intersected = false;
        if (isRotated) {
            ArrayList<PointF> prevCorners = getRotatedCorners(nAngle, prevLabelLayout, prevIndex);
            ArrayList<PointF> corners = getRotatedCorners(nAngle, currLabelLayout, currIndex);
            intersected = polygonsIntersect(prevCorners, corners);
            return intersected;
        }

        intersected = !(currLabelLayout.left > prevLabelLayout.right || currLabelLayout.right < prevLabelLayout.left ||
                currLabelLayout.top > prevLabelLayout.bottom || currLabelLayout.bottom < prevLabelLayout.top);
        return intersected;
    }

    /**
     * Fills the label box, then strokes it inset by half the stroke width so the outline lies
     * within the filled area.
     */
    protected void drawLabelFrame(Canvas canvas, float x, float y, Size labelSize) {
        ChartAxisLabelStyle style = axis.getLabelStyle();
        Paint fill = style.getFillPaint();
        Paint stroke = style.getStrokePaint();
        float offset = style.getStrokeWidth2() / 2;
        canvas.drawRect(x, y, x + labelSize.width, y + labelSize.height, fill);
        canvas.drawRect(x + offset, y + offset, x + labelSize.width - offset, y + labelSize.height - offset, stroke);
    }

    /**
     * Draws the frame and the text of one label centred on (x, y), turned by the axis' label angle.
     */
    void drawLabel(Canvas canvas, ChartAxis.ChartAxisLabel label, float x, float y, int index) {
        Size labelSize = labelSizes.get(index);
        // The save/restore pair keeps the label rotation from affecting anything drawn later on
        // this canvas.
        canvas.save();
        if (isRotated)
            canvas.rotate(axis.labelAngle, x, y);
        // Uses the unrotated size; the canvas rotation turns frame and text together.
        drawLabelFrame(canvas, x - labelSize.width / 2, y - labelSize.height / 2, labelSize);
        axis.labelStyle.drawText(canvas, label.label.toString(), x, y);
        canvas.restore();
    }

    /**
     * Draws nothing in this class.
     */
    protected void drawLabelGuides(Canvas canvas, Size size) {
    }
}
