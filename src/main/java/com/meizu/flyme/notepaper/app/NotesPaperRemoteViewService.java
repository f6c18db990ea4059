package com.meizu.flyme.notepaper.app;

import android.appwidget.AppWidgetManager;
import android.content.ComponentName;
import android.content.Intent;
import android.database.DataSetObserver;
import android.widget.RemoteViewsService;

import com.meizu.flyme.notepaper.manager.DataRefreshManager;
import com.meizu.notes.R;

/**
 * Serves the rows of the notes widget; when a factory has queried the notes again, the widgets
 * are told to redraw their lists.
 */
public class NotesPaperRemoteViewService extends RemoteViewsService {
    static boolean DEBUG = false;
    int textSize;
    int checkedTextColor;
    int normalTextColor;
    private final DataSetObserver refreshObserver = new DataSetObserver() {
        @Override
        public void onChanged() {
            AppWidgetManager manager = AppWidgetManager.getInstance(NotesPaperRemoteViewService.this);
            int[] ids = manager.getAppWidgetIds(new ComponentName(NotesPaperRemoteViewService.this, NotesWidgetProvider.class));
            manager.notifyAppWidgetViewDataChanged(ids, R.id.widget_list);
        }
    };

    @Override
    public void onCreate() {
        super.onCreate();
        checkedTextColor = getResources().getColor(R.color.widget_checked_text_color);
        normalTextColor = getResources().getColor(R.color.widget_normal_text_color);
        DataRefreshManager.getInstance().registerObserver(refreshObserver);
    }

    @Override
    public void onDestroy() {
        DataRefreshManager.getInstance().unregisterObserver(refreshObserver);
        super.onDestroy();
    }

    @Override
    public RemoteViewsFactory onGetViewFactory(Intent intent) {
        return new NotesRemoteViewsFactory(this, getApplicationContext(), intent);
    }
}
