package com.meizu.flyme.notepaper.app;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import java.util.ArrayList;

/**
 * Message 10000, sent by postDelayedCheck, tells every registered listener that the data changed.
 */
class WidgetUpdateHandler extends Handler {
    final NoteApplication application;

    WidgetUpdateHandler(NoteApplication application) {
        super(Looper.getMainLooper());
        this.application = application;
    }

    @Override
    public void handleMessage(Message msg) {
        if (msg.what == 10000) {
            // A copy, so a listener may unregister itself while being told.
            for (WidgetRefreshListener listener : new ArrayList<>(application.callbacks)) {
                listener.onNoteDataChanged();
            }
        }
    }
}
