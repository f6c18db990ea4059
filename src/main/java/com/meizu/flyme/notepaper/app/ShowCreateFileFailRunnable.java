/*
 * Shows the create-file-failure message on the edit activity through FileUtil.showToast when run.
 */
package com.meizu.flyme.notepaper.app;

import com.meizu.flyme.notepaper.util.FileUtil;
import com.meizu.notes.R;

/**
 * 显示创建文件失败Runnable
 */
class ShowCreateFileFailRunnable implements Runnable {
    final NoteEditActivity activity;

    ShowCreateFileFailRunnable(NoteEditActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        FileUtil.showToast(activity, R.string.create_file_fail);
    }
}
