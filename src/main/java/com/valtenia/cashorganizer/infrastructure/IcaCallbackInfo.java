/*
 * Holds a percent value and a text, public and unset until assigned.
 */
package com.valtenia.cashorganizer.infrastructure;

public class IcaCallbackInfo {
    public int percent;
    public String text;
}
