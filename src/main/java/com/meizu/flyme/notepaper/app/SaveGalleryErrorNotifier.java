/*
 * Shows the gallery save failure toast. SaveToGalleryTask posts it when copying the file into the
 * pictures folder fails.
 */
package com.meizu.flyme.notepaper.app;

import com.meizu.flyme.notepaper.util.FileUtil;
import com.meizu.notes.R;

class SaveGalleryErrorNotifier implements Runnable {
    final SaveToGalleryTask saveTask;

    SaveGalleryErrorNotifier(SaveToGalleryTask saveTask) {
        this.saveTask = saveTask;
    }

    public void run() {
        FileUtil.showToast(this.saveTask.activity, R.string.save_to_gallery_fail);
    }
}
