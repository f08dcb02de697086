package com.valtenia.cashorganizer.infrastructure.types;

/**
 * Computes a TResult from one argument of type T.
 */
public interface Func1<TResult, T> {
    TResult call(T value);
}
