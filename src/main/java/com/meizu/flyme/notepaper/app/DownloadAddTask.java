package com.meizu.flyme.notepaper.app;

import com.meizu.cloud.download.core.DownloadTaskInfo;

/**
 * Adds the given task to the activity's adapter on the thread this runnable is posted
 * to.
 */
class DownloadAddTask implements Runnable {
    final DownloadManagerActivity activity;
    final DownloadTaskInfo task;

    DownloadAddTask(DownloadManagerActivity activity, DownloadTaskInfo task) {
        this.activity = activity;
        this.task = task;
    }

    public void run() {
        this.activity.adapter.addTask(this.task);
    }
}
