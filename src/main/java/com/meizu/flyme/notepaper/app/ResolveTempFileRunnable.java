package com.meizu.flyme.notepaper.app;

import android.net.Uri;

import com.meizu.flyme.notepaper.log.Logger;

/**
 * 解析临时文件的Runnable
 */
class ResolveTempFileRunnable implements Runnable {
    final NoteEditActivity activity;

    ResolveTempFileRunnable(NoteEditActivity activity) {
        this.activity = activity;
    }

    /**
     * Imports tempFile under the note's uuid; both outcomes are posted to uiHandler, so progress
     * is hidden either way.
     */
    @Override
    public void run() {
        if (activity.tempFile == null) {
            Logger.error("NoteEditActivity", "mTempFile is null!");
            activity.uiHandler.post(new TempFileMissingRunnable(this));
        } else {
            String path = activity.importAttachment(activity, Uri.fromFile(activity.tempFile), activity.noteData.uuid);
            activity.uiHandler.post(new TempFilePathReadyRunnable(this, path));
        }
    }
}
