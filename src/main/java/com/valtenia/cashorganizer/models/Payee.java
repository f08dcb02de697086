package com.valtenia.cashorganizer.models;

/**
 * Read-only view of an engine payee: name, second description line and the last amount as text.
 */
public class Payee {

    private int id;
    private String name;
    private String description;
    private String amount;
    private boolean amountNegative;

    public Payee(int id, String name, String description, String amount, boolean amountNegative) {
        this.id = id;
        this.name = name;
        this.description = description;
        this.amount = amount;
        this.amountNegative = amountNegative;
    }

    /**
     * A payee that carries only a name (id 0), e.g. for a group header row.
     */
    public static Payee fromName(String name) {
        return new Payee(0, name, "", "", false);
    }

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
