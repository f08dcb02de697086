/*
 * Maps the integer error codes of GoalEditHelper onto enum constants, with ERROR_ILLEGAL_VALUE
 * standing for any code that no constant carries.
 */
package com.valtenia.cashorganizer.infrastructure.enums;

import com.valtenia.cashorganizer.core.GoalEditHelper;

public enum GoalEditErrors {
    ERROR_NONE(GoalEditHelper.ERROR_NONE),
    ERROR_UNKNOWN(GoalEditHelper.ERROR_UNKNOWN),
    ERROR_LOAD_DATABASE(GoalEditHelper.ERROR_LOAD_DATABASE),
    ERROR_SAVE_DATABASE(GoalEditHelper.ERROR_SAVE_DATABASE),
    ERROR_SAVE_DATE_END_EMPTY(GoalEditHelper.ERROR_SAVE_DATE_END_EMPTY),
    ERROR_DELETE_DATABASE(GoalEditHelper.ERROR_DELETE_DATABASE),
    ERROR_DELETE_ID_EMPTY(GoalEditHelper.ERROR_DELETE_ID_EMPTY),
    ERROR_ILLEGAL_VALUE(-1000),
    ;

    private int code;

    GoalEditErrors(long value) {
        this.code = (int) value;
    }

    /**
     * Scans the constants in declaration order, and the first one with a matching code wins. An
     * unknown code returns ERROR_ILLEGAL_VALUE and never null, and -1000 also maps to that
     * constant.
     */
    public static GoalEditErrors fromCode(int code) {
        for (GoalEditErrors value : GoalEditErrors.values()) {
            if(value.code == code) {
                return value;
            }
        }
        return ERROR_ILLEGAL_VALUE;
    }
}
