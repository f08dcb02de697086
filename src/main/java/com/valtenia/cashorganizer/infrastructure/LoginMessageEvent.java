package com.valtenia.cashorganizer.infrastructure;

import com.valtenia.cashorganizer.infrastructure.EngineHelper.SaltEdge.SeStatus;
import com.valtenia.cashorganizer.models.SeData;

/**
 * Result of a bank login operation, posted by AuthenticationService for the screen that holds the
 * login's tab (key). The screen reads only the key and the status, so the rest is not kept.
 */
public class LoginMessageEvent {
    public int key;
    public SeStatus status;

    public LoginMessageEvent(int key, SeStatus status, SeData data, String message, boolean isAddNewLoginAction) {
        this.key = key;
        this.status = status;
    }
}
