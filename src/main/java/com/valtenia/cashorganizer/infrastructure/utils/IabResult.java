// Stands in for Google Play in-app billing (the in-app-billing v3 helper's result): there is no
// Play service here, so the helper answers unpaid.
package com.valtenia.cashorganizer.infrastructure.utils;

public class IabResult {
    private final int response;

    public IabResult(int response) {
        this.response = response;
    }

    public boolean isSuccess() {
        return response == IabHelper.BILLING_RESPONSE_RESULT_OK;
    }

    public boolean isFailure() {
        return !isSuccess();
    }
}
