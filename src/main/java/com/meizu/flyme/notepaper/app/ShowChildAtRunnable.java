/*
 * Stores a child position and passes it to the activity's showChildAt when run from a queue.
 */
package com.meizu.flyme.notepaper.app;

/**
 * 显示指定子View
 */
class ShowChildAtRunnable implements Runnable {
    final NoteEditActivity activity;
    final int position;

    ShowChildAtRunnable(NoteEditActivity activity, int position) {
        this.activity = activity;
        this.position = position;
    }

    @Override
    public void run() {
        activity.showChildAt(position);
    }
}
