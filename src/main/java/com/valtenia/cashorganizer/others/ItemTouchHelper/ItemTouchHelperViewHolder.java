/*
 * Row callbacks for drag start and end, plus whether dragging is allowed.
 */
package com.valtenia.cashorganizer.others.ItemTouchHelper;

public interface ItemTouchHelperViewHolder {

    void onItemSelected();

    void onItemClear();

    boolean isSelectable();
}
