// Stands in for Google Play in-app billing (the in-app-billing v3 helper's result): there is no
// Play service here, so the helper answers unpaid.
package com.valtenia.cashorganizer.infrastructure.utils;

public class IabResult {
    private final boolean success;

    public IabResult(boolean success) {
        this.success = success;
    }

    public boolean isSuccess() {
        return success;
    }

    public boolean isFailure() {
        return !isSuccess();
    }
}
