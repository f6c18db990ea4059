package com.meizu.flyme.notepaper.util;

import android.content.Context;
import android.database.Cursor;

import com.meizu.flyme.notepaper.database.NoteContract;

/**
 * The count the application caches for the encrypted group: how many notes it holds.
 */
public class CacheUtil {
    public static long getCacheSize(Context context) {
        Cursor cursor = context.getContentResolver().query(NoteContract.CONTENT_URI,
                new String[] {"_id"}, NoteContract.encryptSelection(1), null, null);
        if (cursor == null) {
            return 0;
        }
        try {
            return cursor.getCount();
        } finally {
            cursor.close();
        }
    }
}
