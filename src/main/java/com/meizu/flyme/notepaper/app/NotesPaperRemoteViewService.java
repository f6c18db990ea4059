package com.meizu.flyme.notepaper.app;

import android.content.Intent;
import android.widget.RemoteViewsService;

import com.meizu.notes.R;

/**
 * Serves the rows of the notes widget. The application follows the notes: it refreshes the
 * factories and tells the widgets (NoteChangeObserver, WidgetUpdateHandler).
 */
public class NotesPaperRemoteViewService extends RemoteViewsService {
    static boolean DEBUG = false;
    int textSize;
    int checkedTextColor;
    int normalTextColor;

    @Override
    public void onCreate() {
        super.onCreate();
        checkedTextColor = getResources().getColor(R.color.widget_checked_text_color);
        normalTextColor = getResources().getColor(R.color.widget_normal_text_color);
    }

    @Override
    public RemoteViewsFactory onGetViewFactory(Intent intent) {
        return new NotesRemoteViewsFactory(this, getApplicationContext(), intent);
    }
}
