package com.meizu.flyme.notepaper.photoviewer.core;

/**
 * Told by the GIF decoding thread each time frames become available; called off the UI thread.
 */
public interface DecodeListener {
    void onFrame();
}
