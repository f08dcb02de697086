package com.valtenia.cashorganizer.infrastructure.types;

/**
 * Callback that accepts one value of type T and returns nothing.
 */
public interface Action1<T> {
    void accept(T value);
}
