/*
 * RelativeLayout whose translation is set as a fraction of its own size, for example fraction 0.5
 * at height 800 gives translationY 400. Until the layout has been measured, the size is 0, so a
 * setter only stores the fraction and registers a pre-draw listener. Both axes share one listener
 * field, and that listener reapplies both fractions once the view is about to draw.
 */
package com.valtenia.cashorganizer.controls;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.view.ViewTreeObserver;
import android.widget.RelativeLayout;

public class SlidingRelativeLayout extends RelativeLayout {
    private float yFraction = 0;

    private float xFraction = 0;

    /**
     * Non-null only while a deferred reapply is pending; it is cleared inside the callback before
     * the setters run again.
     */
    private ViewTreeObserver.OnPreDrawListener preDrawListener = null;

    public SlidingRelativeLayout(Context context) {
        super(context);
    }

    public SlidingRelativeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SlidingRelativeLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public SlidingRelativeLayout(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    public void setYFraction(float fraction) {
        this.yFraction = fraction;

        if (getHeight() == 0) {
            // preDrawListener is shared with setXFraction. While one axis has a pending listener,
            // the other registers none; the pending listener reapplies both axes.
            if (preDrawListener == null) {
                preDrawListener = new ViewTreeObserver.OnPreDrawListener() {
                    @Override
                    public boolean onPreDraw() {
                        // Removes itself first, so it runs once; if the size is still 0 when the
                        // setters run again, they register a new listener.
                        getViewTreeObserver().removeOnPreDrawListener(this);
                        preDrawListener = null;
                        setYFraction(yFraction);
                        setXFraction(xFraction);
                        // Returning true lets the pending frame draw.
                        return true;
                    }
                };
                getViewTreeObserver().addOnPreDrawListener(preDrawListener);
            }
        } else {
            // Negative fractions move the view up; a fraction of 1 moves it down by its full
            // height.
            setTranslationY(getHeight() * fraction);
        }
    }

    public void setXFraction(float fraction) {
        this.xFraction = fraction;

        if (getWidth() == 0) {
            if (preDrawListener == null) {
                preDrawListener = new ViewTreeObserver.OnPreDrawListener() {
                    @Override
                    public boolean onPreDraw() {
                        getViewTreeObserver().removeOnPreDrawListener(this);
                        preDrawListener = null;
                        setXFraction(xFraction);
                        setYFraction(yFraction);
                        return true;
                    }
                };
                getViewTreeObserver().addOnPreDrawListener(preDrawListener);
            }
        } else {
            // For example, width 600 and fraction -1 give translationX -600, one full width to the
            // left.
            setTranslationX(getWidth() * fraction);
        }
    }

    public float getYFraction() {
        return yFraction;
    }

    public float getXFraction() {
        return xFraction;
    }
}
