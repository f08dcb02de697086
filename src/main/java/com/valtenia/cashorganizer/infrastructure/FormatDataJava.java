/*
 * Holds currency, decimal-separator, grouping and short-date format strings as public fields, null
 * until assigned.
 */
package com.valtenia.cashorganizer.infrastructure;

public class FormatDataJava {
    public String curr_positive_format;
    public String curr_negative_format;
    public String num_decimal_separator;
    public String num_group_separators;
    public String date_short_format;
    public String num_group_format;
}
