/*
 * Reinitializes the shared Downloader for the download screen, then hands the list returned by
 * getActiveTasks to the screen's adapter.
 */
package com.meizu.flyme.notepaper.app;

import com.meizu.flyme.notepaper.download.Downloader;

/**
 * 下载刷新Runnable
 */
class DownloadRefreshRunnable implements Runnable{
    final DownloadManagerActivity activity;

    DownloadRefreshRunnable(DownloadManagerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        Downloader.getInstance(activity).init();
        activity.adapter.setTasks(Downloader.getInstance(activity).getActiveTasks());
    }
}
