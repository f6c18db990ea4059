// Stand-in for the maker's download library (com.meizu.cloud.download): how a worker ended.
package com.meizu.cloud.download.core;

public class DownloadResult {
    final DownloadTaskInfo task;
    final boolean success;
    /** Stopped by pause, removal or a network not allowed; the task is not failed. */
    final boolean stopped;

    DownloadResult(DownloadTaskInfo task, boolean success, boolean stopped) {
        this.task = task;
        this.success = success;
        this.stopped = stopped;
    }
}
