/*
 * Posted by ImageSaveTask after the note is built. It dismisses the progress dialog, refreshes the
 * content and rebuilds the options menu.
 */
package com.meizu.flyme.notepaper.app;

class RefreshMenuTask implements Runnable {
    final ImageSaveTask task;

    RefreshMenuTask(ImageSaveTask task) {
        this.task = task;
    }

    public void run() {
        this.task.activity.dismissProgressDialog();
        this.task.activity.refreshContent();
        this.task.activity.invalidateOptionsMenu();
    }
}
