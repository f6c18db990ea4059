/*
 * Shows the create-file failure toast. ImageSaveTask posts it to the UI handler when the storage
 * folder is missing.
 */
package com.meizu.flyme.notepaper.app;

import com.meizu.flyme.notepaper.util.FileUtil;
import com.meizu.notes.R;

class CreateFileFailToast implements Runnable {
    final ImageSaveTask task;

    CreateFileFailToast(ImageSaveTask task) {
        this.task = task;
    }

    public void run() {
        FileUtil.showToast(this.task.activity, R.string.create_file_fail);
    }
}
