/*
 * Shows the gallery save failure toast. SaveToGalleryTask posts it when the target folder is
 * missing and cannot be created.
 */
package com.meizu.flyme.notepaper.app;

import com.meizu.flyme.notepaper.util.FileUtil;
import com.meizu.notes.R;

class SaveGalleryErrorToast implements Runnable {
    final SaveToGalleryTask saveTask;

    SaveGalleryErrorToast(SaveToGalleryTask saveTask) {
        this.saveTask = saveTask;
    }

    public void run() {
        FileUtil.showToast(this.saveTask.activity, R.string.save_to_gallery_fail);
    }
}
