package com.meizu.cloud.painter.widget;

/**
 * Follows the eyedropper of PainterView. atPaper is the view's eyeDropperAtPaper flag.
 */
public interface EyeDropperChangeListener {
    void onEyeDropperStart();

    void onColorSampled(int color, boolean atPaper);

    void onEyeDropperEnd(int color, boolean atPaper);
}
