/*
 * Checks that the premium state follows the purchase records, and that a fresh start syncs them
 * with the store. The drawer's premium badge serves as the sign of that state: it is shown for a
 * free user, hidden once a premium record is written and a subscribe reset event is posted, and
 * shown again after a relaunch whose sync finds no purchase. With no purchase left, RegHelper
 * reports trial.
 */
package com.valtenia.cashorganizer.pro;

import android.app.Activity;
import android.database.sqlite.SQLiteDatabase;
import android.view.View;

import com.valtenia.cashorganizer.Launcher;
import com.valtenia.cashorganizer.R;
import com.valtenia.cashorganizer.core.RegHelper;
import com.valtenia.cashorganizer.core.RegType;
import com.valtenia.cashorganizer.infrastructure.ListChangedEvent;
import com.valtenia.cashorganizer.infrastructure.PlatformHelper;
import com.valtenia.cashorganizer.infrastructure.helpers.EventBusHelper;
import com.valtenia.cashorganizer.infrastructure.store.AppSettingsStore;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h2000dp")
public class LicenceSyncTest {
    @Test
    public void startupSyncKeepsOnlyWhatPlayHolds() throws Exception {
        AppSettingsStore.setNoFirstRun(RuntimeEnvironment.getApplication());
        Activity main = Launcher.launch();
        // a free user: the drawer shows the premium badge
        assertEquals(View.VISIBLE, main.findViewById(R.id.img_unregistered_premium).getVisibility());

        // a premium subscription as the store's purchase sync records it
        long end = PlatformHelper.getLocalTime() + 86400000L * 30;
        SQLiteDatabase db = SQLiteDatabase.openDatabase(RuntimeEnvironment.getApplication().getApplicationInfo().dataDir + "/cashorg.db", null, 0);
        // The record ends 30 days from now at 86400000 ms a day; the long literal keeps the
        // 2,592,000,000 ms product from overflowing an int.
        db.execSQL("INSERT INTO reg_record (type, date_end, token) VALUES (?, ?, 't')", new Object[] { RegType.PREMIUM.getValue(), end });
        db.close();
        // The reset event makes the screen re-read the subscription state, and idling delivers it
        // before the badge is checked.
        EventBusHelper.postEvent(ListChangedEvent.ofReset(ListChangedEvent.EntityType.SUBSCRIBE));
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertEquals(View.GONE, main.findViewById(R.id.img_unregistered_premium).getVisibility());
        // the next start syncs with Play, which holds no purchase here: the licence is gone
        main = Launcher.launch();
        // The relaunch's sync removed the record, so the user is back to trial.
        assertTrue(RegHelper.isTrial());
        assertEquals(View.VISIBLE, main.findViewById(R.id.img_unregistered_premium).getVisibility());
    }
}
