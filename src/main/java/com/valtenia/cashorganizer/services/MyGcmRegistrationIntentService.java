/*
 * Background worker that runs only once the app is initialized. Depending on the tokenIntent
 * extra, it either fetches a GCM registration token or deletes the current one. It then passes the
 * token to sendRegistrationToServer and stores it in default shared preferences. Any exception
 * from reading the extra or from the InstanceID calls is printed, and nothing is saved.
 */
package com.valtenia.cashorganizer.services;

import android.app.IntentService;
import android.content.Intent;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.util.Log;

import com.google.android.gms.iid.InstanceID;
import com.valtenia.cashorganizer.infrastructure.MyApplication;

public class MyGcmRegistrationIntentService extends IntentService {
    public MyGcmRegistrationIntentService() {
        super("RegIntentService");
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        if(!MyApplication.isInitialized()) {
            return;
        }

        InstanceID instanceID = InstanceID.getInstance(this);
        try {
            String tokenIntent = intent.getStringExtra("tokenIntent");
            // The delete path leaves this initial value unchanged, so it is what gets stored after
            // unregistering.
            String token = "";
            // Only the exact value "register" fetches a token, and any other value deletes one;
            // the extra must be present.
            if (tokenIntent.equals("register")) {
                token = instanceID.getToken("YOUR_GCM_SENDER_ID",
                        "GCM");
            } else {
                instanceID.deleteToken("YOUR_GCM_SENDER_ID", "GCM");
            }
            Log.d("RegIntentService", "GCM Registration Token updated");

            sendRegistrationToServer(token);

            saveToken(token);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void sendRegistrationToServer(String token) {
    }

    private void saveToken(String token) {
        SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(this);

        // apply writes asynchronously, so this returns before the preference reaches disk.
        sharedPreferences.edit().putString("token", token).apply();
    }
}
