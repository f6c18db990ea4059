/*
 * Shows the share-failure message on the edit activity through FileUtil.showToast each time it is
 * run.
 */
package com.meizu.flyme.notepaper.app;

import com.meizu.flyme.notepaper.util.FileUtil;
import com.meizu.notes.R;

/**
 * UI线程中显示分享失败Runnable
 */
class ShowShareFailOnUiRunnable implements Runnable {
    final NoteEditActivity activity;

    ShowShareFailOnUiRunnable(NoteEditActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        FileUtil.showToast(activity, R.string.share_fail);
    }
}
