/*
 * Lists the report filter kinds with codes 0 to 9, and converts one to the engine's
 * Report.FilterType by looking its code up with Report.FilterType.fromValue.
 */
package com.valtenia.cashorganizer.models;

import com.valtenia.cashorganizer.core.Report;

public enum FilterType {
    TEXT(0),
    ACCOUNT(1),
    ACCOUNT_GROUP(2),
    CATEGORY(3),
    TRANSFER(4),
    PROJECT(5),
    PAYEE(6),
    CLEARED(7),
    TRAN_TYPE(8),
    TAG(9);

    private int code;

    private FilterType(int code) {
        this.code = code;
    }

    public Report.FilterType toReportFilterType() {
        return Report.FilterType.fromValue(code);
    }
}
