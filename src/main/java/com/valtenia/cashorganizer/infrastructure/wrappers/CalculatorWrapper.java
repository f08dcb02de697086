/*
 * Adapts a CalcHelper engine object to a Java API. Values are loaded with inputLong or inputDouble
 * and keys are fed as single characters through pressKey. The display text, results, sign and
 * per-position button labels are then read back, with engine strings converted by toStdString.
 */
package com.valtenia.cashorganizer.infrastructure.wrappers;

import com.valtenia.cashorganizer.core.CalcHelper;

public class CalculatorWrapper {
    private CalcHelper helper;

    /**
     * Passes 5 as maxDigitCount to the engine.
     */
    public CalculatorWrapper() {
        this(5);
    }

    public CalculatorWrapper(int maxDigitCount) {
        helper = new CalcHelper(maxDigitCount);
    }

    public void inputLong(long value, boolean negative) {
        this.helper.init(value, negative);
    }

    public void inputDouble(double value, boolean negative) {
        this.helper.init(value, negative);
    }

    /**
     * Sends only the key's character; CalcHelper decides what it does.
     */
    public void pressKey(CalculatorKey key) {
        this.helper.keyPress(key.symbol);
    }

    public String getDisplayText() {
        return this.helper.getText().toStdString();
    }

    public long getLongValue() {
        return this.helper.getAmount();
    }

    public double getDoubleValue() {
        return this.helper.getDouble();
    }

    public boolean isNegative() {
        return this.helper.isNegative();
    }

    public String getTextAt(int position) {
        return this.helper.getCurrBtnText(position).toStdString();
    }

    /**
     * KEY_DIV sends a backslash and several keys send letters (s, b, c, e), so each symbol must
     * stay in step with what CalcHelper.keyPress expects.
     */
    public enum CalculatorKey {
        KEY_0('0'),
        KEY_1('1'),
        KEY_2('2'),
        KEY_3('3'),
        KEY_4('4'),
        KEY_5('5'),
        KEY_6('6'),
        KEY_7('7'),
        KEY_8('8'),
        KEY_9('9'),
        KEY_ADD('+'),
        KEY_SUB('-'),
        KEY_MUL('*'),
        KEY_DIV('\\'),
        KEY_PERCENT('%'),
        KEY_DOT('.'),
        KEY_SIGN('s'),
        KEY_BACK('b'),
        KEY_CLEAR('c'),
        KEY_EQUAL('e'),
        KEY_NONE(' ');
        private char symbol;
        CalculatorKey(char c) {
            this.symbol = c;
        }
    }
}
