/*
 * Posted to the UI handler after the temp file is imported: it hides the progress, then inserts
 * the returned path as an attachment.
 */
package com.meizu.flyme.notepaper.app;

/**
 * 临时文件的路径就绪时的Runnable
 */
class TempFilePathReadyRunnable implements Runnable {
    final ResolveTempFileRunnable task;
    final String path;

    TempFilePathReadyRunnable(ResolveTempFileRunnable task, String path) {
        this.task = task;
        this.path = path;
    }

    @Override
    public void run() {
        task.activity.hideProgress();
        task.activity.insertAttachment(path, false);
    }
}
