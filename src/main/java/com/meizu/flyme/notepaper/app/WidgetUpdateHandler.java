package com.meizu.flyme.notepaper.app;

import android.appwidget.AppWidgetManager;
import android.content.ComponentName;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.meizu.notes.R;

import java.util.ArrayList;

/**
 * Message 10000, sent by postDelayedCheck, tells every registered listener and the widgets that the
 * data changed.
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
            // The widgets redraw their lists, whether or not their service is bound.
            AppWidgetManager manager = AppWidgetManager.getInstance(application);
            manager.notifyAppWidgetViewDataChanged(manager.getAppWidgetIds(new ComponentName(application, NotesWidgetProvider.class)), R.id.widget_list);
        }
    }
}
