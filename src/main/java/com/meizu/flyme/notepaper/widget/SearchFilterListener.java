package com.meizu.flyme.notepaper.widget;

import android.database.Cursor;

/**
 * The screen that a SearchFilter queries for and hands its results to.
 */
public interface SearchFilterListener {
    CharSequence getCursorTitle(Cursor cursor);

    /** Runs on the filter's worker thread. */
    Cursor queryCursor(CharSequence constraint);

    Cursor getCursor();

    /** Runs on the thread that created the filter. */
    void swapCursor(Cursor cursor);
}
