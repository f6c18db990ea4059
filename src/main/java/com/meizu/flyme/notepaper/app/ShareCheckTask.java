/*
 * Worker thread task started by ShareHandler. When the share intent is prepared, it sends message
 * 1 to ShareHandler at time 0, the front of its queue; otherwise it dismisses progress and clears
 * the intent.
 */
package com.meizu.flyme.notepaper.app;

import android.os.Message;

class ShareCheckTask implements Runnable {
    final ShareHandler handler;
    final int mode;

    ShareCheckTask(ShareHandler handler, int mode) {
        this.handler = handler;
        this.mode = mode;
    }

    public void run() {
        if (this.handler.activity.prepareShareIntent(this.mode)) {
            Message message = this.handler.activity.uiHandler.obtainMessage(1);
            this.handler.activity.shareHandler.sendMessageAtTime(message, 0L);
        } else {
            this.handler.activity.dismissProgressDialog();
            this.handler.activity.shareIntent = null;
        }
    }
}
