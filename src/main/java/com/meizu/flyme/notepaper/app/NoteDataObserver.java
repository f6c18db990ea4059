package com.meizu.flyme.notepaper.app;

/**
 * The widget factory's name for a WidgetRefreshListener.
 */
interface NoteDataObserver extends WidgetRefreshListener {
}
