/*
 * Default weekday-header drawer that forwards both cell creation and weekday naming to a calendar
 * view, which setCalendarView can replace. getWeekdayName hands that view the position and the
 * current name and returns its answer unchanged.
 */
package com.p_v.flexiblecalendar.view.impl;

import android.view.View;
import android.view.ViewGroup;

import com.p_v.flexiblecalendar.FlexibleCalendarView;
import com.p_v.flexiblecalendar.view.BaseCellView;
import com.p_v.flexiblecalendar.view.IWeekCellViewDrawer;

/**
 * Default implementation of the {@link IWeekCellViewDrawer} interface.
 *
 */
public class WeekdayCellViewImpl implements IWeekCellViewDrawer {
    private FlexibleCalendarView.CalendarView calendarView;

    public WeekdayCellViewImpl(FlexibleCalendarView.CalendarView calendarView) {
        this.calendarView = calendarView;
    }

    @Override
    public void setCalendarView(FlexibleCalendarView.CalendarView calendarView) {
        this.calendarView = calendarView;
    }

    @Override
    public BaseCellView getCellView(int position, View convertView, ViewGroup parent) {
        return calendarView.getCellView(position, convertView, parent);
    }

    @Override
    public String getWeekdayName(int position, String currentWeekdayName) {
        return calendarView.getWeekdayName(position, currentWeekdayName);
    }
}
