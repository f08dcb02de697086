/*
 * Models one account row, adding subtitle, details, currency data and a bit set of type flags to
 * the base fields. isUnbalanced and isSaltEdge each test a single bit defined by AccountItemTypes.
 */
package com.valtenia.cashorganizer.models;

public class AccountItem  extends AccountBase{
    private String subtitle;
    private String currencyIso;
    private String details;
    private int typeFlags;
    private int currencyId;

    /**
     * currencyIso and currencyId are not set here; they stay null and 0 until their setters run.
     * isNegative is unboxed when the Amount is built, so it must not be null.
     */
    public AccountItem(int accountId, String name, long amount, String amountText, Boolean isNegative, String subTitle, String details, int typeFlags) {
        this.accountId = accountId;
        this.name = name;
        this.amount = new Amount(amount, amountText, isNegative);
        this.subtitle = subTitle;
        this.details = details;
        this.typeFlags = typeFlags;
    }

    public String getSubtitle() {
        return subtitle;
    }

    public String getDetails() {
        return details;
    }

    public boolean isUnbalanced() {
        return AccountItemTypes.UNBALANCED.hasFlag(typeFlags);
    }

    public boolean isSaltEdge() {
        return AccountItemTypes.SALTEDGE.hasFlag(typeFlags);
    }

    public void setCurrencyIso(String currencyIso) {
        this.currencyIso = currencyIso;
    }

    public int getCurrencyId() {
        return currencyId;
    }

    public void setCurrencyId(int currencyId) {
        this.currencyId = currencyId;
    }

    /**
     * Each flag is a distinct power of two, so several can be combined in typeFlags. hasFlag is
     * true when that bit is set: typeFlags 18 (2 plus 16) reports both SALTEDGE and UNBALANCED.
     */
    public enum AccountItemTypes {
        GENERIC(1),
        SALTEDGE(2),
        SYNC_NOW(4),
        INACTIVE(8),
        UNBALANCED(16),
        CLOSED(32);

        private int flag;

        AccountItemTypes(int flag) {
            this.flag = flag;
        }

        boolean hasFlag(int val) {
            return (flag & val) > 0;
        }
    }

}
