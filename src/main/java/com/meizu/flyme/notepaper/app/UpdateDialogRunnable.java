/*
 * Carries the UpdateInfo onto the UI thread and passes it with the activity to c.c.a when run.
 */
package com.meizu.flyme.notepaper.app;

import com.meizu.update.UpdateInfo;

class UpdateDialogRunnable implements Runnable{
    final UpdateCheckListener parent;
    final UpdateInfo info;
    UpdateDialogRunnable(UpdateCheckListener updateCheckListener, UpdateInfo updateInfo) {
        parent = updateCheckListener;
        info = updateInfo;
    }
    @Override
    public void run() {
        com.meizu.update.c.c.a(parent.activity, info);
    }
}
