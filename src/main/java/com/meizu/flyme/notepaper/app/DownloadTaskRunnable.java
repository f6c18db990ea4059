package com.meizu.flyme.notepaper.app;

import com.meizu.cloud.download.core.DownloadTaskInfo;

class DownloadTaskRunnable implements Runnable{
    final DownloadManagerActivity activity;
    final DownloadTaskInfo task;

    DownloadTaskRunnable(DownloadManagerActivity downloadManagerActivity, DownloadTaskInfo task) {
        this.activity = downloadManagerActivity;
        this.task = task;
    }

    @Override
    public void run() {
        // Forwards the task captured at construction to the adapter when this runs.
        this.activity.adapter.updateTask(task);
    }
}
