/*
 * Converts dp and sp to pixels using display density and scaled density; 16dp at density 2.0 gives
 * 32px.
 */
package com.valtenia.cashorganizer.infrastructure.helpers;

import android.content.Context;

public class UiHelper {
    //get set of different converters
    public static float dpToPx(Context context, float dp) {
        return dp * context.getResources().getDisplayMetrics().density;
    }

    public static float spToPx(Context context, float sp) {
        return sp * context.getResources().getDisplayMetrics().scaledDensity;
    }

}
