/*
 * Holds one shared, stateless OnStartDragListener instance, created once when the class loads and
 * returned by getInstance; ReportsActivity passes it to its widget adapter.
 */
package com.valtenia.cashorganizer.activity.reports;

import com.valtenia.cashorganizer.others.ItemTouchHelper.OnStartDragListener;

final /* synthetic */ class ReportsActivity$$Lambda$1 implements OnStartDragListener {
    private static final ReportsActivity$$Lambda$1 instance = new ReportsActivity$$Lambda$1();

    private ReportsActivity$$Lambda$1() {
    }

    public static OnStartDragListener getInstance() {
        return instance;
    }
}
