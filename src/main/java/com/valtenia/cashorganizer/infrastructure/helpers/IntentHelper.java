/*
 * Opens other apps through Android intents: viewing a link, a page that is opened in an installed
 * app or in the browser, picking a file, sharing a file, and composing an email through a chooser.
 * exportLogByEmail first copies the log file in the database folder to external storage, then
 * passes that path to sendEmail, which turns it into a content URI through the FileProvider
 * authority. Files come in the other way too: startFilePicker starts a picker, and the activity
 * passes the result intent to saveUriToFile. saveUriToFile copies the picked content into the
 * backup or import folder and names it from the content resolver when no name is given.
 */
package com.valtenia.cashorganizer.infrastructure.helpers;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.provider.OpenableColumns;
import android.support.v4.content.FileProvider;
import android.widget.Toast;

import com.valtenia.cashorganizer.R;
import com.valtenia.cashorganizer.infrastructure.Localization;
import com.valtenia.cashorganizer.infrastructure.PlatformHelper;
import com.valtenia.cashorganizer.infrastructure.utils.Enviropment;
import com.valtenia.cashorganizer.infrastructure.utils.MiscUtils;
import com.valtenia.cashorganizer.infrastructure.utils.Strings;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * helper to start various activities
 */
public class IntentHelper {
    /**
     * The string is parsed as it is and started as a VIEW intent with no catch, so an
     * ActivityNotFoundException for a URI no app handles goes to the caller.
     */
    public static void openUrl(Context context, String uri) {
        Uri url = Uri.parse(uri);
        Intent intent = new Intent(Intent.ACTION_VIEW, url);
        context.startActivity(intent);
    }

    /**
     * Picks a target in three steps. If the package checked below is installed, it builds one of
     * two deep-link forms, chosen by its versionCode. Otherwise it uses the plain web URL. If
     * starting the chosen intent throws, it retries with the web URL, and if that also throws it
     * only writes a log line.
     */
    public static void openFacebookPage(Context context) {
        String facebookUrl;
        try {
            PackageManager packageManager = context.getPackageManager();
            // Flags 0 asks for no extra package details, since only versionCode is read. An absent
            // package throws NameNotFoundException, which leads to the web URL.
            PackageInfo packageInfo = packageManager.getPackageInfo("com.facebook.katana", 0);
            // For example, versionCode 3002850 or higher wraps the web URL in the modal form,
            // while 3002849 gets the page form, built from a different string resource.
            if (packageInfo.versionCode >= 3002850) { //newer versions of fb app
                facebookUrl = "fb://facewebmodal/f?href=" + Localization.getString2(2131296871);
            } else { //older versions of fb app
                facebookUrl = "fb://page/" + Localization.getString2(2131296870);
            }
        } catch (PackageManager.NameNotFoundException e) {
            facebookUrl = Localization.getString2(2131296871); //if app not installed, normal web url
        }

        Intent facebookIntent = new Intent(Intent.ACTION_VIEW);
        facebookIntent.setData(Uri.parse(facebookUrl));
        // The catch takes any exception, not only ActivityNotFoundException, so any failure to
        // launch the deep link falls back to the web URL.
        try {
            context.startActivity(facebookIntent);
        } catch (Exception e) {
            //if failed to open facebook in new app - open as url
            Intent urlIntent = new Intent(Intent.ACTION_VIEW);
            urlIntent.setData(Uri.parse(Localization.getString2(2131296871)));
            try {
                context.startActivity(urlIntent);
            } catch (Exception e2) {
                MiscUtils.writeLog("!!! FAILED start facebook !!!");
            }
        }
    }

    /**
     * Returns false, after a toast, when the copy fails or when no app accepts the chooser. True
     * means only that the chooser was started.
     */
    public static boolean exportLogByEmail(Context context) {
        java.nio.channels.FileChannel src = null;
        java.nio.channels.FileChannel dst = null;

        // The log name is joined to getDatabasePath's result with no separator added, so that
        // result must already end with one.
        String sourcePath = PlatformHelper.getDatabasePath() + "cashorg.log";
        // The attached copy lives at the root of external storage under the same name. Each export
        // overwrites it, because FileOutputStream truncates an existing file.
        String destinationPath = Environment.getExternalStorageDirectory().toString() +
                File.separator + "cashorg.log";

        File logFileOrg = new File(sourcePath);
        File logFileNew = new File(destinationPath);

        try {
            if (!logFileNew.exists())
                logFileNew.createNewFile();

            // A missing source log throws FileNotFoundException here, and the catch turns that
            // into the error toast and false.
            src = new FileInputStream(logFileOrg).getChannel();
            dst = new FileOutputStream(logFileNew).getChannel();
            long initialPos = 0;

            // Copies src.size() bytes into the destination, starting at position 0. For example, a
            // 20000-byte log gives a 20000-byte copy, since the old copy was truncated when the
            // stream was opened.
            dst.transferFrom(src, initialPos, src.size());
        }
        catch (Exception e) {
            Toast.makeText(context, "Error: failed to write file!!", Toast.LENGTH_LONG).show();
            return false;
        }
        finally {
            // Both channels are closed whether or not the copy worked. Errors while closing are
            // ignored, so they can't change the result.
            try
            {
                if(src != null)
                    src.close();
                if(dst != null)
                    dst.close();
            }
            catch (Exception ignore) {}
        }

        String[] recipients = {"support@ledger.example"};
        String subject = Localization.getString2(R.string.label_export_log_email_subject);
        String message = Localization.getString2(R.string.label_export_log_email_details);
        // The copy in external storage is attached, not the log in the database folder.
        boolean isSuccessful = sendEmail(context, recipients, subject, message, destinationPath);
        if (!isSuccessful) {
            Toast.makeText(context, "No Email client found!!", Toast.LENGTH_LONG).show();

            return false;
        }

        return true;
    }

    /**
     * Builds an ACTION_SEND with recipients, subject and body, wraps it in a chooser and starts
     * it. Returns false only when startActivity throws ActivityNotFoundException.
     */
    public static boolean sendEmail(Context context, String[] recipients, String subject, String message,
                                 String attachment) {

        boolean res = true;

        final Intent emailIntent = new Intent(android.content.Intent.ACTION_SEND);
        emailIntent.setType("vnd.android.cursor.dir/email");
        emailIntent.putExtra(android.content.Intent.EXTRA_EMAIL, recipients);
        emailIntent.putExtra(android.content.Intent.EXTRA_SUBJECT, subject);
        emailIntent.putExtra(android.content.Intent.EXTRA_TEXT, message);
        // Lets the receiving app read the content URI that is attached below.
        emailIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        // An attachment is added only when Strings.isNotEmpty accepts the path, so a null or empty
        // path sends the mail without one.
        if (Strings.isNotEmpty(attachment)) {
            final File file = new File(attachment);
            // getUriForFile throws IllegalArgumentException for a file outside the paths set up
            // for this provider authority. Nothing here catches it.
            Uri uri = FileProvider.getUriForFile(context, "com.valtenia.cashorganizer.fileprovider", file);
            emailIntent.putExtra(android.content.Intent.EXTRA_STREAM, uri);
        }
        try {
            final Intent call = Intent.createChooser(emailIntent, "Send email");
            // NEW_TASK is needed because context need not be an Activity, and starting an activity
            // from a context that is not an Activity needs this flag.
            call.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(call);
        } catch (ActivityNotFoundException ex) {
            res = false;
        }

        return res;
    }

    /**
     * Returns false only when the file does not exist. Otherwise it starts an ACTION_SEND chooser
     * with the file as a content URI and returns true.
     */
    public static boolean shareFile(final Context context, File file) {
        if (!file.exists())
            return false;

        Uri uri = FileProvider.getUriForFile(context, "com.valtenia.cashorganizer.fileprovider", file);

        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("file/*");
        intent.putExtra(Intent.EXTRA_STREAM, uri);

        // The chooser title shows the file name; a file named backup.db gives Email/Upload
        // 'backup.db'.
        context.startActivity(Intent.createChooser(intent, "Email/Upload '" + file.getName() + "'"));

        return true;
    }

    /**
     * resultCode is the request code that comes back to the activity's onActivityResult, and the
     * data URI of that result is what saveUriToFile reads.
     */
    public static void startFilePicker(final Activity activity, final int resultCode) {
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);

        intent.setType("*/*");
        Intent chooser = Intent.createChooser(intent, "Download");
        activity.startActivityForResult(chooser, resultCode);
    }

    /**
     * Copies in chunks of up to 1024 bytes until read returns -1, writing only bytesRead bytes
     * each time; 2500 bytes go as 1024, 1024 and 452. Neither stream is closed here.
     */
    private static void copyStream(InputStream input, OutputStream output)
            throws IOException {
        byte[] buffer = new byte[1024];
        int bytesRead;
        while ((bytesRead = input.read(buffer)) != -1) {
            output.write(buffer, 0, bytesRead);
        }
    }

    /**
     * For a content URI, reads the display name from the first row, or the DATA column if there is
     * no display name. For other schemes, or when no row or column is found, it takes the last
     * segment of the URI path.
     */
    private static String queryDisplayName(final Context context, final Uri uri) {
        String displayName = null;

        String scheme = uri.getScheme();
        if (scheme.equals("content")) {
            // A null projection returns all columns, so either of the two columns below can be
            // looked up.
            Cursor cursor = context.getContentResolver().query(uri, null, null, null, null);
            try {
                if (cursor != null && cursor.moveToFirst()) {
                    int index = cursor.getColumnIndex(OpenableColumns.DISPLAY_NAME);
                    // getColumnIndex returns -1 for a missing column, which leads to the DATA
                    // column.
                    if (index < 0) {
                        index = cursor.getColumnIndex(MediaStore.MediaColumns.DATA);
                    }
                    if (index >= 0) {
                        displayName = cursor.getString(index);
                    }
                }
            } finally {
                // The cursor is closed even if reading a column throws.
                if (cursor != null)
                    cursor.close();
            }
        }

        if (displayName == null) {
            displayName = uri.getPath();
            // Only use last path segment
            int index = displayName.lastIndexOf('/');
            // A path with no slash is kept whole; /storage/docs/report.csv gives report.csv.
            if (index != -1) {
                displayName = displayName.substring(index + 1);
            }
        }

        return displayName;
    }

    //save file from intent and return copy of that file under given name
    //if name is empty - use name of the given file
    public static File saveUriToFile(final Context context, final Intent intent, String fileName, boolean useBackupFolder) {
        // Both folders get fileName, or the queried display name when Strings.isEmpty treats
        // fileName as empty.
        Uri uri = intent.getData();
        File outputFile = null;
        if (useBackupFolder)
            outputFile = Enviropment.getBackupFile(Strings.isEmpty(fileName) ? queryDisplayName(context, uri) : fileName);
        else
            outputFile = Enviropment.getImportFile(Strings.isEmpty(fileName) ? queryDisplayName(context, uri) : fileName);

        // Returns null when the output file can't be created.
        if (!outputFile.exists()) {
            try {
                outputFile.createNewFile();
            } catch (IOException e) {
                e.printStackTrace();
                return null;
            }
        }

        InputStream in = null;
        OutputStream out = null;

        // openInputStream throws FileNotFoundException when the URI can't be opened. That error,
        // or any IOException while copying, returns null, and any existing file is overwritten
        // from the start.
        try {
            in = context.getContentResolver().openInputStream(uri);
            out = new FileOutputStream(outputFile);
            copyStream(in, out);
        } catch (FileNotFoundException fnfe1) {
            fnfe1.printStackTrace();
            return null;
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        } finally {
            // An IOException while closing also gives null, since the copy may not be complete.
            try {
                if (in != null) in.close();
                if (out != null) out.close();
            } catch (IOException e) {
                return null;
            }
        }

        return outputFile;
    }
}
