package com.valtenia.cashorganizer.infrastructure;

import com.valtenia.cashorganizer.infrastructure.EngineHelper.SaltEdge.SeStatus;
import com.valtenia.cashorganizer.models.SeData;

/**
 * Result of a bank login operation, posted by AuthenticationService for the screen that holds the
 * login's tab (key).
 */
public class LoginMessageEvent {
    public int key;
    public SeStatus status;
    public SeData data;
    public String message;
    public boolean isAddNewLoginAction;

    public LoginMessageEvent(int key, SeStatus status, SeData data, String message, boolean isAddNewLoginAction) {
        this.key = key;
        this.status = status;
        this.data = data;
        this.message = message;
        this.isAddNewLoginAction = isAddNewLoginAction;
    }
}
