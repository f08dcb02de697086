/*
 * Reports app events and non-fatal exceptions to Google Analytics through the application tracker,
 * and also to Crashlytics and Answers. Both public event methods go through sendEvent. Every path
 * does nothing when MyApplication.getTracker() returns null, so Crashlytics and Answers reporting
 * also depend on that tracker existing. Events carry the stored deep link as their label, or
 * "organic" when none is stored.
 */
package com.valtenia.cashorganizer.infrastructure.helpers;

import com.crashlytics.android.Crashlytics;
import com.crashlytics.android.answers.Answers;
import com.crashlytics.android.answers.CustomEvent;
import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.StandardExceptionParser;
import com.valtenia.cashorganizer.infrastructure.MyApplication;
import com.valtenia.cashorganizer.infrastructure.store.AppSettingsStore;
import com.valtenia.cashorganizer.infrastructure.utils.MiscUtils;
import com.valtenia.cashorganizer.infrastructure.utils.Strings;

import java.io.PrintWriter;
import java.io.StringWriter;

public class AnalyticsHelper {

    public static void logEventWithValue(String category, String action, String label, Integer value) {
        // The Integer is unboxed here, so a null value throws NullPointerException before anything
        // is sent.
        sendEvent(category, action, label, new Long(value));
    }

    public static void logEvent(String category, String action) {
        sendEvent(category, action, null, null);
    }

    private static void sendEvent(String category, String action, String label, Long value){
        if (MyApplication.getTracker() != null){
            String deepLink = AppSettingsStore.getDeepLink(MyApplication.getAppContext());
            // An empty stored deep link becomes "organic", so events without a deep link are still
            // labelled.
            deepLink = deepLink.isEmpty() ? "organic" : deepLink;

            HitBuilders.EventBuilder builder = new HitBuilders.EventBuilder();
            builder.setCategory(category).setAction(action);
            if (Strings.isNotEmpty(deepLink))
                builder.setLabel(deepLink);
            if (value != null)
                builder.setValue(value.longValue());
            MyApplication.getTracker().send(builder.build());


            // The same category, action, label and optional value go to Answers as custom event
            // attributes.
            CustomEvent event = new CustomEvent(category).putCustomAttribute("Action", action);
            if (Strings.isNotEmpty(deepLink))
                event.putCustomAttribute("Label", deepLink);
            if (value != null)
                event.putCustomAttribute("Value", value);
            Answers.getInstance().logCustom(event);
        }
    }

    public static void logException(Throwable ex) {
        if (MyApplication.getTracker() != null) {
            // Crashlytics records the throwable first. Google Analytics then gets an exception hit
            // whose description StandardExceptionParser builds from the current thread name.
            Crashlytics.logException(ex);

            MyApplication.getTracker().send(new HitBuilders.ExceptionBuilder()
                    .setDescription(new StandardExceptionParser(MyApplication.getAppContext(), null)  // Context and optional collection of package names to be used in reporting the exception.
                            .getDescription(Thread.currentThread().getName(), ex))               // The name of the thread on which the exception occurred.
                    .setFatal(false)                                   // Non-fatal exception
                    .build());
            // Writes the message, a line separator and the full stack trace to the local log
            // through MiscUtils.writeLog. A null message is appended as the text "null" by
            // StringWriter.
            StringWriter writer = new StringWriter();
            writer.append(ex.getMessage());
            writer.append(System.getProperty("line.separator"));
            ex.printStackTrace(new PrintWriter(writer));
            MiscUtils.writeLog(writer.toString());
        }
    }
}
