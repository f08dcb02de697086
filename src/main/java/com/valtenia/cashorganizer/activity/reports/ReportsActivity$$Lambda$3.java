/*
 * A click listener bound to one ReportsActivity. Each click passes the clicked view through
 * access$1600 to that activity's handler, which opens the create-new menu.
 */
package com.valtenia.cashorganizer.activity.reports;

import android.view.View;

final /* synthetic */ class ReportsActivity$$Lambda$3 implements View.OnClickListener {
    private final ReportsActivity arg$1;

    private ReportsActivity$$Lambda$3(ReportsActivity reportsActivity) {
        this.arg$1 = reportsActivity;
    }

    /**
     * Each call builds a new listener tied to the given activity.
     */
    public static View.OnClickListener create(ReportsActivity reportsActivity) {
        return new ReportsActivity$$Lambda$3(reportsActivity);
    }

    @Override
    public void onClick(View view) {
        ReportsActivity.access$1600(this.arg$1, view);
    }
}
