/*
 * Feeds manager events back into the Downloader. An added task's key joins taskIds, and both adds
 * and updates rebuild the notifications.
 */
package com.meizu.flyme.notepaper.download;

import com.meizu.cloud.download.core.DownloadTaskInfo;
import com.meizu.cloud.download.core.DownloadTaskListener;

class DownloaderListener implements DownloadTaskListener {

    final Downloader downloader;

    DownloaderListener(Downloader downloader) {
        this.downloader = downloader;
    }

    @Override
    public void onTaskAdded(DownloadTaskInfo info) {
        // Checked first, so a key added twice is stored only once.
        if (!downloader.taskIds.contains(info.key)) {
            downloader.taskIds.add(info.key);
        }
        downloader.refreshNotifications();
    }

    /**
     * Removing the key is done in Downloader.removeTask, not here.
     */
    @Override
    public void onTaskRemoved(DownloadTaskInfo info) {

    }

    @Override
    public void onTaskUpdated(DownloadTaskInfo info) {
        downloader.refreshNotifications();
    }
}
