/*
 * Writes every message under the one NoteSync tag with the caller's tag as a prefix:
 * info("SyncController", "logout") logs "SyncController: logout" at info level.
 */
package com.meizu.flyme.notepaper.accountsync.sync.log;

import android.util.Log;

/**
 * Log of the account and sync screens.
 */
public class SyncLog {
    private static final String TAG = "NoteSync";

    public static void info(String tag, String message) {
        Log.i(TAG, tag + ": " + message);
    }

    public static void warn(String tag, String message) {
        Log.w(TAG, tag + ": " + message);
    }
}
