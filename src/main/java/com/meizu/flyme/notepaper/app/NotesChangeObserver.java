package com.meizu.flyme.notepaper.app;

import android.database.ContentObserver;
import android.os.Handler;

class NotesChangeObserver extends ContentObserver {
    final NotePaperActivity activity;

    NotesChangeObserver(NotePaperActivity activity ,Handler handler) {
        super(handler);
        this.activity = activity;
    }

    public void onChange(boolean selfChange) {
        // Any change to the notes restarts loader 0 with the activity as its callbacks; selfChange
        // is ignored. The encrypted group's cached count is read again for the new selection.
        ((NoteApplication) this.activity.getApplication()).cacheSize = -1;
        this.activity.getLoaderManager().restartLoader(0, null, this.activity);
    }
}
