/*
 * Holds the values of one budget row as callers set them, and turns a raw integer colour code into
 * one of three ProgressColor constants. The colour codes come from constants in BudgetListHelper,
 * so setProgressColor accepts only a value equal to one of them.
 */
package com.valtenia.cashorganizer.models;

import com.valtenia.cashorganizer.core.BudgetListHelper;

/**
 * Plain holder for one budget row. Most fields can only be written here; only percentUsed,
 * progressColor and overrunCount have getters.
 */
public class BudgetItem {
    private int id;
    private String name;
    private String note;
    private Amount budgetAmount;
    private Amount spentAmount;
    private Amount remainingAmount;

    private int percentUsed;

    private String progressPercentStr;

    private int level;
    private int parentId;
    private int type;

    private boolean child;

    private int overrunCount;

    /**
     * Each constant stores a long code taken from BudgetListHelper. fromValue scans the constants
     * in declaration order and returns the first whose code equals the argument, so if two codes
     * were equal the earlier constant would win.
     */
    public enum ProgressColor {
        PROGRESS_COLOR_GREEN(BudgetListHelper.PROGRESS_COLOR_GREEN),
        PROGRESS_COLOR_YELLOW(BudgetListHelper.PROGRESS_COLOR_YELLOW),
        PROGRESS_COLOR_RED(BudgetListHelper.PROGRESS_COLOR_RED);

        private long value;

        private ProgressColor(long value) {
            this.value = value;
        }

        static ProgressColor fromValue(long value) {
            for (ProgressColor pr : ProgressColor.values())
                if (pr.value == value) {
                    return pr;
                }
            // Reached when no constant has the code, for example any value other than the three
            // BudgetListHelper colours; the exception carries no message.
            throw new IllegalArgumentException();
        }
    }
    /**
     * Null until setProgressColor succeeds.
     */
    private ProgressColor progressColor;

    public void setId(int id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setNote(String note) {
        this.note = note;
    }

    public void setBudgetAmount(Amount budgetAmount) {
        this.budgetAmount = budgetAmount;
    }

    public void setSpentAmount(Amount spentAmount) {
        this.spentAmount = spentAmount;
    }

    public void setRemainingAmount(Amount remainingAmount) {
        this.remainingAmount = remainingAmount;
    }

    public int getPercentUsed() {
        return percentUsed;
    }

    public void setPercentUsed(int percentUsed) {
        this.percentUsed = percentUsed;
    }

    public void setProgressPercentStr(String progressPercentStr) {
        this.progressPercentStr = progressPercentStr;
    }

    public ProgressColor getProgressColor() { return progressColor;    }

    /**
     * The int widens to long for the comparison in fromValue. An unknown code throws before the
     * assignment, so the previous colour is kept.
     */
    public void setProgressColor(int progressColor) {
        this.progressColor = ProgressColor.fromValue(progressColor);
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public void setParentId(int parentId) {
        this.parentId = parentId;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setChild(boolean child) {
        this.child = child;
    }

    public int getOverrunCount() {
        return overrunCount;
    }

    public void setOverrunCount(int overrunCount) {
        this.overrunCount = overrunCount;
    }

}
