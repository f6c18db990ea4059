/*
 * Copies the file at the given Uri's path into a note folder under the public Pictures directory,
 * using a generated jpg name. The outcome is reported through toasts posted to the activity's
 * uiHandler.
 */
package com.meizu.flyme.notepaper.app;

import android.net.Uri;
import android.os.Environment;

import com.meizu.flyme.notepaper.log.Logger;
import com.meizu.flyme.notepaper.util.FileCopyUtils;
import com.meizu.flyme.notepaper.util.FileUtil;

import java.io.File;

class SaveToGalleryTask implements Runnable {
    final NoteEditActivity activity;
    final Uri uri;

    SaveToGalleryTask(NoteEditActivity activity, Uri uri) {
        this.activity = activity;
        this.uri = uri;
    }

    public void run() {
        File source = new File(this.uri.getPath());
        File picturesDir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        File target = new File(picturesDir, "note/" + FileUtil.createFileName("jpg"));
        // The folder is created only when it is missing, and a failed mkdirs stops before copying.
        if (!target.getParentFile().exists() && !target.getParentFile().mkdirs()) {
            Logger.warn("NoteEditActivity", "Make " + target.getParentFile().getPath() + " fail!");
            this.activity.uiHandler.post(new SaveGalleryErrorToast(this));
        } else if (FileCopyUtils.copyFile(source, target)) {
            this.activity.uiHandler.post(new SaveGallerySuccessToast(this));
            // On success, the new file's path is handed to FileUtil.scanFile after the toast is
            // posted.
            FileUtil.scanFile(this.activity, target.getPath());
        } else {
            this.activity.uiHandler.post(new SaveGalleryErrorNotifier(this));
        }

    }
}
