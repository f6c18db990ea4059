/*
 * Pauses an activity's recorder when audio focus is lost and resumes it when focus returns. It
 * reads and updates the activity's recordState, recorder and pausedByFocusLoss fields.
 */
package com.meizu.flyme.notepaper.app;

import android.media.AudioManager;

class RecordAudioFocusListener implements AudioManager.OnAudioFocusChangeListener {
    final RecordActivityBase activity;

    RecordAudioFocusListener(RecordActivityBase activity) {
        this.activity = activity;
    }

    @Override
    public void onAudioFocusChange(int focusChange) {
        switch (focusChange) {
            // For a transient loss in state 1 the flag is set even when recorder is null. The
            // state moves to 2 only when a recorder was actually paused.
            case AudioManager.AUDIOFOCUS_LOSS_TRANSIENT_CAN_DUCK:
            case AudioManager.AUDIOFOCUS_LOSS_TRANSIENT:
                if (1 == this.activity.recordState) {
                    this.activity.pausedByFocusLoss = true;
                    if (this.activity.recorder != null) {
                        this.activity.recorder.pause();
                        this.activity.setRecordState(2);
                        return;
                    }
                    return;
                }
                return;
            case AudioManager.AUDIOFOCUS_GAIN:
                // Resumes only a recording in state 2 that a transient loss paused, and clears the
                // flag first.
                if (2 == this.activity.recordState && this.activity.pausedByFocusLoss) {
                    this.activity.pausedByFocusLoss = false;
                    this.activity.resumeRecording(this.activity.recorder);
                    return;
                }
                return;
            default:
                return;
            case AudioManager.AUDIOFOCUS_LOSS:
                // Pauses without setting the flag, so a gain of 1 never resumes this
                // case.
                if (1 == this.activity.recordState && this.activity.recorder != null) {
                    this.activity.recorder.pause();
                    this.activity.setRecordState(2);
                    return;
                }
                return;
        }
    }
}
