// Stands in for Google Play in-app billing (the in-app-billing v3 helper's purchase-update
// receiver): there is no Play service here to send the broadcast, and the helper answers unpaid.
package com.valtenia.cashorganizer.infrastructure.utils;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class IabBroadcastReceiver extends BroadcastReceiver {

    public interface IabBroadcastListener {
        void onBroadcastReceived();
    }

    private final IabBroadcastListener listener;

    public IabBroadcastReceiver(IabBroadcastListener listener) {
        this.listener = listener;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if (listener != null)
            listener.onBroadcastReceived();
    }
}
