// Stand-in for FlexibleCalendar's BaseCellView (com.p_v:flexiblecalendar), which no registry
// serves: a centred text cell of the calendar grid that draws a dot for each of its day's events.
package com.p_v.flexiblecalendar.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.TextView;

import com.p_v.flexiblecalendar.entity.Event;

import java.util.List;

public class BaseCellView extends TextView {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private List<? extends Event> events;

    public BaseCellView(Context context) {
        this(context, null);
    }

    public BaseCellView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER);
    }

    public void setEvents(List<? extends Event> events) {
        this.events = events;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (events == null) {
            return;
        }
        // A row of dots along the bottom edge, centred.
        float radius = getHeight() / 16f;
        float x = (getWidth() - 3 * radius * (events.size() - 1)) / 2f;
        for (Event event : events) {
            paint.setColor(getResources().getColor(event.getColor()));
            canvas.drawCircle(x, getHeight() - 2 * radius, radius, paint);
            x += 3 * radius;
        }
    }
}
