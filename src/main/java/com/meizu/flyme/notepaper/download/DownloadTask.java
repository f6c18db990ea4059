/*
 * Download worker that AppDownloadManager creates for each task. It supplies a DownloadCallback
 * built from the same task info, so the library uses that callback for size checks, MD5
 * verification and logging.
 */
package com.meizu.flyme.notepaper.download;

import com.meizu.cloud.download.core.DownloadTaskInfo;
import com.meizu.cloud.download.core.DownloadWorker;
import com.meizu.cloud.download.core.TaskQueue;
import com.meizu.cloud.download.handler.DownloadHandler;
import com.meizu.cloud.download.util.Callback;

class DownloadTask extends DownloadWorker {

    final AppDownloadManager manager;

    DownloadTask(AppDownloadManager manager, TaskQueue queue, Callback listener, DownloadTaskInfo info) {
        super(queue, listener, info);
        this.manager = manager;
    }

    @Override
    protected DownloadHandler createHandler(DownloadTaskInfo info) {
        return new DownloadCallback(info);
    }
}
