/*
 * Runs after a drawing is saved. It calls onSaved, returns the old uri, the preview and brush
 * bitmap uris and the theme as an OK result, and then finishes the drawing activity.
 */
package com.meizu.flyme.notepaper.app;

import android.app.Activity;
import android.content.Intent;

/**
 * 保存成功后返回结果并结束页面的Runnable
 */
class FinishWithResultRunnable implements Runnable {
    final SaveResultCallback saveCallback;

    FinishWithResultRunnable(SaveResultCallback callback) {
        saveCallback = callback;
    }

    @Override
    public void run() {
        saveCallback.activity.onSaved();
        Intent resultIntent = new Intent();
        // The component set here only labels the result intent; the result still goes to whichever
        // activity started this one for a result.
        if (saveCallback.activity.previewSource == null) {
            resultIntent.setClass(saveCallback.activity, NoteEditActivity.class);
        } else {
            resultIntent.setClass(saveCallback.activity, NotePreviewActivity.class);
        }
        resultIntent.putExtra("old_uri", saveCallback.activity.oldUri);
        resultIntent.putExtra("preview_bitmap_uri", saveCallback.activity.previewBitmapUri);
        resultIntent.putExtra("brush_bitmap_uri", saveCallback.activity.brushBitmapUri);
        resultIntent.putExtra("theme", saveCallback.activity.theme);
        // setResult comes before finish so the result is in place when the activity finishes.
        saveCallback.activity.setResult(Activity.RESULT_OK, resultIntent);
        saveCallback.activity.finish();
    }
}
