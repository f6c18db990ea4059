/*
 * Callback receiving an x and y pair when one is selected.
 */
package com.meizu.cloud.painter.widget;

public interface ResizePairListener {
    void onPairSelected(int x, int y);
}
