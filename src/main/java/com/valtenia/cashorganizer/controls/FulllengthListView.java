package com.valtenia.cashorganizer.controls;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.ListView;

/**
 * A ListView that, when expanded, measures tall enough to show every row. A scrolling parent can
 * then hold it without nested scrolling.
 */
public class FulllengthListView extends ListView {
    public FulllengthListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
    public FulllengthListView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }


    /**
     * Starts expanded. The full-height measuring applies until setExpanded(false).
     */
    boolean expanded = true;
    public boolean isExpanded() {
        return expanded;
    }
    public void setExpanded(boolean expanded) {
        this.expanded = expanded;
    }
    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (isExpanded()) {
            // Calculate entire height by providing a very large height hint.
            // But do not use the highest 2 bits of this integer; those are
            // reserved for the MeasureSpec mode.
            int expandSpec = MeasureSpec.makeMeasureSpec(
                    Integer.MAX_VALUE >> 7, MeasureSpec.AT_MOST);
            super.onMeasure(widthMeasureSpec, expandSpec);

            // The measured full height is stored in the layout params so later layout passes keep
            // it. The view needs layout params here, so it must have a parent.
            ViewGroup.LayoutParams params = getLayoutParams();
            params.height = getMeasuredHeight();
        } else {
            // When collapsed it measures like an ordinary ListView.
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        }
    }
}
