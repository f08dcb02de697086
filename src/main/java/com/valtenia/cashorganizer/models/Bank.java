/*
 * Describes a bank entry with its name, code, logo URL text, id and a set of type flags, plus a
 * nested BankAccount record. BankType.fromFlags turns engine integer flags into the set that
 * isInactive and isSyncNow query. getAccounts keeps nothing: every call asks the engine helper to
 * load the accounts for the current bankId.
 */
package com.valtenia.cashorganizer.models;

import com.valtenia.cashorganizer.core.BankItem;
import com.valtenia.cashorganizer.infrastructure.EngineHelper;

import java.util.EnumSet;
import java.util.List;

public class Bank {
    private String name;
    private String code;
    private EnumSet<BankType> types;
    private int bankId;
    private String logoUrl;

    public EnumSet<BankType> getTypes() {
        return types;
    }

    public void setTypes(EnumSet<BankType> types) {
        this.types = types;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public int getBankId() {
        return bankId;
    }

    public void setBankId(int bankId) {
        this.bankId = bankId;
    }

    public String getLogoUrl() {
        return logoUrl;
    }

    public void setLogoUrl(String logoUrl) {
        this.logoUrl = logoUrl;
    }

    /**
     * types must be set before these queries, since they read the set directly.
     */
    public boolean isInactive() {
        return types.contains(BankType.INACTIVE);
    }

    public boolean isSyncNow() {
        return types.contains(BankType.SYNC_NOW);
    }

    /**
     * Performs a fresh engine load on every call, using whatever bankId is current at that moment.
     */
    public List<BankAccount> getAccounts() {
        return EngineHelper.BankHelper.loadBankAccounts(bankId);
    }

    /**
     * Plain record for one account of a bank; the package-private fields let code in this package
     * set them directly.
     */
    public static class BankAccount {
        int accountId;
        String name;
        String number;
        Amount balance;
        int flags;

        public int getFlags() {
            return flags;
        }

        public void setFlags(int flags) {
            this.flags = flags;
        }

        public int getAccountId() {
            return accountId;
        }

        public void setAccountId(int accountId) {
            this.accountId = accountId;
        }

        public Amount getBalance() {
            return balance;
        }

        public void setBalance(Amount balance) {
            this.balance = balance;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getNumber() {
            return number;
        }

        public void setNumber(String number) {
            this.number = number;
        }
    }

    public enum BankType {
        GENERIC(BankItem.GENERIC),
        SALTEDGE(BankItem.SALTEDGE),
        SYNC_NOW(BankItem.SYNC_NOW),
        CREATING(BankItem.CREATING),
        INACTIVE(BankItem.INACTIVE);

        /**
         * mask holds a long taken from the engine's BankItem constants, while matches receives an
         * int that is widened before the AND.
         */
        private long mask;

        BankType(long mask) {
            this.mask = mask;
        }

        /**
         * True when any bit of the mask is present in val; with a mask of 4 and val 6, the AND
         * gives 4, so it matches.
         */
        boolean matches(int val) {
            return (val & mask) > 0;
        }

        /**
         * Tests every BankType against the flags and adds each match, so several types can come
         * back at once; flags that share no bit with any mask give an empty set.
         */
        public static EnumSet<BankType> fromFlags(int typeFlags) {
            EnumSet<BankType> types = EnumSet.noneOf(BankType.class);

            for (int i = 0; i < BankType.values().length; ++i) {
                BankType type = BankType.values()[i];
                if (type.matches(typeFlags))
                    types.add(type);
            }

            return types;
        }
    }
}
