package com.valtenia.cashorganizer.models;

import com.valtenia.cashorganizer.infrastructure.EngineHelper;

/**
 * One row of the category list. A new item starts expanded, not hidden and not selected.
 */
public class CategoryItem {
    String name;
    int level;
    int count;
    private int order;
    String label;
    EngineHelper.CategoryListHelper.CategoryListItemType listItemType;

    /**
     * Sets only the label. Name and listItemType stay null, and level, count and order stay 0.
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

    public int getOrder() {
        return order;
    }

    public void setOrder(int order) {
        this.order = order;
    }

    public int getLevel() {
        return level;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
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

    boolean expanded = true;
    public boolean isExpanded() {
        return expanded;
    }

    public void setExpanded(boolean expanded) {
        this.expanded = expanded;
    }

    /**
     * hidden has no accessor here, so only code in this package can read or change it.
     */
    boolean hidden = false;
    boolean selected = false;

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
