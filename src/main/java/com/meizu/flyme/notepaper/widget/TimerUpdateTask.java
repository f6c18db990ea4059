package com.meizu.flyme.notepaper.widget;

/**
 * Refreshes the recording time; updateTimer posts it again.
 */
class TimerUpdateTask implements Runnable {
    final RecordingLayout layout;

    TimerUpdateTask(RecordingLayout layout) {
        this.layout = layout;
    }

    @Override
    public void run() {
        layout.updateTimer();
    }
}
