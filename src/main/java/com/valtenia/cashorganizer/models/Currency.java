package com.valtenia.cashorganizer.models;

/**
 * Read-only view of an engine currency with its rate to the default currency, as number and as
 * text in both directions. Whether it is the default currency is not kept: nothing asks.
 */
public class Currency extends BaseEntity {

    private int id;
    private String name;
    private double rate;
    private String rateText;
    private String inverseRateText;

    public Currency(int id, String name, double rate, String rateText, String inverseRateText, boolean isDefault) {
        this.id = id;
        this.name = name;
        this.rate = rate;
        this.rateText = rateText;
        this.inverseRateText = inverseRateText;
    }

    @Override
    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public double getRate() {
        return rate;
    }

    public String getRateText() {
        return rateText;
    }

    public String getInverseRateText() {
        return inverseRateText;
    }
}
