package com.valtenia.cashorganizer.models;

import com.valtenia.cashorganizer.core.SELogin;
import com.valtenia.cashorganizer.core.SELoginItem;

/**
 * UI-side view of an SELoginItem, filled from the engine object by fromEngine.
 */
public class LoginItem {

    /**
     * Mirrors SELogin.State one to one. Each constant keeps the engine value it stands for.
     */
    public enum State {
        StateComplete(SELogin.State.COMPLETE),
        StateCreating(SELogin.State.CREATING),
        StateUpdating(SELogin.State.UPDATING),
        StateCreatedWithErr(SELogin.State.CREATED_WITH_ERR),
        StateUpdatedWithErr(SELogin.State.UPDATED_WITH_ERR);

        private SELogin.State engineState;

        State(SELogin.State engineState) {
            this.engineState = engineState;
        }

        /**
         * Linear search comparing with ==. An engine state with no matching constant throws
         * IllegalArgumentException, so each engine state needs a constant here.
         */
        static State fromEngine(SELogin.State s) {
            for (State v : values ()) {
                if (v.engineState == s)
                    return v;
            }
            throw new IllegalArgumentException("LoginItem::State wrong value");
        }

    }

    private  int itemId;
    private  int sourceId;
    private  State state;

    private  String userName;
    private  String institutionName;
    private  boolean enabled;
    private  boolean saved;
    private  int count;
    private  String token;
    private  String url;
    private  String message;

    public LoginItem() {
    }


    /**
     * Several fields take differently named engine values: userName gets the provider name,
     * institutionName the update date text, enabled the hasProblem flag, saved the auto-update
     * flag, and token the provider phone. This throws if the engine state has no match in State.
     */
    public static  LoginItem fromEngine(SELoginItem engineItem) {
        LoginItem loginItem = new LoginItem();
        loginItem.setItemId(engineItem.getId());
        loginItem.setUserName(engineItem.getProviderName().toStdString());
        loginItem.setSourceId(engineItem.getProviderId());
        loginItem.setInstitutionName(engineItem.getUpdateDateStr().toStdString());
        loginItem.setEnabled(engineItem.hasProblem());
        loginItem.setSaved(engineItem.isUpdateAuto());
        loginItem.setCount(engineItem.getAccountCount());
        loginItem.setToken(engineItem.getProviderPhone().toStdString());
        loginItem.setUrl(engineItem.getProviderUrl().toStdString());
        loginItem.setState(State.fromEngine(engineItem.getState()));
        loginItem.setMessage(engineItem.getLastErrorMsg().toStdString());
        return loginItem;
    }


    public void setCount(int count) {
        this.count = count;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public void setItemId(int itemId) {
        this.itemId = itemId;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setSourceId(int sourceId) {
        this.sourceId = sourceId;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setState(State state) {
        this.state = state;
    }

    public void setSaved(boolean saved) {
        this.saved = saved;
    }

    public String getInstitutionName() {
        return institutionName;
    }

    public void setInstitutionName(String institutionName) {
        this.institutionName = institutionName;
    }
}
