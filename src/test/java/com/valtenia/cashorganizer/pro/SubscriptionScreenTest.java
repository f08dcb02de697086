/*
 * Opens the subscription screen straight from an intent after a launch with first run marked done,
 * checks that the year-plan holder shows, clicks it, and checks that the app still reports the
 * trial.
 */
package com.valtenia.cashorganizer.pro;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.valtenia.cashorganizer.Launcher;
import com.valtenia.cashorganizer.R;
import com.valtenia.cashorganizer.activity.ProVersionActivity;
import com.valtenia.cashorganizer.core.RegHelper;
import com.valtenia.cashorganizer.infrastructure.store.AppSettingsStore;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h2000dp")
public class SubscriptionScreenTest {
    @Test
    public void subscriptionScreenOpensUnpaid() throws Exception {
        AppSettingsStore.setNoFirstRun(RuntimeEnvironment.getApplication());
        Activity main = Launcher.launch();
        // no menu opens it: started as a plain screen
        Activity pro = Launcher.start(new Intent(main, ProVersionActivity.class));
        // The holder has to be visible for the performClick below to stand for a user's tap on it.
        assertEquals(View.VISIBLE, pro.findViewById(R.id._hldUseYearHolder).getVisibility());
        // buying the year plan fails: Play is not there
        pro.findViewById(R.id._hldUseYearHolder).performClick();
        // isTrial still being true is the sign that the click recorded no purchase.
        assertTrue(RegHelper.isTrial());
    }
}
