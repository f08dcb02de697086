/*
 * Writes a byte array to the export file for the given name and returns that File, or null if
 * opening, writing or closing fails.
 */
package com.valtenia.cashorganizer.infrastructure.helpers;

import com.valtenia.cashorganizer.infrastructure.utils.Enviropment;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

public class FileHelper {

    public static File writeBytes(String filename, byte[] bytes) {
        File file = Enviropment.getExportFile(filename);
        FileOutputStream fos = null;
        boolean isError = false;
        // Exceptions are printed and recorded in isError instead of being thrown, so callers learn
        // of a failure only through the null result.
        try {
            fos = new FileOutputStream(file);
            fos.write(bytes);
        } catch (FileNotFoundException e) {
            e.printStackTrace();
            isError = true;
        } catch (IOException e) {
            e.printStackTrace();
            isError = true;
        } finally {
            // Closing happens in finally so the stream is released on every path. A failure to
            // close also makes the method return null, even after a successful write.
            try {
                if (fos != null) {
                    fos.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
                isError = true;
            }
        }
        return !isError ? file : null;
    }
}
