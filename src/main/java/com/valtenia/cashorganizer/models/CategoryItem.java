/*
 * Holds one entry of a category list: label, name, nesting level, parent id, id and list item
 * type, plus flags for whether the entry is selectable, hidden or trial-restricted. Values are
 * filled through setters after construction or after createWithLabel.
 */
package com.valtenia.cashorganizer.models;

import com.valtenia.cashorganizer.infrastructure.EngineHelper;

/**
 * One row of the category list. A new item starts selectable, not hidden and not trial-restricted.
 */
public class CategoryItem {
    /**
     * name has a setter but no getter; being package-private, it can be read only by code in this
     * package.
     */
    String name;
    int level;
    int parentId;
    private int id;
    String label;
    EngineHelper.CategoryListHelper.CategoryListItemType listItemType;

    /**
     * Sets only the label. Name and listItemType stay null, and level, parentId and id stay 0.
     */
    public static CategoryItem createWithLabel(String label) {
        CategoryItem result = new CategoryItem();
        result.setLabel(label);

        return result;
    }

    public String getLabel() {
        return label;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getLevel() {
        return level;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public int getParentId() {
        return parentId;
    }

    public void setParentId(int parentId) {
        this.parentId = parentId;
    }

    public EngineHelper.CategoryListHelper.CategoryListItemType getListItemType() {
        return listItemType;
    }

    public void setListItemType(EngineHelper.CategoryListHelper.CategoryListItemType listItemType) {
        this.listItemType = listItemType;
    }

    public void setName(String name) {
        this.name = name;
    }

    boolean selectable = true;
    public boolean isSelectable() {
        return selectable;
    }

    public void setSelectable(boolean selectable) {
        this.selectable = selectable;
    }

    /**
     * hidden has no accessor, so only code in this package can change it from false.
     */
    boolean hidden = false;
    boolean trialRestricted = false;

    public boolean isTrialRestricted() {
        return trialRestricted;
    }

    public void setTrialRestricted(boolean trialRestricted) {
        this.trialRestricted = trialRestricted;
    }
}
