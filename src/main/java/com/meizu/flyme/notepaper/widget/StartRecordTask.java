package com.meizu.flyme.notepaper.widget;

/**
 * Runs once recording has started: the pause button becomes usable and the wave moves.
 */
class StartRecordTask implements Runnable {
    final RecordingLayout layout;

    StartRecordTask(RecordingLayout layout) {
        this.layout = layout;
    }

    @Override
    public void run() {
        layout.pauseButton.setEnabled(true);
        layout.pauseButton.setAlpha(1f);
        layout.waveView.setPauseEx(false);
    }
}
