/*
 * Wraps the default greenrobot EventBus so that repeated register or unregister calls do nothing
 * extra. It also makes posting happen only after the application reports that it is initialized.
 */
package com.valtenia.cashorganizer.infrastructure.helpers;

import android.content.Context;

import com.valtenia.cashorganizer.infrastructure.MyApplication;

import org.greenrobot.eventbus.EventBus;

public class EventBusHelper {

    /**
     * The Context overloads behave exactly like the Object ones, and Java picks between them by
     * the argument's static type.
     */
    public static void register(Context obj) {
        if(!EventBus.getDefault().isRegistered(obj)) {
            EventBus.getDefault().register(obj);
        }
    }

    public static void unregister(Context obj) {
        if(EventBus.getDefault().isRegistered(obj)) {
            EventBus.getDefault().unregister(obj);
        }
    }

    public static void register(Object obj) {
        if(!EventBus.getDefault().isRegistered(obj)) {
            EventBus.getDefault().register(obj);
        }
    }

    public static void unregister(Object obj) {
        if(EventBus.getDefault().isRegistered(obj)) {
            EventBus.getDefault().unregister(obj);
        }
    }

    /**
     * Events posted before MyApplication.isInitialized() returns true are dropped, not queued.
     */
    public static void postEvent(Object obj) {
        if(MyApplication.isInitialized()) {
            EventBus.getDefault().post(obj);
        }
    }
}
