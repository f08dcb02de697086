package com.valtenia.cashorganizer;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import com.valtenia.cashorganizer.activity.SettingsActivity;
import com.valtenia.cashorganizer.activity.SplashScreenActivity;
import com.valtenia.cashorganizer.infrastructure.Localization;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Starts the app as its launcher does and follows it, for the tests and ShowMainScreen. */
public class Launcher {
    /** Runs the main looper, waiting for background work, until the activity starts another one. */
    public static Intent next(Activity activity) throws InterruptedException {
        return next(activity, 1000);
    }

    /** As next, trying tries times. */
    public static Intent next(Activity activity, int tries) throws InterruptedException {
        Intent next = null;
        for (int i = 0; i < tries && next == null; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            next = shadowOf(activity).getNextStartedActivity();
            if (next == null)
                Thread.sleep(10);
        }
        return next;
    }

    /** Runs the main looper, waiting for background work, until done says so; false on a time-out. */
    public static boolean runUntil(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 1000; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            if (done.getAsBoolean())
                return true;
            Thread.sleep(10);
        }
        return false;
    }

    /** The splash screen, then the screen it opens (the main screen once the database opened). */
    public static Activity launch() throws InterruptedException {
        Activity splash = Robolectric.buildActivity(SplashScreenActivity.class).setup().get();
        Intent intent = next(splash);
        if (intent == null)
            return splash;
        Activity activity = start(intent);
        // the main screen refreshes at most once a second, and the clock starts near 0 here
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        return activity;
    }

    @SuppressWarnings("unchecked")
    public static Activity start(Intent intent) {
        try {
            Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
            return Robolectric.buildActivity(type, intent).setup().get();
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Starts the screen that activity started, which must be screen. */
    public static Activity follow(Activity activity, Class<?> screen) throws InterruptedException {
        Intent intent = next(activity);
        assertNotNull(screen.getName(), intent);
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        return start(intent);
    }

    /** Picks the main screen's drawer item titled by string id title; the screen it opens. */
    public static Activity drawer(Activity main, int title, Class<?> screen) throws InterruptedException {
        assertTrue(clickItem((ListView) main.findViewById(R.id.drawer_list), Localization.getString2(title)));
        return follow(main, screen);
    }

    /** Picks the settings entry titled by string id title, from the drawer; the screen it opens. */
    public static Activity setting(Activity main, int title, Class<?> screen) throws InterruptedException {
        // storage allowed, as the user answers the settings' first request for it
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        Activity settings = drawer(main, R.string.CO_SETTINGS, SettingsActivity.class);
        View general = settings.getFragmentManager().findFragmentByTag("GENERAL_FRAGMENT_TAG").getView();
        assertTrue(clickItem((ListView) general.findViewById(android.R.id.list), Localization.getString2(title)));
        return follow(settings, screen);
    }

    /** Taps the create button of activity and picks the item titled by string id title; the editor it opens. */
    public static Activity create(Activity activity, int title, Class<?> editor) throws InterruptedException {
        assertTrue(tap(activity.findViewById(R.id.fab)));
        assertTrue(clickItem(find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), AdapterView.class), Localization.getString2(title)));
        return follow(activity, editor);
    }

    /** Taps the overview widget (a card) of type on activity; the screen it opens. */
    public static Activity widget(Activity activity, Class<? extends View> type, Class<?> screen) throws InterruptedException {
        assertTrue(tap(find(activity.getWindow().getDecorView(), type)));
        return follow(activity, screen);
    }

    /** Clicks the shown text view under view whose text is text; false when there is none. */
    public static boolean click(View view, String text) {
        if (view instanceof TextView && view.isShown() && ((TextView) view).getText().toString().equals(text))
            return view.performClick();
        if (view instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++)
                if (click(((ViewGroup) view).getChildAt(i), text))
                    return true;
        return false;
    }

    /** Clicks the item of an adapter view (a list, a grid) that shows text; false when none does. */
    public static boolean clickItem(AdapterView<?> list, String text) {
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            View item = list.getAdapter().getView(i, null, list);
            if (texts(item).contains(text))
                return list.performItemClick(item, i, list.getAdapter().getItemId(i));
        }
        return false;
    }

    /**
     * Taps a shown view as a finger would: the touch goes to the innermost clickable view that holds
     * it, which clicks; false when none holds it or the one that does has no listener.
     */
    public static boolean tap(View view) {
        if (!view.isShown())
            return false;
        for (View v = view; v != null; v = v.getParent() instanceof View ? (View) v.getParent() : null)
            if (v.isClickable())
                return v.performClick();
        return false;
    }

    /** The first view of type under view, or null. */
    public static <T> T find(View view, Class<T> type) {
        if (type.isInstance(view))
            return type.cast(view);
        if (view instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                T found = find(((ViewGroup) view).getChildAt(i), type);
                if (found != null)
                    return found;
            }
        return null;
    }

    /** The texts of the visible text views under a view, in layout order. */
    public static List<String> texts(View view) {
        List<String> texts = new ArrayList<String>();
        if (view.getVisibility() != View.VISIBLE)
            return texts;
        if (view instanceof TextView && ((TextView) view).getText().length() > 0)
            texts.add(((TextView) view).getText().toString());
        if (view instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++)
                texts.addAll(texts(((ViewGroup) view).getChildAt(i)));
        return texts;
    }
}
