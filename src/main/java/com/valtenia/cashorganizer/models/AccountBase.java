/*
 * Shared base for account overview entries, holding an id, a name and an Amount that subclasses
 * fill either through the protected fields or the setters.
 */
package com.valtenia.cashorganizer.models;

public abstract class AccountBase {
    protected int accountId;
    protected String name;
    protected Amount amount;

    public Amount getAmount() {
        return amount;
    }

    public void setAmount(Amount amount) {
        this.amount = amount;
    }

    public int getAccountId() {
        return accountId;
    }

    public void setAccountId(int accountId) {
        this.accountId = accountId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
