/*
 * Posted by ResolveTempFileRunnable when tempFile is null; it only hides the progress indicator.
 */
package com.meizu.flyme.notepaper.app;

/**
 * 临时文件丢失时的Runnable
 */
class TempFileMissingRunnable implements Runnable {
    final ResolveTempFileRunnable task;

    TempFileMissingRunnable(ResolveTempFileRunnable task) {
        this.task = task;
    }

    @Override
    public void run() {
        task.activity.hideProgress();
    }
}
