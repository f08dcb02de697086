/*
 * Hides a floating action button while content scrolls down and shows it again when content
 * scrolls up, as a CoordinatorLayout behavior. The layout first asks onStartNestedScroll whether
 * to follow a nested scroll, then reports each step of it to onNestedScroll, which acts on the
 * sign of the vertical distance the scrolling view consumed.
 */
package com.valtenia.cashorganizer.infrastructure.behaviors;

import android.content.Context;
import android.support.design.widget.CoordinatorLayout;
import android.support.design.widget.FloatingActionButton;
import android.support.v4.view.ViewCompat;
import android.support.v4.view.animation.FastOutSlowInInterpolator;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.Interpolator;

public class ScrollAwareFABBehavior extends FloatingActionButton.Behavior {
    private static final Interpolator interpolator = new FastOutSlowInInterpolator();
    private boolean visible = false;

    /**
     * This two-argument signature is the form CoordinatorLayout uses when it creates a behavior
     * named in a layout attribute.
     */
    public ScrollAwareFABBehavior(Context context, AttributeSet attrs) {
    }

    @Override
    public boolean onStartNestedScroll(CoordinatorLayout coordinatorLayout, FloatingActionButton child, View directTargetChild, View target, int nestedScrollAxes) {
        // Accepting vertical scrolls is what makes onNestedScroll get called for them; any other
        // axis falls back to the base class decision.
        return nestedScrollAxes == ViewCompat.SCROLL_AXIS_VERTICAL || super.onStartNestedScroll(coordinatorLayout, child, directTargetChild, target, nestedScrollAxes);
    }

    @Override
    public void onNestedScroll(CoordinatorLayout coordinatorLayout, FloatingActionButton child, View target, int dxConsumed, int dyConsumed, int dxUnconsumed, int dyUnconsumed) {
        super.onNestedScroll(coordinatorLayout, child, target, dxConsumed, dyConsumed, dxUnconsumed, dyUnconsumed);
        // A positive dyConsumed (for example 12) hides a visible button, and a negative one shows
        // a hidden one. The visibility checks mean that further steps in the same direction do
        // nothing.
        if (dyConsumed > 0 && child.getVisibility() == View.VISIBLE) {
            child.hide();
        } else if (dyConsumed < 0 && child.getVisibility() != View.VISIBLE) {
            child.show();
        }
    }
}
