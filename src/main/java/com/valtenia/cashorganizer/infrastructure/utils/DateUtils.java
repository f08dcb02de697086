/*
 * Supplies fresh calendars fixed to GMT whose first weekday follows the setting reported by
 * COEngine_Wrapper.getFirstDayWeek().
 */
package com.valtenia.cashorganizer.infrastructure.utils;

import com.valtenia.cashorganizer.core.COEngine_Wrapper;

import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.TimeZone;

public class DateUtils {

    /**
     * Builds a new GMT calendar on every call. COEngine_Wrapper.getFirstDayWeek() values 0 to 6 map to Sunday
     * through Saturday. Any other value keeps the calendar's default first day.
     */
    public synchronized static Calendar createCalendar() {
        // Fixing the zone to GMT means field reads and arithmetic ignore the device time zone.
        // Each caller gets its own instance, so nothing is shared between calls.
        Calendar calendar = new GregorianCalendar(TimeZone.getTimeZone("GMT"));
        switch(COEngine_Wrapper.getFirstDayWeek()) {
            case 0:
                calendar.setFirstDayOfWeek(Calendar.SUNDAY);
                break;
            case 1:
                calendar.setFirstDayOfWeek(Calendar.MONDAY);
                break;
            case 2:
                calendar.setFirstDayOfWeek(Calendar.TUESDAY);
                break;
            case 3:
                calendar.setFirstDayOfWeek(Calendar.WEDNESDAY);
                break;
            case 4:
                calendar.setFirstDayOfWeek(Calendar.THURSDAY);
                break;
            case 5:
                calendar.setFirstDayOfWeek(Calendar.FRIDAY);
                break;
            case 6:
                calendar.setFirstDayOfWeek(Calendar.SATURDAY);
                break;
            default:
                break;
        }
        return calendar;
    }
}
