/*
 * Launches the app twice. The first launch must lead to IntroActivity, whose slides show the
 * intro_06 text, and the second must start nothing next.
 */
package com.valtenia.cashorganizer;

import android.app.Activity;
import android.content.Intent;

import com.valtenia.cashorganizer.activity.IntroActivity;
import com.valtenia.cashorganizer.infrastructure.Localization;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class IntroTest {
    @Test
    public void introShowsOnTheFirstRunOnly() throws Exception {
        Activity main = Launcher.launch();
        Intent intro = Launcher.next(main);
        assertEquals(IntroActivity.class.getName(), intro.getComponent().getClassName());
        Activity slides = Launcher.start(intro);
        assertTrue(Launcher.texts(slides.getWindow().getDecorView()).contains(Localization.getString2(R.string.intro_06)));

        main = Launcher.launch();
        // The pause gives the second launch time to start a next screen, so the null from next
        // shows that the intro was not asked for again.
        Thread.sleep(200);
        assertNull(Launcher.next(main, 50));
    }
}
