/*
 * Null-safe string checks and capitalization.
 */
package com.valtenia.cashorganizer.infrastructure.utils;

public class Strings {
    public static String encoding = "utf-8";

    public static boolean isNotEmpty(CharSequence cs) {
        return !isEmpty(cs);
    }

    public static boolean isEmpty(CharSequence cs) {
        return !(cs != null && 0 != cs.length());
    }

    public static String capitalize(String str) {
        // For "hELLO" this gives "Hello". A null or empty input gives "", and case conversion uses
        // the default locale.
        return str == null || str.length() == 0 ? "" : str.toUpperCase().substring(0, 1) + str.toLowerCase().substring(1, str.length());
    }

}
