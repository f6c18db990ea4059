/*
 * Calls the activity's showChildAt with the stored position when run, so the call can be posted
 * and performed later.
 */
package com.meizu.flyme.notepaper.app;

/**
 * 刷新子View的Runnable
 */
class RefreshChildAtRunnable implements Runnable {
    final NoteEditActivity activity;
    final int position;

    RefreshChildAtRunnable(NoteEditActivity activity, int position) {
        this.activity = activity;
        this.position = position;
    }

    @Override
    public void run() {
        activity.showChildAt(position);
    }
}
