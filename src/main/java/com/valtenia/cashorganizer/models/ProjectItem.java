package com.valtenia.cashorganizer.models;

/**
 * List entry for a project. Fields other than priority are package-private, so code in this
 * package may set them directly. visible has no setter.
 */
public class ProjectItem {
    String title;
    private int priority;
    int index;
    int level;
    boolean visible = true;
    boolean selected = false;

    /**
     * Sets only the title. priority, index and level stay 0, visible stays true and selected stays
     * false.
     */
    public static ProjectItem create(String name) {
        ProjectItem item = new ProjectItem();
        item.setTitle(name);
        return item;
    }


    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public int getPriority() {
        return priority;
    }

    public void setPriority(int priority) {
        this.priority = priority;
    }

    public int getIndex() {
        return index;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public boolean isVisible() {
        return visible;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
