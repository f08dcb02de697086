package com.valtenia.cashorganizer.models;

import com.valtenia.cashorganizer.infrastructure.utils.Strings;

/**
 * One row of a currency's rate list: the date text and the rate in both directions.
 */
public class CurrencyRate {

    private int id;
    private String date;
    private String firstRate;
    private String secondRate;

    public CurrencyRate(int id, String date, String firstRate, String secondRate) {
        this.id = id;
        this.date = date;
        this.firstRate = firstRate;
        this.secondRate = secondRate;
    }

    public int getId() {
        return id;
    }

    public String getDate() {
        return date;
    }

    public String getFirstRate() {
        return firstRate;
    }

    public String getSecondRate() {
        return secondRate;
    }

    /**
     * How many of the two rates have a text.
     */
    public int getRateCount() {
        return (Strings.isNotEmpty(firstRate) ? 1 : 0) + (Strings.isNotEmpty(secondRate) ? 1 : 0);
    }
}
