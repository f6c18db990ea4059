/*
 * Loads attachments from the activity's static attachment source, then sends empty message 2 to
 * messageHandler once loading returns.
 */
package com.meizu.flyme.notepaper.app;

/**
 * 加载附件Runnable
 */
class LoadAttachmentRunnable implements Runnable {
    final NoteEditActivity activity;

    LoadAttachmentRunnable(NoteEditActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.loadAttachments(NoteEditActivity.sAttachmentSource);
        activity.messageHandler.sendEmptyMessage(2);
    }
}
