/*
 * Shows the share-failure message on the edit activity through FileUtil.showToast when the
 * runnable is executed.
 */
package com.meizu.flyme.notepaper.app;

import com.meizu.flyme.notepaper.util.FileUtil;
import com.meizu.notes.R;

/**
 * 异步显示分享失败Runnable
 */
class ShowShareFailAsyncRunnable implements Runnable {
    final NoteEditActivity activity;

    ShowShareFailAsyncRunnable(NoteEditActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        FileUtil.showToast(activity, R.string.share_fail);
    }
}
