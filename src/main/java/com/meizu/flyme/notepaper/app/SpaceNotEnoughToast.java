/*
 * Shows the low-storage toast. ImageSaveTask posts it when no image file could be created and
 * space is short.
 */
package com.meizu.flyme.notepaper.app;

import com.meizu.flyme.notepaper.util.FileUtil;
import com.meizu.notes.R;

class SpaceNotEnoughToast implements Runnable {
    final ImageSaveTask task;

    SpaceNotEnoughToast(ImageSaveTask task) {
        this.task = task;
    }

    public void run() {
        FileUtil.showToast(this.task.activity, R.string.space_not_enough);
    }
}
