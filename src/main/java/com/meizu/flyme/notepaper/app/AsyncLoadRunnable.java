/*
 * Starts a new thread that runs LoadNoteRunnable, so the note loads off the thread that runs this
 * task; LoadNoteRunnable reaches the activity through this object.
 */
package com.meizu.flyme.notepaper.app;

/**
 * 异步加载的Runnable
 */
class AsyncLoadRunnable implements Runnable {
    final NoteEditActivity activity;

    AsyncLoadRunnable(NoteEditActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        LoadNoteRunnable loadTask = new LoadNoteRunnable(this);
        new Thread(loadTask).start();
    }
}
