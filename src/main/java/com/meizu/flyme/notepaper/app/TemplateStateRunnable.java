/*
 * Reads the task's state code and passes a button state to downloadButton.a, with a progress label
 * and percent for states 2 and 3. States 0 to 3 pass through unchanged and 4 becomes 6. State 5 is
 * checked against the file on disk, and state 6 resets the task and asks the activity to refresh.
 * The animated flag is passed through to each button call.
 */
package com.meizu.flyme.notepaper.app;

import android.content.Context;

import com.meizu.cloud.download.core.DownloadTaskInfo;
import com.meizu.notes.R;

import com.meizu.flyme.notepaper.download.Downloader;
import com.meizu.flyme.notepaper.log.Logger;
import com.meizu.flyme.notepaper.util.StorageDirUtil;

import java.io.File;

/**
 * Updates the download button of the template detail page from the status of a download task.
 */
class TemplateStateRunnable implements Runnable {

    final TemplateDetailActivity activity;
    final DownloadTaskInfo downloadTask;
    final boolean animated;

    TemplateStateRunnable(TemplateDetailActivity activity, DownloadTaskInfo downloadTask,
                          boolean animated) {
        this.activity = activity;
        this.downloadTask = downloadTask;
        this.animated = animated;
    }

    @Override
    public void run() {
        // Unknown state codes fall to default and leave the button as it is.
        switch (downloadTask.state) {
        case 0:
            activity.downloadButton.a(0, animated);
            break;
        case 1:
            activity.downloadButton.a(1, animated);
            break;
        case 2:
            activity.downloadButton.a(2, animated);
            // Percent is downloaded * 100 / total in float, e.g. 30 of 120 gives 25.0.
            activity.downloadButton.a(activity.getString(R.string.roundbtn_update_downloaded),
                    downloadTask.downloadedSize * 100.0F / downloadTask.totalSize);
            break;
        case 3:
            activity.downloadButton.a(3, animated);
            // State 3 shows the same percent as state 2, but with the continue label.
            activity.downloadButton.a(activity.getString(R.string.roundbtn_update_continue),
                    downloadTask.downloadedSize * 100.0F / downloadTask.totalSize);
            break;
        case 4:
            activity.downloadButton.a(6, animated);
            break;
        case 5:
            // The path is the storage dir string plus the key, with no separator added.
            if (new File(StorageDirUtil.getStorageDir(activity) + downloadTask.key).exists()) {
                // 5 only when the page on screen is the template in use, otherwise 4.
                if (activity.usedIndex == activity.viewPager.getCurrentItem()) {
                    activity.downloadButton.a(5, animated);
                } else {
                    activity.downloadButton.a(4, animated);
                }
            } else {
                Logger.warn("TemplateDetailActivity",
                        downloadTask.key + "completed: file no exist!");
                // A completed task whose file is gone is reset, and the activity reloads the state
                // with true.
                Downloader.getInstance((Context) activity).resetTask(downloadTask);
                activity.updateDownloadState(true);
            }
            break;
        case 6:
            // State 6 resets the task and refreshes, giving the button no value itself.
            Downloader.getInstance((Context) activity).resetTask(downloadTask);
            activity.updateDownloadState(true);
            break;
        default:
            break;
        }
    }
}
