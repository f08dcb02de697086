/*
 * Holds a sync callback's message code, progress percentage and last error, and maps the code to
 * Msg through the core code that each constant stores.
 */
package com.valtenia.cashorganizer.infrastructure;

public class SyncCallbackInfo {

    public enum Msg
    {
        None(com.valtenia.cashorganizer.core.SyncCallbackInfo.Msg.NONE.getCode()),
        SyncStarted(com.valtenia.cashorganizer.core.SyncCallbackInfo.Msg.SYNC_STARTED.getCode()),
        SyncProgress(com.valtenia.cashorganizer.core.SyncCallbackInfo.Msg.SYNC_PROGRESS.getCode()),
        SyncDone(com.valtenia.cashorganizer.core.SyncCallbackInfo.Msg.SYNC_DONE.getCode());

        private Msg(int engineId) {
            this.engineId = engineId;
        }

        /**
         * A linear scan over the constants; an unknown code throws IllegalArgumentException, so
         * getMsg throws as well instead of falling back to None.
         */
        public static Msg fromEngineId(int msg)
        {
            for (Msg key : values())
            {
                if (key.engineId == msg)
                {
                    return key;
                }
            }

            throw new IllegalArgumentException("SyncCallbackInfo::formEngine wrong engineId");
        }

        private int engineId;
    }

    public int msg;
    public int progressPercent;
    public int lastError;

    public Msg getMsg(){
        return Msg.fromEngineId(msg);
    }

}
