/*
 * Returns a device identifier, using the telephony device id when it can be read and is usable,
 * and otherwise the Settings.Secure ANDROID_ID. Both are read through the application context from
 * MyApplication.
 */
package com.valtenia.cashorganizer.infrastructure.store;

import android.content.Context;
import android.provider.Settings;
import android.telephony.TelephonyManager;

import com.valtenia.cashorganizer.infrastructure.MyApplication;

public class DeviceStore {

    public static String getDeviceIdentifier() {
        // Any exception from the telephony lookup, such as a SecurityException when phone-state
        // permission is missing, leads to the fallback.
        try {
            TelephonyManager tm = (TelephonyManager) MyApplication.getAppContext().getSystemService(Context.TELEPHONY_SERVICE);

            String device_id = tm.getDeviceId();

            tm.getSubscriberId();

            tm.getSimSerialNumber();


            // A null id, or one equal to this fixed string, is rejected and falls through to the
            // fallback.
            if (device_id != null && !"000000000000000".equalsIgnoreCase(device_id)) {
                return device_id;
            }
        }
        catch (Exception ex) {
            // fall back to the Android ID below
        }

        return Settings.Secure.getString(MyApplication.getAppContext().getContentResolver(), Settings.Secure.ANDROID_ID);
    }
}
