/*
 * Shows a short success toast. SaveToGalleryTask posts it after the file has been copied into the
 * public pictures folder.
 */
package com.meizu.flyme.notepaper.app;

import android.widget.Toast;

import com.meizu.notes.R;

class SaveGallerySuccessToast implements Runnable {
    final SaveToGalleryTask saveTask;

    SaveGallerySuccessToast(SaveToGalleryTask saveTask) {
        this.saveTask = saveTask;
    }

    public void run() {
        Toast.makeText(this.saveTask.activity, R.string.save_to_gallery_success, Toast.LENGTH_SHORT).show();
    }
}
