/*
 * Plugs this app's worker into the library's download task manager. Each task the manager runs
 * gets a DownloadTask, whose handler checks the finished file's MD5 against the task's expected
 * value.
 */
package com.meizu.flyme.notepaper.download;

import android.content.Context;

import com.meizu.cloud.download.core.DownloadResult;
import com.meizu.cloud.download.core.DownloadTaskInfo;
import com.meizu.cloud.download.core.DownloadTaskManager;
import com.meizu.cloud.download.core.DownloadWorker;
import com.meizu.cloud.download.core.TaskQueue;
import com.meizu.cloud.download.util.Callback;

public class AppDownloadManager extends DownloadTaskManager {

    public AppDownloadManager(Context context) {
        super(context);
    }

    @Override
    protected DownloadWorker createWorker(TaskQueue queue, Callback<DownloadResult> listener, DownloadTaskInfo info) {
        // Passes this manager along, so the worker keeps a reference to the manager that created
        // it.
        return new DownloadTask(this, queue, listener, info);
    }
}
