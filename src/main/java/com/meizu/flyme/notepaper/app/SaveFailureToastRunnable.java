/*
 * Shows the short save-failure toast on the drawing activity; SaveResultCallback runs it on the UI
 * thread when the save result is false.
 */
package com.meizu.flyme.notepaper.app;

import android.widget.Toast;

import com.meizu.notes.R;

/**
 * 保存失败提示Runnable
 */
class SaveFailureToastRunnable implements Runnable {
    final SaveResultCallback saveCallback;

    SaveFailureToastRunnable(SaveResultCallback callback) {
        saveCallback = callback;
    }

    @Override
    public void run() {
        Toast.makeText(saveCallback.activity, R.string.save_failure, Toast.LENGTH_SHORT).show();
    }
}
