package com.meizu.flyme.notepaper.app;

/**
 * Called by NoteApplication's debounced refresh (message 10000) when the notes data changed.
 */
interface WidgetRefreshListener {
    void onNoteDataChanged();
}
