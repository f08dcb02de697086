/*
 * An Action bound to one ReportsActivity. Its run method calls that activity's onSyncActionDone,
 * which refreshes the widget list. The create method builds a new instance on each call.
 */
package com.valtenia.cashorganizer.activity.reports;

import com.valtenia.cashorganizer.infrastructure.types.Action;

final /* synthetic */ class ReportsActivity$$Lambda$5 implements Action {
    private final ReportsActivity arg$1;

    private ReportsActivity$$Lambda$5(ReportsActivity reportsActivity) {
        this.arg$1 = reportsActivity;
    }

    public static Action create(ReportsActivity reportsActivity) {
        return new ReportsActivity$$Lambda$5(reportsActivity);
    }

    @Override
    public void run() {
        this.arg$1.onSyncActionDone();
    }
}
