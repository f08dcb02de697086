package com.evdevex.charts;

/**
 * A <b>ChartStyle</b> class used to define the style of chart elements.
 */
public abstract class ChartStyle {

    /**
     * The change is reported only when a listener is attached.
     */
    protected void notifyValueChanged(String property, boolean value) {
        if (valueChangedListener != null) {
            valueChangedListener.onValueChanged(property, value);
        }
    }

    OnValueChangedListener valueChangedListener;

    public interface OnValueChangedListener {

        void onValueChanged(String property, boolean value);
    }
}
