/*
 * Gives the two transaction directions the ids 0 and 1, so a direction can travel as an int and be
 * restored with fromId.
 */
package com.valtenia.cashorganizer.infrastructure.enums;

public enum SelectTransactionDirection {
    FromAccount(0),
    ToAccount(1),
    ;

    private int directionId;
    SelectTransactionDirection(int i) {
        this.directionId = i;
    }

    public int getDirectionId() {
        return directionId;
    }

    /**
     * Unlike the error enums, an unknown id is not mapped to a fallback. For example, fromId(2)
     * throws IllegalArgumentException.
     */
    static public SelectTransactionDirection fromId(int id){
        for(SelectTransactionDirection direction: SelectTransactionDirection.values()){
            if(direction.directionId == id) {
                return direction;
            }
        }
        throw new IllegalArgumentException("SelectTransactionActivity::Direction::fromId wrong id");
    }
}
