package com.meizu.flyme.notepaper.widget;

/**
 * Refreshes the elapsed time of a playing recording; updateProgress posts it again.
 */
class ProgressUpdateRunnable implements Runnable {
    final RecordRelativeLayout layout;

    ProgressUpdateRunnable(RecordRelativeLayout layout) {
        this.layout = layout;
    }

    @Override
    public void run() {
        layout.updateProgress();
    }
}
