/*
 * A FragmentTabHost whose onTouchModeChanged override does nothing, so touch mode changes never
 * reach the base class handling; both constructors pass straight through.
 */
package com.valtenia.cashorganizer.controls;

import android.content.Context;
import android.support.v4.app.FragmentTabHost;
import android.util.AttributeSet;

public class BugFixedFragmentTabHost extends FragmentTabHost {

    public BugFixedFragmentTabHost(Context context) {
        super(context);
    }

    public BugFixedFragmentTabHost(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void onTouchModeChanged(boolean isInTouchMode) {
        // Intentionally ignores touch mode changes
    }
}
