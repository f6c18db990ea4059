/*
 * Scrolls the current edit text so the end of its selection, where the cursor sits, becomes
 * visible.
 */
package com.meizu.flyme.notepaper.app;

class ScrollToCursorTask implements Runnable {
    final NoteEditActivity activity;

    ScrollToCursorTask(NoteEditActivity activity) {
        this.activity = activity;
    }

    public void run() {
        this.activity.currentEditText.bringPointIntoView(this.activity.currentEditText.getSelectionEnd());
    }
}
