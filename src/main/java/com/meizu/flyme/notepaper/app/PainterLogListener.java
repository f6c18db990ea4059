package com.meizu.flyme.notepaper.app;

import com.meizu.cloud.painter.utils.ResultCallback;
import com.meizu.flyme.notepaper.util.MobEventUtil;

/**
 * Sends the drawing screen's usage events (the event name and its value) to the usage
 * statistics, on the "draw" page.
 */
class PainterLogListener implements ResultCallback {
    final NoteDrawActivity activity;

    PainterLogListener(NoteDrawActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResult(String event, String label, String value) {
        MobEventUtil.recordEventWithValue(event, "draw", value);
    }
}
