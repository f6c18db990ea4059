// Stand-in for the maker's flyme.support.v7.widget.MzCursorAdapter: a RecyclerView adapter over a Cursor, with row ids from its _id column.
package flyme.support.v7.widget;

import android.content.Context;
import android.database.ContentObserver;
import android.database.Cursor;
import android.database.DataSetObserver;
import android.os.Handler;

public abstract class MzCursorAdapter<VH extends android.support.v7.widget.RecyclerView.ViewHolder>
        extends android.support.v7.widget.RecyclerView.Adapter<VH> {
    /** As in CursorAdapter: watch the cursor's content and call onContentChanged when it changes. */
    public static final int FLAG_REGISTER_CONTENT_OBSERVER = 2;

    protected Context mContext;
    protected Cursor mCursor;
    private final int rowIdColumn;

    public MzCursorAdapter(Context context, Cursor c, int flags) {
        mContext = context;
        mCursor = c;
        rowIdColumn = c != null ? c.getColumnIndex("_id") : -1;
        setHasStableIds(rowIdColumn >= 0);
        if (c == null) {
            return;
        }
        if ((flags & FLAG_REGISTER_CONTENT_OBSERVER) != 0) {
            c.registerContentObserver(new ContentObserver(new Handler()) {
                @Override
                public boolean deliverSelfNotifications() {
                    return true;
                }

                @Override
                public void onChange(boolean selfChange) {
                    onContentChanged();
                }
            });
        }
        // A requery (e.g. from onContentChanged) refreshes the list.
        c.registerDataSetObserver(new DataSetObserver() {
            @Override
            public void onChanged() {
                notifyDataSetChanged();
            }

            @Override
            public void onInvalidated() {
                notifyDataSetChanged();
            }
        });
    }

    public abstract void onBindViewHolder(VH holder, Cursor cursor);

    @Override
    public void onBindViewHolder(VH holder, int position) {
        if (mCursor != null && !mCursor.isClosed() && mCursor.moveToPosition(position)) {
            onBindViewHolder(holder, mCursor);
        }
    }

    @Override
    public int getItemCount() {
        return mCursor == null || mCursor.isClosed() ? 0 : mCursor.getCount();
    }

    @Override
    public long getItemId(int position) {
        if (rowIdColumn >= 0 && !mCursor.isClosed() && mCursor.moveToPosition(position)) {
            return mCursor.getLong(rowIdColumn);
        }
        return android.support.v7.widget.RecyclerView.NO_ID;
    }

    /** Called when the cursor's content changes (with FLAG_REGISTER_CONTENT_OBSERVER). */
    protected void onContentChanged() {
    }
}
