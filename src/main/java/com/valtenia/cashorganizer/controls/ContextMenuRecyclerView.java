package com.valtenia.cashorganizer.controls;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.ContextMenu.ContextMenuInfo;
import android.view.View;

/**
 * RecyclerView that creates the context-menu info itself, because the default gives a null
 * ContextMenuInfo for adapter items.
 */
public class ContextMenuRecyclerView extends RecyclerView {

    private ContextMenuInfo contextMenuInfo = null;

    public static class RecyclerContextMenuInfo implements ContextMenuInfo {

        public RecyclerContextMenuInfo(int position, long id) {
            this.position = position;
            this.id = id;
        }

        public int position;
        public long id;
    }

    public ContextMenuRecyclerView(Context context) {
        super(context);
    }

    public ContextMenuRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ContextMenuRecyclerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /**
     * @return the active contextMenuInfo
     */
    @Override
    protected ContextMenuInfo getContextMenuInfo() {
        return contextMenuInfo;
    }

    /**
     * This casts whatever info was stored last. It is null before any context menu has been shown.
     */
    public RecyclerContextMenuInfo getStoredContextMenuInfo() {
        return (RecyclerContextMenuInfo)contextMenuInfo;
    }

    /**
     * Generates the contextMenuInfo, then calls super.
     *
     * @return whether the context menu was shown
     */
    @Override
    public boolean showContextMenuForChild(View originalView) {
        View targetView = originalView;

        // The loop climbs from the pressed view to the ancestor that is a direct child of this
        // list, since only direct children map to adapter rows.
        while (true) {
            if (targetView.getParent() == this) {
                break;
            }

            targetView = (View) targetView.getParent();
        }

        final int longPressPosition = getChildAdapterPosition(targetView);
        // A negative result opens no menu and keeps the previously stored info.
        if (longPressPosition >= 0) {
            final long longPressId = getAdapter().getItemId(longPressPosition);
            contextMenuInfo = createContextMenuInfo(longPressPosition, longPressId);
            return super.showContextMenuForChild(originalView);
        }

        return false;
    }

    /**
     * This method may be overridden if you want your own ContextMenuInfo implementation
     *
     * @param position Long-pressed position
     * @param id Long-pressed item id
     * @return contextMenuInfo to be filled by super.
     */
    ContextMenuInfo createContextMenuInfo(int position, long id) {
        return new RecyclerContextMenuInfo(position, id);
    }

}
