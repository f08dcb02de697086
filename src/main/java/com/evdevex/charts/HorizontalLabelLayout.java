package com.evdevex.charts;

import android.graphics.Canvas;
import android.graphics.RectF;

import java.util.ArrayList;
import java.util.LinkedHashMap;

/**
 * Lays the labels of a horizontal axis out in rows under (or, when outside, over) the axis line.
 */
class HorizontalLabelLayout extends AxisLabelLayout {

    private float rowHeight;

    HorizontalLabelLayout(ChartAxis axis) {
        super(axis);
    }

    /**
     * Places each label centred on its value in the first row, then lets the intersect action
     * hide labels or move them to further rows. The strip is one row height per row.
     */
    @Override
    Size measureLabels(Size availableSize) {
        super.measureLabels(availableSize);
        rowLayouts = new ArrayList<LinkedHashMap<Integer, RectF>>();
        rowLayouts.add(new LinkedHashMap<Integer, RectF>());
        rowHeight = 0;
        float length = availableSize.width - axis.padding * 2;
        for (int i = 0; i < rotatedSizes.size(); i++) {
            Size size = rotatedSizes.get(i);
            float x = axis.padding + axis.getRelativePosition(axis.labels.get(i).value) * length - size.width / 2;
            rowLayouts.get(0).put(i, new RectF(x, 0, x + size.width, size.height));
            rowHeight = Math.max(rowHeight, size.height);
        }
        if (rotatedSizes.size() > 1)
            resolveIntersections();
        return new Size(availableSize.width, rowHeight * rowLayouts.size());
    }

    @Override
    protected void drawLabelGuides(Canvas canvas, Size size) {
        for (int row = 0; row < rowLayouts.size(); row++) {
            float top = isOutside() ? size.height - (row + 1) * rowHeight : row * rowHeight;
            for (int index : rowLayouts.get(row).keySet()) {
                ChartAxis.ChartAxisLabel label = axis.labels.get(index);
                if (!label.visible)
                    continue;
                Size labelSize = rotatedSizes.get(index);
                float x = axis.getPixelPosition(label.value);
                float y = isOutside() ? top + rowHeight - labelSize.height / 2 : top + labelSize.height / 2;
                drawLabel(canvas, label, x, y, index);
            }
        }
    }
}
