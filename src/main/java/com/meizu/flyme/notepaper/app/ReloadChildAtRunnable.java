/*
 * Holds a position and, when run, passes it to the activity's showChildAt, so the call can wait on
 * a handler queue.
 */
package com.meizu.flyme.notepaper.app;

/**
 * 重新加载子View的Runnable
 */
class ReloadChildAtRunnable implements Runnable {
    final NoteEditActivity activity;
    final int position;

    ReloadChildAtRunnable(NoteEditActivity activity, int position) {
        this.activity = activity;
        this.position = position;
    }

    @Override
    public void run() {
        activity.showChildAt(position);

    }
}
