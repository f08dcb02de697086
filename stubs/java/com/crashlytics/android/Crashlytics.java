// Stand-in for Crashlytics (com.crashlytics.android), which no registry serves: non-fatal
// exceptions are written to the device log instead of being sent anywhere.
package com.crashlytics.android;

import android.util.Log;

public class Crashlytics {

    public static void logException(Throwable throwable) {
        Log.w("Crashlytics", "Non-fatal exception", throwable);
    }
}
