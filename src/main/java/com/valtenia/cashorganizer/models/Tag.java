/*
 * Snapshot of a TagListItem's id, description text and color. All three are read once in the
 * constructor, so later changes to the item are not seen.
 */
package com.valtenia.cashorganizer.models;

import com.valtenia.cashorganizer.core.TagListItem;

public class Tag {

    private String name;
    private int id;
    private int color;
    public Tag(TagListItem tli) {
        id = tli.getId();
        name = tli.getDesc().toStdString();
        color = tli.getColor();
    }

    public String getName() {
        return name;
    }

    public int getId() {
        return id;
    }

    public int getColor() {
        return color;
    }
}
