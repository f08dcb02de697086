/*
 * Callbacks an adapter implements to apply row moves and dismissals.
 */
package com.valtenia.cashorganizer.others.ItemTouchHelper;

public interface ItemTouchHelperAdapter {

    boolean onItemMove(int fromPosition, int toPosition);

    void onItemDismiss(int position);

}
