package com.valtenia.cashorganizer.models;

import com.valtenia.cashorganizer.core.TagListItem;

/**
 * Read-only view of a TagListItem.
 */
public class Tag {

    private String name;
    private int id;
    private int sortOrder;
    public Tag(TagListItem tli) {
        id = tli.getId();
        name = tli.getDesc().toStdString();
        // sortOrder is filled from the item's color value, not from a separate order field.
        sortOrder = tli.getColor();
    }

    public String getName() {
        return name;
    }

    public int getId() {
        return id;
    }

    public int getSortOrder() {
        return sortOrder;
    }
}
