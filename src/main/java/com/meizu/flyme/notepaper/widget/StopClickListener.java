package com.meizu.flyme.notepaper.widget;

import android.view.View;

/**
 * The stop button: ends the recording, which becomes a record item of the note.
 */
class StopClickListener implements View.OnClickListener {
    final RecordingLayout layout;

    StopClickListener(RecordingLayout layout) {
        this.layout = layout;
    }

    @Override
    public void onClick(View v) {
        layout.handler.removeCallbacks(layout.timerTask);
        layout.stopAndSave(true);
    }
}
