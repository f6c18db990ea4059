// Stand-in for the maker's download library (com.meizu.cloud.download): one HTTP download.
package com.meizu.cloud.download.core;

import com.meizu.cloud.download.app.NetworkStatusManager;
import com.meizu.cloud.download.handler.CheckResult;
import com.meizu.cloud.download.handler.DownloadHandler;
import com.meizu.cloud.download.handler.RequestParams;
import com.meizu.cloud.download.util.Callback;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Map;

/**
 * GETs the task's url into savePath + ".part", continuing a partial file with a Range request,
 * then verifies it and renames it to savePath. A pause, a removal or a network that wifi_only
 * forbids stops it and keeps the partial file.
 */
public abstract class DownloadWorker implements Runnable {
    private static final long REPORT_MS = 200;

    final TaskQueue queue;
    final Callback<DownloadResult> callback;
    final DownloadTaskInfo info;
    volatile boolean stopped;

    public DownloadWorker(TaskQueue queue, Callback<DownloadResult> callback, DownloadTaskInfo info) {
        this.queue = queue;
        this.callback = callback;
        this.info = info;
    }

    protected abstract DownloadHandler createHandler(DownloadTaskInfo info);

    void stop() {
        stopped = true;
    }

    static File partFile(DownloadTaskInfo info) {
        return new File(info.savePath + ".part");
    }

    @Override
    public void run() {
        DownloadHandler handler = createHandler(info);
        handler.onStart();
        String url = handler.getDownloadUrl() != null ? handler.getDownloadUrl() : info.url;
        File part = partFile(info);
        boolean success = false;
        HttpURLConnection connection = null;
        try {
            long have = part.length();
            RequestParams params = have > 0 ? handler.getRetryRequestParams(url) : handler.getRequestParams(url);
            connection = (HttpURLConnection) new URL(url).openConnection();
            connection.setConnectTimeout(10000);
            connection.setReadTimeout(15000);
            if (params != null) {
                for (Map.Entry<String, String> e : params.headers.entrySet()) {
                    connection.setRequestProperty(e.getKey(), e.getValue());
                }
            }
            if (have > 0) connection.setRequestProperty("Range", "bytes=" + have + "-");
            int code = connection.getResponseCode();
            if (code != HttpURLConnection.HTTP_OK && code != HttpURLConnection.HTTP_PARTIAL) {
                handler.onRequestErrorLog(url, code, info.key, connection.getResponseMessage());
                finish(handler, false);
                return;
            }
            if (code == HttpURLConnection.HTTP_OK) have = 0;
            long length = connection.getContentLengthLong();
            if (length >= 0) info.totalSize = have + length;
            File dir = part.getAbsoluteFile().getParentFile();
            CheckResult size = handler.checkSize(info.totalSize, dir.getUsableSpace());
            if (!size.ok) {
                handler.onFileErrorLog(url, code, info.savePath, size.message);
                finish(handler, false);
                return;
            }
            info.downloadedSize = have;
            dir.mkdirs();
            long mark = System.currentTimeMillis();
            long markBytes = have;
            try (InputStream in = connection.getInputStream();
                 OutputStream out = new FileOutputStream(part, have > 0)) {
                byte[] buffer = new byte[8192];
                int n;
                while ((n = in.read(buffer)) != -1 && !stopped) {
                    out.write(buffer, 0, n);
                    info.downloadedSize += n;
                    long now = System.currentTimeMillis();
                    if (now - mark >= REPORT_MS) {
                        info.speed = (info.downloadedSize - markBytes) * 1000 / (now - mark);
                        info.remainingTime = info.speed > 0 && info.totalSize > info.downloadedSize
                                ? (info.totalSize - info.downloadedSize) * 1000 / info.speed : 0;
                        mark = now;
                        markBytes = info.downloadedSize;
                        if (!NetworkStatusManager.isDownloadAllowed()) stopped = true;
                        queue.progress(info);
                    }
                }
            }
            if (stopped) {
                handler.onDownloadCancelLog(url, info.savePath, "stopped");
                finish(handler, false);
                return;
            }
            info.speed = 0;
            info.remainingTime = 0;
            if (info.totalSize < info.downloadedSize) info.totalSize = info.downloadedSize;
            CheckResult verified = handler.verifyFile(part.getPath());
            File target = new File(info.savePath);
            if (!verified.ok || (target.exists() && !target.delete()) || !part.renameTo(target)) {
                part.delete();
                handler.onFileErrorLog(url, code, info.savePath, verified.ok ? "rename failed" : verified.message);
            } else {
                success = true;
                handler.onSuccessLog(url, info.savePath, "done");
            }
        } catch (IOException e) {
            handler.onRequestErrorLog(url, -1, info.key, String.valueOf(e));
        } finally {
            if (connection != null) connection.disconnect();
        }
        finish(handler, success);
    }

    private void finish(DownloadHandler handler, boolean success) {
        handler.onFinish(success);
        callback.onResult(new DownloadResult(info, success, stopped));
    }
}
