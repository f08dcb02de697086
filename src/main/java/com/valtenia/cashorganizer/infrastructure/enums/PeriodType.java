/*
 * Mirrors each Period.Type in an enum constant and turns a chosen period into a concrete start/end
 * pair by building a Period from it.
 */
package com.valtenia.cashorganizer.infrastructure.enums;

import android.util.Pair;

import com.valtenia.cashorganizer.core.Period;

public enum PeriodType {
    ALL(Period.Type.ALL),
    TODAY(Period.Type.TODAY),
    YESTERDAY(Period.Type.YESTERDAY),
    TOMORROW(Period.Type.TOMORROW),
    CURR_WEEK(Period.Type.CURR_WEEK),
    PREV_WEEK(Period.Type.PREV_WEEK),
    NEXT_WEEK(Period.Type.NEXT_WEEK),
    CURR_MONTH(Period.Type.CURR_MONTH),
    PREV_MONTH(Period.Type.PREV_MONTH),
    NEXT_MONTH(Period.Type.NEXT_MONTH),
    CURR_YEAR(Period.Type.CURR_YEAR),
    PREV_YEAR(Period.Type.PREV_YEAR),
    NEXT_YEAR(Period.Type.NEXT_YEAR),
    ;

    private Period.Type type;

    PeriodType(Period.Type type) {
        this.type = type;
    }

    Period.Type getType() {
        return this.type;
    }

    /**
     * Public static counterpart of the package-private getType; it returns the same wrapped
     * Period.Type.
     */
    static public Period.Type toType(PeriodType type) {
        return type.type;
    }

    /**
     * A new Period is built on every call, so nothing is cached between calls. In the Pair, first
     * is getRealDateFrom and second is getRealDateTo.
     */
    public static Pair<Long, Long> getRange(PeriodType type) {
        Period period = new Period(type.getType());
        return new Pair<>(period.getRealDateFrom(), period.getRealDateTo());
    }
}
