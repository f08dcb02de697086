package com.valtenia.cashorganizer.controls;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListAdapter;
import android.widget.ListView;

/**
 * A ListView whose adapter marks some view types as section headers. The header of the section at
 * the top stays pinned there while its rows scroll under it, and the next header pushes it up.
 * A tap on the pinned header clicks that header's row.
 */
public class PinnedSectionListView extends ListView {

    /**
     * An adapter whose rows of a pinned view type are section headers.
     */
    public interface PinnedSectionListAdapter extends ListAdapter {
        boolean isItemViewTypePinned(int viewType);
    }

    private View pinnedView;
    private int pinnedPosition = -1;
    // Set while the pinned header is drawn: its top, which is negative while it is pushed up.
    private boolean pinnedShown;
    private int pinnedTop;
    private boolean touchOnPinned;

    public PinnedSectionListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void layoutChildren() {
        super.layoutChildren();
        // The data may have changed, so the header is taken from the adapter again.
        pinnedPosition = -1;
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        pinnedShown = false;

        ListAdapter adapter = getAdapter();
        if (!(adapter instanceof PinnedSectionListAdapter) || getChildCount() == 0) {
            return;
        }
        PinnedSectionListAdapter pinnedAdapter = (PinnedSectionListAdapter) adapter;

        // The section of the first visible row starts at the nearest header at or above it.
        int first = getFirstVisiblePosition();
        int section = first;
        while (section >= 0 && !pinnedAdapter.isItemViewTypePinned(adapter.getItemViewType(section))) {
            section--;
        }
        // No header above, or the header itself lies fully in place.
        if (section < 0 || (section == first && getChildAt(0).getTop() >= getPaddingTop())) {
            return;
        }

        if (section != pinnedPosition) {
            pinnedView = adapter.getView(section, pinnedView, this);
            ViewGroup.LayoutParams lp = pinnedView.getLayoutParams();
            int heightSpec = lp != null && lp.height > 0
                    ? MeasureSpec.makeMeasureSpec(lp.height, MeasureSpec.EXACTLY)
                    : MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
            pinnedView.measure(MeasureSpec.makeMeasureSpec(getWidth() - getPaddingLeft() - getPaddingRight(), MeasureSpec.EXACTLY), heightSpec);
            pinnedView.layout(0, 0, pinnedView.getMeasuredWidth(), pinnedView.getMeasuredHeight());
            pinnedPosition = section;
        }

        // The next visible header pushes the pinned one up once they touch.
        pinnedTop = getPaddingTop();
        for (int i = 1; i < getChildCount(); i++) {
            if (pinnedAdapter.isItemViewTypePinned(adapter.getItemViewType(first + i))) {
                int nextTop = getChildAt(i).getTop();
                if (nextTop < pinnedTop + pinnedView.getHeight()) {
                    pinnedTop = nextTop - pinnedView.getHeight();
                }
                break;
            }
        }

        int saveCount = canvas.save();
        canvas.translate(getPaddingLeft(), pinnedTop);
        canvas.clipRect(0, 0, pinnedView.getWidth(), pinnedView.getHeight());
        pinnedView.draw(canvas);
        canvas.restoreToCount(saveCount);
        pinnedShown = true;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Touches on the pinned header belong to it, not to the row drawn under it.
        int action = ev.getActionMasked();
        if (action == MotionEvent.ACTION_DOWN) {
            touchOnPinned = pinnedShown && ev.getY() >= pinnedTop && ev.getY() < pinnedTop + pinnedView.getHeight();
        }
        if (!touchOnPinned) {
            return super.dispatchTouchEvent(ev);
        }
        if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
            touchOnPinned = false;
            if (action == MotionEvent.ACTION_UP && pinnedShown) {
                performItemClick(pinnedView, pinnedPosition, getAdapter().getItemId(pinnedPosition));
            }
        }
        return true;
    }
}
