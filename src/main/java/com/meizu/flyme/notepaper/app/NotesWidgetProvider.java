package com.meizu.flyme.notepaper.app;

import android.app.PendingIntent;
import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProvider;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.widget.RemoteViews;

import com.meizu.notes.R;

/**
 * The home-screen widget: a list of notes served by NotesPaperRemoteViewService; a row opens its
 * note in the editor.
 */
public class NotesWidgetProvider extends AppWidgetProvider {

    @Override
    public void onUpdate(Context context, AppWidgetManager appWidgetManager, int[] appWidgetIds) {
        for (int appWidgetId : appWidgetIds) {
            Intent service = new Intent(context, NotesPaperRemoteViewService.class);
            service.putExtra("appWidgetId", appWidgetId);
            // One factory per widget: the data makes the intents differ.
            service.setData(Uri.parse(service.toUri(Intent.URI_INTENT_SCHEME)));
            RemoteViews views = new RemoteViews(context.getPackageName(), R.layout.widget_list);
            views.setRemoteAdapter(R.id.widget_list, service);
            views.setEmptyView(R.id.widget_list, R.id.empty);
            // The row's fill-in intent adds the note's "id" and "pos".
            Intent open = new Intent(context, NoteEditActivity.class);
            open.putExtra("type", -5);
            views.setPendingIntentTemplate(R.id.widget_list, PendingIntent.getActivity(context, appWidgetId, open,
                    PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_MUTABLE));
            appWidgetManager.updateAppWidget(appWidgetId, views);
        }
    }
}
