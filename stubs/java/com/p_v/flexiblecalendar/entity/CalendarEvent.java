// Stand-in for FlexibleCalendar's CalendarEvent (com.p_v:flexiblecalendar), which no registry
// serves: an event that is only a colour.
package com.p_v.flexiblecalendar.entity;

public class CalendarEvent implements Event {

    private final int color;

    public CalendarEvent(int color) {
        this.color = color;
    }

    @Override
    public int getColor() {
        return color;
    }
}
