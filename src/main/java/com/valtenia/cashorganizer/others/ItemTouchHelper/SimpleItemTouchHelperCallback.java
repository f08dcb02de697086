/*
 * Connects RecyclerView's ItemTouchHelper to the adapter and view-holder interfaces. A long press
 * starts a drag, and each row's isSelectable decides whether it may move. An accepted move goes to
 * the adapter and then to the optional move action. Grid layouts drag in four directions, other
 * layouts drag vertically with swipe flags, and a swipe fades the row as it slides. Every
 * ViewHolder in the attached list must implement ItemTouchHelperViewHolder, because
 * getMovementFlags and onMove cast to it without checking.
 */
package com.valtenia.cashorganizer.others.ItemTouchHelper;

import android.graphics.Canvas;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.support.v7.widget.helper.ItemTouchHelper;

import com.valtenia.cashorganizer.infrastructure.types.Action;

public class SimpleItemTouchHelperCallback extends ItemTouchHelper.Callback {

    private final ItemTouchHelperAdapter adapter;
    /**
     * May be null; when set, it runs after each accepted move.
     */
    private Action moveAction;

    public SimpleItemTouchHelperCallback(ItemTouchHelperAdapter adapter, Action _moveAction) {
        this.adapter = adapter;
        this.moveAction = _moveAction;
    }

    @Override
    public boolean isLongPressDragEnabled() {
        return true;
    }

    @Override
    public boolean isItemViewSwipeEnabled() {
        // With user swipes off, the START and END swipe flags only apply to swipes that code
        // begins through ItemTouchHelper.startSwipe.
        return false;
    }

    @Override
    public int getMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        final ItemTouchHelperViewHolder itemViewHolder = (ItemTouchHelperViewHolder) viewHolder;

        // Both grid branches return the same flags; a non-selectable row gets 0, so it can be
        // neither dragged nor swiped.
        if (recyclerView.getLayoutManager() instanceof StaggeredGridLayoutManager) {
            final int gridFlags = ItemTouchHelper.UP  | ItemTouchHelper.DOWN |
                                    ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT;

            return makeMovementFlags(itemViewHolder.isSelectable() ? gridFlags : 0, 0);
        } else if(recyclerView.getLayoutManager() instanceof GridLayoutManager) {
            final int gridFlags = ItemTouchHelper.UP  | ItemTouchHelper.DOWN |
                ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT;

            return makeMovementFlags(itemViewHolder.isSelectable() ? gridFlags : 0, 0);
        } else {
            // Non-grid layouts, such as a linear list, get vertical drag and horizontal swipe,
            // both only for selectable rows.
            final int dragFlags = itemViewHolder.isSelectable() ? ItemTouchHelper.UP | ItemTouchHelper.DOWN : 0;
            final int swipeFlags = itemViewHolder.isSelectable() ? ItemTouchHelper.START | ItemTouchHelper.END : 0;

            return makeMovementFlags(dragFlags, swipeFlags);
        }
    }

    @Override
    public boolean onMove(RecyclerView recyclerView,
                          RecyclerView.ViewHolder source,
                          RecyclerView.ViewHolder target) {

        final ItemTouchHelperViewHolder itemViewHolderSrc = (ItemTouchHelperViewHolder) source;
        final ItemTouchHelperViewHolder itemViewHolderTgt = (ItemTouchHelperViewHolder) target;

        // Returning false when either row is not selectable tells ItemTouchHelper no swap
        // happened, so a fixed row never trades places with a dragged one.
        if (!itemViewHolderSrc.isSelectable() || !itemViewHolderTgt.isSelectable()) {
                return false;
        }

        // The adapter applies the move first, and the action runs only afterwards, so it sees the
        // new order.
        adapter.onItemMove(source.getAdapterPosition(), target.getAdapterPosition());
        if (moveAction != null) {
            moveAction.run();
        }
        return true;
    }

    @Override
    public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {
        // Reached only for swipes started from code, since user swipes are disabled.
        adapter.onItemDismiss(viewHolder.getAdapterPosition());
    }

    @Override
    public void onChildDraw(Canvas c, RecyclerView recyclerView,
                            RecyclerView.ViewHolder viewHolder, float dX, float dY,
                            int actionState, boolean isCurrentlyActive) {

        if (actionState == ItemTouchHelper.ACTION_STATE_SWIPE) {
            // Fade out the view as it is swiped out of the parent's bounds
            final float alpha = 1 - Math.abs(dX) / (float)viewHolder.itemView.getWidth();
            viewHolder.itemView.setAlpha(alpha);
            viewHolder.itemView.setTranslationX(dX);
        } else {
            super.onChildDraw(c, recyclerView, viewHolder, dX, dY, actionState,
                                                                    isCurrentlyActive);
        }
    }

    @Override
    public void onSelectedChanged(RecyclerView.ViewHolder viewHolder, int actionState) {

        // We only want the active item to change
        if (actionState != ItemTouchHelper.ACTION_STATE_IDLE) {
            // The instanceof test also skips the null holder that arrives when the state returns
            // to idle.
            if (viewHolder instanceof ItemTouchHelperViewHolder) {
                // Let the view holder know that this item is being moved or dragged
                ItemTouchHelperViewHolder itemViewHolder =
                                                     (ItemTouchHelperViewHolder) viewHolder;
                itemViewHolder.onItemSelected();
            }
        }

        super.onSelectedChanged(viewHolder, actionState);
    }

    @Override
    public void clearView(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        super.clearView(recyclerView, viewHolder);

        // The swipe fade leaves alpha changed on a view the RecyclerView may reuse, so it is
        // restored here.
        viewHolder.itemView.setAlpha(1.0f);

        if (viewHolder instanceof ItemTouchHelperViewHolder) {
            // Tell the view holder it's time to restore the idle state
            ItemTouchHelperViewHolder itemViewHolder = (ItemTouchHelperViewHolder) viewHolder;
            itemViewHolder.onItemClear();
        }
    }
}
