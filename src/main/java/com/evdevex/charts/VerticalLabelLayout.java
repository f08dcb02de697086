package com.evdevex.charts;

import android.graphics.Canvas;
import android.graphics.RectF;

import java.util.ArrayList;
import java.util.LinkedHashMap;

/**
 * Lays the labels of a vertical axis out in columns beside the axis line, aligned towards it.
 */
class VerticalLabelLayout extends AxisLabelLayout {

    private float columnWidth;

    VerticalLabelLayout(ChartAxis axis) {
        super(axis);
    }

    /**
     * Places each label centred on its value in the first column, then lets the intersect action
     * hide labels or move them to further columns. The strip is one column width per column.
     */
    @Override
    Size measureLabels(Size availableSize) {
        super.measureLabels(availableSize);
        rowLayouts = new ArrayList<LinkedHashMap<Integer, RectF>>();
        rowLayouts.add(new LinkedHashMap<Integer, RectF>());
        columnWidth = 0;
        float length = availableSize.height - axis.padding * 2;
        for (int i = 0; i < rotatedSizes.size(); i++) {
            Size size = rotatedSizes.get(i);
            float y = axis.padding + (1 - axis.getRelativePosition(axis.labels.get(i).value)) * length - size.height / 2;
            rowLayouts.get(0).put(i, new RectF(0, y, size.width, y + size.height));
            columnWidth = Math.max(columnWidth, size.width);
        }
        if (rotatedSizes.size() > 1)
            resolveIntersections();
        return new Size(columnWidth * rowLayouts.size(), availableSize.height);
    }

    @Override
    protected void drawLabelGuides(Canvas canvas, Size size) {
        for (int column = 0; column < rowLayouts.size(); column++) {
            // Columns start at the axis line: the right edge of the strip, or the left one when the
            // labels are outside.
            float left = isOutside() ? column * columnWidth : size.width - (column + 1) * columnWidth;
            for (int index : rowLayouts.get(column).keySet()) {
                ChartAxis.ChartAxisLabel label = axis.labels.get(index);
                if (!label.visible)
                    continue;
                Size labelSize = rotatedSizes.get(index);
                float x = isOutside() ? left + labelSize.width / 2 : left + columnWidth - labelSize.width / 2;
                drawLabel(canvas, label, x, axis.getPixelPosition(label.value), index);
            }
        }
    }
}
