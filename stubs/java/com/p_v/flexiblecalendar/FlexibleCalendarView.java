// Stand-in for FlexibleCalendarView (com.p_v:flexiblecalendar), which no registry serves: a month
// grid under a row of weekday names, with buttons for the previous and next month. Each date cell
// shows its day's events; a tap on a date and a change of month are reported to the listeners.
package com.p_v.flexiblecalendar;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.p_v.flexiblecalendar.entity.Event;
import com.p_v.flexiblecalendar.view.BaseCellView;
import com.p_v.flexiblecalendar.view.IDateCellViewDrawer;
import com.p_v.flexiblecalendar.view.IWeekCellViewDrawer;
import com.p_v.flexiblecalendar.view.SquareCellView;
import com.p_v.flexiblecalendar.view.impl.DateCellViewImpl;
import com.p_v.flexiblecalendar.view.impl.WeekdayCellViewImpl;

import java.text.DateFormatSymbols;
import java.util.Calendar;
import java.util.List;

public class FlexibleCalendarView extends LinearLayout {

    /**
     * Cell types passed to CalendarView.getCellView for dates.
     */
    private static final int CELL_REGULAR = 0;
    private static final int CELL_OUTSIDE_MONTH = 5;

    public interface CalendarView {
        BaseCellView getCellView(int position, View convertView, ViewGroup parent, int cellType);

        BaseCellView getCellView(int position, View convertView, ViewGroup parent);

        String getWeekdayName(int position, String currentWeekdayName);
    }

    public interface OnMonthChangeListener {
        /**
         * direction is 1 for the next month and -1 for the previous one.
         */
        void onMonthChange(int year, int month, int direction);
    }

    public interface OnDateClickListener {
        void onDateClick(int year, int month, int day);
    }

    public interface EventDataProvider {
        List<? extends Event> getEventsForTheDay(int year, int month, int day);
    }

    private int year;
    private int month;
    private int startDayOfWeek = Calendar.SUNDAY;
    private boolean showDatesOutsideMonth;
    private IDateCellViewDrawer dateCellDrawer;
    private IWeekCellViewDrawer weekCellDrawer;
    private OnMonthChangeListener onMonthChangeListener;
    private OnDateClickListener onDateClickListener;
    private EventDataProvider eventDataProvider;

    public FlexibleCalendarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        Calendar today = Calendar.getInstance();
        year = today.get(Calendar.YEAR);
        month = today.get(Calendar.MONTH);
        refresh();
    }

    public void expand() {
        setVisibility(VISIBLE);
    }

    /**
     * In this stub collapse hides the whole calendar, while the library's collapse shrinks the
     * calendar to a single week row instead of hiding it.
     */
    public void collapse() {
        setVisibility(GONE);
    }

    public void setShowDatesOutsideMonth(boolean showDatesOutsideMonth) {
        this.showDatesOutsideMonth = showDatesOutsideMonth;
        refresh();
    }

    /**
     * firstDayOfWeek is a Calendar day constant, such as Calendar.MONDAY.
     */
    public void setStartDayOfTheWeek(int firstDayOfWeek) {
        this.startDayOfWeek = firstDayOfWeek;
        refresh();
    }

    public void setCalendarView(CalendarView calendarView) {
        dateCellDrawer = new DateCellViewImpl(calendarView);
        weekCellDrawer = new WeekdayCellViewImpl(calendarView);
        refresh();
    }

    public void setOnMonthChangeListener(OnMonthChangeListener onMonthChangeListener) {
        this.onMonthChangeListener = onMonthChangeListener;
    }

    public void setOnDateClickListener(OnDateClickListener onDateClickListener) {
        this.onDateClickListener = onDateClickListener;
    }

    public void setEventDataProvider(EventDataProvider eventDataProvider) {
        this.eventDataProvider = eventDataProvider;
        refresh();
    }

    /**
     * Builds the grid of the shown month again, asking the CalendarView for new cells and the
     * EventDataProvider for each day's events. Without a CalendarView the cells are plain
     * SquareCellViews.
     */
    public void refresh() {
        removeAllViews();

        LinearLayout header = new LinearLayout(getContext());
        // These arrow buttons are the stub's own way to change month; the library's calendar has
        // no such header and changes month by swiping between month pages.
        header.addView(monthButton("\u2039", -1));
        header.addView(new View(getContext()), new LayoutParams(0, 0, 1));
        header.addView(monthButton("\u203a", 1));
        addView(header);

        // Header positions are Calendar day constants, Calendar.SUNDAY (1) to Calendar.SATURDAY (7).
        LinearLayout weekRow = new LinearLayout(getContext());
        String[] names = new DateFormatSymbols().getShortWeekdays();
        for (int i = 0; i < 7; i++) {
            int dayOfWeek = (startDayOfWeek - 1 + i) % 7 + 1;
            BaseCellView cell = weekCellDrawer == null ? new SquareCellView(getContext()) : weekCellDrawer.getCellView(dayOfWeek, null, weekRow);
            cell.setText(weekCellDrawer == null ? names[dayOfWeek] : weekCellDrawer.getWeekdayName(dayOfWeek, names[dayOfWeek]));
            weekRow.addView(cell, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        }
        addView(weekRow);

        // Date positions count the grid's cells from 0, starting with the first date shown.
        Calendar date = Calendar.getInstance();
        date.clear();
        date.set(year, month, 1);
        int leading = (date.get(Calendar.DAY_OF_WEEK) - startDayOfWeek + 7) % 7;
        int weeks = (leading + date.getActualMaximum(Calendar.DAY_OF_MONTH) + 6) / 7;
        date.add(Calendar.DAY_OF_MONTH, -leading);
        for (int position = 0; position < weeks * 7; position++) {
            if (position % 7 == 0) {
                addView(new LinearLayout(getContext()));
            }
            LinearLayout row = (LinearLayout) getChildAt(getChildCount() - 1);
            final int cellYear = date.get(Calendar.YEAR);
            final int cellMonth = date.get(Calendar.MONTH);
            final int cellDay = date.get(Calendar.DAY_OF_MONTH);
            // Only the regular and outside-month cell types are ever passed in this stub, and a
            // tap selects nothing; the library also gives today and the selected date their own
            // cell types.
            int cellType = cellMonth == month ? CELL_REGULAR : CELL_OUTSIDE_MONTH;
            BaseCellView cell = dateCellDrawer == null ? new SquareCellView(getContext()) : dateCellDrawer.getCellView(position, null, row, cellType);
            if (cellType == CELL_REGULAR || showDatesOutsideMonth) {
                cell.setText(String.valueOf(cellDay));
                cell.setEvents(eventDataProvider == null ? null : eventDataProvider.getEventsForTheDay(cellYear, cellMonth, cellDay));
                cell.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (onDateClickListener != null) {
                            onDateClickListener.onDateClick(cellYear, cellMonth, cellDay);
                        }
                    }
                });
            }
            row.addView(cell, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
            date.add(Calendar.DAY_OF_MONTH, 1);
        }
    }

    private TextView monthButton(String text, final int direction) {
        TextView button = new TextView(getContext());
        button.setText(text);
        button.setGravity(Gravity.CENTER);
        button.setMinWidth((int) (48 * getResources().getDisplayMetrics().density));
        button.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                Calendar shown = Calendar.getInstance();
                shown.clear();
                shown.set(year, month, 1);
                shown.add(Calendar.MONTH, direction);
                year = shown.get(Calendar.YEAR);
                month = shown.get(Calendar.MONTH);
                refresh();
                if (onMonthChangeListener != null) {
                    onMonthChangeListener.onMonthChange(year, month, direction);
                }
            }
        });
        return button;
    }
}
