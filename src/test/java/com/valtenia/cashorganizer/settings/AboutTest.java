/*
 * Robolectric tests of the about section of the settings screen, reached through
 * BackupTest.openSettings and clicked by title with BackupTest.clickPreference. One test follows
 * the help mail entry, which writes the engine log to external storage and attaches it. It then
 * taps the version entry eight times to copy the log and deletes the log from the dialog that
 * follows. The other test opens one entry's web page dialog and an entry that opens an external
 * page.
 */
package com.valtenia.cashorganizer.settings;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.support.v4.app.FragmentActivity;
import android.support.v4.content.FileProvider;
import android.support.v7.widget.Toolbar;
import android.webkit.WebView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.valtenia.cashorganizer.Launcher;
import com.valtenia.cashorganizer.R;
import com.valtenia.cashorganizer.core.COEngine_Wrapper;
import com.valtenia.cashorganizer.dialogs.WebViewDialogFragment;
import com.valtenia.cashorganizer.infrastructure.Localization;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.nio.file.Files;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class AboutTest {
    /**
     * Reads the engine's error log from the database folder; the sent, copied and deleted log are
     * all compared against it.
     */
    private static String log() {
        return COEngine_Wrapper.getLogErrors(COEngine_Wrapper.getDbFolder() + "cashorg.log").toStdString();
    }

    @Test
    public void helpMailSendsTheLogAndEightTapsOnTheVersionCopyIt() throws Exception {
        Activity settings = BackupTest.openSettings();
        BackupTest.clickPreference(settings, "ADDITION_FRAGMENT_TAG", Localization.getString2(2131297539));
        Intent chooser = Launcher.next(settings);
        // The mail goes through a chooser, so the actual mail intent is the chooser's EXTRA_INTENT
        // extra.
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent mail = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertArrayEquals(new String[] { "support@ledger.example" }, mail.getStringArrayExtra(Intent.EXTRA_EMAIL));
        // The log is copied to the external storage root and shared through the app's FileProvider
        // authority rather than as a plain file URI.
        File sent = new File(Environment.getExternalStorageDirectory(), "cashorg.log");
        assertEquals(FileProvider.getUriForFile(settings, "com.valtenia.cashorganizer.fileprovider", sent), (Uri) mail.getParcelableExtra(Intent.EXTRA_STREAM));
        String text = new String(Files.readAllBytes(sent.toPath()), "UTF-8");
        assertTrue(text.contains("splash async: start"));
        // startsWith rather than equals lets the live log grow after the copy was made.
        assertTrue(log().startsWith(text));

        // Eight taps on the entry whose title is the version text; only then is the log placed on
        // the clipboard.
        for (int i = 0; i < 8; i++)
            BackupTest.clickPreference(settings, "ADDITION_FRAGMENT_TAG", "Version: 1.0");
        String copied = ((ClipboardManager) settings.getSystemService(Context.CLIPBOARD_SERVICE)).getPrimaryClip().getItemAt(0).getText().toString();
        assertTrue(copied.startsWith(text));
        // the dialog's delete button removes the log
        ((MaterialDialog) ShadowDialog.getLatestDialog()).getActionButton(DialogAction.NEGATIVE).performClick();
        // After the delete, the live log no longer begins with the copied text, which shows the
        // old contents are gone.
        assertFalse(log().startsWith(copied));
    }

    @Test
    public void aboutEntriesOpenTheirPagesAndTheFacebookPage() throws Exception {
        FragmentActivity settings = (FragmentActivity) BackupTest.openSettings();
        BackupTest.clickPreference(settings, "ADDITION_FRAGMENT_TAG", Localization.getString2(2131297536));
        // The dialog fragment is shown through a fragment transaction, so the main looper is idled
        // before it can be found by its tag.
        shadowOf(Looper.getMainLooper()).idle();
        WebViewDialogFragment page = (WebViewDialogFragment) settings.getSupportFragmentManager().findFragmentByTag("WEB_VIEW_DIALOG");
        assertEquals(Localization.getString2(2131297536), ((Toolbar) page.getView().findViewById(R.id.toolbar)).getTitle());
        // The page URL comes from a string resource, and Robolectric's shadow records the last URL
        // loaded without fetching it.
        assertEquals(Localization.getString2(2131297345), shadowOf((WebView) page.getView().findViewById(R.id.webView)).getLastLoadedUrl());
        page.dismiss();

        BackupTest.clickPreference(settings, "ADDITION_FRAGMENT_TAG", "Facebook");
        // This entry leaves the app: the check is a view intent whose data equals a localized
        // address.
        Intent facebook = Launcher.next(settings);
        assertEquals(Intent.ACTION_VIEW, facebook.getAction());
        assertEquals(Localization.getString2(2131296871), facebook.getDataString());
    }
}
