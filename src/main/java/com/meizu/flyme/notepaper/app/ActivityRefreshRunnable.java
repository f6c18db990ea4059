/*
 * Wraps a call to the activity's refreshLayout in a Runnable so the refresh can be posted to a
 * handler and run later.
 */
package com.meizu.flyme.notepaper.app;

/**
 * Activity的刷新Runnable
 */
class ActivityRefreshRunnable implements Runnable {
    final NoteEditActivity activity;

    ActivityRefreshRunnable(NoteEditActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.refreshLayout();
    }
}
