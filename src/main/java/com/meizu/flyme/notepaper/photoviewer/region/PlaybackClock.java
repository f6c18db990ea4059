package com.meizu.flyme.notepaper.photoviewer.region;

import android.os.SystemClock;

/**
 * The time of the current draw pass: tick() takes it once per draw and now() reads it back, so
 * everything in one pass sees the same time.
 */
public class PlaybackClock {
    private static long now = SystemClock.uptimeMillis();

    public static void tick() {
        now = SystemClock.uptimeMillis();
    }

    public static long now() {
        return now;
    }
}
