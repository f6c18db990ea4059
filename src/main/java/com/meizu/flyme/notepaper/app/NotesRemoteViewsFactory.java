/*
 * Supplies the rows of a notes widget list from a cursor over the notes provider. onCreate
 * registers the factory as a note-data observer and runs the first query. Each later change calls
 * onNoteDataChanged, which re-queries, swaps in the new cursor and closes the old one. getCount
 * and getViewAt read that shared cursor and build each row through newRemoteViews2 and
 * bindItemData. Those three methods are synchronized on the instance, as is the close in
 * onDestroy, which also unregisters the observer and tells the application.
 */
package com.meizu.flyme.notepaper.app;

import android.appwidget.AppWidgetManager;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.format.DateUtils;
import android.text.style.StrikethroughSpan;
import android.view.View;
import android.widget.RemoteViews;

import com.meizu.flyme.notepaper.database.NoteContract;
import com.meizu.flyme.notepaper.log.Logger;
import com.meizu.flyme.notepaper.manager.DataRefreshManager;
import com.meizu.flyme.notepaper.util.NoteData;
import com.meizu.flyme.notepaper.util.Element;
import com.meizu.flyme.notepaper.util.NoteTextItem;
import com.meizu.flyme.notepaper.util.reflect.AppLockHelper;
import com.meizu.notes.R;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

class NotesRemoteViewsFactory
    implements android.widget.RemoteViewsService.RemoteViewsFactory, NoteDataObserver
{
    /**
     * Owning service, also used for resources, the package name, text colors and the content
     * resolver.
     */
    final NotesPaperRemoteViewService service;
    /**
     * Current query result. It is null before onCreate's query, after onDestroy, or when a query
     * returns null, and it is closed only by this factory.
     */
    private Cursor cursor;
    private Context context;
    /**
     * Read from the creating intent's "appWidgetId" extra, 0 when absent; used here only in log
     * lines and passed to newRemoteViews2.
     */
    private int appWidgetId;
    private AppWidgetManager appWidgetManager;
    /**
     * Set once in onDestroy and checked by onNoteDataChanged, so a query that finishes afterwards
     * is closed instead of stored.
     */
    private boolean destroyed;

    public NotesRemoteViewsFactory(NotesPaperRemoteViewService service, Context context, Intent intent)
    {
		this.service = service;
        cursor = null;
        if(NotesPaperRemoteViewService.DEBUG)
            Logger.debug("NotesPaperRemoteViewService", "NotesPaperRemoteViewsFactory");
        this.context = context;
        appWidgetId = intent.getIntExtra("appWidgetId", 0);
        appWidgetManager = AppWidgetManager.getInstance(context);
        // Writes the small text size into the service's shared textSize field each time a factory
        // is built.
        service.textSize = service.getResources().getDimensionPixelSize(R.dimen.mz_text_size_small);
    }

    /**
     * Count comes straight from the cursor; a null cursor or any exception gives 0, so the widget
     * shows an empty list.
     */
    public synchronized int getCount()
    {
        int count;
        try
        {
            if(cursor == null)
            {
                if(NotesPaperRemoteViewService.DEBUG)
                    Logger.debug("NotesPaperRemoteViewService", "mCursor == null,getCount() is 0");
                count = 0;
            } else
            {
                count = cursor.getCount();
                if(NotesPaperRemoteViewService.DEBUG)
                {
                    StringBuilder stringbuilder = (new StringBuilder()).append("getCount ").append(count);
                    Logger.debug("NotesPaperRemoteViewService", stringbuilder.toString());
                }
            }
        }
        catch(Exception exception)
        {
            count = 0;
            exception.printStackTrace();
        }
        return count;
    }

    /**
     * Ids are positions and hasStableIds returns false, so an id follows the row slot rather than
     * the note.
     */
    public long getItemId(int position)
    {
        return (long)position;
    }

    /**
     * Returning null lets the widget host use its default loading view.
     */
    public RemoteViews getLoadingView()
    {
        return null;
    }

    /**
     * Builds the row for position from the current cursor; an exception is printed and null is
     * returned for that row.
     */
    public synchronized RemoteViews getViewAt(int position)
    {
        StringBuilder stringbuilder = new StringBuilder();
        String s;
        RemoteViews remoteviews;
        try
        {
            s = "getViewAt : ";
            stringbuilder = stringbuilder.append(s).append(position);
            Logger.debug("NotesPaperRemoteViewService", stringbuilder.toString());
            remoteviews = newRemoteViews2(appWidgetId, cursor, position);
        }
        catch(Exception exception)
        {
            remoteviews = null;
            exception.printStackTrace();
        }
        return remoteviews;
    }

    public int getViewTypeCount()
    {
        return 2;
    }

    public boolean hasStableIds()
    {
        return false;
    }

    /**
     * Registers for note changes, then loads the initial cursor; on any exception the cursor stays
     * null and getCount reports 0.
     */
    public void onCreate()
    {
        try
        {
            if(NotesPaperRemoteViewService.DEBUG)
                Logger.debug("NotesPaperRemoteViewService", "onCreate NotesPaperRemoteViewsFactory");
            ((NoteApplication)context.getApplicationContext()).registerNoteObserver(this);
            // Visible notes are those whose flag column is not 1 and whose state column is 0,
            // ordered below by top and then modified, both descending.
            String visibleSelection = (new StringBuilder()).append(NoteContract.COLUMN_FLAG).append("<>1 and (").append(NoteContract.COLUMN_STATE).append("=0)").toString();
            String selection;
            // an always-false selection yields an empty list
            if(AppLockHelper.isAppLocked(context, context.getPackageName()))
                selection = "'A' = 'B'";
            else
                selection = visibleSelection;
            cursor = service.getContentResolver().query(NoteContract.CONTENT_URI, NoteData.PROJECTION, selection, null, "top DESC,modified DESC");
        }
        catch(Exception exception)
        {
            exception.printStackTrace();
        }
    }

    /**
     * Left empty because new data arrives through onNoteDataChanged rather than through this
     * framework callback.
     */
    public void onDataSetChanged()
    {
    }

    public void onDestroy()
    {
        // The observer is unregistered and the factory is marked destroyed under the lock, so no
        // refresh can install a new cursor afterwards.
        Logger.debug("NotesPaperRemoteViewService", "RemoteViewsFactory:onDestroy()");
        ((NoteApplication)context.getApplicationContext()).unregisterNoteObserver(this);
        synchronized(this)
        {
            destroyed = true;
            if(cursor != null)
            {
                cursor.close();
                cursor = null;
            }
        }
        ((NoteApplication)service.getApplication()).onWidgetFactoryDestroyed();
    }

    /**
     * Fills one row from the cursor's current position. Date and time come from modified, and the
     * record and image indicators from whether those columns are non-empty. The content area then
     * gets either the title or up to two text lines from the note JSON.
     */
    void bindItemData(Cursor noteCursor, RemoteViews remoteviews)
    {
        if(NotesPaperRemoteViewService.DEBUG)
            Logger.debug("NotesPaperRemoteViewService", "setItemData: ");
        String record;
        long modified;
        modified = noteCursor.getLong(noteCursor.getColumnIndex("modified"));
        remoteviews.setTextViewText(R.id.date, DateUtils.formatDateTime(context, modified, DateUtils.FORMAT_SHOW_DATE));
        remoteviews.setTextViewText(R.id.time, DateUtils.formatDateTime(context, modified, DateUtils.FORMAT_SHOW_TIME));
        record = noteCursor.getString(noteCursor.getColumnIndex(NoteContract.COLUMN_RECORD));
        
        if(record == null || record.length() <= 0)
            remoteviews.setViewVisibility(R.id.record, View.GONE);
        else
            remoteviews.setViewVisibility(R.id.record, View.VISIBLE);
        String image = noteCursor.getString(noteCursor.getColumnIndex(NoteContract.COLUMN_IMAGE));
        if(image == null || image.length() <= 0)
            remoteviews.setViewVisibility(R.id.image, View.GONE);
        else
            remoteviews.setViewVisibility(R.id.image, View.VISIBLE);
        // Content is cleared first so that only the lines added below appear in it.
        remoteviews.removeAllViews(R.id.content);
        String title = noteCursor.getString(noteCursor.getColumnIndex("title"));
        // A non-empty title wins; the note body is parsed only when the title is null or empty.
        if(title == null || title.length() <= 0)
        {
            String note = noteCursor.getString(noteCursor.getColumnIndex("note"));
            // A null or empty note leaves the content area empty.
            if(note != null && note.length() > 0)
            {
                boolean hasText = false;
                int lineCount = 0;
                try
                {
                    // The note is a JSON array of item objects; entries that are not objects or do
                    // not parse to a NoteTextItem are skipped.
                    JSONArray jsonarray = new JSONArray(note);
					int j=0;
                    // show at most two non-empty text lines
                    while(j < jsonarray.length() && lineCount < 2)
                    {
                        JSONObject jsonobject = (JSONObject)jsonarray.opt(j);
                        Element item = null;
                        if(jsonobject != null && (jsonobject instanceof JSONObject))
                            item = NoteData.parseItem(jsonobject);
                        // For items [image, text "", text "Buy milk", text "Call", text "Pay"],
                        // the image and the empty text are skipped, and the loop stops after
                        // adding "Buy milk" and "Call".
                        if(item != null && (item instanceof NoteTextItem))
                        {
                            String text = ((NoteTextItem)item).text;
                            if(text != null && text.length() > 0)
                            {
                                hasText = true;
                                // Lines are cut to their first 200 characters, so a 250-character
                                // line shows characters 0 to 199.
                                if(text.length() > 200)
                                    text = text.substring(0, 200);
                                RemoteViews lineViews = new RemoteViews(service.getPackageName(), R.layout.widget_item_child);
                                // A check icon of 0 means the item type has no checkbox, so the
                                // icon view is hidden.
                                int checkIcon = NoteTextItem.getCheckIcon(item.type);
                                if(checkIcon != 0)
                                {
                                    lineViews.setViewVisibility(R.id.check, View.VISIBLE);
                                    lineViews.setImageViewResource(R.id.check, checkIcon);
                                } else
                                {
                                    lineViews.setViewVisibility(R.id.check, View.GONE);
                                }
                                // Check state 2 draws the whole line struck through in the checked
                                // color.
                                if(item.type == 2)
                                {
                                    Spannable spannable = new SpannableString(text);
                                    StrikethroughSpan strikethroughspan = new StrikethroughSpan();
                                    spannable.setSpan(strikethroughspan, 0, spannable.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                                    lineViews.setTextViewText(R.id.text, spannable);
                                    lineViews.setTextColor(R.id.text, service.checkedTextColor);
                                } else
                                {
                                    lineViews.setTextViewText(R.id.text, text);
                                    lineViews.setTextColor(R.id.text, service.normalTextColor);
                                }
                                remoteviews.addView(R.id.content, lineViews);
                                lineCount++;
                            }
                        }
                        j++;
                    }

                    // With no text line shown, the row falls back to one label. That is the
                    // image-note label if an image is stored, otherwise the record-note label if a
                    // record exists, otherwise nothing.
                    if(!hasText)
                    {
                        String imageAgain = noteCursor.getString(noteCursor.getColumnIndex(NoteContract.COLUMN_IMAGE));
                        if(imageAgain != null && imageAgain.length() > 0)
                        {
                            RemoteViews imageLabelViews = new RemoteViews(service.getPackageName(), R.layout.widget_item_child);
                            imageLabelViews.setTextViewText(R.id.text, service.getString(R.string.image_note));
                            imageLabelViews.setViewVisibility(R.id.check, View.GONE);
                            remoteviews.addView(R.id.content, imageLabelViews);
                        } else
                        {
                            String recordAgain = noteCursor.getString(noteCursor.getColumnIndex(NoteContract.COLUMN_RECORD));
                            if(recordAgain != null && recordAgain.length() > 0)
                            {
                                RemoteViews recordLabelViews = new RemoteViews(service.getPackageName(), R.layout.widget_item_child);
                                recordLabelViews.setTextViewText(R.id.text, service.getString(R.string.record_note));
                                recordLabelViews.setViewVisibility(R.id.check, View.GONE);
                                remoteviews.addView(R.id.content, recordLabelViews);
                            }
                        }
                    }
                }
                catch(JSONException jsonexception)
                {
                    // Malformed JSON is printed, and any lines added before the error stay in the
                    // row.
                    jsonexception.printStackTrace();
                }
            }
        } else
        {
            // The title is shown as a single line with no check icon.
            RemoteViews titleViews = new RemoteViews(service.getPackageName(), R.layout.widget_item_child);
            titleViews.setTextViewText(R.id.text, title);
            titleViews.setViewVisibility(R.id.check, View.GONE);
            remoteviews.addView(R.id.content, titleViews);
        }
    }

    /**
     * Always returns a row layout. When the cursor is null, closed or cannot move to position, the
     * row is left unfilled and gets no click fill-in.
     */
    private RemoteViews newRemoteViews2(int widgetId, Cursor noteCursor, int position)
    {
        RemoteViews remoteviews;

        if(NotesPaperRemoteViewService.DEBUG)
            Logger.debug("NotesPaperRemoteViewService", (new StringBuilder()).append("newRemoteViews: id ").append(widgetId).append(" pos: ").append(position).toString());
        remoteviews = new RemoteViews(service.getPackageName(), R.layout.widget_item);
        if(NotesPaperRemoteViewService.DEBUG && noteCursor != null && noteCursor.isClosed())
            Logger.warn("NotesPaperRemoteViewService", "newRemoteViews(): the note_cursor is Closed !!!");
        if(noteCursor != null && !noteCursor.isClosed())
        {
            boolean moved = noteCursor.moveToPosition(position);
            if(moved)
            {
                bindItemData(noteCursor, remoteviews);
                long noteId = noteCursor.getLong(noteCursor.getColumnIndex("_id"));
                Intent intent = new Intent();
                // The position and note id are merged into the widget's click template intent.
                intent.setFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
                intent.putExtra("pos", position);
                intent.putExtra("id", noteId);
                if(NotesPaperRemoteViewService.DEBUG)
                    Logger.debug("NotesPaperRemoteViewService", (new StringBuilder()).append("mAppWidgetId=").append(widgetId).append(";noteId=").append(noteId).toString());
                remoteviews.setOnClickFillInIntent(R.id.root, intent);
            }
        }
        return remoteviews;
    }

    /**
     * Called through the application's note observer on each change. It re-queries with the same
     * selection and order as onCreate, then swaps cursors.
     */
    public synchronized void onNoteDataChanged()
    {
        try
        {
            String visibleSelection = (new StringBuilder()).append(NoteContract.COLUMN_FLAG).append("<>1 and (").append(NoteContract.COLUMN_STATE).append("=0)").toString();
			String selection;
			// an always-false selection yields an empty list
			if(AppLockHelper.isAppLocked(context, context.getPackageName()))
				selection = "'A' = 'B'";
			else
				selection = visibleSelection;
            Cursor newCursor = service.getContentResolver().query(NoteContract.CONTENT_URI, NoteData.PROJECTION, selection, null, "top DESC,modified DESC");
            if(NotesPaperRemoteViewService.DEBUG)
            {
                StringBuilder stringbuilder4 = (new StringBuilder()).append("after query: mCurror.count = ");
                int count;
                StringBuilder stringbuilder5;
                if(newCursor == null)
                    count = 0;
                else
                    count = newCursor.getCount();
                stringbuilder5 = stringbuilder4.append(count).append("; ID=").append(appWidgetId);
                Logger.debug("NotesPaperRemoteViewService", stringbuilder5.toString());
            }
            // After onDestroy the fresh cursor is closed and null is stored, so nothing is left
            // open.
            if(destroyed && newCursor != null)
            {
                newCursor.close();
                newCursor = null;
            }
            // The new cursor is published before the old one is closed, and both steps run under
            // the lock, so getViewAt cannot read the old cursor mid-close.
            Cursor oldCursor = cursor;
            cursor = newCursor;
            if(oldCursor != null)
            {
                oldCursor.close();
                if(NotesPaperRemoteViewService.DEBUG)
                    Logger.debug("NotesPaperRemoteViewService", (new StringBuilder()).append("mCursor.close() :").append(appWidgetId).toString());
            }
        }
        catch(Exception exception)
        {
            exception.printStackTrace();
        }
        // Listeners are notified even when the query threw, since this call sits outside the try.
        DataRefreshManager.getInstance().notifyChanged();
    }
}
