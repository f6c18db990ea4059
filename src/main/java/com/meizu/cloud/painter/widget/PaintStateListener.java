package com.meizu.cloud.painter.widget;

/**
 * What PainterView reports to its screen: touches and strokes, history and paste changes, and
 * taps on the canvas. onPaintStateChanged is the screen's own refresh request.
 */
public interface PaintStateListener {
    void onTouchStart();

    void onActionDown();

    void onActionMove();

    void onActionUp();

    void onStrokeEnd();

    void onStateChanged();

    void onPasteChanged();

    void onTap();

    void onPaintStateChanged();
}
