/*
 * Callback interface taking no argument and returning nothing.
 */
package com.valtenia.cashorganizer.infrastructure.types;

public interface Action {
    void run();
}
