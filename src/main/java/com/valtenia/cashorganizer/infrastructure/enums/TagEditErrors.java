/*
 * Maps the integer error codes of TagEditHelper, including empty or duplicate descriptions, onto
 * enum constants, with ERROR_ILLEGAL_VALUE for codes that none of them carries.
 */
package com.valtenia.cashorganizer.infrastructure.enums;

import com.valtenia.cashorganizer.core.TagEditHelper;

public enum TagEditErrors {
    ERROR_NONE(TagEditHelper.ERROR_NONE),
    ERROR_UNKNOWN(TagEditHelper.ERROR_UNKNOWN),
    ERROR_LOAD_DATABASE(TagEditHelper.ERROR_LOAD_DATABASE),
    ERROR_SAVE_DESC_EMPTY(TagEditHelper.ERROR_SAVE_DESC_EMPTY),
    ERROR_SAVE_DESC_EXIST(TagEditHelper.ERROR_SAVE_DESC_EXIST),
    ERROR_SAVE_DATABASE(TagEditHelper.ERROR_SAVE_DATABASE),
    ERROR_DELETE_DATABASE(TagEditHelper.ERROR_DELETE_DATABASE),
    ERROR_DELETE_ID_EMPTY(TagEditHelper.ERROR_DELETE_ID_EMPTY),
    ERROR_ILLEGAL_VALUE(-1000),
    ;

    private int code;

    TagEditErrors(long value) {
        this.code = (int) value;
    }

    /**
     * Linear scan in declaration order, where the first match wins. Any code without a constant,
     * and -1000 itself, yields ERROR_ILLEGAL_VALUE rather than null.
     */
    public static TagEditErrors fromCode(int code) {
        for (TagEditErrors value : TagEditErrors.values()) {
            if(value.code == code) {
                return value;
            }
        }
        return ERROR_ILLEGAL_VALUE;
    }
}
