/*
 * Base for PIN-protected activities that reload their data after a sync. It is subscribed to the
 * event bus only between onStart and onStop, and it hands SyncDone messages to the subclass's
 * refreshAfterSync.
 */
package com.valtenia.cashorganizer.activity;

import com.valtenia.cashorganizer.infrastructure.SyncCallbackInfo;
import com.valtenia.cashorganizer.infrastructure.helpers.EventBusHelper;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public abstract class SyncRefreshableMyPinActivity extends MyPinActivity {
    @Override
    protected void onStart() {
        super.onStart();
        EventBusHelper.register(this);
    }

    @Override
    protected void onStop() {
        EventBusHelper.unregister(this);
        super.onStop();
    }

    /**
     * Delivered on the main thread. Any message other than SyncDone is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(SyncCallbackInfo syncCallbackInfo) {
        if (syncCallbackInfo.getMsg() == SyncCallbackInfo.Msg.SyncDone) {
            refreshAfterSync();
        }
    }

    protected abstract void refreshAfterSync();
}
