/*
 * Reads Android string resources through the application context and passes each text through
 * COEngine_Wrapper.getLocalStr; the format methods then fill one or two arguments into that text
 * with COEngine_Wrapper.formatStr and convert the result back with toStdString.
 */
package com.valtenia.cashorganizer.infrastructure;

import com.valtenia.cashorganizer.core.COEngine_Wrapper;
import com.valtenia.cashorganizer.core.Str;

public class Localization {
    public static String getString2(int resId) {
        return COEngine_Wrapper.getLocalStr(MyApplication.getAppContext().getResources().getString(resId));
    }

    /**
     * Like the other methods, this one formats the resource text passed through getLocalStr.
     */
    public static String formatNumber(int resId, int number) {
        String s = getString2(resId);
        // The number is inserted as its decimal text, for example 42 becomes "42".
        return COEngine_Wrapper.formatStr(new Str(s), String.valueOf(number)).toStdString();
    }

    public static String formatWithArg(int resId, String s1) {
        String s = getString2(resId);
        return COEngine_Wrapper.formatStr(new Str(s), s1).toStdString();
    }

    public static String formatWithArgs(int resId, String s1, String s2) {
        String s = getString2(resId);
        return COEngine_Wrapper.formatStr(new Str(s), s1, s2).toStdString();
    }
}
