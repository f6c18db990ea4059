/*
 * Receives the result of a drawing save. It first dismisses and clears any saving dialog, then on
 * the UI thread either finishes with a result when the value is true or shows a failure toast.
 */
package com.meizu.flyme.notepaper.app;

import com.meizu.cloud.painter.utils.CompletionListener2;
import com.meizu.cloud.painter.utils.Result;

/**
 * 保存结果回调
 */
class SaveResultCallback implements CompletionListener2<Boolean> {
    final NoteDrawActivity activity;

    SaveResultCallback(NoteDrawActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onComplete(Result<Boolean> result) {
        if (this.activity.savingDialog != null) {
            this.activity.savingDialog.dismiss();
            this.activity.savingDialog = null;
        }

        if (result.get()) {
            activity.runOnUiThread(new FinishWithResultRunnable(this));
        } else {
            activity.runOnUiThread(new SaveFailureToastRunnable(this));
        }
    }
}
