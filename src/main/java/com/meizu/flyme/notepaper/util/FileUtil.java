/*
 * Resolves every per-note file to externalFilesDir/uuid/name, whichever getter is used. It also
 * offers helpers for file naming, time formatting, hashing, toasts and media scanning that other
 * classes call directly.
 */
package com.meizu.flyme.notepaper.util;

import android.content.Context;
import android.media.MediaScannerConnection;
import android.text.format.DateUtils;
import android.widget.Toast;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.security.MessageDigest;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Files of a note live in a folder named by the note's uuid under the app's external files
 * directory.
 */
public class FileUtil {
    public static File getFile(Context context, String uuid, String name) {
        return new File(new File(context.getExternalFilesDir(null), uuid), name);
    }

    /**
     * Same path as getFile; these getters differ only by name.
     */
    public static File getNoteFile(Context context, String uuid, String name) {
        return getFile(context, uuid, name);
    }

    public static File getAttachmentFile(Context context, String uuid, String name) {
        return getFile(context, uuid, name);
    }

    public static File getImageFile(Context context, String uuid, String name) {
        return getFile(context, uuid, name);
    }

    public static File getRecordFile(Context context, String uuid, String name) {
        return getFile(context, uuid, name);
    }

    public static String getFilePath(Context context, String uuid, String name) {
        return getFile(context, uuid, name).getPath();
    }

    /** Local time to the second, e.g. 20240131_235959; file names are built from it. */
    public static String getTimeString() {
        // Locale.US keeps the digits ASCII whatever the device language; two calls in the same
        // second return the same string.
        return new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.US).format(new Date());
    }

    public static String createFileNameSuffix() {
        return getTimeString();
    }

    public static String createFileName(String extension) {
        // e.g. createFileName("jpg") gives IMG_, then the time string, then .jpg.
        return "IMG_" + getTimeString() + "." + extension;
    }

    public static String formatTime(Context context, long time) {
        // Formatted in the device locale, always with the date, time and year.
        return DateUtils.formatDateTime(context, time, DateUtils.FORMAT_SHOW_DATE
                | DateUtils.FORMAT_SHOW_TIME | DateUtils.FORMAT_SHOW_YEAR);
    }

    /** Hex MD5 of the file, or null when it cannot be read. */
    public static String getFileMd5(String path) {
        try (InputStream in = new FileInputStream(path)) {
            MessageDigest digest = MessageDigest.getInstance("MD5");
            byte[] buffer = new byte[8192];
            int read;
            // Reads in 8 KB chunks so a large file is hashed without loading it whole.
            while ((read = in.read(buffer)) > 0) {
                digest.update(buffer, 0, read);
            }
            StringBuilder hex = new StringBuilder();
            for (byte b : digest.digest()) {
                // Each digest byte becomes two lowercase hex digits, so the result is 32
                // characters long.
                hex.append(String.format(Locale.US, "%02x", b));
            }
            return hex.toString();
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    public static void showToast(Context context, int resId) {
        Toast.makeText(context, resId, Toast.LENGTH_SHORT).show();
    }

    /** Lets the gallery index a file written to shared storage. */
    public static void scanFile(Context context, String path) {
        // No MIME types and no callback, so the scan outcome is not reported back.
        MediaScannerConnection.scanFile(context, new String[] {path}, null, null);
    }

    public static void notifyMediaScanner(Context context, String path) {
        // Same as scanFile.
        scanFile(context, path);
    }
}
