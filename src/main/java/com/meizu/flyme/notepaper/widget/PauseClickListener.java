/*
 * Toggles the recorder between running and paused and shows each change on the pause button, the
 * wave and the activity.
 */
package com.meizu.flyme.notepaper.widget;

import android.view.View;

import com.meizu.flyme.notepaper.app.NoteEditActivity;
import com.meizu.flyme.notepaper.util.reflect.ReflectionHelper;

/**
 * The pause button: pauses a running recording (state 2) and resumes a paused one (state 1); the
 * wave stands still while paused.
 */
class PauseClickListener implements View.OnClickListener {
    final RecordingLayout layout;

    PauseClickListener(RecordingLayout layout) {
        this.layout = layout;
    }

    @Override
    public void onClick(View v) {
        // A tap in any other state does nothing.
        if (layout.recordState == 1) {
            // State and views change only when the call returns 0. Any other result leaves
            // everything as it was, so a later tap tries again.
            if (ReflectionHelper.pauseRecorder(layout.mediaRecorder) == 0) {
                layout.recordState = 2;
                layout.pauseButton.setSelected(true);
                layout.waveView.setPauseEx(true);
                ((NoteEditActivity) layout.getContext()).onRecordPaused(true);
            }
        } else if (layout.recordState == 2) {
            // Resuming follows the same rule: a nonzero result keeps state 2 and the paused look.
            if (ReflectionHelper.resumeRecorder(layout.mediaRecorder) == 0) {
                layout.recordState = 1;
                layout.pauseButton.setSelected(false);
                layout.waveView.setPauseEx(false);
                ((NoteEditActivity) layout.getContext()).onRecordPaused(false);
            }
        }
    }
}
