/*
 * Shows the share-failure message through FileUtil.showToast, using the stored edit activity as
 * the context.
 */
package com.meizu.flyme.notepaper.app;

import com.meizu.flyme.notepaper.util.FileUtil;
import com.meizu.notes.R;

/**
 * 显示分享失败Runnable
 */
class ShowShareFailRunnable implements Runnable {
    final NoteEditActivity activity;

    ShowShareFailRunnable(NoteEditActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        FileUtil.showToast(this.activity, R.string.share_fail);
    }
}
