/*
 * Receives the install broadcast carrying a referrer extra, URL-decodes it, reads its pid query
 * parameter and stores it as the deep link through AppSettingsStore. It stops early, keeping what
 * is stored, when a deep link is already saved, the intent or extra is missing or empty, or
 * decoding fails.
 */
package com.valtenia.cashorganizer.infrastructure;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.util.Log;

import com.valtenia.cashorganizer.infrastructure.store.AppSettingsStore;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;

public class InstallReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        String deepLink = AppSettingsStore.getDeepLink(context);
        // Once a non-empty deep link is stored, any later broadcast returns here without parsing.
        if (!deepLink.isEmpty()) {
            // Already set.
            Log.v(MyApplication.packageName, "XXX12 deep link already exist: " + AppSettingsStore.getDeepLink(context));
            return;
        }

        Log.v(MyApplication.packageName, "XXX12 InstallReceiver enter.......");

        if (intent == null) {
            Log.v(MyApplication.packageName, "XXX12 InstallReceiver err 0");
            return;
        }

        String rawReferrer = intent.getStringExtra("referrer");

        if (rawReferrer == null || rawReferrer.isEmpty()) {
            Log.v(MyApplication.packageName, "XXX12 InstallReceiver raw is empty or null");
            return;
        }
        Log.v(MyApplication.packageName, "XXX12 InstallReceiver raw: " + rawReferrer);

        String decodedReferrer = null;
        try {
            // URLDecoder throws IllegalArgumentException on malformed escapes such as a stray %,
            // which is caught together with the encoding error.
            decodedReferrer = URLDecoder.decode(rawReferrer, "UTF-8");
        } catch (UnsupportedEncodingException | IllegalArgumentException err) {
            Log.v(MyApplication.packageName, "XXX12 InstallReceiver err 1");
            return;
        }

        if (decodedReferrer == null || decodedReferrer.isEmpty()) {
            Log.v(MyApplication.packageName, "XXX12 InstallReceiver pid is empty");
            return;
        }

        // The leading ? turns the decoded referrer into a query-only URI; for example pid=abc&x=1
        // becomes ?pid=abc&x=1 and getQueryParameter("pid") returns abc, or null when pid is
        // absent.
        Uri uri = Uri.parse("?" + decodedReferrer);
        String pid;
        try {
            pid = uri.getQueryParameter("pid");
        } catch (UnsupportedOperationException err2) {
            Log.v(MyApplication.packageName, "XXX12 InstallReceiver err 2");
            return;
        }
        Log.v(MyApplication.packageName, "XXX12 InstallReceiver pid: " + pid);
        AppSettingsStore.setDeepLink(context, pid);
    }
}
