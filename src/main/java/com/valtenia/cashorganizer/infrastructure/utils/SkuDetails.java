// Stands in for Google Play in-app billing (the in-app-billing v3 helper's SKU details): there is
// no Play service here, so the helper answers unpaid and no details are ever filled in.
package com.valtenia.cashorganizer.infrastructure.utils;

public class SkuDetails {
    String sku;
    long priceAmountMicros;
    String priceCurrencyCode;

    public String getSku() {
        return sku;
    }

    public long getPriceAmountMicros() {
        return priceAmountMicros;
    }

    public String getPriceCurrencyCode() {
        return priceCurrencyCode;
    }
}
