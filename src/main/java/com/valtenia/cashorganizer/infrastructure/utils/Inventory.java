// Stands in for Google Play in-app billing (the in-app-billing v3 helper's inventory): there is no
// Play service here, so the inventory is empty and answers unpaid.
package com.valtenia.cashorganizer.infrastructure.utils;

public class Inventory {

    /**
     * No store details are known, so every SKU gives null.
     */
    public SkuDetails getSkuDetails(String sku) {
        return null;
    }

    /**
     * Nothing is owned, so every SKU gives null.
     */
    public Purchase getPurchase(String sku) {
        return null;
    }
}
