/*
 * Single shared OnStartDragListener instance, returned by getInstance, that MainFragment hands to
 * its primary WidgetListAdapter when that field is initialized.
 */
package com.valtenia.cashorganizer.fragments;

import com.valtenia.cashorganizer.others.ItemTouchHelper.OnStartDragListener;

final class MainFragment$$Lambda$1 implements OnStartDragListener {
    private static final MainFragment$$Lambda$1 instance = new MainFragment$$Lambda$1();

    private MainFragment$$Lambda$1() {
    }

    public static OnStartDragListener getInstance() {
        return instance;
    }
}
