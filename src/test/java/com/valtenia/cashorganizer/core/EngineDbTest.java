/*
 * Tests the engine's database lifecycle under Robolectric. It covers creating a database at a
 * temporary path with locale defaults, reopening it, deleting it, refusing a file that is not a
 * database, and letting a writer thread and another thread run at the same time. Each test calls
 * COEngine_Wrapper.initEngine with a path and a locale string before openDb, and the @After method
 * closes the database after every test. categories() reads through EngineDb.db(), so it can only
 * run while the database is open.
 */
package com.valtenia.cashorganizer.core;

import android.database.Cursor;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.io.FileOutputStream;
import java.util.concurrent.CountDownLatch;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class EngineDbTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    @After
    public void close() {
        COEngine_Wrapper.closeDb();
    }

    /**
     * Returns the category count and the comma-joined descriptions as one string, such as "2
     * Food,Rent". On an empty table group_concat yields NULL, and SQLite's || with NULL gives
     * NULL, so the result would be null.
     */
    private static String categories() {
        Cursor c = EngineDb.db().rawQuery("SELECT count(*) || ' ' || group_concat(descr) FROM category", null);
        // An aggregate query without GROUP BY always returns one row, but the cursor must still be
        // moved onto it before getString.
        c.moveToFirst();
        String result = c.getString(0);
        c.close();
        return result;
    }

    @Test
    public void freshDatabaseGetsDefaultsAndSecondOpenFindsThem() throws Exception {
        String path = folder.getRoot().getPath() + "/cashorg.db";
        // The first open with "de_de" creates the file, and the asserts expect German defaults:
        // the euro as the default currency and a "Lebensmittel" category.
        COEngine_Wrapper.initEngine(path, "de_de");
        assertEquals(COEngine_Wrapper.DB_ERROR_NONE, COEngine_Wrapper.openDb());
        int currency = COEngine_Wrapper.getDefaultCurr();
        // The test expects index 2 of the array returned by EngineDb.currency to hold the ISO
        // code.
        assertEquals("EUR", EngineDb.currency(currency)[2]);
        String cats = categories();
        assertTrue(cats, cats.contains("Lebensmittel"));
        COEngine_Wrapper.closeDb();
        assertFalse(COEngine_Wrapper.isDbOpen());

        // The same file is reopened with a different locale. The asserts expect the stored
        // currency and categories to stay unchanged, so defaults may only be seeded into a fresh
        // file, not on every open.
        COEngine_Wrapper.initEngine(path, "en_us");
        assertEquals(COEngine_Wrapper.DB_ERROR_NONE, COEngine_Wrapper.openDb());
        assertTrue(COEngine_Wrapper.isDbOpen());
        assertEquals(currency, COEngine_Wrapper.getDefaultCurr());
        assertEquals(cats, categories());

        assertTrue(COEngine_Wrapper.deleteDb());
        assertFalse(new File(path).exists());
    }

    @Test
    public void fileThatIsNotADatabaseGivesOpenError() throws Exception {
        // Plain text is written so that the file exists and is non-empty but is not a SQLite
        // database.
        File file = folder.newFile("cashorg.db");
        FileOutputStream out = new FileOutputStream(file);
        out.write("these are not the pages of a database, just some text.\n".getBytes("UTF-8"));
        out.close();

        COEngine_Wrapper.initEngine(file.getPath(), "en_us");
        // openDb is expected to report DB_ERROR_OPEN instead of throwing, and to leave the
        // database closed without emptying the file.
        assertEquals(COEngine_Wrapper.DB_ERROR_OPEN, COEngine_Wrapper.openDb());
        assertFalse(COEngine_Wrapper.isDbOpen());
        assertTrue(file.length() > 0);
        // The failure is expected in cashorg.log in the database folder. The folder path is
        // concatenated directly, so it must end with a separator.
        String log = COEngine_Wrapper.getLogErrors(COEngine_Wrapper.getDbFolder() + "cashorg.log").toStdString();
        assertTrue(log, log.contains("failed"));
    }

    @Test
    public void aReadOnOneThreadAndATransactionOnAnotherBothFinish() throws Exception {
        COEngine_Wrapper.initEngine(folder.getRoot().getPath() + "/cashorg.db", "en_us");
        assertEquals(COEngine_Wrapper.DB_ERROR_NONE, COEngine_Wrapper.openDb());
        // The latch makes sure the second thread starts only after the first thread holds its
        // transaction.
        final CountDownLatch begun = new CountDownLatch(1);
        Thread load = new Thread(new Runnable() {
            @Override
            public void run() {
                EngineDb.db().beginTransaction();
                try {
                    begun.countDown();
                    // Sleeping keeps the transaction open for half a second, so the other thread's
                    // call overlaps it.
                    Thread.sleep(500);
                    EngineDb.db().delete("tag", null, null);
                    EngineDb.db().setTransactionSuccessful();
                } catch (InterruptedException e) {
                    throw new RuntimeException(e);
                } finally {
                    EngineDb.db().endTransaction();
                }
            }
        });
        Thread read = new Thread(new Runnable() {
            @Override
            public void run() {
                SyncHelper.isUserConnected();
            }
        });
        // Daemon threads cannot keep the JVM alive if they stay blocked after a failed test.
        load.setDaemon(true);
        read.setDaemon(true);
        load.start();
        begun.await();
        read.start();
        // Each join waits at most 10 seconds. A thread that is still alive fails the assert, so a
        // deadlock shows up as a failure instead of a hang.
        load.join(10000);
        read.join(10000);
        assertFalse(load.isAlive() || read.isAlive());
    }
}
