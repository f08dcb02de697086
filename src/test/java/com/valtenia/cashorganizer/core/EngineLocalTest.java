/*
 * Checks that amount, date and string formatting follow both the JVM default locale and the locale
 * string given to the engine, for US English and for German. start() sets the system locale,
 * points the engine at a database in a new temporary folder and opens it. close() closes the
 * database and restores the locale saved at construction. One fixed date and one amount are
 * formatted under each locale in turn.
 */
package com.valtenia.cashorganizer.core;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Calendar;
import java.util.Locale;
import java.util.TimeZone;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class EngineLocalTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    /**
     * Captured when the test instance is built, so a test that changes the default locale cannot
     * leak that change into later tests.
     */
    private final Locale locale = Locale.getDefault();

    @After
    public void close() {
        COEngine_Wrapper.closeDb();
        Locale.setDefault(locale);
    }

    /**
     * Returns midnight GMT of the given day. The month is 1-based and Calendar's is 0-based, so
     * date(2024, 3, 5) sets month 2. clear() drops the current time of day.
     */
    private static long date(int year, int month, int day) {
        Calendar c = Calendar.getInstance(TimeZone.getTimeZone("GMT"));
        c.clear();
        c.set(year, month - 1, day);
        return c.getTimeInMillis();
    }

    private void start(Locale system, String engineLocal) throws Exception {
        Locale.setDefault(system);
        // A new folder on each call gives the second start a fresh database seeded with that
        // locale's defaults, instead of reopening the first one.
        COEngine_Wrapper.initEngine(folder.newFolder().getPath() + "/cashorg.db", engineLocal);
        assertEquals(COEngine_Wrapper.DB_ERROR_NONE, COEngine_Wrapper.openDb());
    }

    @Test
    public void amountAndDateByLocalePatterns() throws Exception {
        long date = date(2024, 3, 5);

        start(Locale.US, "en_us");
        int usd = COEngine_Wrapper.getDefaultCurr();
        // The amount is in cents: -123456 formats as -$1,234.56.
        assertEquals("-$1,234.56", UtilFormat.formatCurrency(-123456, usd, true, true, false).toStdString());
        assertEquals("3/5/24", UtilFormat.formatDateShort(date).toStdString());
        assertEquals("March 5, 2024", UtilFormat.formatDateLong(date, true).toStdString());
        assertEquals("Cancel", COEngine_Wrapper.getLocalStr("Cancel"));
        // The database must be closed before start() initialises the engine again.
        COEngine_Wrapper.closeDb();

        start(Locale.GERMANY, "de_de");
        int eur = COEngine_Wrapper.getDefaultCurr();
        // German formatting is expected to use dot grouping, a decimal comma and a non-breaking
        // space before the euro sign.
        assertEquals("-1.234,56\u00a0\u20ac", UtilFormat.formatCurrency(-123456, eur, true, true, false).toStdString());
        assertEquals("05.03.24", UtilFormat.formatDateShort(date).toStdString());
        assertEquals("5. M\u00e4rz 2024", UtilFormat.formatDateLong(date, true).toStdString());
        assertEquals("Abbrechen", COEngine_Wrapper.getLocalStr("Cancel"));
    }
}
