package com.meizu.flyme.notepaper.app;

class DownloadTaskRunnable implements Runnable{
    final DownloadManagerActivity activity;
    final com.meizu.cloud.download.c.r task;

    DownloadTaskRunnable(DownloadManagerActivity downloadManagerActivity, com.meizu.cloud.download.c.r task) {
        this.activity = downloadManagerActivity;
        this.task = task;
    }

    @Override
    public void run() {
        // Forwards the task captured at construction to taskListAdapter when this runs.
        this.activity.taskListAdapter.updateTask(task);
    }
}
