package com.valtenia.cashorganizer.infrastructure.types;

/**
 * Callback taking no arguments that computes and returns a TResult.
 */
public interface Func<TResult> {
    TResult compute();
}
