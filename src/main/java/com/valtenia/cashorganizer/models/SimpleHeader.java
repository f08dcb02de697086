/*
 * Holds an id and a label fixed at construction; the id is exposed through the BaseEntity getId
 * override and the label through getLabel.
 */
package com.valtenia.cashorganizer.models;

public class SimpleHeader extends BaseEntity {

    private int id;
    private String label;

    public SimpleHeader(int id, String label){
        this.id = id;
        this.label = label;
    }

    @Override
    public int getId() {
        return id;
    }

    public String getLabel(){
        return label;
    }
}
