/*
 * Runs on the thread started by AsyncLoadRunnable: it loads the note from the static note source,
 * then sends message 2 to messageHandler.
 */
package com.meizu.flyme.notepaper.app;

/**
 * 加载笔记Runnable
 */
class LoadNoteRunnable implements Runnable {
    final AsyncLoadRunnable task;

    LoadNoteRunnable(AsyncLoadRunnable task) {
        this.task = task;
    }

    @Override
    public void run() {
        task.activity.loadNote(NoteEditActivity.sNoteSource);
        task.activity.messageHandler.sendEmptyMessage(2);
    }
}
