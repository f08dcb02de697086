// Stand-in for FlexibleCalendar's Event (com.p_v:flexiblecalendar), which no registry serves:
// something shown on a day of the calendar as a dot of its colour.
package com.p_v.flexiblecalendar.entity;

public interface Event {

    /**
     * The colour resource of the event's dot.
     */
    int getColor();
}
