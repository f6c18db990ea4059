package com.meizu.flyme.notepaper.photoviewer.core;

import android.graphics.Bitmap;

/**
 * One decoded GIF frame and how long it stays on screen, in milliseconds.
 */
public class Frame {
    public Bitmap bitmap;
    public int delay;

    public Frame(Bitmap bitmap, int delay) {
        this.bitmap = bitmap;
        this.delay = delay;
    }
}
