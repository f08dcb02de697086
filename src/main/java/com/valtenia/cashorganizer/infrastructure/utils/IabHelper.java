// Stands in for Google Play in-app billing (the app's copy of the in-app-billing v3 helper): there
// is no Play service here, so it answers unpaid. Setup fails as on a device without Play, queries
// return an empty Inventory and every purchase fails.
package com.valtenia.cashorganizer.infrastructure.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import java.util.List;

public class IabHelper {

    /**
     * No billing service is bound, so neither the context nor the public key is kept: nothing is
     * ever verified against the key.
     */
    public IabHelper(Context ctx, String base64PublicKey) {
    }

    /**
     * Nothing is logged by this stand-in.
     */
    public void enableDebugLogging(boolean enable) {
    }

    public void startSetup(OnIabSetupFinishedListener listener) {
        if (listener != null)
            listener.onIabSetupFinished(new IabResult(false));
    }

    public void queryInventoryAsync(QueryInventoryFinishedListener listener) {
        queryInventoryAsync(true, null, listener);
    }

    public void queryInventoryAsync(boolean querySkuDetails, List<String> moreSkus, QueryInventoryFinishedListener listener) {
        if (listener != null)
            listener.onQueryInventoryFinished(new IabResult(true), new Inventory());
    }

    public void launchPurchaseFlow(Activity act, String sku, int requestCode, OnIabPurchaseFinishedListener listener, String extraData) {
        if (listener != null)
            listener.onIabPurchaseFinished(new IabResult(false), null);
    }

    public void launchUpgradePurchaseFlow(Activity act, String sku, String itemType, List<String> oldSkus, int requestCode,
                                          OnIabPurchaseFinishedListener listener, String extraData) {
        launchPurchaseFlow(act, sku, requestCode, listener, extraData);
    }

    /**
     * No purchase activity is ever started by this helper, so no result is its own.
     */
    public boolean handleActivityResult(int requestCode, int resultCode, Intent data) {
        return false;
    }

    /**
     * There is no service connection to release.
     */
    public void dispose() {
    }

    public interface OnIabSetupFinishedListener {
        void onIabSetupFinished(IabResult result);
    }

    public interface QueryInventoryFinishedListener {
        void onQueryInventoryFinished(IabResult result, Inventory inv);
    }

    public interface OnIabPurchaseFinishedListener {
        void onIabPurchaseFinished(IabResult result, Purchase info);
    }
}
