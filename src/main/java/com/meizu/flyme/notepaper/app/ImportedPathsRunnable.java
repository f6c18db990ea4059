/*
 * Runs on the UI handler after ImportUrisRunnable has imported its files. It hides the progress,
 * then inserts each imported path as an attachment in list order.
 */
package com.meizu.flyme.notepaper.app;

import java.util.ArrayList;

/**
 * 导入的路径
 */
class ImportedPathsRunnable implements Runnable {
    final ImportUrisRunnable task;
    final ArrayList paths;

    ImportedPathsRunnable(ImportUrisRunnable task, ArrayList paths) {
        this.task = task;
        this.paths = paths;
    }

    @Override
    public void run() {
        task.activity.hideProgress();
        for (String path : (ArrayList<String>) this.paths) {
            task.activity.insertAttachment(path, false);
        }
    }
}
