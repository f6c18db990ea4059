package com.meizu.flyme.notepaper.app;

import android.database.ContentObserver;
import android.os.Handler;

/**
 * A change of the notes, or of the 12/24-hour setting (which changes every shown time): the
 * listeners and the widgets are told (debounced).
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
