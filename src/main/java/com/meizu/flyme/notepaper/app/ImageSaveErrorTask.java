/*
 * Passes an image compression error code to the activity's showImageSaveError. ImageSaveTask posts
 * at most one per run.
 */
package com.meizu.flyme.notepaper.app;

class ImageSaveErrorTask implements Runnable {
    final ImageSaveTask task;
    final int errorCode;

    ImageSaveErrorTask(ImageSaveTask task, int errorCode) {
        this.task = task;
        this.errorCode = errorCode;
    }

    public void run() {
        this.task.activity.showImageSaveError(this.errorCode);
    }
}
