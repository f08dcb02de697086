package com.valtenia.cashorganizer.models;

/**
 * Read-only view of an engine payee. Only its id and name are shown, so the description and the
 * amount it is built with are not kept.
 */
public class Payee {

    private int id;
    private String name;

    public Payee(int id, String name, String description, String amount, boolean amountNegative) {
        this.id = id;
        this.name = name;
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
