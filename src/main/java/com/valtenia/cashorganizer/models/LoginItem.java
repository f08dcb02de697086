/*
 * Turns an engine login record, SELoginItem, into a plain Java object whose text values are Java
 * Strings and whose state is the local State enum. fromEngine fills every field of a new LoginItem
 * through its setters, reading each value from the engine item.
 */
package com.valtenia.cashorganizer.models;

import com.valtenia.cashorganizer.core.SELogin;
import com.valtenia.cashorganizer.core.SELoginItem;

public class LoginItem {

    /**
     * Each constant wraps one engine state, so the two enums map one to one and fromEngine finds a
     * match by comparing the stored engine value.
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
         * Scans the constants in declaration order and compares by reference with ==. A null
         * argument matches no constant and ends in the exception.
         */
        static State fromEngine(SELogin.State s) {
            for (State v : values ()) {
                if (v.engineState == s)
                    return v;
            }
            throw new IllegalArgumentException("LoginItem::State wrong value");
        }

    }

    /**
     * itemId, providerId, state, hasProblem, updateAuto and count have setters but no getters in
     * this class, so fromEngine writes them and nothing here reads them back.
     */
    private  int itemId;
    private  int providerId;
    private  State state;

    private  String providerName;
    private  String updateDate;
    private  boolean hasProblem;
    private  boolean updateAuto;
    private  int count;
    private  String providerPhone;
    private  String url;
    private  String message;

    public LoginItem() {
    }


    /**
     * This throws if the engine state has no match in State.
     */
    public static  LoginItem fromEngine(SELoginItem engineItem) {
        // Each engine text getter returns a Str, which toStdString turns into a Java String.
        LoginItem loginItem = new LoginItem();
        loginItem.setItemId(engineItem.getId());
        loginItem.setProviderName(engineItem.getProviderName().toStdString());
        loginItem.setProviderId(engineItem.getProviderId());
        loginItem.setUpdateDate(engineItem.getUpdateDateStr().toStdString());
        loginItem.setHasProblem(engineItem.hasProblem());
        loginItem.setUpdateAuto(engineItem.isUpdateAuto());
        loginItem.setCount(engineItem.getAccountCount());
        loginItem.setProviderPhone(engineItem.getProviderPhone().toStdString());
        loginItem.setUrl(engineItem.getProviderUrl().toStdString());
        // State is converted before the message is set. An unmatched engine state therefore aborts
        // the whole conversion, and no LoginItem is returned.
        loginItem.setState(State.fromEngine(engineItem.getState()));
        loginItem.setMessage(engineItem.getLastErrorMsg().toStdString());
        return loginItem;
    }


    public void setCount(int count) {
        this.count = count;
    }

    public void setHasProblem(boolean hasProblem) {
        this.hasProblem = hasProblem;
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

    public void setProviderId(int providerId) {
        this.providerId = providerId;
    }

    public String getProviderName() {
        return providerName;
    }

    public void setProviderName(String providerName) {
        this.providerName = providerName;
    }

    public String getProviderPhone() {
        return providerPhone;
    }

    public void setProviderPhone(String providerPhone) {
        this.providerPhone = providerPhone;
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

    public void setUpdateAuto(boolean updateAuto) {
        this.updateAuto = updateAuto;
    }

    public String getUpdateDate() {
        return updateDate;
    }

    public void setUpdateDate(String updateDate) {
        this.updateDate = updateDate;
    }
}
