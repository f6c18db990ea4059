package com.meizu.flyme.notepaper.app;

import com.meizu.cloud.download.task.DownloadTask;

/**
 * Adds the given task to the activity's downloadController on the thread this runnable is posted
 * to.
 */
class DownloadAddTask implements Runnable {
    final DownloadManagerActivity activity;
    final DownloadTask task;

    DownloadAddTask(DownloadManagerActivity activity, DownloadTask task) {
        this.activity = activity;
        this.task = task;
    }

    public void run() {
        this.activity.downloadController.addTask(this.task);
    }
}
