package com.meizu.flyme.notepaper.widget;

import android.media.MediaRecorder;

import com.meizu.flyme.notepaper.log.Logger;

/**
 * A recorder error ends the recording, keeping what was recorded so far.
 */
class RecordErrorListener implements MediaRecorder.OnErrorListener {
    final RecordingLayout layout;

    RecordErrorListener(RecordingLayout layout) {
        this.layout = layout;
    }

    @Override
    public void onError(MediaRecorder mr, int what, int extra) {
        Logger.log(layout.logTag, "record error " + what + " " + extra);
        layout.handler.removeCallbacks(layout.timerTask);
        layout.handler.post(layout.stopTask);
    }
}
