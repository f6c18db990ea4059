/*
 * Android's Filter calls performFiltering on a worker thread and publishResults on the thread that
 * created the filter, so the query and the cursor swap run on different threads.
 */
package com.meizu.flyme.notepaper.widget;

import android.database.Cursor;
import android.widget.Filter;

/**
 * Queries in the background and hands the new cursor to the listener when it is published.
 */
public class SearchFilter extends Filter {
    final SearchFilterListener listener;

    public SearchFilter(SearchFilterListener listener) {
        this.listener = listener;
    }

    @Override
    public CharSequence convertResultToString(Object resultValue) {
        // Each result value is a Cursor, which the listener turns into text.
        return listener.getCursorTitle((Cursor) resultValue);
    }

    @Override
    protected FilterResults performFiltering(CharSequence constraint) {
        Cursor cursor = listener.queryCursor(constraint);
        FilterResults results = new FilterResults();
        results.values = cursor;
        // A null cursor counts as zero results.
        results.count = cursor == null ? 0 : cursor.getCount();
        return results;
    }

    @Override
    protected void publishResults(CharSequence constraint, FilterResults results) {
        Cursor cursor = (Cursor) results.values;
        // A null result keeps the current cursor, and the cursor already shown is not swapped in
        // again.
        if (cursor != null && cursor != listener.getCursor()) {
            listener.swapCursor(cursor);
        }
    }
}
