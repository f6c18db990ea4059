/*
 * Tries to load the pending attachment starting at 0. On success it queues message 1 for
 * messageHandler; otherwise it hides the progress and clears pendingData.
 */
package com.meizu.flyme.notepaper.app;

import android.os.Message;

/**
 * 检查加载附件Runnable
 */
class CheckPendingRunnable implements Runnable {
    final NoteEditActivity activity;

    CheckPendingRunnable(NoteEditActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        boolean attachmentsLoaded = activity.loadPendingAttachment(0);
        if (attachmentsLoaded) {
            Message msg = activity.uiHandler.obtainMessage(1);
            // sendMessageAtTime retargets the message to messageHandler, and an uptime of 0 puts
            // it ahead of messages already queued.
            activity.messageHandler.sendMessageAtTime(msg, 0);
        } else {
            activity.hideProgress();
            activity.pendingData = null;
        }
    }
}
