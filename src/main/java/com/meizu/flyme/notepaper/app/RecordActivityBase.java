package com.meizu.flyme.notepaper.app;

import android.content.Context;
import android.media.AudioManager;
import android.media.MediaRecorder;

import com.meizu.flyme.notepaper.util.reflect.ReflectionHelper;

/**
 * Base of the editor for voice recording: the recording state (1 recording, 2 paused) and the
 * audio focus listener that pauses and resumes the recorder.
 */
public abstract class RecordActivityBase extends SecurityActivityBase {
    int recordState;
    boolean pausedByFocusLoss;
    MediaRecorder recorder;
    final AudioManager.OnAudioFocusChangeListener audioFocusListener = new RecordAudioFocusListener(this);

    void setRecordState(int state) {
        recordState = state;
    }

    void resumeRecording(MediaRecorder recorder) {
        if (recorder != null && ReflectionHelper.resumeRecorder(recorder) == 0) {
            setRecordState(1);
        }
    }

    /** Called when recording starts: focus loss now pauses the recorder. */
    boolean requestAudioFocus() {
        AudioManager audioManager = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
        return audioManager.requestAudioFocus(audioFocusListener, AudioManager.STREAM_MUSIC,
                AudioManager.AUDIOFOCUS_GAIN_TRANSIENT) == AudioManager.AUDIOFOCUS_REQUEST_GRANTED;
    }

    void abandonAudioFocus() {
        ((AudioManager) getSystemService(Context.AUDIO_SERVICE)).abandonAudioFocus(audioFocusListener);
    }
}
