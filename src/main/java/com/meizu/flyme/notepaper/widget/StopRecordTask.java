package com.meizu.flyme.notepaper.widget;

/**
 * Ends the recording and keeps it (time limit, a failed start or a recorder error).
 */
class StopRecordTask implements Runnable {
    final RecordingLayout layout;

    StopRecordTask(RecordingLayout layout) {
        this.layout = layout;
    }

    @Override
    public void run() {
        layout.stopAndSave(true);
    }
}
