// Stand-in for FlexibleCalendar's IWeekCellViewDrawer (com.p_v:flexiblecalendar), which no
// registry serves: what the calendar asks for the weekday header cells and their names.
package com.p_v.flexiblecalendar.view;

import android.view.View;
import android.view.ViewGroup;

import com.p_v.flexiblecalendar.FlexibleCalendarView;

public interface IWeekCellViewDrawer {

    void setCalendarView(FlexibleCalendarView.CalendarView calendarView);

    BaseCellView getCellView(int position, View convertView, ViewGroup parent);

    String getWeekdayName(int position, String currentWeekdayName);
}
