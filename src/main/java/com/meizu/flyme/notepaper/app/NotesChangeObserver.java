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
        // is ignored.
        this.activity.getLoaderManager().restartLoader(0, null, this.activity);
    }
}
