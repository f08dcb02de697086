/*
 * Checks the calculator wrapper's key handling, display text and amount under the US locale, so
 * the decimal point is "." and thousands are grouped with ",". Amounts come back as longs in
 * hundredths: 12.5 is 1250. One wrapper takes the keys in sequence, each step building on the
 * previous result, and a fresh wrapper covers the percent and back-key case.
 */
package com.valtenia.cashorganizer.infrastructure.wrappers;

import com.valtenia.cashorganizer.infrastructure.wrappers.CalculatorWrapper.CalculatorKey;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Locale;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class CalculatorWrapperTest {
    /**
     * Captured when the test instance is built, so the locale a test changes can be put back.
     */
    private final Locale locale = Locale.getDefault();

    /**
     * Runs after every test, so later tests in the same JVM do not inherit Locale.US.
     */
    @After
    public void restoreLocale() {
        Locale.setDefault(locale);
    }

    private static void press(CalculatorWrapper calc, CalculatorKey... keys) {
        for (CalculatorKey key : keys) {
            calc.pressKey(key);
        }
    }

    @Test
    public void keysGiveAmountAndDisplay() {
        // Fixes the separators the expected strings use.
        Locale.setDefault(Locale.US);
        CalculatorWrapper calc = new CalculatorWrapper();
        // 1250 hundredths shows as 12.5, with the trailing zero dropped.
        calc.inputLong(1250, false);
        assertEquals("12.5", calc.getDisplayText());

        press(calc, CalculatorKey.KEY_ADD, CalculatorKey.KEY_7, CalculatorKey.KEY_DOT, CalculatorKey.KEY_5);
        assertEquals("12.5 + 7.5", calc.getDisplayText());
        // 12.5 + 7.5 = 20, held as 2000.
        assertEquals(2000, calc.getLongValue());

        press(calc, CalculatorKey.KEY_SUB, CalculatorKey.KEY_2, CalculatorKey.KEY_5, CalculatorKey.KEY_EQUAL);
        // 20 - 25 = -5, so the value is -500 and negative.
        assertEquals("-5", calc.getDisplayText());
        assertEquals(-500, calc.getLongValue());
        assertTrue(calc.isNegative());

        press(calc, CalculatorKey.KEY_SIGN);
        assertEquals(500, calc.getLongValue());
        assertFalse(calc.isNegative());

        press(calc, CalculatorKey.KEY_CLEAR, CalculatorKey.KEY_1, CalculatorKey.KEY_0, CalculatorKey.KEY_0, CalculatorKey.KEY_0,
                CalculatorKey.KEY_DIV, CalculatorKey.KEY_3, CalculatorKey.KEY_EQUAL);
        // 1000 / 3 shows five decimals, while the long keeps two: 333.33 is 33333.
        assertEquals("333.33333", calc.getDisplayText());
        assertEquals(33333, calc.getLongValue());

        press(calc, CalculatorKey.KEY_MUL, CalculatorKey.KEY_3, CalculatorKey.KEY_EQUAL);
        // 333.33333 × 3 shows as 1,000 with the grouping comma, and the value is 100000.
        assertEquals("1,000", calc.getDisplayText());
        assertEquals(100000, calc.getLongValue());

        press(calc, CalculatorKey.KEY_BACK, CalculatorKey.KEY_BACK);
        // Two back presses drop the last two digits of 1000, leaving 10, which is 1000 hundredths.
        assertEquals("10", calc.getDisplayText());
        assertEquals(1000, calc.getLongValue());

        // 5 - 10 + 50%: the percent of a negative sum, keyed back to its bare sign
        calc = new CalculatorWrapper();
        press(calc, CalculatorKey.KEY_5, CalculatorKey.KEY_SUB, CalculatorKey.KEY_1, CalculatorKey.KEY_0, CalculatorKey.KEY_ADD,
                CalculatorKey.KEY_5, CalculatorKey.KEY_0, CalculatorKey.KEY_PERCENT, CalculatorKey.KEY_BACK, CalculatorKey.KEY_BACK,
                CalculatorKey.KEY_BACK);
        // The test expects the value of 5 - 10, that is -5 or -500 hundredths.
        assertEquals(-500, calc.getLongValue());
    }
}
