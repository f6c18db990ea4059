package com.meizu.flyme.notepaper.app;

import android.database.ContentObserver;
import android.os.Handler;

/**
 * A change of the 12/24-hour setting changes every shown time, so the listeners are told (debounced).
 */
class NoteChangeObserver extends ContentObserver {
    final NoteApplication application;

    NoteChangeObserver(NoteApplication application, Handler handler) {
        super(handler);
        this.application = application;
    }

    @Override
    public void onChange(boolean selfChange) {
        application.postDelayedCheck();
    }
}
