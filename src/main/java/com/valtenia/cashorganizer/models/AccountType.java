/*
 * Pairs an engine account type with a display name, using the type's integer value as the entity
 * id.
 */
package com.valtenia.cashorganizer.models;

import com.valtenia.cashorganizer.core.Account;

public class AccountType extends BaseEntity{
    private Account.Type type;
    private String name;

    public AccountType(Account.Type type, String name) {
        this.type = type;
        this.name = name;
    }

    @Override
    public int getId(){
        return type.getValue();
    }

    public String getName() {
        return name;
    }
}
