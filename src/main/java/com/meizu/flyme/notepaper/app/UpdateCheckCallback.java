package com.meizu.flyme.notepaper.app;

import com.meizu.update.UpdateInfo;

/**
 * Hands the update check's result, which arrives on a worker thread, to the about screen's first
 * row on the UI thread.
 */
class UpdateCheckCallback implements com.meizu.update.c.a {
    final NoteAboutActivity activity;

    UpdateCheckCallback(NoteAboutActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a(final int code, final UpdateInfo info) {
        activity.handler.post(new Runnable() {
            @Override
            public void run() {
                activity.updateCheckState(code, info);
                activity.adapter.notifyItemChanged(0);
            }
        });
    }
}
