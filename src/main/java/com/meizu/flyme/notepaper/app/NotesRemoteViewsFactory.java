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

/**
 * Supplies the rows of the notes home-screen widget from a cursor that is replaced whenever note
 * data changes.
 */
class NotesRemoteViewsFactory
    implements android.widget.RemoteViewsService.RemoteViewsFactory, NoteDataObserver
{
    final NotesPaperRemoteViewService service;
    private Cursor cursor;
    private Context context;
    private int appWidgetId;
    private AppWidgetManager appWidgetManager;
    private boolean destroyed;

    public NotesRemoteViewsFactory(NotesPaperRemoteViewService notespaperremoteviewservice, Context context1, Intent intent)
    {
		service = notespaperremoteviewservice;
        cursor = null;
        if(NotesPaperRemoteViewService.DEBUG)
            Logger.debug("NotesPaperRemoteViewService", "NotesPaperRemoteViewsFactory");
        context = context1;
        // A missing widget id falls back to 0.
        appWidgetId = intent.getIntExtra("appWidgetId", 0);
        appWidgetManager = AppWidgetManager.getInstance(context);
        // The small text size is stored on the service for later use by widget rows.
        service.textSize = service.getResources().getDimensionPixelSize(R.dimen.mz_text_size_small);
    }

    /**
     * Synchronized with onNoteDataChanged, so the count is never read while the cursor is being
     * swapped. A null cursor or any error reports zero rows.
     */
    public synchronized int getCount()
    {
        int i;
        try
        {
            if(cursor == null)
            {
                if(NotesPaperRemoteViewService.DEBUG)
                    Logger.debug("NotesPaperRemoteViewService", "mCursor == null,getCount() is 0");
                i = 0;
            } else
            {
                i = cursor.getCount();
                if(NotesPaperRemoteViewService.DEBUG)
                {
                    StringBuilder stringbuilder = (new StringBuilder()).append("getCount ").append(i);
                    Logger.debug("NotesPaperRemoteViewService", stringbuilder.toString());
                }
            }
        }
        catch(Exception exception)
        {
            i = 0;
            exception.printStackTrace();
        }
        return i;
    }

    /**
     * Ids are list positions, which is why hasStableIds returns false.
     */
    public long getItemId(int i)
    {
        return (long)i;
    }

    public RemoteViews getLoadingView()
    {
        // Null makes the widget host use its default loading view.
        return null;
    }

    /**
     * Any failure while building a row is logged and yields null for that position.
     */
    public synchronized RemoteViews getViewAt(int i)
    {
        StringBuilder stringbuilder = new StringBuilder();
        String s;
        RemoteViews remoteviews;
        try
        {
            s = "getViewAt : ";
            stringbuilder = stringbuilder.append(s).append(i);
            Logger.debug("NotesPaperRemoteViewService", stringbuilder.toString());
            remoteviews = newRemoteViews2(appWidgetId, cursor, i);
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
        // This value must cover every distinct row layout the factory returns.
        return 2;
    }

    public boolean hasStableIds()
    {
        return false;
    }

    public void onCreate()
    {
        try
        {
            if(NotesPaperRemoteViewService.DEBUG)
                Logger.debug("NotesPaperRemoteViewService", "onCreate NotesPaperRemoteViewsFactory");
            ((NoteApplication)context.getApplicationContext()).registerNoteObserver(this);
            // Lists notes whose flag is not 1 and whose state is 0.
            String s = (new StringBuilder()).append(NoteContract.COLUMN_FLAG).append("<>1 and (").append(NoteContract.COLUMN_STATE).append("=0)").toString();
            String s1;
            // an always-false selection yields an empty list
            if(AppLockHelper.isAppLocked(context, context.getPackageName()))
                s1 = "'A' = 'B'";
            else
                s1 = s;
            // Pinned notes come first, then the most recently modified. If the query throws, the
            // cursor stays null and the widget shows no rows.
            cursor = service.getContentResolver().query(NoteContract.CONTENT_URI, NoteData.PROJECTION, s1, null, "top DESC,modified DESC");
        }
        catch(Exception exception)
        {
            exception.printStackTrace();
        }
    }

    /**
     * Intentionally empty; fresh data is loaded in onNoteDataChanged instead.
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
     * Fills one widget row from the cursor's current position.
     */
    void bindItemData(Cursor cursor1, RemoteViews remoteviews)
    {
        if(NotesPaperRemoteViewService.DEBUG)
            Logger.debug("NotesPaperRemoteViewService", "setItemData: ");
        String s;
        long l;
        l = cursor1.getLong(cursor1.getColumnIndex("modified"));
        remoteviews.setTextViewText(R.id.date, DateUtils.formatDateTime(context, l, DateUtils.FORMAT_SHOW_DATE));
        remoteviews.setTextViewText(R.id.time, DateUtils.formatDateTime(context, l, DateUtils.FORMAT_SHOW_TIME));
        s = cursor1.getString(cursor1.getColumnIndex(NoteContract.COLUMN_RECORD));
        
        if(s == null || s.length() <= 0)
            remoteviews.setViewVisibility(R.id.record, View.GONE);
        else
            remoteviews.setViewVisibility(R.id.record, View.VISIBLE);
        String s1 = cursor1.getString(cursor1.getColumnIndex(NoteContract.COLUMN_IMAGE));
        if(s1 == null || s1.length() <= 0)
            remoteviews.setViewVisibility(R.id.image, View.GONE);
        else
            remoteviews.setViewVisibility(R.id.image, View.VISIBLE);
        // The content container is cleared first, so the views added below are its only children.
        remoteviews.removeAllViews(R.id.content);
        String s2 = cursor1.getString(cursor1.getColumnIndex("title"));
        // A non-empty title alone fills the row; the note body is shown only when there is no
        // title.
        if(s2 == null || s2.length() <= 0)
        {
            String s3 = cursor1.getString(cursor1.getColumnIndex("note"));
            if(s3 != null && s3.length() > 0)
            {
                boolean flag = false;
                int i = 0;
                try
                {
                    JSONArray jsonarray = new JSONArray(s3);
					int j=0;
                    // show at most two non-empty text lines
                    while(j < jsonarray.length() && i < 2)
                    {
                        JSONObject jsonobject = (JSONObject)jsonarray.opt(j);
                        Element item = null;
                        // Entries that are not objects, or that parse to non-text items, are
                        // skipped and do not count toward the two lines.
                        if(jsonobject != null && (jsonobject instanceof JSONObject))
                            item = NoteData.parseItem(jsonobject);
                        if(item != null && (item instanceof NoteTextItem))
                        {
                            String s4 = ((NoteTextItem)item).text;
                            if(s4 != null && s4.length() > 0)
                            {
                                flag = true;
                                // Long lines are cut to their first 200 characters.
                                if(s4.length() > 200)
                                    s4 = s4.substring(0, 200);
                                RemoteViews remoteviews1 = new RemoteViews(service.getPackageName(), R.layout.widget_item_child);
                                int k = NoteTextItem.getCheckIcon(item.type);
                                // An icon id of 0 means the item has no check mark, so the check
                                // view is hidden.
                                if(k != 0)
                                {
                                    remoteviews1.setViewVisibility(R.id.check, View.VISIBLE);
                                    remoteviews1.setImageViewResource(R.id.check, k);
                                } else
                                {
                                    remoteviews1.setViewVisibility(R.id.check, View.GONE);
                                }
                                // Check state 2 draws the whole line struck through in the checked
                                // color.
                                if(item.type == 2)
                                {
                                    Spannable spannable = new SpannableString(s4);
                                    StrikethroughSpan strikethroughspan = new StrikethroughSpan();
                                    spannable.setSpan(strikethroughspan, 0, spannable.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                                    remoteviews1.setTextViewText(R.id.text, spannable);
                                    remoteviews1.setTextColor(R.id.text, service.checkedTextColor);
                                } else
                                {
                                    remoteviews1.setTextViewText(R.id.text, s4);
                                    remoteviews1.setTextColor(R.id.text, service.normalTextColor);
                                }
                                remoteviews.addView(R.id.content, remoteviews1);
                                i++;
                            }
                        }
                        j++;
                    }

                    // Without any text line, the row falls back to an image-note label, or else a
                    // recording-note label, or stays empty.
                    if(!flag)
                    {
                        String s5 = cursor1.getString(cursor1.getColumnIndex(NoteContract.COLUMN_IMAGE));
                        if(s5 != null && s5.length() > 0)
                        {
                            RemoteViews remoteviews2 = new RemoteViews(service.getPackageName(), R.layout.widget_item_child);
                            remoteviews2.setTextViewText(R.id.text, service.getString(R.string.image_note));
                            remoteviews2.setViewVisibility(R.id.check, View.GONE);
                            remoteviews.addView(R.id.content, remoteviews2);
                        } else
                        {
                            String s6 = cursor1.getString(cursor1.getColumnIndex(NoteContract.COLUMN_RECORD));
                            if(s6 != null && s6.length() > 0)
                            {
                                RemoteViews remoteviews3 = new RemoteViews(service.getPackageName(), R.layout.widget_item_child);
                                remoteviews3.setTextViewText(R.id.text, service.getString(R.string.record_note));
                                remoteviews3.setViewVisibility(R.id.check, View.GONE);
                                remoteviews.addView(R.id.content, remoteviews3);
                            }
                        }
                    }
                }
                catch(JSONException jsonexception)
                {
                    // Malformed note JSON leaves the content area empty rather than failing the
                    // row.
                    jsonexception.printStackTrace();
                }
            }
        } else
        {
            RemoteViews remoteviews4 = new RemoteViews(service.getPackageName(), R.layout.widget_item_child);
            remoteviews4.setTextViewText(R.id.text, s2);
            remoteviews4.setViewVisibility(R.id.check, View.GONE);
            remoteviews.addView(R.id.content, remoteviews4);
        }
    }

    /**
     * A null or closed cursor, or an unreachable position, returns the bare row layout with no
     * data and no click fill-in.
     */
    private RemoteViews newRemoteViews2(int i, Cursor cursor1, int j)
    {
        RemoteViews remoteviews;

        if(NotesPaperRemoteViewService.DEBUG)
            Logger.debug("NotesPaperRemoteViewService", (new StringBuilder()).append("newRemoteViews: id ").append(i).append(" pos: ").append(j).toString());
        remoteviews = new RemoteViews(service.getPackageName(), R.layout.widget_item);
        if(NotesPaperRemoteViewService.DEBUG && cursor1 != null && cursor1.isClosed())
            Logger.warn("NotesPaperRemoteViewService", "newRemoteViews(): the note_cursor is Closed !!!");
        if(cursor1 != null && !cursor1.isClosed())
        {
            boolean flag = cursor1.moveToPosition(j);
            if(flag)
            {
                bindItemData(cursor1, remoteviews);
                long l = cursor1.getLong(cursor1.getColumnIndex("_id"));
                Intent intent = new Intent();
                // The position and note id are merged into the widget's click template intent.
                intent.setFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
                intent.putExtra("pos", j);
                intent.putExtra("id", l);
                if(NotesPaperRemoteViewService.DEBUG)
                    Logger.debug("NotesPaperRemoteViewService", (new StringBuilder()).append("mAppWidgetId=").append(i).append(";noteId=").append(l).toString());
                remoteviews.setOnClickFillInIntent(R.id.root, intent);
            }
        }
        return remoteviews;
    }

    /**
     * Synchronized with getCount and getViewAt, so rows are never built from a cursor while it is
     * being swapped.
     */
    public synchronized void onNoteDataChanged()
    {
        try
        {
            String s = (new StringBuilder()).append(NoteContract.COLUMN_FLAG).append("<>1 and (").append(NoteContract.COLUMN_STATE).append("=0)").toString();
			String s5;
			// an always-false selection yields an empty list
			if(AppLockHelper.isAppLocked(context, context.getPackageName()))
				s5 = "'A' = 'B'";
			else
				s5 = s;
            // The new cursor is queried before the old one is closed, so a failed query leaves the
            // current cursor in place.
            Cursor cursor1 = service.getContentResolver().query(NoteContract.CONTENT_URI, NoteData.PROJECTION, s5, null, "top DESC,modified DESC");
            if(NotesPaperRemoteViewService.DEBUG)
            {
                StringBuilder stringbuilder4 = (new StringBuilder()).append("after query: mCurror.count = ");
                int i;
                StringBuilder stringbuilder5;
                if(cursor1 == null)
                    i = 0;
                else
                    i = cursor1.getCount();
                stringbuilder5 = stringbuilder4.append(i).append("; ID=").append(appWidgetId);
                Logger.debug("NotesPaperRemoteViewService", stringbuilder5.toString());
            }
            // The new cursor is installed first, then the old one is closed, so the field never
            // points at a closed cursor.
            if(destroyed && cursor1 != null)
            {
                cursor1.close();
                cursor1 = null;
            }
            Cursor cursor2 = cursor;
            cursor = cursor1;
            if(cursor2 != null)
            {
                cursor2.close();
                if(NotesPaperRemoteViewService.DEBUG)
                    Logger.debug("NotesPaperRemoteViewService", (new StringBuilder()).append("mCursor.close() :").append(appWidgetId).toString());
            }
        }
        catch(Exception exception)
        {
            exception.printStackTrace();
        }
        // Outside the try, so listeners are notified even when the query fails.
        DataRefreshManager.getInstance().notifyChanged();
    }
}
