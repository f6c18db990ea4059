// Stand-in for the maker's download library (com.meizu.cloud.download): task events.
package com.meizu.cloud.download.core;

public interface DownloadTaskListener {
    void onTaskAdded(DownloadTaskInfo info);

    void onTaskRemoved(DownloadTaskInfo info);

    /** A change of state or of progress. */
    void onTaskUpdated(DownloadTaskInfo info);
}
