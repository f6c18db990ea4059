package com.meizu.cloud.painter.widget;

/**
 * Follows a colour panel: a colour previewed while choosing, one picked (confirmed or not), and
 * the panel closing.
 */
public interface ColorPanelListener {
    void onPanelClosed();

    void onColorPicked(int color, boolean confirmed);

    void onColorPreview(int color, boolean confirmed);
}
