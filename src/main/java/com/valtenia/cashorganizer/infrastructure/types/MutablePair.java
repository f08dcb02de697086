/*
 * Pair of two independently typed values that stay replaceable after construction; the constructor
 * stores both through the setters.
 */
package com.valtenia.cashorganizer.infrastructure.types;

public class MutablePair<F, S> {

    public MutablePair(F first, S second) {
        this.setFirst(first);
        this.setSecond(second);
    }

    private F first;

    public F getFirst() {
        return first;
    }

    public void setFirst(F first) {
        this.first = first;
    }

    private S second;

    public S getSecond() {
        return second;
    }

    public void setSecond(S second) {
        this.second = second;
    }
}
