// Stand-in for the maker's download library (com.meizu.cloud.download): one download task.
package com.meizu.cloud.download.core;

/**
 * States: 0 added, 1 waiting, 2 running, 3 paused, 4 failed, 5 done, 6 removed.
 */
public class DownloadTaskInfo {
    public int id;
    public String key;
    public String url;
    public String md5;
    public String savePath;
    public int state;
    public long downloadedSize;
    public long totalSize;
    /** Bytes per second. */
    public long speed;
    /** Milliseconds. */
    public long remainingTime;

    public DownloadTaskInfo(String url, String savePath) {
        this.url = url;
        this.savePath = savePath;
    }
}
