/*
 * Carries an axis's actual and requested range bounds as objects: a Date on a DateTimeAxis, a
 * number otherwise. It turns them into double ranges. The setters convert a Double of epoch
 * milliseconds into a Date when the axis is a DateTimeAxis. getVisibleRange clamps the requested
 * bounds into the actual range.
 */
package com.evdevex.charts;

import java.util.Date;

public class ActualRangeChangedEvent {
    Object actualMinimum;
    Object actualMaximum;
    Object requestedMinimum;
    Object requestedMaximum;
    ChartAxis axis;

    public void setActualMinimum(Object value) {
        this.actualMinimum = toAxisValue(value);
    }

    public void setActualMaximum(Object value) {
        this.actualMaximum = toAxisValue(value);
    }

    public ActualRangeChangedEvent(ChartAxis axis) {
        this.axis = axis;
    }

    DoubleRange getActualRange() {
        return new DoubleRange(toDouble(actualMinimum), toDouble(actualMaximum));
    }

    double toDouble(Object value) {
        // On a DateTimeAxis the value must be a Date and yields epoch milliseconds; otherwise its
        // string form is parsed, so a null or non-numeric value throws.
        return axis instanceof DateTimeAxis ? ((Date)value).getTime() : Double.parseDouble(value.toString());
    }

    Object toAxisValue(Object value) {
        return value instanceof Double && axis instanceof DateTimeAxis ? new Date((long)Double.parseDouble(value.toString())) : value;
    }

    DoubleRange getVisibleRange() {
        double min, max;
        DoubleRange range;
        // With neither bound requested the visible range is empty. Otherwise a missing requested
        // bound falls back to the actual one, and both ends are clamped into the actual range.
        // Equal ends widen max by one, so requesting 5..5 inside 0..10 gives 5..6.
        if (requestedMinimum == null && requestedMaximum == null) {
            range = DoubleRange.empty();
        } else if (requestedMaximum == null) {
            min = toDouble(requestedMinimum);
            max = toDouble(actualMaximum);
            range = getActualRange();
            if (min < range.getMinimum())
                min = range.getMinimum();
            if (max > range.getMaximum())
                max = range.getMaximum();
            if (min == max)
                max++;
            range = new DoubleRange(min, max);
        } else if (requestedMinimum == null) {
            min = toDouble(actualMinimum);
            max = toDouble(requestedMaximum);
            range = getActualRange();
            if (min < range.getMinimum())
                min = range.getMinimum();
            if (max > range.getMaximum())
                max = range.getMaximum();
            if (min == max)
                max++;
            range = new DoubleRange(min, max);
        } else {
            min = toDouble(requestedMinimum);
            max = toDouble(requestedMaximum);
            range = getActualRange();
            if (min < range.getMinimum())
                min = range.getMinimum();
            if (max > range.getMaximum())
                max = range.getMaximum();
            if (min == max)
                max++;
            range = new DoubleRange(min, max);
        }
        return range;
    }
}
