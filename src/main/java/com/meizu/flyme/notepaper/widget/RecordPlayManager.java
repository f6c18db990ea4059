package com.meizu.flyme.notepaper.widget;

/**
 * Plays the recordings of one screen so that only one plays at a time: playing a recording stops
 * the one playing before it.
 */
public class RecordPlayManager {
    RecordRelativeLayout current;

    public void play(RecordRelativeLayout layout) {
        if (current != null && current != layout) {
            stop(current);
        }
        current = layout;
        layout.play();
    }

    public void pause(RecordRelativeLayout layout) {
        layout.pause();
    }

    public void stop(RecordRelativeLayout layout) {
        layout.stop();
        if (current == layout) {
            current = null;
        }
    }
}
