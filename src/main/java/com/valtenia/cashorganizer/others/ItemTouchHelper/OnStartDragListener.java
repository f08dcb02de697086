/*
 * Declares a listener interface with no methods.
 */
package com.valtenia.cashorganizer.others.ItemTouchHelper;

public interface OnStartDragListener {

}
