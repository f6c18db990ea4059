/*
 * Callback receiving a page index and the color confirmed there.
 */
package com.meizu.cloud.painter.widget;

public interface GridPairListener {
    void onPairConfirmed(int pageIndex, int color);
}
