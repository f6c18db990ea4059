// Stand-in for the maker's download library (com.meizu.cloud.download): the running workers.
package com.meizu.cloud.download.core;

import java.util.HashMap;
import java.util.Map;

public class TaskQueue {
    final DownloadTaskManager manager;
    final Map<Integer, DownloadWorker> running = new HashMap<>();

    TaskQueue(DownloadTaskManager manager) {
        this.manager = manager;
    }

    void progress(DownloadTaskInfo info) {
        manager.notifyUpdated(info, 2);
    }
}
