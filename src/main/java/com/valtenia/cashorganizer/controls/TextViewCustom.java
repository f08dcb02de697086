/*
 * TextView that measures as usual and then logs its current and measured sizes on every measure
 * pass. getWidth and getHeight report the last layout and can be 0 on the first pass, while the
 * measured values come from the pass that just ran.
 */
package com.valtenia.cashorganizer.controls;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.util.Log;
import android.widget.TextView;

import com.valtenia.cashorganizer.infrastructure.MyApplication;

public class TextViewCustom extends TextView {
    public TextViewCustom(Context context) {
        super(context);
    }

    public TextViewCustom(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TextViewCustom(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public TextViewCustom(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The super call must come first so the measured sizes that are logged are already set.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        Log.i(MyApplication.packageName, String.format("TextViewCustom::onMeasure height: %s measuredHeight: %s width: %s measuredWidth: %s", getHeight(), getMeasuredHeight(), getWidth(), getMeasuredWidth()));
    }
}
