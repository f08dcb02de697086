/*
 * Action bound to one MainFragment whose run calls that fragment's saveWidgetOrder; onCreateView
 * passes it to SimpleItemTouchHelperCallback together with the primary adapter when drag support
 * is attached.
 */
package com.valtenia.cashorganizer.fragments;

import com.valtenia.cashorganizer.infrastructure.types.Action;

final class MainFragment$$Lambda$3 implements Action {
    private final MainFragment fragment;

    private MainFragment$$Lambda$3(MainFragment fragment) {
        this.fragment = fragment;
    }

    public static Action create(MainFragment fragment) {
        return new MainFragment$$Lambda$3(fragment);
    }

    @Override
    public void run() {
        this.fragment.saveWidgetOrder();
    }
}
