package com.evdevex.charts;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * This class used to define the chart title and its styling elements.
 */
public class ChartTitle extends TextView {
    SfChart chart;

    /**
     * Constructs a <b>ChartTitle</b> with a specified <i>context</i>.
     *
     * @param context The Context the view is running in, through which it can
     *                access the current theme, resources, etc
     */
    public ChartTitle(Context context) {
        super(context);
        setupTextWatcher();
    }

    /**
     * Constructs a <b>ChartTitle</b> with a specified <i>context</i> and <i>attrs</i>.
     * <p>
     *
     * @param context The Context the view is running in, through which it can
     *                access the current theme, resources, etc
     * @param attrs   The attributes of the XML tag that is inflating the view
     */
    public ChartTitle(Context context, AttributeSet attrs) {
        super(context, attrs);
        setupTextWatcher();
    }

    /**
     * Constructs a <b>ChartTitle</b> with a specified <i>context</i>, <i>attrs</i> and
     * <i>defStyleAttr</i>.
     * <p>
     *
     * @param context      The Context the view is running in, through which it can
     *                     access the current theme, resources, etc
     * @param attrs        The attributes of the XML tag that is inflating the view
     * @param defStyleAttr An attribute in the current theme that contains a reference
     *                     to a style resource that supplies default values for the view.
     *                     Can be 0 to not look for defaults
     */
    public ChartTitle(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setupTextWatcher();
    }

    /**
     * Every constructor installs this watcher, so any change to the title text leads to a new
     * chart layout.
     */
    void setupTextWatcher() {
        this.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // New text can change the title's measured size, so the whole chart layout is
                // requested again rather than only this view.
                requestChartLayout();
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    /**
     * The chart is not set by any constructor. Text changes made before it is assigned, or before
     * it has a root layout, are ignored.
     */
    void requestChartLayout() {
        if (chart != null && chart.rootLayout != null) {
            chart.rootLayout.requestLayout();
        }
    }
}
