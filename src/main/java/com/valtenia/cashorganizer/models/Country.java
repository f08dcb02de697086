package com.valtenia.cashorganizer.models;

/**
 * A country of the bank provider list: its code and display name.
 */
public class Country {

    private String code;
    private String name;

    public Country(String code, String name) {
        this.code = code;
        this.name = name;
    }

    public String getCode() {
        return code;
    }

    public String getName() {
        return name;
    }
}
