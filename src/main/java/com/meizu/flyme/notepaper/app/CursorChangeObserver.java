/*
 * Clears the shared note cache and rebinds the list whenever the adapter's cursor reports a
 * content change.
 */
package com.meizu.flyme.notepaper.app;

import android.database.ContentObserver;
import android.net.Uri;
import android.os.Handler;

import com.meizu.flyme.notepaper.data.NoteItemCache;

class CursorChangeObserver extends ContentObserver {
    final NoteListAdapter adapter;

    public CursorChangeObserver(NoteListAdapter adapter) {
        // new Handler() binds to the looper of the constructing thread, so onChange runs on that
        // thread.
        super(new Handler());
        this.adapter = adapter;
    }

    @Override
    public void onChange(boolean selfChange, Uri uri) {
        NoteItemCache.getInstance().clear();
        this.adapter.notifyDataSetChanged();
    }
}
