/*
 * Runnable that calls refreshViews(false) on the editing activity when it runs.
 */
package com.meizu.flyme.notepaper.app;

class ActivityRefreshTask implements Runnable {
    final NoteEditActivity activity;

    ActivityRefreshTask(NoteEditActivity activity) {
        this.activity = activity;
    }

    public void run() {
        this.activity.refreshViews(false);
    }
}
