/*
 * A shared, stateless listener for report type selection. It holds no activity reference and
 * passes each selected position to ReportsActivity's static handler through access$1100.
 */
package com.valtenia.cashorganizer.activity.reports;

import com.valtenia.cashorganizer.controls.SelectorControl;

final /* synthetic */ class ReportsActivity$$Lambda$4 implements SelectorControl.OnItemSelectListener {
    private static final ReportsActivity$$Lambda$4 instance = new ReportsActivity$$Lambda$4();

    private ReportsActivity$$Lambda$4() {
    }

    public static SelectorControl.OnItemSelectListener getInstance() {
        return instance;
    }

    @Override
    public void onItemSelected(int i) {
        ReportsActivity.access$1100(i);
    }
}
