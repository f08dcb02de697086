/*
 * Abstract base that only requires subclasses to expose an integer id.
 */
package com.valtenia.cashorganizer.models;

public abstract class BaseEntity {
    public abstract int getId();
}
