package com.valtenia.cashorganizer.models;

/**
 * List entry for a project. Fields other than id are package-private, so code in this
 * package may set them directly. visible has no setter.
 */
public class ProjectItem {
    String title;
    private int id;
    int level;
    int parentId;
    boolean visible = true;
    boolean trialRestricted = false;

    /**
     * Sets only the title. id, level and parentId stay 0, visible stays true and trialRestricted stays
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

    public void setParentId(int parentId) {
        this.parentId = parentId;
    }

    public boolean isVisible() {
        return visible;
    }

    public boolean isTrialRestricted() {
        return trialRestricted;
    }

    public void setTrialRestricted(boolean trialRestricted) {
        this.trialRestricted = trialRestricted;
    }
}
