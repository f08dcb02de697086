/*
 * Represents an outcome as succeeded or failed, with a message and a detail; success() hands out
 * one cached instance, while each failure call builds a new object.
 */
package com.valtenia.cashorganizer.infrastructure;

public class TaskResult {

    private boolean succeeded;
    private String message;
    private String detail;

    private static TaskResult successInstance;

    private TaskResult() {}

    /**
     * Creates the success object on first use with empty message and detail and returns it on
     * later calls.
     */
    public static TaskResult success() {
        if (successInstance == null) {
            successInstance = new TaskResult();
            successInstance.succeeded = true;
            successInstance.message = "";
            successInstance.detail = "";
        }

        return successInstance;
    }

    /**
     * Leaves detail empty; failureWithDetail is the variant that sets it.
     */
    public static TaskResult failure(final String message) {
        TaskResult instance = new TaskResult();
        instance.succeeded = false;
        instance.message = message;
        instance.detail = "";

        return instance;
    }

    /**
     * The parameter order is detail first, then message, the reverse of the field order.
     */
    public static TaskResult failureWithDetail(final String detail, final String message) {
        TaskResult instance = new TaskResult();
        instance.succeeded = false;
        instance.message = message;
        instance.detail = detail;

        return instance;
    }

    public boolean isSucceeded() {
        return succeeded;
    }

    public boolean isFailed() { return !succeeded; }

    public String getMessage() {
        return message;
    }

    public String getDetail() { return detail; }
}
