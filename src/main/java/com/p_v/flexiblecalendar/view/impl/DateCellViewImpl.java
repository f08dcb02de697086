/*
 * Default date-cell drawer that passes each cell request (position, recycled view, parent and
 * type) straight to a calendar view and returns its result. setCalendarView can swap that view
 * later, and requests after the swap go to the new view.
 */
package com.p_v.flexiblecalendar.view.impl;

import android.view.View;
import android.view.ViewGroup;

import com.p_v.flexiblecalendar.FlexibleCalendarView;
import com.p_v.flexiblecalendar.view.BaseCellView;
import com.p_v.flexiblecalendar.view.IDateCellViewDrawer;

/**
 * Default implementation of the {@link IDateCellViewDrawer} interface.
 *
 */
public class DateCellViewImpl implements IDateCellViewDrawer {
    private FlexibleCalendarView.CalendarView calendarView;

    public DateCellViewImpl(FlexibleCalendarView.CalendarView calendarView) {
        this.calendarView = calendarView;
    }

    @Override
    public void setCalendarView(FlexibleCalendarView.CalendarView calendarView) {
        this.calendarView = calendarView;
    }

    @Override
    public BaseCellView getCellView(int position, View convertView, ViewGroup parent, int type) {
        return calendarView.getCellView(position, convertView, parent, type);
    }
}
