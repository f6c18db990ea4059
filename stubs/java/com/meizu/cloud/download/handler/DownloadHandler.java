// Stand-in for the maker's download library (com.meizu.cloud.download): per-task hooks of a worker.
package com.meizu.cloud.download.handler;

public interface DownloadHandler {
    /** Null keeps the task's url. */
    String getDownloadUrl();

    RequestParams getRequestParams(String url);

    /** Used instead of getRequestParams when a partial file is continued. */
    RequestParams getRetryRequestParams(String url);

    CheckResult checkSize(long fileSize, long freeSpace);

    CheckResult verifyFile(String path);

    void onStart();

    void onFinish(boolean success);

    void onFileErrorLog(String url, int code, String path, String message);

    void onRequestErrorLog(String url, int code, String key, String message);

    void onSuccessLog(String url, String path, String message);

    void onDownloadCancelLog(String url, String path, String message);
}
