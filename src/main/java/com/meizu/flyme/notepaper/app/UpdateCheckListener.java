/*
 * Acts only on code 0 with a non-null info whose mExistsUpdate is set, posting
 * UpdateDialogRunnable to the activity's UI thread.
 */
package com.meizu.flyme.notepaper.app;

import com.meizu.update.UpdateInfo;

class UpdateCheckListener implements com.meizu.update.c.a {
    final NotePaperActivity activity;
    UpdateCheckListener(NotePaperActivity activity){
        this.activity = activity;
    }
    public void a(int code, UpdateInfo updateInfo) {
        switch (code) {
            case 0:{
                if ((updateInfo != null) && (updateInfo.mExistsUpdate)) {
                    this.activity.runOnUiThread(new UpdateDialogRunnable(this, updateInfo));
                }
                break;
            }
        }
    }
}
