/*
 * Checks that once a lollipin passcode is set, the main screen is followed by the PIN request
 * screen, which stays open after a wrong PIN and finishes with RESULT_OK after the right one. The
 * lock manager outlives the test applications, so the test clears and enables it before use, and
 * removePin clears it after each test. The type helper drives the keypad with touch events and is
 * also used by PinSettingTest.
 */
package com.valtenia.cashorganizer;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import com.github.orangegangsters.lollipin.lib.managers.AppLock;
import com.github.orangegangsters.lollipin.lib.managers.LockManager;
import com.valtenia.cashorganizer.activity.MainActivity;
import com.valtenia.cashorganizer.activity.PinRequestActivity;
import com.valtenia.cashorganizer.infrastructure.MyApplication;
import com.valtenia.cashorganizer.infrastructure.store.AppSettingsStore;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class PinLockTest {
    /**
     * Indexed by digit, so BUTTONS[d] is the key for digit d.
     */
    private static final int[] BUTTONS = {
        com.github.orangegangsters.lollipin.lib.R.id.pin_code_button_0, com.github.orangegangsters.lollipin.lib.R.id.pin_code_button_1,
        com.github.orangegangsters.lollipin.lib.R.id.pin_code_button_2, com.github.orangegangsters.lollipin.lib.R.id.pin_code_button_3,
        com.github.orangegangsters.lollipin.lib.R.id.pin_code_button_4, com.github.orangegangsters.lollipin.lib.R.id.pin_code_button_5,
        com.github.orangegangsters.lollipin.lib.R.id.pin_code_button_6, com.github.orangegangsters.lollipin.lib.R.id.pin_code_button_7,
        com.github.orangegangsters.lollipin.lib.R.id.pin_code_button_8, com.github.orangegangsters.lollipin.lib.R.id.pin_code_button_9 };

    /** Taps the PIN's digits on the lock screen's keyboard. */
    static void type(Activity lock, String pin) {
        for (char digit : pin.toCharArray()) {
            // digit - '0' maps '0'..'9' to 0..9; any other character falls outside the array and
            // throws.
            View button = lock.findViewById(BUTTONS[digit - '0']);
            long now = SystemClock.uptimeMillis();
            // A down event and an up event 50 ms later at the same point make a tap, so views that
            // act on touch and not only on click still respond.
            button.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 1, 1, 0));
            button.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, 1, 1, 0));
            // Moves the clock forward a second after each key, so delayed work for that key runs
            // before the next key.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        }
    }

    @After
    public void removePin() {
        // Runs after every test, so no PIN carries over to the next test.
        LockManager.getInstance().getAppLock().disableAndRemoveConfiguration();
    }

    @Test
    public void lockScreenComesFirstAndTakesOnlyTheRightPin() throws Exception {
        AppSettingsStore.setNoFirstRun(RuntimeEnvironment.getApplication());
        ((MyApplication) RuntimeEnvironment.getApplication()).initialize(false);
        AppLock appLock = LockManager.getInstance().getAppLock();
        // lollipin's lock outlives the tests' applications: start it afresh, with no last activity
        appLock.disableAndRemoveConfiguration();
        appLock.enable();
        // Must come after enable and before the launch, so the main screen finds a lock already
        // set.
        appLock.setPasscode("1234");

        Activity main = Launcher.launch();
        assertTrue(main instanceof MainActivity);
        // The main screen itself starts the PIN request screen.
        Intent intent = Launcher.next(main);
        assertEquals(PinRequestActivity.class.getName(), intent.getComponent().getClassName());
        Activity lock = Launcher.start(intent);

        type(lock, "4321");
        // A wrong PIN of four digits leaves the lock screen open.
        assertFalse(lock.isFinishing());
        type(lock, "1234");
        assertTrue(lock.isFinishing());
        // The right PIN finishes it with RESULT_OK.
        assertEquals(Activity.RESULT_OK, shadowOf(lock).getResultCode());
    }
}
