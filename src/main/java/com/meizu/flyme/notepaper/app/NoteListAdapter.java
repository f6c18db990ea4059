/*
 * Binds rows of a notes cursor to list items in a RecyclerView. Each row becomes a NoteItem
 * through the shared NoteItemCache and fills the date, time, text, pin icon, record icon and an
 * optional thumbnail. A CursorChangeObserver registered on the current cursor clears that cache
 * and refreshes the list when the data changes. swapCursor moves the observer from the old cursor
 * to the new one and also clears the cache; changeCursor does the same and then closes the old
 * cursor.
 */
package com.meizu.flyme.notepaper.app;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.text.format.DateUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.meizu.flyme.notepaper.data.NoteItem;
import com.meizu.flyme.notepaper.data.NoteItemCache;
import com.meizu.flyme.notepaper.log.Logger;
import com.meizu.flyme.notepaper.util.FileUtil;
import com.meizu.flyme.notepaper.util.NoteData;
import com.meizu.flyme.notepaper.util.NoteImageItem;
import com.meizu.flyme.notepaper.util.StorageDirUtil;
import com.meizu.notes.R;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

import flyme.support.v7.widget.RecyclerView;

public class NoteListAdapter extends RecyclerView.Adapter {
    Context context;
    /**
     * May be null or closed; every method that reads the cursor checks both and then reports no
     * rows.
     */
    Cursor cursor;
    /**
     * Null when the adapter was built with isHasDataObserver false, in which case no cursor is
     * ever observed.
     */
    CursorChangeObserver cursorObserver;
    DisplayImageOptions imageOptions;

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindNoteViewHolder((NoteViewHolder) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createNoteViewHolder(parent, viewType);
    }

    NoteListAdapter(Context context2, Cursor cursor2) {
        init(context2, cursor2, true);
    }

    NoteListAdapter(Context context2, Cursor cursor2, boolean isHasDataObserver) {
        init(context2, cursor2, isHasDataObserver);
    }

    /**
     * Both constructors end here, and the two-argument one passes true, so it gets an observer.
     * The observer is registered only when a cursor was also given.
     */
    void init(Context context2, Cursor cursor2, boolean isHasDataObserver) {
        this.context = context2;
        this.cursor = cursor2;
        if (isHasDataObserver) {
            this.cursorObserver = new CursorChangeObserver(this);
        }
        if (!(this.cursor == null || this.cursorObserver == null)) {
            this.cursor.registerContentObserver(this.cursorObserver);
        }
        // Shows the same stub drawable while loading and on failure, caches in memory and on disk,
        // and applies EXIF orientation.
        this.imageOptions = new DisplayImageOptions.Builder().showImageOnLoading(R.drawable.mz_ic_stub).showImageOnFail(R.drawable.mz_ic_stub)
                .cacheInMemory(true).cacheOnDisk(true).considerExifParams(true).build();
    }

    void setTextFont(TextView textView) {
        if (textView != null) {
            StorageDirUtil.applyTypeface(textView, "default");
        }
    }

    public NoteViewHolder createNoteViewHolder(ViewGroup parent, int viewType) {
        NoteViewHolder holder = new NoteViewHolder(LayoutInflater.from(this.context).inflate(R.layout.recyclerview_item, parent, false));
        setTextFont(holder.contentView);
        return holder;
    }

    /**
     * Does nothing when the cursor is null, closed or cannot move to position, which leaves a
     * recycled holder showing its previous content.
     */
    public void bindNoteViewHolder(NoteViewHolder holder, int position) {
        if (this.cursor == null) {
            Logger.w("RecyclerViewAdapter", "onBindViewHolder:mCursor is null!");
            return;
        }
        if (this.cursor.isClosed()) {
            Logger.w("RecyclerViewAdapter", "onBindViewHolder:mCursor is closed!");
            return;
        }
        if (this.cursor.moveToPosition(position)) {
            // The content view's text size, truncated to whole pixels, is passed to the cache
            // loader.
            NoteItem data = NoteItemCache.getInstance().loadNoteItem(this.cursor, (int) holder.contentView.getTextSize());
            // Date and time are two formats of the same note time.
            holder.dateView.setText(DateUtils.formatDateTime(this.context, data.time, DateUtils.FORMAT_SHOW_DATE));
            holder.timeView.setText(DateUtils.formatDateTime(this.context, data.time, DateUtils.FORMAT_SHOW_TIME));
            if (data != null) {
                holder.contentView.setText(data.text);
            } else {
                Logger.w("RecyclerViewAdapter", "Text is null!");
            }
            if (data.top > 0) {
                holder.topIcon.setVisibility(View.VISIBLE);
            } else {
                holder.topIcon.setVisibility(View.GONE);
            }
            if (data.record == null || data.record.length() <= 0) {
                holder.recordIcon.setVisibility(View.GONE);
            } else {
                holder.recordIcon.setVisibility(View.VISIBLE);
            }
            // Without an image string the thumbnail is hidden and binding ends here.
            if (data.images == null || data.images.length() <= 0) {
                holder.imageView.setVisibility(View.GONE);
                return;
            }
            holder.imageView.setVisibility(View.VISIBLE);
            NoteImageItem item = NoteData.parseImageItem(data.images);
            // The file is found from the row's uuid column and the image name. With no uuid the
            // view stays visible without a new load, and load errors are only printed.
            String uuid = this.cursor.getString(this.cursor.getColumnIndex("uuid"));
            if (uuid != null) {
                try {
                    ImageLoader.getInstance().displayImage(Uri.fromFile(FileUtil.getNoteFile(this.context, uuid, item.name)).toString(), holder.imageView, this.imageOptions);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

    @Override
    public int getItemCount() {
        // Returns zero rows when the cursor is null or closed, so the list shows empty instead of
        // failing.
        if (this.cursor == null) {
            Logger.w("RecyclerViewAdapter", "getItemCount:mCursor is null!");
            return 0;
        } else if (!this.cursor.isClosed()) {
            return this.cursor.getCount();
        } else {
            Logger.w("RecyclerViewAdapter", "getItemCount:mCursor is closed!");
            return 0;
        }
    }

    /**
     * Returns the row's _id column. If the row can't be reached or has no _id, the base adapter's
     * id is used, and a null or closed cursor gives -1.
     */
    @Override
    public long getItemId(int position) {
        if (this.cursor == null) {
            Logger.w("RecyclerViewAdapter", "getItemId:mCursor is null!");
        } else if (!this.cursor.isClosed()) {
            if (this.cursor.moveToPosition(position)) {
                int columnIndex = this.cursor.getColumnIndex("_id");
                if (columnIndex >= 0) {
                    return this.cursor.getLong(columnIndex);
                }
            }
            return super.getItemId(position);
        } else {
            Logger.w("RecyclerViewAdapter", "getItemId:mCursor is closed!");
        }
        return -1;
    }

    public Cursor getCursor() {
        return this.cursor;
    }

    /**
     * Returns null when the same cursor is passed again, so changeCursor never closes the cursor
     * still in use. Otherwise the old cursor is returned still open, and the caller owns it.
     */
    public Cursor swapCursor(Cursor newCursor) {
        if (this.cursor == newCursor) {
            return null;
        }
        Cursor oldCursor = this.cursor;
        if (!(oldCursor == null || this.cursorObserver == null)) {
            oldCursor.unregisterContentObserver(this.cursorObserver);
        }
        this.cursor = newCursor;
        if (!(this.cursor == null || this.cursorObserver == null)) {
            newCursor.registerContentObserver(this.cursorObserver);
        }
        // Cached items belong to the old rows, so the cache is cleared before the list redraws.
        NoteItemCache.getInstance().clear();
        notifyDataSetChanged();
        return oldCursor;
    }

    /**
     * Works like swapCursor, but also closes the replaced cursor.
     */
    public void changeCursor(Cursor cursor2) {
        Cursor old = swapCursor(cursor2);
        if (old != null) {
            old.close();
        }
    }
}
