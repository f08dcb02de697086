// Stand-in for the ripple library's RippleView (com.github.traex.rippleeffect:ripple, package
// com.andexert.library), which no registry serves: a RelativeLayout that, when tapped, draws a
// circle growing from the touch point (or from its centre) over its children, then tells its
// RippleAnimationListener. lollipin's view_keyboard_button.xml uses it with the rv_* attributes of
// stubs/res/values/ripple_attrs.xml.
package com.andexert.library;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.RelativeLayout;

public class RippleView extends RelativeLayout {

    private final boolean centered;
    private final int rippleDuration;
    private final int ripplePadding;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private RippleAnimationListener rippleAnimationListener;
    private float x;
    private float y;
    /**
     * How far the running ripple has got, 0 to 1; negative while there is none.
     */
    private float fraction = -1;

    public RippleView(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.RippleView);
        centered = a.getBoolean(R.styleable.RippleView_rv_centered, false);
        rippleDuration = a.getInteger(R.styleable.RippleView_rv_rippleDuration, 400);
        ripplePadding = a.getDimensionPixelSize(R.styleable.RippleView_rv_ripplePadding, 0);
        paint.setColor(a.getColor(R.styleable.RippleView_rv_color, Color.BLACK));
        a.recycle();
    }

    public void setRippleAnimationListener(RippleAnimationListener rippleAnimationListener) {
        this.rippleAnimationListener = rippleAnimationListener;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_UP && fraction < 0) {
            x = centered ? getWidth() / 2f : event.getX();
            y = centered ? getHeight() / 2f : event.getY();
            ValueAnimator ripple = ValueAnimator.ofFloat(0f, 1f).setDuration(rippleDuration);
            ripple.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator animation) {
                    fraction = (Float) animation.getAnimatedValue();
                    invalidate();
                }
            });
            ripple.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    fraction = -1;
                    invalidate();
                    if (rippleAnimationListener != null) {
                        rippleAnimationListener.onRippleAnimationEnd();
                    }
                }
            });
            fraction = 0;
            ripple.start();
        }
        return true;
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        if (fraction >= 0) {
            // The circle fades as it grows to half the larger side, less the ripple padding.
            paint.setAlpha((int) (90 * (1 - fraction)));
            canvas.drawCircle(x, y, fraction * (Math.max(getWidth(), getHeight()) / 2f - ripplePadding), paint);
        }
    }
}
