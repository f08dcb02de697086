/*
 * Lays out and paints one chart axis: the layout calculators in the list, plus an optional title
 * taken from the axis's title style. measure sizes every part, sums them across the axis thickness
 * and stores on the axis the part of that thickness used by inside labels and elements. arrange
 * then stacks the parts in an order set by the inside/outside settings, the orientation and the
 * opposed flag, and gives each part its start position. draw shifts the canvas to each
 * calculator's stored position. measure must run before arrange, because arrange reads the sizes
 * that measure leaves in the calculators and the title style.
 */
package com.evdevex.charts;

import android.graphics.Canvas;

import com.evdevex.charts.enums.AxisElementPosition;
import com.evdevex.charts.enums.Orientation;

import java.util.ArrayList;
import java.util.Collections;

public class ChartCartesianAxisRenderer {
    /**
     * arrange reads index 0 as the labels renderer and index 1 as the element renderer, so the
     * list needs that order and at least two entries, or get throws IndexOutOfBoundsException.
     */
    ArrayList<LayoutCalculator> layoutCalculators = new ArrayList<LayoutCalculator>();
    ChartAxis axis;

    ChartCartesianAxisRenderer(ChartAxis axis) {
        this.axis = axis;
    }

    /**
     * Both dimensions are summed, but only the thickness across the axis is returned; the length
     * along the axis comes straight from size. For example, a vertical axis with labels 40 wide,
     * an element 6 wide and a title 20 wide gives (66, size.height).
     */
    Size measure(Size size) {
        float totalWidth = 0;
        float totalHeight = 0;
        float labelWidth = 0;
        float labelHeight = 0;

        AxisTitleStyle titleStyle = this.axis.titleStyle;

        for (LayoutCalculator layoutCalculator : layoutCalculators) {
            // Clears the positions left by the last arrange; arrange sets them again after this
            // pass.
            layoutCalculator.setExtent(0);
            layoutCalculator.setOffset(0);
            layoutCalculator.measure(size);
            Size calculatorSize = layoutCalculator.getSize();

            // Inside labels add their full size to the inside extent.
            if (layoutCalculator instanceof CartesianAxisLabelsRenderer
                    && this.axis.labelStyle.labelPosition == AxisElementPosition.Inside) {
                labelWidth += calculatorSize.width;
                labelHeight += calculatorSize.height;
            }

            // An inside element adds its size minus the axis line stroke width, so the line's own
            // thickness is left out: an element 8 wide with a 2 px stroke adds 6.
            if (layoutCalculator instanceof CartesianAxisElementRenderer
                    && this.axis.elementPosition == AxisElementPosition.Inside) {
                labelWidth += (calculatorSize.width - this.axis.axisLineStyle.getStrokeWidth());
                labelHeight += (calculatorSize.height - this.axis.axisLineStyle.getStrokeWidth());
            }

            totalWidth += calculatorSize.width;
            totalHeight += calculatorSize.height;
        }

        // The title counts only when both the style and its text are non-null; arrange and draw
        // use the same test, and the three must stay in step.
        if (titleStyle != null && titleStyle.titleText != null) {
            titleStyle.measure();
            Size titleSize = titleStyle.getTotalSize();
            totalWidth += titleSize.width;
            totalHeight += titleSize.height;
        }

        // labelExtent takes the width on a vertical axis and the height otherwise, so it is always
        // the inside thickness across the axis.
        if (this.axis.orientation == Orientation.Vertical) {
            this.axis.labelExtent = labelWidth;
            return new Size(totalWidth, size.height);
        } else {
            this.axis.labelExtent = labelHeight;
            return new Size(size.width, totalHeight);
        }
    }

    final void arrange(Size size) {
        LayoutCalculator labelsRenderer = layoutCalculators.get(0);
        LayoutCalculator elementRenderer = layoutCalculators.get(1);

        ArrayList<Object> calculators = new ArrayList<Object>();
        ArrayList<Size> sizes = new ArrayList<Size>();
        // The XOR reverses the stack for a vertical axis that is not opposed and for a horizontal
        // axis that is opposed; the other two cases keep the built order.
        boolean reverse = (this.axis.orientation == Orientation.Vertical)
                ^ this.axis.opposed;
        // Inside parts are inserted at the front and outside parts are appended, which orders the
        // parts outward from the axis line. Both inside gives [labels, element, title]; both
        // outside gives [element, labels, title].
        if (this.axis.elementPosition == AxisElementPosition.Inside) {
            calculators.add(0, elementRenderer);
            sizes.add(0, elementRenderer.getSize());
        } else {
            calculators.add(elementRenderer);
            sizes.add(elementRenderer.getSize());
        }
        if (this.axis.labelStyle.labelPosition == AxisElementPosition.Inside) {
            calculators.add(0, labelsRenderer);
            sizes.add(0, labelsRenderer.getSize());
        } else {
            calculators.add(labelsRenderer);
            sizes.add(labelsRenderer.getSize());
        }

        AxisTitleStyle titleStyle = this.axis.titleStyle;

        if (titleStyle != null && titleStyle.titleText != null) {
            calculators.add(titleStyle);
            sizes.add(titleStyle.getTotalSize());
        }

        if (reverse) {
            Collections.reverse(calculators);
            Collections.reverse(sizes);
        }

        // offset grows by each part's size in turn. On a horizontal axis with heights element 6,
        // labels 20 and title 15, and no reversal, the parts start at 0, 6 and 26.
        final boolean vertical = (this.axis.orientation == Orientation.Vertical);
        float offset = 0;
        for (int i = 0; i < calculators.size(); i++) {
            Object calculator = calculators.get(i);
            if (vertical) {
                if (calculator == titleStyle) {
                    // The title is centred along the axis length and placed at the running offset
                    // across it.
                    titleStyle.positionY = size.height / 2;
                    titleStyle.positionX = offset;
                } else {
                    ((LayoutCalculator) calculator).setExtent(offset);
                }
                offset += sizes.get(i).width;
            } else {
                if (calculator == titleStyle) {
                    titleStyle.positionX = size.width / 2;
                    titleStyle.positionY = offset;
                } else {
                    ((LayoutCalculator) calculator).setOffset(offset);
                }
                offset += sizes.get(i).height;
            }
        }
    }

    /**
     * Each calculator draws in its own translated frame, and save/restore stops the translations
     * from adding up. The title is drawn untranslated, at the positions that arrange set.
     */
    void draw(Canvas canvas) {
        for (LayoutCalculator layoutCalculator : layoutCalculators) {
            canvas.save();
            canvas.translate(layoutCalculator.getExtent(), layoutCalculator.getOffset());
            layoutCalculator.draw(canvas, layoutCalculator.getSize());
            canvas.restore();
        }

        AxisTitleStyle titleStyle = this.axis.titleStyle;

        if (titleStyle != null && titleStyle.titleText != null) {
            titleStyle.draw(canvas);
        }
    }
}
