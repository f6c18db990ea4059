package com.meizu.cloud.painter.widget;

/**
 * Callback receiving a sub-index and the color picked there.
 */
public interface ColorPickedListener {
    void onColorPicked(int subIdx, int color);
}
