/*
 * Runs an axis over millisecond timestamps and builds date labels for it. computeIntervalSize
 * tries years, months, days, hours, minutes, seconds and milliseconds in turn, keeps the first
 * unit whose base interval is at least 1 and stores it in resolvedIntervalType. advance,
 * alignToInterval and the pad methods all switch on that field, so the interval must be worked out
 * before labels are created or the range is padded. startDate and endDate, when set, fix one or
 * both ends of the range and keep padding off those ends. getRangeOffset resolves deltaType once
 * through initialize and uses it to place a window of maximumValue units before the range end.
 */
package com.evdevex.charts;

import com.evdevex.charts.enums.DateTimeDeltaType;
import com.evdevex.charts.enums.DateTimeIntervalType;
import com.evdevex.charts.enums.DateTimeRangePadding;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;

/**
 * Axis that displays dates and times and includes support for multiple interval modes as well as calculating fitting
 * dates (such as xx years and xx months).
 */
public class DateTimeAxis extends RangeAxisBase {

    /**
     * Specifies interval steps.
     * <b>Default value:</b> Auto
     */
    DateTimeIntervalType autoIntervalType = DateTimeIntervalType.Auto;

    /**
     * The padding of an axis.
     * <b>Default value:</b> Auto
     * Accepts any one value from {@link com.evdevex.charts.enums.DateTimeRangePadding}
     * @hide
     */
    DateTimeRangePadding rangePadding = DateTimeRangePadding.Auto;
    /**
     * Holds the unit chosen for the current interval, read by advance, alignToInterval and
     * applyPadding. While it is Auto, those switches change nothing.
     */
    DateTimeIntervalType resolvedIntervalType = DateTimeIntervalType.Auto;
    /**
     * Holds the unit set for the axis. When it is not Auto, updateVisibleRange copies it into
     * resolvedIntervalType on an unzoomed axis.
     */
    DateTimeIntervalType intervalType = DateTimeIntervalType.Auto;
    /**
     * Fixed end of the range, or null. With both dates set, computeSeriesRange keeps actualRange
     * and adjustRange adds no padding.
     */
    Date endDate;

    /**
     * Start date of the axis range; null when not set.
     */
    Date startDate;
    /**
     * Unit used by getRangeOffset. initialize replaces Auto with the unit found for actualRange
     * and keeps that unit afterwards.
     */
    DateTimeDeltaType deltaType = DateTimeDeltaType.Auto;

    public void setStripLines(ObservableArrayList<Object> lines) {
        // A null list is ignored. The given list itself is kept and listened to, and invalidating
        // its first strip line asks for a redraw.
        if (lines != null) {
            stripLines = (ObservableArrayList<ChartStripLine>) (ObservableArrayList) lines;
            stripLines.addListener(stripLinesChangedListener);
            if (stripLines.size() > 0)
                stripLines.get(0).invalidateView();
        }

    }

    @Override
    protected double calculateInterval(DoubleRange range, Size size) {
        return computeIntervalSize(range, size);
    }

    double computeIntervalSize(DoubleRange range, Size size) {
        double interval;
        Calendar cal = Calendar.getInstance();
        cal.setTimeInMillis((long) range.start);
        cal = Calendar.getInstance();
        cal.setTimeInMillis((long) range.end);

        // determine the years range
        DoubleRange yearsRange = new DoubleRange(0, countYears((long) range.start, (long) range.end));
        // Each candidate range runs from 0 to the span counted in that unit, so the base
        // calculation returns a step in that unit. A step of at least 1 means whole units can
        // label the axis.
        interval = super.calculateInterval(yearsRange, size);
        if (interval >= 1) {
            resolvedIntervalType = DateTimeIntervalType.Years;
            autoIntervalType = DateTimeIntervalType.Years;
            return interval;
        }

        // determine the months range
        DoubleRange monthrange = new DoubleRange(0, countMonths((long) range.start, (long) range.end));
        interval = super.calculateInterval(monthrange, size);
        if (interval >= 1) {
            resolvedIntervalType = DateTimeIntervalType.Months;
            autoIntervalType = DateTimeIntervalType.Months;
            return interval;
        }

        // determine the day range
        long rangeAsTicks = (long) range.delta;
        // Day and smaller counts use integer division of the span in milliseconds, so partial
        // units are dropped; 36 hours gives a day range of 0 to 1.
        DoubleRange dayrange = new DoubleRange(0, rangeAsTicks / (24 * 60 * 60 * 1000));
        interval = super.calculateInterval(dayrange, size);
        if (interval >= 1) {
            resolvedIntervalType = DateTimeIntervalType.Days;
            autoIntervalType = DateTimeIntervalType.Days;
            return interval;
        }

        // determine the hours range
        DoubleRange hourrange = new DoubleRange(0, rangeAsTicks / (60 * 60 * 1000));
        interval = super.calculateInterval(hourrange, size);
        if (interval >= 1) {
            resolvedIntervalType = DateTimeIntervalType.Hours;
            autoIntervalType = DateTimeIntervalType.Hours;
            return interval;
        }

        // determine the minutes range
        DoubleRange minuterange = new DoubleRange(0, rangeAsTicks / (60 * 1000));
        interval = super.calculateInterval(minuterange, size);
        if (interval >= 1) {
            resolvedIntervalType = DateTimeIntervalType.Minutes;
            autoIntervalType = DateTimeIntervalType.Minutes;
            return interval;
        }

        // determine the seconds range
        DoubleRange secondrange = new DoubleRange(0, rangeAsTicks / (1000));
        interval = super.calculateInterval(secondrange, size);
        if (interval >= 1) {
            resolvedIntervalType = DateTimeIntervalType.Seconds;
            autoIntervalType = DateTimeIntervalType.Seconds;
            return interval;
        }

        // determine the millisecond interval
        DoubleRange msRange = new DoubleRange(0, rangeAsTicks);
        // Milliseconds is the fallback, taken whatever step the base calculation returns.
        interval = super.calculateInterval(msRange, size);
        resolvedIntervalType = DateTimeIntervalType.Milliseconds;
        autoIntervalType = DateTimeIntervalType.Milliseconds;
        return interval;

    }

    private final double countMonths(long startDate, long endDate) {
        double months = 0;
        Calendar start = Calendar.getInstance();
        start.setTime(new Date(startDate));
        Calendar end = Calendar.getInstance();
        end.setTime(new Date(endDate));
        // This counts the one-month steps from the start needed to reach or pass the end, so a
        // partial month counts as one. The 15th of one month to the 1st two months later gives 2,
        // and equal or reversed timestamps give 0.
        while (end.getTimeInMillis() > start.getTimeInMillis()) {
            months++;
            start.add(Calendar.MONTH, 1);
        }
        return months;
    }

    private final double countYears(long startDate, long endDate) {
        double years = 0;
        Calendar start = Calendar.getInstance();
        start.setTime(new Date(startDate));
        Calendar end = Calendar.getInstance();
        end.setTime(new Date(endDate));
        // Same stepping with whole years, so a span of a few days still counts as 1 year.
        while (end.getTimeInMillis() > start.getTimeInMillis()) {
            years++;
            start.add(Calendar.YEAR, 1);
        }
        return years;
    }

    /**
     * Gets the default interval value for an axis mode.
     * <param name="logRange">The log range.</param>
     */
    @Override
    protected double getDefaultInterval(DoubleRange logRange, Size size) {
        double interval;
        // if the interval is not specified, compute the interval dynamically based on Date Time range mode
        if (Double.isNaN(minimumValue) || minimumValue <= 0) interval = calculateInterval(logRange, size);
        else {
            interval = minimumValue;
            // if the interval type is auto, then resolve the interval type.
            if (intervalType == DateTimeIntervalType.Auto) calculateInterval(logRange, size);
        }
        return interval;
    }

    /**
     * Computes the series range.
     */
    @Override
    protected DoubleRange computeSeriesRange() {
        DoubleRange logRange;
        // Without an actual range the data range is used. With both dates set, actualRange is
        // kept. With one date, that end comes from the date and the other from the data, so
        // startDate plus data ending at E gives startDate to E.
        if (actualRange == null) logRange = super.computeSeriesRange();
        else {
            if (startDate != null && endDate != null) {
                logRange = actualRange;
            }
            // compute the range based on the start and end date values
            else {
                DoubleRange range = super.computeSeriesRange();
                if (startDate != null) logRange = new DoubleRange(startDate.getTime(), range.end);
                else if (endDate != null) logRange = new DoubleRange(range.start, endDate.getTime());
                else logRange = range;
            }
        }
        return logRange;
    }

    /**
     * Updates the view range of an axis.
     */
    @Override
    protected void updateVisibleRange(Size size) {
        super.updateVisibleRange(size);
        // When zoomed in or scrolled, the interval is recomputed for the visible range only if
        // autoInterval is set; otherwise actualInterval is kept.
        if (zoomFactor < 1 || rangeOffset > 0) {
            if (minimumValue == 0 && Double.isNaN(minimumValue)) interval = calculateInterval(visibleRange, size);
            else interval = autoInterval ? calculateInterval(visibleRange, size) : actualInterval;
        } else {
            // On an unzoomed axis an explicit intervalType overrides the resolved unit before
            // actualInterval is reused.
            if (intervalType != DateTimeIntervalType.Auto) {
                resolvedIntervalType = intervalType;
            }
            if (minimumValue == 0 && Double.isNaN(minimumValue)) interval = calculateInterval(visibleRange, size);
            else {
                interval = actualInterval;
            }
        }
    }

    @Override
    protected void createLabels() {
        double current = visibleRange.start;
        minorTickValues.clear();
        Calendar startCal = Calendar.getInstance();
        startCal.setTimeInMillis((long) current);
        advance(startCal);
        // delta is the length in milliseconds of one interval step from the range start, and it is
        // handed to addMinorTicks. For months and years it depends on where the calendar step
        // lands.
        double delta = startCal.getTimeInMillis() - (long) current;
        Calendar cal = Calendar.getInstance();
        cal.setTimeInMillis((long) current);
        // The first label is aligned down to a multiple of the interval in its unit, so it may
        // fall before visibleRange.start. The inside test skips such values while stepping
        // continues.
        alignToInterval(cal);
        current = cal.getTimeInMillis();
        while (current <= visibleRange.end) {
            if (visibleRange.inside(current)) {
                labels.add(new ChartAxisLabel(current, formatLabel(current)));
                labelValues.add(current);
            }
            if (alignedLabels) addMinorTicks(current, delta);
            advance(cal);
            current = cal.getTimeInMillis();
        }
    }

    private final void advance(Calendar cal) {
        // Years and months use calendar arithmetic with the interval cut to an int, so steps
        // follow real month and year lengths. Days down to seconds add fixed milliseconds, and
        // milliseconds round the interval up.
        switch (resolvedIntervalType) {
            case Years:
                cal.add(Calendar.YEAR, (int) interval);
                break;
            case Months:
                cal.add(Calendar.MONTH, (int) interval);
                break;
            case Days:
                cal.setTimeInMillis(cal.getTimeInMillis() + (long) (interval * 1000 * 60 * 60 * 24));
                break;
            case Hours:
                cal.setTimeInMillis(cal.getTimeInMillis() + (long) (interval * 1000 * 60 * 60));
                break;
            case Minutes:
                cal.setTimeInMillis(cal.getTimeInMillis() + (long) (interval * 1000 * 60));
                break;
            case Seconds:
                cal.setTimeInMillis((cal.getTimeInMillis() + (long) (interval * 1000)));
                break;
            case Milliseconds:
                cal.add(Calendar.MILLISECOND, (int) (Math.ceil(interval)));
                break;
            default:
                break;
        }
    }

    private final void alignToInterval(Calendar cal) {
        // Only the unit's own field is rounded down to a multiple of the interval; smaller fields
        // are kept. For Months with interval 3, MONTH 7 becomes 6. Year and day stay at least 1
        // because those fields start at 1, while the zero-based month may be 0.
        if (resolvedIntervalType != DateTimeIntervalType.Auto) {
            int temp;
            switch (resolvedIntervalType) {

                case Years:
                    temp = ((int) (((int) (cal.get(Calendar.YEAR) / interval)) * interval));
                    temp = temp <= 0 ? 1 : temp;
                    cal.set(Calendar.YEAR, temp);
                    break;
                case Months:
                    temp = ((int) (((int) (cal.get(Calendar.MONTH) / interval)) * interval));
                    temp = temp < 0 ? 0 : temp;
                    cal.set(Calendar.MONTH, temp);
                    break;
                case Days:
                    temp = ((int) (((int) (cal.get(Calendar.DATE) / interval)) * interval));
                    temp = temp > 0 ? temp : 1;
                    cal.set(Calendar.DATE, temp);
                    break;
                case Hours:
                    temp = ((int) (((int) (cal.get(Calendar.HOUR_OF_DAY) / interval)) * interval));
                    cal.set(Calendar.HOUR_OF_DAY, temp);
                    break;
                case Minutes:
                    temp = ((int) (((int) (cal.get(Calendar.MINUTE) / interval)) * interval));
                    cal.set(Calendar.MINUTE, temp);
                    break;
                case Seconds:
                    temp = ((int) (((int) (cal.get(Calendar.SECOND) / interval)) * interval));
                    cal.set(Calendar.SECOND, temp);
                    break;
                case Milliseconds:
                    temp = ((int) (((int) (cal.get(Calendar.MILLISECOND) / interval)) * interval));
                    cal.set(Calendar.MILLISECOND, temp);
                    break;
                default:
                    break;
            }
        }
    }

    @Override
    protected Object formatLabel(double value) {
        // The label style's text serves as a SimpleDateFormat pattern, with day/abbreviated
        // month/year as the fallback. Each label gets a new formatter using the default locale and
        // time zone.
        String labelFormat = labelStyle.getText();
        if (labelFormat == null) {
            labelFormat = "dd/MMM/yyyy";
        }
        SimpleDateFormat sdf = new SimpleDateFormat(labelFormat);
        return sdf.format(new Date((long) value));
    }

    /**
     * Adjust the request range for padding the value and end of the axis based on the current interval mode and label padding types.
     * <param name="range">The input range.</param>
     * <param name="interval">The interval.</param>
     */
    @Override
    protected DoubleRange adjustRange(DoubleRange range, double interval) {
        // With no dates both ends are padded, and with one date only the free end takes the padded
        // value. With both dates the range is returned as given.
        if (startDate == null && endDate == null) {
            range = applyPadding(range, interval);
        } else if (startDate == null || endDate == null) {
            DoubleRange paddedRange = applyPadding(range, interval);
            if (startDate != null) {
                range = new DoubleRange(range.start, paddedRange.end);
            } else {
                range = new DoubleRange(paddedRange.start, range.end);
            }
        }
        return range;
    }

    private final DoubleRange applyPadding(DoubleRange range, double interval) {
        Calendar rangeStart = Calendar.getInstance();
        rangeStart.setTimeInMillis((long) range.start);
        Calendar rangeEnd = Calendar.getInstance();
        rangeEnd.setTimeInMillis((long) range.end);
        // Only Round and Additional pad; other padding, or an unresolved unit, returns the range
        // unchanged. The pad methods change the calendars built here in place.
        if (rangePadding == DateTimeRangePadding.Round || rangePadding == DateTimeRangePadding.Additional) {
            switch (resolvedIntervalType) {
                // pad years
                case Years:
                    range = padYears(interval, rangeStart, rangeEnd);
                    break;
                // pad months
                case Months:
                    range = padMonths(interval, rangeStart, rangeEnd);
                    break;
                // pad days
                case Days:
                    range = padDays(interval, rangeStart, rangeEnd);
                    break;
                // pad hours
                case Hours:
                    range = padHours(interval, rangeStart, rangeEnd);
                    break;
                // pad minutes
                case Minutes:
                    range = padMinutes(interval, rangeStart, rangeEnd);
                    break;
                // pad seconds
                case Seconds:
                    range = padSeconds(interval, rangeStart, rangeEnd);
                    break;
                // pad milliseconds
                case Milliseconds:
                    range = padMilliseconds(interval, rangeStart, rangeEnd);
                    break;
                default:
                    break;
            }
        }
        return range;
    }

    private DoubleRange padMilliseconds(double interval, Calendar rangeStart, Calendar rangeEnd) {
        // compute the min padding value
        int remainder = rangeStart.get(Calendar.MILLISECOND) - ((int) ((int) (rangeStart.get(Calendar.MILLISECOND) / interval) * interval));
        // remainder is the millisecond field modulo the interval. The start moves back by it and
        // the end forward by the same amount, so with interval 250 and a field of 730 the
        // remainder is 230 and the start lands on 500.
        rangeStart.add(Calendar.MILLISECOND, -remainder);

        // compute the max padding value
        rangeEnd.add(Calendar.MILLISECOND, remainder);

        if (rangePadding == DateTimeRangePadding.Additional) {
            // if the label padding type is additional, extend both ends by one interval
            rangeStart.add(Calendar.MILLISECOND, (int) -interval);
            rangeEnd.add(Calendar.MILLISECOND, (int) interval);
        }

        return new DoubleRange(rangeStart.getTimeInMillis(), rangeEnd.getTimeInMillis());
    }

    private DoubleRange padSeconds(double interval, Calendar rangeStart, Calendar rangeEnd) {
        // compute the min padding value
        int remainder = rangeStart.get(Calendar.SECOND) - ((int) ((int) (rangeStart.get(Calendar.SECOND) / interval) * interval));
        // The same rounding is applied to the seconds field.
        rangeStart.add(Calendar.SECOND, -remainder);

        // compute the max padding value
        rangeEnd.add(Calendar.SECOND, remainder);

        if (rangePadding == DateTimeRangePadding.Additional) {
            // if the label padding type is additional, extend both ends by one interval
            rangeStart.add(Calendar.SECOND, (int) -interval);
            rangeEnd.add(Calendar.SECOND, (int) interval);
        }

        return new DoubleRange(rangeStart.getTimeInMillis(), rangeEnd.getTimeInMillis());
    }

    private DoubleRange padMinutes(double interval, Calendar rangeStart, Calendar rangeEnd) {
        // compute the min padding value
        int remainder = rangeStart.get(Calendar.MINUTE) - ((int) ((int) (rangeStart.get(Calendar.MINUTE) / interval) * interval));
        rangeStart.add(Calendar.MINUTE, -remainder);
        // The start also drops to second 0 and the end goes to second 59, so the range covers
        // whole minutes.
        rangeStart.set(Calendar.SECOND, 0);

        // compute the max padding value
        rangeEnd.add(Calendar.MINUTE, remainder);
        rangeEnd.set(Calendar.SECOND, 59);

        if (rangePadding == DateTimeRangePadding.Additional) {
            // if the label padding type is additional, extend both ends by one interval
            rangeStart.add(Calendar.MINUTE, (int) -interval);
            rangeEnd.add(Calendar.MINUTE, (int) interval);
        }
        return new DoubleRange(rangeStart.getTimeInMillis(), rangeEnd.getTimeInMillis());
    }

    private DoubleRange padHours(double interval, Calendar rangeStart, Calendar rangeEnd) {
        // compute the min padding value
        int hours = rangeStart.get(Calendar.HOUR_OF_DAY) - ((int) ((int) (rangeStart.get(Calendar.HOUR_OF_DAY) / interval) * interval));
        // Adding to HOUR moves the time as HOUR_OF_DAY would. The start is then cleared to the top
        // of its hour and the end set to minute and second 59.
        rangeStart.add(Calendar.HOUR, -hours);
        rangeStart.set(Calendar.MINUTE, 0);
        rangeStart.set(Calendar.SECOND, 0);

        // compute the max padding value
        rangeEnd.add(Calendar.HOUR, hours);
        rangeEnd.set(Calendar.MINUTE, 59);
        rangeEnd.set(Calendar.SECOND, 59);

        if (rangePadding == DateTimeRangePadding.Additional) {
            // if the label padding type is additional, extend both ends by one interval
            rangeStart.add(Calendar.HOUR, (int) -interval);
            rangeEnd.add(Calendar.HOUR, (int) interval);
        }

        return new DoubleRange(rangeStart.getTimeInMillis(), rangeEnd.getTimeInMillis());
    }

    private DoubleRange padDays(double interval, Calendar rangeStart, Calendar rangeEnd) {
        // compute the min padding value
        int days = rangeStart.get(Calendar.DAY_OF_MONTH);
        // The rounded day is kept at least 1 because days of the month start at 1. With interval
        // 7, day 20 rounds to 14, a shift of 6; day 3 rounds to 0, which is raised to 1, a shift
        // of 2.
        int temp = ((int) ((int) (days / interval) * interval)) <= 0 ? 1 : ((int) ((int) (days / interval) * interval));
        days =
                rangeStart.get(Calendar.DAY_OF_MONTH) - temp;

        // compute the max padding value
        rangeStart.add(Calendar.DAY_OF_YEAR, -days);
        rangeStart.set(Calendar.HOUR_OF_DAY, 0);
        rangeStart.set(Calendar.MINUTE, 0);
        rangeStart.set(Calendar.SECOND, 0);

        // Adding to DAY_OF_YEAR rolls across month and year ends; the end is then pushed to the
        // last second of its day.
        rangeEnd.add(Calendar.DAY_OF_YEAR, days);
        rangeEnd.set(Calendar.HOUR_OF_DAY, 23);
        rangeEnd.set(Calendar.MINUTE, 59);
        rangeEnd.set(Calendar.SECOND, 59);

        if (rangePadding == DateTimeRangePadding.Additional) {
            // if the label padding type is additional, extend both ends by one interval
            rangeStart.add(Calendar.DAY_OF_YEAR, (int) -interval);
            rangeEnd.add(Calendar.DAY_OF_YEAR, (int) interval);
        }

        return new DoubleRange(rangeStart.getTimeInMillis(), rangeEnd.getTimeInMillis());
    }

    private DoubleRange padMonths(double interval, Calendar rangeStart, Calendar rangeEnd) {
        // compute the min padding value
        int months = rangeStart.get(Calendar.MONTH);
        // The month index is zero-based and its rounded multiple is kept at no less than 0. With an
        // interval of 3, index 7 gives 6, a shift of 1 month.
        int temp = ((int) ((int) (months / interval) * interval)) <= 0 ? 0 : ((int) ((int) (months / interval) * interval));
        months = rangeStart.get(Calendar.MONTH) - temp;

        // compute the max padding value
        rangeStart.add(Calendar.MONTH, -months);
        rangeEnd.add(Calendar.MONTH, months);

        // The start goes to the first day of its month at midnight. The end's last day is read
        // after the month shift, so an end moved into a 30-day month lands on the 30th.
        rangeStart.set(Calendar.DAY_OF_MONTH, 1);
        rangeStart.set(Calendar.HOUR_OF_DAY, 0);
        rangeStart.set(Calendar.MINUTE, 0);
        rangeStart.set(Calendar.SECOND, 0);
        rangeEnd.set(Calendar.DAY_OF_MONTH, rangeEnd.getActualMaximum(Calendar.DAY_OF_MONTH));
        rangeEnd.set((Calendar.HOUR_OF_DAY), 23);
        rangeEnd.set(Calendar.MINUTE, 59);
        rangeEnd.set(Calendar.SECOND, 59);

        if (rangePadding == DateTimeRangePadding.Additional) {
            // if the label padding type is additional, extend both ends by one interval
            rangeStart.add(Calendar.MONTH, (int) -interval);
            rangeEnd.add(Calendar.MONTH, (int) interval);
        }

        return new DoubleRange(rangeStart.getTimeInMillis(), rangeEnd.getTimeInMillis());
    }

    private DoubleRange padYears(double interval, Calendar rangeStart, Calendar rangeEnd) {
        int startYear;
        int endYear;
        // compute the min padding value
        int min = ((int) ((int) (rangeStart.get(Calendar.YEAR) / interval) * interval));
        int year = rangeStart.get(Calendar.YEAR) - min;
        endYear = year + rangeEnd.get(Calendar.YEAR);
        startYear = min <= 0 ? 1 : min;
        endYear = endYear <= 0 ? 1 : endYear;

        // additional padding extends both ends by one interval
        startYear = rangePadding != DateTimeRangePadding.Round ? startYear - (int) interval : startYear;
        endYear = rangePadding != DateTimeRangePadding.Round ? endYear + (int) interval : endYear;

        // The range runs from the first instant of startYear to the last second of endYear in the
        // default time zone.
        GregorianCalendar minRange = new GregorianCalendar(startYear, Calendar.JANUARY, 1, 0, 0, 0);
        GregorianCalendar maxRange = new GregorianCalendar(endYear, Calendar.DECEMBER, 31, 23, 59, 59);
        return new DoubleRange(minRange.getTimeInMillis(), maxRange.getTimeInMillis());
    }

    @Override
    DoubleRange createRange(Double value) {
        // A single value becomes a one-day range, from value to value plus 86,400,000 ms.
        return new DoubleRange(value, value + 24 * 60 * 60 * 1000);
    }

    private DateTimeDeltaType initialize() {
        if (deltaType == DateTimeDeltaType.Auto) {
            // Resolving the unit runs computeIntervalSize over actualRange, which also overwrites
            // resolvedIntervalType and autoIntervalType. It runs only while deltaType is Auto, so
            // the first resolved unit sticks.
            computeIntervalSize(actualRange,size);
            switch (autoIntervalType) {
                case Years:
                    deltaType = DateTimeDeltaType.Years;
                    break;
                case Months:
                    deltaType = DateTimeDeltaType.Months;
                    break;
                case Days:
                    deltaType = DateTimeDeltaType.Days;
                    break;
                case Hours:
                    deltaType = DateTimeDeltaType.Hours;
                    break;
                case Minutes:
                    deltaType = DateTimeDeltaType.Minutes;
                    break;
                case Seconds:
                    deltaType = DateTimeDeltaType.Seconds;
                    break;
                case Milliseconds:
                    deltaType = DateTimeDeltaType.Milliseconds;
                    break;
                default:
                    deltaType = DateTimeDeltaType.Auto;
                    break;
            }
        }
        return deltaType;
    }

    @Override
    double getRangeOffset(DoubleRange range) {
        double nRangeOffset;
        DateTimeDeltaType d = initialize();
        // Returns the start of a window maximumValue units long that ends at the range end. Years
        // and months step the calendar back from actualRange.end, and smaller units subtract fixed
        // milliseconds from range.end, so Days with maximumValue 7 subtracts 604,800,000. An
        // unresolved unit gives NaN.
        switch (d) {
            case Years:
                Calendar startdate = new GregorianCalendar();
                startdate.setTimeInMillis((long) actualRange.end);
                startdate.add(Calendar.YEAR, (int) -maximumValue);
                nRangeOffset = startdate.getTimeInMillis();
                break;
            case Months:
                startdate = new GregorianCalendar();
                startdate.setTimeInMillis((long) actualRange.end);
                startdate.add(Calendar.MONTH, (int) -maximumValue);
                nRangeOffset = startdate.getTimeInMillis();
                break;
            case Days:
                nRangeOffset = range.end - maximumValue * 1000 * 60 * 60 * 24;
                break;
            case Hours:
                nRangeOffset = range.end - maximumValue * 1000 * 60 * 60;
                break;
            case Minutes:
                nRangeOffset = range.end - maximumValue * 1000 * 60;
                break;
            case Seconds:
                nRangeOffset = range.end - maximumValue * 1000;
                break;
            case Milliseconds:
                nRangeOffset = range.end - (Math.ceil(maximumValue));
                break;
            case Auto:
            default:
                nRangeOffset = Double.NaN;
                break;
        }
        return nRangeOffset;
    }
}
