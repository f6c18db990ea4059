/*
 * Saves the note, then clears all change flags only when the note's id is no longer -1 after
 * saving.
 */
package com.meizu.flyme.notepaper.app;

/**
 * 重置保存状态Runnable
 */
class ResetSaveStateRunnable implements Runnable {
    final NoteEditActivity activity;

    ResetSaveStateRunnable(NoteEditActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.saveNote();
        if (activity.noteData.id != -1) {
            activity.changeFlags = 0;
        }
    }
}
