/*
 * Subclasses supply the two swipe actions. A fling that fails the checks returns false and is left
 * unhandled.
 */
package com.valtenia.cashorganizer.infrastructure;

import android.view.GestureDetector;
import android.view.MotionEvent;

/**
 * Turns a horizontal fling into a left or right swipe callback.
 */
public abstract class MyGestureListener extends GestureDetector.SimpleOnGestureListener {
    private static final int SWIPE_DISTANCE_THRESHOLD = 100;
    private static final int SWIPE_VELOCITY_THRESHOLD = 100;

    public abstract void onSwipeLeft();

    public abstract void onSwipeRight();

    @Override
    public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
        float distanceX = e2.getX() - e1.getX();
        float distanceY = e2.getY() - e1.getY();

        // Example: x going from 300 to 150 while y goes from 200 to 240 gives distanceX -150 and
        // distanceY 40. With velocityX -800, all three checks pass, and the negative sign picks a
        // left swipe.
        if (Math.abs(distanceX) > Math.abs(distanceY)
                && Math.abs(distanceX) > SWIPE_DISTANCE_THRESHOLD
                && Math.abs(velocityX) > SWIPE_VELOCITY_THRESHOLD) {
            if (distanceX < 0) {
                onSwipeLeft();
            } else {
                onSwipeRight();
            }
            return true;
        }
        return false;
    }
}
